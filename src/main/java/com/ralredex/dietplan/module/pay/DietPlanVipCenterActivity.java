/*
 * VIP purchase screen. onViewInitialized binds the views and creates the price and pay-type
 * adapters. performDataRequest loads goods and pay types through ApiClient into subscribers, fills
 * two scrolling marquees with generated member entries, runs a silent login and pulses the title.
 * showAgreement loads pay types into the adapter and builds tappable agreement text. startPay
 * reads the selection at each adapter's selectedPosition and drives PayController; after a
 * successful payment it logs in silently, posts "pay_success" and finishes.
 */
package com.ralredex.dietplan.module.pay;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.textutil.StringHelper;
import app.asset.PlanAssetLoader;
import app.dietplan.util.DietPlanHelper;
import app.diet.vip.VipGoodsSubscriber;
import app.diet.vip.JoinWeChatSpan;
import app.diet.vip.VipPayTypeSubscriber;
import app.diet.vip.VipAgreementSpan;
import app.diet.vip.VipAnimationEndListener;
import app.diet.vip.VipCloseListener;
import app.diet.vip.VipLoginClickListener;
import app.diet.vip.VipMoneyItemClickListener;
import app.diet.vip.VipPayTypeItemClickListener;
import app.util.AppInfoUtils;
import app.util.CommonUtils;
import app.util.RandomContent;
import app.network.ApiClient;
import app.pay.PayController;

import com.melvetro.login.R;
import com.melvetro.pay.base.IPayCallback;
import com.melvetro.pay.base.PayType;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.pay.adapter.VipCenterMoneyAdapter;
import com.ralredex.dietplan.module.pay.adapter.VipCenterPayTypeAdapter;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.repository.bean.vip.VipGoods;
import com.ralredex.dietplan.repository.bean.vip.VipPayType;
import com.ralredex.dietplan.utils.listener.OnFunctionTwoListener;
import com.ralredex.dietplan.widget.ScrollHorRecyclerView;
import com.ralredex.dietplan.widget.vip.MarqueeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DietPlanVipCenterActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ImageView closeButton;

    public MarqueeView marqueeTop;

    public MarqueeView marqueeBottom;

    /**
     * Set by startPay and read again in the payment success callback to report the goods name and
     * price.
     */
    public VipGoods.DataCommoditySidBean selectedGoods;

    public LinearLayout payButton;

    public TextView agreementText;

    public VipCenterMoneyAdapter moneyAdapter;

    public VipCenterPayTypeAdapter payTypeAdapter;

    public ScrollHorRecyclerView moneyList, payTypeList;

    /**
     * Pay type id from the selected config; startPay maps 1 to WeChat Pay and any other value to
     * Alipay.
     */
    public int selectedPayType = 0;

    public TextView tvTitle;
    /**
     * Kept as a field; VipAnimationEndListener receives this activity when the set is started in
     * performDataRequest.
     */
    public AnimatorSet animatorSet;

    /**
     * 显示协议文本
     *
     * @param activity VIP中心页面
     * @param type     VIP支付类型信息
     */
    public static void showAgreement(DietPlanVipCenterActivity activity, VipPayType type) {
        try {
            VipPayType tmpVipPayType = type;
            if (tmpVipPayType == null) {
                tmpVipPayType = PlanAssetLoader.createVipPayTypes();
            }

            // The adapter exists only after onViewInitialized, so an earlier call skips filling
            // the list but still builds the text.
            if (activity.payTypeAdapter != null) {
                activity.payTypeAdapter.setPayTypes(tmpVipPayType.getPayTypeConfig());
            }

            String content = tmpVipPayType.getPayResultSucess();
            // An empty success text falls back to the built-in notice, which contains the 《…》 pair
            // and 联系客服 that the span code below searches for.
            if (android.text.TextUtils.isEmpty(tmpVipPayType.getPayResultSucess())) {
                content = "1、开通VIP会员前，请您查阅《会员服务协议》\\n" +
                        "2、VIP会员时长中，1个月=31天，多次购买有效期顺延。\\n" +
                        "3、会员权益属于虚拟产品，原则上一经购买，概不退款。\\n" +
                        "4、其他问题咨询，您可点此联系客服";
            }
            SpannableString spannableString = new SpannableString(content);

            VipAgreementSpan vipAgreementSpan = new VipAgreementSpan(activity);
            JoinWeChatSpan joinWeChatSpan = new JoinWeChatSpan(activity);

            // The span covers the first 《 through the first 》, brackets included, because index2
            // is one past 》. If either mark is missing, a negative index makes setSpan throw into
            // the catch below.
            int index1 = content.indexOf("《");
            int index2 = content.indexOf("》") + 1;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9000")), index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(vipAgreementSpan, index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int indexWeChat1 = content.indexOf("联系客服");
            // The span end is set 4 characters after the start, which is the length of 联系客服.
            int indexWeChat2 = indexWeChat1 + 4;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF9000"));
            spannableString.setSpan(joinWeChatSpan, indexWeChat1, indexWeChat2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan, indexWeChat1, indexWeChat2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is needed for the clickable spans to receive taps; the fully
            // transparent highlight removes the press background.
            activity.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            activity.agreementText.setHighlightColor(Color.parseColor("#00000000"));
            activity.agreementText.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付
     */
    public final void startPay(String sLog) {
        // With no goods loaded, the method shows a toast and returns before reading the selection.
        if (moneyAdapter == null || moneyAdapter.getData() == null || moneyAdapter.getData().isEmpty()) {
            CommonUtils.showToast(getResources().getString(2131755169));
            return;
        }

        // Reads the goods at the money adapter's selectedPosition; a null element is also rejected
        // with the same toast.
        selectedGoods = (VipGoods.DataCommoditySidBean) moneyAdapter.getData().get(moneyAdapter.selectedPosition);
        if (selectedGoods == null) {
            CommonUtils.showToast(getResources().getString(2131755169));
            return;
        }

        // The pay-type list gets the same empty check before its selection is read.
        if (payTypeAdapter == null || payTypeAdapter.getData() == null || payTypeAdapter.getData().isEmpty()) {
            CommonUtils.showToast(getResources().getString(2131755297));
            return;
        }

        selectedPayType = ((VipPayType.PayTypeConfigBean) payTypeAdapter.getData().get(payTypeAdapter.selectedPosition)).getId();
        // The sLog argument is handed to the controller as given; the product id and price are
        // then added.
        PayController payController = new PayController(sLog);
        // The price is passed as the string form of a BigDecimal built from getPrice.
        payController.addProduct(selectedGoods.getId(), new BigDecimal(selectedGoods.getPrice()).toString());
        payController.payType = selectedPayType == 1 ? PayType.Wx : PayType.AliPay;
        payController.activity = this;
        // In both failure callbacks an empty message falls back to a resource string; the pre-pay
        // start and pre-pay success callbacks do nothing.
        payController.callback = new IPayCallback() {

            @Override
            public void onPrePaySuccess() {

            }

            @Override
            public void onPrePayFailure(int i, String s) {
                CommonUtils.showToast(
                        android.text.TextUtils.isEmpty(s) ? getResources().getString(2131755294) : s);
            }

            @Override
            public void onPrePayStart() {

            }

            @Override
            public void onPaySuccess() {
                CommonUtils.showToast(getResources().getString(2131755295));
                // After payment the login is refreshed silently. Either outcome posts
                // "pay_success" and closes the screen; an error also shows its message or a
                // default notice.
                LoginUtils.instance.loginSilently(new OnFunctionTwoListener() {
                    @Override
                    public void onError(int i, String s) {
                        CommonUtils.showToast(
                                android.text.TextUtils.isEmpty(s) ? "还未查询到VIP信息，可稍后去个人中心再查询" : s
                        );

                        LiveEventBus.get("pay_success").post(null);
                        DietPlanVipCenterActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        LiveEventBus.get("pay_success").post(null);
                        final DietPlanVipCenterActivity vipCenterActivity = DietPlanVipCenterActivity.this;
                        try {
                            // Reports the payment with the current milliseconds as a string; a
                            // failure here is caught so finish still runs.
                            DietPlanHelper.reportPayment(LoginUtils.userId, "" + System.currentTimeMillis(), vipCenterActivity.selectedGoods.getName(), "" + vipCenterActivity.selectedGoods.getPrice());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        DietPlanVipCenterActivity.this.finish();
                    }
                });
            }

            @Override
            public void onPayFailure(int i, String s) {
                CommonUtils.showToast(android.text.TextUtils.isEmpty(s) ? getResources().getString(2131755294) : s);
            }

            @Override
            public void onPayCancel() {
                CommonUtils.showToast(getResources().getString(2131755293));
            }
        };
        payController.toPay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int provideContentView() {
        return 2131492940;
    }

    @Override
    public void onViewInitialized() {
        // Records entry to this screen under the event name "zf_enter".
        DietPlanHelper.trackEvent("zf_enter");

        closeButton = findViewById(R.id.iv_vip_close);
        marqueeTop = findViewById(R.id.marqueeView_top);
        marqueeBottom = findViewById(R.id.marqueeView_bottom);
        agreementText = findViewById(R.id.tv_agreement);

        tvTitle = findViewById(R.id.tv_title);
        payButton = findViewById(R.id.container_pay);
        moneyList = findViewById(R.id.recyclerview_money);
        payTypeList = findViewById(R.id.recyclerview_pay_type);

        payButton.setOnClickListener(new VipLoginClickListener(this));
        closeButton.setOnClickListener(new VipCloseListener(this));

        // startPay and showAgreement both rely on these adapters, so they are created here before
        // performDataRequest loads data into them.
        moneyAdapter = new VipCenterMoneyAdapter();
        moneyList.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new VipMoneyItemClickListener(this));

        payTypeAdapter = new VipCenterPayTypeAdapter();
        payTypeList.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(new VipPayTypeItemClickListener(this));
    }

    @Override
    public void performDataRequest() {
        String userId = LoginUtils.userId;
        showLoading();
        ApiClient apiClient = ApiClient.Holder.instance;
        // Serialises to the JSON "[1]", which is sent with the package name, "2", the user id and
        // the first install time as a string.
        List<Integer> integerList = new ArrayList<>();
        integerList.add(1);
        subscribe(apiClient.getVipApiService().PayCommodityList(AppInfoUtils.getPackageName(this),
                new Gson().toJson(integerList), "2", userId
                , StringHelper.newBuilderString("").append(AppInfoUtils.getFirstInstallTime(this)).toString())
                , new VipGoodsSubscriber(this));

        // The pay-type list is requested for this package and handled by VipPayTypeSubscriber.
        subscribe(apiClient.getVipApiService().PayTypeList(AppInfoUtils.getPackageName(this)), new VipPayTypeSubscriber(this));

        // Each marquee gets one inflated row per avatar, with its name, label and time-ago text
        // drawn from RandomContent.
        List<Integer> avatarRes = RandomContent.randomAvatarResList();
        for (int i = 0; i < avatarRes.size(); i++) {

            View view = View.inflate(this, 2131493125, null);
            ImageView imageView = view.findViewById(R.id.iv_avatar);
            TextView textName = view.findViewById(R.id.tv_name);
            TextView textVipType = view.findViewById(R.id.tv_vip_type);
            TextView tvTime = view.findViewById(R.id.tv_vip_time);

            textName.setText(RandomContent.randomUserMask());
            textVipType.setText(RandomContent.vipLabels[0]);
            tvTime.setText(RandomContent.randomTimeAgo());
            imageView.setImageResource(avatarRes.get(i));

            marqueeTop.addRow(view);
        }
        // Speed, direction and margin are set before startScrolling; the bottom marquee uses speed
        // 10 instead of 12.
        marqueeTop.setScrollSpeed(12);
        marqueeTop.setScrollDirection(2);
        marqueeTop.setViewMargin(10);
        marqueeTop.startScrolling();

        List<Integer> avatarRes2 = RandomContent.randomAvatarResList();
        for (int i = 0; i < avatarRes2.size(); i++) {

            View view = View.inflate(this, 2131493125, null);
            ImageView imageView = view.findViewById(R.id.iv_avatar);
            TextView textName = view.findViewById(R.id.tv_name);
            TextView textVipType = view.findViewById(R.id.tv_vip_type);
            TextView tvTime = view.findViewById(R.id.tv_vip_time);

            textName.setText(RandomContent.randomUserMask());
            textVipType.setText(RandomContent.vipLabels[0]);
            tvTime.setText(RandomContent.randomTimeAgo());
            imageView.setImageResource(avatarRes2.get(i));

            marqueeBottom.addRow(view);
        }
        marqueeBottom.setScrollSpeed(10);
        marqueeBottom.setScrollDirection(2);
        marqueeBottom.setViewMargin(10);
        marqueeBottom.startScrolling();

        // Passes no callback, so this login refresh reports nothing back to the screen.
        LoginUtils.instance.loginSilently(null);

        // The title scales 1 → 1.5 → 1 on both axes together over 1000 ms with a decelerating
        // curve.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(tvTitle, "scaleX", 1f, 1.5f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(tvTitle, "scaleY", 1f, 1.5f, 1f);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new VipAnimationEndListener(this));
        animatorSet.setDuration(1000);
        animatorSet.start();
    }
}
