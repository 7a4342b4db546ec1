/*
 * Screen for editing a habit's description. It reads a `HabitUsedDietPlanTable` from the intent
 * extra "habit", shows loading, and starts `HabitDescLoadTask` with this activity. The title-bar
 * "完成" text, the close icon and the remove-description text each get their own listener bound to
 * this activity.
 */
package com.ralredex.dietplan.module.main.record.v2.habit;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.habit.activity.listener.HabitDescCloseListener;
import app.habit.activity.listener.HabitDescLoadTask;
import app.habit.activity.listener.HabitDescRemoveClickListener;
import app.habit.activity.listener.HabitDescSaveClickListener;
import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;
import com.ralredex.dietplan.widget.title.DietPlanTitleView;

public class HabitDescEditActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Set from the intent in `performDataRequest`. It stays null when the extra is missing.
     */
    public HabitUsedDietPlanTable habitUsed;
    public DietPlanTitleView titleView;

    public EditText descEdit;
    public TextView descView;
    public HabitDietPlanTable habitDietPlan;

    @Override

    public int provideContentView() {
        return R.layout.activity_habit_desc_edit;
    }

    @Override

    public void onViewInitialized() {
        descView = findViewById(R.id.remove_desc_tv);
        titleView = findViewById(R.id.title_view);
        descEdit = findViewById(R.id.index_edit);

        ImageView leftImage = titleView.leftIcon;
        if (leftImage != null) {
            leftImage.setOnClickListener(new HabitDescCloseListener(this));
        }
        // "完成" triggers the save listener. `descView` separately triggers removal of the
        // description.
        TextView rightText = titleView.subtitleText;
        if (rightText != null) {
            rightText.setText("完成");
            titleView.subtitleText.setOnClickListener(new HabitDescSaveClickListener(this));
        }
        descView.setOnClickListener(new HabitDescRemoveClickListener(this));

    }

    @Override
    public void performDataRequest() {
        // The extra must hold a serialised `HabitUsedDietPlanTable` under the key "habit". Any
        // other type would fail the cast.
        habitUsed = (HabitUsedDietPlanTable) getIntent().getSerializableExtra("habit");
        // Without the extra, the screen shows a toast and returns before showing loading or
        // starting the load task.
        if (habitUsed == null) {
            CommonUtils.showToast("获取习惯详情失败");
            return;
        }
        // Loading is shown only once a habit is present, right before the background load begins.
        showLoading();
        CommonUtils.runTask(new HabitDescLoadTask(HabitDescEditActivity.this, ""));
    }
}
