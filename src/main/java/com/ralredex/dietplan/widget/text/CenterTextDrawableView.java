/*
 * A text view that, when it has a compound drawable on the left, top or right, shifts the canvas
 * before the normal text drawing so the drawable and the text sit centred as a group. Each
 * drawable that is present adds its own shift, worked out from the text bounds in the view's paint
 * plus the drawable padding. The rect field is reused on every draw to hold those bounds.
 */
package com.ralredex.dietplan.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public final class CenterTextDrawableView extends AppCompatTextView {
    public final Rect whRect;

    public CenterTextDrawableView(Context context) {
        this(context, null, 0);
    }

    public CenterTextDrawableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterTextDrawableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        whRect = new Rect();
    }

    private final Rect getWhRect() {
        return whRect;
    }

    // Shifts the canvas so that the compound drawable and the text are centered together
    @Override
    public void onDraw(Canvas canvas) {
        @Nullable Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), getWhRect());
            float textWidth = getWhRect().width() + getCompoundDrawablePadding();
            // Example: a width of 200, a drawable 24 wide, and text 60 wide plus padding 8 give
            // textWidth 68 and a shift of (200 - 92) / 2 = 54 to the right.
            canvas.translate((getWidth() - (left.getIntrinsicWidth() + textWidth)) / 2, 0.0f);
        }
        @Nullable Drawable top = getCompoundDrawables()[1];
        if (top != null) {
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), getWhRect());
            float textHeight = getWhRect().height() + getCompoundDrawablePadding();
            canvas.translate(0.0f, (getHeight() - (top.getIntrinsicHeight() + textHeight)) / 2);
        }
        @Nullable Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), getWhRect());
            float textWidth = getWhRect().width() + getCompoundDrawablePadding();
            // Same sum with the sign reversed, so the canvas moves left; with the numbers above it
            // shifts by -54.
            canvas.translate((right.getIntrinsicWidth() + textWidth - getWidth()) / 2, 0.0f);
        }

        super.onDraw(canvas);
    }
}
