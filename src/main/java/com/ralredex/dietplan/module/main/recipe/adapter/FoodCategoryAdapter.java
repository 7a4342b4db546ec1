/*
 * Binds recipe category entries to rows with a name, a label made of calories, weight and unit,
 * and a cover image. The image is loaded through the Glide engine with a placeholder and a 10dp
 * corner radius. Item clicks go to a FoodCategoryClickListener constructed with this adapter.
 */
package com.ralredex.dietplan.module.main.recipe.adapter;

import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.common.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetro.login.R;
import com.ralredex.dietplan.component.image.ImageEngine;
import image.glide.GlideImageEngine;
import recipe.adapter.listeners.FoodCategoryClickListener;
import com.ralredex.dietplan.repository.bean.recipe.RecipeCategoryInfo;

import java.util.List;

/**
 * 菜品分类适配器
 */
public final class FoodCategoryAdapter extends BaseQuickAdapter<RecipeCategoryInfo.ListBean, BaseViewHolder> {

    public FoodCategoryAdapter(List<RecipeCategoryInfo.ListBean> data) {
        super(R.layout.item_recipe_food_category, data);
        setOnItemClickListener(new FoodCategoryClickListener(this));
    }

    @Override
    public void convert(BaseViewHolder helper, RecipeCategoryInfo.ListBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_name, item.getName());
        // The values are concatenated directly, so 80, 100 and "g" give "80千卡 100g", and any null
        // field appears as the text "null".
        helper.setText(R.id.tv_heat,
                item.getHeat() + "千卡 " + item.getWeight() + item.getWeightUnit());
        ImageEngine imageEngine = AppUtils.createImageEngine((ImageView) helper.getView(R.id.img_cover));
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.0 this is 20.5,
        // which becomes 20 px.
        int radius = (int) (10.0f * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        // The cast requires createImageEngine to return a GlideImageEngine.
        GlideImageEngine glideImageEngine = (GlideImageEngine) imageEngine;
        // 10dp 圆角
        glideImageEngine.corner(radius);
        glideImageEngine.placeHolder(R.drawable.icon_placeholder);
        // The corner and placeholder are configured before display(), which triggers the load with
        // them. The URL is AppUtils.categoryImageHost followed by the item's cover path.
        glideImageEngine.loadUrl(AppUtils.categoryImageHost + item.getCoverImage());
        glideImageEngine.display();
    }
}
