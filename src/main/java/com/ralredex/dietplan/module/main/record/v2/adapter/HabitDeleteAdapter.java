/*
 * Binds each HabitUsedDietPlanTable row into a habit_delete_item view: a background icon looked up
 * through PlanAssetLoader, a title, and a delete button whose click goes to a
 * HabitDeleteClickListener built from this adapter and the row. Drag support comes from
 * DraggableModule.
 */
package com.ralredex.dietplan.module.main.record.v2.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.asset.PlanAssetLoader;
import app.dietplan.module.record.habit.adapter.HabitDeleteClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

import java.util.List;

/**
 * 删除习惯的适配器
 *
 */
public final class HabitDeleteAdapter extends BaseQuickAdapter<HabitUsedDietPlanTable, BaseViewHolder> implements DraggableModule {
    /**
     * This field is not set here, so it stays null until a caller assigns it.
     */
    public OnItemClickListener itemClickListener;

    /**
     * The list goes to the base adapter, which renders each item with habit_delete_item.
     */
    public HabitDeleteAdapter(List<HabitUsedDietPlanTable> data) {
        super(R.layout.habit_delete_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HabitUsedDietPlanTable data) {
        // A null row returns early, so a recycled view keeps whatever it showed before.
        if (data == null) {
            return;
        }
        try {
            // Type 1 rows take a drawable chosen by habit id; any other type takes the icon whose
            // index is habitRes. A failure here is caught, so the title and the delete click are
            // still bound.
            if (data.getType() == 1) {
                holder.getView(R.id.record_usual_habit_item_root).setBackgroundResource(PlanAssetLoader.getAmountIconRes(data.getHabitId()));
            } else {
                holder.getView(R.id.record_usual_habit_item_root).setBackgroundResource(PlanAssetLoader.getIndexIconRes(data.getHabitRes()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title falls back to habitName when desc is null or empty; for example, a desc of ""
        // shows the name.
        holder.setText(R.id.habit_title, TextUtils.isEmpty(data.getDesc()) ? data.getHabitName() : data.getDesc());
        // A new listener is made on each bind, so a recycled view deletes the row it now shows.
        holder.getView(R.id.habit_delete_item_del).setOnClickListener(new HabitDeleteClickListener(this, data));


    }

    /**
     * This is the callback for removing one habit row.
     */
    public interface OnItemClickListener {
        void onDeleteHabit(HabitUsedDietPlanTable habit);
    }
}
