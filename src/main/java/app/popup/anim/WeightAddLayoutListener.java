/*
 * One-shot layout listener that measures the time section once it is laid out, stores that height
 * on the popup, then hides the section; WeightAddToggleListener later animates between zero and
 * this stored height.
 */
package app.popup.anim;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.popup.WeightAddPopupView;

public class WeightAddLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeightAddPopupView popup;

    public WeightAddLayoutListener(WeightAddPopupView weightAddPopupView) {
        this.popup = weightAddPopupView;
    }

    public void onGlobalLayout() {
        this.popup.setFlTimeRootHeight(this.popup.findViewById(R.id.fl_time_root).getHeight());
        this.popup.findViewById(R.id.fl_time_root).setVisibility(View.GONE);
        // Removing itself stops later layouts, including the one that hiding the section triggers,
        // from overwriting the stored height with 0.
        this.popup.findViewById(R.id.fl_time_root).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
