/*
 * Runs one payment. addProduct builds a JSON id list and a decimal total. toPay validates them and
 * requests a pre-pay order from the paySdk service on an io thread. PrePayObserver handles the
 * reply on the main thread and creates the payer, which reports back through onPayResult.
 * onPayResult then notifies the callback and sends the order status through PayResultNotifier. Set
 * callback, payType and activity before calling toPay.
 */
package app.pay;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.common.util.AppUtils;
import util.kit.GsonUtils;
import util.kit.LogUtils;
import app.net.interceptor.NetConfig;
import app.textutil.StringHelper;

import com.melvetro.pay.base.IPayCallback;
import com.melvetro.pay.base.IPayResponse;
import com.melvetro.pay.base.PayType;
import com.melvetro.pay.net.IPayService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付流程模块入口
 */
public class PayController implements IPayResponse {
    public final String userId;
    public List<Integer> productCodes;
    public String productIds;
    public String totalAmount = "0.00";
    public PayType payType = PayType.Wx;
    public IPayCallback callback;
    public FragmentActivity activity;

    public PayController(String userId) {
        super();
        this.userId = userId;
        productCodes = new ArrayList<>();
    }

    /**
     * 增加商品信息
     */
    public PayController addProduct(int code, String price) {
        if (!AppUtils.areAllCollectionsNonEmpty(productCodes)) {
            productCodes = new ArrayList<>();
        }
        productCodes.add(code);
        // productIds is rebuilt from the whole list after each add, so it tracks productCodes.
        productIds = GsonUtils.toJson(productCodes);
        // price must be a string that BigDecimal accepts, or a NumberFormatException is thrown.
        // Scales combine: 0.00 plus 9.90 gives 9.90, then plus 1.5 gives 11.40.
        BigDecimal ori = new BigDecimal(totalAmount);
        BigDecimal add = new BigDecimal(price);
        ori = ori.add(add);
        totalAmount = ori.toString();
        return this;
    }

    /**
     * 调起支付
     */
    public void toPay() {
        LogUtils.errorTag("paySdk", "toPay");
        boolean canPay = true;
        // 调起支付前的参数校验
        if (TextUtils.isEmpty(userId)) {
            failPrePay(4002, StringHelper.newBuilderString("无效用户").append(userId).toString());
            canPay = false;
        } else if (TextUtils.isEmpty(productIds)) {
            failPrePay(4002, StringHelper.newBuilderString("没有商品").append(productIds).toString());
            canPay = false;
        } else if (TextUtils.isEmpty(totalAmount)) {
            failPrePay(4002, StringHelper.newBuilderString("没有商品价格").append(totalAmount).toString());
            canPay = false;
        } else if (null == payType) {
            failPrePay(4002, StringHelper.newBuilderString("支付方式有问题").append(payType).toString());
            canPay = false;
        }

        if (canPay) {
            if (!AppUtils.isNetworkConnected(AppUtils.appContext)) {
                failPrePay(-2, "无网络");
            } else {
                if (null != callback) {
                    callback.onPrePayStart();
                }
                // subscribeOn runs the network call on an io thread, and observeOn delivers
                // PrePayObserver's events on the Android main thread.
                NetConfig.getInstance().getService("paySdk", IPayService.class)
                        .prePay(userId, productIds, totalAmount, payType.typeName())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(new PrePayObserver(this));
            }
        }
    }

    public final void failPrePay(int code, String msg) {
        LogUtils.errorTag("paySdk",
                StringHelper.concatStringInt("onPrePayFailure code:", code),
                StringHelper.concatStrings(" msg:", msg));
        // Only codes -2 (no network) and 1011 keep their own message for the callback; every other
        // code, including server codes, gets the generic failure text. The log line above keeps
        // the original message.
        if (!(code == -2 || code == 1011)) {
            msg = "支付失败";
        }
        if (null != callback) {
            callback.onPrePayFailure(code, msg);
        }
    }

    @Override
    public void onPayResult(int payType, String orderId, int errorCode, String message) {
        // payType here is a result code: 0 is success, -2 is cancel, and any other value is
        // failure.
        if (payType == 0) {
            if (null != callback) {
                callback.onPaySuccess();
            }
            LogUtils.errorTag("paySdk", StringHelper.concatStrings("支付成功 orderId:", orderId));
        } else if (payType == -2) {
            if (null != callback) {
                callback.onPayCancel();
            }
            LogUtils.errorTag("paySdk", StringHelper.concatStrings("取消支付 orderId:", orderId));
        } else {
            LogUtils.errorTag("paySdk", StringHelper.concatStrings("支付失败 orderId:", orderId), StringHelper.concatStringInt("errorCode:", errorCode), StringHelper.concatStrings("errorMsg:", message));
            if (null != callback) {
                // Only error code 4001 passes the payer's message through; other failures get the
                // generic text.
                if (errorCode == 4001) {
                    callback.onPayFailure(errorCode, message);
                } else {
                    callback.onPayFailure(errorCode, "支付失败");
                }
            }
        }
        if (!TextUtils.isEmpty(orderId)) {
            // The server gets status 1 for success and 2 for everything else, cancel included;
            // without an order id no notification is sent.
            int status = (payType == 0) ? 1 : 2;
            NetConfig.getInstance().getService("paySdk", IPayService.class)
                    .orderNotify(userId, orderId, String.valueOf(status))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new PayResultNotifier(this));
        }
    }

}
