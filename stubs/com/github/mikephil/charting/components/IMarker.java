// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.IMarker (chart library not
// served by any registry): what the chart draws at a highlighted entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Where the marker's top-left corner goes, relative to the entry's pixel position. */
    MPPointF getOffset();

    /** Called before each draw with the highlighted entry. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for an entry at pixel position (posX, posY). */
    void draw(Canvas canvas, float posX, float posY);
}
