/*
 * Fills in each weight record's running average and its change from the previous weight. It then
 * lists, in the fragment's recordList, the records dated no earlier than seven days before the
 * first record. After that it updates the change text or a fallback message, may schedule
 * ScrollToEndTask, and toggles a view when some records were left out.
 */
package app.ui.weight.callback;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import app.store.cache.CacheManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeightRecordListConsumer implements Consumer<List<WeightRecordDietPlanTable>> {

    public final BodyWeightFragment fragment;

    public WeightRecordListConsumer(BodyWeightFragment f) {
        this.fragment = f;
    }

    @Override
    public void accept(List<WeightRecordDietPlanTable> records) {
        // Running average of the weights and the change against the previous record
        int count = 0;
        float weightSum = 0F;
        float previousWeight = 0F;
        for (WeightRecordDietPlanTable record : records) {
            count++;
            weightSum += record.getWeight();
            // Weights 70, 72, 71 give averages 70, 71, 71 and changes 0, 2, -1.
            record.setMoveAgv(weightSum / count);
            if (previousWeight == 0F) {
                record.setDiffWeight(0F);
            } else {
                record.setDiffWeight(record.getWeight() - previousWeight);
            }
            previousWeight = record.getWeight();
        }

        // 获取最近7天的数据
        long dateTimeTimestamp = records.isEmpty() ? 0L : records.get(0).getDataTime();
        Calendar calendar = Calendar.getInstance();
        // When the list is empty or the first timestamp is not positive, the cutoff is seven days
        // before now.
        if (dateTimeTimestamp > 0) {
            calendar.setTimeInMillis(dateTimeTimestamp);
        }
        // 推前7天
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        List<WeightRecordDietPlanTable> weekDateList = new ArrayList<>();
        // Records are sorted with WeightDataTimeComparator before filtering, so listData keeps
        // that order.
        for (WeightRecordDietPlanTable r : (List<WeightRecordDietPlanTable>) kotlin.collections.CollectionsKt.sortedWith(records, new WeightDataTimeComparator(fragment))) {
            if (r.getDataTime() >= calendar.getTimeInMillis()) {
                weekDateList.add(r);
            }
        }
        final List<WeightRecordDietPlanTable> listData = kotlin.collections.CollectionsKt.toMutableList(weekDateList);
        Log.d("TAG", kotlin.jvm.internal.Intrinsics.stringPlus("initBottomList: setdata", Integer.valueOf(listData.size())));
        // The adapter and layout manager are attached only when the list has no adapter yet.
        if (fragment.recordList == null || fragment.recordList.getAdapter() == null) {
            if (fragment.recordList != null) {
                fragment.recordList.setAdapter(fragment.recordAdapter);
            }
            if (fragment.recordList != null) {
                fragment.recordList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            }
        }
        // The adapter receives the new data even when the fragment's view is gone; only the view
        // updates below are skipped.
        fragment.recordAdapter.setNewInstance(listData);
        if (fragment.getView() == null) {
            return;
        }
        // A change is shown only with at least two listed records, using the first one's
        // diffWeight, or 0 when it is null.
        if (!listData.isEmpty() && listData.size() > 1) {
            View root = fragment.getView();
            (root == null ? null : root.findViewById(2131297728)).setVisibility(View.VISIBLE);
            float diff = listData.get(0).getDiffWeight() == null ? 0 : listData.get(0).getDiffWeight();
            fragment.diffValue = diff;
            fragment.showDiffText(diff);
        } else {
            // diffValue is set to -1 when no change is shown.
            fragment.diffValue = -1;
            View root = fragment.getView();
            (root == null ? null : root.findViewById(2131297728)).setVisibility(View.GONE);
            View textRoot = fragment.getView();
            ((TextView) (textRoot == null ? null : textRoot.findViewById(2131297729)))
                    .setText("想要放弃了的时候，想想当初为什么开始？");
        }
        // The scroll runs only if the fragment is visible, the guide key is absent from the
        // network cache, there is data, and the tip view is not visible.
        if (fragment.isVisibleToUser && !CacheManager.getNetworkCache().contains("guide_modify_weight_record")
                && !listData.isEmpty()) {
            View guideRoot = fragment.getView();
            if ((guideRoot != null ? guideRoot.findViewById(2131296807) : null).getVisibility() != View.VISIBLE) {
                FrameLayout tipLayout = fragment.scrollView;
                if (tipLayout != null) {
                    // The delay is 1000 ms while isLoading is set and 500 ms otherwise; clearing
                    // isLoading makes later updates use 500.
                    tipLayout.postDelayed(new ScrollToEndTask(fragment), fragment.isLoading ? 1000 : 500);
                }
                fragment.isLoading = false;
            }
        }
        // With 10 records of which 6 are listed, this view becomes VISIBLE; when nothing was
        // filtered out, it is GONE.
        View moreRoot = fragment.getView();
        (moreRoot != null ? moreRoot.findViewById(2131297494) : null)
                .setVisibility(records.size() > listData.size() ? View.VISIBLE : View.GONE);
    }
}
