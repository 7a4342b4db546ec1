// Stand-in for PickerView's com.contrarywind.view.WheelView (library not served by any registry).
// Written from the app's callers: the popups and screens that configure wheels, and the wheel's own
// helpers that the app tree holds (wheel.task.WheelHandler, wheel.task.SmoothScrollTask,
// wheel.listener.WheelGestureListener, wheel.callback.SelectRunnable), which use the library's member
// names onItemSelectedListener, mExecutor (runs fling steps), mFuture (the running fling), isLoop,
// cancelFuture() and smoothScroll(ACTION) (settles the wheel on the nearest item),
// and message codes on getHandler(): 1000 redraw, 2000 settle after a fling, 3000 report the item.
// Several callers make the centre text bold by reading the private field "paintCenterText" by
// reflection, so that field keeps its name.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;

import wheel.listener.WheelGestureListener;
import wheel.task.WheelHandler;

/**
 * Vertical wheel of text items. The selected item sits on the centre row between two divider
 * lines, drawn with the centre colour; the other visible rows use the outer colour, fading toward
 * the edges when the alpha gradient is on. Dragging scrolls it, a fling keeps it going, a tap on a
 * row brings that row to the centre; when it comes to rest the listener gets the centre index.
 */
public class WheelView extends View {

    /** Why the wheel settles: a tap on a row, the end of a fling, or the end of a drag. */
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    private static final int MESSAGE_ITEM_SELECTED = 3000;

    private static final ScheduledExecutorService FLING_EXECUTOR =
            Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "WheelView-fling");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    /** Listener told the centre index when the wheel comes to rest. */
    public OnItemSelectedListener onItemSelectedListener;
    /** Runs the fling steps (wheel.task.SmoothScrollTask). */
    public final ScheduledExecutorService mExecutor = FLING_EXECUTOR;
    /** The fling in progress, if any. */
    public ScheduledFuture<?> mFuture;
    /** Cyclic: the first item follows the last one. */
    public boolean isLoop;

    private final Handler handler;
    private final GestureDetector gestureDetector;
    private final float density;
    private final int touchSlop;

    private final Paint paintOuterText;
    private final Paint paintCenterText;
    private final Paint paintIndicator;

    private WheelAdapter adapter;
    /** Scroll distance in px from the item at initPosition; positive moves later items up. */
    private volatile float totalScrollY;
    private int initPosition;

    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisibleCount = 7;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private boolean alphaGradient;
    private int gravity = Gravity.CENTER;

    private float previousY;
    private float downY;
    private float clickY;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintIndicator.setStyle(Paint.Style.STROKE);
        paintIndicator.setStrokeWidth(density);
        setTextSize(15f);
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    // ---- configuration ----------------------------------------------------------------------

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        initPosition = normalize(initPosition);
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    /** Text size in dp, for every row. */
    public void setTextSize(float size) {
        if (size > 0) {
            paintOuterText.setTextSize(size * density);
            paintCenterText.setTextSize(size * density);
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** Stroke width in px of the two divider lines; 0 draws hairlines. */
    public void setDividerWidth(int width) {
        paintIndicator.setStrokeWidth(width);
        invalidate();
    }

    /** Rows shown; an even count is raised by one so that the selected row is in the middle. */
    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
            requestLayout();
            invalidate();
        }
    }

    /** Row height as a multiple of the text height, kept within 1..4. */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, Math.min(4f, multiplier));
        requestLayout();
        invalidate();
    }

    /** Rows further from the centre are drawn more transparent. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** Horizontal placement of the text: Gravity.LEFT, Gravity.RIGHT or (default) centred. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    // ---- position ---------------------------------------------------------------------------

    /** Puts item index on the centre row, without telling the listener. */
    public void setCurrentItem(int index) {
        cancelFuture();
        initPosition = normalize(index);
        totalScrollY = 0;
        invalidate();
    }

    /** Index of the item on the centre row. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return initPosition;
        }
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        return isLoop ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /** Height in px of one row. */
    public float getItemHeight() {
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        float textHeight = Math.max(metrics.descent - metrics.ascent, paintCenterText.getTextSize());
        return Math.max(1f, textHeight * lineSpacingMultiplier);
    }

    /** The handler the fling helpers post their messages to. */
    @Override
    public Handler getHandler() {
        return handler;
    }

    /** Stops a running fling. */
    public void cancelFuture() {
        ScheduledFuture<?> future = mFuture;
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
        }
        mFuture = null;
    }

    /** Settles on the nearest item (for CLICK, on the tapped row), then reports the item. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        float itemHeight = getItemHeight();
        int rows = Math.round(totalScrollY / itemHeight);
        if (action == ACTION.CLICK) {
            rows += Math.round((clickY - centerY()) / itemHeight);
        }
        float target = rows * itemHeight;
        int count = getItemsCount();
        if (!isLoop && count > 0) {
            target = Math.max(-initPosition * itemHeight, Math.min((count - 1 - initPosition) * itemHeight, target));
        }
        totalScrollY = target;
        invalidate();
        handler.sendEmptyMessage(MESSAGE_ITEM_SELECTED);
    }

    private int normalize(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return index;
        }
        return isLoop ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    private float centerY() {
        return (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
    }

    // ---- touch ------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                downY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                float scroll = totalScrollY + dy;
                int count = getItemsCount();
                if (!isLoop && count > 0) {
                    float itemHeight = getItemHeight();
                    float top = (-initPosition - 0.25f) * itemHeight;
                    float bottom = (count - 1 - initPosition + 0.25f) * itemHeight;
                    scroll = Math.max(top, Math.min(bottom, scroll));
                }
                totalScrollY = scroll;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                if (!flung) {
                    if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        clickY = event.getY();
                        smoothScroll(ACTION.CLICK);
                    } else {
                        smoothScroll(ACTION.DAGGLE);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        super.onDetachedFromWindow();
    }

    // ---- measure / draw ---------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (int index = 0; index < getItemsCount(); index++) {
            maxTextWidth = Math.max(maxTextWidth, paintCenterText.measureText(textOf(index)));
        }
        int desiredWidth = (int) Math.ceil(maxTextWidth + 16 * density) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) Math.ceil(getItemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centerY = centerY();
        int count = getItemsCount();
        int half = itemsVisibleCount / 2;
        float reach = (half + 0.5f) * itemHeight;
        if (count > 0) {
            float position = initPosition + totalScrollY / itemHeight;
            int first = (int) Math.floor(position) - half - 1;
            int last = (int) Math.ceil(position) + half + 1;
            for (int row = first; row <= last; row++) {
                int index = row;
                if (isLoop) {
                    index = Math.floorMod(row, count);
                } else if (row < 0 || row >= count) {
                    continue;
                }
                float rowCenter = centerY + (row - position) * itemHeight;
                float distance = Math.abs(rowCenter - centerY);
                if (distance > reach) {
                    continue;
                }
                boolean centre = distance < itemHeight / 2f;
                Paint paint = centre ? paintCenterText : paintOuterText;
                int color = centre ? textColorCenter : textColorOut;
                int alpha = Color.alpha(color);
                if (alphaGradient) {
                    alpha = (int) (alpha * (1f - 0.8f * Math.min(1f, distance / reach)));
                }
                paint.setColor(color);
                paint.setAlpha(alpha);
                String text = textOf(index);
                float textWidth = paint.measureText(text);
                float x;
                int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                    x = getPaddingLeft();
                } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                    x = getWidth() - getPaddingRight() - textWidth;
                } else {
                    x = (getWidth() - textWidth) / 2f;
                }
                Paint.FontMetrics metrics = paint.getFontMetrics();
                canvas.drawText(text, x, rowCenter - (metrics.ascent + metrics.descent) / 2f, paint);
            }
        }
        paintIndicator.setColor(dividerColor);
        float dividerTop = centerY - itemHeight / 2f;
        float dividerBottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, dividerTop, getWidth(), dividerTop, paintIndicator);
        canvas.drawLine(0, dividerBottom, getWidth(), dividerBottom, paintIndicator);
    }

    private String textOf(int index) {
        Object item = adapter == null ? null : adapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }
}
