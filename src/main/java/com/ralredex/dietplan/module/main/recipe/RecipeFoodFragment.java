/*
 * Builds the recipe home tab from a recommendation grid, a popular plan list, a knowledge list and
 * a custom tip banner. initView finds those views. initData shows a loading dialog and subscribes
 * RecipeHomeCallback to the home info request. Each time the tab becomes visible, the two adapters
 * are refreshed and the tip is shown or hidden according to a cached guide flag.
 */
package com.ralredex.dietplan.module.main.recipe;

import android.view.View;

import app.network.ApiClient;
import c.l.a.c.b.recipe.RecipeHomeCallback;
import app.store.cache.CacheManager;
import app.dialog.LoadingDialogHelper;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.module.plan.v2.DietPlanCustomTipView;

public class RecipeFoodFragment extends BaseFragment {

    public FoodCategoryRecommendView recommendView;
    public PopularRecipePlanView planView;
    public RecipeEatingKnowledgeView knowledgeView;
    public DietPlanCustomTipView customTipView;

    @Override
    public int getLayoutId() {
        return R.layout.diet_plan_recipe_food_fragment;
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean fromPageSelected) {
        if (visible) {
            // The adapters exist only after their views receive data, so the null checks skip the
            // refresh on an early visibility change.
            if (recommendView != null && recommendView.adapter != null)
                recommendView.adapter.notifyDataSetChanged();

            if (planView != null && planView.adapter != null)
                planView.adapter.notifyDataSetChanged();

            // A missing key reads as false, so the tip is shown until the cached flag is set to
            // true.
            boolean hasGuide = CacheManager.getNetworkCache().getBoolean("is_guide_complete", false);
            if (hasGuide) {
                customTipView.setVisibility(View.GONE);
            } else {
                customTipView.setTipContent("录入身体数据定制每日食谱");
                customTipView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void initView(View view) {
        recommendView = view.findViewById(R.id.recommend_view);
        planView = view.findViewById(R.id.plan_view);
        knowledgeView = view.findViewById(R.id.knowledge_view);
        customTipView = view.findViewById(R.id.custom_tip_view);
    }

    @Override
    public void initData() {
        // The dialog is created once and not shown again while it is already showing, so repeated
        // initData calls don't stack dialogs.
        if (loadingDialog == null){
            loadingDialog = new LoadingDialogHelper(getContext());
        }
        if (!loadingDialog.isLoadingShowing()){
            loadingDialog.showLoading("加载中...", false, 5000L);
        }
        subscribe(ApiClient.Holder.INSTANCE.getRecipeApiService().getRecipeHomeInfo(), new RecipeHomeCallback(this));
    }
}
