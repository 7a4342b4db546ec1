/*
 * Binds the water intake line chart card in a multi-type list: convert styles the chart, draws the
 * saved daily goal as a limit line and loads daily records. The tab listener switches the mode
 * field between day (1), week (2) and month (3) and queries the matching DAO stream. Each result
 * arrives on the main thread in an observer that ignores it unless mode still matches, puts a zero
 * placeholder in place of an empty list, and calls bindRecords. bindRecords turns records into
 * chart entries, sizes both axes, installs the data set and zooms the viewport so only a few
 * buckets show at once.
 */
package app.month.view;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import app.store.cache.CacheManager;
import app.fasting.chart.ChartEntryBuilder;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.water.WaterMarkerView;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;
import com.ralredex.dietplan.widget.chart.ScrollLineChart;

import dietplan.chart.formatters.DayAxisFormatter;
import dietplan.chart.formatters.MonthAxisFormatter;
import dietplan.chart.formatters.WeekAxisFormatter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Provider for list view type 2. Each convert call overwrites the view fields, so later async
 * results draw into the holder bound most recently.
 */
public class WaterChartProvider extends BaseItemProvider {

    public ScrollLineChart lineChart;
    public TabLayout tabLayout;

    /**
     * Current bucket size: 1 day, 2 week, 3 month. Each observer compares against it, so a result
     * for a tab the user has already left is dropped.
     */
    public int mode = 1;
    public ChartEntryBuilder statsHelper = new ChartEntryBuilder();
    /**
     * Entries from the most recent bindRecords call; null until the first result arrives.
     */
    public List<Entry> entries = null;

    public ConstraintLayout chartContainer;
    public Group emptyGroup;
    public TextView vipButton;

    /**
     * Reused zoom transform for bindRecords, created lazily in convert and reset before each use.
     */
    public Matrix viewMatrix;

    public WaterChartProvider() {
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_water_chart;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        WaterAmount card = (WaterAmount) data;
        // Created only once and kept across rebinds, since bindRecords resets it every time.
        if (viewMatrix == null) {
            viewMatrix = new Matrix();
        }
        tabLayout = helper.findView(R.id.month_chart_tab);
        emptyGroup = helper.findView(R.id.month_chart_empty);
        chartContainer = helper.findView(R.id.month_chart_container);
        vipButton = helper.findView(R.id.month_chart_vip);
        lineChart = helper.findView(R.id.month_chart_line);
        tabLayout.addOnTabSelectedListener(tabListener);
        int highlightColor = lineChart.getContext().getResources().getColor(R.color.clr_line_data_set_highlight);
        int countColor = lineChart.getContext().getResources().getColor(R.color.clr_line_chart_count);
        lineChart.setDragEnabled(true);
        lineChart.setTouchEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        // Converts dp to px with rounding: 3dp at density 3.0 gives 9.5, truncated to 9 px. The
        // three values pad the bottom (3dp), left (2dp) and right (10dp) of the chart.
        int xOffset = (int)(3 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        int yOffset = (int)(2 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        int leftOffset = (int)(10 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        lineChart.setExtraBottomOffset(xOffset);
        lineChart.setExtraLeftOffset(yOffset);
        lineChart.setExtraRightOffset(leftOffset);
        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setNoDataText("暂无相关数据");
        // x axis
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLimitLinesBehindData(false);
        // Seven labels with granularity 1 keep labels on whole bucket indices; the minimum of 0 is
        // replaced later in applyLineData.
        xAxis.setLabelCount(7);
        xAxis.setGridColor(highlightColor);
        xAxis.setTextColor(countColor);
        xAxis.setTextSize(9f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setYOffset((int)(5 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
        // left y axis
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setTextColor(countColor);
        yAxis.setTextSize(10f);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(highlightColor);
        yAxis.setAxisLineColor(highlightColor);
        yAxis.setGranularity(1f);
        yAxis.setXOffset((int)(5 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
        // Y labels are whole millilitres, with a unit only on the zero label.
        yAxis.setValueFormatter(new WaterValueFormatter(this));
        // mark view
        MarkerView mv = new WaterMarkerView(getContext(), R.layout.view_chart_maker);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        // load data record
        int target = CacheManager.getNetworkCache().getInt("Water_target", 2000);
        setTargetLimit(target);
        loadDailyRecords();
        vipButton.setOnClickListener(new VipButtonListener(this));
        showEmptyState();
    }

    /**
     * Picks the bucket by tab label text, so the first two tabs must read exactly the daily and
     * weekly labels; any other tab means month. Setting mode before the query makes late results
     * from the previous tab be ignored.
     */
    public TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            String text = (String) tab.getText();
            if ("每天".equals(text)) {
                mode = 1;
                loadDailyRecords();
            } else if ("每周".equals(text)) {
                mode = 2;
                DietPlanDB.Companion.getDefault().getWaterRecordDao().getAllDataByWake()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WeekRecordObserver(WaterChartProvider.this));
            } else {
                mode = 3;
                DietPlanDB.Companion.getDefault().getWaterRecordDao().getAllDataByMonth()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WaterMonthRecordObserver(WaterChartProvider.this));
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) { }

        @Override
        public void onTabReselected(TabLayout.Tab tab) { }
    };

    /**
     * Queries per-day records on the IO scheduler and handles them on the main thread, since
     * bindRecords touches views. An error leaves the chart unchanged because onError does nothing.
     */
    public void loadDailyRecords() {
        DietPlanDB.Companion.getDefault().getWaterRecordDao().getAllDataByDay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                            List<WaterRecordDietPlanTable> dayRecords = (List) o;
                            if (mode == 1) {
                                // A null or empty result becomes one zero-ml record stamped now,
                                // because bindRecords reads the first and last element and would
                                // throw on an empty list.
                                if (dayRecords == null || dayRecords.isEmpty()) {
                                    dayRecords = new ArrayList<>();
                                    WaterRecordDietPlanTable emptyModel = new WaterRecordDietPlanTable();
                                    emptyModel.setYearDay("");
                                    emptyModel.setDataTime(System.currentTimeMillis());
                                    emptyModel.setWaterId(1);
                                    emptyModel.setWaterml(0);
                                    dayRecords.add(emptyModel);
                                }
                                bindRecords(dayRecords);
                            }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Precondition: records is non-empty. The first and last records' times bound the range; start
     * is moved to the beginning of its bucket, and the x formatter gets that same start so labels
     * line up with the entry indices built from it.
     */
    public void bindRecords(List<WaterRecordDietPlanTable> records) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.setTimeInMillis(records.get(0).getDataTime());
        end.setTimeInMillis(records.get(records.size() - 1).getDataTime());
        if (mode == 1) {
            // Only the hour is cleared; minutes and seconds keep the first record's values.
            start.set(Calendar.HOUR_OF_DAY, 0);
            lineChart.getXAxis().setValueFormatter(new DayAxisFormatter(start));
            entries = statsHelper.dailyEntries(start, end, records, DayOfYearWaterCallback.INSTANCE);
        } else if (mode == 2) {
            // Moves start to the first day of its calendar week (locale rule), so weekly buckets match the week keys.
            start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
            lineChart.getXAxis().setValueFormatter(new WeekAxisFormatter(start));
            entries = statsHelper.weeklyEntries(start, end, records, WeekWaterCallback.INSTANCE);
        } else {
            // Moves start to the first day of its month so monthly buckets begin on a month
            // boundary.
            start.set(Calendar.DAY_OF_MONTH, 1);
            lineChart.getXAxis().setValueFormatter(new MonthAxisFormatter(start));
            entries = statsHelper.monthlyEntries(start, end, records, MonthWaterCallback.INSTANCE);
        }
        // The y range is computed from the new entries and the cached goal, then the new data set
        // replaces the old one.
        updateAxisRange(entries);
        applyLineData(entries);
        float maxX = statsHelper.maxX;
        viewMatrix.reset();
        // Zooms so that about 6.2 day, 3.2 week or 2.2 month buckets fill the width: with maxX 31
        // in day mode the scale is 5, so roughly 31 / 5 = 6.2 units are visible.
        float xScale;
        if (mode == 1) {
            xScale = maxX / 6.2f;
        } else if (mode == 2) {
            xScale = maxX / 3.2f;
        } else {
            xScale = maxX / 2.2f;
        }
        viewMatrix.postScale(xScale, 1f);
        // Applies the matrix without invalidating; moveViewToX(-1) then scrolls to the left edge,
        // so the earliest buckets show first.
        lineChart.getViewPortHandler().refresh(viewMatrix, lineChart, false);
        lineChart.moveViewToX(-1f);
        LineData lineData = (LineData) lineChart.getData();
        // Recomputes the installed data's min and max values.
        lineData.notifyDataChanged();
    }

    /**
     * Picks a y maximum from the largest entry, the cached goal and a 2000 ml floor, then rounds
     * it up to 4000, 6000 or 8000. Example: largest entry 3500 with goal 2000 gives 3500, then
     * 4000; anything at or below 2000 gives 2000; 9000 goes through the last branch and becomes
     * 19001. Nine evenly spaced labels are forced from 0 up to that maximum. Does nothing before
     * the chart view is bound.
     */
    public final void updateAxisRange(List<Entry> entries) {
        if (lineChart == null) {
            return;
        }
        // 左侧Y轴坐标
        AxisBase yAxis = lineChart.getAxisLeft();
        yAxis.setLabelCount(9, true);
        yAxis.setAxisMinimum(0f);
        int minWater = 2000; // 设置最小为2L
        int max = 0;
        if (entries != null && !entries.isEmpty()) {
            for (Entry entry : entries) {
                if (max < entry.getY()) {
                    // Truncates fractional millilitres.
                    max = (int) entry.getY();
                }
            }
        }
        max = Math.max(max, CacheManager.getNetworkCache().getInt("Water_target", minWater));
        max = Math.max(max, minWater);
        if (minWater < max) {
            if (4000 >= max) {
                max = 4000;
            } else if (6000 >= max) {
                max = 6000;
            } else if (8000 >= max) {
                max = 8000;
            } else {
                max += 10001;
            }
        } else {
            max = minWater;
        }
        yAxis.setAxisMaximum(max);
    }

    /**
     * Replaces any previous goal line with a dashed one at the target; a target below 100 is drawn
     * at 250 instead, so 50 gives a line at 250. Does nothing before the chart view is bound.
     */
    public final void setTargetLimit(int target) {
        if (lineChart == null) {
            return;
        }
        int alertTarget = target;
        if (target < 100) {
            alertTarget = 250;
        }
        lineChart.getAxisLeft().removeAllLimitLines();
        LimitLine target_line = new LimitLine(alertTarget, "");
        target_line.setLineWidth(1f);
        target_line.enableDashedLine(6f, 5f, 0f);
        target_line.setLineColor(0xFF77A5FB);
        target_line.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        target_line.setTextColor(lineChart.getContext().getResources().getColor(R.color.clr_line_chart_count));
        target_line.setTextSize(8);
        lineChart.getAxisLeft().addLimitLine(target_line);
    }

    /**
     * Builds a single filled line set with circles on the points and installs it with value labels
     * off. The x axis is widened by half a bucket on each side, so entries at 0..6 give an axis of
     * -0.5..6.5 and the end points are not clipped.
     */
    public final void applyLineData(List<Entry> entries) {
        LineDataSet set = new LineDataSet(entries, "DataSet 1");
        set.setCircleHoleRadius(4f);
        set.setCircleRadius(6f);
        set.setCircleColor(0xFF77A5FB);
        set.setDrawCircles(true);
        set.setLineWidth(2f);
        set.setColor(0xFF77A5FB); // 设置折线颜色
        set.setDrawFilled(true);
        set.setHighLightColor(Color.TRANSPARENT);
        set.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fd_water_chart_fill));
        set.setHighLightColor(Color.TRANSPARENT);

        LineData lineData = new LineData(set);
        lineData.setDrawValues(false);
        lineChart.setData(lineData);
        lineChart.getXAxis().setAxisMinimum(lineData.getXMin() - 0.5f);
        lineChart.getXAxis().setAxisMaximum(lineData.getXMax() + 0.5f);
    }

    /**
     * Shows the empty-state group and hides the chart container; convert calls it right after
     * starting the daily load. Returns without change if either view is missing.
     */
    public void showEmptyState() {
        if (emptyGroup == null || chartContainer == null) {
            return;
        }
        emptyGroup.setVisibility(View.VISIBLE);
        chartContainer.setVisibility(View.GONE);
    }
}
