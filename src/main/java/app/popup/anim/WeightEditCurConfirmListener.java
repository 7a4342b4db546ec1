/*
 * Confirm click listener that passes the current weight popup to the static saveWeight;
 * WeightEditCurDismissListener closes the same popup without saving.
 */
package app.popup.anim;

import android.view.View;

import com.ralredex.dietplan.widget.popup.WeightEditCurPopupView;

public class WeightEditCurConfirmListener implements View.OnClickListener {
    public final WeightEditCurPopupView popup;

    public WeightEditCurConfirmListener(WeightEditCurPopupView weightEditCurPopupView) {
        this.popup = weightEditCurPopupView;
    }

    public final void onClick(View view) {
        WeightEditCurPopupView.saveWeight(this.popup);
    }
}
