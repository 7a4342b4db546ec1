/*
 * Click handler with the same steps as WeightTipDismissListener. It stores the
 * add_weight_tip_fasting_tab flag as true, hides the tip image if it exists, and opens the
 * add-weight dialog on the weight statistics view.
 */
package app.statistic.listener;

import android.view.View;
import android.widget.ImageView;

import app.store.cache.CacheManager;

import com.ralredex.dietplan.module.main.statistic.StatisticWeightDataView;

import java.util.Objects;

public final class WeightTipHideListener implements View.OnClickListener {
    public final StatisticWeightDataView view;

    public WeightTipHideListener(StatisticWeightDataView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        StatisticWeightDataView dataView = this.view;
        // If the view is null this throws before the flag is written, so neither hiding nor the
        // dialog happens.
        Objects.requireNonNull(dataView);
        CacheManager.getNetworkCache().saveBoolean("add_weight_tip_fasting_tab", true);
        ImageView imageView = dataView.tipImage;
        // A null tipImage only skips hiding; the flag has already been saved and the dialog still
        // opens.
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        dataView.showAddWeightDialog();
    }
}
