/*
 * Runnable that calls prepare() on the held alert view when run, the same body GuideFinishTask
 * runs.
 */
package app.guide.alert;

import com.ralredex.dietplan.widget.guide.BaseAlertView;

public class GuideStartTask implements Runnable {
    public final BaseAlertView view;

    public GuideStartTask(BaseAlertView baseAlertView) {
        this.view = baseAlertView;
    }

    public void run() {
        BaseAlertView baseAlertView = this.view;
        baseAlertView.prepare();
    }
}
