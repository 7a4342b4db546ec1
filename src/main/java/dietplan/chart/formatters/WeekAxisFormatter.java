/*
 * Labels week-indexed x-axis values with the start and end date of that week, counted from the
 * first day of the week holding the start date. The constructor copies the start time into its own
 * calendar, and two scratch calendars are reused for every label.
 */
package dietplan.chart.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.Calendar;

/**
 * 以周为单位的X轴格式化.
 */
public final class WeekAxisFormatter extends LargeValueFormatter {

    /**
     * 周日期.
     */
    private final Calendar weekCursor;

    /**
     * 周开始时间.
     */
    private final Calendar weekStart;

    /**
     * 周结束时间.
     */
    private final Calendar weekEnd;

    /**
     * 构造函数.
     * 获取周开始日期.
     * @param startCalender 开始日期
     */
    public WeekAxisFormatter(Calendar startCalender) {
        this.weekCursor = Calendar.getInstance();
        this.weekStart = Calendar.getInstance();
        this.weekEnd = Calendar.getInstance();
        // Copies the time rather than keeping the caller's Calendar, so later changes to the
        // caller's calendar do not shift labels.
        weekStart.setTimeInMillis(startCalender.getTimeInMillis());
        // Snaps to the first day (locale rule) of the start's week.
        weekStart.set(Calendar.DAY_OF_WEEK, weekStart.getFirstDayOfWeek());
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Both cursors restart from the snapped week start on each call, so results don't depend
        // on earlier calls.
        weekCursor.setTimeInMillis(weekStart.getTimeInMillis());
        weekEnd.setTimeInMillis(weekStart.getTimeInMillis());
        // The int cast binds before the multiply: value 2.6 gives 2 × 7 = 14 days.
        weekCursor.add(Calendar.DAY_OF_MONTH, (int) value * 7);
        // The end day is 6 days after the start day, so index 2 spans days 14 to 20.
        weekEnd.add(Calendar.DAY_OF_MONTH, 7 * (int) value + 6);
        String startMonth = String.format("%02d", weekCursor.get(Calendar.MONTH) + 1);
        String startDay = String.format("%02d", weekCursor.get(Calendar.DAY_OF_MONTH));
        String endMonth = String.format("%02d", weekEnd.get(Calendar.MONTH) + 1);
        String endDay = String.format("%02d", weekEnd.get(Calendar.DAY_OF_MONTH));
        // Produces MM/dd-MM/dd, and months roll over inside one label when the week crosses a
        // month end.
        return startMonth + "/" + startDay + "-" + endMonth + "/" + endDay;
    }
}
