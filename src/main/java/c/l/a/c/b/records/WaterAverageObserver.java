/*
 * Fills the third item of the monthly data dialog with the average water intake from a list of
 * water records. Subscription and errors are ignored, so a failed query leaves the item text
 * unchanged.
 */
package c.l.a.c.b.records;

import com.ralredex.dietplan.module.main.month.dialog.MonthPersonDataDialog;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class WaterAverageObserver implements SingleObserver<List<WaterRecordDietPlanTable>> {

    public final MonthPersonDataDialog dialog;

    public WaterAverageObserver(MonthPersonDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(List<WaterRecordDietPlanTable> waterRecordDietPlanTables) {
        if (waterRecordDietPlanTables != null && !waterRecordDietPlanTables.isEmpty()) {
            // The sum is kept in an int and divided with integer division. For example, records of
            // 500, 700 and 800 ml sum to 2000, and 2000 / 3 shows as 666ml.
            int aveWaterMl = 0;
            for (WaterRecordDietPlanTable recordDietPlanTable : waterRecordDietPlanTables) {
                aveWaterMl += recordDietPlanTable.getWaterml();
            }
            aveWaterMl = aveWaterMl / waterRecordDietPlanTables.size();
            dialog.thirdItem.setValueText(aveWaterMl + "ml");
        } else {
            dialog.thirdItem.setValueText("0ml");
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
