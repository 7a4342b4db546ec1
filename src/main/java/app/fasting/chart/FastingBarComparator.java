/*
 * Orders fasting bar entries by their date field. Comparison, including the handling of missing
 * dates, is left to CommonUtils.compareValues.
 */
package app.fasting.chart;

import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.data.DietPlanDataStatisticFragment;
import com.ralredex.dietplan.repository.bean.data.FastingBarEntry;

import java.util.Comparator;

public class FastingBarComparator implements Comparator<FastingBarEntry> {

    public FastingBarComparator(DietPlanDataStatisticFragment dietPlanDataStatisticFragment) {
    }

    @Override
    public int compare(FastingBarEntry o1, FastingBarEntry o2) {
        return CommonUtils.compareValues(o1.date, o2.date);
    }
}
