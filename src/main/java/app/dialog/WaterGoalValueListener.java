/*
 * Mirrors each scroll selector change into the water goal dialog. It shows the index as text and
 * stores it as the value that WaterGoalConfirmListener later reports.
 */
package app.dialog;

import android.widget.TextView;

import com.ralredex.dietplan.widget.dialog.DietPlanWaterDrinkingGoalDialog;
import com.ralredex.dietplan.widget.view.ScrollSelectSimpleView;

public class WaterGoalValueListener implements ScrollSelectSimpleView.ValueChangeListener {
    public final DietPlanWaterDrinkingGoalDialog waterGoalDialog;

    @Override
    public void onValueChange(int index) {
        TextView textView = this.waterGoalDialog.valueView;
        if (textView != null) {
            // The index is shown as is, so index 8 displays "8"; the value is stored even when the
            // text view is null.
            textView.setText(String.valueOf(index));
        }
        this.waterGoalDialog.value = index;
    }

    public WaterGoalValueListener(DietPlanWaterDrinkingGoalDialog dietPlanWaterDrinkingGoalDialog) {
        this.waterGoalDialog = dietPlanWaterDrinkingGoalDialog;
    }
}
