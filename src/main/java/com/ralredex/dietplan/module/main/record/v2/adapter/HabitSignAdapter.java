/*
 * Binds a list of daily check-in records, each showing its day and a running "打卡 N 天" label. N is
 * computed from the row's position, not read from the record.
 */
package com.ralredex.dietplan.module.main.record.v2.adapter;

import androidx.annotation.NonNull;

import app.textutil.StringHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;

import java.util.List;

/**
 * 坚持天数的适配器
 *
 */

public final class HabitSignAdapter extends BaseQuickAdapter<HabitEveryDayUsedDietPlanTable, BaseViewHolder> {
    public HabitSignAdapter(List<HabitEveryDayUsedDietPlanTable> data) {
        super(R.layout.item_habit_sign, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HabitEveryDayUsedDietPlanTable data) {
        if (data == null) {
            return;
        }
        holder.setText(R.id.sign_item_day, data.getDay());
        StringBuilder sb = StringHelper.newBuilderString("打卡 ");
        // N equals the list size minus the adapter position. With 5 records, row 0 reads "打卡 5 天"
        // and the last row reads "打卡 1 天".
        int count = getData().size();
        int index = holder.getAdapterPosition();
        sb.append(count - index)
                .append(" 天");
        holder.setText(R.id.sign_count, sb.toString());
        // The divider is hidden on the final row only.
        holder.setGone(R.id.item_divider, holder.getAdapterPosition() == getData().size() - 1);

    }
}
