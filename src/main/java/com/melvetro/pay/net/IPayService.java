package com.melvetro.pay.net;

import com.lanlelin.net.CysResponse;
import com.google.gson.JsonObject;

import d.a.b_2;

import l.c0.c_2;
import l.c0.e_2;
import l.c0.o;

public interface IPayService {
    
    /**
     * Takes the same four form fields as prePay; only the endpoint differs.
     */
    @e_2
    @o("https://user.shop.example/api/pay/getOrderInfo")
    b_2<CysResponse<JsonObject>> prePayAndSignContact(@c_2("uuid") String uuid, @c_2("commodityId") String id, @c_2("price") String price, @c_2("payType") String payType);
    
    @e_2
    @o("https://user.shop.example/api/pay/orderInfo")
    b_2<CysResponse<JsonObject>> prePay(@c_2("uuid") String uuid, @c_2("commodityId") String id, @c_2("price") String price, @c_2("payType") String payType);
    
    /**
     * Reports an order's status back by orderId; status travels as a string.
     */
    @e_2
    @o("https://user.shop.example/api/pay/orderNotify")
    b_2<CysResponse<JsonObject>> orderNotify(@c_2("uuid") String uuid, @c_2("orderId") String id, @c_2("status") String status);
    
}
