/*
 * Horizontal ruler picker: ticks spaced stepLef pixels apart each stand for stepvalue units
 * between startValue and endValue, and the tick under the view's center is the selected value.
 * Dragging shifts leftOffset, which notifyValueChange turns into currentValue, reports to
 * valueChangeListener and redraws; onDraw then paints the yellow center tick and grey ticks
 * outward from currentValue on both sides. stepLef, stepvalue and longValueStep are used as
 * divisors, so each must be non-zero.
 */
package com.ralredex.dietplan.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.util.BodyUtils;

public final class ScrollSelectSimpleView extends View {

    /**
     * Drag position in pixels, kept at zero or below; -leftOffset/stepLef is the number of whole
     * steps past startValue.
     */
    public int leftOffset;
    public int stepLef = BodyUtils.dpToPx(6f);
    public int stepvalue = 10;
    public int storkWidthPx = BodyUtils.dpToPx(2f);
    public int minnHeight = BodyUtils.dpToPx(12f);
    public int maxHeight = BodyUtils.dpToPx(24f);
    public int textMargin = BodyUtils.dpToPx(10f);

    public Paint linePaint;
    public Paint textPaint;
    /**
     * Tick values that are multiples of this are drawn long and labelled.
     */
    public int longValueStep = 100;
    public float startX;
    public int centerX;
    public int currentValue;
    public int startValue = 2000;
    public int endValue = 3000;
    public ValueChangeListener valueChangeListener;

    public ScrollSelectSimpleView(Context context) {
        super(context);
    }
    public ScrollSelectSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ScrollSelectSimpleView(Context context, AttributeSet attrs, int defstyleAttr) {
        super(context, attrs, defstyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int lineHeight;
        super.onDraw(canvas);
        // 画中间线
        if (currentValue%longValueStep==0||currentValue== startValue){
            lineHeight = maxHeight;
        }else  {
            lineHeight = minnHeight;
        }
        getLinePaint().setColor(Color.parseColor("#FFE020"));
        canvas.drawLine(centerX,0,centerX,lineHeight, getLinePaint());
        if (currentValue %longValueStep==0||currentValue == startValue){
            getTextPaint().setColor(Color.parseColor("#000000"));
            canvas.drawText(String.valueOf(currentValue),centerX, getHeight(), getTextPaint());
        }

        //画右边
        int rightStepTimes = (getWidth() - centerX) / stepLef;
        int i1 = 1;
        if (i1 <= rightStepTimes){
            while(true) {
                // Slot i1 shows currentValue + i1*stepvalue; slots past endValue stay blank, so at
                // 2990 with step 10 only the first slot (3000) is drawn.
                int y = currentValue+ stepvalue *i1;
                if (y<=endValue) {
                    if (y%longValueStep==0||y== startValue){
                        lineHeight = maxHeight;
                    }else  {
                        lineHeight = minnHeight;
                    }
                    getLinePaint().setColor(Color.parseColor("#777777"));
                    canvas.drawLine(stepLef *i1+centerX,0,stepLef *i1+centerX,lineHeight, getLinePaint());

                    // Side ticks are labelled only at multiples of longValueStep; startValue still
                    // gets a long tick but no label here.
                    if (y%longValueStep==0){
                        getTextPaint().setColor(Color.parseColor("#000000"));
                        String text = String.valueOf(y);
                        float x = stepLef * i1 + centerX;
                        float y1 = getHeight();
                        canvas.drawText(text,x, y1, getTextPaint());
                    }
                }
                if (i1 == rightStepTimes) {
                    break;
                }
                ++i1;
            }
        }

        //画左边
        int leftStepTimes = centerX / stepLef;
        int i = 1;
        if (i <= leftStepTimes){
            while(true) {
                int y = currentValue- stepvalue *i;
                if (y>= startValue){
                    if (y%longValueStep==0||y== startValue){
                        lineHeight = maxHeight;
                    }else {
                        lineHeight = minnHeight;
                    }
                    getLinePaint().setColor(Color.parseColor("#777777"));
                    canvas.drawLine(centerX -stepLef *i,0,centerX -stepLef *i,lineHeight, getLinePaint());

                    if (y%longValueStep==0){
                        getTextPaint().setColor(Color.parseColor("#000000"));
                        String text = String.valueOf(y);
                        float x = centerX - stepLef * i;
                        float y1 = getHeight();
                        canvas.drawText(text,x, y1, getTextPaint());
                    }
                }

                if (i == leftStepTimes) {
                    break;
                }
                ++i;
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is fixed at maxHeight + textMargin + 20dp, 54dp with the defaults, whatever
        // height the parent offers.
        int _Height = maxHeight + textMargin + BodyUtils.dpToPx(20f);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(_Height, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reports the value for the current offset once layout gives the view a width, e.g.
        // startValue on first layout.
        centerX = w / 2;
        notifyValueChange();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each event moves the ruler by the pixels travelled since the previous one; DOWN resets
        // startX so it moves nothing, and the delta is truncated to whole pixels. Moving the
        // finger right raises leftOffset toward 0 and lowers the value.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
        }
        int i = (int) (event.getX() - startX);
        leftOffset += i;

        // Keeps the value from going below startValue.
        if (leftOffset > 0) {
            leftOffset = 0;
        }

        // Past endValue the offset snaps to exactly (endValue - startValue)/stepvalue steps: the
        // defaults give 100 steps, i.e. -100*stepLef pixels.
        int centerValue = ((0 - leftOffset) / stepLef) * stepvalue + startValue;
        if (centerValue > endValue) {
            leftOffset = 0 - ((endValue - startValue) / stepvalue) * stepLef;
        }

        startX = event.getX();
        // The listener is called on every touch event, even when the value has not changed.
        notifyValueChange();

        // Consuming every event keeps the whole gesture in this view.
        return true;
    }


    public final void notifyValueChange() {
        // Integer division floors the offset to whole steps: with stepLef 18px and leftOffset -50,
        // 50/18 gives 2 steps, so 2000 + 2*10 = 2020.
        int centerValue = ((0 - leftOffset) / stepLef) * stepvalue + startValue;
        currentValue = centerValue;
        Log.d("TAG", "onLeftValueChange: centervalue" + centerValue);
        ValueChangeListener valueChangeListener = ScrollSelectSimpleView.this.valueChangeListener;
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(currentValue);
        }
        invalidate();
    }

    public final Paint getLinePaint() {
        if (linePaint == null) {
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(Color.parseColor("#777777"));
            linePaint.setStyle(Paint.Style.STROKE);
            // The stroke width is read only when the paint is created, so later setStorkWidthPx
            // calls do not change drawn lines.
            linePaint.setStrokeWidth(getStorkWidthPx());
        }
        return linePaint;
    }

    public final int getStorkWidthPx() {
        return this.storkWidthPx;
    }

    public final Paint getTextPaint() {
        if (textPaint == null) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.parseColor("#000000"));
            textPaint.setTextSize(BodyUtils.dpToPx(14f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setFakeBoldText(true);
        }
        return textPaint;
    }

    public final int getCenterX() {
        return this.centerX;
    }

    public final void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public final int getStartValue() {
        return this.startValue;
    }

    /**
     * These setters neither redraw nor re-clamp leftOffset; new values take effect at the next
     * notifyValueChange or draw.
     */
    public final void setStartValue(int startValue) {
        this.startValue = startValue;
    }

    public final int getEndValue() {
        return this.endValue;
    }

    public final void setEndValue(int endValue) {
        this.endValue = endValue;
    }

    public final int getStepvalue() {
        return this.stepvalue;
    }

    public final void setStepvalue(int stepvalue) {
        this.stepvalue = stepvalue;
    }

    public final int getStepLef() {
        return this.stepLef;
    }

    public final void setStepLef(int stepLef) {
        this.stepLef = stepLef;
    }

    public final int getLongValueStep() {
        return this.longValueStep;
    }

    public final void setLongValueStep(int longValueStep) {
        this.longValueStep = longValueStep;
    }


    public final void setStorkWidthPx(int storkWidthPx) {
        this.storkWidthPx = storkWidthPx;
    }

    public final int getMinnHeight() {
        return this.minnHeight;
    }

    public final void setMinnHeight(int minnHeight) {
        this.minnHeight = minnHeight;
    }

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public final int getTextMargin() {
        return this.textMargin;
    }

    public final void setTextMargin(int textMargin) {
        this.textMargin = textMargin;
    }

    public final float getStartX() {
        return this.startX;
    }

    public final void setStartX(float startX) {
        this.startX = startX;
    }

    public final int getLeftoffset() {
        return this.leftOffset;
    }

    public final void setLeftoffset(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    public final ValueChangeListener getValueChangeListener() {
        return this.valueChangeListener;
    }

    public final void setValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }


    /**
     * Receives the selected value on every notifyValueChange call.
     */
    @FunctionalInterface
    public interface ValueChangeListener {
        void onValueChange(int value);
    }
}
