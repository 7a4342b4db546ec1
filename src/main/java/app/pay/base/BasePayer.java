package app.pay.base;

import com.melvetro.pay.base.IPayResponse;
import com.melvetro.pay.base.IPayer;

/**
 * 支付方式的基类 通过callback回调支付结果
 */
public abstract class BasePayer implements IPayer {
    public String payload;
    public IPayResponse callback;

    /**
     * Stores the payload and listener as given. The listener may be null.
     */
    public BasePayer(String payload, IPayResponse listener) {
        this.payload = payload;
        this.callback = listener;
    }

    /**
     * 统一分发支付结果
     *
     * @param payType      支付结果码
     * @param orderId      订单号
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    public void dispatchResult(int payType, String orderId, int errorCode, String errorMessage) {
        // With no callback, the result is dropped without notice.
        if (null != this.callback) {
            this.callback.onPayResult(payType, orderId, errorCode, errorMessage);
        }
    }

}
