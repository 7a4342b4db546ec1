/*
 * Popup marker for a highlighted body-weight point. It shows the entry's Y value with one decimal
 * place, in kg or in jin, and places itself centred above the point.
 */
package com.ralredex.dietplan.widget.chart;

import android.content.Context;
import android.widget.TextView;

import com.ralredex.dietplan.R;

import app.util.CommonUtils;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import kotlin.jvm.internal.Intrinsics;

public final class BodyWeightMarkerView extends MarkerView {

    public BodyWeightMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height plus 15 px, so it sits
        // centred above the touched point.
        return new MPPointF(-(getWidth() / 2f), -getHeight() - 15);
    }

    // 每次重绘的时候回调这个方法
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Any exception while setting the text is ignored, so the previous text stays, and the
        // parent refresh below still runs.
        try {
            TextView tvContent = findViewById(R.id.tvContent);
            // Y is taken as kilograms. In jin mode it is doubled, so 60.0 shows as 120.0斤;
            // otherwise it shows as 60.0kg.
            float value = e.getY();
            // 要显示的数据
            tvContent.setText(CommonUtils.isJinUnit() ?
                    Intrinsics.stringPlus(String.format("%.1f", value * 2), "斤") :
                    Intrinsics.stringPlus(String.format("%.1f", Float.valueOf(e.getY())), "kg"));
        } catch (Exception e2) {
        }

        super.refreshContent(e, highlight);
    }
}
