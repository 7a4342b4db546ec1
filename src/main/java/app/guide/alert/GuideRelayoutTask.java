/*
 * Runnable that resets the alert frame so it shows only its current guide: every child is removed
 * first, then the current guide is added back.
 */
package app.guide.alert;

import com.ralredex.dietplan.widget.guide.AlertFrameLayout;
import com.ralredex.dietplan.widget.guide.BaseAlertView;

public class GuideRelayoutTask implements Runnable {
    public final AlertFrameLayout layout;

    public GuideRelayoutTask(AlertFrameLayout alertFrameLayout) {
        this.layout = alertFrameLayout;
    }

    public void run() {
        AlertFrameLayout alertFrameLayout = this.layout;
        alertFrameLayout.removeAllViews();
        BaseAlertView currentGuide = alertFrameLayout.getCurrentGuide();
        // A null current guide leaves the frame with no children at all.
        if (currentGuide != null) {
            alertFrameLayout.addView(currentGuide);
        }
    }
}
