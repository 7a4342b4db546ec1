/*
 * Stores the label list emitted for the week view in the fragment's weekItems and then calls
 * refreshChart. The field is assigned first, so the redraw runs with the new list in place.
 */
package app.ui.weight.callback;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import io.reactivex.functions.Consumer;

import app.ui.anim.progress.LabelHolder;

import java.util.List;

public class WeekItemsConsumer implements Consumer<List<LabelHolder>> {

    public final BodyWeightFragment fragment;

    public WeekItemsConsumer(BodyWeightFragment f) {
        this.fragment = f;
    }

    @Override
    public void accept(List<LabelHolder> records) {
        fragment.weekItems = records;
        fragment.refreshChart();
    }

}
