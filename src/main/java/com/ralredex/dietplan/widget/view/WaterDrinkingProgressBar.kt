/*
 * Draws a circular progress ring: a stroked background circle plus a round-capped arc sweeping
 * currentProgress percent clockwise from the top. onSizeChanged sets the radius and allocates an
 * offscreen bitmap; onDraw fills it, cuts a transparent disc from its centre and draws it beneath
 * the ring. Setting currentProgress invalidates the view, and updateProgress lets a ValueAnimator
 * drive it.
 */
package com.ralredex.dietplan.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import app.util.BodyUtils
import kotlin.math.min

class WaterDrinkingProgressBar : View {

    var progressBackGroundColor = Color.parseColor("#5789E8")
    var strokWidth = BodyUtils.dpToPx(8f).toFloat()
    var forgroundColor = Color.parseColor("#22D7CC")
    var sicColor = Color.parseColor("#59F6F5")
    private var radius = 0f
    var currentProgress: Int = 25
        set(value) {
            field = value
            invalidate()
        }

    var moveDuration = 500L

    @JvmField var animator: ValueAnimator? = null

    /**
     * Null until the first onSizeChanged; onDraw skips the layer while it is null.
     */
    var bitmap: Bitmap? = null
    var newCanvas: Canvas? = null
    var roundPath = Path()

    var pathPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF0000")
        style = Paint.Style.FILL
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Each getter builds a new Paint from the current fields, so a changed color or width shows on
     * the next draw.
     */
    private val backgroundPaint: Paint
        get() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressBackGroundColor
            style = Paint.Style.STROKE
            strokeWidth = this@WaterDrinkingProgressBar.strokWidth
        }

    private val frogroundPaint: Paint
        get() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = forgroundColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@WaterDrinkingProgressBar.strokWidth
        }

    val waterPaint: Paint
        get() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = sicColor
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val bitmap = this.bitmap
        if (bitmap != null) {
            // The layer is refilled each draw, then DST_OUT clears pixels under the opaque circle,
            // leaving a hole of radius minus 17dp.
            newCanvas?.drawColor(Color.parseColor("#3A75E4"))
            pathPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            newCanvas?.drawCircle(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                radius - BodyUtils.dpToPx(17f),
                pathPaint
            )
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        }

        canvas.drawCircle(
            width / 2f,
            height / 2f,
            radius,
            backgroundPaint
        )

        // Bounds are the square of side 2*radius around the centre; -90 is the top and sweep is
        // currentProgress/100*360, e.g. 25 gives 90 degrees.
        canvas.drawArc(
            width / 2f - radius,
            height / 2f - radius,
            width / 2f + radius,
            height / 2f + radius,
            -90f, currentProgress / 100f * 360f,
            false,
            frogroundPaint
        )

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // e.g. 200x300 with a 16px stroke: 100 - 8 = 92, so the stroke's outer edge touches the
        // narrower side.
        radius = min(w, h) / 2 - strokWidth / 2
        roundPath.apply {
            reset()
            addCircle(
                width / 2f, height / 2f,
                radius - 50,
                Path.Direction.CCW
            )
        }

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        newCanvas = Canvas(bitmap!!)
    }

    companion object {
        /**
         * animatedValue is cast to Int, so the animator must yield Int values or the cast throws
         * ClassCastException.
         */
        @JvmStatic fun updateProgress(progressBar: WaterDrinkingProgressBar, animator: ValueAnimator) {
            progressBar.currentProgress = animator.animatedValue as Int
        }

    }
}
