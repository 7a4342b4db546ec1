package com.melvetro.pay.base;

/**
 * A payment channel (WeChat Pay, Alipay) holding one order's pay payload; doPay starts the
 * channel's payment and the outcome comes back through the payer's IPayResponse.
 */
public interface IPayer {

    void doPay();
}
