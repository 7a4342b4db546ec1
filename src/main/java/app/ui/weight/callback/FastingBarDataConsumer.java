/*
 * Takes the day labels emitted for the fasting bar chart, copies them into the fragment's
 * pointList and redraws through refreshChart. When no labels arrive and the plan timer's state
 * reports fasting, a single point for today is added. Each point is then matched by its text
 * against the shared static fastingEntries.
 */
package app.ui.weight.callback;

import android.util.Log;

import app.ui.anim.progress.LabelHolder;

import com.ralredex.dietplan.module.main.data.DietPlanDataStatisticFragment;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.bean.data.FastingBarEntry;

import app.dietplan.util.DietPlanHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FastingBarDataConsumer implements Consumer<List<LabelHolder>> {

    public final BodyWeightFragment fragment;

    public FastingBarDataConsumer(BodyWeightFragment f) {
        this.fragment = f;
    }

    @Override
    public void accept(List<LabelHolder> it) {
        Log.d("TAG", kotlin.jvm.internal.Intrinsics.stringPlus("getBarDayDataList: 查看一下数据", it));
        // Clearing before addAll replaces the previous points, so repeated emissions do not pile
        // up duplicates.
        fragment.pointList.clear();
        fragment.pointList.addAll(it);
        if (fragment.pointList.isEmpty()) {
            if (PlanTimerManager.holder.getInstance().listeners.state.isFasting()) {
                // Today's point has value 0, and its text is the current date formatted
                // yyyy-MM-dd, which is matched by string equality against entry dates below.
                fragment.pointList.add(new LabelHolder(System.currentTimeMillis(), 0,
                        DietPlanHelper.formatTimeWithFormat(System.currentTimeMillis(),
                                DietPlanHelper.newChineseFormat("yyyy-MM-dd"))));
            }
        }

        for (LabelHolder p : fragment.pointList) {
            FastingBarEntry entry = null;
            if (DietPlanDataStatisticFragment.fastingEntries != null) {
                for (FastingBarEntry candidate : DietPlanDataStatisticFragment.fastingEntries) {
                    // areEqual is a null-safe equality check, so a null text or date does not
                    // throw.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(p.text, candidate.date)) {
                        entry = candidate;
                        break;
                    }
                }
            }
            long hours = (entry == null ? 0L : entry.duration) / 3600000L;
        }

        fragment.refreshChart();
    }
}
