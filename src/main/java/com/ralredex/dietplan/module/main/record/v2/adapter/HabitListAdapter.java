/*
 * Binds the catalogue of habits that can be added. Each row shows an icon, the title, a count and
 * an add button whose look depends on whether the habit is already in use. Type 1 habits get an
 * amount icon and a check badge. Other types get an index icon with the first character of the
 * name drawn over it. Each add button gets a `HabitAddClickListener` built from the adapter and
 * the row's record.
 */
package com.ralredex.dietplan.module.main.record.v2.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.asset.PlanAssetLoader;
import app.dietplan.module.record.habit.adapter.HabitAddClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;

import java.util.List;

public final class HabitListAdapter extends BaseQuickAdapter<HabitDietPlanTable, BaseViewHolder> {
    public OnItemClickListener itemClickListener;

    public HabitListAdapter(List<HabitDietPlanTable> data) {
        super(R.layout.habit_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HabitDietPlanTable data) {
        if (data == null) {
            return;
        }
        // For type 1 the name overlay text is never set here. A recycled view may therefore keep
        // the text from its previous row.
        if (data.getType() == 1) {
            holder.getView(R.id.record_usual_habit_item_root).setBackgroundResource(PlanAssetLoader.getAmountIconRes(data.getHabitId()));
            holder.getView(R.id.add_check_bg).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.record_usual_habit_item_root).setBackgroundResource(PlanAssetLoader.getIndexIconRes(data.getHabitRes()));
            holder.getView(R.id.add_check_bg).setVisibility(View.GONE);
            // Takes only the first character of the name to draw over the icon. For example,
            // "Walk" becomes "W". A null or empty name leaves the overlay blank.
            String str = data.getHabitName();
            if (str == null || str.equals("")) {
                str = "";
            } else {
                if (str.length() >= 1) {
                    str = str.substring(0, 1);
                }
            }
            holder.setText(R.id.record_usual_habit_item_name, str);
        }
        holder.setText(R.id.habit_title, data.getHabitName());
        // Appending "" turns the numeric count into a string before it is set as text.
        holder.setText(R.id.usual_habit_sign_count, data.getCount() + "");
        LinearLayout linearLayout = holder.getView(R.id.habit_add_add_parent);
        TextView addText = holder.getView(R.id.habit_add_add_text);
        // A habit already in use gets the muted background, the label "已添加" and grey text.
        // Otherwise it shows "添加" in black on the selected background.
        if (data.isUsed()) {
            linearLayout.setBackgroundResource(R.drawable.habit_add_item_unselected_bg);
            addText.setText("已添加");
            addText.setTextColor(Color.parseColor("#777777"));
        } else {
            addText.setText("添加");
            linearLayout.setBackgroundResource(R.drawable.habit_add_item_selected_bg);
            addText.setTextColor(Color.parseColor("#000000"));
        }
        // Hides the divider only on the last row. With 5 items, position 4 is the only one without
        // a divider.
        holder.setGone(R.id.item_divider, holder.getAdapterPosition() == getData().size() - 1);

        holder.getView(R.id.habit_add_add_parent).setOnClickListener(new HabitAddClickListener(this, data));


    }

    public interface OnItemClickListener {
        void onAddHabit(HabitDietPlanTable habitDietPlan);
    }
}
