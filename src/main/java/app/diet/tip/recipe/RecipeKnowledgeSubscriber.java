/*
 * Receives the recipe knowledge response for DietPlanRecipeEatingKnowledgeActivity. Both error and
 * success hide the activity's loading state. On success, the info's image host is stored in
 * AppUtils.userAgent and the list is handed to the activity's adapter.
 */
package app.diet.tip.recipe;

import app.common.util.AppUtils;
import app.network.BaseSubscriber;

import com.ralredex.dietplan.module.main.tip.v2.DietPlanRecipeEatingKnowledgeActivity;
import com.ralredex.dietplan.repository.api.CysResponse;
import com.ralredex.dietplan.repository.bean.recipe.RecipeKnowledgeInfo;

public class RecipeKnowledgeSubscriber extends BaseSubscriber {

    public final DietPlanRecipeEatingKnowledgeActivity activity;

    public RecipeKnowledgeSubscriber(DietPlanRecipeEatingKnowledgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(int type, String message) {
        super.showError(type, message);
        activity.hideLoading();
    }

    @Override
    public void onSuccess(Object data, CysResponse response) {
        RecipeKnowledgeInfo knowledgeInfo = (RecipeKnowledgeInfo) data;
        activity.hideLoading();
        // A null payload stops here, leaving the stored prefix and the list unchanged.
        if (knowledgeInfo == null) {
            return;
        }
        RecipeKnowledgeInfo.InfoBean info = knowledgeInfo.getInfo();
        AppUtils.userAgent = info == null ? "" : info.getImageHost();
        // The prefix is saved before this check, so it is updated even when no adapter exists yet.
        if (activity.adapter == null) {
            return;
        }
        activity.adapter.setList(knowledgeInfo.getList());
    }
}
