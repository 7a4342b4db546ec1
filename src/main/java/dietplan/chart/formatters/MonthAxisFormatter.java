/*
 * Turns an x-axis value into a year/month label by treating the value as a whole-month offset from
 * the start calendar, reusing one scratch Calendar for every label.
 */
package dietplan.chart.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.Calendar;

/**
 * 以月为单位的X轴格式化.
 */
public final class MonthAxisFormatter extends LargeValueFormatter {

    /**
     * 日期对象.
     */
    private final Calendar calendar;

    /**
     * 开始时间筛选.
     */
    private final Calendar startCalendar;

    /**
     * 构造函数.
     * @param startCalender 开始计算月份
     */
    public MonthAxisFormatter(Calendar startCalender) {
        this.startCalendar = startCalender;
        this.calendar = Calendar.getInstance();
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Reset from the start on each call so earlier offsets don't carry over into this label.
        calendar.setTimeInMillis(startCalendar.getTimeInMillis());
        int offset = (int) value;
        // Year rollover follows from Calendar: a November start with value 2 gives January of the
        // next year, labelled with that year and 01月.
        calendar.add(Calendar.MONTH, offset);
        int year = calendar.get(Calendar.YEAR);
        // MONTH is zero-based, hence the +1 before padding to two digits.
        String month = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
        return year + "年/" + month + "月";
    }
}
