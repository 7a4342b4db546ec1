/*
 * Animation listener that shrinks the time section of the weight popup. On each frame it copies
 * the animated Int height into the shared layout params and reapplies them. Only when the value is
 * exactly 0 does it hide the section and restyle the header, so the animation must end on 0.
 */
package app.popup.anim

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.ralredex.dietplan.R
import com.ralredex.dietplan.widget.popup.WeightAddPopupView

class PopupCollapseUpdater(
    private val popupView: WeightAddPopupView,
    private val params: ViewGroup.LayoutParams
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val heightVal = animation.animatedValue as Int

        // set height of scroll view to the animated value
        params.height = heightVal
        popupView.findViewById<View>(R.id.fl_time_root).layoutParams = params

        if (heightVal == 0) {
            popupView.findViewById<View>(R.id.fl_time_root).visibility = View.GONE
            popupView.updateHeaderStyle()
        }
    }
}
