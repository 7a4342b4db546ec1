/*
 * Invalidates the wave view on every animator frame so it redraws; the animated value itself is
 * not read here.
 */
package app.ui.anim.wave;

import android.animation.ValueAnimator;

import com.ralredex.dietplan.widget.wave.WaterWaveView;

public class WaterWaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaterWaveView waveView;

    public WaterWaveUpdateListener(WaterWaveView waterWaveView) {
        this.waveView = waterWaveView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.waveView.invalidate();
    }
}
