/*
 * Drives the grow animation of the selected mood item: each animator update scales its circle to
 * the given value and raises its alpha by 0.01, returning early when no view is found for that
 * item.
 */
package app.fasting.timer.adapter;

import android.view.View;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.time.adapter.MoodFeelAdapter;
import com.ralredex.dietplan.utils.AnimatorUtils;

public class MoodScaleCallback implements AnimatorUtils.ValueCallback {
    public final MoodFeelAdapter adapter;

    public MoodScaleCallback(MoodFeelAdapter instance) {
        this.adapter = instance;
    }

    @Override
    public void onUpdate(float f) {
        MoodFeelAdapter adapter = this.adapter;
        View childAt = adapter.getViewByPosition(adapter.selectedIndex, R.id.circle);
        if (childAt == null) {
            return;
        }
        childAt.setScaleX(f);
        childAt.setScaleY(f);
        childAt.setAlpha(childAt.getAlpha() + 0.01f);
    }
}
