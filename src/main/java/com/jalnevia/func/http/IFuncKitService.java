/*
 * Retrofit service for the calorie screens, where each call returns an RxJava Flowable of a
 * FuncKitResponse wrapping that screen's bean. The home call is a plain GET, while the search and
 * detail calls POST form-encoded fields, with the page number sent as a string.
 */
package com.jalnevia.func.http;

import com.jalnevia.func.module.calorie.check.CalorieHomeBean;
import com.jalnevia.func.module.calorie.check.CalorieListBean;
import com.jalnevia.func.module.calorie.detail.CalorieDetail;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Each annotation holds a full URL, which Retrofit uses in place of any base URL set on the
 * builder.
 */
public interface IFuncKitService {


    /**
     * 获取热量测算主页数据
     */
    @GET("https://api.example/Api/Food/Index")
    Flowable<FuncKitResponse<CalorieHomeBean>> getCalorieHomeData();

    /**
     * 获取热量测算列表数据
     */
    @POST("https://api.example/Api/Food/Search")
    @FormUrlEncoded
    Flowable<FuncKitResponse<CalorieListBean>> getCalorieListData(@Field("word") String word, @Field("sortId") String sortId, @Field("page") String page);

    /**
     * 获取运动搜索列表数据
     */
    @POST("https://api.example/api/calorie/searchSport")
    @FormUrlEncoded
    Flowable<FuncKitResponse<CalorieListBean>> getSportListData(@Field("word") String word, @Field("page") String page);

    /**
     * 获取热量测算详情数据
     */
    @POST("https://api.example/Api/Food/Detail")
    @FormUrlEncoded
    Flowable<FuncKitResponse<CalorieDetail>> getCalorieDetailData(@Field("id") String id);
}
