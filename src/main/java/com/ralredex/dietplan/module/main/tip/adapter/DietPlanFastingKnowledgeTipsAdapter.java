/*
 * Binds fasting tip entries to list rows, showing each entry's title, summary and remote image. A
 * placeholder shows while an image loads. Item clicks go to a listener constructed with this
 * adapter.
 */
package com.ralredex.dietplan.module.main.tip.adapter;

import android.widget.ImageView;

import app.common.util.AppUtils;
import image.glide.GlideImageEngine;
import app.diet.tip.listener.TipItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.DietPlanKnowledgeTipsBean;

import java.util.List;

public final class DietPlanFastingKnowledgeTipsAdapter extends BaseQuickAdapter<DietPlanKnowledgeTipsBean, BaseViewHolder> {

    public DietPlanFastingKnowledgeTipsAdapter(List<DietPlanKnowledgeTipsBean> data) {
        super(R.layout.dietplan_knowledge_tips_online_item_layout, data);
        // Registered once per adapter in the constructor, so every row shares the same click
        // listener.
        setOnItemClickListener(new TipItemClickListener(this));
    }

    @Override
    public void convert(BaseViewHolder helper, DietPlanKnowledgeTipsBean item) {
        // A null item leaves the row untouched, so a recycled row keeps its previous content.
        if(null != item) {
            helper.setText(R.id.title_view, item.getTitle());
            helper.setText(R.id.info_view, item.getText());
            ImageView iconView = helper.getView(R.id.icon_view);

            // A new image engine is made for each bind; the cast fails with ClassCastException if
            // the factory returns another engine type. The placeholder and address are set before
            // display() starts the load.
            GlideImageEngine imageEngine = (GlideImageEngine) AppUtils.createImageEngine(iconView);
            imageEngine.placeHolder(R.mipmap.dietplan_listview_placeholder);
            imageEngine.loadUrl(item.getImageUrl());
            imageEngine.display();
        }
    }
}
