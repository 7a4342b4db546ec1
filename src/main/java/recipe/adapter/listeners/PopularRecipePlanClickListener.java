/*
 * Opens SevenDaysRecipeDetailActivity for a recipe plan tapped in the popular plans list. The plan
 * at the clicked position comes from the stored adapter, not the adapter argument. A null plan
 * shows a toast from a string resource and returns; otherwise the plan's sign is sent as the
 * recipe_plan_id extra.
 */
package recipe.adapter.listeners;

import android.content.Intent;
import android.view.View;

import app.textutil.StringHelper;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralredex.dietplan.module.main.recipe.SevenDaysRecipeDetailActivity;
import com.ralredex.dietplan.module.main.recipe.adapter.PopularRecipePlanItemAdapter;
import com.ralredex.dietplan.repository.bean.recipe.RecipeHomeInfo;

public final class PopularRecipePlanClickListener implements OnItemClickListener {

    public final PopularRecipePlanItemAdapter adapter;

    public PopularRecipePlanClickListener(PopularRecipePlanItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        RecipeHomeInfo.PlanBean.ListBean recipePlanHomeListBean = (RecipeHomeInfo.PlanBean.ListBean) baseQuickAdapter.getData()
                .get(i);
        if (recipePlanHomeListBean == null) {
            CommonUtils.showToast(baseQuickAdapter.getContext()
                    .getResources()
                    .getString(2131755092));
            return;
        }
        // A plan with isVip equal to 1 and any other plan both start the same detail screen with
        // the same extra.
        if (recipePlanHomeListBean.getIsVip() == 1) {
            Intent intent = new Intent(baseQuickAdapter.getContext(), SevenDaysRecipeDetailActivity.class);
            // The sign, not the id, is what the detail screen receives, turned into a String by
            // appending it to an empty builder.
            intent.putExtra("recipe_plan_id", StringHelper.newBuilderString("").append(recipePlanHomeListBean.getSign()).toString());
            baseQuickAdapter.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(baseQuickAdapter.getContext(), SevenDaysRecipeDetailActivity.class);
            intent.putExtra("recipe_plan_id", StringHelper.newBuilderString("").append(recipePlanHomeListBean.getSign()).toString());
            baseQuickAdapter.getContext().startActivity(intent);
        }
    }
}
