package app.popup.anim;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.widget.popup.WeightShowItemPopupView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores nothing, so switch changes made in the popup are dropped; it only calls dismiss().
 */
public class WeightShowItemCloseClickListener implements View.OnClickListener {

    public final WeightShowItemPopupView popupView;

    public WeightShowItemCloseClickListener(WeightShowItemPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void onClick(View it) {
        BasePopupView basePopupView = popupView;
        int i = WeightShowItemPopupView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(basePopupView, "this$0");
        basePopupView.dismiss();
    }
}
