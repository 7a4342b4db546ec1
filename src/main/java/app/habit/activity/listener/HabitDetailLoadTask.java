/*
 * Loads one habit row by the detail activity's habit id and renders its icon, texts and title. The
 * UI step branches on the row's type. Type 0 hides the preset tag, takes the icon from the habit
 * resource and fills the hint text. Any other type shows the tag and picks the icon by habit id,
 * leaving the hint unchanged.
 */
package app.habit.activity.listener;

import android.view.View;

import app.asset.PlanAssetLoader;
import app.rx.task.RxTask;
import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;

public class HabitDetailLoadTask extends RxTask {

    public final HabitDetailActivity activity;

    public HabitDetailLoadTask(HabitDetailActivity activity, Object tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public Object doInIOThread(Object t) {
        return DietPlanDB.Companion.getInstance().getHabitDao().getHabitById(activity.habit.getHabitId());
    }

    @Override
    public void doInUIThread(Object t) {
        HabitDietPlanTable table = (HabitDietPlanTable) t;
        // Any exception in this block, including the one raised by a null row from the query, is
        // printed. The views then stay partly or entirely as they were.
        try {
            if (table.getType() == 0) {
                activity.presetTagView.setVisibility(View.GONE);
                activity.iconView.setBackgroundResource(PlanAssetLoader.getIndexIconRes(table.getHabitRes()));
                // Prefixing "" turns whatever formatHint returns into a String for setText.
                activity.hintText.setText("" + CommonUtils.formatHint(activity.getDisplayDesc(table)));
            } else {
                activity.presetTagView.setVisibility(View.VISIBLE);
                activity.iconView.setBackgroundResource(PlanAssetLoader.getAmountIconRes(table.getHabitId()));
            }
            activity.descText.setText(activity.getDisplayDesc(table));
            activity.titleView.setTitle(table.getHabitName() + "详情");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
