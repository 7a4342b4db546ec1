/*
 * Binds popular recipe plan entries on the home page to cards with a cover image and a like
 * button. The cover is loaded through the Glide engine with a placeholder, from
 * AppUtils.buildFlavor plus the item's image path, and the view is given a 15dp corner. The like
 * button is hidden, and clicks go to a PopularRecipePlanClickListener holding this adapter.
 */
package com.ralredex.dietplan.module.main.recipe.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import app.common.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetro.login.R;
import image.glide.GlideImageEngine;
import recipe.adapter.listeners.PopularRecipePlanClickListener;
import com.ralredex.dietplan.repository.bean.recipe.RecipeHomeInfo;
import app.util.CommonUtils;

import java.util.List;

/**
 * 首页-热门食谱详情适配器
 */
public final class PopularRecipePlanItemAdapter extends BaseQuickAdapter<RecipeHomeInfo.PlanBean.ListBean, BaseViewHolder> {

    public PopularRecipePlanItemAdapter(List<RecipeHomeInfo.PlanBean.ListBean> data) {
        super(R.layout.item_recipe_popular_recipe_plan_item, data);
        setOnItemClickListener(new PopularRecipePlanClickListener(this));
    }

    @Override
    public void convert(BaseViewHolder helper, RecipeHomeInfo.PlanBean.ListBean item) {
        if (item == null) {
            return;
        }
        // The cast requires createImageEngine to return a GlideImageEngine.
        GlideImageEngine glideImageEngine =
                (GlideImageEngine) AppUtils.createImageEngine((ImageView) helper.getView(R.id.img_recommend_cover));
        glideImageEngine.placeHolder(R.drawable.icon_placeholder);
        glideImageEngine.loadUrl(AppUtils.buildFlavor + item.getImage());
        glideImageEngine.display();
        // The corner is applied to the view rather than through the engine; 15dp rounds to 45 px
        // at density 3.0.
        CommonUtils.applyCorner(helper.getView(R.id.img_recommend_cover),
                ((int) (15.0f * Resources.getSystem().getDisplayMetrics().density + 0.5f)));

        if (item.getIsVip() == 1){
            helper.getView(R.id.iv_like_button).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.iv_like_button).setVisibility(View.GONE);
        }
    }
}
