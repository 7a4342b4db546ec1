/*
 * Reacts to a day being picked in the statistics date view. It records the date on the activity,
 * then starts one task to load that day's records and another to load the day totals.
 */
package app.habit.activity.listener;

import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitStatisticActivity;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitStatisticDateView;

public final class HabitStatisticDateSelectListener implements HabitStatisticDateView.OnDateSelectListener {

    public final HabitStatisticActivity activity;

    public HabitStatisticDateSelectListener(HabitStatisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDaySelect(String date) {
        HabitStatisticActivity activity = this.activity;

        activity.selectedDate = date;
        CommonUtils.executeTask(new LoadEveryDayTask(activity, "", activity.selectedDate));
        // The date is stored before either task starts; LoadDayTotalsTask gets no date argument,
        // only the activity.
        CommonUtils.executeTask(new LoadDayTotalsTask(activity, ""));
    }
}
