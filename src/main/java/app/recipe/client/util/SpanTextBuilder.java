package app.recipe.client.util;

import util.kit.SpanBuilder;

/**
 * Builds the recipe module's styled value texts ("250" big and red, then "千卡/100克" small and
 * grey) piece by piece: each piece has its size in dp and a "#rrggbb" colour. Builds on
 * util.kit.SpanBuilder; build() hands back the text and empties the builder.
 */
public class SpanTextBuilder extends SpanBuilder {

    public SpanTextBuilder append(String text, int textSizeDp, String color) {
        appendText(text, textSizeDp, color);
        return this;
    }

    /**
     * The leading value of a line, in bold.
     */
    public SpanTextBuilder appendPrimary(String text, int textSizeDp, String color) {
        return appendBold(text, textSizeDp, color);
    }

    public SpanTextBuilder appendBold(String text, int textSizeDp, String color) {
        appendStyledText(text, textSizeDp, color, true, false, false, null);
        return this;
    }
}
