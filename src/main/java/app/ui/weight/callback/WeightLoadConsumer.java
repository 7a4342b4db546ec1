/*
 * Handles the first weight record. It stores that weight as the fragment's initWeight, caches it
 * under "init_weight", shows it in initWeightTv and updates progress, then disposes the fragment's
 * firstWeightDisposable.
 */
package app.ui.weight.callback;

import android.view.View;
import android.widget.TextView;

import app.store.cache.CacheManager;
import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import io.reactivex.functions.Consumer;

public class WeightLoadConsumer implements Consumer {

  public final BodyWeightFragment fragment;

  public WeightLoadConsumer(BodyWeightFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object p0) {
    WeightRecordDietPlanTable firstTable = (WeightRecordDietPlanTable) p0;
    // The non-null disposable works as a one-shot guard: it is disposed and cleared at the end, so
    // later emissions do nothing.
    if (fragment.firstWeightDisposable != null) {
      fragment.initWeight = firstTable.getWeight();
      firstTable.getWeight();
      CacheManager.getNetworkCache().saveFloat("init_weight", fragment.initWeight);
      View view = fragment.getView();
      TextView weightBeforeTv = view == null ? null : view.findViewById(R.id.initWeightTv);
      if (weightBeforeTv != null) {
        // Shown with one decimal and doubled when isJinUnit is true: 60.0 shows "60.0", or "120.0"
        // when doubled.
        String format = String.format("%.1f", CommonUtils.isJinUnit() ? (fragment.initWeight * 2) : fragment.initWeight);
        weightBeforeTv.setText(format);
      }
      fragment.updateProgress();
      if (fragment.firstWeightDisposable != null) {
        fragment.firstWeightDisposable.dispose();
      }
      fragment.firstWeightDisposable = null;
    }
  }
}
