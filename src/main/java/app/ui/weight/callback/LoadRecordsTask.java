/*
 * Loads all weight records from the DAO and fills the list in DietPlanWeightRecordActivity, or
 * shows the empty view when there are none. The query result arrives on the main thread. There
 * each record gets a running average and its difference from the record before it. The list is
 * then sorted with RecordDataTimeComparator and handed to the adapter with edit mode switched off.
 */
package app.ui.weight.callback;

import android.view.View;

import app.rx.task.RxTask;

import com.ralredex.dietplan.module.main.weight.DietPlanWeightRecordActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.Objects;

public class LoadRecordsTask extends RxTask<Object, Object> {

    public final DietPlanWeightRecordActivity activity;

    public LoadRecordsTask(DietPlanWeightRecordActivity activity, Object input) {
        super(input);
        this.activity = activity;
    }

    @Override
    public void doInUIThread(Object input) {

    }

    @Override
    public Object doInIOThread(Object input) {
        // The subscription is asynchronous, so this method returns null before any records arrive.
        DietPlanDB.Companion.getInstance().getWeightRecordDao().getAllDataByDayNotAvg()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                  @Override
                  public final void accept(Object o) {
                    DietPlanWeightRecordActivity activity = LoadRecordsTask.this.activity;
                    List list = (List) o;
                    int classInit = DietPlanWeightRecordActivity.DEFAULT_VALUE;
                    Objects.requireNonNull(activity);
                    // A null result and an empty result both take the else branch and show tvEmpty
                    // instead of the list.
                    if (list != null && list.size() != 0 && !list.isEmpty()) {
                      activity.tvEmpty.setVisibility(View.GONE);
                      activity.recyclerView.setVisibility(View.VISIBLE);
                      int count = 0;
                      float sum = 0.0F;
                      float previous = 0.0F;
                      // running average and difference to the preceding record, in query order
                      for (Object item : list) {
                        count++;
                        WeightRecordDietPlanTable table = (WeightRecordDietPlanTable) item;
                        sum += table.getWeight();
                        table.setMoveAgv(sum / count);
                        // previous is 0 only for the first record, or after a zero weight, so that
                        // record's difference is 0. For weights 60, 62 and 61 the averages are 60,
                        // 61 and 61, and the differences are 0, 2 and -1.
                        if (previous == 0.0F) {
                          table.setDiffWeight(0.0F);
                        } else {
                          table.setDiffWeight(table.getWeight() - previous);
                        }
                        previous = table.getWeight();
                      }
                      // Averages and differences are set in query order before this sort, so they
                      // keep that order's meaning after the display order changes.
                      activity.getAdapter().editMode = false;
                      activity.getAdapter().setList(kotlin.collections.CollectionsKt.toMutableList(kotlin.collections.CollectionsKt.sortedWith(list, new RecordDataTimeComparator(activity))));
                    } else {
                      activity.tvEmpty.setVisibility(View.VISIBLE);
                      activity.recyclerView.setVisibility(View.GONE);
                    }
                  }
                }, NoopErrorConsumer.instance, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        return null;
    }
}
