/*
 * Runnable that records where the alert view's target sits on screen, then queues GuideFinishTask
 * so that prepare() runs after that location is known.
 */
package app.guide.alert;

import android.view.View;

import com.ralredex.dietplan.widget.guide.BaseAlertView;

public class GuideLocateTask implements Runnable {
    public final BaseAlertView view;

    public GuideLocateTask(BaseAlertView baseAlertView) {
        this.view = baseAlertView;
    }

    public void run() {
        BaseAlertView baseAlertView = this.view;
        // getLocationOnScreen writes x and y into the array from getTOutLocation in place, so
        // prepare() can read it afterwards.
        baseAlertView.getTargetView().getLocationOnScreen(baseAlertView.getTOutLocation());
        View mView = baseAlertView.getMView();
        // With no view to post on, prepare() is never queued.
        if (mView != null) {
            mView.post(new GuideFinishTask(baseAlertView));
        }
    }
}
