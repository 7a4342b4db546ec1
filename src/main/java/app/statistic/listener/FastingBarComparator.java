/*
 * Orders fasting bar entries by their date field using CommonUtils.compareValues. The chart view
 * passed to the constructor is not kept.
 */
package app.statistic.listener;

import com.ralredex.dietplan.module.main.statistic.StatisticFastingChartDataView;
import com.ralredex.dietplan.repository.bean.data.FastingBarEntry;

import app.util.CommonUtils;

import java.util.Comparator;

public class FastingBarComparator implements Comparator<FastingBarEntry> {
    public FastingBarComparator(StatisticFastingChartDataView view) {
    }

    @Override
    public int compare(FastingBarEntry record1, FastingBarEntry record2) {
        return CommonUtils.compareValues(record1.date, record2.date);
    }
}
