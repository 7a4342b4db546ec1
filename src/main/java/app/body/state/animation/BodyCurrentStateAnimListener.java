/*
 * Runs a per-frame animation callback that scales and fades in one item view of the body state
 * adapter. Each update looks up the view at the adapter's current highlightPosition, so if that
 * position changes, later frames act on the new item.
 */
package app.body.state.animation;

import android.view.View;

import com.ralredex.dietplan.module.main.state.adapter.BodyCurrentStateAdapter;
import com.ralredex.dietplan.utils.AnimatorUtils;

public final class BodyCurrentStateAnimListener implements AnimatorUtils.ValueCallback {
    public final BodyCurrentStateAdapter adapter;

    public BodyCurrentStateAnimListener(BodyCurrentStateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onUpdate(float f) {
        BodyCurrentStateAdapter stateAdapter = adapter;
        View itemView = stateAdapter.getViewByPosition(stateAdapter.highlightPosition, 2131296927);
        if (itemView != null) {
            itemView.setScaleX(f);
            itemView.setScaleY(f);
            // Alpha goes up by a fixed 0.01 per frame and does not follow f, so how far the item
            // fades in depends on how many updates arrive.
            itemView.setAlpha(itemView.getAlpha() + 0.01f);
        }
    }
}
