/*
 * Click handler on the weight statistics view with three steps. It stores the
 * add_weight_tip_fasting_tab flag as true in the network cache, hides the tip image, then opens
 * the add-weight dialog.
 */
package app.statistic.listener;

import android.view.View;
import android.widget.ImageView;

import app.store.cache.CacheManager;

import com.ralredex.dietplan.module.main.statistic.StatisticWeightDataView;

import java.util.Objects;

public final class WeightTipDismissListener implements View.OnClickListener {
    public final StatisticWeightDataView view;

    public WeightTipDismissListener(StatisticWeightDataView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        StatisticWeightDataView dataView = this.view;
        // If the view is null this throws before the flag is written, so no step runs.
        Objects.requireNonNull(dataView);
        CacheManager.getNetworkCache().saveBoolean("add_weight_tip_fasting_tab", true);
        ImageView imageView = dataView.tipImage;
        // tipImage may be null; hiding is then skipped, and the dialog still opens.
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        dataView.showAddWeightDialog();
    }
}
