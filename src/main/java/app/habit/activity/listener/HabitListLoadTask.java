/*
 * Refreshes the fragment's habit list. It reads the used-habit rows on the IO thread, then on the
 * UI thread marks each given habit as used or not and gives it a count before handing the list to
 * the adapter. The habit list comes from the caller; only the used rows are queried here. A null
 * or empty habit list clears the adapter and shows the empty layout instead of the recycler view.
 */
package app.habit.activity.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitFragment;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.asset.TranslationCache;
import app.rx.task.RxTask;
import app.textutil.StringHelper;

public class HabitListLoadTask extends RxTask {

    public final HabitFragment fragment;
    public final List habits;

    public HabitListLoadTask(HabitFragment fragment, Object tag, List habits) {
        super(tag);
        this.fragment = fragment;
        this.habits = habits;
    }

    @Override
    public Object doInIOThread(Object t) {
        return DietPlanDB.Companion.getInstance().getHabitUsedDao().getUsedHabit();
    }

    @Override
    public void doInUIThread(Object t) {
        List<HabitUsedDietPlanTable> used = (List<HabitUsedDietPlanTable>) t;
        if (habits == null || habits.isEmpty()) {
            if (fragment.listAdapter != null) {
                fragment.listAdapter.setList(null);
            }
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        } else {
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // Each habit is matched by id against the used rows, stopping at the first match.
            // Duplicate used rows therefore change nothing, and a null used list marks every habit
            // as unused.
            for (Object model : habits) {
                HabitDietPlanTable table = (HabitDietPlanTable) model;
                long habitId = table.getHabitId();
                boolean _used = false;
                if (used != null && !used.isEmpty()) {
                    for (HabitUsedDietPlanTable h : used) {
                        if (h.getHabitId() == habitId) {
                            _used = true;
                            break;
                        }
                    }
                }
                table.setUsed(_used);
                // The cache key is built from the habit id. A cached value that is not a number
                // fails to parse and is handled by the catch below.
                String alias = StringHelper.concatLong("", table.getHabitId());
                int c;
                // use the cached count if present, otherwise a random one
                try {
                    HashMap<String, String> countMap = TranslationCache.cache;
                    if (countMap.containsKey(alias)) {
                        c = Integer.parseInt(countMap.get(alias));
                    } else {
                        // nextInt(10000) yields a value from 0 to 9999 inclusive. The same range
                        // is used when the cached value cannot be parsed.
                        c = new Random().nextInt(10000);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    c = new Random().nextInt(10000);
                }
                table.setCount(c);
            }
            // The adapter receives the same list objects that were just updated in place, so the
            // used flags and counts set above are what it shows.
            if (fragment.listAdapter != null) {
                fragment.listAdapter.setList(habits);
            }
        }
    }
}
