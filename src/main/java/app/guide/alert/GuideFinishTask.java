package app.guide.alert;

import com.ralredex.dietplan.widget.guide.BaseAlertView;

/**
 * Runnable that calls prepare() on the held alert view; GuideLocateTask posts it once the target's
 * screen position is stored.
 */
public class GuideFinishTask implements Runnable {
    public final BaseAlertView view;

    public GuideFinishTask(BaseAlertView baseAlertView) {
        this.view = baseAlertView;
    }

    public void run() {
        BaseAlertView baseAlertView = this.view;
        baseAlertView.prepare();
    }
}
