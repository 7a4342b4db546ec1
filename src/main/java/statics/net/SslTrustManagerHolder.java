package statics.net;

import app.net.interceptor.NetConfig;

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
        X509TrustManager manager = NetConfig.platformTrustManager();
        if (manager == null) {
            throw new IllegalStateException("no X509TrustManager on this platform");
        }
        return manager;
    }
}
