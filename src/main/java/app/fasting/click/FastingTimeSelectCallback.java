/*
 * Checks an end time picked in the fasting time popup and, when it is accepted, applies it to the
 * detail screen. Times in the future or not after the activity's startTime are rejected. An
 * accepted time is stored for the confirm and save buttons to post, the fasting duration text is
 * updated and the end time label is redrawn.
 */
package app.fasting.click;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;
import com.ralredex.dietplan.widget.popup.FastingTimeAlertPopupView;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

public class FastingTimeSelectCallback implements FastingTimeAlertPopupView.OnCallback {
    public final DietPlanFastingDetailActivity activity;

    public FastingTimeSelectCallback(DietPlanFastingDetailActivity dietPlanFastingDetailActivity) {
        this.activity = dietPlanFastingDetailActivity;
    }

    @Override
    public boolean onSuccess(long j) {
        // Returning false rejects the pick with a toast, and nothing on the activity changes.
        if (j > System.currentTimeMillis()) {
            CommonUtils.showToast("不能超过当前时间！");
            return false;
        } else {
            long j2 = this.activity.startTime;
            // Equal times are rejected too, so the duration set below is always positive. For
            // example, a startTime of 1000 and a pick of 5000 give a duration of 4000 ms.
            if (j2 >= j) {
                CommonUtils.showToast("不能小于禁食开始时间");
                return false;
            }
            this.activity.lastUpdateTime = j;
            this.activity.fastingDuration = j - j2;
            this.activity.refreshFastingText();
            // 2131296731: fasting end time text
            TextViewCompat.setAutoSizeTextTypeWithDefaults((TextView) this.activity.findViewById(2131296731), 0);
            ((AppCompatTextView) this.activity.findViewById(2131296731)).setText(DietPlanHelper.formatRelativeDayTime(j).replace("今天 ", ""));
            ((AppCompatTextView) this.activity.findViewById(2131296731)).setTextSize(20.0f);
            ((AppCompatTextView) this.activity.findViewById(2131296731)).setAlpha(0.0f);
            ((AppCompatTextView) this.activity.findViewById(2131296731)).post(new Runnable() {
                @Override
                public void run() {
                    // Above, autosize was turned off and the text was set to size 20 with alpha 0.
                    // Once this posted run executes, the label is shown again and may shrink from
                    // 20sp to 12sp in 1sp steps, unit 2 being TypedValue.COMPLEX_UNIT_SP.
                    FastingTimeSelectCallback.this.activity.findViewById(2131296731).setAlpha(1.0f);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration((TextView) FastingTimeSelectCallback.this.activity.findViewById(2131296731), 12, 20, 1, 2);
                }
            });
            return true;
        }
    }
}
