/*
 * Binds one card per day: a row of tip buttons for that day's items, narrowed by filterType, and a
 * nested list showing the selected item's recipes. Both the buttons and the nested list use
 * indices into the filtered list. The selection is kept in the day bean's selPosition, which the
 * buttons' WeekTipSelectListener receives with this adapter and the holder. filterType is public
 * and is read on each bind, so changing it affects rows bound after that.
 */
package com.ralredex.dietplan.module.plan.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.view.plan.tips.WeekTipSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.time.guide.DietPlanGuidelinesAdapter;
import com.ralredex.dietplan.repository.bean.DietItemBean;
import com.ralredex.dietplan.repository.bean.DietRecipeItemBean;
import com.ralredex.dietplan.repository.bean.DietWeekItemBean;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class DietPlanPlanDetailWeekTipsAdapter extends BaseQuickAdapter<DietWeekItemBean, BaseViewHolder> {

    // Filter for each day's items; values outside 1..5 keep every item
    public int filterType = -1;


    public DietPlanPlanDetailWeekTipsAdapter() {
        super(R.layout.recycler_diet_plan_detail_week_tip_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, DietWeekItemBean item) {
        holder.setText(R.id.day_tv, "第" + item.getDay() + "天");
        LinearLayout cyButtonGroup = holder.getView(R.id.cy_button_group);
        // Recycled holders still hold buttons from the day they showed before, so the group is
        // emptied before the buttons are rebuilt.
        cyButtonGroup.removeAllViews();

        // dataSet 经过筛选后的数组
        List<DietItemBean> dataSet = null;
        ArrayList<DietItemBean> items = item.getItems();

        if (items != null) {
            dataSet = new ArrayList<DietItemBean>();
            for (Object object : items) {
                DietItemBean data = (DietItemBean) object;
                // Rules: 1 drops type 1, 2 drops type 3, 3 keeps only type 1, 4 keeps only type 2,
                // 5 keeps only type 3. For example, types [1, 2, 3] under filter 2 leave [1, 2].
                if (filterType == 1) {
                    if (data.getType() == 1) {
                        continue;
                    }
                } else if (filterType == 2) {
                    if (data.getType() == 3) {
                        continue;
                    }
                } else if (filterType == 3) {
                    if (data.getType() != 1) {
                        continue;
                    }
                } else if (filterType == 4) {
                    if (data.getType() != 2) {
                        continue;
                    }
                } else if (filterType == 5) {
                    if (data.getType() != 3) {
                        continue;
                    }
                }
                dataSet.add(data);
            }
        }

        // dataSet is null only when the day has no item list, and then no buttons are added.
        if (dataSet != null) {
            int index = 0;
            for (Object item2 : dataSet) {
                int index2 = index + 1;
                if (index < 0) {
                    return;
                }
                DietItemBean data = (DietItemBean) item2;
                // The button is inflated without a parent, so its layout params come from addView
                // below.
                LinearLayout view = (LinearLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.item_diet_day_diet_tip, null);
                TextView titleTv = view.findViewById(R.id.tip_title_tv);
                titleTv.setText(data.getName());

                // The index passed here is the position in the filtered list, not in
                // item.getItems().
                view.setOnClickListener(new WeekTipSelectListener(this, item, index, holder));

                View sjxView = view.findViewById(R.id.sjx_view);
                // selPosition is compared against filtered indices, so the same value can mark a
                // different item under another filter.
                if (item.getSelPosition() == index) {
                    sjxView.setVisibility(View.VISIBLE);
                    titleTv.setTypeface(Typeface.DEFAULT_BOLD);
                    titleTv.setSelected(true);
                } else {
                    sjxView.setVisibility(View.INVISIBLE);
                    titleTv.setTypeface(Typeface.DEFAULT);
                    titleTv.setSelected(false);
                }

                // A width of 0 with weight 1 gives each button an equal share of the row.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1.0f;
                cyButtonGroup.addView(view, layoutParams);
                index = index2;
            }
        }


        RecyclerView dietPlanGuidelinesAdapter = holder.getView(R.id.tip_recycler);
        // The nested adapter is created once per RecyclerView and reused on later binds; only its
        // list changes.
        if (dietPlanGuidelinesAdapter.getAdapter() == null) {
            dietPlanGuidelinesAdapter.setAdapter(new DietPlanGuidelinesAdapter(0, 1));
        }
        DietItemBean selectedItem;
        ArrayList<DietRecipeItemBean> recipe;
        // getOrNull returns null for an out-of-range selPosition, and the recipe list is then
        // cleared to null.
        if (dataSet != null && (selectedItem = (DietItemBean) CollectionsKt.getOrNull(dataSet, item.getSelPosition())) != null) {
            recipe = selectedItem.getRecipe();
        } else {
            recipe = null;
        }
        ((DietPlanGuidelinesAdapter) dietPlanGuidelinesAdapter.getAdapter()).setList(recipe);
    }
}
