/*
 * Animation listener that resizes the time section of the weight popup on each frame, writing the
 * animated Int height into the shared layout params and reapplying them. It never hides the
 * section or changes the header.
 */
package app.popup.anim

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.ralredex.dietplan.R
import com.ralredex.dietplan.widget.popup.WeightAddPopupView

class PopupHeightUpdater(
    private val popupView: WeightAddPopupView,
    private val params: ViewGroup.LayoutParams
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val heightVal = animation.animatedValue as Int
        params.height = heightVal
        popupView.findViewById<View>(R.id.fl_time_root).layoutParams = params
    }
}
