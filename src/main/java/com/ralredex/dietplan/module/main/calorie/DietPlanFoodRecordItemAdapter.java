/*
 * Flattens the day's meal headers and their rows into one expandable RecyclerView list.
 * DietCategoryNode headers get view type 0 and every other node gets type 1. The close icon is
 * registered as a child click view, and those clicks go to the delete prompt.
 */
package com.ralredex.dietplan.module.main.calorie;

import app.state.feedback.node.DietCategoryNode;
import app.dorvonor.listeners.DorvoNorHeadNodeProvider;
import app.dorvonor.listeners.DorvoNorNodeProvider;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ralredex.dietplan.R;

import java.util.List;

public final class DietPlanFoodRecordItemAdapter extends BaseNodeAdapter {

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        return !(data.get(position) instanceof DietCategoryNode) ? 1 : 0;
    }

    public DietPlanFoodRecordItemAdapter() {
        this.addNodeProvider(new DorvoNorHeadNodeProvider());
        this.addNodeProvider(new DorvoNorNodeProvider());
        this.addChildClickViewIds(new int[]{R.id.ivClose});
    }
}
