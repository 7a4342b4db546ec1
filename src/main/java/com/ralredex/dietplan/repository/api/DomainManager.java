/*
 * Domain keys, matching the services' Domain-Name header values, with their paired base URLs.
 */
package com.ralredex.dietplan.repository.api;

public interface DomainManager {
    String VIP_DOMAIN = "vip";
    String RECIPE_DOMAIN = "recipe";
    String RECIPE_URL_DOMAIN = "https://recipe.dietplan.example/";
    String VIP_URL_DOMAIN = "https://user.dietplan.example/";

}
