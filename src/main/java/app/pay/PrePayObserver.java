/*
 * Handles the pre-pay reply on the main thread. The order data of a valid reply is serialized to
 * JSON and passed to the payer that matches the controller's pay type, with the controller as that
 * payer's result listener. Every other outcome goes to failPrePay.
 */
package app.pay;

import com.melvetro.pay.base.IPayer;
import com.melvetro.pay.base.PayType;
import com.melvetro.pay.module.pay.ali.AliPayer;
import com.lanlelin.net.CysResponse;

import util.kit.GsonUtils;
import util.kit.LogUtils;
import app.pay.wx.WxPayer;
import app.textutil.StringHelper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PrePayObserver implements Subscriber {
    public final PayController controller;

    @Override
    public void onComplete() {
        // 事件读取完的时候调用
        LogUtils.errorTag("paySdk", "预订单完成");
    }

    /**
     * Transport errors become code 4003; the throwable's message is only logged, because
     * failPrePay shows the generic text for this code.
     */
    @Override
    public void onError(Throwable throwable) {
        // 事件异常结束的时候调用
        this.controller.failPrePay(4003, StringHelper.newBuilderString("预订单获取失败 msg:").append(throwable.getMessage()).toString());
    }

    @Override
    public void onNext(Object responseObject) {
        // next事件接收时调用
        CysResponse response = (CysResponse) responseObject;
        // A reply is valid only with code 1 and non-null data. A non-null invalid reply passes the
        // server's code and message on; a null reply gives 4004.
        if (response != null && response.code == 1 && response.data != null) {
            LogUtils.errorTag("paySdk", StringHelper.newBuilderString("预订单获取成功").append(response.data).toString());
            PayController payController = this.controller;
            PayType payType = payController.payType;
            String payload = GsonUtils.toJson(response.data);
            PayController payController1 = this.controller;
            IPayer payer = null;
            // The payer is chosen by enum ordinal, so the choice depends on PayType's declaration
            // order; ordinals other than 0 and 1 create no payer.
            switch (payType.ordinal()) {
                case 0:
                    payer = new WxPayer(payload, payController1);
                    break;
                case 1:
                    payer = new AliPayer(payController.activity, payload, payController1);
                    break;
                default:
                    payer = null;
                    break;
            }

            // activity is cleared after AliPayer has received it, so it has to be set again before
            // each toPay that needs it.
            payController.activity = null;

            if (null != payer) {
                payer.doPay();
            }

            // onPrePaySuccess fires for every valid reply, even when no payer was created.
            if (null != this.controller.callback) {
                this.controller.callback.onPrePaySuccess();
            }
        } else if (response != null) {
            this.controller.failPrePay(response.code, response.msg);
        } else {
            this.controller.failPrePay(4004, "预订单返回问题");
        }
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // 事件开始接收时调用
        subscription.request(Long.MAX_VALUE);
    }

    public PrePayObserver(PayController controller) {
        this.controller = controller;
    }
}
