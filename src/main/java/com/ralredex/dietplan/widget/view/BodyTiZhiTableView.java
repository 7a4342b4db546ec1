/*
 * Draws a fixed five-band horizontal scale. Each band is a rounded colored bar that starts at its
 * threshold and ends just before the next one. The threshold is printed under each band's left
 * edge, and maxNum is printed right-aligned under the end. Positions are linear in value between
 * the first threshold and maxNum. getColorForValue maps a value to one of the band colors.
 */
package com.ralredex.dietplan.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class BodyTiZhiTableView extends View {

    public BodyTiZhiTableView(Context context) {
        this(context, null, 0);
    }

    public BodyTiZhiTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyTiZhiTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the field initializers, so textPaint already exists even though it is
        // declared below.
        textPaint.setColor(getResources().getColor(2131099775));
        textPaint.setTextSize(AppUtils.dpToPx(11f));
    }

    public final Paint barPaint = new Paint(1);
    public final Paint textPaint = new Paint(1);

    public float maxNum = 40f;

    public float gap = 4f;

    /**
     * Converts 8 dp to pixels with the system density, rounded to the nearest pixel. The corner
     * radius uses the same value.
     */
    public float barHeight = (int)(8 * Resources.getSystem().getDisplayMetrics().density + 0.5f);

    public float cornerRadius = (int)(8 * Resources.getSystem().getDisplayMetrics().density + 0.5f);

    public final float getMaxNum() {
        return this.maxNum;
    }

    public final void setMaxNum(float it) {
        this.maxNum = it;
    }

    private final ArrayList<BodyFatData> getList() {
        // A new list is built on every call. The thresholds stay ascending because each band ends
        // where the next one begins.
        return new ArrayList<>(Arrays.asList(
                new BodyFatData(12f, Color.parseColor("#33ADFF")),
                new BodyFatData(18.5f, Color.parseColor("#23D8A0")),
                new BodyFatData(23.9f, Color.parseColor("#FF9900")),
                new BodyFatData(27.9f, Color.parseColor("#FF7000")),
                new BodyFatData(30f, Color.parseColor("#FF3B3B"))
        ));
    }

    private final int getTextMarginTop() {
        return AppUtils.dpToPx(18f);
    }

    public final int getColorForValue(float input) {
        // Example: 20 gives index 1, 25 gives 2, 29 gives 3 and 35 gives 4. The boundaries 23.9,
        // 27.9 and 30 fall into the lower band.
        BodyFatData v = getList().get(input < 18.5f ? 0 : (input <= 23.9f) ? 1 : (input <= 27.9f) ? 2 : (input <= 30f) ? 3 : 4);
        return v.bgColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getList().isEmpty()) {
            return;
        }

        if (canvas != null) {
            float baseNum = getList().get(0).num;
            // With the default maxNum of 40 the span is 28. At a width of 280 px each unit is 10
            // px, so 18.5 sits at x = 65.
            float totalDiff = maxNum - baseNum;
            int indexItemTmp = 0;

            for (BodyFatData item : getList()) {
                indexItemTmp = indexItemTmp + 1;

                float itemLeft = ((item.num - baseNum) / totalDiff) * getWidth();

                // Half the gap comes off each side of a band. With a gap of 4 the first band runs
                // from 2 to 65 - 2 = 63.
                float rectLeft = itemLeft + gap / 2;
                float rectRight = 0f;
                if (indexItemTmp < getList().size()) {
                    rectRight = ((getList().get(indexItemTmp).num - baseNum) / totalDiff) * getWidth() - gap / 2;
                } else {
                    // Only the last band reaches the right edge, and only here is the maxNum label
                    // drawn.
                    rectRight = getWidth();
                    // Whole numbers are drawn without a fraction
                    String maxStr = ((float) Math.floor(getMaxNum()) == getMaxNum()) ? String.valueOf((int) getMaxNum()) : String.valueOf(getMaxNum());
                    float maxStrWidth = textPaint.measureText(maxStr);
                    canvas.drawText(maxStr, getWidth() - maxStrWidth, getTextMarginTop() + barHeight, textPaint);
                }

                barPaint.setColor(item.bgColor);
                canvas.drawRoundRect(rectLeft, 0f, rectRight, barHeight, cornerRadius, cornerRadius, barPaint);

                // Example: 12 prints as 12 and 18.5 prints as 18.5.
                String showStr = ((float) Math.floor(item.num) != item.num) ? String.valueOf(item.num) : String.valueOf((int) item.num);
                // The label baseline sits 18 dp below the bar's bottom edge.
                canvas.drawText(showStr, rectLeft, getTextMarginTop() + barHeight, textPaint);
            }
        }
    }

    public static final class BodyFatData {
        public final float num;
        public final int bgColor;

        public BodyFatData(float num, int bgColor) {
            this.num = num;
            this.bgColor = bgColor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof BodyFatData) {
                BodyFatData other = (BodyFatData) o;
                return Float.compare(num, other.num) == 0 && bgColor == other.bgColor;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(num) * 31 + bgColor;
        }

        @Override
        public String toString() {
            return new StringBuilder("BodyFatData(num=").append(num).append(", bgColor=").append(bgColor).append(')')
                    .toString();
        }
    }
}
