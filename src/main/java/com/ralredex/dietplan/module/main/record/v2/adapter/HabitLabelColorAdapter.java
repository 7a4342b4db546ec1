/*
 * Binds the colour swatches in a grid for choosing a habit label colour. Each cell shows a
 * selection circle when its label is selected, fills with the label's hex colour and rounds its
 * parent's corners. Clicks go through a `HabitLabelClickListener` that receives the adapter, the
 * label and the view holder.
 */
package com.ralredex.dietplan.module.main.record.v2.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.dietplan.module.record.habit.adapter.HabitLabelClickListener;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.habit.HabitLabel;

import java.util.List;

/**
 * 习惯标签颜色适配器
 *
 */
public final class HabitLabelColorAdapter extends BaseQuickAdapter<HabitLabel, BaseViewHolder> {
    public OnItemClickListener itemClickListener;

    public HabitLabelColorAdapter(List<HabitLabel> data) {
        super(R.layout.habit_label_color_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HabitLabel data) {
        if (data == null) {
            return;
        }
        try {
            // Only the selected label shows its circle. The others use GONE rather than INVISIBLE,
            // so the hidden circle takes no space.
            if (data.isSelect()) {
                holder.getView(R.id.habit_label_color_item_circle).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.habit_label_color_item_circle).setVisibility(View.GONE);
            }
            // `Color.parseColor` throws on a malformed hex string. The catch lets the corner
            // rounding and the click listener still be applied.
            holder.getView(R.id.habit_label_color_item_bg).setBackgroundColor(Color.parseColor(data.getColorDesc()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Converts 5 dp to pixels and rounds by adding 0.5 before truncating. At density 3.0 this
        // gives 15.5, which becomes 15 px.
        float radius = 5 * Resources.getSystem().getDisplayMetrics().density + 0.5f;
        CommonUtils.setRoundCorner((LinearLayout) holder.getView(R.id.habit_label_color_item_bg_parent), (int) radius);

        // The holder is passed along with the label, so the listener can work with this row's
        // view.
        holder.getView(R.id.habit_label_color_item).setOnClickListener(new HabitLabelClickListener(this, data, holder));
    }


    public interface OnItemClickListener {
        void onSelect(HabitLabel habitLabel, int pos);
    }

}
