package com.melvetro.pay.base;

/**
 * Receives the outcome of a payer's payment.
 */
public interface IPayResponse {

    /**
     * @param status    0 paid, -2 cancelled by the user, anything else failed
     * @param orderId   the order the result belongs to ("" when unknown)
     * @param errorCode the channel's or the pay module's error code
     * @param message   the error text
     */
    void onPayResult(int status, String orderId, int errorCode, String message);
}
