/*
 * Installs an empty-state view on the history activity's adapter while the header view is not
 * visible. It inflates a layout, puts a hint message into its text view and sizes it to full
 * width.
 */
package app.fasting.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralredex.dietplan.module.main.data.DietPlanRecordHistoryActivity;

public class EmptyViewRunnable implements Runnable {

    public final DietPlanRecordHistoryActivity activity;

    public EmptyViewRunnable(DietPlanRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DietPlanRecordHistoryActivity activity = this.activity;
        // 0 is View.VISIBLE, so this runs only when the header is INVISIBLE or GONE.
        if (activity.getHeaderView().getVisibility() != 0) {
            View view = LayoutInflater.from(activity).inflate(2131493006, null);
            ((TextView) view.findViewById(2131296607)).setText("检测到您的第一次断食记录后，页面将以时间轴形式记录您所有记录");
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            activity.getAdapter().setEmptyView(view);
        }
    }
}
