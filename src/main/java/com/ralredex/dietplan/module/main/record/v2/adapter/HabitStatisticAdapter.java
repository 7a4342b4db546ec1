/*
 * Binds per-day habit records into rows that show the display name and the time of day formatted
 * as HH:mm:ss. The divider is hidden under the last row.
 */
package com.ralredex.dietplan.module.main.record.v2.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.dietplan.util.DietPlanHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;

import java.util.List;

/**
 * 习惯统计Adapter
 *
 */
public final class HabitStatisticAdapter extends BaseQuickAdapter<HabitEveryDayUsedDietPlanTable, BaseViewHolder> {

    public HabitStatisticAdapter(List<HabitEveryDayUsedDietPlanTable> data) {
        super(R.layout.habit_statistic_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HabitEveryDayUsedDietPlanTable data) {
        if (data == null) {
            return;
        }
        // Uses the custom description when it is non-empty, otherwise the habit name.
        holder.setText(R.id.index_edit, TextUtils.isEmpty(data.getDesc()) ? data.getHabitName() : data.getDesc());
        // Formats the stored timestamp with `DietPlanHelper.formatTime` and the pattern
        // "HH:mm:ss".
        holder.setText(R.id.time_tv, "" + DietPlanHelper.formatTime(data.getTime(), "HH:mm:ss"));
        holder.setGone(R.id.item_divider, holder.getAdapterPosition() == getData().size() - 1);
    }
}
