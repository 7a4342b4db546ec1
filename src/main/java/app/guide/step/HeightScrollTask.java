/*
 * Runnable that scrolls the height list toward a default height, 160 when AppState.defaultSex is 2
 * and 170 otherwise, found by its index in the adapter data.
 */
package app.guide.step;

import android.view.View;

import app.state.AppState;

import com.ralredex.dietplan.module.guide.step.HeightFragment;

public class HeightScrollTask implements Runnable {
    public final HeightFragment fragment;

    public HeightScrollTask(HeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HeightFragment fragment = this.fragment;
        int indexOf = fragment.adapter.getData().indexOf(Integer.valueOf(
            AppState.defaultSex == 2 ? 160 : 170)
        );
        if (fragment.recyclerView != null && fragment.recyclerView.getChildCount() > 0) {
            View childAt = fragment.recyclerView.getChildAt(0);
            // Scroll so the default height sits in the middle of its row
            fragment.recyclerView.smoothScrollBy(0, (indexOf * childAt.getHeight()) + (childAt.getHeight() / 2));
        }
    }
}
