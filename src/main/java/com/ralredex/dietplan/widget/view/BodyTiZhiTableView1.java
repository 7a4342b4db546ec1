/*
 * Draws a horizontal rounded bar split into colored segments, one per threshold in a fixed
 * five-entry list, and labels each segment's start value and `maxNum` below the bar. Each
 * segment's x position is scaled linearly from the first threshold (12) at the left edge to
 * `maxNum` at the right edge. Drawing happens in an offscreen layer: the rounded bar is the mask,
 * gaps are cleared out of it, and segment colors are painted into what remains. `getColorForValue`
 * maps a value to one of the same five colors.
 */
package com.ralredex.dietplan.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import app.common.util.AppUtils;

import com.ralredex.dietplan.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class BodyTiZhiTableView1 extends View {

    public BodyTiZhiTableView1(Context context) {
        this(context, null, 0);
    }

    public BodyTiZhiTableView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyTiZhiTableView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Gap, bar height and corner radius are read by styleable index 2, 0 and 1; the array is
        // recycled once all three are read.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.BodyFatTableView, defStyleAttr, 0);

        gap = arr.getDimension(2, 0);
        barHeight = arr.getDimension(0, 10);
        cornerRadius = arr.getDimension(1, 10);

        arr.recycle();

        textPaint.setColor(getResources().getColor(2131099775));
        textPaint.setTextSize(AppUtils.dpToPx(10));
    }

    public final Paint barPaint = new Paint(1);
    public final Paint textPaint = new Paint(1);

    /**
     * Value shown at the bar's right end. Positions are divided by `maxNum` minus 12, so it should
     * stay above 12.
     */
    public float maxNum = 40f;

    public float gap;
    public float barHeight = 10f;
    public float cornerRadius = 10f;

    public final float getMaxNum() {
        return this.maxNum;
    }

    public final void setMaxNum(float it) {
        this.maxNum = it;
    }

    /**
     * A new list is built on every call. Entries must stay in ascending order, because each
     * segment ends where the next entry begins.
     */
    private final ArrayList<BodyFatData> getList() {
        return new ArrayList<>(Arrays.asList(
                new BodyFatData(12f, Color.parseColor("#38AEFF")),
                new BodyFatData(18.5f, Color.parseColor("#25D7A0")),
                new BodyFatData(25f, Color.parseColor("#FED717")),
                new BodyFatData(30.0f, Color.parseColor("#FFA73B")),
                new BodyFatData(35f, Color.parseColor("#FE5859"))
        ));
    }

    private final int getTextMarginTop() {
        return AppUtils.dpToPx(18);
    }

    private final PorterDuffXfermode getXfermode() {
        return new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    public final int getColorForValue(float input) {
        // Below 18.5 gives 0, 18.5 to 24.9 gives 1, then up to 29.9 gives 2, up to 34.9 gives 3,
        // and anything else gives 4. A value of 24.9 takes the earlier branch and gives 1.
        BodyFatData f = getList().get((input < 18.5f) ? 0 :(18.5f <= input && input <= 24.9f) ? 1 : ((24.9f <= input && input <= 29.9f) ? 2 : input <= 34.9f ? 3 : 4));
        return f.bgColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getList().isEmpty()) {
            return;
        }

        if (canvas != null) {
            // The bar starts at the first threshold, not at zero.
            float baseNum = getList().get(0).num;
            float totalDiff = this.maxNum - baseNum;

            barPaint.setColor(Color.BLACK); // can be any non transparent color
            barPaint.setXfermode(null);

            // The rounded bar is drawn first and the segments are clipped to it with SRC_IN
            int id = canvas.saveLayer(0F, 0F, getWidth(), getHeight(), null);
            canvas.drawRoundRect(0F, 0F, getWidth(), this.barHeight, this.cornerRadius, this.cornerRadius, barPaint);

            int indexItemTmp = 0;
            float prevRight = 0f;
            for (BodyFatData item : getList()) {
                // The index is incremented before it is used, so from here on it points at the
                // next entry.
                indexItemTmp = indexItemTmp + 1;

                // With width 280 and `maxNum` 40, `totalDiff` is 28; the entry 18.5 gives (6.5 /
                // 28) * 280 = 65, and the entry 25 gives 130.
                float itemLeft = ((item.num - baseNum) / totalDiff) * getWidth();

                float rectLeft = itemLeft + gap / 2;
                float rectRight = 0f;
                // Every entry except the last ends half a gap before the next entry's position.
                // The last entry runs to the full width and also draws the `maxNum` label,
                // right-aligned.
                if (indexItemTmp < getList().size()) {
                    rectRight = ((getList().get(indexItemTmp).num - baseNum) / totalDiff) * getWidth() - gap / 2;
                } else {
                    rectRight = getWidth();
                    // Whole numbers are drawn without a fraction
                    String maxStr = ((float) Math.floor(getMaxNum()) == getMaxNum()) ? String.valueOf((int) getMaxNum()) : String.valueOf(getMaxNum());
                    float maxStrWidth = textPaint.measureText(maxStr);
                    canvas.drawText(maxStr, getWidth() - maxStrWidth, getTextMarginTop() + barHeight, textPaint);
                }

                // Clear the mask between the previous segment and this one so the gap stays empty.
                barPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                // `prevRight` starts at 0, so on the first pass this also clears a half-gap strip
                // at the far left.
                canvas.drawRect(prevRight, 0f, rectLeft, this.barHeight, barPaint);
                prevRight = rectRight;

                barPaint.setColor(item.bgColor);
                barPaint.setXfermode(getXfermode());
                // SRC_IN keeps the color only where the mask is still opaque, so the rounded
                // corners and the cleared gaps survive.
                canvas.drawRect(rectLeft, 0f, rectRight, this.barHeight, barPaint);

                barPaint.setXfermode(null);
                // A whole value such as 12 is shown as "12", and a fractional one such as 18.5 as
                // "18.5".
                String showStr = ((float) Math.floor(item.num) != item.num) ? String.valueOf(item.num) : String.valueOf((int) item.num);
                canvas.drawText(showStr, rectLeft, getTextMarginTop() + barHeight, textPaint);
            }

            // Restoring the layer composites the masked bar onto the canvas.
            canvas.restoreToCount(id);
        }
    }

    /**
     * Pairs a threshold value with its segment color.
     */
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
                // `Float.compare` treats two NaN values as equal and 0.0 as different from -0.0;
                // this matches `hashCode`, which uses `floatToIntBits`.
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
