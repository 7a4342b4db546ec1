/*
 * Orders habit records by their sort value, smallest first. The habit view passed to the
 * constructor is not stored.
 */
package app.main.click.record.daily;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordHabitView;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

import java.util.Comparator;

public class HabitSortComparator implements Comparator {

    public HabitSortComparator(DailyRecordHabitView dailyRecordHabitView) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return ((HabitUsedDietPlanTable) obj).getSort() - ((HabitUsedDietPlanTable) obj2).getSort();
    }
}
