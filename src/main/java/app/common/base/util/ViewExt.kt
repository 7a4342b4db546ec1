package app.common.base.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Dims the view to [alphaPercent] % while a finger is down on it and restores full opacity on
 * release or cancel. The touch is not consumed, so click listeners still fire.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setTouchAlpha(alphaPercent: Int) {
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.alpha = alphaPercent / 100f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        false
    }
}

/**
 * Sets [listener] as the click listener of this view.
 */
fun View.bindClickListener(listener: View.OnClickListener) {
    setOnClickListener(listener)
}
