/*
 * Binds Integer items by handing each holder and value from convert to convertWeight. The
 * constructor passes layout id 0 and is visible only within the package and subclasses.
 */
package com.ralredex.dietplan.module.main.weight;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class DietPlanWeightAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public void convertWeight(BaseViewHolder holder, Integer item) {
        convertWeight(holder, item);
    }

    protected DietPlanWeightAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        convertWeight(holder, item);
    }
}
