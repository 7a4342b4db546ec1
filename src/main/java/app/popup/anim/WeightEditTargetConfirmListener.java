/*
 * Confirm click listener that passes the target weight popup to the static saveGoalWeight for any
 * clicked view; whether the popup closes is left to that method.
 */
package app.popup.anim;

import android.view.View;

import com.ralredex.dietplan.widget.popup.WeightEditTargetPopupView;

public class WeightEditTargetConfirmListener implements View.OnClickListener {
    public final WeightEditTargetPopupView popup;

    public WeightEditTargetConfirmListener(WeightEditTargetPopupView weightEditTargetPopupView) {
        this.popup = weightEditTargetPopupView;
    }

    public final void onClick(View view) {
        WeightEditTargetPopupView.saveGoalWeight(this.popup);
    }
}
