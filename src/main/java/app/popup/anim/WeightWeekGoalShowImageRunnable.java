/*
 * Runnable that reveals the floating animated image inside the weekly-goal popup by setting it to
 * visible when run.
 */
package app.popup.anim;

import android.view.View;
import android.widget.FrameLayout;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.anim.FloatAnimImageView;
import com.ralredex.dietplan.widget.popup.WeightWeekGoalPopupView;

import kotlin.jvm.internal.Intrinsics;

public class WeightWeekGoalShowImageRunnable implements Runnable {

    public final WeightWeekGoalPopupView popupView;

    public WeightWeekGoalShowImageRunnable(WeightWeekGoalPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void run() {
        FrameLayout this$0 = popupView;
        WeightWeekGoalPopupView.Launcher launcher = WeightWeekGoalPopupView.LAUNCHER;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The image is found by a literal resource id. checkNotNullExpressionValue throws if no
        // such view exists, so visibility is never set on null.
        FloatAnimImageView floatImage = this$0.findViewById(2131296811);
        Intrinsics.checkNotNullExpressionValue(floatImage, "floatImage");
        floatImage.setVisibility(View.VISIBLE);
    }
}
