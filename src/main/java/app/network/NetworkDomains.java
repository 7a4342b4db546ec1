package app.network;

import com.ralredex.dietplan.repository.api.DomainManager;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * The back ends app.network.ApiClient's services name in their "Domain-Name" header: "recipe"
 * (recipes, knowledge, habit counts) and "vip" (pay catalogue), with the base URLs of
 * DomainManager. RetrofitUrlManager sends each request to the URL registered under its header.
 * A domain already registered (for example pointed elsewhere by a test) is left as it is.
 */
public final class NetworkDomains {

    private NetworkDomains() {
    }

    public static void register() {
        RetrofitUrlManager manager = RetrofitUrlManager.getInstance();
        if (!manager.haveDomain(DomainManager.RECIPE_DOMAIN)) {
            manager.putDomain(DomainManager.RECIPE_DOMAIN, DomainManager.RECIPE_URL_DOMAIN);
        }
        if (!manager.haveDomain(DomainManager.VIP_DOMAIN)) {
            manager.putDomain(DomainManager.VIP_DOMAIN, DomainManager.VIP_URL_DOMAIN);
        }
    }
}
