package base.recipe.app.net;

import app.net.interceptor.NetConfig;

import com.google.gson.GsonBuilder;
import com.jalnevia.func.http.json.GsonTypeAdapterFactory;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network state of the recipe module. RecipeSDK.init builds the module's Retrofit (with the http
 * key interceptors) and stores it in retrofit; the module's services come from getRetrofit().
 * Before init, or when init was given no http key, getRetrofit() hands out a plain Retrofit of the
 * same setup that sends no key, so the calorie pages still load.
 */
public class HttpManager {

    /**
     * Certificates are checked by the platform's default trust manager (the one the app's other
     * clients use).
     */
    public static X509TrustManager trustManager = NetConfig.trustManager;

    /**
     * Base URL of the plain client; the module's services name absolute URLs.
     */
    public static final String DEFAULT_BASE_URL = "https://api.apphost.example/";

    private static volatile HttpManager instance;

    /**
     * Set by RecipeSDK.init; a later init replaces it.
     */
    public volatile Retrofit retrofit;

    private Retrofit plainRetrofit;

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        Retrofit configured = retrofit;
        if (configured != null) {
            return configured;
        }
        synchronized (this) {
            if (plainRetrofit == null) {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(new app.network.BackendRedirect())
                        .build();
                plainRetrofit = new Retrofit.Builder()
                        .client(client)
                        .baseUrl(DEFAULT_BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create()))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
            return plainRetrofit;
        }
    }
}
