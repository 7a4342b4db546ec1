/*
 * Runs an Alipay payment from the pre-pay JSON in payload and reports a single result to the
 * IPayResponse callback. doPay builds a one-item Flowable that parses the pre-order and calls
 * PayTask.payV2 on the io scheduler, then hands the result to the main thread, where it is mapped
 * to onPayResult. The payer registers itself as a lifecycle observer on the activity. The
 * activity, callback and payload are cleared either when the stream completes or when the activity
 * is destroyed, whichever comes first. Setup failures are reported as results with their own codes
 * rather than as stream errors.
 */
package com.melvetro.pay.module.pay.ali;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.common.util.AppUtils;
import util.kit.GsonUtils;
import util.kit.LogUtils;
import app.pay.base.BasePayer;
import app.pay.sdk.module.pay.ali.model.AliPayResult;

import com.alipay.sdk.app.PayTask;
import com.melvetro.pay.base.IPayResponse;
import com.melvetro.pay.module.pay.ali.model.AliPrePayInfo;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * @Description 阿里支付
 */
public class AliPayer extends BasePayer implements LifecycleObserver
{
    /**
     * Read on the io thread inside subscribe and set to null by onRelease.
     */
    public FragmentActivity activity;
    
    public AliPayer(FragmentActivity activity,
                    String payInfo,
                    IPayResponse callback)
    {
        super(payInfo, callback);
        this.activity = activity;
        if (activity != null)
        {
            // Registration lets ON_DESTROY call onRelease, so the activity is not held after it is
            // destroyed.
            activity.getLifecycle().addObserver(this);
        }
    }
    
    /**
     * 进行支付
     */
    @Override
    public void doPay()
    {
        // Each branch emits exactly one result and then completes, so after every path that does
        // not fail, onRelease runs through onComplete.
        Flowable.create(new FlowableOnSubscribe<AliPayResult>()
        {
            @Override
            public void subscribe(FlowableEmitter<AliPayResult> emitter) throws Exception
            {
                // The activity is null here if it was never passed in or if onRelease ran before
                // this code started.
                if (activity == null)
                {
                    emitter.onNext(new AliPayResult("",
                                                    -1,
                                                    4008,
                                                    "没有传入Activity,阿里要求必须传入"));
                    emitter.onComplete();
                    return;
                }
                // payload is parsed as JSON into the pre-order. Its order id and order info feed
                // the calls below.
                AliPrePayInfo aliPrePayInfo = GsonUtils.fromJson(payload, AliPrePayInfo.class);
                if (!AppUtils.isProguardAvailable(aliPrePayInfo))
                {
                    // Even an unusable pre-order still reports its order id, if any, to the callback.
                    emitter.onNext(new AliPayResult(aliPrePayInfo != null ? aliPrePayInfo.getOrderId() : "",
                                                    -1,
                                                    4004,
                                                    "预订单返回问题"));
                    emitter.onComplete();
                    return;
                }
                // payV2 blocks until the payment flow returns, which is why the work runs on
                // Schedulers.io.
                Map<String, String> res = new PayTask(
                        activity).payV2(aliPrePayInfo.getOrderInfo(), true);
                if (res == null)
                {
                    emitter.onNext(new AliPayResult(aliPrePayInfo.getOrderId(),
                                                    -1,
                                                    4009,
                                                    "返回结果空了"));
                    emitter.onComplete();
                    return;
                }
                // This result is built from the returned map plus the pre-order's own order id.
                emitter.onNext(new AliPayResult(aliPrePayInfo.getOrderId(), res));
                emitter.onComplete();
            }
        }, BackpressureStrategy.ERROR)
             .observeOn(AndroidSchedulers.mainThread())
             .subscribeOn(Schedulers.io())
             .subscribe(new Subscriber<AliPayResult>()
             {
                 @Override
                 public void onSubscribe(Subscription s)
                 {
                     s.request(Long.MAX_VALUE);
                 }
                 
                 @Override
                 public void onNext(AliPayResult aliPayResult)
                 {
                     if (aliPayResult != null)
                     {
                         // The callback is copied into a local first because onRelease may have
                         // cleared the field.
                         IPayResponse response = AliPayer.this.callback;
                         if (response != null)
                         {
                             response.onPayResult(aliPayResult.status,
                                                  aliPayResult.orderId,
                                                  aliPayResult.code,
                                                  aliPayResult.message);
                         }
                     }
                     else
                     {
                         IPayResponse response = AliPayer.this.callback;
                         if (response != null)
                         {
                             response.onPayResult(-1,
                                                  "",
                                                  4007,
                                                  "Flowable返回有问题");
                         }
                     }
                 }
                 
                 @Override
                 public void onError(Throwable t)
                 {
                     // Stream failures are reported as code 4007 with the throwable's message.
                     // onComplete does not follow onError, so on this path only ON_DESTROY
                     // releases the references.
                     String message = "onError t:" + t.getMessage();
                     IPayResponse response = AliPayer.this.callback;
                     if (response != null)
                     {
                         response.onPayResult(-1,
                                              "",
                                              4007,
                                              message);
                     }
                 }
                 
                 @Override
                 public void onComplete()
                 {
                     // After a completed payment the references are cleared, so a second doPay on
                     // the same payer finds no activity and reports 4008.
                     onRelease();
                 }
             });
    }
    
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onRelease()
    {
        // Can run twice, from onComplete and from ON_DESTROY. The null check and the plain
        // assignments make the second call harmless.
        LogUtils.errorTag("paySdk", "onRelease");
        if (activity != null)
        {
            activity.getLifecycle().removeObserver(this);
        }
        activity = null;
        // With the callback cleared, any result that arrives after release is dropped without
        // being reported.
        callback = null;
        payload = null;
    }
}
