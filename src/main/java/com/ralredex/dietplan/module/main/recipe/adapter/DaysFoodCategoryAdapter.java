/*
 * Renders each lunch item of a seven-day recipe as a card with a name, a combined calorie/weight
 * label and a rounded cover image loaded through the Glide engine. Item clicks go to a
 * DaysFoodCategoryClickListener that receives this adapter. DaysFoodAdapter creates one instance
 * per day row.
 */
package com.ralredex.dietplan.module.main.recipe.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.common.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetro.login.R;
import com.ralredex.dietplan.component.image.ImageEngine;
import image.glide.GlideImageEngine;
import recipe.adapter.listeners.DaysFoodCategoryClickListener;
import com.ralredex.dietplan.repository.bean.recipe.RecipeSevenDaysInfo;
import app.util.CommonUtils;

import java.util.List;

/**
 * 多个 Day 的 adapter（食物的数据管理）
 */
public final class DaysFoodCategoryAdapter extends BaseQuickAdapter<RecipeSevenDaysInfo.RecipeBean.LunchBean,BaseViewHolder> {
    public DaysFoodCategoryAdapter(@Nullable List<RecipeSevenDaysInfo.RecipeBean.LunchBean> data) {
        super(R.layout.item_recipe_days_food_category, data);
        setOnItemClickListener(new DaysFoodCategoryClickListener(this));
    }

    @Override
    public void convert(BaseViewHolder helper, RecipeSevenDaysInfo.RecipeBean.LunchBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_name,item.getName());
        String heat = item.getHeat();
        String  weight = item.getWeight();
        StringBuilder heatAndWeight = new StringBuilder().append("");
        // Each part is appended only when non-null and non-empty. Heat "120" with weight "200"
        // gives "120千卡/200克", weight alone gives "/200克", and neither gives an empty label.
        if (heat != null && !"".equals(heat)){
            heatAndWeight.append(heat).append("千卡");
        }
        if (weight != null && !"".equals(weight)){
            heatAndWeight.append("/").append(weight).append("克");
        }
        helper.setText(R.id.tv_heat,heatAndWeight.toString());

        ImageEngine imageEngine = AppUtils.createImageEngine((ImageView) helper.getView(R.id.img_cover));
        // The engine from createImageEngine must be a GlideImageEngine, since the cast throws
        // otherwise.
        GlideImageEngine glideImageEngine = (GlideImageEngine) imageEngine;
        // The URL is AppUtils.extraInfo followed by the item's cover path. The corner radius is
        // set before display(), which is called last to start the load.
        glideImageEngine.loadUrl(AppUtils.extraInfo + item.getCoverImage());
        glideImageEngine.corner(20);
        glideImageEngine.display();
        // The same raw value 20 is also applied as a corner on the ImageView itself, with no dp
        // conversion.
        CommonUtils.applyCorner(helper.getView(R.id.img_cover),20);
    }


}
