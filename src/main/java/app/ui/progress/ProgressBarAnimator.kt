/*
 * Animates a progress bar from currentProgress toward targetProgress. Callers set targetProgress
 * and then start animator. When the animation ends or is cancelled, currentProgress is set to the
 * bar's shown value, so the next run starts from where the bar stopped.
 */
package app.ui.progress

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

class ProgressBarAnimator(
    @JvmField val progressBar: ProgressBar
) {

    @JvmField var currentProgress: Int = 0
    @JvmField var targetProgress: Int = 0

    /**
     * Eases from currentProgress to targetProgress over one second after 300 ms; e.g. start 20,
     * target 80, fraction 0.5 gives 50.
     */
    @JvmField val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = 1000
        this.startDelay = 300
        interpolator = DecelerateInterpolator()

        addUpdateListener { anim ->
            val progressRatio = anim.animatedValue as Float
            val interimProgress = (progressRatio * (targetProgress - currentProgress).toFloat()) + currentProgress
            // toInt truncates, so 49.9 is shown as 49.
            progressBar.progress = interimProgress.toInt()


        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                currentProgress = progressBar.progress

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            // A cancel partway keeps the position reached as the start of the next run.
            override fun onAnimationCancel(animation: Animator) {
                currentProgress = progressBar.progress

            }

        })

    }

}
