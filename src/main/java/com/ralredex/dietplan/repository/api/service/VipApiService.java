/*
 * Retrofit declarations for the two membership POST endpoints. Both carry the "vip" Domain-Name
 * header and send form-encoded fields. Each returns an RxJava Observable of a CysResponse.
 */
package com.ralredex.dietplan.repository.api.service;

import com.ralredex.dietplan.repository.api.CysResponse;
import com.ralredex.dietplan.repository.bean.vip.VipGoods;
import com.ralredex.dietplan.repository.bean.vip.VipPayType;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface VipApiService {
    @FormUrlEncoded
    @Headers({"Domain-Name: vip"})
    @POST("Api/PayCommodity/PayCommodityList")
    Observable<CysResponse<VipGoods>> PayCommodityList(@Field("package") String packageName,
                                                @Field("types") String types,
                                                @Field("display_flag") String displayFlag,
                                                @Field("uuid") String uuid,
                                                @Field("firstLaunchTime") String firstLaunchTime);

    /**
     * Posts only the package name, under the same "package" key as the list call above.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: vip"})
    @POST("Api/PayCommodity/PayTypeList")
    Observable<CysResponse<VipPayType>> PayTypeList(@Field("package") String packageName);
}
