/*
 * Opens the current-weight editor popup, starting from the screen's current weight, and hands the
 * result to GoalWeightEditCallback. Nothing is saved here; the callback only changes what the
 * screen shows and currentWeight.
 */
package app.fasting.click;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;
import com.ralredex.dietplan.widget.popup.WeightEditCurPopupView;
import com.lxj.xpopup.core.PopupInfo;

public final class GoalWeightEditClickListener implements View.OnClickListener {
    public final DietPlanFastingDetailActivity activity;

    public GoalWeightEditClickListener(DietPlanFastingDetailActivity dietPlanFastingDetailActivity) {
        this.activity = dietPlanFastingDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity = this.activity;
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity2 = dietPlanFastingDetailActivity;
        float f2 = dietPlanFastingDetailActivity2.currentWeight;
        // Without a current weight the editor starts at 60
        if (f2 <= 0.0f) {
            f2 = 60.0f;
        }
        GoalWeightEditCallback callback = new GoalWeightEditCallback(dietPlanFastingDetailActivity);
        PopupInfo popupInfo = new PopupInfo();
        // A tap outside dismisses the popup and the view is destroyed on dismiss, so each click
        // builds a fresh popup and callback.
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isDestroyOnDismiss = true;
        BasePopupView popupView = new WeightEditCurPopupView(dietPlanFastingDetailActivity, f2, callback);
        // popupInfo is attached to the view before show() is called.
        popupView.popupInfo = popupInfo;
        popupView.show();
    }
}
