/*
 * Lazily builds one Retrofit instance over an OkHttp client whose interceptors sign outgoing
 * requests and decrypt replies, then creates API service proxies from it when they are first
 * requested. Callers reach the shared client through Holder. The constructor only registers
 * domains, so no network objects exist until getRetrofit or a service getter runs. The Retrofit
 * instance, the OkHttp client and each service are created once and then reused.
 */
package app.network;

import com.google.gson.Gson;
import com.ralredex.dietplan.repository.api.service.ApiService;
import com.ralredex.dietplan.repository.api.service.RecipeApiService;
import com.ralredex.dietplan.repository.api.service.VipApiService;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class ApiClient {

    /**
     * The JVM initialises this holder on first use, which is when the single ApiClient is built;
     * both fields refer to that same object.
     */
    public static class Holder {
        public static final ApiClient instance = new ApiClient();
        public static final ApiClient INSTANCE = instance;
    }

    public RecipeApiService recipeApiService;
    public VipApiService vipApiService;
    public ApiService apiService;
    public Retrofit retrofit;
    public OkHttpClient okHttpClient;

    private ApiClient() {
        NetworkDomains.register();
    }

    public RecipeApiService getRecipeApiService() {
        if (recipeApiService == null) {
            recipeApiService = Holder.instance.getRetrofit().create(RecipeApiService.class);
        }
        return recipeApiService;
    }

    public VipApiService getVipApiService() {
        if (vipApiService == null) {
            vipApiService = Holder.instance.getRetrofit().create(VipApiService.class);
        }
        return vipApiService;
    }


    public Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());
            builder.followRedirects(true);
            // Application interceptors see requests in the order they are added, so signing runs
            // first; responses come back in reverse order, so decryption works on what
            // BackendRedirect returns.
            builder.addInterceptor(new SignInterceptor());
            builder.addInterceptor(new DecryptInterceptor());
            builder.addInterceptor(new BackendRedirect());
            builder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
            builder.connectTimeout(30 * 1000, TimeUnit.MILLISECONDS);
            okHttpClient = builder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("https://user.service.example/");
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofitBuilder.client(okHttpClient);
            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }
}
