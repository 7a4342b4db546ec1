/*
 * Binds the user's active habits for daily check-in. Each row shows an icon, the title, the
 * sign-day count and a signed/unsigned status. Two listeners per row split taps between the status
 * area and the rest of the row. `getDisplayName` is shared by the icon overlay and the title.
 * `updateSignCount` keeps a per-habit counter as a string in the shared `TranslationCache.cache`,
 * keyed by the habit id.
 */
package com.ralredex.dietplan.module.main.record.v2.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.asset.PlanAssetLoader;
import app.asset.TranslationCache;
import app.dietplan.module.record.habit.adapter.UsedHabitDetailClickListener;
import app.dietplan.module.record.habit.adapter.UsedHabitSignClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

import java.util.List;
import java.util.Random;

/**
 * 习惯打卡的适配器
 *
 */
public final class UsedHabitAdapter extends BaseQuickAdapter<HabitUsedDietPlanTable, BaseViewHolder> {
    
    /**
     * Callbacks for the detail, sign and delete actions on a habit.
     */
    public interface OnItemClickListener {
        void onDetail(HabitUsedDietPlanTable usedHabit);

        void onSign(HabitUsedDietPlanTable usedUsedHabit);

        void onDel(HabitUsedDietPlanTable usedHabit);
    }

    /**
     * Public and unset here; the owning screen is expected to assign it.
     */
    public OnItemClickListener itemClickListener;

    public UsedHabitAdapter(List<HabitUsedDietPlanTable> data) {
        super(R.layout.activity_index_item, data);
    }

    /**
     * Returns "" for a null habit. Otherwise it returns the description, falling back to the habit
     * name when the description is empty.
     */
    public final String getDisplayName(HabitUsedDietPlanTable habit) {
        if (habit == null) {
            return "";
        }
        return TextUtils.isEmpty(habit.getDesc()) ? habit.getHabitName() : habit.getDesc();
    }

    /**
     * Reads the counter stored under the habit id's decimal string, adds or subtracts one, and
     * writes it back as a string. With no entry yet, the start value is a random number from 0 to
     * 9999. For example, a stored "42" with add=true becomes "43". A stored value that is not
     * numeric raises NumberFormatException, which is caught, and the cache is left unchanged.
     */
    public final void updateSignCount(HabitUsedDietPlanTable habit, boolean add) {
        if (habit == null) {
            return;
        }
        try {
            long eventId = habit.getHabitId();
            int defCount = new Random().nextInt(10000);
            String key = eventId + "";
            if (TranslationCache.cache.containsKey(key)) {
                defCount = Integer.parseInt((String) TranslationCache.cache.get(key));
            }
            if (add) {
                defCount += 1;
            } else {
                defCount -= 1;
            }
            TranslationCache.cache.put(key, defCount + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HabitUsedDietPlanTable data) {
        if (data == null) {
            return;
        }
        // Resource type 1 uses the amount icon keyed by habit id with a blank overlay. Every other
        // type uses the index icon from habitRes plus the first character of the display name.
        if (data.getHabitResType() == 1) {
            holder.getView(R.id.record_usual_habit_item_root).setBackgroundResource(PlanAssetLoader.getAmountIconRes(data.getHabitId()));

            holder.setText(R.id.record_usual_habit_item_name, "");
        } else {
            holder.getView(R.id.record_usual_habit_item_root).setBackgroundResource(PlanAssetLoader.getIndexIconRes(data.getHabitRes()));

            // `getDisplayName` never returns null for a non-null habit here, but it may return an
            // empty name, which leaves the overlay blank.
            String str = getDisplayName(data);
            if (str == null || str.equals("")) {
                str = "";
            } else {
                if (str.length() >= 1) {
                    str = str.substring(0, 1);
                }
            }
            holder.setText(R.id.record_usual_habit_item_name, str);
        }

        holder.setText(R.id.habit_title, getDisplayName(data));
        holder.setText(R.id.usual_habit_sign_count, data.getSignDays() + "");
        TextView markView = holder.getView(R.id.sign_status_tv);
        // A finished habit shows "已打卡" in light grey on the selected background. An unfinished one
        // shows "未打卡" in darker grey.
        if (data.isFinished()) {
            holder.getView(R.id.sign_status_bg).setBackgroundResource(R.drawable.habit_add_item_bg_selected);
            markView.setText("已打卡");
            markView.setTextColor(Color.parseColor("#E4E4E4"));
        } else {
            holder.getView(R.id.sign_status_bg).setBackgroundResource(R.drawable.habit_add_item_bg_unselected);
            markView.setText("未打卡");
            markView.setTextColor(Color.parseColor("#777777"));
        }
        holder.setGone(R.id.item_divider, holder.getAdapterPosition() == getData().size() - 1);

        // The status area and the row root get separate listeners, so a tap on the status goes to
        // sign handling and a tap elsewhere in the row goes to detail handling.
        holder.getView(R.id.sign_status_root).setOnClickListener(new UsedHabitSignClickListener(this, data));
        holder.getView(R.id.used_habit_item_parent).setOnClickListener(new UsedHabitDetailClickListener(this, data));


    }
}
