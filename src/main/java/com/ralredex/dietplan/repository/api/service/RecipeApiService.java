/*
 * Retrofit declarations for four recipe GET endpoints. Each request carries the "recipe"
 * Domain-Name header. Each returns an RxJava Observable of a CysResponse that wraps the typed
 * payload.
 */
package com.ralredex.dietplan.repository.api.service;

import com.ralredex.dietplan.repository.api.CysResponse;
import com.ralredex.dietplan.repository.bean.recipe.RecipeCategoryInfo;
import com.ralredex.dietplan.repository.bean.recipe.RecipeHomeInfo;
import com.ralredex.dietplan.repository.bean.recipe.RecipeKnowledgeInfo;
import com.ralredex.dietplan.repository.bean.recipe.RecipeSevenDaysInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface RecipeApiService {
    @Headers({"Domain-Name: recipe"})
    @GET("api/food/home")
    Observable<CysResponse<RecipeHomeInfo>> getRecipeHomeInfo();

    @Headers({"Domain-Name: recipe"})
    @GET("api/food/subject")
    Observable<CysResponse<RecipeSevenDaysInfo>> getRecipeSevenDaysInfo(@Query("sign") String sign);

    @Headers({"Domain-Name: recipe"})
    @GET("api/food/knowledge")
    Observable<CysResponse<RecipeKnowledgeInfo>> getRecipeKnowledgeList();

    @Headers({"Domain-Name: recipe"})
    @GET("api/food/sortList")
    Observable<CysResponse<RecipeCategoryInfo>> getRecipeCategoryListInfo(@Query("sortId") String categoryTimeId);

}
