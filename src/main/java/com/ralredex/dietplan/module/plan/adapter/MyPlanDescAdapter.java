/*
 * Lists three fixed goal rows, each with an icon and two texts, all built in the constructor;
 * convert binds them and hides the divider under the last row.
 */
package com.ralredex.dietplan.module.plan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.DrawableTextData;

import kotlin.collections.CollectionsKt;

public final class MyPlanDescAdapter extends BaseQuickAdapter<DrawableTextData, BaseViewHolder> {

    public MyPlanDescAdapter() {
        super(R.layout.dp_item_plan_desc, CollectionsKt.arrayListOf(new DrawableTextData[]{new DrawableTextData(R.drawable.dp_ic_desc_1, "你每天最少需要喝2000ml的水", "喝水目标"),
                new DrawableTextData(R.drawable.dp_ic_desc_2, "12000步/日", "每日步数"),
                new DrawableTextData(R.drawable.dp_ic_desc_3, "保证8小时的健康睡眠", "每日睡眠")}));
    }

    @Override
    public void convert(BaseViewHolder helper, DrawableTextData bean) {
        helper.setImageResource(R.id.icon_iv, bean.getResId());
        helper.setText(R.id.title_tv, bean.getTitle());
        helper.setText(R.id.des_tv, bean.getDes());
        // The split line is hidden only when the absolute position equals getItemCount() - 1. With
        // three rows and nothing else in the adapter, position 2 hides it.
        helper.setGone(R.id.split_line, helper.getAbsoluteAdapterPosition() == getItemCount() - 1);
    }

}
