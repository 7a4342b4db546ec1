/*
 * Draws a circular progress ring: a stroked track circle, a white disc inside it, and a
 * round-capped arc that sweeps clockwise from the top in proportion to progress out of 100.
 * onSizeChanged fixes the radius from the smaller view side, and onDraw rebuilds its paints from
 * the color and stroke-width fields on every pass. Within this class, progress is changed and
 * redrawn only through the static updateProgress, which reads an animator's current value.
 */
package com.ralredex.dietplan.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.util.BodyUtils;

public class CustomProgressBar  extends View {
    public int progressBackGroundColor = Color.parseColor("#C2D9FB");
    public float strokWidth = BodyUtils.dpToPx(2f);
    public int forgroundColor = Color.parseColor("#438EFF");
    public int sicColor = Color.parseColor("#59F6F5");
    /**
     * Set by onSizeChanged and 0 until that first runs.
     */
    public float radius;
    public long moveDuration= 500l;

    public Bitmap bitmap;
    public Canvas newCanvas;
    public ValueAnimator animator;

    /**
     * Percentage of the ring to fill; 25 shows a quarter arc before any update.
     */
    public int progress = 25;
    public Path roundPath = new Path();
    public Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints are built fresh from the getters on each draw, so a color or stroke width stored
     * through a setter is used by the next draw.
     */
    private Paint getBackgroundPaint(){
        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setColor(getProgressBackGroundColor());
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(getStrokWidth());
        return paint1;

    }
    private Paint getBgPaint(){
        Paint paintbg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintbg.setColor(Color.parseColor("#ffffff"));
        paintbg.setStyle(Paint.Style.FILL);
        return paintbg;

    }

    private Paint getFrogroundPaint(){
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(getForgroundColor());
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setStrokeWidth(getStrokWidth());
        return paint2;
    }

    public CustomProgressBar(Context context) {
        this(context,null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        pathPaint.setColor(Color.parseColor("#FF0000"));
        pathPaint.setStyle(Paint.Style.FILL);

    }
    public Paint getWaterPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getSicColor());
        return paint;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

           canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, getBackgroundPaint());
            // The disc at radius minus stroke width fills the middle white, leaving the ring as a
            // band around it.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius-strokWidth, getBgPaint());
            // The arc uses the same bounds as the track circle, so it lies over it; -90 degrees
            // starts at twelve o'clock, and progress 25 gives a sweep of 25 / 100 * 360 = 90
            // degrees, ending at three o'clock.
            canvas.drawArc(getWidth()/2.0f - radius, getHeight()/2.0f - radius, getWidth()/2.0f+radius, getHeight()/2.0f+radius, -90, progress / 100f * 360f, false, getFrogroundPaint());



    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Strokes are centered on the circle's edge, so insetting by half the stroke keeps the
        // ring inside the view; Math.min(w, h) / 2 is integer division, so w = 300, h = 201 and a
        // 4 px stroke give 100 - 2 = 98.
        radius = Math.min(w, h) / 2 - strokWidth / 2f;
        roundPath.reset();

        // reset first so each size change leaves a single circle in the path, 50 px inside the
        // ring radius.
        roundPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius - 50.0f, Path.Direction.CCW);
    }
    /**
     * Stores the value and requests a redraw, so each animation frame shows at once.
     */
    private void setCurrentProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Expects an animator producing Integer values, such as one from ValueAnimator.ofInt; the cast
     * to int fails for Float values.
     */
    public static void updateProgress(CustomProgressBar cicleRiseProgressBar, ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        cicleRiseProgressBar.setCurrentProgress(value);
    }

    public int getProgressBackGroundColor() {
        return progressBackGroundColor;
    }

    public void setProgressBackGroundColor(int progressBackGroundColor) {
        this.progressBackGroundColor = progressBackGroundColor;
    }

    public float getStrokWidth() {
        return strokWidth;
    }

    public void setStrokWidth(float strokWidth) {
        this.strokWidth = strokWidth;
    }

    public int getForgroundColor() {
        return forgroundColor;
    }

    public void setForgroundColor(int forgroundColor) {
        this.forgroundColor = forgroundColor;
    }

    public int getSicColor() {
        return sicColor;
    }

    public void setSicColor(int sicColor) {
        this.sicColor = sicColor;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Canvas getNewCanvas() {
        return newCanvas;
    }

    public void setNewCanvas(Canvas newCanvas) {
        this.newCanvas = newCanvas;
    }



    public long getMoveDuration() {
        return moveDuration;
    }

    public void setMoveDuration(long moveDuration) {
        this.moveDuration = moveDuration;
    }

    public Path getRoundPath() {
        return roundPath;
    }

    public void setRoundPath(Path roundPath) {
        this.roundPath = roundPath;
    }

    public Paint getPathPaint() {
        return pathPaint;
    }

    public void setPathPaint(Paint pathPaint) {
        this.pathPaint = pathPaint;
    }


}
