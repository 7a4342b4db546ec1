/*
 * Gson-mapped prepay order from the server, where the annotations bind JSON keys to fields, so the
 * prepayid value lands in orderInfo, and isAvailable reports whether the key fields arrived.
 */
package com.melvetro.pay.module.pay.ali.model;

import app.common.util.AppUtils;

import com.lanlelin.core.repository.INoProguard;
import com.google.gson.annotations.SerializedName;

public class AliPrePayInfo implements INoProguard {

    @SerializedName("appid")
    private String appId;

    @SerializedName("orderId")
    private String orderId;

    /**
     * Stored as orderInfo although the JSON key is prepayid; renaming the field is harmless, but
     * changing the annotation breaks parsing.
     */
    @SerializedName("prepayid")
    private String orderInfo;

    public String getAppId() {
        return appId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    @Override
    public boolean isAvailable() {
        // Only orderId and orderInfo are passed to the check, so appId does not affect the result.
        return AppUtils.areAllNotEmpty(orderId, orderInfo);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public String toString() {
        return "AliPrePayInfo{" +
                "orderId='" + orderId + '\'' +
                ", appId='" + appId + '\'' +
                ", orderInfo='" + orderInfo + '\'' +
                '}';
    }
}
