/*
 * Draws a horizontal row of itemCount numbered rounded squares, with a row of icons below them and
 * a connecting line after each icon except the last. Every item whose index is at most position is
 * drawn as selected: a filled square, the selected colors and the selected bitmap. Later items get
 * an outlined square and the unselected bitmap. onMeasure fixes the height and computes rectGap
 * and iconGap, and onDraw places items using those gaps, so drawing depends on measurement having
 * run first. A tap picks the column under the finger and stores it through setPosition, which
 * redraws, and then the registered listener receives the stored position.
 */
package com.ralredex.dietplan.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.BodyUtils;

import com.ralredex.dietplan.R;

public class SnacksView extends View {
    /**
     * Receives the stored position after each tap, which is -1 when the tap cleared the selection.
     */
    public OnItemClickListener itemClickListener;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF bounds;
    public Bitmap selBitmap;
    public Bitmap unSelBitmap;

    public Rect dstRect;
    public Rect srcRect;
    /**
     * Index of the last selected item, or -1 for none; every item at or before it is drawn
     * selected.
     */
    public int position = -1;
    /**
     * Spare width per column beside the square (rectGap) or icon (iconGap); half goes on each side
     * so items sit centered in their column.
     */
    public float rectGap;
    public float iconGap;

    public float touchDownX;
    public float touchDownY;
    /**
     * True from ACTION_DOWN until the finger strays more than 5 px on either axis; only then does
     * ACTION_UP count as a tap.
     */
    public boolean touching;


    /**
     * These lazy getters create each rectangle once and reuse it on every draw, so onDraw
     * allocates no rectangles per frame.
     */
    private Rect getDstRect() {
        if (dstRect==null) {
            dstRect = new Rect();
        }
        return dstRect;
    }
    private Rect getSrcRect() {
        if (srcRect==null) {
            srcRect = new Rect();
        }
        return srcRect;
    }
    private RectF getMRect() {
        if (bounds==null) {
            bounds = new RectF();
        }
        return bounds;
    }
    /**
     * Bitmaps are decoded on first use and cached for the life of the view.
     */
    private Bitmap getUnSelBitmap() {
        if (unSelBitmap==null) {
            unSelBitmap = BitmapFactory.decodeResource(getContext().getResources(), 2131231342);
        }
        return unSelBitmap;
    }
    private Bitmap getSelBitmap() {
        if (selBitmap==null) {
            selBitmap = BitmapFactory.decodeResource(getContext().getResources(), 2131231340);
        }
        return selBitmap;
    }
    /**
     * Colors are looked up on every call, which happens once per item per frame.
     */
    private int getSelTextColor() {
       return ContextCompat.getColor(getContext(), 2131099758);
    }
    private int getSelRectColor() {
       return Color.parseColor("#E4F8F2");
    }
    private int getUnSelTextColor() {
        return ContextCompat.getColor(getContext(), 2131099775);
    }
    private int getUnSelRectColor() {
        return ContextCompat.getColor(getContext(), 2131099836);
    }

    public float itemSize;
    public float iconSize;
    public float iconMarginTop;
    public float cornerRadius;
    public int itemCount = 5;

    public SnacksView(Context context) {
        this(context, null);
    }

    public SnacksView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnacksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.SnacksView, defStyleAttr, 0);
        // Defaults used when an attribute is absent are raw pixel values, not dp.
        itemSize = typedArray.getDimension(3, 10f);
        iconSize = typedArray.getDimension(0, 20f);
        iconMarginTop = typedArray.getDimension(4, 0f);
        cornerRadius = typedArray.getDimension(2, 0f);
        itemCount = typedArray.getInt(1, 5);
        typedArray.recycle();

        Paint paint = this.textPaint;
        paint.setTextSize(BodyUtils.dpToPx(14.0f));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Height is content plus padding, e.g. itemSize 40, iconMarginTop 8, iconSize 24 and no
        // padding gives 72 px; width follows the parent's spec.
        int measureHeight = (int) (itemSize + iconMarginTop + iconSize  + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(measureWidth, measureHeight);
        // Width divided by itemCount is integer division, so itemCount must be above zero. With
        // width 500 and 5 items the column is 100, giving rectGap 60 for itemSize 40 and iconGap
        // 76 for iconSize 24.
        rectGap = getMeasuredWidth() / itemCount - itemSize;
        iconGap = getMeasuredWidth() / itemCount - iconSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            super.onDraw((Canvas)null);
            return;
        }
        super.onDraw(canvas);
        if (itemCount > 0) {
            // The source rectangle spans the whole selected bitmap and is also used for the
            // unselected bitmap.
            getSrcRect().right = getSelBitmap().getWidth();
            getSrcRect().bottom = getSelBitmap().getHeight();
            for (int index = 0; index < itemCount; index++) {
                // With position 2, items 0, 1 and 2 are selected.
                if (position>=index) {
                    this.textPaint.setColor(getSelTextColor());
                    this.rectPaint.setColor(getSelRectColor());
                    this.rectPaint.setStyle(Paint.Style.FILL);
                }
                else {
                    this.textPaint.setColor(getUnSelTextColor());
                    this.rectPaint.setColor(getUnSelRectColor());
                    this.rectPaint.setStyle(Paint.Style.STROKE);
                    this.rectPaint.setStrokeWidth(1f);
                }
                // With the numbers above, item 2 starts at 2*100+30 = 230 and spans 230 to 270,
                // centered in its column 200 to 300.
                getMRect().left = (index)*(itemSize + rectGap) + rectGap / 2;
                getMRect().top = (getPaddingTop());
                getMRect().right = (getMRect().left + itemSize);
                getMRect().bottom = (getPaddingTop() + itemSize);
                canvas.drawRoundRect(getMRect(), cornerRadius, cornerRadius, this.rectPaint);
                String text = String.valueOf(index + 1);
                Paint.FontMetricsInt fontMetricsInt = this.textPaint.getFontMetricsInt();
                // The baseline is the square's center plus half the text height (descent minus
                // ascent) minus descent, which centers the digits vertically.
                canvas.drawText(text, (itemSize / 2 + getMRect().left), ((itemSize / 2
                                + getMRect().top) + (fontMetricsInt.descent -fontMetricsInt.ascent) / 2 - fontMetricsInt.descent) , textPaint);
                // The connector spans the column width minus 1.5 icon sizes, e.g. 100 - 36 = 64
                // px.
                float lineWidth =  getWidth() / itemCount - iconSize * 1.5f;
                getDstRect().left = (int) (index*(iconSize + iconGap ) + iconGap / 2);
                getDstRect().top = (int)(iconMarginTop + itemSize + getPaddingTop());
                getDstRect().bottom = (int) (getDstRect().top + iconSize);
                getDstRect().right = (int) (getDstRect().left + iconSize);
                // rectPaint is reused for the bitmap and the connector, so alpha is reset to
                // opaque here after the previous item's fade.
                this.rectPaint.setColor(getSelTextColor());
                this.rectPaint.setAlpha(255);
                this.rectPaint.setStrokeWidth(4f);
                canvas.drawBitmap(position>=index ? getSelBitmap() : getUnSelBitmap(), getSrcRect(), getDstRect(), rectPaint);
                // The connector after the selected item and after every later item is faded to
                // 51/255. Only lines between selected items stay opaque.
                if (position <= index) {
                    this.rectPaint.setAlpha(51);
                }
                if (index != itemCount - 1) {
                    // The line starts a quarter icon size right of the icon, at the icon's
                    // vertical middle.
                    float startX = getDstRect().right + iconSize / 4;
                    float startY = getDstRect().top + getDstRect().height() / 2f;
                    float endX = startX + lineWidth;
                    float endY = startY;
                    canvas.drawLine(startX, startY, endX, endY, this.rectPaint);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Integer action = event == null ? null : event.getAction();
        // DOWN is consumed and returned without reaching super, which marks this view as the
        // target for the rest of the gesture.
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            touching = true;
            touchDownX = event.getX();
            touchDownY = event.getY();
            return true;
        } else if (action != null && action == MotionEvent.ACTION_MOVE) {
            if (Math.abs(touchDownX - event.getX()) > 5f
                    || Math.abs(touchDownY - event.getY()) > 5) {
                touching = false;
            }
        } else if (action != null && action == MotionEvent.ACTION_UP) {
            if (touching) {
                // The tapped column is x divided by the column width, width / itemCount. Tapping the
                // item that is already selected clears the selection to -1.
                int position = (int) Math.floor((event.getX() / ((float) getWidth() / itemCount)));
                // The listener is told the stored value even when setPosition skipped redrawing.
                setPosition(position == this.position ? -1 : position);
                if (this.itemClickListener != null) {
                    itemClickListener.onItemClick(this.position);
                }
            }
            touching = false;
        }
        // MOVE and UP, once tracked here, still go through the default View dispatch.
        return super.dispatchTouchEvent(event);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Redraws only on change. Any position at or above itemCount - 1 shows every item selected.
     */
    public void setPosition(int position) {
        if (this.position != position) {
            this.position = position;
            invalidate();
        }
    }

    public int getPosition() {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
