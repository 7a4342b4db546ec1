package app.util.sdk;

import android.util.Log;

import app.net.interceptor.DecryptResponseInterceptor;
import app.net.interceptor.NetConfig;
import app.net.interceptor.ProjectSigningInterceptor;

import com.ralredex.dietplan.utils.net.CysRemoteService;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sets up the shared NetConfig that the login and pay modules call their services through: one
 * Retrofit whose client signs every request for the current project key
 * (ProjectSigningInterceptor) and decrypts its answer (DecryptResponseInterceptor). The services
 * give absolute URLs, so the base URL only has to be valid. The pay module's project key is the
 * app's VIP key, as the code leaves it; login registers its own key in BeeLoginAssistant.init.
 * Runs once; a Retrofit already set is kept.
 */
public final class NetworkConfigTask implements Runnable {

    /**
     * The key PayController asks NetConfig for its services under.
     */
    public static final String PAY_PROJECT = "paySdk";

    @Override
    public void run() {
        NetConfig config = NetConfig.getInstance();
        if (!config.projectIds.containsKey(PAY_PROJECT)) {
            config.projectIds.put(PAY_PROJECT, CysRemoteService.KEY.VIP_KEY);
        }
        if (config.retrofit != null) {
            return;
        }
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS);
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{NetConfig.trustManager}, null);
            client.sslSocketFactory(sslContext.getSocketFactory(), NetConfig.trustManager);
        } catch (Exception e) {
            // The platform's default TLS setup stays in use.
            Log.w("NetworkConfigTask", "TLS setup", e);
        }
        client.addInterceptor(new ProjectSigningInterceptor(config));
        client.addInterceptor(new DecryptResponseInterceptor());
        client.addInterceptor(new app.network.BackendRedirect());
        config.retrofit = new Retrofit.Builder()
                .baseUrl("https://api.service.example/")
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
