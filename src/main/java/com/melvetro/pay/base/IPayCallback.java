package com.melvetro.pay.base;

/**
 * What a screen hears of a purchase: first the order request (pre-pay) starts and succeeds or
 * fails, then the payment itself succeeds, fails or is cancelled.
 */
public interface IPayCallback {

    void onPrePayStart();

    void onPrePaySuccess();

    void onPrePayFailure(int code, String msg);

    void onPaySuccess();

    void onPayFailure(int code, String msg);

    void onPayCancel();
}
