/*
 * Shows fasting statistics: a bar chart, a month label, and a link to the fasting history. The
 * chart is driven by a controller that is created once and then cached. initData sets up the chart
 * and writes the current month into tvMonth. It then rewrites the label whenever the chart's
 * gesture listener reports a month change. lazyLoad observes every record from the DAO through
 * DataStatisticObserver, tied to this fragment's lifecycle. fillEntriesByDay splits one time span
 * into per-day durations, keyed by "yyyy-MM-dd".
 */
package com.ralredex.dietplan.module.main.data;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import app.dietplan.util.DietPlanHelper;
import app.fasting.chart.DataStatisticObserver;
import app.fasting.chart.FastingChartController;
import app.fasting.chart.StatisticsHistoryClickListener;
import app.util.CommonUtils;

import com.github.mikephil.charting.charts.BarChart;
import com.melvetro.login.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.component.chat.OnChartLoadListener;
import com.ralredex.dietplan.module.water.RecordWaterFragment;
import com.ralredex.dietplan.repository.bean.data.FastingBarEntry;
import com.ralredex.dietplan.repository.bean.data.MonthDayLineEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class DietPlanDataStatisticFragment extends BaseFragment {
    public FastingChartController chartManager;
    /**
     * Static, so every instance of this fragment shares one list and one selected index.
     */
    public static ArrayList<FastingBarEntry> fastingEntries;
    public static int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistic_fasting;
    }

    @Override
    public void initData() {
        RecordWaterFragment frag = (RecordWaterFragment) getChildFragmentManager().findFragmentById(R.id.fragment_record_water);

        // The first getChartManager call builds the controller around the fasting_chart view. The
        // view must therefore already exist, and later calls reuse the same controller.
        getChartManager().setupChart();
        ((TextView)(getView() == null ? null : getView().findViewById(R.id.tvMonth))).setText(DietPlanHelper.formatTimeWithPattern(System.currentTimeMillis(), "M月"));

        // Of the four callbacks, only onChartChangeMonth does anything. It rewrites the label as
        // the month number followed by 月.
        getChartManager().gestureListener.loadListener = new OnChartLoadListener() {
            @Override
            public void onDragStart() {

            }

            @Override
            public void onChartLoad() {

            }

            @Override
            public void onMonthLoad(MonthDayLineEntry entry) {

            }

            @Override
            public void onChartChangeMonth(int month, String str) {
                ((TextView)(getView() == null ? null : getView().findViewById(R.id.tvMonth))).setText(month + "月");
            }
        };
        // Called once with null arguments, so the listener's end-of-gesture handling runs at setup
        // before any touch happens.
        getChartManager().gestureListener.onChartGestureEnd(null, null);
    }

    @Override
    public void initView(View view) {
        CommonUtils.bindClick(getView() == null ? null : getView().findViewById(R.id.rec_fasting_history), new StatisticsHistoryClickListener(this));
    }

    @Override
    public void lazyLoad() {
        DietPlanHelper.getRecordDao().findAllObs().observe(this, new DataStatisticObserver(this));
    }

    // Adds to each day's entry the part of [startMillis, endMillis] that falls on that day
    public final void fillEntriesByDay(HashMap<String, FastingBarEntry> hashMap, long startMillis, long endMillis) {
        boolean isSameDay;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startMillis);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(endMillis);
        // i counts iterations. Example: a span from 22:00 on day 1 to 03:00 on day 2 adds 2 h to
        // day 1 (22:00 up to midnight plus 24 h), then 3 h to day 2 (00:00 to 03:00), and then
        // stops.
        int i = 0;
        while (true) {
            long dayStartMillis;
            long dayEndTimeOfDay;
            long dayBaseMillis;
            String dateKey = DietPlanHelper.formatTimeWithPattern(calendar.getTimeInMillis(), "yyyy-MM-dd");
            isSameDay = true;
            if (!hashMap.containsKey(dateKey)) {
                // A day missing from the map gets a new entry stamped with this iteration's
                // calendar time. Its duration starts at zero, so the span can be added to it.
                FastingBarEntry fastingBarEntry = new FastingBarEntry(calendar.getTimeInMillis(), dateKey, 0, 0.0f, null, 28);
                hashMap.put(dateKey, fastingBarEntry);
            }
            FastingBarEntry fastingBarEntry2 = hashMap.get(dateKey);
            // Only the first day keeps the real start time. Every later day starts at 00:00:00.000.
            if (i == 0) {
                dayStartMillis = calendar.getTimeInMillis();
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                dayStartMillis = calendar.getTimeInMillis();
            }
            if (calendar.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR) || calendar.get(Calendar.MONTH) != calendar2.get(Calendar.MONTH) || calendar.get(Calendar.DAY_OF_MONTH) != calendar2.get(Calendar.DAY_OF_MONTH)) {
                isSameDay = false;
            }
            if (isSameDay) {
                // The span ends on this day, so the real end time caps the slice.
                dayEndTimeOfDay = calendar2.getTimeInMillis();
            } else {
                if (i == 0) {
                    // Moving the calendar to midnight here also makes the add below land on the
                    // next day's midnight.
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    dayBaseMillis = calendar.getTimeInMillis();
                } else {
                    dayBaseMillis = calendar.getTimeInMillis();
                }
                // DateUtils.DAY_IN_MILLIS is 86,400,000 ms, so the slice ends 24 hours after this
                // day's midnight.
                dayEndTimeOfDay = dayBaseMillis + DateUtils.DAY_IN_MILLIS;
            }
            if (fastingBarEntry2 != null) {
                // Clamped at zero, so an end that comes before the start on the same day adds
                // nothing.
                fastingBarEntry2.duration += Math.max(dayEndTimeOfDay - dayStartMillis, 0L);
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            // The loop runs at least once. It stops when the next midnight is at or after the end
            // time.
            if (!calendar.before(calendar2)) {
                return;
            } else {
                i++;
            }
        }
    }

    /**
     * Looks up the chart view on every call, but uses it only when the cached controller is still
     * null.
     */
    public final FastingChartController getChartManager() {
        BarChart barChart = (BarChart) (getView() == null ? null : getView().findViewById(R.id.fasting_chart));
        if (chartManager == null) {
            chartManager = new FastingChartController(getContext(), barChart);
        }
        return chartManager;
    }

}
