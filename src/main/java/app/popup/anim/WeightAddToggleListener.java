/*
 * Shows or hides the time section of the weight add popup with a 300 ms height animation. A
 * section that is GONE is made visible and grows from 0 to the height WeightAddLayoutListener
 * stored. A visible section shrinks from that height back to 0. PopupHeightUpdater and
 * PopupCollapseUpdater receive the section's layout params and apply each frame.
 */
package app.popup.anim;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.popup.WeightAddPopupView;

public class WeightAddToggleListener implements View.OnClickListener {
    public final WeightAddPopupView popup;

    public WeightAddToggleListener(WeightAddPopupView weightAddPopupView) {
        this.popup = weightAddPopupView;
    }

    public final void onClick(View view) {
        DietPlanHelper.trackEvent("tz_add_data");
        WeightAddPopupView weightAddPopupView = this.popup;
        int defaultValue = WeightAddPopupView.DEFAULT_VALUE;
        ViewGroup.LayoutParams layoutParams = weightAddPopupView.findViewById(R.id.fl_time_root).getLayoutParams();
        // 8 is View.GONE, the state WeightAddLayoutListener leaves the section in after measuring
        // it.
        if (weightAddPopupView.findViewById(R.id.fl_time_root).getVisibility() == 8) {
            // Visibility is set before the animation starts so the growing frames are drawn.
            weightAddPopupView.findViewById(R.id.fl_time_root).setVisibility(View.VISIBLE);
            weightAddPopupView.updateHeaderStyle();
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setDuration(300);
            // If the stored height is still 0, the animation runs from 0 to 0 and the section
            // stays flat.
            valueAnimator.setIntValues(0, weightAddPopupView.getFlTimeRootHeight());
            valueAnimator.addUpdateListener(new PopupHeightUpdater(weightAddPopupView, layoutParams));
            valueAnimator.start();
            return;
        }
        ValueAnimator valueAnimator2 = new ValueAnimator();
        valueAnimator2.setDuration(300);
        // This path changes no visibility before the shrink starts; it only animates the height
        // down to 0.
        valueAnimator2.setIntValues(weightAddPopupView.getFlTimeRootHeight(), 0);
        valueAnimator2.addUpdateListener(new PopupCollapseUpdater(weightAddPopupView, layoutParams));
        valueAnimator2.start();
    }
}
