/*
 * A text view that draws its own text in several stacked passes. An optional stroked outline is
 * drawn by a hidden TextView, then the normal text with an optional inner blur, a second pass with
 * a custom shadow, and a pass filled with a vertical gradient. All settings come from styled
 * attributes read in the constructor. onMeasure keeps the outline's text in step, onLayout builds
 * the gradient and places the outline, and setLayoutParams mirrors the params to it, so the
 * outline follows this view's size. TextShadow only holds the values for the extra shadow pass.
 */
package com.ralredex.dietplan.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralredex.dietplan.R;

import java.util.Objects;

public final class TextMagicView extends AppCompatTextView {
    public int startColor;
    public int endColor;

    public float strokeWidth;
    public int strokeColor;

    public float blurRadius;
    public TextShadow shadow;

    public int extraWidth;

    public LinearGradient gradient;
    public BlurMaskFilter blurFilter;
    public TextView outlineView;

    public TextMagicView(Context context) {
        this(context, null, 0);
    }

    public TextMagicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextMagicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index. A missing color or dimension falls back to 0, and the
        // checks below treat 0 as unset.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MagicTextView);

        startColor = arr.getColor(11, 0);
        endColor = arr.getColor(1, 0);

        strokeWidth = arr.getDimension(13, 0);
        strokeColor = arr.getColor(12, 0);

        extraWidth = arr.getDimensionPixelSize(6, 0);

        blurRadius = arr.getFloat(0, 0);

        // These attributes are read but not used
        if (arr.hasValue(2)) {
            arr.getDimension(5, 0);
            arr.getDimension(3, 0);
            arr.getDimension(4, 0);
            arr.getColor(2, 0);
        }

        // A shadow is built only when its color attribute is present. Its radius and offsets
        // default to 0.
        if (arr.hasValue(7)) {
            shadow = new TextShadow(
                    arr.getDimension(10, 0),
                    arr.getDimension(8, 0),
                    arr.getDimension(9, 0),
                    arr.getColor(7, 0)
            );
        }

        // The array is recycled once every read is done, and nothing uses it afterwards.
        arr.recycle();

        // A radius of 0 leaves blurFilter null, so setMaskFilter below clears any filter instead.
        if (blurRadius > 0) {
            blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.INNER);
        }

        if (strokeWidth > 0) {
            // The outline view is built from the same XML attributes, so it shares this view's
            // text styling. Its paint is then switched to stroke-only with round joins.
            outlineView = new TextView(context, attrs, defStyleAttr);
            // A stroke color of 0 means unset and falls back to this view's current text color.
            outlineView.setTextColor(strokeColor == 0 ? getCurrentTextColor() : strokeColor);
            outlineView.setGravity(getGravity());

            TextPaint paint = outlineView.getPaint();

            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (outlineView != null) {
            // Drawn first, so the filled passes below land on top of the stroke.
            outlineView.draw(canvas);
        }

        // The filter stays on the shared paint for the shadow and gradient passes that follow as
        // well.
        getPaint().setMaskFilter(blurFilter);
        super.onDraw(canvas);

        if (shadow != null) {
            getPaint().setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            super.onDraw(canvas);

            // Puts back the shadow configured on the TextView itself, so the next frame's plain
            // pass uses it.
            getPaint().setShadowLayer(getShadowRadius(), getShadowDx(), getShadowDy(), getShadowColor());
        }

        if (gradient != null) {
            getPaint().setShader(gradient);
            super.onDraw(canvas);

            // Clearing the shader keeps the next frame's first pass in the plain text color.
            getPaint().setShader(null);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The gradient depends only on the height, so it is rebuilt only when the bounds change.
        // It runs from startColor at the top to endColor at the bottom, and both must be non-zero.
        if (changed) {
            if (startColor != 0 && endColor != 0) {
                gradient = new LinearGradient(
                        0, 0,
                        0, getHeight(),
                        startColor, endColor, Shader.TileMode.CLAMP
                );
            }

            if (outlineView != null) {
                // The outline gets the same four edges this view was given.
                outlineView.layout(left, top, right, bottom);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text is copied before measuring so both views measure the same string. The redraw is
        // posted because the outline is drawn only inside this view's onDraw.
        if (outlineView != null && !Objects.equals(outlineView.getText(), getText())) {
            outlineView.setText(getText());
            postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (outlineView != null) {
            // Measured with the same specs, so before extraWidth is added it matches this view's
            // size.
            outlineView.measure(widthMeasureSpec, heightMeasureSpec);
        }

        if (extraWidth != 0) {
            // Example: text measuring 100 px wide with extraWidth 12 reports 112 px, while the
            // outline keeps its own measured width.
            setMeasuredDimension(getMeasuredWidth() + extraWidth, getMeasuredHeight());
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);

        if (outlineView != null) {
            outlineView.setLayoutParams(params);
        }
    }

    public static final class TextShadow {
        public final float radius;
        public final float dx;
        public final float dy;

        public final int color;

        public TextShadow(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof TextShadow) {
                TextShadow other = (TextShadow) o;
                return radius == other.radius && dx == other.dx && dy == other.dy && color == other.color;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds each field's bits in with a multiply-by-31 step, so equal field values give
            // equal hashes.
            int result = Float.floatToIntBits(radius) * 31;
            result = (Float.floatToIntBits(dx) + result) * 31;
            return (Float.floatToIntBits(dy) + result) * 31 + color;
        }

        @Override
        public String toString() {
            return new StringBuilder("Shadow(r=").append(radius).append(", dx=").append(dx).append(", dy=")
                    .append(dy).append(", color=").append(color).append(')').toString();
        }
    }
}
