/*
 * Seeds default data: if the habit catalogue is empty it starts InitHabitsTask to fill it, and if
 * no used-habit row with id 10000 exists it inserts four used-habit rows stamped with today's day
 * and the current time. The two checks are independent, so one run can fill either, both or
 * neither. doInUIThread does nothing.
 */
package app.dietplan.task;

import app.dietplan.util.DietPlanHelper;
import app.rx.task.RxTask;
import app.util.CommonUtils;

import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

import java.util.List;

/**
 * 初始化默认习惯表
 */
public final class InitDefaultHabitsTask extends RxTask<Object, Object> {

    public InitDefaultHabitsTask(Object key) {
        super(key);
    }

    @Override
    public Object doInIOThread(Object key) {
        List<HabitDietPlanTable> list = DietPlanDB.INSTANCE.getDatabase().getHabitDao().getList();
        if(list == null || list.isEmpty()){
            // The catalogue fill is handed to a separate InitHabitsTask through
            // CommonUtils.executeTask instead of being written in this method.
            CommonUtils.executeTask(new InitHabitsTask(""));
        }

        // Id 10000 is the first of the four rows added below, so its presence is taken to mean the
        // defaults are already there; the other three ids are not checked one by one.
        HabitUsedDietPlanTable usedHabitById = DietPlanDB.INSTANCE.getDatabase().getHabitUsedDao().getUsedHabitById(10000L);
        if (usedHabitById == null) {
            long currentTime = System.currentTimeMillis();
            DietPlanHelper.getHabitUsedDao().addUsedHabit(new HabitUsedDietPlanTable(DietPlanHelper.formatDay(currentTime), currentTime, 10000L, "每日打卡（自动）", 2131231449, 1, 1, 10000L, -1));
            DietPlanHelper.getHabitUsedDao().addUsedHabit(new HabitUsedDietPlanTable(DietPlanHelper.formatDay(currentTime), currentTime, 15000L, "早起", 2131231450, 1, 1, 15000L, -1));
            DietPlanHelper.getHabitUsedDao().addUsedHabit(new HabitUsedDietPlanTable(DietPlanHelper.formatDay(currentTime), currentTime, 20000L, "早睡", 2131231451, 1, 1, 20000L, -1));
            DietPlanHelper.getHabitUsedDao().addUsedHabit(new HabitUsedDietPlanTable(DietPlanHelper.formatDay(currentTime), currentTime, 60000L, "便便", 2131231459, 1, 1, 60000L, -1));
        }
        return null;
    }

    @Override
    public void doInUIThread(Object key) {

    }
}
