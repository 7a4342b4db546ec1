/*
 * Switches the weight chart range when a tab is selected. The tab text 每天, 每周 or 每月 maps to
 * rangeMode 1, 2 or 3, and the chart is refreshed.
 */
package app.ui.weight.callback;

import com.google.android.material.tabs.TabLayout;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;

import kotlin.jvm.internal.Intrinsics;

public class WeightTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final BodyWeightFragment fragment;

    public WeightTabSelectedListener(BodyWeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CharSequence text = null;
        if (tab != null) {
            text = tab.getText();
        }

        // Matching is by exact tab text, so any other label changes no mode; a null tab yields
        // null text and matches none.
        if (Intrinsics.areEqual(text,  "每天")) {
            fragment.rangeMode = 1;
            fragment.refreshChart();
        } else if (Intrinsics.areEqual(text,  "每周")) {
            fragment.rangeMode = 2;
            fragment.refreshChart();
        } else if (Intrinsics.areEqual(text,  "每月")) {
            fragment.rangeMode = 3;
            fragment.refreshChart();
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does not refresh the chart.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
