/*
 * Shared completion callback for the remind popup that calls DietPlanHelper.requestPinWidget()
 * when the popup completes.
 */
package app.popup.anim;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.widget.popup.FastingDrinkWidgetPopupView;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

public final class FastingRemindCompleteListener implements RemindPopupView.OnCompleteCallback {
    /**
     * The class holds no state, so one shared instance can serve every popup.
     */
    public static final FastingRemindCompleteListener INSTANCE = new FastingRemindCompleteListener();

    public final void onComplete() {
        int i = FastingDrinkWidgetPopupView.defaultTag;
        DietPlanHelper.requestPinWidget();
    }
}
