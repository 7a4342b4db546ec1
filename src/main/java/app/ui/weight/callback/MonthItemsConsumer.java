/*
 * Stores the label list emitted for the month view in the fragment's monthItems and then calls
 * refreshChart. The field is assigned first, so the redraw runs with the new list in place.
 */
package app.ui.weight.callback;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import io.reactivex.functions.Consumer;

import app.ui.anim.progress.LabelHolder;

import java.util.List;

public class MonthItemsConsumer implements Consumer<List<LabelHolder>> {

    public final BodyWeightFragment fragment;

    public MonthItemsConsumer(BodyWeightFragment f) {
        this.fragment = f;
    }

    @Override
    public void accept(List<LabelHolder> records) {
        fragment.monthItems = records;
        fragment.refreshChart();
    }

}
