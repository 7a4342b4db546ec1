/*
 * Binds recipe knowledge list entries to rows, showing title, description and an image. The image
 * address is built by prefixing the entry's image path with AppUtils.userAgent. Clicks on rows go
 * to a listener built with this adapter.
 */
package com.ralredex.dietplan.module.main.tip.adapter;

import android.widget.ImageView;

import app.common.util.AppUtils;
import image.glide.GlideImageEngine;
import app.diet.tip.listener.RecipeKnowledgeItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.recipe.RecipeKnowledgeInfo;

import java.util.List;

public final class DietPlanRecipeEatingKnowledgeAdapter extends BaseQuickAdapter<RecipeKnowledgeInfo.ListBean, BaseViewHolder> {

    public DietPlanRecipeEatingKnowledgeAdapter(List<RecipeKnowledgeInfo.ListBean> data) {
        super(R.layout.dietplan_recipe_eating_knowledge_item, data);
        // The click listener gets this adapter, so it can look up the tapped entry in the
        // adapter's data.
        setOnItemClickListener(new RecipeKnowledgeItemClickListener(this));
    }

    @Override
    public void convert(BaseViewHolder helper, RecipeKnowledgeInfo.ListBean item) {
        // Null entries are skipped, and a recycled row then keeps the text and image it showed
        // before.
        if(null != item) {
            helper.setText(R.id.title_view, item.getTitle());
            helper.setText(R.id.info_view, item.getDesc());
            ImageView iconView = helper.getView(R.id.icon_view);
            // A fresh engine is created per bind; the cast requires the factory to return a Glide
            // engine.
            GlideImageEngine imageEngine = (GlideImageEngine) AppUtils.createImageEngine(iconView);
            imageEngine.placeHolder(R.mipmap.dietplan_listview_placeholder);
            // The prefix and the path are joined directly, so the path has to begin the way the
            // prefix expects. A null path becomes the text "null".
            imageEngine.loadUrl(AppUtils.userAgent + item.getImage());
            imageEngine.display();
        }
    }
}
