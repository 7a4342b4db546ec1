/*
 * Receives the history activity's list of record beans and hides the loading indicator. It keeps
 * only records that pass both orStartEat and orEndEat and whose start time is not after their end
 * time, then hands the result to the adapter. The footer view is added once, and only while the
 * header is visible.
 */
package app.fasting.chart;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.data.DietPlanRecordHistoryActivity;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordWaterBean;

import java.util.ArrayList;
import java.util.List;

public class RecordListObserver implements Observer{

    public final DietPlanRecordHistoryActivity activity;

    public RecordListObserver(DietPlanRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity baseActivity = this.activity;
        baseActivity.hideLoading();
        DietPlanRecordHistoryActivity dietPlanRecordHistoryActivity = this.activity;
        // The observed value is cast unchecked. A null or empty list still ends with an empty list
        // being set, which clears the adapter.
        List<DietPlanRecordWaterBean> watermanPlanRecordAsPlanDBList = (List<DietPlanRecordWaterBean>) obj;
        BaseQuickAdapter adapter = dietPlanRecordHistoryActivity.getAdapter();
        final ArrayList<DietPlanRecordWaterBean> res = new ArrayList<>();
        if (!(watermanPlanRecordAsPlanDBList == null || watermanPlanRecordAsPlanDBList.isEmpty())) {
            for (DietPlanRecordWaterBean dietPlanRecordWaterBean : watermanPlanRecordAsPlanDBList) {
                // Equal start and end eating times are kept. A start later than the end drops the
                // record.
                if (dietPlanRecordWaterBean.orStartEat() && dietPlanRecordWaterBean.orEndEat() && dietPlanRecordWaterBean.getStartEatTime() <= dietPlanRecordWaterBean.getEndEatTime()) {
                    res.add(dietPlanRecordWaterBean);
                }
            }
        }
        adapter.setList(res);
        // hasFooterLayout stops repeated updates from adding the footer twice. 0 is View.VISIBLE.
        if (!dietPlanRecordHistoryActivity.getAdapter().hasFooterLayout() && dietPlanRecordHistoryActivity.getHeaderView().getVisibility() == 0) {
            dietPlanRecordHistoryActivity.getAdapter().addFooterView(dietPlanRecordHistoryActivity.getFooterView());
        }
    }
}
