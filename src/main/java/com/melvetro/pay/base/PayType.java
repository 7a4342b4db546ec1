package com.melvetro.pay.base;

/**
 * The ways to pay. The order matters: PrePayObserver picks the payer by ordinal (0 WeChat Pay,
 * 1 Alipay). typeName() is the value sent as the payType field when an order is requested.
 */
public enum PayType {
    Wx("wxpay"),
    AliPay("alipay");

    private final String typeName;

    PayType(String typeName) {
        this.typeName = typeName;
    }

    public String typeName() {
        return typeName;
    }
}
