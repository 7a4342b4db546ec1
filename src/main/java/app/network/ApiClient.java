package app.network;

import com.google.gson.Gson;
import com.ralredex.dietplan.repository.api.service.ApiService;
import com.ralredex.dietplan.repository.api.service.RecipeApiService;
import com.ralredex.dietplan.repository.api.service.VipApiService;

import i.s;

import java.util.concurrent.TimeUnit;

import l.v;
import l.a0.a.f_2;
import l.b0.a.a_2;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class ApiClient {

    public static class Holder {
        public static final ApiClient instance = new ApiClient();
    }

    public RecipeApiService recipeApiService;
    public VipApiService vipApiService;
    public ApiService apiService;
    public v retrofit;
    public s okHttpClient;

    private ApiClient() {
    }

    public RecipeApiService getRecipeApiService() {
        if (recipeApiService == null) {
            recipeApiService = Holder.instance.getRetrofit().b(RecipeApiService.class);
        }
        return recipeApiService;
    }

    public VipApiService getVipApiService() {
        if (vipApiService == null) {
            vipApiService = Holder.instance.getRetrofit().b(VipApiService.class);
        }
        return vipApiService;
    }


    public v getRetrofit() {
        if (retrofit == null) {
            s.b_2 builder = RetrofitUrlManager.getInstance().with(new s.b_2());
            builder.v = true;
            builder.a(new SignInterceptor());
            builder.a(new DecryptInterceptor());
            builder.d(60 * 1000, TimeUnit.MILLISECONDS);
            builder.b(30 * 1000, TimeUnit.MILLISECONDS);
            okHttpClient = new s(builder);
            v.b_2 retrofitBuilder = new v.b_2();
            retrofitBuilder.a("https://user.service.example/");
            retrofitBuilder.d.add(new a_2(new Gson()));
            retrofitBuilder.e.add(f_2.b());
            retrofitBuilder.c(okHttpClient);
            retrofit = retrofitBuilder.b();
        }
        return retrofit;
    }
}
