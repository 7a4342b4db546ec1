/*
 * Loads one month of habit records on an IO thread and marks the matching calendar cells on the UI
 * thread. doInIOThread builds a date-string range from the fragment's year and zero-based month
 * and queries the habit DAO. doInUIThread takes that list, sets hasRecord on each cell whose date
 * appears in it, re-applies the fragment's selectedDate and redraws the adapter. Both halves read
 * shared fragment state (year, month, adapter, selectedDate), so those fields should not change
 * while the task runs.
 */
package app.habit.calendar.listener;

import android.text.TextUtils;

import app.rx.task.RxTask;

import com.ralredex.dietplan.module.main.record.v2.habit.calendar.HabitCalendarFragment;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class HabitCalendarLoadTask extends RxTask {
    public final HabitCalendarFragment fragment;

    public HabitCalendarLoadTask(HabitCalendarFragment fragment, Object param) {
        super(param);
        this.fragment = fragment;
    }

    @Override
    public Object doInIOThread(Object param) {
        String mon;
        // month is zero-based, so one is added and the result is padded to two digits: month 8
        // gives "09" and month 9 gives "10".
        if (fragment.month >= 9) {
            mon = "" + (fragment.month + 1);
        } else {
            mon = "0" + (fragment.month + 1);
        }

        String begin = fragment.year + "-" + mon + "-" + "01";
        // Both ends use the same year and month, with day 01 and day 31. For example, month 1
        // gives the range -02-01 to -02-31.
        String end = fragment.year + "-" + mon + "-" + "31";
        // 获取当月记录
        return DietPlanDB.Companion.getInstance().getHabitEveryDayUsedDao().getEveryDayByDay(begin, end, 10000L);
    }

    @Override
    public void doInUIThread(Object result) {
        List<HabitEveryDayUsedDietPlanTable> habitRecords = (List<HabitEveryDayUsedDietPlanTable>) result;
        HabitCalendarFragment calendarFragment = fragment;
        int defaultValue = HabitCalendarFragment.DEFAULT_VALUE;
        Objects.requireNonNull(calendarFragment);
        // Nothing is marked or redrawn when the query result, the adapter or its data is null, or
        // when the data is empty.
        if (habitRecords != null && calendarFragment.adapter != null && calendarFragment.adapter.getData() != null && !calendarFragment.adapter.getData().isEmpty()) {
            try {
                for (HabitCalendarDay c : (List<HabitCalendarDay>) calendarFragment.adapter.getData()) {
                    String date = c.date;
                    boolean hasRecord = false;
                    // Linear scan of every record for each cell, stopping at the first record
                    // whose day string equals the cell's date.
                    Iterator<HabitEveryDayUsedDietPlanTable> it = habitRecords.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (it.next().getDay().equals(date)) {
                                hasRecord = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    c.hasRecord = hasRecord;
                    // Selection is recomputed from the fragment's selectedDate, so a null or empty
                    // selectedDate clears the selection on every cell.
                    c.selected = !TextUtils.isEmpty(calendarFragment.selectedDate) && calendarFragment.selectedDate.equals(c.date);
                }
            } catch (Exception e) {
                // An exception stops marking the remaining cells, but the redraw below still runs
                // with whatever cells were updated.
                e.printStackTrace();
            }

            calendarFragment.adapter.notifyDataSetChanged();
        }
    }
}
