/*
 * Screen for creating a custom habit. The user types a name and picks one of twelve label colours.
 * `onViewInitialized` wires the title bar and the submit controls. `performDataRequest` fills a
 * four-column colour grid. `saveHabit` validates the name, loads the last stored habit on the IO
 * thread, then builds the new record on the UI thread and hands it to `HabitAddTask`. The fields
 * `habitName` and `habitRes` carry the user's input from the UI into that asynchronous callback.
 */
package com.ralredex.dietplan.module.main.record.v2.habit;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dietplan.util.DietPlanHelper;
import app.habit.activity.listener.HabitAddBackListener;
import app.habit.activity.listener.HabitAddConfirmClickListener;
import app.habit.activity.listener.HabitAddSaveClickListener;
import app.habit.activity.listener.HabitAddTask;
import app.habit.activity.listener.HabitLabelSelectListener;
import app.util.CommonUtils;
import app.rx.task.RxTask;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.record.v2.adapter.HabitLabelColorAdapter;
import com.ralredex.dietplan.repository.bean.habit.HabitLabel;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;
import com.ralredex.dietplan.widget.recyclerview.GridSpaceItemDecoration;
import com.ralredex.dietplan.widget.title.DietPlanTitleView;

import java.util.ArrayList;
import java.util.Random;

/**
 * 习惯添加界面
 *
 */
public class HabitAddActivity extends BaseActivity {

    /**
     * Value stored as the type of every habit created here. In `HabitListAdapter`, type 0 selects
     * the index-icon branch rather than the amount icon.
     */
    public static final int DEFAULT_TYPE = 0;

    public DietPlanTitleView titleView;
    public RecyclerView recyclerView;
    public EditText nameEdit;
    public TextView submitView;

    public HabitLabelColorAdapter labelAdapter;

    /**
     * Written by `saveHabit` before the task starts and read later in `doInUIThread`. It must be
     * set before the callback runs.
     */
    public String habitName;
    /**
     * Starts at 0, matching label 0, which is the one initially selected. `saveHabit` stores
     * whatever value it holds when the callback runs.
     */
    public int habitRes = 0;

    @Override

    public int provideContentView() {
        return R.layout.activity_habit_add;
    }

    @Override
    public void onViewInitialized() {
        titleView = findViewById(R.id.title_view);
        recyclerView = findViewById(R.id.record_usual_habit_recycler);
        nameEdit = findViewById(R.id.index_edit);
        submitView = findViewById(R.id.record_usual_habit_edit_add);


        TextView titleText = titleView.titleText;
        if (titleText != null) {
            titleText.setText("添加自定义习惯");
        }
        ImageView leftImage = titleView.leftIcon;
        if (leftImage != null) {
            leftImage.setOnClickListener(new HabitAddBackListener(this));
        }

        // Both the title-bar "保存" text and `submitView` start the save flow through their own
        // listeners.
        TextView rightText = titleView.subtitleText;
        if (rightText != null) {
            rightText.setText("保存");
            titleView.subtitleText.setOnClickListener(new HabitAddConfirmClickListener(this));
        }

        submitView.setOnClickListener(new HabitAddSaveClickListener(this));
        // Records an analytics event each time this screen's views are initialised.
        DietPlanHelper.trackEvent("jl_xg_tjxg_custom");
    }

    @Override
    public void performDataRequest() {
        // The adapter is created here rather than in `onViewInitialized`, so `labelAdapter` is
        // null until `performDataRequest` runs.
        labelAdapter = new HabitLabelColorAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Grid spacing converts 20 dp and 10 dp to pixels, rounding with +0.5. At density 2.0
        // these come to 40 px and 20 px.
        float value = 20 * Resources.getSystem().getDisplayMetrics().density + 0.5f;
        float value2 = 10 * Resources.getSystem().getDisplayMetrics().density + 0.5f;
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(4, (int) value, (int) value2);
        recyclerView.addItemDecoration(gridSpaceItemDecoration);
        // Twelve fixed colours with ids 0 to 11. Only the first starts selected, which matches the
        // initial `habitRes` of 0.
        ArrayList<HabitLabel> labels = new ArrayList<>();
        labels.add(new HabitLabel(0, "#FFDB02", true));
        labels.add(new HabitLabel(1, "#01B101", false));
        labels.add(new HabitLabel(2, "#D11717", false));
        labels.add(new HabitLabel(3, "#E38100", false));
        labels.add(new HabitLabel(4, "#0053CB", false));
        labels.add(new HabitLabel(5, "#AA26FF", false));
        labels.add(new HabitLabel(6, "#66320D", false));
        labels.add(new HabitLabel(7, "#CC3492", false));
        labels.add(new HabitLabel(8, "#EF4D6B", false));
        labels.add(new HabitLabel(9, "#089BAA", false));
        labels.add(new HabitLabel(10, "#2189D4", false));
        labels.add(new HabitLabel(11, "#706E70", false));
        labelAdapter.setList(labels);
        recyclerView.setAdapter(labelAdapter);
        // The selection listener is attached after the list is set, so it is in place before any
        // user tap.
        labelAdapter.itemClickListener = new HabitLabelSelectListener(this);
    }

    /**
     * 保存习惯
     */
    public final void saveHabit() {
        // Trimming means a name of only spaces counts as empty and is rejected.
        habitName = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(habitName)) {
            CommonUtils.showToast("请输入习惯名称");
            return;
        }
        // Up to 10 characters after trimming are accepted; an 11-character name shows the toast
        // and stops.
        if (habitName.length() > 10) {
            CommonUtils.showToast("习惯名称不能超过10个字");
            return;
        }

        // The loading indicator is shown before the database work starts.
        showLoading();
        CommonUtils.runTask(new RxTask("") {
            @Override
            public Object doInIOThread(Object input) {
                // Runs on the IO thread. The result, which may be null, is passed to
                // `doInUIThread`.
                return DietPlanDB.instanceHolder.getInstance().getHabitDao().getLastHabit();
            }

            @Override
            public void doInUIThread(Object result) {
                HabitDietPlanTable data = (HabitDietPlanTable) result;
                HabitDietPlanTable habit = new HabitDietPlanTable();
                long current = System.currentTimeMillis();
                // With no stored habit, both id and priority are the current time in milliseconds.
                if (data == null) {
                    habit.setHabitId(current);
                    habit.setPriority(current);
                } else {
                    // Otherwise the id and priority are the last habit's priority minus a random 0
                    // to 99. For a last priority of 1700, the new value falls between 1601 and
                    // 1700.
                    long id = data.getPriority() - new Random().nextInt(100);
                    habit.setHabitId(id);
                    habit.setPriority(id);
                }
                habit.setHabitName(habitName);
                habit.setTime(current);
                // The habit name and the chosen label are copied in here, along with the creation
                // time formatted two ways: a day string and a full date-time string.
                habit.setCanDelete(0);
                habit.setDay(DietPlanHelper.formatTime(current, "yyyy-MM-dd"));
                habit.setDayTime(DietPlanHelper.formatTime(current, "yyyy-MM-dd HH:mm:ss"));
                habit.setHabitRes(habitRes);
                // Resource type 0 makes `UsedHabitAdapter` draw this habit with the index icon and
                // the first letter of its name.
                habit.setHabitResType(0);
                habit.setType(DEFAULT_TYPE);
                // `HabitAddTask` takes over the built habit together with this activity.
                CommonUtils.runTask(new HabitAddTask(HabitAddActivity.this, "", habit));
            }
        });
    }
}
