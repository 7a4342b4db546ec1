/*
 * Item click handler for the fasting state list. It moves the adapter's highlight to the tapped
 * position and redraws the whole list. Then it asks the activity to refresh its state info and
 * colour.
 */
package app.body.state.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralredex.dietplan.module.main.state.BodyFastingStateActivity;

public class BodyFastingItemClickListener implements OnItemClickListener {
    public final BodyFastingStateActivity activity;

    public BodyFastingItemClickListener(BodyFastingStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
        activity.getAdapter().highlightItem(position);
        activity.getAdapter().notifyDataSetChanged();
        // The two refresh calls run after the highlight has changed, so any adapter state they
        // read already reflects the tapped position.
        activity.updateStateInfo();
        activity.updateStateColor();
    }
}
