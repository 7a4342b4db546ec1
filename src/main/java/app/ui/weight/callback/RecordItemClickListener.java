/*
 * Opens WeightModifyRecordPopupView for the tapped row of the weight record list.
 */
package app.ui.weight.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.module.main.weight.DietPlanWeightRecordActivity;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.widget.popup.WeightModifyRecordPopupView;

public class RecordItemClickListener implements OnItemClickListener {

  public final DietPlanWeightRecordActivity activity;

  public RecordItemClickListener(DietPlanWeightRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    int classInit = DietPlanWeightRecordActivity.DEFAULT_VALUE;
    // The record comes from the activity's own adapter at the clicked position, not from the
    // adapter passed to this callback. It is cast to WeightRecordDietPlanTable.
    BasePopupView popupView = WeightModifyRecordPopupView.create(
        activity,
        (WeightRecordDietPlanTable) activity.getAdapter().getItem(position)
    );
    popupView.show();
  }
}
