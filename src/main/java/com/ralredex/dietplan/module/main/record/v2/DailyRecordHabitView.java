/*
 * Habit card: the constructor inflates the list layout, wires the manage row, the manage text and
 * item clicks to listeners that are given this view, and installs a UsedHabitAdapter that starts
 * with an empty list. Callers fill usedHabits and todayHabitRecords and then call
 * refreshSignStatus. That method writes each habit's finished flag and consecutive sign days back
 * into the habit objects and notifies the adapter.
 */
package com.ralredex.dietplan.module.main.record.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.main.click.record.daily.HabitDeleteClickListener;
import app.main.click.record.daily.HabitListClickListener;
import app.main.click.record.daily.HabitUsedClickListener;
import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.record.v2.adapter.UsedHabitAdapter;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

import java.util.ArrayList;
import java.util.List;

public class DailyRecordHabitView extends LinearLayout {
    public RecyclerView recyclerView;
    public LinearLayout manageLayout;
    public TextView manageText;

    public List<HabitUsedDietPlanTable> usedHabits;
    public List<HabitEveryDayUsedDietPlanTable> todayHabitRecords;

    public UsedHabitAdapter habitAdapter;

    public DailyRecordHabitView(@NonNull Context context) {
        this(context, null);
    }

    public DailyRecordHabitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyRecordHabitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_daily_record_habit_view, this);
        recyclerView = rootView.findViewById(R.id.used_habit_recyclerview);
        manageLayout = rootView.findViewById(R.id.daily_habit_manage_layout);
        manageText = rootView.findViewById(R.id.daily_habit_manage_text);

        manageLayout.setOnClickListener(new HabitListClickListener(this));
        manageText.setOnClickListener(new HabitDeleteClickListener(this));

        // The adapter starts with its own empty list; refreshSignStatus changes the usedHabits
        // entries and then calls notifyDataSetChanged.
        habitAdapter = new UsedHabitAdapter(new ArrayList<>());
        recyclerView.setAdapter(habitAdapter);
        habitAdapter.itemClickListener = new HabitUsedClickListener(this);
    }

    /**
     * 显示处理数据
     */
    public final void refreshSignStatus() {
        // Returns without notifying when there are no used habits. With no records for today,
        // every habit is marked unfinished with 0 sign days. Otherwise a habit is finished when
        // some record has its habit id and a day equal to DietPlanHelper.todayString(), and its
        // streak comes from DietPlanHelper.countConsecutiveDays whether or not it is finished.
        if (usedHabits == null || usedHabits.isEmpty()) {
            return;
        }
        if (todayHabitRecords == null || todayHabitRecords.isEmpty()) {
            for (HabitUsedDietPlanTable h : usedHabits) {
                h.setFinished(false);
                h.setSignDays(0);
            }
            if (habitAdapter != null) {
                habitAdapter.notifyDataSetChanged();
            }
            return;
        }
        for (HabitUsedDietPlanTable h : usedHabits) {
            long habitId = h.getHabitId();
            boolean finished = false;
            if (todayHabitRecords != null && !todayHabitRecords.isEmpty()) {
                // An exception inside the scan, such as one from a record whose day is null, is
                // printed and leaves finished false, because finished becomes true only right
                // before the break.
                try {
                    for (HabitEveryDayUsedDietPlanTable r : todayHabitRecords) {
                        if (r.getHabitId() == habitId && r.getDay().equals(DietPlanHelper.todayString())) {
                            finished = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            h.setFinished(finished);
            int consSignDays = DietPlanHelper.countConsecutiveDays(h.getHabitId());
            h.setSignDays(consSignDays);
        }
        if (habitAdapter != null) {
            habitAdapter.notifyDataSetChanged();
        }
    }
}
