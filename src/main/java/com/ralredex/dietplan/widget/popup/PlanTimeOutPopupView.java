/*
 * Shows a centered overtime notice for the running diet plan, choosing the fasting or the meal
 * timer by mode. onCreate reads the shared start times in PlanTimerHelper and the current plan in
 * AppState. It then writes how far past plan the timer is and when the plan was due to end, and
 * wires the close and confirm views. Companion.create$default builds the view and attaches popup
 * settings that keep it open on outside taps and destroy it on dismiss.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.common.util.AppUtils;
import app.state.AppState;
import app.ui.timer.plan.PlanTimerHelper;
import app.dietplan.util.DietPlanHelper;
import app.util.BodyUtils;
import app.util.CommonUtils;
import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;

/**
 * 计划超时提示弹框
 */
public final class PlanTimeOutPopupView extends CenterPopupView {

    public static final Companion Companion = new Companion();
    public final int mode;
    public final String message;
    public final Companion.OnCallback callback;

    /**
     * mode 0 shows fasting overtime and any other value shows meal overtime. callback may be null,
     * and confirm then only calls dismiss().
     */
    public PlanTimeOutPopupView(Context context, int mode, String message, Companion.OnCallback callback) {
        super(context);
        this.mode = mode;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public int getMaxWidth() {
        // Caps the width at 85 percent of the screen width; for example, a 1080 px screen gives
        // 918.
        return (int) (BodyUtils.getScreenWidth() * 0.85F);
    }

    @Override
    public int getImplLayoutId() {
        return 2131493041;
    }

    @Override
    public void onCreate() {
        // A non-empty message replaces the confirm button label, not the title. The meal branch
        // overwrites that label below, so the message shows only when mode is 0.
        if (message != null && message.length() != 0) {
            ((TextView) findViewById(R.id.confirm)).setText(message);
        }

        long currentMillis = System.currentTimeMillis();
        // Overtime is the time elapsed since the shared fasting start minus the plan's fasting
        // length. For example, 64,800,000 ms elapsed minus 57,600,000 ms planned gives 7,200,000
        // ms. With no plan the planned part is 0, so all elapsed time counts as overtime.
        if (mode == 0) {
            // 断食
            long timeOutMillis = (currentMillis - PlanTimerHelper.fastingStartMillis)
                    - ((AppState.usingPlan) == null ? 0 : AppState.usingPlan.getFastingMillis());
            ((TextView) findViewById(R.id.title)).setText("计划目前已超出"
                    + AppUtils.formatDuration(timeOutMillis));

            // The planned end is the fasting start plus the plan's fasting duration passed through
            // hoursToMillis. Without a plan the duration falls back to 0, so the end equals the
            // start.
            long millis = PlanTimerHelper.fastingStartMillis
                    + DietPlanHelper.hoursToMillis(
                    (AppState.usingPlan) == null ? 0F : AppState.usingPlan.getFastingDuration());
            ((TextView) findViewById(R.id.content)).setText(new StringBuilder("原计划预计于")
                    .append(DietPlanHelper.formatRelativeDayTimeCompact(millis))
                    .append("结束")
                    .toString());
        } else {
            // 用餐
            long timeOutMillis = (currentMillis - PlanTimerHelper.eatStartMillis)
                    - ((AppState.usingPlan) == null ? 0 : AppState.usingPlan.getMealMillis());
            ((TextView) findViewById(R.id.title)).setText("用餐时间已超出"
                    + AppUtils.formatDuration(timeOutMillis));

            // Uses the same calculation as the fasting branch with the meal start time and meal
            // duration. This branch also fixes the confirm label, overriding any message.
            long millis = PlanTimerHelper.eatStartMillis
                    + DietPlanHelper.hoursToMillis(
                    (AppState.usingPlan) == null ? 0F : AppState.usingPlan.getMealDuration());
            ((TextView) findViewById(R.id.content)).setText(new StringBuilder("原计划预计于")
                    .append(DietPlanHelper.formatRelativeDayTimeCompact(millis))
                    .append("结束")
                    .toString());
            ((TextView) findViewById(R.id.confirm)).setText("开始断食计划");
        }

        CommonUtils.setOnClickListener(findViewById(R.id.iv_close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        CommonUtils.setOnClickListener(findViewById(R.id.close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The callback runs before dismiss(). Both close views call dismiss() without it.
        CommonUtils.setOnClickListener(findViewById(R.id.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSuccess();
                }
                dismiss();
            }
        });
    }

    /**
     * Holds the factory. The static Companion instance is only passed back as the first argument,
     * and the factory does not read it.
     */
    public static final class Companion {
        public static PlanTimeOutPopupView create$default(
                Companion companion, Context context,
                int mode,
                String message,
                OnCallback callback, int i) {
            // Bit 8 of i drops the callback, so confirm only dismisses; the factory ignores other
            // bits. For example, i = 8 gives a null callback even when one was passed.
            if ((i & 8) != 0) {
                callback = null;
            }
            // The popup cannot be closed by tapping outside, so one of its buttons must be used.
            // It is destroyed when dismissed.
            PopupInfo xpopupConfig = new PopupInfo();
            xpopupConfig.isDismissOnTouchOutside = false;
            xpopupConfig.isDestroyOnDismiss = true;
            // message is passed as null here, so in fasting mode the confirm label keeps its
            // layout text.
            PlanTimeOutPopupView view = new PlanTimeOutPopupView(
                    context, mode, null, callback);
            view.popupInfo = xpopupConfig;
            return view;
        }

        public interface OnCallback {
            void onSuccess();
        }
    }
}
