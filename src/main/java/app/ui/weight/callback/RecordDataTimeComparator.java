/*
 * Orders weight records by dataTime for the record list that LoadRecordsTask fills.
 */
package app.ui.weight.callback;

import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.weight.DietPlanWeightRecordActivity;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import java.util.Comparator;

public class RecordDataTimeComparator implements Comparator {
    public RecordDataTimeComparator(DietPlanWeightRecordActivity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        WeightRecordDietPlanTable o = (WeightRecordDietPlanTable) o1;
        WeightRecordDietPlanTable o22 = (WeightRecordDietPlanTable) o2;
        // The arguments go to compareLong as (second, first), the reverse of this comparator's own
        // order, which flips the sort direction.
        return CommonUtils.compareLong(o22.getDataTime(), o.getDataTime());
    }
}
