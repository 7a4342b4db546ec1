/*
 * Formats water-volume axis ticks as whole numbers, adding the ml unit only on ticks at or below
 * zero, so the baseline tick carries the unit.
 */
package dietplan.chart.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ralredex.dietplan.module.water.RecordWaterFragment;

import app.textutil.StringHelper;

/**
 * 饮水量格式化.
 */
public class WaterAxisValueFormatter implements IAxisValueFormatter {

    /**
     * 事件分发控制类.
     */
    private final RecordWaterFragment fragment;

    public WaterAxisValueFormatter(RecordWaterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The int cast truncates, so a tick of 250.7 shows as 250.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // 不大于0的刻度带上单位ml
        return value <= 0f ? StringHelper.appendIntString(new StringBuilder(), (int) value, "ml") : String.valueOf((int) value);
    }
}
