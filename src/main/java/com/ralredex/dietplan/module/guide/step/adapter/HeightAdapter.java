/*
 * Draws the tick marks of a height ruler, one row per Integer value in the list passed to the
 * constructor. Each row's view is tagged with its value. Its line is sized long and thick on
 * multiples of 5 and short and thin otherwise.
 */
package com.ralredex.dietplan.module.guide.step.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;

import java.util.List;

public final class HeightAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public HeightAdapter(List<Integer> list) {
        super(R.layout.item_height_ruler, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        // The tag lets code that holds only the row view read back the value it shows.
        holder.itemView.setTag(item);

        final View lineView = holder.getView(R.id.v_line);
        ViewGroup.LayoutParams params = lineView.getLayoutParams();

        // For example, 170 gives a tick 40dp wide and 2dp tall, and 172 gives one 28dp wide and
        // 1dp tall. Both branches set the sizes because rows are recycled.
        if(item % 5 == 0){
            params.width = CommonUtils.dpToPx(40.0F);
            params.height = CommonUtils.dpToPx(2.0F);
        }else {
            params.width = CommonUtils.dpToPx(28.0F);
            params.height = CommonUtils.dpToPx(1.0F);
        }
        lineView.setLayoutParams(params);

    }
}
