/*
 * Binds the home screen's knowledge entries to rows, showing title, description and an image. The
 * image address comes from AppUtils.appName joined with the entry's image path. Row clicks go to a
 * listener built with this adapter.
 */
package com.ralredex.dietplan.module.main.tip.adapter;

import android.widget.ImageView;

import app.common.util.AppUtils;
import image.glide.GlideImageEngine;
import app.diet.tip.listener.RecipeHomeKnowledgeItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.recipe.RecipeHomeInfo;

import java.util.List;

public final class DietPlanRecipeHomeEatingKnowledgeAdapter extends BaseQuickAdapter<RecipeHomeInfo.KnowledgeBean, BaseViewHolder> {

    public DietPlanRecipeHomeEatingKnowledgeAdapter(List<RecipeHomeInfo.KnowledgeBean> data) {
        super(R.layout.dietplan_recipe_eating_home_knowledge_item, data);
        // Registered once at construction; every row click reaches this single listener along with
        // the adapter.
        setOnItemClickListener(new RecipeHomeKnowledgeItemClickListener(this));

    }

    @Override
    public void convert(BaseViewHolder helper, RecipeHomeInfo.KnowledgeBean item) {
        // Null entries leave the row unchanged, including any image already loaded into it.
        if(null != item) {
            helper.setText(R.id.title_view, item.getTitle());
            helper.setText(R.id.info_view, item.getDesc());
            ImageView iconView = helper.getView(R.id.icon_view);
            // A new image engine is created on every bind, cast to the Glide type; any other
            // engine type throws.
            GlideImageEngine imageEngine = (GlideImageEngine) AppUtils.createImageEngine(iconView);
            imageEngine.placeHolder(R.mipmap.dietplan_listview_placeholder);
            // Uses the home image host (appName). Concatenation adds no separator, and a null
            // path is appended as "null".
            imageEngine.loadUrl(AppUtils.appName + item.getImage());
            imageEngine.display();
        }
    }

}
