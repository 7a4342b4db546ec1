/*
 * Shows the food and exercise calorie totals for the statistic screen's selected day. doInIOThread
 * reads that day's record from the database. doInUIThread sums the calorie strings and writes the
 * two totals into the activity's text views.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitStatisticActivity;
import com.ralredex.dietplan.repository.bean.record.DorvoNorBean;
import com.ralredex.dietplan.repository.bean.record.SportBean;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.LocalDorvoNorDietPlanTable;

import app.rx.task.RxTask;
import app.textutil.StringHelper;

import java.util.Iterator;

public class LoadDayTotalsTask extends RxTask{
    public final HabitStatisticActivity activity;

    public LoadDayTotalsTask(HabitStatisticActivity activity, Object lifecycleOwner) {
        super(lifecycleOwner);
        this.activity = activity;
    }

    @Override
    public Object doInIOThread(Object data) {
        // selectedDate is read when the IO work runs, not when the task is built, so it must be
        // set before the task is queued.
        return DietPlanDB.Companion.getInstance().getLocalDorvoNorDao().findByDay(activity.selectedDate);
    }

    @Override
    public void doInUIThread(Object data) {
        LocalDorvoNorDietPlanTable record = (LocalDorvoNorDietPlanTable) data;
        // When there is no record for the day, both views show "0" and the sums are skipped.
        if (record == null) {
            activity.foodCalorieText.setText("0");
            activity.sportCalorieText.setText("0");
        } else {
            float sportTotal = 0.0F;
            float foodTotal = 0.0F;
            // Calories are strings parsed as floats. A food value that fails to parse is skipped;
            // a bad sport value stops the sport sum, keeping what was gathered before it.
            try {
                Iterator<DorvoNorBean> iterator = record.getFoods().iterator();
                foodTotal = 0.0F;
                while (iterator.hasNext()) {
                    try {
                        foodTotal += Float.valueOf(iterator.next().getHeatText());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                for (SportBean bean : record.getMotions()) {
                    sportTotal += Float.valueOf(bean.getBurnedCalories());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Example: foods "120", "abc" and "80.5" with sports "50", "x" and "30" give a
            // foodTotal of 200.5 and a sportTotal of 50. These are the values handed to
            // setFloatText.
            StringHelper.setFloatText(foodTotal, activity.foodCalorieText);
            StringHelper.setFloatText(sportTotal, activity.sportCalorieText);
        }
    }
}
