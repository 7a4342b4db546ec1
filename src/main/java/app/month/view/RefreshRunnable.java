package app.month.view;

import com.ralredex.dietplan.module.main.month.MonthItemView;

/**
 * Wraps MonthItemView.playHintAnimation in a Runnable so the call can be posted and run later.
 */
public class RefreshRunnable implements Runnable{

        public final MonthItemView view;

        public RefreshRunnable(MonthItemView view) {
            this.view = view;
        }


    @Override
    public void run() {
        view.playHintAnimation();
    }
}
