/*
 * Chart marker that labels a highlighted entry with its Y value in millilitres and floats centred
 * above the touched point.
 */
package com.ralredex.dietplan.module.water;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ralredex.dietplan.R;

public final class WaterMarkerView extends MarkerView {

    public WaterMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public MPPointF getOffset() {
        // The marker is centred horizontally and lifted by its height plus 15 px; a 100×40 marker
        // gets the offset (-50, -55).
        return new MPPointF((-getWidth()) / 2.0f, (-getHeight()) - 15);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // The cast truncates, so 250.7 is shown as 250ml. Errors are ignored so that
        // super.refreshContent still runs.
        try {
            ((TextView) findViewById(R.id.marker_text_view)).setText(((int) entry.getY()) + "ml");
        } catch (Exception ignored) {
        }
        super.refreshContent(entry, highlight);
    }
}
