package app.calorie.kit.network;

import base.recipe.app.net.HttpManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Hands out the recipe module's Retrofit services (IFuncKitService), built on
 * HttpManager.getRetrofit() and kept per interface. When RecipeSDK.init installs a new Retrofit,
 * the services are built again on it.
 */
public class ApiClient {

    private static volatile ApiClient instance;

    private final Map<Class<?>, Object> services = new HashMap<>();
    private Retrofit builtOn;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public synchronized <T> T create(Class<T> service) {
        Retrofit retrofit = HttpManager.getInstance().getRetrofit();
        if (retrofit != builtOn) {
            services.clear();
            builtOn = retrofit;
        }
        Object cached = services.get(service);
        if (cached == null) {
            cached = retrofit.create(service);
            services.put(service, cached);
        }
        return service.cast(cached);
    }
}
