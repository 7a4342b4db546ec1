/*
 * Handles the food category request for FoodCategoryListActivity. On success it hides the loading
 * view, stores the image host in AppUtils.categoryImageHost and gives the category list to the
 * adapter. On error it runs the base handling, then hides the loading view.
 */
package c.l.a.c.b.recipe;

import app.common.util.AppUtils;
import app.network.BaseSubscriber;

import com.ralredex.dietplan.module.main.recipe.FoodCategoryListActivity;
import com.ralredex.dietplan.repository.api.CysResponse;
import com.ralredex.dietplan.repository.bean.recipe.RecipeCategoryInfo;

public class FoodCategoryCallback extends BaseSubscriber {

    public final FoodCategoryListActivity activity;

    public FoodCategoryCallback(FoodCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o, CysResponse response) {
        RecipeCategoryInfo result = (RecipeCategoryInfo) o;

        activity.hideLoading();
        if (result != null) {
            RecipeCategoryInfo.InfoBean infoBean = result.getInfo();
            // A missing info block stores an empty host instead of keeping the previous one.
            AppUtils.categoryImageHost = infoBean == null ? "" : infoBean.getImageHost();
            // If the adapter does not exist yet, the list is dropped, but the host has already
            // been saved.
            if (activity.adapter != null) {
                activity.adapter.setList(result.getList());
            }
        }

    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
        activity.hideLoading();
    }
}
