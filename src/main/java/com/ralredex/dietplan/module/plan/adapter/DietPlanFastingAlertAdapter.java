/*
 * Shows a fixed list of four fasting tips, each made of a drawable resource and a line of text, in
 * a dialog's list. The items are built once in the constructor, and convert only places each
 * item's icon at the start of its text view.
 */
package com.ralredex.dietplan.module.plan.adapter;

import android.widget.TextView;

import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.DrawableTextData;

import kotlin.collections.CollectionsKt;

public final class DietPlanFastingAlertAdapter extends BaseQuickAdapter<DrawableTextData, BaseViewHolder> {

    public DietPlanFastingAlertAdapter() {
        // mutableListOf hands the adapter a list it can later change. The third argument of each
        // entry is null because only the drawable and the description are read.
        super(R.layout.recycler_diet_dialog_fasting_alert_tips_item, CollectionsKt.mutableListOf(new DrawableTextData[]{
                new DrawableTextData(R.drawable.ic_sign, "吃足够的蛋白质，比如肉、鱼、豆腐和坚果", null),
                new DrawableTextData(R.drawable.ic_row_group, "吃高纤维食物，比如坚果、豆类、水果和蔬菜", null),
                new DrawableTextData(R.drawable.ic_drops, "喝大量的水", null),
                new DrawableTextData(R.drawable.ic_adjust, "选择适合您当前生活方式的断食风格", null)
        }));
    }

    @Override
    public void convert(BaseViewHolder holder, DrawableTextData item) {
        TextView textView = holder.getView(R.id.content_tv);
        // Passing the resource id in the first slot puts the icon at the text's start; the last
        // argument is passed through to the helper unchanged.
        CommonUtils.setDrawables(textView, item.getResId(), null, null, null, 14);
        textView.setText(item.getDes());
    }
}
