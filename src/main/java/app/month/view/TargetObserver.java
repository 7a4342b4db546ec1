/*
 * Any change, whatever its value, makes the fragment's WaterChartProvider take a new target limit.
 * The limit is the integer stored under "Water_target" in CacheManager's network cache, defaulting
 * to 2000.
 */
package app.month.view;

import androidx.lifecycle.Observer;

import app.store.cache.CacheManager;

import com.ralredex.dietplan.module.main.month.MainDataFragment;

// 重新读取饮水目标并刷新图表
public class TargetObserver implements Observer {

    public final MainDataFragment fragment;

    public TargetObserver(MainDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        WaterChartProvider waterChartProvider = fragment.summaryProvider;
        // Skipped until the summary provider and its line chart exist. The limit is set before the
        // axis range and line data are rebuilt from the current entries.
        if (waterChartProvider != null && waterChartProvider.lineChart != null) {
            waterChartProvider.setTargetLimit(CacheManager.getNetworkCache().getInt("Water_target", 2000));
            waterChartProvider.updateAxisRange(waterChartProvider.entries);
            waterChartProvider.applyLineData(waterChartProvider.entries);
        }
    }
}
