/*
 * Click listener that closes the target weight edit popup. The field is read through a
 * BasePopupView variable, but dismiss() still dispatches to any override the popup class defines.
 */
package app.popup.anim;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.widget.popup.WeightEditTargetPopupView;

public class WeightEditTargetDismissListener implements View.OnClickListener {
    public final WeightEditTargetPopupView popup;

    public WeightEditTargetDismissListener(WeightEditTargetPopupView weightEditTargetPopupView) {
        this.popup = weightEditTargetPopupView;
    }

    /**
     * Closes via dismiss() without saving; saveGoalWeight runs from the confirm listener.
     */
    public final void onClick(View view) {
        BasePopupView basePopupView = this.popup;
        basePopupView.dismiss();
    }
}
