/*
 * Builds a per-day bar chart of fasting time from diet plan records. showFastingChart filters the
 * plans and cuts each fasting interval into calendar-day pieces through addFastingTime. The pieces
 * are summed into entries keyed by a yyyy-MM-dd string, and days with no fasting get zero entries
 * so the recent range has no gaps. The sorted entries go into the static fastingEntries list and
 * on to the lazily created FastingChartController, which the constructor also uses to set up the
 * chart.
 */
package com.ralredex.dietplan.module.main.statistic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.fasting.chart.FastingChartController;
import app.statistic.listener.FastingBarComparator;
import app.statistic.listener.FastingChartLoadListener;
import app.statistic.listener.FastingChartRecordClickListener;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

import com.github.mikephil.charting.charts.BarChart;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.component.chat.DefOnChartGestureListener;
import com.ralredex.dietplan.repository.bean.data.FastingBarEntry;
import com.ralredex.dietplan.repository.bean.time.WeekPlanUsingTimeBean;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class StatisticFastingChartDataView extends LinearLayout {
    public BarChart barChart;
    public TextView monthText;
    public RelativeLayout monthLayout;
    public FastingChartController chartHelper;
    /**
     * Shared by every instance and replaced as a whole on each showFastingChart call.
     */
    public static ArrayList<FastingBarEntry> fastingEntries;

    public StatisticFastingChartDataView(@NonNull Context context) {
        this(context, null);
    }

    public StatisticFastingChartDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticFastingChartDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.fasting_data_view_statistic_fasting_chart, this);
        barChart = view.findViewById(R.id.bar_chart_chart);
        monthText = view.findViewById(R.id.date_text_chart);
        monthLayout = view.findViewById(R.id.date_layout_chart);
        monthLayout.setOnClickListener(new FastingChartRecordClickListener(this));
        // barChart must already be found above, because the first getRecordChartHelper call builds
        // the controller around it.
        getRecordChartHelper().setupChart();

        monthText.setText(DietPlanHelper.formatTimeWithPattern(System.currentTimeMillis(), "M月"));
        DefOnChartGestureListener gestureListener = getRecordChartHelper().gestureListener;
        gestureListener.loadListener = new FastingChartLoadListener(this);
        // The load listener is assigned first so that this direct call of the gesture-end handler,
        // with null arguments, already sees it during construction.
        gestureListener.onChartGestureEnd(null, null);

    }

    private FastingChartController getRecordChartHelper() {
        if (chartHelper == null) {
            chartHelper = new FastingChartController(getContext(), barChart);
        }
        return chartHelper;
    }

    /**
     * Splits the interval at each local midnight and adds each piece's length to that day's entry,
     * creating zero entries as needed; the caller's map is changed in place. Example: 22:00 on day
     * one to 06:00 on day two adds 2 hours to day one and 6 hours to day two.
     */
    public final void addFastingTime(HashMap<String, FastingBarEntry> records, long start, long end) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(start);
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(end);
        FastingBarEntry entry = null;
        int index = 0;
        // A do-while, so at least one day entry is created even when end is not after start; such
        // a pass adds nothing because of the clamp below.
        do {
            long startTime;
            long endTime;
            String timeKey = DietPlanHelper.formatTimeWithPattern(startDate.getTimeInMillis(), "yyyy-MM-dd");
            if (records.containsKey(timeKey)) {
                entry = records.get(timeKey);
            } else {
                // the trailing mask selects the default values for the omitted fields
                entry = new FastingBarEntry(startDate.getTimeInMillis(), timeKey, 0L, 0.0F, null, 28);
                records.put(timeKey, entry);
            }
            // Later passes reset to midnight so the piece starts at the day boundary; the first
            // pass keeps the real start time.
            if (index == 0) {
                startTime = startDate.getTimeInMillis();
            } else {
                startDate.set(Calendar.HOUR_OF_DAY, 0);
                startDate.set(Calendar.MINUTE, 0);
                startDate.set(Calendar.SECOND, 0);
                startDate.set(Calendar.MILLISECOND, 0);
                startTime = startDate.getTimeInMillis();
            }
            // When the cursor is on the same calendar day as end, the piece stops at end;
            // otherwise it runs to the following midnight.
            if (startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR) &&
                    startDate.get(Calendar.MONTH) == endDate.get(Calendar.MONTH) &&
                    startDate.get(Calendar.DATE) == endDate.get(Calendar.DATE)) {
                endTime = endDate.getTimeInMillis();
            } else {
                // Only the first pass still has its original time of day, so it is cut back to
                // midnight before the next midnight is taken.
                if (index == 0) {
                    startDate.set(Calendar.HOUR_OF_DAY, 0);
                    startDate.set(Calendar.MINUTE, 0);
                    startDate.set(Calendar.SECOND, 0);
                    startDate.set(Calendar.MILLISECOND, 0);
                    endTime = startDate.getTimeInMillis();
                } else {
                    endTime = startDate.getTimeInMillis();
                }
                Calendar nextMidnight = (Calendar) startDate.clone();
                nextMidnight.add(Calendar.DATE, 1);
                endTime = nextMidnight.getTimeInMillis();
            }
            if (entry != null) {
                entry.duration += Math.max(endTime - startTime, 0L);
            }
            // After the first pass the cursor sits at midnight, so adding a day lands on the next
            // midnight and the loop stops once that is not before end.
            startDate.add(Calendar.DATE, 1);
            index++;
        } while (startDate.before(endDate));

    }

    public void showFastingChart(List<DietPlanRecordDietPlanTable> plans) {
        HashMap<String, FastingBarEntry> records = new HashMap<>();
        long currentTimeMillis = System.currentTimeMillis();
        long lastFastingTime = 0;
        if (plans != null) {
            for (DietPlanRecordDietPlanTable plan : plans) {
                if (plan.getType() == 1 && plan.orStartEat() && plan.orEndEat()) {
                    ArrayList<WeekPlanUsingTimeBean> mWeekTimeList = plan.getWeekTimeList();
                    if (mWeekTimeList == null || mWeekTimeList.size() == 0) {
                        // Without a week schedule the whole span from start-eat time to end-eat
                        // time counts as fasting.
                        addFastingTime(records, plan.getStartEatTime(), plan.getEndEatTime());
                    } else {

                        // With a schedule, segments of dayPlan.getHour() hours are laid end to end
                        // from midnight of the start-eat day, and only those marked fasting are
                        // added; the segment reaching planEndTime is cut there and the walk stops.
                        Calendar startOfDay = DietPlanHelper.startOfDay(plan.getStartEatTime());
                        long planStartTime = startOfDay.getTimeInMillis();
                        // An end-eat time of 0 or less means the plan is still running, so the
                        // current time is used.
                        long planEndTime = plan.getEndEatTime() > 0 ? plan.getEndEatTime() : System.currentTimeMillis();
                        ArrayList<WeekPlanUsingTimeBean> mCurWeekTimeList = plan.getWeekTimeList();
                        if (mCurWeekTimeList != null) {
                            for (WeekPlanUsingTimeBean dayPlan : mCurWeekTimeList) {
                                long nextTime = planStartTime + (long) (dayPlan.getHour() * 3.6E06F);
                                if (nextTime < planEndTime) {
                                    if (dayPlan.isFasting()) {
                                        addFastingTime(records, planStartTime, nextTime);
                                    }
                                    planStartTime = nextTime;
                                } else {
                                    if (dayPlan.isFasting()) {
                                        addFastingTime(records, planStartTime, planEndTime);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // Set for every plan, whatever its type, so it ends up as the start-eat time of
                // the last plan in list order.
                lastFastingTime = plan.getStartEatTime();
            }
        }
        Calendar date = Calendar.getInstance();
        // Walks back one day at a time from now, adding zero entries for missing days: at least 7
        // days, and further while the cursor is still later than lastFastingTime. Example: a last
        // plan started 10 days ago keeps the loop going until the cursor passes that moment.
        for (int i = 0; i < 7 || (lastFastingTime > 0 && lastFastingTime < date.getTimeInMillis()); i++) {
            String timeKey = DietPlanHelper.formatTimeWithPattern(date.getTimeInMillis(), "yyyy-MM-dd");
            if (!records.containsKey(timeKey)) {
                records.put(timeKey, new FastingBarEntry(date.getTimeInMillis(), timeKey, 0L, 0.0F, null, 28));
            }
            date.add(Calendar.DATE, -1);
        }
        ArrayList<FastingBarEntry> entries = new ArrayList<>();
        for (FastingBarEntry entry : records.values()) {
            // calculateHours runs on each entry only after all durations are summed; HashMap
            // values come in no fixed order, hence the sort below.
            entry.calculateHours();
            entries.add(entry);
        }
        if (entries.size() > 1) {
            CommonUtils.sortWith(entries, new FastingBarComparator(this));
        }

        fastingEntries = entries;
        getRecordChartHelper().setEntries(fastingEntries, false);
    }
}
