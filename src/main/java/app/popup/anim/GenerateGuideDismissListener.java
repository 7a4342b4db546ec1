/*
 * Click listener that closes the plan guide popup it holds; the clicked view is ignored, so it can
 * be attached to any close control in that popup.
 */
package app.popup.anim;

import android.view.View;

import com.ralredex.dietplan.widget.popup.GenerateExclusivePlanGuidePopupView;

public final class GenerateGuideDismissListener implements View.OnClickListener {
    public final GenerateExclusivePlanGuidePopupView popup;

    public GenerateGuideDismissListener(GenerateExclusivePlanGuidePopupView generateExclusivePlanGuidePopupView) {
        this.popup = generateExclusivePlanGuidePopupView;
    }

    /**
     * Forwards to the popup's dismiss(), whichever view was clicked.
     */
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
