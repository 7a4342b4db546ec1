/*
 * Each time it runs, builds a FastingTipSymptomPopupView on the fragment's context and shows it,
 * set to be destroyed on dismiss.
 */
package app.fasting.timer;

import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.widget.popup.FastingTipSymptomPopupView;

import kotlin.jvm.internal.Intrinsics;

public class SymptomTipRunnable implements Runnable {
    public final FastingPlanTimerFragment fragment;
    public SymptomTipRunnable(FastingPlanTimerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        FastingPlanTimerFragment fragment = this.fragment;
        int i = FastingPlanTimerFragment.DEFAULT_INDEX;

        // requireContext throws IllegalStateException if the fragment is detached when this runs,
        // and it never returns null, so the check below passes.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullParameter(context, "context");
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.i = Boolean.TRUE;
        // Because the popup is destroyed on dismiss, every run creates a new popup instead of
        // reusing one.
        popupInfo.isDestroyOnDismiss = true;
        BasePopupView popupKnowledgeBottom = new FastingTipSymptomPopupView(context);
        popupKnowledgeBottom.popupInfo = popupInfo;
        popupKnowledgeBottom.show();
    }
}
