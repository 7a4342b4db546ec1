/*
 * Click listener that closes the guide it was built with, calling dismiss() on every click no
 * matter which view fired it.
 */
package app.guide.alert;

import android.view.View;

import com.ralredex.dietplan.widget.guide.AlertPlanExclusiveGuide;

public final class AlertPlanClickListener implements View.OnClickListener {
    public final AlertPlanExclusiveGuide guide;

    public AlertPlanClickListener(AlertPlanExclusiveGuide guide) {
        this.guide = guide;
    }

    public final void onClick(View view) {
        this.guide.dismiss();
    }
}
