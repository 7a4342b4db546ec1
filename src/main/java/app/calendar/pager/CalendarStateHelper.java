package app.calendar.pager;

import com.ralredex.dietplan.widget.calendar.Calendar;
import com.ralredex.dietplan.widget.calendar.CalendarUtil;

/**
 * Fills the derived state of a day bean the month pager builds for a page: its day of the week.
 */
public final class CalendarStateHelper {

    private CalendarStateHelper() {
    }

    public static void initCalendar(Calendar calendar) {
        if (calendar != null) {
            calendar.setWeek(CalendarUtil.getWeekFormCalendar(calendar));
        }
    }
}
