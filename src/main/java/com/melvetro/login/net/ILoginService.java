/*
 * Declares the Retrofit POST calls for login and user-profile actions, each returning a Flowable
 * of CysResponse that wraps either LoginInfo or UserInfo. Every path is an absolute URL, so
 * Retrofit uses it as written instead of resolving it against a base URL. Most calls are
 * form-encoded, with each parameter sent under the field name in its annotation. Four calls share
 * the modifyInfo path and differ only in the fields they carry, and the avatar upload is the one
 * multipart request.
 */
package com.melvetro.login.net;

import com.melvetro.login.main.intercepter.auth.bean.LoginInfo;
import com.lanlelin.net.CysResponse;
import com.login.base.repository.bean.UserInfo;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * @Description 登录接口
 */
public interface ILoginService
{
    /**
     * Only the phone number is sent; the reply is typed as LoginInfo like the other login calls.
     */
    @POST("https://api.service.example/api/user/checkCode")
    @FormUrlEncoded
    Flowable<CysResponse<LoginInfo>> checkCode(@Field("phone") String phone);

    @POST("https://api.service.example/api/user/wechatLogin")
    @FormUrlEncoded
    Flowable<CysResponse<LoginInfo>> weXinLogin(@Field("code") String code);

    /**
     * The three QQ values go out as separate form fields whose names match the parameter names.
     */
    @POST("https://api.service.example/api/user/qqLogin")
    @FormUrlEncoded
    Flowable<CysResponse<LoginInfo>> qqLogin(@Field("access_token") String access_token,
                                         @Field("oauth_consumer_key") String oauth_consumer_key,
                                         @Field("openid") String openid);

    /**
     * The phone and the code are sent together in one form.
     */
    @POST("https://api.service.example/api/user/phoneLogin")
    @FormUrlEncoded
    Flowable<CysResponse<LoginInfo>> phoneLogin(@Field("phone") String phone,
                                           @Field("code") String code);

    /**
     * uploadName, uploadSex and uploadBirthday all post to modifyInfo with the one field they
     * change plus uuid, so each call updates a single attribute.
     */
    @POST("https://api.service.example/api/user/modifyInfo")
    @FormUrlEncoded
    Flowable<CysResponse<UserInfo>> uploadName(@Field("name") String name,
                                              @Field("uuid") String uuid);

    @POST("https://api.service.example/api/user/info")
    @FormUrlEncoded
    Flowable<CysResponse<UserInfo>> userInfo(@Field("uuid") String uuid);

    @POST("https://api.service.example/api/user/vipActive")
    @FormUrlEncoded
    Flowable<CysResponse<UserInfo>> obtainFreeVip(@Field("uuid") String uuid);

    /**
     * The file part carries its own name and headers inside MultipartBody.Part, while the String
     * is sent as a part named "data"; no uuid field is sent here.
     */
    @POST("https://api.service.example/api/user/modifyInfo")
    @Multipart
    Flowable<CysResponse<UserInfo>> uploadAvatar(@Part MultipartBody.Part part,
                                            @Part("data") String data);

    /**
     * Sent as the "uuid" field, the same as in the other modifyInfo calls.
     */
    @POST("https://api.service.example/api/user/modifyInfo")
    @FormUrlEncoded
    Flowable<CysResponse<UserInfo>> uploadSex(@Field("sex") String sex,
                                             @Field("uuid") String uuid);

    /**
     * The caller's uuid is sent together with the invite code it enters.
     */
    @POST("https://api.service.example/api/user/addInvite")
    @FormUrlEncoded
    Flowable<CysResponse<UserInfo>> addInvite(
        @Field("uuid") String uuid, @Field("inviteCode") String inviteCode
    );

    /**
     * The partner is named by loveUuid, not by an invite code.
     */
    @POST("https://api.service.example/api/user/cancelInvite")
    @FormUrlEncoded
    Flowable<CysResponse<UserInfo>> cancelInvite(
        @Field("uuid") String uuid, @Field("loveUuid") String loveUuid
    );

    @POST("https://api.service.example/api/user/modifyInfo")
    @FormUrlEncoded
    Flowable<CysResponse<UserInfo>> uploadBirthday(@Field("birthday") String birthday,
                                                  @Field("uuid") String uuid);

    /**
     * Only the uuid is sent, and the reply is still parsed as UserInfo.
     */
    @POST("https://api.service.example/api/user/cancel")
    @FormUrlEncoded
    Flowable<CysResponse<UserInfo>> cancellationAccount(@Field("uuid") String uuid);

    /**
     * The reply is typed as a single UserInfo, not a list.
     */
    @POST("https://api.service.example/api/user/groupMembers")
    @FormUrlEncoded
    Flowable<CysResponse<UserInfo>> groupMembers(@Field("uuid") String uuid);
}
