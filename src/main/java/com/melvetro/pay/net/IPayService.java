/*
 * Retrofit declarations for the pay endpoints: each call sends form-encoded fields and returns a
 * Flowable of CysResponse wrapping raw JSON, and the request is made only when that Flowable is
 * subscribed.
 */
package com.melvetro.pay.net;

import com.lanlelin.net.CysResponse;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IPayService {
    
    @FormUrlEncoded
    @POST("https://user.shop.example/api/pay/getOrderInfo")
    Flowable<CysResponse<JsonObject>> prePayAndSignContact(@Field("uuid") String uuid, @Field("commodityId") String id, @Field("price") String price, @Field("payType") String payType);
    
    /**
     * Takes the same four fields as prePayAndSignContact and differs only in the endpoint path.
     */
    @FormUrlEncoded
    @POST("https://user.shop.example/api/pay/orderInfo")
    Flowable<CysResponse<JsonObject>> prePay(@Field("uuid") String uuid, @Field("commodityId") String id, @Field("price") String price, @Field("payType") String payType);
    
    @FormUrlEncoded
    @POST("https://user.shop.example/api/pay/orderNotify")
    Flowable<CysResponse<JsonObject>> orderNotify(@Field("uuid") String uuid, @Field("orderId") String id, @Field("status") String status);
    
}
