package app.popup.anim;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.widget.popup.WeightEditCurPopupView;

public class WeightEditCurDismissListener implements View.OnClickListener {
    public final WeightEditCurPopupView popup;

    public WeightEditCurDismissListener(WeightEditCurPopupView weightEditCurPopupView) {
        this.popup = weightEditCurPopupView;
    }

    /**
     * Closes via dismiss() without saving; the confirm listener is the path that calls saveWeight.
     */
    public final void onClick(View view) {
        BasePopupView basePopupView = this.popup;
        int i = WeightEditCurPopupView.DEFAULT_VALUE;
        basePopupView.dismiss();
    }
}
