/*
 * Declares the Retrofit endpoints for analytics: two form-encoded POSTs to the same event path,
 * one with fixed event_name and api fields and one with any field map, plus a push ID
 * registration.
 */
package com.drarorix.statics.http;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IStaticsService {

    @FormUrlEncoded
    @POST("api/app/event")
    Flowable<Object> sendEvent(@Field("event_name") String event, @Field("api") String api);

    @FormUrlEncoded
    @POST("api/app/event")
    Flowable<Object> sendEventMap(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/info")
    Flowable<Object> registerPushId(@Field("push_id") String pushId, @Field("api") String api);
}
