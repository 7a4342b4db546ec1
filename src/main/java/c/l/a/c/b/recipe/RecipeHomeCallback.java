/*
 * Receives the recipe home data for RecipeFoodFragment and fills the recommend, plan and knowledge
 * views from the same result object. Success and error both dismiss the fragment's loading dialog,
 * but only when one exists and is showing.
 */
package c.l.a.c.b.recipe;

import app.network.BaseSubscriber;

import com.ralredex.dietplan.module.main.recipe.RecipeFoodFragment;
import com.ralredex.dietplan.repository.api.CysResponse;
import com.ralredex.dietplan.repository.bean.recipe.RecipeHomeInfo;

public class RecipeHomeCallback extends BaseSubscriber {

    public final RecipeFoodFragment fragment;

    public RecipeHomeCallback(RecipeFoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o, CysResponse response) {
        RecipeHomeInfo result = (RecipeHomeInfo) o;
        if (fragment.loadingDialog != null && fragment.loadingDialog.isLoadingShowing()) {
            fragment.loadingDialog.dismissLoading();
        }
        // A null result leaves the three views with whatever data they already held.
        if (result != null) {
            fragment.recommendView.setData(result);
            fragment.planView.setData(result);
            fragment.knowledgeView.setData(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (fragment.loadingDialog != null && fragment.loadingDialog.isLoadingShowing()) {
            fragment.loadingDialog.dismissLoading();
        }
    }
}
