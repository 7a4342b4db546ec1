/*
 * Opens FoodCategoryListActivity for a tapped recommended category. The item at the clicked
 * position is read from the stored adapter rather than the adapter argument. A null item shows a
 * toast from a string resource and returns; otherwise the category's id and name are passed as
 * extras.
 */
package recipe.adapter.listeners;

import android.content.Intent;
import android.view.View;

import app.textutil.StringHelper;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralredex.dietplan.module.main.recipe.FoodCategoryListActivity;
import com.ralredex.dietplan.module.main.recipe.adapter.FoodCategoryRecommendItemAdapter;
import com.ralredex.dietplan.repository.bean.recipe.RecipeHomeInfo;

public final class FoodCategoryRecommendClickListener implements OnItemClickListener {

    public final FoodCategoryRecommendItemAdapter adapter;

    public FoodCategoryRecommendClickListener(FoodCategoryRecommendItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        RecipeHomeInfo.SortBean foodCategoryRecommendInfo = (RecipeHomeInfo.SortBean) baseQuickAdapter.getData().get(i);
        if (foodCategoryRecommendInfo == null) {
            CommonUtils.showToast(baseQuickAdapter.getContext()
                    .getResources()
                    .getString(2131755092));
            return;
        }
        Intent intent = new Intent(baseQuickAdapter.getContext(), FoodCategoryListActivity.class);
        // The id is turned into a string by appending it to an empty builder, so the receiving
        // screen reads category_id as a String whatever the id's type. For example, an id of 12
        // arrives as the text 12.
        intent.putExtra("category_id", StringHelper.newBuilderString("").append(foodCategoryRecommendInfo.getId())
                .toString());
        // The name is passed as it is and may be null if the item has none.
        intent.putExtra("category_name", foodCategoryRecommendInfo.getName());
        baseQuickAdapter.getContext().startActivity(intent);
    }
}
