/*
 * Turns a day picked in the app's calendar widget into a java.util.Calendar and hands it to the
 * activity.
 */
package app.dorvonor.listeners;

import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import com.ralredex.dietplan.widget.calendar.Calendar;

/**
 * 描述: 日期选择监听器
 */
public class DateSelectedListener implements OnOneParamsListener {

    public final DietPlanFoodRecordActivity activity;

    public DateSelectedListener(DietPlanFoodRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall(Object arg) {
        Calendar calendar = (Calendar) arg;
        if (calendar != null) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            // The widget's month is 1-based while java.util.Calendar months are 0-based, so March
            // arrives as 3 and is set as 2. Hours and minutes keep the current time of day.
            c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
            activity.setCalendarDate(c);
        }
    }
}
