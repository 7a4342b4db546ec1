/*
 * Subscriber for the order-status notification that only logs the outcome; it changes no state and
 * invokes no callback.
 */
package app.pay;

import com.lanlelin.net.CysResponse;

import util.kit.LogUtils;
import app.textutil.StringHelper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PayResultNotifier implements Subscriber {

    @Override
    public void onComplete() {
        // 事件读取完的时候调用
        LogUtils.errorTag("paySdk", "支付结果通知完成");
    }

    @Override
    public void onError(Throwable throwable) {
        // 事件异常结束的时候调用
        LogUtils.errorTag("paySdk", StringHelper.appendThrowableMessage(throwable, StringHelper.newBuilderString("支付结果通知失败 msg")));
    }

    @Override
    public void onNext(Object responseObject) {
        // next事件接收时调用
        CysResponse response = (CysResponse) responseObject;
        // Counts as success only when the server answers with code 1; a null response is also
        // logged as a failure.
        if (response != null && response.code == 1) {
            LogUtils.errorTag("paySdk", "支付结果通知成功");
        } else {
            LogUtils.errorTag("paySdk", "支付结果通知失败 response" + response);
        }
    }

    /**
     * Requests Long.MAX_VALUE as soon as it subscribes, so every item is delivered without
     * backpressure limits.
     */
    @Override
    public void onSubscribe(Subscription subscription) {
        // 事件开始接收时调用
        subscription.request(Long.MAX_VALUE);
    }

    public PayResultNotifier(PayController controller) {
    }
}
