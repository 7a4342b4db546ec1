/*
 * Draws the tick marks of a weight ruler, one row per Integer value. No list is passed to the
 * constructor, so it holds no values until data is supplied. Each row is tagged with its value.
 * The line's height and width depend on whether the value divides by 5 and by 10.
 */
package com.ralredex.dietplan.module.guide.step.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;

public final class StepWeightAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StepWeightAdapter() {
        super(R.layout.item_weight_ruler);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        holder.itemView.setTag(item);

        final View lineView = holder.getView(R.id.v_line);
        ViewGroup.LayoutParams params = lineView.getLayoutParams();

        // Gives three tick kinds: 60 is 40dp tall and 2dp wide, 65 is 40dp tall and 1dp wide, and
        // 63 is 28dp tall and 1dp wide.
        if(item % 5 == 0){
            params.height = CommonUtils.dpToPx(40.0F);
            params.width = (item % 10 == 0 ? CommonUtils.dpToPx(2.0F) : CommonUtils.dpToPx(1.0F));
        }else {
            params.height = CommonUtils.dpToPx(28.0F);
            params.width = CommonUtils.dpToPx(1.0F);
        }
        lineView.setLayoutParams(params);

    }
}
