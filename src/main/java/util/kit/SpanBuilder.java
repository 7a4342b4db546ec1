/*
 * Accumulates styled text in one SpannableStringBuilder. Each append adds a piece and sets size,
 * colour, bold or thin-typeface spans over only that piece, and build returns a copy and empties
 * the working buffer for reuse.
 */
package util.kit;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

public class SpanBuilder {

    public SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * The colour string goes through Color.parseColor; an unparseable value is caught and printed,
     * leaving the piece in the default colour.
     */
    public SpanBuilder appendText(String text, int textSize, String color) {
        return appendStyledText(text, textSize, color, false, false, false, null);
    }

    /**
     * Same, with the colour as an int (a resolved colour resource).
     */
    public SpanBuilder appendText(String text, int textSize, int color) {
        // The start offset limits the colour span to the new piece. Empty text appends nothing, so
        // the length check skips the span.
        int start = builder.length();
        appendStyledText(text, textSize, null, false, false, false, null);
        if (builder.length() > start) {
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Null or empty text adds nothing and still returns this for chaining.
     */
    public SpanBuilder appendStyledText(String taskName, int textSize, String colorStr, boolean isBold, boolean isMiLazhu, boolean isSureline, ClickableSpan clickableSpan) {
        if (builder != null && !TextUtils.isEmpty(taskName)) {
            int length = builder.length();
            // The starting offset is taken before the newline, so the newline is covered by the
            // same spans as the text.
            if (isSureline) {
                builder.append("\n");
            }
            builder.append(taskName);
            // The true flag makes textSize a dip value rather than pixels.
            builder.setSpan(new AbsoluteSizeSpan(textSize, true), length, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            try {
                if (!TextUtils.isEmpty(colorStr)) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), length, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            if (isBold) {// 加粗
                builder.setSpan(new StyleSpan(Typeface.BOLD), length, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isMiLazhu) {// 纤细字体
                builder.setSpan(new TypefaceSpan("sans-serif-thin"), length, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }


    /**
     * The copy keeps the spans of the accumulated text. Clearing afterwards lets the same builder
     * start a new string, and a second build without appends returns empty text.
     */
    public SpannableStringBuilder build() {
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append(builder);
        builder.clear();
        return result;
    }
}
