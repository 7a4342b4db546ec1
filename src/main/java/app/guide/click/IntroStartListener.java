/*
 * Calls the introduction activity's goBack on each click, so this listener steps the guide back
 * rather than starting anything.
 */
package app.guide.click;

import android.view.View;

import com.ralredex.dietplan.module.guide.IntroductionActivity;

public final class IntroStartListener implements View.OnClickListener {
    public final IntroductionActivity activity;

    public IntroStartListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.goBack();
    }
}
