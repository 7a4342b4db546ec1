/*
 * Draws a circular gauge for a plan timer: a faint background arc, a white glowing disc inside it,
 * and a progress arc whose color follows the timer state and the elapsed hour. setProgress moves
 * animatedProgress toward the requested value through progressAnim, and each step redraws. While
 * the state is fasting, onDraw places body-state thumbs along the arc and rebuilds thumbList every
 * frame; otherwise an arrow bitmap marks the tip of the progress arc. onTouchEvent hit-tests
 * thumbList, so a tap can only find thumbs drawn in the last frame, and a thumb press is reported
 * to thumbClickListener on release.
 */
package com.ralredex.dietplan.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.state.AppState;
import image.glide.GlideImageEngine;
import app.util.BodyStates;
import app.util.CommonUtils;
import app.common.util.AppUtils;

import com.ralredex.dietplan.DietPlanApp;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.component.image.ImageEngine;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerState;
import com.ralredex.dietplan.repository.bean.body.BodyStateBean;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings("ConstantConditions")
public class PlanTimeProgressView extends View {

    /**
     * Target progress as last passed to setProgress; it starts at -1 so the first call, even with
     * 0, is never treated as unchanged.
     */
    public float progress = -1;

    public Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public @Nullable ValueAnimator progressAnim;
    /**
     * Progress actually drawn; it trails progress while progressAnim runs and is the value the arc
     * and arrow use.
     */
    public float animatedProgress;
    public float strokeWidth;
    /**
     * Canvas angles run clockwise from 3 o'clock, so the arc starts 125 degrees before the top
     * (-90), sweeps 250 degrees to 125 degrees past it, and leaves a 110-degree gap at the bottom.
     */
    public float startAngle = -90 - 125, sweepAngle = 250;
    public ArrayList<ThumbPoint> thumbList;

    public PlanTimerState planTimerState = PlanTimerState.IDLE;
    /**
     * Hour value tested against the 12, 14 and 16 color thresholds and against each body state's
     * hour range.
     */
    public float offsetHour;

    public @Nullable ColorMatrixColorFilter ashFilter;
    public @Nullable Matrix bitmapMatrix;

    public ImageView getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(ImageView thumbImg) {
        this.thumbImg = thumbImg;
    }

    /**
     * External image view placed over the thumb of the state holding the current hour and loaded
     * with that state's animated image; drawThumb calls it without a null check, so it must be set
     * before a fasting frame is drawn.
     */
    public ImageView thumbImg;

    public @Nullable RectF circleRect;
    public @Nullable SweepGradient fastingGradient;
    public @Nullable SweepGradient eatGradient;
    public @Nullable OnOneParamsListener<ThumbPoint> thumbClickListener;
    /**
     * Thumb hit by the last ACTION_DOWN, kept until ACTION_UP hands it to thumbClickListener.
     */
    public @Nullable ThumbPoint pressedThumb;
    /**
     * Body state whose animated image is in thumbImg; compared so the image loads only when the
     * state changes.
     */
    public @Nullable BodyStateBean currentBean;

    public PlanTimeProgressView(Context context) {
        this(context, null, 0);
    }

    public PlanTimeProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanTimeProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeProgressRateView, defStyleAttr, 0);
        // Stroke width comes from the styled attribute, defaulting to 0; it also sizes the thumb
        // discs and the touch hit box.
        strokeWidth = a.getDimension(R.styleable.TimeProgressRateView_trv_stroke_rate, 0f);
        a.recycle();

        bgPaint.setColor(getCircleBgColor());
        // Alpha is set after setColor because setColor replaces alpha as well; 13 of 255 leaves
        // the track about 5% opaque.
        bgPaint.setAlpha(13);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint.setColor(getEatColor());
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        //阴影
        shadowPaint.setStyle(Paint.Style.FILL);
        // 2dp converted to whole pixels: at density 3 this is 6.5 truncated to 6, giving an 18px
        // blur and a 6px downward offset.
        float v = (int) (2 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        shadowPaint.setShadowLayer(3 * v, 0, v, Color.parseColor("#33000000"));

        // White fill with a 20dp shadow blur and no offset, so the disc drawn with it gets a soft
        // glow around its edge.
        glowPaint.setShadowLayer(CommonUtils.dp2px(20), 0, 0, DietPlanApp.instance.getResources().getColor(R.color.c_fff9c9));
        glowPaint.setColor(0xffffffff);
        glowPaint.setStyle(Paint.Style.FILL);
    }

    public void setProgress(float value) {
        // Only the upper bound is clamped; negative values pass through.
        value = Math.min(value, 1);
        if (value == progress) {
            return;
        }
        progress = value;

        // Cancelling leaves animatedProgress at its last frame value, which becomes the start of
        // the next move.
        if (getProgressAnim().isRunning()) {
            getProgressAnim().cancel();
        }
        // Only increases above 0.05 animate, for diff*1500 ms with a 400 ms floor: 0 to 0.5 takes
        // 750 ms, 0.1 to 0.2 takes 400 ms. Smaller steps and every decrease jump at once.
        if (progress - animatedProgress > 0.05) {
            getProgressAnim().setFloatValues(animatedProgress, progress);
            getProgressAnim().setDuration((long) Math.max(Math.abs(progress - animatedProgress) * 1500, 400));
            getProgressAnim().start();
        } else {
            animatedProgress = progress;
            invalidate();
        }
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        canvas.drawArc(getCircleRectF(), startAngle, sweepAngle, false, bgPaint);
        // Both center coordinates use the width, as does the arc rectangle, so the drawing is
        // centered only in a square view; the disc radius is 0.39 of the height against the arc
        // radius of 0.44 of the width.
        canvas.drawCircle(getMeasuredWidth() / 2.0f, getMeasuredWidth() / 2.0f, .39f * getMeasuredHeight(), glowPaint);

        // For example animatedProgress 0.4 gives 100 of the 250 degrees.
        float max = Math.min(animatedProgress, 1) * sweepAngle;
        progressPaint.setShader(null);
        shadowPaint.setShader(null);

        // States not listed here leave progressPaint with the color it last had, at first the eat
        // color set in the constructor.
        switch (planTimerState) {
            case FASTING_FUL:
            case FASTING:
            case FASTING_OUT:
                int color;

                if (planTimerState == PlanTimerState.FASTING_OUT) {
                    color = getCircleColorOut();
                } else if (offsetHour < 12) {
                    color = getCircleColor();
                } else if (offsetHour < 14) {
                    color = getCircleColor12();
                } else if (offsetHour < 16) {
                    color = getCircleColor14();
                } else {
                    color = getCircleColor16();
                }
                progressPaint.setColor(color);
                break;

            case EAT:
            case EAT_OUT:
                progressPaint.setColor(getCircleColor16());
                break;
        }

        canvas.drawArc(getCircleRectF(), startAngle, max, false, progressPaint);

        if (planTimerState.isFasting()) {
            {
                //画thumb
                getThumbList().clear();

                // Without a plan in use nothing more is drawn, thumbList stays empty and no thumb
                // can be tapped.
                PlanUsingData planUsingData = AppState.usingPlan;
                if (planUsingData == null) {
                    return;
                }

                // Each of the first four states sits at start/duration of the sweep, capped at its
                // end: with duration 16 a state starting at 12 lands at 187.5 degrees, and one
                // starting at 20 is capped at 250.
                float duration = CommonUtils.isDefaultFasting() ? 16 : planUsingData.getFastingDuration();
                for (int i = 0; i < 4; i++) {
                    BodyStateBean state = BodyStates.states.get(i);
                    float v = Math.min(sweepAngle * state.getStart() / duration, sweepAngle);
                    drawThumb(canvas, pointX(v), pointY(v), state);
                }

                // draw the state the current hour falls into once more on top
                if (duration > 12 && offsetHour > 12) {
                    // The search covers the whole BodyStates.states list, not just the four drawn
                    // above; redrawing adds a second ThumbPoint for that state after the first,
                    // and the touch scan takes the first match.
                    BodyStateBean any = null;
                    for (BodyStateBean curr : BodyStates.states) {
                        if (curr.isHourIn(offsetHour)) {
                            any = curr;
                            break;
                        }
                    }

                    if (any == null) {
                        return;
                    }
                    float v = Math.min(sweepAngle * any.getStart() / duration, sweepAngle);

                    {
                        float posX = pointX(v);
                        float posY = pointY(v);

                        drawThumb(canvas, posX, posY, any);
                    }
                    return;
                }
            }
        } else {
            getThumbList().clear();
            // Same angle as the progress arc, so the arrow sits at its tip.
            float progressAngle = Math.min(animatedProgress, 1) * sweepAngle;
            float pointX = pointX(progressAngle);
            float pointY = pointY(progressAngle);

            // getArrowBitmap decodes the resource anew on each call. The matrix centers the bitmap
            // on the tip, scales it by its width over 14dp about its top-left corner, then rotates
            // it about the tip.
            getBitmapMatrix().setTranslate(pointX - getArrowBitmap().getWidth() / 2, pointY - getArrowBitmap().getHeight() / 2);
            float v = getArrowBitmap().getWidth() / CommonUtils.dp2px(14);
            getBitmapMatrix().postScale(v, v, pointX - getArrowBitmap().getWidth() / 2, pointY - getArrowBitmap().getHeight() / 2);
            // Rotation is zero at the top of the arc (progressAngle 125) and -125 degrees at its
            // start, so the arrow turns with the arc.
            getBitmapMatrix().postRotate(progressAngle - 125, pointX, pointY);
            thumbPaint.setAlpha(255);
            canvas.drawBitmap(getArrowBitmap(), getBitmapMatrix(), thumbPaint);
        }
    }

    public final void drawThumb(Canvas canvas, float pointX, float pointY, BodyStateBean any) {
        if (any == null) {
            return;
        }

        // A radius of 0.8 stroke widths makes the disc 1.6 times as wide as the arc stroke.
        float radius = strokeWidth * 0.8f;
        thumbPaint.setAlpha(255);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(0xffffffff);
        canvas.drawCircle(pointX, pointY, radius, thumbPaint);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3);
        thumbPaint.setColor(Color.parseColor("#E8EAED"));
        canvas.drawCircle(pointX, pointY, radius, thumbPaint);

        // Style and filter are reset because the dimmed branch below leaves a grey filter and
        // alpha 120 on the shared paint.
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColorFilter(null);
        // With no bitmap the call returns before adding a ThumbPoint, so that thumb shows only its
        // disc and cannot be tapped.
        Bitmap thumbBitmap = any.loadBitmap();
        if (thumbBitmap == null) {
            return;
        }

        // These are the unscaled bitmap's top-left corner, not the thumb center, and they are what
        // gets stored for hit-testing.
        float posX = pointX - thumbBitmap.getWidth() / 2;
        float posY = pointY - thumbBitmap.getHeight() / 2;

        getBitmapMatrix().setTranslate(pointX - thumbBitmap.getWidth() / 2, pointY - thumbBitmap.getHeight() / 2);
        // Scaled about the thumb center to 1.5 radii wide: radius 20px and a 60px bitmap give
        // factor 0.5 and a 30px image.
        float v = (radius * 1.5f) / thumbBitmap.getWidth();
        getBitmapMatrix().postScale(v, v, pointX, pointY);

        // The state holding the current hour gets thumbImg moved over it instead of a bitmap;
        // states whose end has passed draw in full color; the rest draw at alpha 120 through a
        // zero-saturation filter, which renders them grey.
        if (any.isHourIn(offsetHour) && planTimerState.isFasting()) {
            thumbImg.setTranslationX(pointX - thumbImg.getWidth() / 2);
            thumbImg.setTranslationY(pointY - thumbImg.getHeight() / 2);
            // This runs every frame, so the image is loaded only when the state changes.
            if (!Objects.equals(currentBean, any)) {
                currentBean = any;

                ImageEngine imageEngine = AppUtils.createImageEngine(thumbImg);
                // The cast throws ClassCastException if the engine is of any other type.
                GlideImageEngine glideEngine = (GlideImageEngine) imageEngine;
                glideEngine.loadResId(any.getGifId());
                glideEngine.display();
            }
        } else if (any.getEnd() <= offsetHour && planTimerState.isFasting()) {
            canvas.drawBitmap(thumbBitmap, getBitmapMatrix(), thumbPaint);
        } else {
            thumbPaint.setAlpha(120);
            thumbPaint.setColorFilter(getAshFilter());
            canvas.drawBitmap(thumbBitmap, getBitmapMatrix(), thumbPaint);
        }

        getThumbList().add(new ThumbPoint(posX, posY, any.getIndex()));
    }

    /**
     * Built on first call and cached, so it keeps the size measured then; color1 runs to color2 at
     * 95% of the turn and back to color1, and the -90 rotation moves its start to the top.
     */
    private SweepGradient getFastingGradient() {
        if (fastingGradient == null) {
            int color1 = Color.parseColor("#78FFDA");
            int color2 = Color.parseColor("#7FFFA1");
            fastingGradient = new SweepGradient(getMeasuredWidth() / 2.0f, getMeasuredWidth() / 2.0f,
                    new int[]{color1, color2, color1}, new float[]{0, 0.95f, 1});

            Matrix matrix = new Matrix();
            matrix.setRotate(-90, getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f);
            fastingGradient.setLocalMatrix(matrix);
        }

        return fastingGradient;
    }

    /**
     * Same layout and caching as getFastingGradient, with a different color pair.
     */
    private SweepGradient getEatGradient() {
        if (eatGradient == null) {
            int color1 = Color.parseColor("#FFDD96");
            int color2 = Color.parseColor("#FFB596");
            eatGradient = new SweepGradient(getMeasuredWidth() / 2.0f, getMeasuredWidth() / 2.0f,
                    new int[]{color1, color2, color1}, new float[]{0, 0.95f, 1});

            Matrix matrix = new Matrix();
            matrix.setRotate(-90, getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f);
            eatGradient.setLocalMatrix(matrix);
        }

        return eatGradient;
    }

    /**
     * Built once from the measured width and cached, so a later size change keeps the first
     * rectangle. The inset is width/2 minus the 0.44-width radius: a 500px view gives 30px,
     * spanning 30 to 470.
     */
    private RectF getCircleRectF() {
        float left = getCircleSpace(), top = getCircleSpace();
        float right = getCircleSpace(), bottom = getCircleSpace();
        if (circleRect == null) {
            circleRect = new RectF(left, top, getMeasuredWidth() - right, getMeasuredWidth() - bottom);
        }
        return circleRect;
    }

    public float getCircleRadius() {
        return getMeasuredWidth() * 0.44f;
    }

    public float getCircleSpace() {
        return getMeasuredWidth() / 2.0f - getCircleRadius();
    }

    /**
     * One matrix is reused for the arrow and every thumb; each use starts with setTranslate, which
     * replaces the previous transform.
     */
    private Matrix getBitmapMatrix() {
        if (bitmapMatrix == null) {
            bitmapMatrix = new Matrix();
        }
        return bitmapMatrix;
    }

    /**
     * Saturation 0 turns colors grey; created once and reused for dimmed thumbs.
     */
    private ColorMatrixColorFilter getAshFilter() {
        if (ashFilter == null) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0f);
            ashFilter = new ColorMatrixColorFilter(cm);
        }
        return ashFilter;
    }

    private ArrayList<ThumbPoint> getThumbList() {
        if (thumbList == null) {
            thumbList = new ArrayList<>();
        }
        return thumbList;
    }

    /**
     * Created on first use; each frame copies the animated value into animatedProgress and
     * redraws.
     */
    private ValueAnimator getProgressAnim() {
        if (progressAnim == null) {
            progressAnim = new ValueAnimator();
            progressAnim.setInterpolator(new DecelerateInterpolator());
            progressAnim.addUpdateListener(animation -> {
                animatedProgress = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        return progressAnim;
    }

    private Bitmap getArrowBitmap() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.icon_arrow);
    }

    private int getCircleBgColor() {
        return Color.parseColor("#2B3D5B");
    }

    /**
     * Point on the arc circle for an angle counted from startAngle: progressAngle 125 gives -90
     * degrees, the top point (w/2, w/2 - radius).
     */
    public final float pointX(float progressAngle) {
        return (float) (getMeasuredWidth() / 2.0f + getCircleRadius() * Math.cos(((progressAngle + startAngle) * Math.PI) / 180));
    }

    /**
     * Sine counterpart of pointX, with the same width-based center and radius.
     */
    public final float pointY(float progressAngle) {
        return (float) (getMeasuredWidth() / 2.0f + getCircleRadius() * Math.sin(((progressAngle + startAngle) * Math.PI) / 180));
    }

    private int getEatOutColor() {
        return ContextCompat.getColor(getContext(), R.color.c_FF4832);
    }

    private int getEatColor() {
        return ContextCompat.getColor(getContext(), R.color.color_FFDD00);
    }

    public int getCircleColorOut() {
        return Color.parseColor("#EC5658");
    }
    public int getCircleColor() {
        return Color.parseColor("#FFE020");
    }

    public int getCircleColor12() {
        return Color.parseColor("#98C923");
    }

    public int getCircleColor14() {
        return Color.parseColor("#FFBF3F");
    }

    public int getCircleColor16() {
        return Color.parseColor("#FFA543");
    }

    public int getDefaultCircleColor() {
        return Color.parseColor("#2DCA95");
    }

    /**
     * Does not call invalidate, so the new hour shows only on the next redraw, for example from
     * setProgress or setPlanTimerState.
     */
    public void setOffsetHour(float offsetHour) {
        this.offsetHour = offsetHour;
    }

    public float getOffsetHour() {
        return offsetHour;
    }

    public PlanTimerState getPlanTimerState() {
        return planTimerState;
    }

    /**
     * Redraws at once, unlike setOffsetHour.
     */
    public void setPlanTimerState(PlanTimerState value) {
        planTimerState = value;
        invalidate();
    }

    /**
     * Only FASTING_OUT is special-cased, so EAT and other states also get an hour-based index.
     */
    public int getColorIndex() {
        if (planTimerState == PlanTimerState.FASTING_OUT) {
            return 4;
        }

        if (offsetHour < 12) {
            return 0;
        } else if (offsetHour < 14) {
            return 1;
        } else if (offsetHour < 16) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Boxing lets a null event fall through to super without testing an action.
        Integer action = event == null ? null : event.getAction();
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();

            ThumbPoint bestThumbPoint = null;

            try {
                // The first thumb within strokeWidth of its stored corner on both axes wins, in
                // drawing order; an exception during the scan leaves no thumb pressed.
                for (ThumbPoint current : getThumbList()) {
                    if (current == null) {
                        continue;
                    }

                    if (x <= current.posX + strokeWidth && current.posX - strokeWidth <= x
                            && y <= current.posY + strokeWidth && current.posY - strokeWidth <= y) {
                        bestThumbPoint = current;
                        break;
                    }
                }
            }catch (Exception ex){

            }
            // A DOWN that misses every thumb clears any earlier press; returning true on a hit
            // claims the gesture so the UP arrives here.
            pressedThumb = bestThumbPoint;
            if (pressedThumb != null) {
                return true;
            }
        }

        if (action != null && action == MotionEvent.ACTION_UP) {
            // The listener fires wherever the finger lifts, then the press is cleared.
            if (pressedThumb != null) {
                if (thumbClickListener != null) {
                    thumbClickListener.onCall(pressedThumb);
                }
                pressedThumb = null;
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    public @Nullable OnOneParamsListener<ThumbPoint> getThumbClickListener() {
        return thumbClickListener;
    }

    public void setThumbClickListener(@Nullable OnOneParamsListener<ThumbPoint> thumbClickListener) {
        this.thumbClickListener = thumbClickListener;
    }

    /**
     * Tap target recorded per drawn thumb: the corner position used for hit-testing and the body
     * state's index.
     */
    public static class ThumbPoint {
        public float posX, posY;
        public int index;

        public ThumbPoint(float posX, float posY, int index) {
            this.posX = posX;
            this.posY = posY;
            this.index = index;
        }
    }
}
