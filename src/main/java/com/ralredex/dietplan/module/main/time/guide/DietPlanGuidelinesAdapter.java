/*
 * Lists recipe items, each with a cover image, a name and a heat and weight line. It registers one
 * child view for click events. collapseMode is fixed at construction, and while it is 0 that child
 * view is hidden on every row.
 */
package com.ralredex.dietplan.module.main.time.guide;

import android.widget.ImageView;

import app.common.util.AppUtils;
import image.glide.GlideImageEngine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.component.image.ImageEngine;
import com.ralredex.dietplan.repository.bean.DietRecipeItemBean;

import kotlin.jvm.internal.Intrinsics;

public final class DietPlanGuidelinesAdapter extends BaseQuickAdapter<DietRecipeItemBean, BaseViewHolder> {
    public final int collapseMode;

    public DietPlanGuidelinesAdapter() {
        // Passes mask 1, so the mode argument is ignored and collapseMode becomes 0.
        this(0, 1);
    }

    public DietPlanGuidelinesAdapter(int mode, int defaultMask) {
        super(2131493111);
        // Bit 0 of the mask selects the default mode 0 instead of the given one
        int value = (defaultMask & 1) != 0 ? 0 : mode;
        this.collapseMode = value;
        // Taps on this view reach the adapter's item child click listener instead of the item
        // click listener.
        addChildClickViewIds(2131297609);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DietRecipeItemBean dietRecipeItemBean) {
        DietRecipeItemBean dietRecipeItemBean2 = dietRecipeItemBean;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(dietRecipeItemBean2, "item");
        // Hides this view only on the last row. With a single item, that one row is also the last.
        baseViewHolder.setGone(2131297038, baseViewHolder.getAdapterPosition() == getData().size() - 1);
        baseViewHolder.setGone(2131297609, this.collapseMode == 0);
        ImageEngine createImageEngine = AppUtils.createImageEngine((ImageView) baseViewHolder.getView(2131296927));
        String cover_image = dietRecipeItemBean2.getCover_image();
        // The cast requires createImageEngine to return a GlideImageEngine; any other engine would
        // throw ClassCastException here.
        GlideImageEngine glideImageEngine = (GlideImageEngine) createImageEngine;
        glideImageEngine.loadUrl(cover_image);
        glideImageEngine.display();
        baseViewHolder.setText(2131297199, dietRecipeItemBean2.getName());
        // For heat 120 and weight 200, this builds "120千卡/200" followed by the character with code
        // 20811.
        baseViewHolder.setText(2131296607, dietRecipeItemBean2.getHeat() + "千卡" + '/' + dietRecipeItemBean2.getWeight() + (char) 20811);
    }
}
