/*
 * Chart listener for the fasting statistics view that reacts only to month changes. It writes the
 * month number with a 月 suffix into the view's month label. Load, drag-start and month-data events
 * are ignored.
 */
package app.statistic.listener;

import com.ralredex.dietplan.component.chat.OnChartLoadListener;
import com.ralredex.dietplan.module.main.statistic.StatisticFastingChartDataView;
import com.ralredex.dietplan.repository.bean.data.MonthDayLineEntry;

public class FastingChartLoadListener implements OnChartLoadListener {
    public final StatisticFastingChartDataView view;

    public FastingChartLoadListener(StatisticFastingChartDataView view) {
        this.view = view;
    }

    @Override
    public void onChartChangeMonth(int month, String line) {
        // The month is shown exactly as received, with no offset, so 3 becomes "3月".
        view.monthText.setText(month + "月");
    }

    @Override
    public void onChartLoad() {
        // do nothing
    }

    @Override
    public void onDragStart() {
        // do nothing
    }

    @Override
    public void onMonthLoad(MonthDayLineEntry monthDayLineData) {
        // do nothing
    }
}
