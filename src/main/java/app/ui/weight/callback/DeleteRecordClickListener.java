/*
 * Deletes one weight record through the Room DAO when tapped and shows a toast once the deletion
 * completes.
 */
package app.ui.weight.callback;

import android.view.View;

import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.weight.DietPlanWeightRecordAdapter;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import io.reactivex.functions.Action;

public class DeleteRecordClickListener implements View.OnClickListener {


    public DeleteRecordClickListener(DietPlanWeightRecordAdapter adapter, WeightRecordDietPlanTable table) {
        this.record = table;
    }

    /**
     * The record passed to the DAO's deleteWeight on each tap.
     */
    public final WeightRecordDietPlanTable record;


    @Override
    public final void onClick(View view) {
        // The delete runs on the IO scheduler because subscribeOn affects the source wherever it
        // sits in the chain. The toast callback runs on the main thread because of observeOn.
        DietPlanDB.Companion.getInstance()
                .getWeightRecordDao()
                .deleteWeight(record)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {

                        CommonUtils.showToast("删除成功");
                    }
                });
    }
}
