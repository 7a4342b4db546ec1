package base.pay.wx;

/**
 * WeChat pay settings. appId is the WeChat app id of the current payment: WxPayer takes it from
 * the pre-pay order, and WxPayResponseActivity answers WeChat with it. Empty until an order sets it.
 */
public class WxConfig {

    public static String appId = "";
}
