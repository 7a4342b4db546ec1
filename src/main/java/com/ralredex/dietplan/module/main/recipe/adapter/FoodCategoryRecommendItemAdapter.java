/*
 * Binds home-page recommended category entries to tiles showing a title and a cover image loaded
 * through the Glide engine with a placeholder. Tile clicks go to a
 * FoodCategoryRecommendClickListener constructed with this adapter.
 */
package com.ralredex.dietplan.module.main.recipe.adapter;

import android.widget.ImageView;

import app.common.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetro.login.R;
import image.glide.GlideImageEngine;
import recipe.adapter.listeners.FoodCategoryRecommendClickListener;
import com.ralredex.dietplan.repository.bean.recipe.RecipeHomeInfo;

import java.util.List;

/**
 * 首页-菜品推荐分类适配器
 */
public final class FoodCategoryRecommendItemAdapter extends BaseQuickAdapter<RecipeHomeInfo.SortBean, BaseViewHolder> {

    public FoodCategoryRecommendItemAdapter(List<RecipeHomeInfo.SortBean> data) {
        super(R.layout.item_recipe_category_recommend_item, data);
        setOnItemClickListener(new FoodCategoryRecommendClickListener(this));
    }

    @Override
    public void convert(BaseViewHolder helper, RecipeHomeInfo.SortBean item) {
        if (item == null) {
            return;
        }

        // This cast requires createImageEngine to return a GlideImageEngine for the cover view.
        GlideImageEngine glideImageEngine =
                (GlideImageEngine) AppUtils.createImageEngine((ImageView) helper.getView(R.id.img_recommend_cover));
        glideImageEngine.placeHolder(R.drawable.icon_placeholder);
        // The URL is AppUtils.sessionId concatenated with the item's image path. Placeholder and
        // URL must both be set before display() starts the load.
        glideImageEngine.loadUrl(AppUtils.sessionId + item.getImage());
        glideImageEngine.display();
        helper.setText(R.id.title, item.getName());
    }
}
