/*
 * Hides the fragment's tip when the bound view is tapped, passing the tapped view to hideTip.
 */
package app.ui.weight.callback;

import android.view.View;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;

public class WeightViewClickListener implements View.OnClickListener {
    public final BodyWeightFragment fragment;

    public WeightViewClickListener(BodyWeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BodyWeightFragment fragment = this.fragment;
        int ZERO_INDEX = BodyWeightFragment.ZERO_INDEX;
        fragment.hideTip(view);
    }
}
