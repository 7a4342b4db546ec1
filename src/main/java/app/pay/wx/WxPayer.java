package app.pay.wx;

import android.content.Context;
import android.text.TextUtils;

import app.common.util.AppUtils;
import app.pay.base.BasePayer;
import base.pay.wx.WxConfig;
import util.kit.GsonUtils;
import util.kit.LogUtils;

import com.google.gson.annotations.SerializedName;
import com.melvetro.pay.base.IPayResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay: doPay reads the pre-pay order (payload, the JSON the order server returned), hands
 * it to the WeChat app, and leaves the result to WxPayResponseActivity, which reports it through
 * AppUtils.payCallback. Every failure before that is reported here as status -1: a bad order
 * (4004), no WeChat app (4001, whose message reaches the user) or a request WeChat refused (4007).
 */
public class WxPayer extends BasePayer {

    public WxPayer(String payload, IPayResponse listener) {
        super(payload, listener);
    }

    @Override
    public void doPay() {
        PrePayInfo info = null;
        try {
            info = GsonUtils.fromJson(payload, PrePayInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String orderId = info != null && info.orderId != null ? info.orderId : "";
        if (info == null || !info.isAvailable()) {
            dispatchResult(-1, orderId, 4004, "预订单返回问题");
            return;
        }
        if (!TextUtils.isEmpty(info.appId)) {
            WxConfig.appId = info.appId;
        }
        Context context = AppUtils.appContext;
        IWXAPI api = context == null ? null : WXAPIFactory.createWXAPI(context, WxConfig.appId, true);
        if (api == null || !api.isWXAppInstalled()) {
            dispatchResult(-1, orderId, 4001, "请先安装微信");
            return;
        }
        api.registerApp(WxConfig.appId);
        PayReq req = new PayReq();
        req.appId = WxConfig.appId;
        req.partnerId = info.partnerId;
        req.prepayId = info.prepayId;
        req.packageValue = TextUtils.isEmpty(info.packageValue) ? "Sign=WXPay" : info.packageValue;
        req.nonceStr = info.nonceStr;
        req.timeStamp = info.timeStamp;
        req.sign = info.sign;
        // WxPayResponseActivity reports the result to this callback, for this order.
        AppUtils.payCallback = callback;
        AppUtils.payResultStatus = orderId;
        boolean sent = api.sendReq(req);
        LogUtils.errorTag("paySdk", "wx sendReq " + sent);
        if (!sent) {
            AppUtils.payCallback = null;
            AppUtils.payResultStatus = "";
            dispatchResult(-1, orderId, 4007, "微信支付调起失败");
        }
    }

    /** The WeChat pre-pay order as the order server returns it. */
    public static class PrePayInfo {
        @SerializedName("orderId")
        public String orderId;
        @SerializedName("appid")
        public String appId;
        @SerializedName("partnerid")
        public String partnerId;
        @SerializedName("prepayid")
        public String prepayId;
        @SerializedName("package")
        public String packageValue;
        @SerializedName("noncestr")
        public String nonceStr;
        @SerializedName("timestamp")
        public String timeStamp;
        @SerializedName("sign")
        public String sign;

        /** An order id and a prepay id are required. */
        public boolean isAvailable() {
            return !TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(prepayId);
        }
    }
}
