/*
 * Receives the per-day weight records from an Rx stream, logs how many arrived, keeps them in the
 * fragment's dayRecords and redraws the chart from them.
 */
package app.ui.weight.callback;

import android.util.Log;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class DayWeightListConsumer implements Consumer {
  public final BodyWeightFragment fragment;

    public DayWeightListConsumer(BodyWeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        BodyWeightFragment fragment = this.fragment;
        List list = (List)o;
        int ZERO_INDEX = BodyWeightFragment.ZERO_INDEX;
        Log.d("TAG", Intrinsics.stringPlus("getWeightByDay: list", list.size()));
        fragment.dayRecords = list;
        // The 1 matches the rangeMode that WeightTabSelectedListener sets for the 每天 tab.
        fragment.renderChart(list, 1);
    }
}
