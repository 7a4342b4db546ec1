/*
 * Handles a tap on the add-weight control of BodyWeightFragment. It logs a tracking event, hides a
 * tip view, and then opens WeightAddPopupView. The popup starts at the current record's weight, or
 * 70 when there is none, and its callback receives the previous weight.
 */
package app.ui.weight.callback;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.widget.popup.WeightAddPopupView;

import app.dietplan.util.DietPlanHelper;

public class AddWeightClickListener implements View.OnClickListener {

    public final BodyWeightFragment fragment;

    public AddWeightClickListener(BodyWeightFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        DietPlanHelper.trackEvent("tz_add");
        View root = fragment.getView();
        // When the fragment has no view yet, null is passed to hideTip instead of the looked-up
        // view.
        fragment.hideTip(root == null ? null : root.findViewById(2131296807));
        WeightRecordDietPlanTable record = fragment.currentRecord;
        Float lastWeight = record == null ? null : record.getWeight();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            WeightAddPopupView
                    .newInstance(activity, fragment.currentRecord == null
                            ? 70 : fragment.currentRecord.getWeight(), "nihao", new WeightAddCallback(fragment, lastWeight)).show();
        }
    }
}
