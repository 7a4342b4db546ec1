/*
 * Lists three fixed choices, each an icon plus a label: healthy meal, non-healthy meal, and both.
 * Each row's check mark is selected when that row's adapter position equals selectedPosition.
 */
package com.ralredex.dietplan.module.main.data.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetro.login.R;
import com.ralredex.dietplan.repository.bean.DrawableTextData;

import kotlin.collections.CollectionsKt;

public final class DietPlanDataAdapter extends BaseQuickAdapter<DrawableTextData, BaseViewHolder> {
    /**
     * -1 means no row is selected. The field is read only during binding, so a change appears only
     * after rows are rebound.
     */
    public int selectedPosition = -1;

    public DietPlanDataAdapter() {
        super(R.layout.item_type_selection, CollectionsKt.mutableListOf(new DrawableTextData[]{new DrawableTextData(R.drawable.ic_completed, "健康餐", null), new DrawableTextData(R.drawable.ic_contacts, "非健康餐", null), new DrawableTextData(R.drawable.ic_done_all, "都有", null)}));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DrawableTextData drawableTextData) {
        baseViewHolder.setImageResource(R.id.iv_type, drawableTextData.getResId());
        baseViewHolder.setText(R.id.tv_des, drawableTextData.getDes());
        ((ImageView)baseViewHolder.getView(R.id.iv_selected)).setSelected(selectedPosition == baseViewHolder.getAdapterPosition());
    }
}
