/*
 * Shows seven fixed weekday labels and highlights those whose position appears in selectedDays,
 * which the owning list item assigns before each refresh.
 */
package com.ralredex.dietplan.module.plan.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class DietPlanWeekDayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Day positions 0 to 6 to highlight, matched against each label's adapter position; null or
     * empty highlights nothing.
     */
    public ArrayList<Integer> selectedDays;

    public DietPlanWeekDayAdapter() {
        super(R.layout.dp_item_week_day_v2, CollectionsKt.arrayListOf(new String[]{"日", "一", "二", "三", "四", "五", "六"}));
    }

    @Override
    public void convert(BaseViewHolder helper, String day) {
        helper.setText(R.id.day_tv, day);

        boolean isSelected = false;

        if (selectedDays != null) {
            if (!selectedDays.isEmpty()) {
                // Each label does a linear scan, unboxing each Integer element for the comparison.
                // Example: [1, 3] highlights "一" and "三".
                for (Integer i : selectedDays) {
                    if (i == helper.getBindingAdapterPosition()) {
                        isSelected = true;
                        break;
                    }
                }
            }
        }

        // Both branches set background and text colour, so a recycled label never keeps its
        // previous look.
        if (isSelected) {
            helper.setBackgroundResource(R.id.day_tv, R.drawable.dp_day_bg_sel);
            helper.setTextColor(R.id.day_tv, Color.parseColor("#000000"));
        } else {
            helper.setBackgroundResource(R.id.day_tv, R.drawable.dp_day_bg_nor);
            helper.setTextColor(R.id.day_tv, Color.parseColor("#ffffff"));
        }
    }

}
