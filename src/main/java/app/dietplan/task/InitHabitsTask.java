/*
 * Writes the built-in habit catalogue: thirteen HabitDietPlanTable rows with ids from 10000 to
 * 70000 in steps of 5000, all sharing one timestamp. Nothing here checks for existing rows, so the
 * caller decides when to run it; InitDefaultHabitsTask runs it only when the habit list is null or
 * empty. doInUIThread is empty.
 */
package app.dietplan.task;

import app.dietplan.util.DietPlanHelper;
import app.rx.task.RxTask;

import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;

/**
 * 初始化默认习惯表
 */
public final class InitHabitsTask extends RxTask<Object, Object> {

    public InitHabitsTask(Object key) {
        super(key);
    }

    @Override
    public Object doInIOThread(Object key) {
        // The time is read once and reused for every row, so all thirteen habits get the same
        // creation time, day string and full timestamp, even if the inserts cross a second
        // boundary.
        long time = System.currentTimeMillis();
        // Only this first row, id 10000, passes 1 as the ninth argument; the other twelve pass 0
        // there. In every row the last argument repeats the id.
        DietPlanHelper.getHabitDao().addHabit(new HabitDietPlanTable(10000L, time, "每日打卡（自动）", 2131231449, 1, DietPlanHelper.formatDay(time), DietPlanHelper.formatTime(time, "yyyy-MM-dd HH:mm:ss"), 1, 1, 10000L));
        DietPlanHelper.getHabitDao().addHabit(new HabitDietPlanTable(15000L, time, "早起", 2131231450, 1, DietPlanHelper.formatDay(time), DietPlanHelper.formatTime(time, "yyyy-MM-dd HH:mm:ss"), 1, 0, 15000L));
        DietPlanHelper.getHabitDao().addHabit(new HabitDietPlanTable(20000L, time, "早睡", 2131231451, 1, DietPlanHelper.formatDay(time), DietPlanHelper.formatTime(time, "yyyy-MM-dd HH:mm:ss"), 1, 0, 20000L));
        DietPlanHelper.getHabitDao().addHabit(new HabitDietPlanTable(25000L, time, "早起一杯水", 2131231452, 1, DietPlanHelper.formatDay(time), DietPlanHelper.formatTime(time, "yyyy-MM-dd HH:mm:ss"), 1, 0, 25000L));
        DietPlanHelper.getHabitDao().addHabit(new HabitDietPlanTable(30000L, time, "睡午觉", 2131231453, 1, DietPlanHelper.formatDay(time), DietPlanHelper.formatTime(time, "yyyy-MM-dd HH:mm:ss"), 1, 0, 30000L));
        DietPlanHelper.getHabitDao().addHabit(new HabitDietPlanTable(35000L, time, "吃水果", 2131231454, 1, DietPlanHelper.formatDay(time), DietPlanHelper.formatTime(time, "yyyy-MM-dd HH:mm:ss"), 1, 0, 35000L));
        DietPlanHelper.getHabitDao().addHabit(new HabitDietPlanTable(40000L, time, "七分饱", 2131231455, 1, DietPlanHelper.formatDay(time), DietPlanHelper.formatTime(time, "yyyy-MM-dd HH:mm:ss"), 1, 0, 40000L));
        DietPlanHelper.getHabitDao().addHabit(new HabitDietPlanTable(45000L, time, "不久坐", 2131231456, 1, DietPlanHelper.formatDay(time), DietPlanHelper.formatTime(time, "yyyy-MM-dd HH:mm:ss"), 1, 0, 45000L));
        DietPlanHelper.getHabitDao().addHabit(new HabitDietPlanTable(50000L, time, "跑步", 2131231457, 1, DietPlanHelper.formatDay(time), DietPlanHelper.formatTime(time, "yyyy-MM-dd HH:mm:ss"), 1, 0, 50000L));
        DietPlanHelper.getHabitDao().addHabit(new HabitDietPlanTable(55000L, time, "看书", 2131231458, 1, DietPlanHelper.formatDay(time), DietPlanHelper.formatTime(time, "yyyy-MM-dd HH:mm:ss"), 1, 0, 55000L));
        // The four ids also used by InitDefaultHabitsTask (10000, 15000, 20000, 60000) carry the
        // same name and int argument there as here, which keeps each used-habit row consistent
        // with its catalogue entry of the same id.
        DietPlanHelper.getHabitDao().addHabit(new HabitDietPlanTable(60000L, time, "便便", 2131231459, 1, DietPlanHelper.formatDay(time), DietPlanHelper.formatTime(time, "yyyy-MM-dd HH:mm:ss"), 1, 0, 60000L));
        DietPlanHelper.getHabitDao().addHabit(new HabitDietPlanTable(65000L, time, "不吃夜宵", 2131231460, 1, DietPlanHelper.formatDay(time), DietPlanHelper.formatTime(time, "yyyy-MM-dd HH:mm:ss"), 1, 0, 65000L));
        DietPlanHelper.getHabitDao().addHabit(new HabitDietPlanTable(70000L, time, "戒烟", 2131231461, 1, DietPlanHelper.formatDay(time), DietPlanHelper.formatTime(time, "yyyy-MM-dd HH:mm:ss"), 1, 0, 70000L));
        return null;
    }

    @Override
    public void doInUIThread(Object key) {

    }
}
