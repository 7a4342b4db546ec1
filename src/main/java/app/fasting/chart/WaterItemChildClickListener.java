/*
 * Child-view click handler for the history list. It resolves the clicked row's record from the
 * activity's adapter by position and reads the id of the child view that was tapped.
 */
package app.fasting.chart;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralredex.dietplan.module.main.data.DietPlanRecordHistoryActivity;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordWaterBean;

// 记录列表项子视图点击监听器
public class WaterItemChildClickListener implements OnItemChildClickListener {

    public final DietPlanRecordHistoryActivity activity;

    public WaterItemChildClickListener(DietPlanRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DietPlanRecordHistoryActivity activity = this.activity;
        // The cast expects every adapter item to be a DietPlanRecordWaterBean. The position comes
        // from the adapter callback.
        DietPlanRecordWaterBean dietPlanRecordWaterBean = (DietPlanRecordWaterBean) activity.getAdapter().getItem(position);
        view.getId();
    }
}
