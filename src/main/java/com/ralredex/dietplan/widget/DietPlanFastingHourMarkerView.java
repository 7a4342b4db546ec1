/*
 * Chart marker that labels a highlighted bar with its fasting hours, looking the bar up by the
 * entry's x value in the list set through setList.
 */
package com.ralredex.dietplan.widget;

import android.content.Context;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import app.util.CommonUtils;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.data.FastingBarEntry;

import java.util.List;

public final class DietPlanFastingHourMarkerView extends MarkerView {

    public List<FastingBarEntry> list;

    public DietPlanFastingHourMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

    }

    public final List<FastingBarEntry> getList() {
        return this.list;
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width, centring it on the point, and up by the whole
        // chart height.
        return new MPPointF(-((float) this.getWidth()) / (float)2, -((float)this.getChartView().getHeight()));
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        TextView fastingTimeTv = findViewById(R.id.center_txt_fr);
        StringBuilder sb = new StringBuilder();
        if (null != list ) {
            // The x value is truncated to an index, so 2.7 reads item 2; getOrNull returns null
            // for an index outside the list.
            FastingBarEntry item = CollectionsKt.getOrNull(this.list, (int) e.getX());
            if(null != item){
                float[] yValue = item.yValue;
                if(null != yValue ) {
                    // The label is the first y value formatted by CommonUtils.formatOneDecimal
                    // followed by 'h'; when the entry or its yValue is missing, neither the text
                    // nor the base refresh is updated.
                    fastingTimeTv.setText(sb.append(CommonUtils.formatOneDecimal(yValue[0])).append('h').toString());
                    super.refreshContent(e, highlight);
                }
            }

        }else {
            // Without a list the label reads 0.0h.
            fastingTimeTv.setText(sb.append(0.0F).append('h').toString());
            super.refreshContent(e, highlight);
        }

    }

    public final void setList(List<FastingBarEntry> list) {
        this.list = list;
    }
}
