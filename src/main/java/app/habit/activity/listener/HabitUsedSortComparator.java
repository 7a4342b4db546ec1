/*
 * Orders used habits by ascending sort value, and HabitLoadTask uses it before filling the delete
 * list.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDeleteActivity;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

import java.util.Comparator;

public class HabitUsedSortComparator implements Comparator {

    public HabitUsedSortComparator(HabitDeleteActivity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        HabitUsedDietPlanTable p1 = (HabitUsedDietPlanTable) o1;
        HabitUsedDietPlanTable p2 = (HabitUsedDietPlanTable) o2;
        // The difference is negative when p1 should come first; for example, sort values 2 and 5
        // give -3, so p1 is placed before p2.
        return p1.getSort() - p2.getSort();
    }
}
