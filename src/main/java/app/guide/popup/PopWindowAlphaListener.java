/*
 * Animator update listener that sets each animated float as the alpha of the hosting activity's
 * window, so it can dim or restore the screen behind a SmartPopWindow.
 */
package app.guide.popup;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.ralredex.dietplan.widget.guide.pop.SmartPopWindow;

public class PopWindowAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmartPopWindow window;

    public PopWindowAlphaListener(SmartPopWindow smartPopWindow) {
        this.window = smartPopWindow;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must be given float values, or this cast throws ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        Context context = this.window.context;
        // Only an Activity has a Window here, so a null or non-Activity context leaves the alpha
        // unchanged.
        if (context != null && (context instanceof Activity)) {
            Window window2 = ((Activity) context).getWindow();
            WindowManager.LayoutParams attributes = window2.getAttributes();
            attributes.alpha = floatValue;
            // Changing the attributes object alone has no effect; setAttributes is what makes the
            // window apply the new alpha.
            window2.setAttributes(attributes);
        }
    }
}
