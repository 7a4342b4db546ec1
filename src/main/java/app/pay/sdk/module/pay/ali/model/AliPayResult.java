package app.pay.sdk.module.pay.ali.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * The outcome of one Alipay payment as AliPayer reports it: status 0 success, -2 cancel, -1
 * failure; code and message detail a failure.
 */
public class AliPayResult {

    public final String orderId;
    public final int status;
    public final int code;
    public final String message;

    public AliPayResult(String orderId, int status, int code, String message) {
        this.orderId = orderId;
        this.status = status;
        this.code = code;
        this.message = message;
    }

    /**
     * From the map Alipay's PayTask.payV2 returns: its resultStatus "9000" (paid) gives status 0,
     * "6001" (the user cancelled) status -2 with code 4006, anything else status -1 with code 4007
     * and the raw status and memo in the message.
     */
    public AliPayResult(String orderId, Map<String, String> result) {
        this.orderId = orderId;
        String resultStatus = result == null ? null : result.get("resultStatus");
        String memo = result == null ? null : result.get("memo");
        if ("9000".equals(resultStatus)) {
            status = 0;
            code = 0;
            message = "";
        } else if ("6001".equals(resultStatus)) {
            status = -2;
            code = 4006;
            message = "取消了支付";
        } else {
            status = -1;
            code = 4007;
            message = "code:" + resultStatus + " msg:" + (TextUtils.isEmpty(memo) ? "" : memo);
        }
    }

    @Override
    public String toString() {
        return "AliPayResult{orderId='" + orderId + "', status=" + status + ", code=" + code
                + ", message='" + message + "'}";
    }
}
