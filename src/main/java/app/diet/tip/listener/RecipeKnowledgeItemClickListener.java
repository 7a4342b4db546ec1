/*
 * Opens a tapped recipe knowledge item in CysWebViewFragment, hosted by CysStackHostActivity,
 * passing its title under Title and a full url under URL. A null entry at the tapped position
 * shows the parameter-error toast and opens nothing.
 */
package app.diet.tip.listener;

import android.view.View;

import app.util.CommonUtils;
import app.common.util.AppUtils;
import cys.bundle.BundleHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanlelin.container.activity.CysStackHostActivity;
import com.lanlelin.container.fragment.web.CysWebViewFragment;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.tip.adapter.DietPlanRecipeEatingKnowledgeAdapter;
import com.ralredex.dietplan.repository.bean.recipe.RecipeKnowledgeInfo;

public final class RecipeKnowledgeItemClickListener implements OnItemClickListener {

    public final DietPlanRecipeEatingKnowledgeAdapter adapter;

    public RecipeKnowledgeItemClickListener(DietPlanRecipeEatingKnowledgeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecipeKnowledgeInfo.ListBean bean =
                (RecipeKnowledgeInfo.ListBean) this.adapter.getData().get(position);
        if (bean == null) {
            CommonUtils.showToast(this.adapter.getContext().getResources().getString(R.string.plan_parameter_error));
            return;
        }
        // AppUtils.userAgent holds the image host that RecipeKnowledgeSubscriber stored on the
        // last successful load, or an empty string when that response had no info, in which case
        // the item's url is used as is.
        String url = AppUtils.userAgent + bean.getUrl();
        String title = bean.getTitle();
        BundleHolder bundleHolder = BundleHolder.create();
        bundleHolder.bundle.putString("URL", url);
        bundleHolder.bundle.putString("Title", title);
        CysStackHostActivity.start(this.adapter.getContext(), CysWebViewFragment.class, bundleHolder.bundle);
    }
}
