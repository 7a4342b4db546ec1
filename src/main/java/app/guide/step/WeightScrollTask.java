/*
 * Scrolls the weight fragment's picker to a starting entry without animation. In mode 1 the entry
 * comes from a value derived from the fragment's max and min weights, capped by the activity's
 * current weight. Any other mode jumps to the entry 600.
 */
package app.guide.step;

import app.textutil.StringHelper;
import app.util.CommonUtils;

import com.ralredex.dietplan.module.guide.IntroductionActivity;
import com.ralredex.dietplan.module.guide.step.WeightFragment;

public class WeightScrollTask implements Runnable {
    public final WeightFragment fragment;

    public WeightScrollTask(WeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WeightFragment fragment = this.fragment;

        if (fragment.getMode() == 1) {
            float scaled = StringHelper.scaleOffsetFloat(
                    fragment.maxWeight, fragment.minWeight, 0.4f, fragment.minWeight);
            IntroductionActivity activity = (IntroductionActivity) fragment.getActivity();
            // The activity is null when the fragment is detached; the current-weight cap is then
            // skipped.
            if (activity != null) {
                float currentWeight = activity.currentWeight;
                // Keep the suggested weight below the current weight
                if (scaled > currentWeight) {
                    // For example, a current weight of 70 and a derived value of 72 give 65.
                    scaled = currentWeight - 5.0f;
                }
            }
            // Picker entries are integers at the chosen scale, so 65.0 becomes entry 650 with
            // scale 10.
            float scale = CommonUtils.useDoubleWeightScale() ? 20 : 10;
            fragment.scrollToIndex(
                    fragment.adapter.getData().indexOf(
                            (int) (scale * scaled) ),
                    false
            );
        } else {
            fragment.scrollToIndex(
                    fragment.adapter.getData().indexOf(
                            600 ),
                    false
            );
        }
    }
}
