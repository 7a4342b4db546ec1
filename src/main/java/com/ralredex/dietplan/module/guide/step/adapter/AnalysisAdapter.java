/*
 * Lists five fixed analysis results, one item_analysis row each, showing an icon and a line of
 * text. The rows are supplied once in the constructor as a mutable list, and convert binds each
 * row's icon and description.
 */
package com.ralredex.dietplan.module.guide.step.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.DrawableTextData;

import kotlin.collections.CollectionsKt;

public final class AnalysisAdapter extends BaseQuickAdapter<DrawableTextData, BaseViewHolder> {

    public AnalysisAdapter() {
        super(R.layout.item_analysis, CollectionsKt.mutableListOf(new DrawableTextData[]{
                new DrawableTextData(R.drawable.ic_wedata_result_1_health, "基于科学研究的减肥方法", null),
                new DrawableTextData(R.drawable.ic_wedata_result_2_feed, "适合你的日常生活方式", null),
                new DrawableTextData(R.drawable.ic_wedata_result_3_present, "专注于了解你的身体，而非节食", null),
                new DrawableTextData(R.drawable.ic_wedata_result_4_week, "什么时候吃比吃什么更重要", null),
                new DrawableTextData(R.drawable.ic_wedata_result_5_sst, "一起成为更好的自己吧", null)
        }));
    }

    @Override
    public void convert(BaseViewHolder holder, DrawableTextData item) {
        // Binds only resId and des, so each row shows one icon and one text line.
        holder.setImageResource(R.id.iv_analysis_icon, item.getResId());
        holder.setText(R.id.tv_content, item.getDes());
    }
}
