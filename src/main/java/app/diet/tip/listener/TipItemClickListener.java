/*
 * Opens a tapped fasting knowledge tip in CysWebViewFragment inside CysStackHostActivity. The tip
 * bean is read from the held adapter's data at the tapped position. Its url and title go into a
 * BundleHolder bundle under the keys URL and Title. Unlike the recipe listeners, the url is passed
 * exactly as the bean holds it, with no prefix.
 */
package app.diet.tip.listener;

import android.view.View;

import app.util.CommonUtils;
import cys.bundle.BundleHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanlelin.container.activity.CysStackHostActivity;
import com.lanlelin.container.fragment.web.CysWebViewFragment;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.tip.adapter.DietPlanFastingKnowledgeTipsAdapter;
import com.ralredex.dietplan.repository.bean.DietPlanKnowledgeTipsBean;

public final class TipItemClickListener implements OnItemClickListener {

    public final DietPlanFastingKnowledgeTipsAdapter adapter;

    public TipItemClickListener(DietPlanFastingKnowledgeTipsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DietPlanKnowledgeTipsBean bean =
                (DietPlanKnowledgeTipsBean) this.adapter.getData().get(position);
        // A null entry shows the parameter-error toast and returns before any bundle is built.
        if (bean == null) {
            CommonUtils.showToast(this.adapter.getContext().getResources().getString(R.string.plan_parameter_error));
            return;
        }
        BundleHolder bundleHolder = BundleHolder.create();
        String url = bean.getUrl();
        bundleHolder.bundle.putString("URL", url);
        String title = bean.getTitle();
        bundleHolder.bundle.putString("Title", title);
        CysStackHostActivity.start(this.adapter.getContext(), CysWebViewFragment.class, bundleHolder.bundle);
    }
}
