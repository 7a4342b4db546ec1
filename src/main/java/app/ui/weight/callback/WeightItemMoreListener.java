/*
 * Opens WeightShowItemPopupView after logging an event. A WeightSaveListener is wired in so the
 * fragment reloads once the popup saves. Nothing happens when the fragment has no context.
 */
package app.ui.weight.callback;

import android.content.Context;
import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.widget.popup.WeightShowItemPopupView;

import com.lxj.xpopup.core.PopupInfo;

import kotlin.jvm.internal.Intrinsics;

public class WeightItemMoreListener implements View.OnClickListener {
    public final BodyWeightFragment fragment;

    public WeightItemMoreListener(BodyWeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DietPlanHelper.trackEvent("tz_more");
        BodyWeightFragment fragment = this.fragment;
        int ZERO_INDEX = BodyWeightFragment.ZERO_INDEX;
        Context context = fragment.getContext();
        if (context != null) {
            WeightSaveListener saveListener = new WeightSaveListener(fragment);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(saveListener, "onDataSave");
            // The popup is set up by hand: taps outside do not dismiss it, and dismissing destroys
            // it, so each tap builds a fresh one.
            PopupInfo config = new PopupInfo();
            Boolean disabled = false;
            config.isDismissOnTouchOutside = disabled;
            config.isDestroyOnDismiss = true;
            BasePopupView popupView = new WeightShowItemPopupView(context, saveListener);
            popupView.popupInfo = config;
            popupView.show();
        }
    }
}
