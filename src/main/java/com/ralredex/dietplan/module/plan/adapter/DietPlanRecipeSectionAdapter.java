/*
 * Shows recipes grouped under section headers. Header entries are DietItemBean and show a type
 * name; content entries are DietRecipeItemBean and show a name, calories, weight and a cover
 * image. BaseSectionQuickAdapter decides which entry is a header and sends it to convertHeader,
 * and every other entry goes to convert.
 */
package com.ralredex.dietplan.module.plan.adapter;

import app.common.util.AppUtils;
import image.glide.GlideImageEngine;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.component.image.ImageEngine;
import com.ralredex.dietplan.repository.bean.DietItemBean;
import com.ralredex.dietplan.repository.bean.DietRecipeItemBean;

public final class DietPlanRecipeSectionAdapter extends BaseSectionQuickAdapter<JSectionEntity, BaseViewHolder> {

    public DietPlanRecipeSectionAdapter() {
        super(R.layout.recycler_diet_header, R.layout.recycler_diet_plan_detail_recipe_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, JSectionEntity item) {
        // Content entries are cast directly, so any non-header entry must be a DietRecipeItemBean.
        DietRecipeItemBean dietRecipeItemBean = (DietRecipeItemBean) item;
        holder.setText(R.id.name_tv, dietRecipeItemBean.getName());
        holder.setText(R.id.desc_tv, dietRecipeItemBean.getHeat() + "千卡/" + dietRecipeItemBean.getWeight() + "克");
        // 加载源
        ImageEngine bannerImageEngine = AppUtils.createImageEngine(holder.getView(R.id.photo_iv));
        String bannerUrl = dietRecipeItemBean.getCover_image();
        // The image engine from AppUtils is cast to the Glide implementation, and the URL must be
        // loaded before display is called.
        GlideImageEngine glideImageEngine = (GlideImageEngine) bannerImageEngine;
        glideImageEngine.loadUrl(bannerUrl);
        glideImageEngine.display();
    }

    @Override
    public void convertHeader(BaseViewHolder holder, JSectionEntity item) {
        JSectionEntity jsectionEntity = item;
        if (jsectionEntity instanceof DietItemBean) {
            // The top spacer is hidden only on the first position, so the list does not start with
            // a gap.
            holder.setGone(R.id.space_v, holder.getBindingAdapterPosition() == 0);
            holder.setText(R.id.type_tv, ((DietItemBean) jsectionEntity).getName());
        }
    }
}
