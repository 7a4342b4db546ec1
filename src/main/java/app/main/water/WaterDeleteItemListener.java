/*
 * On a child click in the record list, takes the record at that position and deletes it through
 * the Room water record DAO. The delete runs on the RxJava io scheduler, and its result comes back
 * on the Android main thread to WaterDeleteDoneAction or WaterDeleteErrorConsumer.
 */
package app.main.water;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

public class WaterDeleteItemListener implements OnItemChildClickListener {

    public final WaterDayDetailActivity activity;

    public WaterDeleteItemListener(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        WaterDayDetailActivity activity = this.activity;
        WaterDayDetailActivity.Navigator navigator = WaterDayDetailActivity.Companion;
        // Exceptions thrown while building or subscribing the chain, such as a failed cast of the
        // item, are caught and printed. Errors emitted by the delete itself go to the error
        // consumer.
        try {

            WaterRecordDietPlanTable item = (WaterRecordDietPlanTable) activity.recordAdapter.getItem(i);

            DietPlanDB.Companion.getInstance().getWaterRecordDao().deleteDrinkingItem(item).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WaterDeleteDoneAction(activity), new WaterDeleteErrorConsumer(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
