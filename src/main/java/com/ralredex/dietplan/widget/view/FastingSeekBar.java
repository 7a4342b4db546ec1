/*
 * Shows a 24-hour day as a horizontal bar with two draggable thumbs at minute offsets leftProgress
 * and rightProgress, each labelled with its HH:MM time, and colors the span from one to the other
 * differently from the rest. onDraw maps minutes linearly to x positions across the padded width
 * and records in leftAfterRight whether the left value lies past the right one. onTouchEvent uses
 * the same mapping to hit-test a thumb on press, snap it to 15-minute steps while moving, and
 * report both values plus leftAfterRight to an OnSeekListener. When type is non-zero the bar is
 * drawn in one color without thumbs or labels, and touch goes to View's default handling.
 */
package com.ralredex.dietplan.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ralredex.dietplan.R;

import app.util.CommonUtils;

public class FastingSeekBar extends View {

    public Paint textPaint;
    public Rect textRect;

    public Paint barPaint;

    public Paint bitmapPaint;
    public Matrix mMatrix;

    /**
     * Length of the scale in minutes; the constructor sets 1440 so the bar spans one day.
     */
    public int totalMinutes;

    /**
     * Snap size in minutes for dragged thumbs, 15 from the constructor.
     */
    public int step;

    /**
     * Minutes from the bar's left end for the first thumb; starts at 720 (12:00) and may exceed
     * rightProgress, which makes the range wrap past the end.
     */
    public int leftProgress;

    /**
     * Minutes for the second thumb; starts at 1080 (18:00).
     */
    public int rightProgress;

    public OnSeekListener timeChangeListener;

    /**
     * Set by a press that lands on a thumb and cleared on release or cancel; they decide whether
     * move events are consumed.
     */
    public boolean draggingLeft;

    public boolean draggingRight;

    /**
     * Written only by onDraw when type is 0: true when leftProgress > rightProgress, false when
     * smaller, and left as it was when they are equal.
     */
    public boolean leftAfterRight;


    /**
     * 0 makes the bar interactive with thumbs and labels; any other value draws a plain bar.
     */
    public int type;


    private int getColor1() {
        return Color.parseColor("#FF9000");
    }

    private int getColor2() {
        return Color.parseColor("#FFE020");
    }

    private int getColor3() {
        return Color.parseColor("#FF7C4A");
    }

    private float getDp5() {
        return CommonUtils.dpToPx(5);
    }

    public FastingSeekBar(Context context) {
        this(context, null, 0);
    }

    public FastingSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastingSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#999EAA"));
        paint.setTextSize(CommonUtils.dpToPx(11));
        paint.setTextAlign(Paint.Align.CENTER);
        textPaint = paint;

        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setStyle(Paint.Style.FILL);
        barPaint = paint1;
        barPaint.setColor(getColor2());
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        totalMinutes = 24 * 60;
        step = 15;
        leftProgress = 12 * 60;
        rightProgress = 18 * 60;

    }

    private Matrix getMMatrix() {
        if (mMatrix == null) {
            mMatrix = new Matrix();
        }
        return mMatrix;
    }

    private Rect getTextRect() {
        if (textRect == null) {
            textRect = new Rect();
        }
        return textRect;
    }

    private Bitmap getThumbBitmap() {
        return BitmapFactory.decodeResource(getResources(), R.mipmap.app_ic_seekbar_btn);
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public OnSeekListener getTimeChangeListener() {
        return timeChangeListener;
    }
    public int getType() {
        return type;
    }

    public void setLeftProgress(int leftProgress) {
        this.leftProgress = leftProgress;
    }

    public void setRightProgress(int rightProgress) {
        this.rightProgress = rightProgress;
    }

    public void setTimeChangeListener(OnSeekListener listener) {
        this.timeChangeListener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    // Pads a number below 10 with a leading zero
    public final String formatTwoDigits(int i) {
        if (i < 10) {
            return "0" + i;
        } else {
            return String.valueOf(i);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        // Padded width that the 0..totalMinutes range is spread across.
        int w = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        // e.g. 545 minutes gives "09:05", and 1440 gives "24:00".
        String startLabel = formatTwoDigits(this.leftProgress / 60) + ":" + formatTwoDigits(this.leftProgress % 60);
        // Measures the start label into the shared rect; its height sets the label baseline and
        // the bar's vertical offset below.
        textPaint.getTextBounds(startLabel, 0, startLabel.length(), getTextRect());
        // Picks the base color for the full-width bar; when left and right are equal in type 0,
        // barPaint keeps whatever color the previous draw left in it.
        if (type != 0) {
            barPaint.setColor(getColor3());
        } else if(leftProgress < rightProgress) {
            barPaint.setColor(getColor1());
            leftAfterRight = false;
        } else if(leftProgress > rightProgress) {
            barPaint.setColor(getColor2());
            leftAfterRight = true;
        }
        // Factor that resizes the thumb bitmap to CommonUtils.dpToPx(25) pixels wide; a 100 px
        // bitmap with a 75 px target gives 0.75.
        float scale = CommonUtils.dpToPx(25) * 1.0f / getThumbBitmap().getWidth();
        float l = this.getPaddingLeft();
        float r = this.getMeasuredWidth() - this.getPaddingRight();
        // t is the label baseline, and b, the bar's top edge, lies half a scaled thumb height
        // below it.
        float t = this.getTextRect().height() + this.getPaddingTop();
        float b = t + getThumbBitmap().getHeight() * scale / 2f;


        // The bar is twice getDp5 tall with corner radii of half that height, which gives it round
        // ends.
        canvas.drawRoundRect(l, b, r, b + getDp5() * 2f, getDp5(), getDp5(), barPaint);

        // Non-zero types stop after the plain bar.
        if (type != 0) {
            return;
        }

        // e.g. w = 720 and leftProgress = 720 place the thumb 360 px right of the left padding;
        // textPaint's center alignment centers the label on that x.
        float leftThumbX = this.getPaddingLeft() + this.leftProgress * 1.0f / this.totalMinutes * w;
        canvas.drawText(startLabel, leftThumbX, this.getTextRect().height() + this.getPaddingTop(), textPaint);



        String endLabel = formatTwoDigits(this.rightProgress / 60) + ":" + formatTwoDigits(this.rightProgress % 60);
        // Re-measures for the end label, overwriting the rect; both labels use the same baseline.
        textPaint.getTextBounds(endLabel, 0, endLabel.length(), getTextRect());
        float rightThumbX = this.getPaddingLeft() + this.rightProgress * 1.0f / this.totalMinutes * w;
        canvas.drawText(endLabel, rightThumbX, this.getTextRect().height() + this.getPaddingTop(), textPaint);


        Log.d("MySeekbarDraw", "startLabel: " + startLabel + "  endLabel: " + endLabel + "    leftProgress: " +
                this.leftProgress + "  rightProgress: " + rightProgress + "  leftThumbX: " + leftThumbX + "  rightThumbX: " + rightThumbX);

        // Paints the two outer segments in color2 over the color1 base, so only the span between
        // the thumbs stays color1.
        if (leftProgress < rightProgress) {
            barPaint.setColor(getColor2());

            canvas.drawRoundRect(l, b, leftThumbX, b + getDp5() * 2f, getDp5(), getDp5(), barPaint);
            canvas.drawRoundRect(rightThumbX, b, r, b + getDp5() * 2f, getDp5(), getDp5(), barPaint);

            // Scales the bitmap about its own center, then shifts it so that center lands on the
            // thumb x; setScale replaces the whole matrix, so the second thumb does not inherit
            // the first one's translation.
            getMMatrix().setScale(scale, scale, getThumbBitmap().getWidth() * 1.0f / 2f, getThumbBitmap().getHeight() * 1.0f / 2f);
            getMMatrix().postTranslate(leftThumbX - getThumbBitmap().getWidth() * 1.0f / 2f, this.getTextRect().height() + this.getPaddingTop() + getDp5());
            // The right thumb is drawn after this one, so it sits on top when they overlap.
            canvas.drawBitmap(getThumbBitmap(), getMMatrix(), bitmapPaint);

            getMMatrix().setScale(scale, scale, getThumbBitmap().getWidth() * 1.0f / 2f, getThumbBitmap().getHeight() * 1.0f / 2f);
            getMMatrix().postTranslate(rightThumbX - getThumbBitmap().getWidth() * 1.0f / 2f, this.getTextRect().height() + this.getPaddingTop() + getDp5());
            canvas.drawBitmap(getThumbBitmap(), getMMatrix(), bitmapPaint);
        } else if (leftProgress > rightProgress) {
            // The range wraps here: the segments from the start to the right thumb and from the
            // left thumb to the end take color1 over the color2 base, and the left thumb is drawn
            // last so it is on top.
            barPaint.setColor(getColor1());

            canvas.drawRoundRect(l, b, rightThumbX, b + getDp5() * 2f, getDp5(), getDp5(), barPaint);
            canvas.drawRoundRect(leftThumbX, b, r, b + getDp5() * 2f, getDp5(), getDp5(), barPaint);

            getMMatrix().setScale(scale, scale, getThumbBitmap().getWidth() * 1.0f / 2f, getThumbBitmap().getHeight() * 1.0f / 2f);
            getMMatrix().postTranslate(rightThumbX - getThumbBitmap().getWidth() * 1.0f / 2f, this.getTextRect().height() + this.getPaddingTop() + getDp5());
            canvas.drawBitmap(getThumbBitmap(), getMMatrix(), bitmapPaint);

            getMMatrix().setScale(scale, scale, getThumbBitmap().getWidth() * 1.0f / 2f, getThumbBitmap().getHeight() * 1.0f / 2f);
            getMMatrix().postTranslate(leftThumbX - getThumbBitmap().getWidth() * 1.0f / 2f, this.getTextRect().height() + this.getPaddingTop() + getDp5());
            canvas.drawBitmap(getThumbBitmap(), getMMatrix(), bitmapPaint);
        } else {
            // With equal values both thumbs share one x, so these two segments together cover the
            // whole bar in barPaint's current color.
            canvas.drawRoundRect(l, b, rightThumbX, b + getDp5() * 2f, getDp5(), getDp5(), barPaint);
            canvas.drawRoundRect(leftThumbX, b, r, b + getDp5() * 2f, getDp5(), getDp5(), barPaint);

            getMMatrix().setScale(scale, scale, getThumbBitmap().getWidth() * 1.0f / 2f, getThumbBitmap().getHeight() * 1.0f / 2f);
            getMMatrix().postTranslate(rightThumbX - getThumbBitmap().getWidth() * 1.0f / 2f, this.getTextRect().height() + this.getPaddingTop() + getDp5());
            canvas.drawBitmap(getThumbBitmap(), getMMatrix(), bitmapPaint);

            getMMatrix().setScale(scale, scale, getThumbBitmap().getWidth() * 1.0f / 2f, getThumbBitmap().getHeight() * 1.0f / 2f);
            getMMatrix().postTranslate(leftThumbX - getThumbBitmap().getWidth() * 1.0f / 2f, this.getTextRect().height() + this.getPaddingTop() + getDp5());
            canvas.drawBitmap(getThumbBitmap(), getMMatrix(), bitmapPaint);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No thumb can be grabbed in non-zero types.
        if (type != 0) {
            return super.onTouchEvent(event);
        } else {
            // Uses the same mapping as onDraw so hit tests match the thumbs on screen.
            int w = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
            float leftThumbX = this.getPaddingLeft() + this.leftProgress * 1.0f / this.totalMinutes * w;
            float rightThumbX = this.getPaddingLeft() + this.rightProgress * 1.0f / this.totalMinutes * w;
            Integer action;
            if (event == null) {
                action = null;
            } else {
                action = event.getAction();
            }

            // Action 0 is ACTION_DOWN; a thumb is grabbed when x is within 3 * getDp5 of it and y
            // lies between twice the top padding and the height less the top padding. Overlapping
            // thumbs can set both flags, and then moves drive only the left one.
            if (action != null && action == 0) {
                if (event.getX() >= leftThumbX - getDp5() * (float) 3 && event.getX() <= leftThumbX + getDp5() * (float) 3 && event.getY() >= (float)(this.getPaddingTop() * 2) && event.getY() <= (float)(this.getMeasuredHeight() - this.getPaddingTop())) {
                    draggingLeft = true;
                }

                if (event.getX() >= rightThumbX - getDp5() * (float) 3 && event.getX() <= rightThumbX + getDp5() * (float) 3 && event.getY() >= (float)(this.getPaddingTop() * 2) && event.getY() <= (float)(this.getMeasuredHeight() - this.getPaddingTop())) {
                    draggingRight = true;
                }

                if (draggingLeft || draggingRight) {
                    // Keeps the parent from taking over the gesture while a thumb is held.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
            } else if (action != null && action == 2) {
                // Action 2 is ACTION_MOVE.
                if (draggingLeft) {
                    // Divides the offset from the left padding by the pixel width of one step,
                    // then turns the step count back into minutes; with w = 720, 1440 minutes and
                    // a 15-minute step, one step is 7.5 px, so an offset of 105 px gives 14 steps,
                    // or 210 minutes.
                    int value = CommonUtils.roundToInt((event.getX() - (float) this.getPaddingLeft()) / ((float)w / (float)this.totalMinutes * (float)this.step)) * this.step;
                    this.leftProgress = value;
                    // The value is a multiple of step, so anything below step is zero or negative
                    // and is pinned to 0; values past the bar's end are pinned to totalMinutes.
                    if (this.leftProgress < this.step) {
                        this.leftProgress = 0;
                    } else if (this.leftProgress > this.totalMinutes) {
                        this.leftProgress = this.totalMinutes;
                    }

                    this.invalidate();
                    OnSeekListener listener = this.timeChangeListener;
                    // Fires on every move; leftAfterRight holds what the last onDraw computed,
                    // since invalidate only schedules the redraw that recomputes it.
                    if (listener != null) {
                        listener.onCall(this.leftProgress, this.rightProgress, leftAfterRight);
                    }
                } else if (draggingRight) {
                    int value = CommonUtils.roundToInt((event.getX() - (float) this.getPaddingLeft()) / ((float)w / (float)this.totalMinutes * (float)this.step)) * this.step;
                    this.rightProgress = value;
                    if (this.rightProgress < this.step) {
                        this.rightProgress = 0;
                    } else if (this.rightProgress > this.totalMinutes) {
                        this.rightProgress = this.totalMinutes;
                    }

                    this.invalidate();
                    OnSeekListener listener = this.timeChangeListener;
                    if (listener != null) {
                        listener.onCall(this.leftProgress, this.rightProgress, leftAfterRight);
                    }
                }
            } else if (action != null && (action == 1 || action == MotionEvent.ACTION_CANCEL)) {
                // Action 1 is ACTION_UP; it and cancel release the parent and drop both drag
                // flags.
                if (draggingLeft || draggingRight) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }

                draggingLeft = false;
                draggingRight = false;
            }

            // Consumes events while a thumb is held; otherwise, including the release after the
            // flags are cleared, View's default handling decides.
            return !draggingLeft && !draggingRight ? super.onTouchEvent(event) : true;
        }
    }


    /**
     * Called with both minute values and leftAfterRight after each snapped move.
     */
    public static interface OnSeekListener {
        void onCall(Integer leftValue, Integer rightValue, Boolean leftAfterRight);
    }
}
