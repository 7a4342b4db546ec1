/*
 * Serves as a static entry point for a recipe and calorie module. init builds a Retrofit instance
 * from a RecipeSDKConfig, stores it on HttpManager, and keeps the application context and
 * statistics callback. Each created client is kept in a map keyed by its tag, so later add events
 * can be routed back to it. Event and banner calls go to whichever callbacks have been set and do
 * nothing otherwise.
 */
package com.jalnevia.func;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.recipe.client.RecipeClientImpl;
import base.recipe.app.net.HttpKeyInterceptor;
import base.recipe.app.net.HttpKeyParamInterceptor;
import base.recipe.app.net.HttpManager;
import util.kit.LogUtils;

import com.google.gson.GsonBuilder;
import com.jalnevia.func.api.IBannerClickListener;
import com.jalnevia.func.api.IRecipeClient;
import com.jalnevia.func.api.IStaticsCallback;
import com.jalnevia.func.http.json.GsonTypeAdapterFactory;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenu;
import com.jalnevia.func.module.calorie.check.CalorieHomeFragment;
import com.jalnevia.func.module.calorie.detail.CalorieDetailFragment;
import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;

import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

public class RecipeSDK {

    /**
     * Registry of live clients keyed by clientTag. A tag that is not present makes onHandleAdd a
     * no-op, and putting a duplicate tag replaces the earlier entry.
     */
    private static final Map<String, IRecipeClient> mClientMap = new HashMap<>();
    /**
     * Holds only the application context taken in init, so it stays null until init accepts a
     * config.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static IBannerClickListener sBannerClickListener;
    private static IStaticsCallback sStaticsCallback;

    /**
     * Null or empty tags return early and are never passed to the map.
     */
    public static void clear(String clientTag) {
        if (TextUtils.isEmpty(clientTag)) {
            return;
        }
        mClientMap.remove(clientTag);
    }

    public static void clearAll() {
        mClientMap.clear();
    }

    /**
     * Each call creates and registers a new client under its own clientTag. The map keeps it
     * referenced until clear or clearAll removes it.
     */
    public static IRecipeClient createDietClient() {
        RecipeClientImpl client = new RecipeClientImpl();
        mClientMap.put(client.clientTag, client);
        return client;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Returns without touching any state when the context or config is null or the config has no
     * http key, so a rejected call leaves earlier settings in place.
     */
    public static void init(Context context, RecipeSDKConfig config) {
        if (context == null || config == null || !config.isValid()) {
            return;
        }
        sContext = context.getApplicationContext();
        sStaticsCallback = config.getStaticsCallback();

        HttpManager httpManager = HttpManager.getInstance();
        String httpKey = config.getHttpKey();
        String host = config.getHost();
        X509TrustManager trustManager = HttpManager.trustManager;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(30L, unit);
        clientBuilder.readTimeout(30L, unit);
        clientBuilder.writeTimeout(30L, unit);
        // If the TLS context cannot be created or initialised, the exception is printed and the
        // builder keeps its default socket factory.
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            clientBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // OkHttp runs application interceptors in the order they are added: the header key
        // interceptor, then the parameter key interceptor, then BackendRedirect.
        clientBuilder.addInterceptor(new HttpKeyInterceptor(httpKey));
        clientBuilder.addInterceptor(new HttpKeyParamInterceptor(httpKey));
        clientBuilder.addInterceptor(new app.network.BackendRedirect());
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        // a configured host replaces the default domain of the base url
        retrofitBuilder.baseUrl(!TextUtils.isEmpty(host) ? "https://api.apphost.example/".replace("apphost.example", host)
                : "https://api.apphost.example/");
        // Gson is built with the module's GsonTypeAdapterFactory so that response bodies are
        // parsed through its adapters. The RxJava2 adapter added next lets service methods return
        // Rx types.
        GsonConverterFactory converterFactory = GsonConverterFactory.create(new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                .create());
        retrofitBuilder.addConverterFactory(converterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        httpManager.retrofit = retrofitBuilder.build();
        // The log flag is applied after the Retrofit instance is stored.
        LogUtils.debugEnabled = config.isLogEnable();
    }

    /**
     * Each call stamps the fragment arguments with the current time and the caller's type. The
     * other arguments are fixed here.
     */
    public static Fragment newCalorieHomeFragment(int type) {
        Bundle bundle = CalorieHomeFragment.buildArguments(false, "", true,
                true, System.currentTimeMillis(), type, "");
        Fragment fragment = new CalorieHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void onBannerClick() {
        if (sBannerClickListener != null) {
            sBannerClickListener.onClick();
        }
    }

    public static void onEvent(String eventName) {
        if (sStaticsCallback != null) {
            sStaticsCallback.onEvent(eventName);
        }
    }

    public static void onEvent(String eventName, Map<String, String> args) {
        if (sStaticsCallback != null) {
            sStaticsCallback.onEvent(eventName, args);
        }
    }

    /**
     * Routes an added menu to the client registered under the tag. Empty tags and unknown tags are
     * ignored.
     */
    public static void onHandleAdd(String clientTag, CalorieMenu menu) {
        if (TextUtils.isEmpty(clientTag)) {
            return;
        }
        IRecipeClient client = mClientMap.get(clientTag);
        if (client != null) {
            client.onHandleAdd(menu);
        }
    }

    public static void setBannerClickListener(IBannerClickListener listener) {
        sBannerClickListener = listener;
    }

    public static void toDetailPage(String recipeId) {
        CalorieDetailFragment.open(recipeId);
    }

    /**
     * Opens the search screen with mode 0; toSportSearchPage differs only by passing 1.
     */
    public static void toFoodSearchPage(Context context) {
        CalorieSearchActivity.start(context, "", "",
                0, true);
    }

    public static void toSportSearchPage(Context context) {
        CalorieSearchActivity.start(context, "", "",
                1, true);
    }
}
