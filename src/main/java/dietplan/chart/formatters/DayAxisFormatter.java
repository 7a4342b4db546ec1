/*
 * Turns an x-axis value into a MM/dd label by treating the value as a whole-day offset from the
 * start calendar, reusing one scratch Calendar for every label.
 */
package dietplan.chart.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.Calendar;

/**
 * 以日为单位的X轴格式化.
 */
public class DayAxisFormatter extends LargeValueFormatter {

    /**
     * 日期对象.
     */
    private final Calendar calendar;

    /**
     * 开始时间筛选.
     */
    private final Calendar startCalendar;

    public DayAxisFormatter(Calendar startCalender) {
        this.startCalendar = startCalender;
        this.calendar = Calendar.getInstance();
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Reset from the start on each call so offsets never pile up; the start is held by
        // reference, so later changes to it move every label.
        calendar.setTimeInMillis(startCalendar.getTimeInMillis());
        // The cast truncates, so 3.9 counts as 3 days.
        int offset = (int) value;
        // Month ends roll over: the 30th of a 31-day month plus 3 gives the 2nd of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        String month = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
        String day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH));
        return month + "/" + day;
    }

}
