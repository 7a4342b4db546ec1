package com.jalnevia.func.base.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Speech-bubble container shown in a popup next to an anchor (the GI / GL help on the calorie
 * detail page; the root of recipe_layout_calorie_gi_popup). It draws a rounded box with a small
 * arrow pointing at the anchor; arrowX is the arrow's centre in window coordinates. Touching
 * outside closes it.
 */
public class FuncKitBubbleView extends FrameLayout {

    /**
     * Centre of the arrow, x in window coordinates; set before show.
     */
    public int arrowX;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final int arrowWidth;
    private final int arrowHeight;
    private final int radius;
    private final int contentPadding;
    /** Gravity.TOP: the bubble sits above the anchor and its arrow points down. */
    private int side = Gravity.TOP;
    /** Arrow centre in this view's own coordinates. */
    private float localArrowX = -1;
    private PopupWindow popupWindow;

    public FuncKitBubbleView(Context context) {
        this(context, null);
    }

    public FuncKitBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuncKitBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        arrowWidth = dp(12);
        arrowHeight = dp(6);
        radius = dp(6);
        contentPadding = dp(10);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E6333333"));
        applyPadding();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    private void applyPadding() {
        boolean above = side != Gravity.BOTTOM;
        setPadding(contentPadding, contentPadding + (above ? 0 : arrowHeight),
                contentPadding, contentPadding + (above ? arrowHeight : 0));
    }

    /**
     * Shows the bubble above (Gravity.TOP) or below (Gravity.BOTTOM) the anchor, offset pixels
     * away from it, kept inside the screen's width.
     */
    public void show(View anchor, int offset, int gravity) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        dismiss();
        side = gravity == Gravity.BOTTOM ? Gravity.BOTTOM : Gravity.TOP;
        applyPadding();
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int x = arrowX - width / 2;
        x = Math.max(0, Math.min(x, screenWidth - width));
        int y = side == Gravity.TOP ? location[1] - height - offset
                : location[1] + anchor.getHeight() + offset;
        localArrowX = arrowX - x;

        popupWindow = new PopupWindow(this, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, x, Math.max(0, y));
        invalidate();
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        boolean above = side != Gravity.BOTTOM;
        box.set(0, above ? 0 : arrowHeight, width, above ? height - arrowHeight : height);
        float half = arrowWidth / 2f;
        float centre = localArrowX < 0 ? width / 2f : localArrowX;
        centre = Math.max(radius + half, Math.min(centre, width - radius - half));
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        if (above) {
            path.moveTo(centre - half, box.bottom);
            path.lineTo(centre, height);
            path.lineTo(centre + half, box.bottom);
        } else {
            path.moveTo(centre - half, box.top);
            path.lineTo(centre, 0);
            path.lineTo(centre + half, box.top);
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
