/*
 * Opens a tapped recipe-home knowledge item as a web page. The item's bean is read from the held
 * adapter's data at the tapped position, and its url is prefixed with AppUtils.appName. The url
 * and title are passed under the keys URL and Title to CysStackHostActivity, which hosts
 * CysWebViewFragment. A null entry shows the parameter-error toast instead.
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
import com.ralredex.dietplan.module.main.tip.adapter.DietPlanRecipeHomeEatingKnowledgeAdapter;
import com.ralredex.dietplan.repository.bean.recipe.RecipeHomeInfo;

public final class RecipeHomeKnowledgeItemClickListener implements OnItemClickListener {

    public final DietPlanRecipeHomeEatingKnowledgeAdapter adapter;

    public RecipeHomeKnowledgeItemClickListener(DietPlanRecipeHomeEatingKnowledgeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This reads the held adapter, not the adapter argument, so the tapped position must index
        // that adapter's data.
        RecipeHomeInfo.KnowledgeBean bean =
                (RecipeHomeInfo.KnowledgeBean) this.adapter.getData().get(position);
        if (bean == null) {
            CommonUtils.showToast(this.adapter.getContext().getResources().getString(R.string.plan_parameter_error));
            return;
        }
        String url = AppUtils.appName + bean.getUrl();
        String title = bean.getTitle();
        BundleHolder bundleHolder = BundleHolder.create();
        bundleHolder.bundle.putString("URL", url);
        bundleHolder.bundle.putString("Title", title);
        CysStackHostActivity.start(this.adapter.getContext(), CysWebViewFragment.class, bundleHolder.bundle);
    }
}
