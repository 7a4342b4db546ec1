/*
 * Fills the sixth item of the monthly data dialog with the spread between the highest and lowest
 * recorded weight. Subscription and errors are ignored, so a failed query leaves the item text
 * unchanged.
 */
package c.l.a.c.b.records;

import com.ralredex.dietplan.module.main.month.dialog.MonthPersonDataDialog;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class WeightRangeObserver implements SingleObserver<List<WeightRecordDietPlanTable>> {

    public final MonthPersonDataDialog dialog;

    public WeightRangeObserver(MonthPersonDataDialog monthPersonDataDialog) {
        this.dialog = monthPersonDataDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(List<WeightRecordDietPlanTable> weightRecordDietPlanTables) {

        if (weightRecordDietPlanTables != null && !weightRecordDietPlanTables.isEmpty()) {
            // Zero means "not yet set" for both bounds, so the first record sets both. For weights
            // 62.0, 60.5 and 61.2, the first record makes min and max 62.0, the second lowers min
            // to 60.5, and max stays 62.0.
            float minWeight = 0;
            float maxWeight = 0;
            //获取到最大体重和最小体重
            for (WeightRecordDietPlanTable recordDietPlanTable : weightRecordDietPlanTables) {
                if ((recordDietPlanTable.getWeight() > maxWeight) || (maxWeight == 0)) {
                    maxWeight = recordDietPlanTable.getWeight();
                }
                if (recordDietPlanTable.getWeight() < minWeight || (minWeight == 0)) {
                    minWeight = recordDietPlanTable.getWeight();
                }
            }

            // %.1f rounds to one decimal in the default locale, so 62.0 - 60.5 prints 1.5kg; a
            // single record gives 0.0kg.
            dialog.sixthItem.setValueText(String.format("%.1f", maxWeight - minWeight) + "kg");
        } else {
            // A null or empty list shows 0kg, with no decimal place, unlike the formatted branch.
            dialog.sixthItem.setValueText("0kg");
        }

    }


    @Override
    public void onError(Throwable e) {
    }
}
