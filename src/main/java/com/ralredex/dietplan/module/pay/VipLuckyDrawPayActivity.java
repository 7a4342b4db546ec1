/*
 * Shows a VIP purchase page reached from the lucky draw. performDataRequest asks the API for pay
 * types and commodities, whose callback objects handle the results, and it starts pulse animations
 * on the icon and the badge. startPay requires a selected commodity and a loaded pay-type list. It
 * builds a PayController; on success it logs in silently, broadcasts pay_success, shows a success
 * popup that finishes the page, and reports the payment. An eight-hour countdown is anchored to a
 * start time kept in the network cache and restarts whenever it ends. Its subscription lives in
 * the shared SubscriptionManager singleton, and each start disposes the previous one.
 */
package com.ralredex.dietplan.module.pay;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dietplan.util.DietPlanHelper;
import app.diet.vip.LuckyDrawCloseListener;
import app.diet.vip.LuckyDrawFirstAnimListener;
import app.diet.vip.LuckyDrawLoginClickListener;
import app.diet.vip.LuckyDrawSecondAnimListener;
import app.diet.vip.VipGoodsCallback;
import app.diet.vip.VipPayTypeCallback;
import app.vip.pay.subscription.SubscriptionManager;
import app.store.cache.CacheManager;
import app.util.AppInfoUtils;
import app.util.CommonUtils;
import app.network.ApiClient;
import app.rx.CompleteAction;
import app.rx.CountDownConsumer;
import app.rx.IgnoreErrorConsumer;
import app.rx.NoopAction;
import app.rx.NoopLongConsumer;
import app.pay.PayController;
import app.popup.core.config.PopupConfig;

import com.melvetro.pay.base.IPayCallback;
import com.melvetro.pay.base.PayType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.pay.adapter.VipCenterPayTypeAdapter;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.repository.bean.user.UserInfoBean;
import com.ralredex.dietplan.repository.bean.vip.VipGoods;
import com.ralredex.dietplan.repository.bean.vip.VipPayType;
import com.ralredex.dietplan.utils.listener.OnFunctionTwoListener;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;
import com.ralredex.dietplan.utils.rxjava.impl.coundown.ICountDown;
import com.ralredex.dietplan.widget.ScrollHorRecyclerView;
import com.ralredex.dietplan.widget.popup.PayVipSuccessPopupView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class VipLuckyDrawPayActivity extends BaseActivity {
    /**
     * Initial pay type id; startPay overwrites payTypeId from the adapter's selected item before
     * paying.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * 图标图片
     */
    public ImageView iconImage;
    /**
     * 图标动画
     */
    public AnimatorSet iconAnimator;
    /**
     * vip标题文本
     */
    public TextView vipTitleText;
    /**
     * vip描述文本
     */
    public TextView descriptionText;
    /**
     * 支付按钮
     */
    public LinearLayout payButtonLayout;
    /**
     * Two sets of hour/minute/second views; the countdown writes identical values into both sets.
     */
    public TextView hourTextFirst;
    public TextView minuteTextFirst;
    public TextView secondTextFirst;
    public TextView hourTextSecond;
    public TextView minuteTextSecond;
    public TextView secondTextSecond;
    public VipCenterPayTypeAdapter payTypeAdapter;
    public ScrollHorRecyclerView payTypeRecyclerView;
    /**
     * 标把动画
     */
    public AnimatorSet badgeAnimator;
    /**
     * 标把文本
     */
    public TextView badgeText;
    /**
     * 标题文本
     */
    public TextView headerText;
    public ImageView backButton;
    /**
     * 支持金额
     */
    public TextView payPriceText;
    /**
     * 支付类型id
     */
    public int payTypeId = DEFAULT_VALUE;
    /**
     * 支持vip商品信息
     */
    public VipGoods.DataCommoditySidBean selectedCommodity;

    public final void startPay(String from) {
        if (selectedCommodity == null) {
            CommonUtils.showToast(getResources().getString(R.string.loading));
            return;
        }

        if (payTypeAdapter == null || payTypeAdapter.getData() == null || payTypeAdapter.getData().isEmpty()) {
            CommonUtils.showToast(getResources().getString(R.string.get_wx_pay_type));
            return;
        }

        // Reads the adapter's selectedPosition rather than the payTypeId field, so that position
        // must index the loaded data.
        VipPayType.PayTypeConfigBean payTypeBean = payTypeAdapter.getData().get(payTypeAdapter.selectedPosition);
        payTypeId = payTypeBean.getId();
        PayController controller = new PayController(from);
        controller.addProduct(selectedCommodity.getId(), new BigDecimal(selectedCommodity.getPrice()).toString());
        // Id 1 selects PayType.Wx; every other id, including the default 0, selects
        // PayType.AliPay.
        controller.payType = payTypeId == 1 ? PayType.Wx : PayType.AliPay;
        controller.activity = VipLuckyDrawPayActivity.this;
        controller.callback = new IPayCallback() {
            // The pre-pay start and success hooks do nothing; of the pre-pay stage, only a failure
            // is shown, as a toast.
            @Override
            public void onPrePayStart() {

            }

            @Override
            public void onPrePaySuccess() {

            }

            @Override
            public void onPrePayFailure(int code, String msg) {

                CommonUtils.showToast(TextUtils.isEmpty(msg) ? getResources().getString(R.string.vip_pay_failure) : msg);
            }

            @Override
            public void onPaySuccess() {
                // After a successful payment, a silent login refreshes the user. Only on its
                // success is the success popup shown; on error, a toast suggests checking the VIP
                // status later.
                LoginUtils.instance.loginSilently(new OnFunctionTwoListener() {
                    @Override
                    public void onSuccess(Object t) {
                        UserInfoBean userInfo = (UserInfoBean) t;
                        // Notifies LiveEventBus observers of the pay_success key, with a null
                        // payload.
                        LiveEventBus.get("pay_success").post(null);
                        // Passed to the success popup so the popup can close this page.
                        OnNoParamsListener func = VipLuckyDrawPayActivity.this::finish;
                        PopupConfig popupConfig = new PopupConfig();
                        popupConfig.popupAnimation = PopupAnimation.ScrollAlphaFromTop;
                        // Dragging is turned off for the success popup.
                        popupConfig.enableDrag = Boolean.FALSE;
                        BasePopupView dialog = new PayVipSuccessPopupView(VipLuckyDrawPayActivity.this, "成功获得3年会员权益", func);
                        dialog.popupInfo = popupConfig;
                        dialog.show();

                        // 汇报支付
                        try {
                            // Sends the user id, the current time in milliseconds as text, and the
                            // commodity name and price. A failure is only logged, so the popup
                            // already shown is unaffected.
                            DietPlanHelper.reportPayment(LoginUtils.userId, System.currentTimeMillis() + "", selectedCommodity.getName(), selectedCommodity.getPrice() + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        CommonUtils.showToast(TextUtils.isEmpty(msg) ? "还未查询到VIP信息，可稍后再查询" : msg);
                    }
                });
            }

            @Override
            public void onPayFailure(int code, String msg) {
                CommonUtils.showToast(TextUtils.isEmpty(msg) ? getResources().getString(R.string.vip_pay_failure) : msg);
            }

            @Override
            public void onPayCancel() {
                CommonUtils.showToast(getResources().getString(R.string.vip_pay_cancel));
            }
        };
        controller.toPay();
    }

    /**
     * Derives the remaining time from a start time stored in the cache. Example: a start stored 2
     * h ago gives an elapsed time of 7,200,000 ms, so duration is 28,800,000 − 7,200,000 =
     * 21,600,000 ms, or 21600 s. With no stored value, getLong defaults to now, so elapsed is 0
     * and the else branch stores now, giving a full 8 h. An elapsed time of 8 h or more, or a
     * negative one from a clock set back, also resets the start to now.
     */
    public final void startCountDown() {
        long now = System.currentTimeMillis();
        long start = CacheManager.getNetworkCache().getLong("vip_lucky_draw_pay_time",
                now);
        long duration = 8 * 60 * 60 * 1000L;
        if (now - start < duration && now - start > 0) {
            duration = duration - (now - start);
        } else {
            CacheManager.getNetworkCache().saveLong("vip_lucky_draw_pay_time",
                    now);
        }

        final int seconds = (int) (duration / 1000);
        SubscriptionManager manager = SubscriptionManager.Holder.INSTANCE;
        ICountDown countDown = new ICountDown() {
            @Override
            public void next(Long value) {
                // intervalRange(1, seconds, 0, 1 s) emits 1..seconds, the first value at once, so
                // the display runs from seconds−1 down to 0. Example: the first tick of 21600
                // shows 21599.
                value = seconds - value;
                // Seconds are turned into milliseconds for TimeUnit, then split into whole hours,
                // the minutes left over and the seconds left over. Example: 21599 gives 5 h,
                // 359−300 = 59 min and 21599−18000−3540 = 59 s, shown padded as 05:59:59.
                long hour = TimeUnit.MILLISECONDS.toHours(value * 1000);
                long minute = TimeUnit.MILLISECONDS.toMinutes(value * 1000) - TimeUnit.HOURS.toMinutes(hour);
                long second = TimeUnit.MILLISECONDS.toSeconds(value * 1000) - TimeUnit.HOURS.toSeconds(hour) - TimeUnit.MINUTES.toSeconds(minute);
                hourTextFirst.setText(DietPlanHelper.padZero(hour));
                minuteTextFirst.setText(DietPlanHelper.padZero(minute));
                secondTextFirst.setText(DietPlanHelper.padZero(second));
                hourTextSecond.setText(DietPlanHelper.padZero(hour));
                minuteTextSecond.setText(DietPlanHelper.padZero(minute));
                secondTextSecond.setText(DietPlanHelper.padZero(second));
            }

            @Override
            public void complete() {
                // When the countdown finishes, the start time is reset to now and the method calls
                // itself, so a fresh 8-hour cycle begins and the cycle loops while subscribed.
                CacheManager.getNetworkCache().saveLong("vip_lucky_draw_pay_time",
                        System.currentTimeMillis());
                startCountDown();
            }
        };
        // The disposable belongs to a process-wide singleton, so disposing the old one keeps one
        // ticker running across repeated onResume calls.
        Disposable disposable = manager.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            manager.disposable.dispose();
        }
        long step = 1;
        Flowable<Long> interval = Flowable.intervalRange(step, seconds, 0, step, TimeUnit.SECONDS);
        // Drops ticks under backpressure and moves them to the main thread, because the views are
        // updated there. The real work runs in doOnNext and doOnComplete; the subscriber itself
        // does nothing, ignores errors and requests without limit.
        manager.disposable = new FlowableOnBackpressureDrop<>(interval).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new CountDownConsumer(countDown))
                .doOnComplete(new CompleteAction(countDown))
                .subscribe(new NoopLongConsumer(), new IgnoreErrorConsumer(), new NoopAction(),
                        FlowableInternalHelper.RequestMax.INSTANCE);
    }

    @Override
    public void onDestroy() {
        // Disposes the shared countdown so its ticks stop writing to this page's views after
        // destroy.
        SubscriptionManager manager = SubscriptionManager.Holder.INSTANCE;
        Disposable disposable = manager.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            manager.disposable.dispose();
        }

        // Both pulse animators are cancelled, and any exception from cancel is only logged.
        if (iconAnimator != null) {
            try {
                iconAnimator.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (badgeAnimator != null) {
            try {
                badgeAnimator.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts on every resume. Because the remaining time is recomputed from the stored
        // start, time spent away from the page still counts down.
        startCountDown();
    }

    @Override
    public int provideContentView() {
        return R.layout.activity_vip_lucy_draw_pay;
    }

    @Override
    public void onViewInitialized() {
        this.headerText = findViewById(R.id.tv_header);
        this.badgeText = findViewById(R.id.tv_pay_count_badge);
        this.payButtonLayout = findViewById(R.id.ll_btn_pay);
        this.descriptionText = findViewById(R.id.tv_description);
        this.iconImage = findViewById(R.id.iv_icon);
        this.payPriceText = findViewById(R.id.tv_pay_price);
        this.vipTitleText = findViewById(R.id.tv_vip_title);
        this.hourTextFirst = findViewById(R.id.tv_hour_first);
        this.minuteTextFirst = findViewById(R.id.tv_minute_first);
        this.secondTextFirst = findViewById(R.id.tv_second_first);
        this.hourTextSecond = findViewById(R.id.tv_hour_second);
        this.minuteTextSecond = findViewById(R.id.tv_minute_second);
        this.secondTextSecond = findViewById(R.id.tv_second_second);
        this.payTypeRecyclerView = findViewById(R.id.rv_pay_type);
        this.backButton = findViewById(R.id.back_button);
        this.backButton.setOnClickListener(new LuckyDrawCloseListener(this));
        payTypeAdapter = new VipCenterPayTypeAdapter();
        payTypeRecyclerView.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // Redraws the list only when the tapped position differs, then records that
                    // item's id. Any exception, such as from an index outside the data, is only
                    // logged.
                    if (payTypeAdapter.selectedPosition != position) {
                        payTypeAdapter.selectedPosition = position;
                        payTypeAdapter.notifyDataSetChanged();
                    }
                    VipPayType.PayTypeConfigBean payTypeBean = payTypeAdapter.getData().get(position);
                    payTypeId = payTypeBean.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        payButtonLayout.setOnClickListener(new LuckyDrawLoginClickListener(this));
    }

    @Override
    public void performDataRequest() {
        ApiClient apiClient = ApiClient.Holder.INSTANCE;
        // Pay types are requested by package name and handled by VipPayTypeCallback. The loading
        // state is shown before the commodity request.
        subscribe(apiClient.getVipApiService().PayTypeList(AppInfoUtils.getPackageName(this)), new VipPayTypeCallback(this));
        String userId = LoginUtils.userId;
        showLoading();
        // The commodity request sends the package name, a Gson JSON array holding 1 ("[1]"), the
        // string "1", the user id, and the first install time as decimal text; VipGoodsCallback
        // handles the result.
        subscribe(apiClient.getVipApiService().PayCommodityList(AppInfoUtils.getPackageName(this), new Gson().toJson(Arrays.asList(1)),
                "1", userId, new StringBuilder().append(AppInfoUtils.getFirstInstallTime(this)).toString()), new VipGoodsCallback(this));


        // Scales the icon 1 → 1.5 → 1 on both axes together over 1000 ms with deceleration, and a
        // listener is attached for the animation's events.
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(iconImage, "scaleX", 1f, 1.5f, 1f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(iconImage, "scaleY", 1f, 1.5f, 1f);
        this.iconAnimator = new AnimatorSet();
        this.iconAnimator.playTogether(scaleX1, scaleY1);
        this.iconAnimator.setInterpolator(new DecelerateInterpolator());
        this.iconAnimator.addListener(new LuckyDrawFirstAnimListener(this));
        this.iconAnimator.setDuration(1000).start();

        /**
         * pay_count_badge
         */
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(badgeText, "scaleX", 1f, 1.5f, 1f);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(badgeText, "scaleY", 1f, 1.5f, 1f);
        // Gives the badge the same 1 → 1.5 → 1, 1000 ms pulse, with its own listener.
        this.badgeAnimator = new AnimatorSet();
        this.badgeAnimator.playTogether(scaleX2, scaleY2);
        this.badgeAnimator.setInterpolator(new DecelerateInterpolator());
        this.badgeAnimator.addListener(new LuckyDrawSecondAnimListener(this));
        this.badgeAnimator.setDuration(1000).start();
    }
}
