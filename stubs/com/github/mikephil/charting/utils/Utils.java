// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Utils (chart library not served
// by any registry): the dp conversion, text measuring and decimal helpers the stand-in uses.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;

public final class Utils {

    private Utils() {
    }

    /** Converts a size in dp to pixels with the system display density. */
    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics == null || metrics.density <= 0f ? 1f : metrics.density;
        return dp * density;
    }

    /** Width in pixels of the text drawn with the paint. */
    public static float calcTextWidth(Paint paint, String text) {
        if (text == null || text.isEmpty()) {
            return 0f;
        }
        return paint.measureText(text);
    }

    /** Height of one text line of the paint; falls back to the text size when metrics are empty. */
    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float height = fm == null ? 0f : fm.descent - fm.ascent;
        return height > 0f ? height : paint.getTextSize();
    }

    /** Distance from the top of a text line to its baseline. */
    public static float getAscent(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float ascent = fm == null ? 0f : -fm.ascent;
        return ascent > 0f ? ascent : paint.getTextSize() * 0.8f;
    }

    /**
     * Number of decimals that show a value of about this size with two significant digits:
     * 18 gives 1, 0.25 gives 2, 1500 gives 0.
     */
    public static int getDecimals(float number) {
        float abs = Math.abs(number);
        if (abs == 0f || Float.isInfinite(abs) || Float.isNaN(abs)) {
            return 0;
        }
        int decimals = (int) Math.ceil(-Math.log10(abs)) + 2;
        return Math.max(0, decimals);
    }

    /** Formats a value with a fixed number of decimals. */
    public static String formatNumber(float value, int decimals) {
        if (decimals <= 0) {
            return String.valueOf(Math.round(value));
        }
        return String.format(java.util.Locale.US, "%." + decimals + "f", value);
    }
}
