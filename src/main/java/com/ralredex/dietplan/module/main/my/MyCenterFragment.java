/*
 * Builds the profile page: the title bar, the login entry and avatar, the initial and goal weight
 * rows, the weight unit, the weekly goal, and the VIP, group-join and other entries. initWeight
 * and goalWeight are public fields that the weight callbacks in this package read and write.
 * refreshWeightInfo reloads both from the network cache each time the page is built or shown, so
 * the cache holds the real values. Login state lives in LoginUtils and is reapplied here through
 * refreshUserInfo and the event-bus subscriptions made in initView.
 */
package com.ralredex.dietplan.module.main.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.common.util.AppUtils;
import app.popup.core.config.PopupConfig;
import image.glide.GlideImageEngine;
import c.l.a.c.b.mycenter.OpenIntroductionListener;
import c.l.a.c.b.mycenter.OpenSettingsListener;
import c.l.a.c.b.mycenter.WeightGoalTextUpdater;
import c.l.a.c.b.mycenter.MyCenterViewObserver;
import c.l.a.c.b.mycenter.MyCenterRefreshObserver;
import c.l.a.c.b.mycenter.LoggedOutViewObserver;
import app.dietplan.util.DietPlanHelper;
import app.store.cache.CacheManager;
import app.util.BodyUtils;
import app.util.CommonUtils;

import com.melvetro.login.BeeLoginAssistant;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.login.base.repository.LoginType;
import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;
import com.ralredex.dietplan.module.settings.DietPlanExclusiveActivity;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.repository.bean.user.UserInfoBean;
import com.ralredex.dietplan.widget.dialog.CenterConfirmDialog;
import com.ralredex.dietplan.widget.popup.FastingDrinkWidgetPopupView;
import com.ralredex.dietplan.widget.popup.JoinWeChatPopupView;
import com.ralredex.dietplan.widget.popup.WeightUnitPopupView;
import com.ralredex.dietplan.widget.popup.WeightWeekGoalPopupView;

public class MyCenterFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * 是否点击过了加群
     */
    public boolean joinWeChatDone = true;

    /**
     * 初始体重
     */
    public float initWeight;

    /**
     * ⽬标体重
     */
    public float goalWeight;
    /**
     * Fasting-drink entry row; it is assigned in initView from R.id.layout_goal and opens the
     * fasting drink widget popup when tapped.
     */
    public RelativeLayout fastingLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_center;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser, boolean initiated) {
        // Each time the page becomes visible, the weights are reloaded from the cache. If a user
        // id is known, a background login also runs, and its SilentLoginCallback refreshes the
        // stored user info and the header.
        if (isVisibleToUser) {
            View rootView = getView();
            // getView() is null before the view is created or after it is destroyed, and nothing
            // is refreshed then.
            if (rootView == null) {
                return;
            }
            refreshWeightInfo(rootView);
            if (!TextUtils.isEmpty(LoginUtils.userId)) {
                BeeLoginAssistant.loginInBackground(LoginUtils.userId, new SilentLoginCallback(this));
            }
        }
    }

    @Override
    public void initView(View rootView) {
        fastingLayout = rootView.findViewById(R.id.layout_goal);
        ImageView titleBack = rootView.findViewById(R.id.ivTitleBack);
        titleBack.setVisibility(View.GONE);

        ImageView titleRight = rootView.findViewById(R.id.ivTitleRight);
        titleRight.setImageResource(R.mipmap.my_center_settings);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setOnClickListener(new OpenSettingsListener(this));

        TextView title = rootView.findViewById(R.id.tvTitle);
        title.setText("个人中心");

        LinearLayout layoutJoinWechat = rootView.findViewById(R.id.layout_join_wechat);
        // Tapping always opens the group popup. The cache flag is written and the red dot hidden
        // only when joinWeChatDone is false, which initView sets when is_click_join_wx was not yet
        // stored.
        CommonUtils.setClickListener(layoutJoinWechat, v -> {
            DietPlanHelper.trackEvent("gr_weixin");

            FragmentActivity activity = (FragmentActivity) getContext();
            PopupConfig popupConfig = new PopupConfig();
            popupConfig.enabled = true;
            BasePopupView popupView = new JoinWeChatPopupView(activity);
            popupView.popupInfo = popupConfig;
            popupView.show();
            if (joinWeChatDone) {
                return;
            }
            CacheManager.getNetworkCache().saveBoolean("is_click_join_wx", true);

            //隐藏红点
            rootView.findViewById(R.id.view_dot).setVisibility(View.GONE);
        });

        //初始体重
        RelativeLayout layoutInitWeight = rootView.findViewById(R.id.layout_init_weight);
        CommonUtils.setClickListener(layoutInitWeight, new InitWeightClickListener(this, rootView));

        RelativeLayout layoutWeightUnit = rootView.findViewById(R.id.layout_weight_unit);
        CommonUtils.setClickListener(layoutWeightUnit, v -> {
            DietPlanHelper.trackEvent("gr_danwei");
            Context context = getContext();
            PopupConfig popupConfig = new PopupConfig();
            popupConfig.active = Boolean.TRUE;
            popupConfig.enabled = true;
            BasePopupView popupView = new WeightUnitPopupView(context);
            popupView.popupInfo = popupConfig;
            popupView.show();
        });

        //目标体重
        RelativeLayout layoutGoalWeight = rootView.findViewById(R.id.layout_goal_weight);
        CommonUtils.setClickListener(layoutGoalWeight, new GoalWeightClickListener(this, rootView));

        TextView loginTv = rootView.findViewById(R.id.tv_user_position);
        // Tapping the name label or the avatar starts a login only while logged out; LoginCallback
        // then stores the result and posts update_user_info.
        CommonUtils.setClickListener(loginTv, v -> {
            if (!LoginUtils.isLoggedIn) {
                BeeLoginAssistant.toLoginPage(
                        LoginType.WX,
                        new LoginCallback(this)
                        );
            }
        });

        CommonUtils.setClickListener(fastingLayout, v -> FastingDrinkWidgetPopupView.create(getActivity(), null)
        .show());

        //头像登录
        ImageView ivMine = rootView.findViewById(R.id.iv_mine);
        CommonUtils.setClickListener(ivMine, v -> {
            if (!LoginUtils.isLoggedIn) {
                BeeLoginAssistant.toLoginPage(
                        LoginType.WX,
                        new LoginCallback(this)
                );
            }
        });

        //开通vip
        ImageView ivMyVip = rootView.findViewById(R.id.iv_my_vip);
        CommonUtils.setClickListener(ivMyVip, v -> {
            DietPlanHelper.trackEvent("zf_yd_my");
            Intent intent = app.diet.vip.LuckyDrawEntry.vipIntent(getContext());
            startActivity(intent);
        });

        //每周目标
        RelativeLayout layoutWeekGoal = rootView.findViewById(R.id.layout_week_goal);
        CommonUtils.setClickListener(layoutWeekGoal, v -> {
            DietPlanHelper.trackEvent("gr_mbweek");

            // Until is_guide_complete is cached as true, the weekly-goal popup is replaced by a
            // confirm dialog asking the user to build a plan first, and the confirmation is handed
            // to OpenIntroductionListener.
            if (!CacheManager.getNetworkCache().getBoolean("is_guide_complete", false)) {
                CenterConfirmDialog.ConfirmParams.ConfirmParamsBuilder builder =
                        new CenterConfirmDialog.ConfirmParams.ConfirmParamsBuilder();
                builder.title = "定制计划？";
                builder.content = "目前还没有定制计划，需要先定制计划";
                builder.confirmTextColor = "#EC5658";
                builder.confirmText = "立即定制";
                CenterConfirmDialog.ConfirmParams confirmParams = new CenterConfirmDialog.ConfirmParams(builder);
                CenterConfirmDialog d = new CenterConfirmDialog(getContext(), confirmParams
                        ,
                        null,
                        new OpenIntroductionListener(this)
                );
                d.show();
            } else {
                // The weekly-goal popup is opened with false here, while the weight callbacks open
                // it with true after saving a new weight.
                WeightWeekGoalPopupView.Companion.create(getContext(), false,
                        new WeightGoalTextUpdater(MyCenterFragment.this, v)).show();
            }
        });

        //独宠
        RelativeLayout layoutExclusive = rootView.findViewById(R.id.layout_exclusive);
        CommonUtils.setClickListener(layoutExclusive, v -> {
            DietPlanHelper.trackEvent("gr_owner");
            Intent intent = new Intent(getContext(), DietPlanExclusiveActivity.class);
            startActivity(intent);
        });

        // joinWeChatDone starts true and drops to false only when the join flag is absent, which
        // also shows the red dot; the group click handler above depends on this value.
        if (!CacheManager.getNetworkCache().getBoolean("is_click_join_wx", false)) {
            joinWeChatDone = false;
            //显示红点
            rootView.findViewById(R.id.view_dot).setVisibility(View.VISIBLE);
        }
        // Loads initWeight and goalWeight before any weight row can be tapped, so the edit popups
        // open with the cached values.
        refreshWeightInfo(rootView);

        // LiveEventBus binds these subscriptions to this fragment's lifecycle, so they end when
        // the fragment is destroyed; each observer is given the fragment and rootView.
        LiveEventBus.get("weight_unit_change")
                .observe(this, new MyCenterViewObserver(this, rootView));

        LiveEventBus.get("update_user_info")
                .observe(this, new MyCenterRefreshObserver(this, rootView));

        LiveEventBus.get("login_out")
                .observe(this, new LoggedOutViewObserver(this, rootView));

        // Applies the current login state to the header once at setup; later changes arrive
        // through the observers and SilentLoginCallback.
        refreshUserInfo(rootView);
    }

    /**
     * Resets the header to the current login state: it first clears any drawable beside the name
     * text. When logged in, it loads the avatar with a circular crop and the default placeholder,
     * and shows the user name.
     */
    public final void refreshUserInfo(View rootView) {
        TextView loginTv = rootView.findViewById(R.id.tv_user_position);
        if (loginTv != null) {
            loginTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        if (LoginUtils.isLoggedIn) {
            UserInfoBean userInfo = LoginUtils.userInfo;
            // With no userInfo, the image URL is null and the label falls back to the unknown-user
            // text.
            String imgUrl = userInfo == null ? null : userInfo.getAvatar();
            GlideImageEngine imageEngine =
                    (GlideImageEngine) AppUtils.createImageEngine((ImageView) rootView.findViewById(R.id.iv_mine));
            imageEngine.loadUrl(imgUrl);
            imageEngine.placeHolder(R.mipmap.default_avatar)
                    .circleCrop()
                    .display();
            loginTv.setText(LoginUtils.userInfo == null ? ("未知用户" ) : (LoginUtils.userInfo.getName()));
        }
    }

    /**
     * Reads both weights from the network cache, where they are kept in kilograms, and writes them
     * in the chosen unit. A weight of 0, the default when nothing is cached, leaves its label
     * untouched.
     */
    public final void refreshWeightInfo(View rootView) {
        initWeight = CacheManager.getNetworkCache().getFloat("init_weight", 0.0f);
        goalWeight = CacheManager.getNetworkCache().getFloat("goal_weight", 0.0f);

        // In 斤 mode the kilogram value is doubled, since one 斤 is half a kilogram, so 60 kg shows
        // as 120.0斤. Float concatenation always prints at least one decimal place.
        if (CommonUtils.isJinUnit()) {
            TextView tvWeightUnit = rootView.findViewById(R.id.tvWeightUnit);
            tvWeightUnit.setText("斤");
            if (initWeight > 0) {
                TextView tvInitWeight = rootView.findViewById(R.id.tv_init_weight);
                tvInitWeight.setText(initWeight * 2 + "斤");
            }
            if (goalWeight > 0) {
                TextView tvGoalWeight = rootView.findViewById(R.id.tv_goal_weight);
                tvGoalWeight.setText(goalWeight * 2 + "斤");
            }
        } else {
            TextView tvWeightUnit = rootView.findViewById(R.id.tvWeightUnit);
            tvWeightUnit.setText("kg");
            if (initWeight > 0) {
                TextView tvInitWeight = rootView.findViewById(R.id.tv_init_weight);
                tvInitWeight.setText(initWeight + "kg");
            }
            if (goalWeight > 0) {
                TextView tvGoalWeight = rootView.findViewById(R.id.tv_goal_weight);
                tvGoalWeight.setText(goalWeight + "kg");
            }
        }
        // Failures while reading or formatting the weekly loss are printed and ignored, so the
        // weight rows above stay drawn.
        try {
            // loss_weight uses -1 as its not-set marker. Any other cached value, including 0, is
            // formatted by BodyUtils and shown with a leading minus sign and a /周 suffix.
            float weight = CacheManager.getNetworkCache().getFloat("loss_weight", -1f);
            if (weight != -1) {
                TextView tvMyWeekGoal = rootView.findViewById(R.id.tv_info);
                tvMyWeekGoal.setText("-"+BodyUtils.formatWeightWithUnit(weight) + "/周");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
