package com.lanlelin.widget.view.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Vertical text wheel used by {@link com.lanlelin.widget.dialog.WheelDialog}: a scroll list of
 * items showing {@code offset} rows above and below the selected one, which sits in the centre
 * row. When a scroll or fling stops the list snaps to the nearest item, which becomes the
 * selection and is reported to the {@link OnWheelViewListener}.
 */
public class WheelView extends ScrollView {

    /** Receives the index (into the items) and text of the item the wheel settled on. */
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int ITEM_HEIGHT_DP = 40;
    private static final int TEXT_SIZE_SP = 18;
    private static final int SCROLL_CHECK_DELAY_MS = 50;
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");
    private static final int COLOR_SELECTED = Color.parseColor("#333333");

    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private final int itemHeight;
    /** Rows shown above and below the selected row. */
    private int offset = 1;
    private int selectedIndex;
    private boolean pendingScroll = true;
    private int lastCheckedScrollY = -1;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollStopCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastCheckedScrollY) {
                // Still moving: look again later.
                lastCheckedScrollY = y;
                postDelayed(this, SCROLL_CHECK_DELAY_MS);
                return;
            }
            lastCheckedScrollY = -1;
            settle();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                context.getResources().getDisplayMetrics()));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rebuild();
    }

    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
        rebuild();
    }

    public int getOffset() {
        return offset;
    }

    /** Replaces the items; null clears them. The selection is kept within the new items. */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        rebuild();
    }

    public List<String> getItems() {
        return Collections.unmodifiableList(items);
    }

    /** Selects the item at position (clamped to the items) and scrolls it to the centre row. */
    public void setSeletion(int position) {
        selectedIndex = clamp(position);
        updateColors(selectedIndex);
        if (isLaidOut()) {
            smoothScrollTo(0, selectedIndex * itemHeight);
        } else {
            pendingScroll = true;
        }
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    /** The selected item's text, or null when there are no items. */
    public String getSeletedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    public OnWheelViewListener getOnWheelViewListener() {
        return onWheelViewListener;
    }

    private int clamp(int position) {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, items.size() - 1));
    }

    /** Lays out offset blank rows, the items, then offset blank rows again. */
    private void rebuild() {
        container.removeAllViews();
        for (int i = 0; i < offset; i++) {
            container.addView(createRow(""));
        }
        for (String item : items) {
            container.addView(createRow(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createRow(""));
        }
        selectedIndex = clamp(selectedIndex);
        updateColors(selectedIndex);
        pendingScroll = true;
        requestLayout();
    }

    private TextView createRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        row.setGravity(Gravity.CENTER);
        row.setSingleLine(true);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        row.setText(text);
        row.setTextColor(COLOR_NORMAL);
        return row;
    }

    /** Marks the item at index (into the items) as the centred one. */
    private void updateColors(int index) {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView row = (TextView) container.getChildAt(i);
            row.setTextColor(i == index + offset ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private int nearestIndex(int scrollY) {
        return clamp(Math.round(scrollY / (float) itemHeight));
    }

    /** Snaps to the nearest item; once there, it becomes the selection. */
    private void settle() {
        int index = nearestIndex(getScrollY());
        int target = index * itemHeight;
        if (getScrollY() != target) {
            smoothScrollTo(0, target);
            lastCheckedScrollY = -1;
            postDelayed(scrollStopCheck, SCROLL_CHECK_DELAY_MS);
            return;
        }
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        updateColors(index);
        if (changed && onWheelViewListener != null && !items.isEmpty()) {
            onWheelViewListener.onSelected(index, items.get(index));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wheel is always exactly offset * 2 + 1 rows high.
        int height = itemHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScroll) {
            pendingScroll = false;
            scrollTo(0, selectedIndex * itemHeight);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateColors(nearestIndex(t));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(scrollStopCheck);
            lastCheckedScrollY = getScrollY();
            postDelayed(scrollStopCheck, SCROLL_CHECK_DELAY_MS);
        }
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollStopCheck);
        super.onDetachedFromWindow();
    }
}
