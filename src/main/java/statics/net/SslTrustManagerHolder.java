package statics.net;

import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The trust manager the statistics client's TLS uses (AppUtils.initStaticsSdk): the platform's
 * default one, which checks server certificates against the system's trusted CAs. Made once, by
 * the first instance.
 */
public class SslTrustManagerHolder {

    public static SslTrustManagerHolder instance;
    public static X509TrustManager trustManager;

    public SslTrustManagerHolder() {
        synchronized (SslTrustManagerHolder.class) {
            if (trustManager == null) {
                trustManager = platformTrustManager();
            }
        }
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("no X509TrustManager on this platform");
    }
}
