/*
 * Shows a body-weight screen built from stored weight records: a line chart of weight by day, week
 * or month, plus current, initial, lowest and goal weights, a BMI gauge and a goal-progress
 * animation. initView wires the click listeners, configures the chart, reads the display settings
 * and subscribes to several DAO streams, handing each result to a callback class built with this
 * fragment. renderChart turns the list for the active rangeMode into a value line and a
 * running-average line, sizes both axes and then calls updateChartScale to set the zoom.
 * targetWeight, initWeight and currentRecord are filled by setGoalLine, updateLabels and
 * loadCurrentWeight, and showBmi and updateProgress read them, returning early while any is
 * missing. A unit-change event on LiveEventBus re-runs the weight queries, and the view-scoped
 * subscriptions are disposed together in onDestroyView.
 */
package com.ralredex.dietplan.module.main.weight;

import android.graphics.Color;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.textutil.StringHelper;
import app.store.cache.CacheManager;
import dietplan.chart.formatters.DayAxisFormatter;
import dietplan.chart.formatters.MonthAxisFormatter;
import dietplan.chart.formatters.WeekAxisFormatter;
import app.fasting.chart.ChartEntryBuilder;
import app.ui.weight.callback.AddWeightClickListener;
import app.ui.weight.callback.BmiEditClickListener;
import app.ui.weight.callback.DayWeightListConsumer;
import app.ui.weight.callback.DebugAxisFormatter;
import app.ui.weight.callback.DefaultErrorConsumer;
import app.ui.weight.callback.ErrorIgnoreConsumer;
import app.ui.weight.callback.FastingBarDataConsumer;
import app.ui.weight.callback.WeekItemsConsumer;
import app.ui.weight.callback.MonthItemsConsumer;
import app.ui.weight.callback.MonthRecordsConsumer;
import app.ui.weight.callback.GoalEditClickListener;
import app.ui.weight.callback.MonthEntryCallback;
import app.ui.weight.callback.SilentErrorConsumer;
import app.ui.weight.callback.WeekEntryCallback;
import app.ui.weight.callback.WeightAxisFormatter;
import app.ui.weight.callback.WeightDateRangeConsumer;
import app.ui.weight.callback.WeightEntryUpdateCallback;
import app.ui.weight.callback.WeightErrorConsumer;
import app.ui.weight.callback.BarDataErrorConsumer;
import app.ui.weight.callback.WeekItemsErrorConsumer;
import app.ui.weight.callback.MonthItemsErrorConsumer;
import app.ui.weight.callback.WeightItemMoreListener;
import app.ui.weight.callback.WeightLoadConsumer;
import app.ui.weight.callback.WeightRecordListConsumer;
import app.ui.weight.callback.WeightRecordOpenListener;
import app.ui.weight.callback.WeightTabSelectedListener;
import app.ui.weight.callback.WeightViewClickListener;
import app.util.BodyUtils;
import app.util.CommonUtils;
import app.ui.anim.progress.LabelHolder;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import com.ralredex.dietplan.widget.chart.BodyWeightMarkerView;
import com.ralredex.dietplan.widget.popup.WeightEmojiPopupView;
import com.ralredex.dietplan.widget.popup.WeightModifyRecordPopupView;
import com.ralredex.dietplan.widget.popup.WeightWeekGoalPopupView;
import com.ralredex.dietplan.widget.view.BodyTiZhiTableView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 体重
 */
public class BodyWeightFragment extends BaseFragment {
    public static final int ZERO_INDEX = 0;
    public NestedScrollView scrollView;
    public RecyclerView recordList;
    /**
     * Latest record from loadCurrentWeight; it stays null until the first emission, and showBmi
     * and updateProgress do nothing while it is null.
     */
    public WeightRecordDietPlanTable currentRecord;
    public TextView statusText;
    /**
     * Goal weight in kg, stored by setGoalLine; it stays 0 until a goal exists, and renderChart
     * and updateProgress treat a value of 0 or less as no goal.
     */
    public float targetWeight;
    /**
     * Initial weight in kg, copied from the cached "init_weight" by updateLabels; loadMinWeight
     * and updateProgress treat 0 or less as unknown.
     */
    public float initWeight;
    /**
     * Each of these is disposed before its query is re-run, so repeated calls leave only one live
     * subscription per query.
     */
    public Disposable currentWeightDisposable, minWeightDisposable, firstWeightDisposable;
    public CombinedChart chart;
    public TabLayout tabLayout;
    /**
     * Preference key for the tip overlay; it is true until hideTip stores false, and a missing key
     * counts as true.
     */
    public String tipPrefKey = "SHOW_TIP";
    /**
     * Its row listener is set in lazyLoad, and it is redrawn on a unit change so the rows pick up
     * the new unit.
     */
    public DietPlanWeightRecordAdapter recordAdapter = new DietPlanWeightRecordAdapter();
    /**
     * Active chart tab; renderChart drops any list passed with a different mode, and
     * updateChartScale picks its zoom from it.
     */
    public int rangeMode = MODE_DAY;
    public ChartEntryBuilder dataHelper = new ChartEntryBuilder();
    /**
     * Reused for every zoom and reset before each use, so scales don't stack from one render to
     * the next.
     */
    public Matrix chartMatrix = new Matrix();
    /**
     * These default to immutable empty lists, and refreshChart skips a list while it is empty.
     */
    public List<WeightRecordDietPlanTable> dayRecords = Collections.emptyList(), weekRecords = Collections.emptyList(), monthRecords = Collections.emptyList();
    public ArrayList<LabelHolder> pointList = new ArrayList<>();

    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    public List<LabelHolder> weekItems = Collections.emptyList();
    public List<LabelHolder> monthItems = Collections.emptyList();

    public boolean isLoading;
    /**
     * Filled from the cache in loadSettings; renderChart and setGoalLine decide from these which
     * lines to draw.
     */
    public boolean showValueLine = true, showTargetLine = true, showMoveAvgLine = true;

    //默认的一个比较大的数
    public float diffValue = Float.MAX_VALUE;

    /**
     * 可视或不可视
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, boolean isInit) {
        // Labels refresh only on becoming visible, since goal or initial weight may have changed
        // while the fragment was hidden.
        if (isVisible) {
            // 更新
            updateLabels();
        }
    }

    /**
     * Tab modes compared against rangeMode and passed to renderChart; any other value draws
     * nothing.
     */
    private static final int MODE_DAY = 1, MODE_WEEK = 2, MODE_MONTH = 3;
    /**
     * Margin in kg kept around the goal on the y-axis when the goal line is shown; a 60 kg goal
     * keeps the axis spanning at least 55 to 65.
     */
    private static final float Y_MAX_OFFSET = 5;

    /**
     * Runs once on first show: it registers the unit-change observer tied to this fragment's
     * lifecycle, may show the weekly-goal popup and sets the record row click handler.
     */
    @Override
    public void lazyLoad() {
        //监听单位变化
        LiveEventBus.get("weight_unit_change").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Both queries are re-run because their text is formatted in the unit that was
                // just switched.
                loadMinWeight();
                loadCurrentWeight();
                // Rebinds every row so each weight is shown again in the new unit.
                recordAdapter.notifyDataSetChanged();

                //更新其中有关数字都要刷新
                if (diffValue != Float.MAX_VALUE) {
                    showDiffText(diffValue);
                }
            }
        });

        WeightWeekGoalPopupView.LAUNCHER.showIfNeeded(requireContext(), true, null);

        // Tapping a record row opens the edit popup for that record.
        recordAdapter.listener = new OnOneParamsListener<WeightRecordDietPlanTable>() {
            @Override
            public void onCall(WeightRecordDietPlanTable weightRecordTable) {
                WeightModifyRecordPopupView.create(getContext(), weightRecordTable).show();
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_body_weight;
    }

    /**
     * Order matters here: listeners and chart setup come first, then loadSettings so the line
     * flags are set before any data arrives, then the subscriptions and finally the lowest and
     * current weight queries.
     */
    @Override
    public void initView(View view) {
        // 录入体重
        View root = getView();
        // A null root or a missing button simply leaves the add button without a handler.
        if (root != null) {
            View addWeightView = root.findViewById(R.id.ivWeightSet);
            if (addWeightView != null) {
                addWeightView.setOnClickListener(new AddWeightClickListener(this));
            }
        }
        // 设置目标
        getView().findViewById(R.id.setGoalWeightLL).setOnClickListener(new GoalEditClickListener(this));
        // record click
        getView().findViewById(R.id.weight_btn_record).setOnClickListener(new WeightRecordOpenListener(this));
        // scroll view
        scrollView = getView().findViewById(R.id.weightScrollView);
        //close tip - 关闭提示点
        View closeTipView = getView() == null ? null : getView().findViewById(R.id.closeTipIv);
        if (closeTipView != null) {
            closeTipView.setOnClickListener(new WeightItemMoreListener(this));
        }

        // The tip only appears while the stored flag is true, which holds until hideTip saves
        // false, so it shows on first use and stays hidden after being closed.
        if (CacheManager.getNetworkCache().getBoolean(tipPrefKey, true)) {
            // first time showTip = true
            View shownTip = getView() == null ? null : getView().findViewById(R.id.weight_tip);
            if (shownTip != null) {
                shownTip.setVisibility(View.VISIBLE);
            }
        }
        // 点击提示后隐藏
        View tipView = getView() == null ? null : getView().findViewById(R.id.weight_tip);
        if (tipView != null)
            tipView.setOnClickListener(new WeightViewClickListener(this));

        //BMI计算修改事件
        getView().findViewById(R.id.rightLL).setOnClickListener(new BmiEditClickListener(this));

        recordList = getView().findViewById(R.id.recycle_view);
        statusText = getView().findViewById(2131297776);
        chart = getView().findViewById(R.id.combine_chart);
        tabLayout = getView().findViewById(R.id.tabLayout);
        statusText = getView().findViewById(2131297819);

        //加入TAB单击事件
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(new WeightTabSelectedListener(this));
        }

        //图表初始化
        if (chart != null) {
            // Zoom by pinch, scale gesture or double-tap is switched off, and the right axis,
            // legend and description are hidden, so the only zoom is the one set by
            // updateChartScale.
            chart.setExtraTopOffset(BodyUtils.dpToPx(10));
            chart.setScaleEnabled(false);
            chart.setNoDataText("暂无记录");
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);
            chart.setNoDataTextColor(Color.parseColor("#FF738C9B"));
            chart.getAxisRight().setEnabled(false);
            chart.getLegend().setEnabled(false);
            Description description = chart.getDescription();
            description.setEnabled(false);
            chart.setHighlightFullBarEnabled(false);

            //设置Y轴竖线样式
            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.setDrawAxisLine(false);
            // A starting minimum of 0; renderChart replaces both bounds once it has data.
            axisLeft.setAxisMinimum(0);
            axisLeft.setGridColor(Color.parseColor("#19000000"));
            axisLeft.setTextColor(Color.parseColor("#FF738C9B"));
            axisLeft.setValueFormatter(new WeightAxisFormatter(this));

            //设置X轴横线样式
            XAxis xAxis = chart.getXAxis();
            xAxis.setDrawAxisLine(false);
            xAxis.setTextColor(Color.parseColor("#FF738C9B"));
            //设置X轴的位置
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLimitLinesBehindData(true);
            // A granularity of 1 keeps x labels on whole indexes, one per day, week or month slot.
            xAxis.setGranularity(1f);
            // This formatter only holds until renderChart installs the formatter for the active
            // mode.
            xAxis.setValueFormatter(new DebugAxisFormatter(this));

            //图例图标设置
            Legend legend = chart.getLegend();
            legend.setWordWrapEnabled(true);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            //加载marker样式
            FragmentActivity activity = getActivity();

            // The marker view needs an Activity context, so with no Activity attached both the
            // marker and the opening animation are skipped.
            if (activity != null) {
                BodyWeightMarkerView markerView = new BodyWeightMarkerView(activity, R.layout.layout_body_weight_marker);
                markerView.setChartView(chart);
                chart.setMarker(markerView);
                chart.animateXY(1000, 1000);
            }
        }

        //加载配置
        loadSettings();

        // Every query below goes through this one shared database holder.
        DietPlanDB.Instance instance = DietPlanDB.instanceHolder;

        // Each query is subscribed on an I/O thread where subscribeOn is given, and every result
        // is delivered on the main thread, because the callbacks touch views.
        viewDisposables.add(instance.getDatabase().getWeightRecordDao().getAllDataByDay1().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DayWeightListConsumer(this), DefaultErrorConsumer.instance, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        viewDisposables.add(instance.getDatabase().getWeightRecordDao().getAllDataByDayNotAvg().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WeightRecordListConsumer(this), SilentErrorConsumer.instance, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        // These three streams give no subscribeOn, so only the delivery thread is set here, and
        // their errors go to callbacks built with this fragment.
        viewDisposables.add(instance.getDatabase().getWeightRecordDao().queryAllDietPlanTimeByDay().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FastingBarDataConsumer(this), new BarDataErrorConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        viewDisposables.add(instance.getDatabase().getWeightRecordDao().queryAllDietPlanTimeByWeek().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WeekItemsConsumer(this), new WeekItemsErrorConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        viewDisposables.add(instance.getDatabase().getWeightRecordDao().queryAllDietPlanTimeByMonth().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MonthItemsConsumer(this), new MonthItemsErrorConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        viewDisposables.add(instance.getDatabase().getWeightRecordDao().getAllDataByWake().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WeightDateRangeConsumer(this), new WeightErrorConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        viewDisposables.add(instance.getDatabase().getWeightRecordDao().getAllDataByMonth().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MonthRecordsConsumer(this), ErrorIgnoreConsumer.instance, Functions.EMPTY_ACTION, Functions.emptyConsumer()));


        //如果本地未缓存，就去读取一次
        if (CacheManager.getNetworkCache().contains("init_weight") == false)
            firstWeightDisposable = instance.getDatabase()
                    .getWeightRecordDao()
                    .getFirstWeight()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new WeightLoadConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        // Both run on every initView, and each disposes any earlier subscription of its own.
        loadMinWeight();
        loadCurrentWeight();
    }

    /**
     * Draws items only when mode equals rangeMode; an empty list clears the chart and shows "--"
     * in the current weight field. Otherwise it stops any fling, builds point entries for the mode
     * through dataHelper, adds the running average, sets the y range from the data and the goal,
     * pads the x range, sets the label formatter, applies data and zoom and scrolls to the newest
     * point.
     */
    public final void renderChart(List<WeightRecordDietPlanTable> items, int mode) {
        // The first and last items mark the start and end of the range, so the list is expected in
        // time order.
        if (mode != rangeMode || items.isEmpty()) {
            if (items.isEmpty()) {
                if (chart != null) {
                    chart.clear();
                }
                TextView weightTv = getView() == null ? null : getView().findViewById(R.id.weightTv);
                if (weightTv != null) {
                    weightTv.setText("--");
                }
            }
            // A list for another tab returns without touching the chart, so a late emission can't
            // replace what the active tab shows.
            return;
        }
        // 停止图表的惯性滑动
        if (chart != null && chart.getOnTouchListener() instanceof BarLineChartTouchListener) {
            ((BarLineChartTouchListener) chart.getOnTouchListener()).stopDeceleration();
        }
        if (chart != null) {
            // Stops any nested scroll still in progress before the data is replaced.
            chart.stopNestedScroll();
        }
        List<Entry> valueValues = new ArrayList<>(); //体重数据
        List<Entry> avgValues = new ArrayList<>();
        // 线的配置
        LineData lineData;
        CombinedData combinedData = new CombinedData();
        lineData = new LineData();
        Calendar first = Calendar.getInstance(); //最初
        //拿到第一次和最后一次提交数据的时间
        first.setTimeInMillis(((WeightRecordDietPlanTable) kotlin.collections.CollectionsKt.first(items)).getDataTime());
        Calendar last = Calendar.getInstance();
        //最后一次
        last.setTimeInMillis(((WeightRecordDietPlanTable) kotlin.collections.CollectionsKt.last(items)).getDataTime());

        // 配置曲线1的数据源
        List<Entry> entries = new ArrayList<>();
        switch (mode) {
            case MODE_DAY:
                // Day mode starts at the first record's hour 0 and leaves the minutes as they are.
                first.set(Calendar.HOUR_OF_DAY, 0);
                entries = dataHelper.dailyEntries(first, last, items,
                        WeightEntryUpdateCallback.instance);
                valueValues.addAll(entries);
                avgValues.addAll(calcRunningAverage(entries));
                break;
            case MODE_WEEK:
                // Week mode moves the range start back to the first day (locale's first day of
                // the week) of the first record's week, the same week WeekEntryCallback keys by
                // WEEK_OF_YEAR, so every step up to the last record's week is drawn.
                Calendar to = Calendar.getInstance();
                // 移动到所在周的第一天
                first.set(Calendar.DAY_OF_WEEK, first.getFirstDayOfWeek());
                //把第一次的小时数和分钟数清零
                first.set(Calendar.HOUR_OF_DAY, 0);
                first.set(Calendar.MINUTE, 0);
                // The running average below uses the same entries, so both lines share the same x
                // positions.
                entries = dataHelper.weeklyEntries(first, last, items, new WeekEntryCallback(to));
                valueValues.addAll(entries);
                avgValues.addAll(calcRunningAverage(entries));
                break;
            case MODE_MONTH:
                // Month mode moves the start to day 1 of the first record's month, keeping its
                // time of day.
                to = Calendar.getInstance();
                // 移动到每月第一天
                first.set(Calendar.DATE, 1);

                entries = dataHelper.monthlyEntries(first, last, items, new MonthEntryCallback(to));

                valueValues.addAll(entries);
                avgValues.addAll(calcRunningAverage(entries));
                break;
            // Any other mode leaves both entry lists empty, so both line sets are empty.
            default:
        }

        LineDataSet dataSet = new LineDataSet(valueValues, "");
        //字体设置为0
        dataSet.setValueTextSize(0);
        // A value text size of 0 hides the per-point number labels, and horizontal Bezier smooths
        // the line between points.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setColor(getResources().getColor(R.color.colorPrimary)); //设置每条线的颜色
        dataSet.setLineWidth(1.8f);
        dataSet.setCircleHoleRadius(4);
        // The highlight line has width 0 and colour 0, so a selected point is shown only through
        // the marker view.
        dataSet.setHighlightLineWidth(0);
        dataSet.setHighLightColor(0);
        dataSet.setCircleColor(getResources().getColor(R.color.colorBlue_0066FF));
        dataSet.setCircleRadius(6);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        //判断是否显示数值曲线
        if (showValueLine)
            lineData.addDataSet(dataSet);

        // Highlight is off on the average line, so taps select points of the value line only.
        LineDataSet lineDataSet2 = new LineDataSet(avgValues, "");
        lineDataSet2.setValueTextSize(0);
        lineDataSet2.setHighlightEnabled(false);
        lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet2.setColor(Color.parseColor("#FFEDB2"));
        lineDataSet2.setLineWidth(1.8f);
        lineDataSet2.setCircleHoleRadius(0);
        lineDataSet2.setDrawCircles(false);
        lineDataSet2.setCircleColor(Color.parseColor("#FFEDB2"));
        lineDataSet2.setCircleRadius(0);
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
        //判断是否显示移动平均曲线
        if (showMoveAvgLine)
            lineData.addDataSet(lineDataSet2);

        Calendar firstCal = Calendar.getInstance();
        Calendar lastCal = Calendar.getInstance();
        firstCal.setTimeInMillis(((WeightRecordDietPlanTable) kotlin.collections.CollectionsKt.first(items)).getDataTime());
        lastCal.setTimeInMillis(((WeightRecordDietPlanTable) kotlin.collections.CollectionsKt.last(items)).getDataTime());

        // Integer bounds one unit beyond the data: for points 58.3 to 63.7 with a 55 kg goal, the
        // maximum is max(63 + 1, 55 + 5) = 64 and the minimum is min(58 - 1, 55 - 5) = 50.
        if (chart != null && chart.getAxisLeft() != null) {
            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.setGranularity(1);

            if (showTargetLine && targetWeight > 0) {
                axisLeft.setAxisMaximum(Math.max((int) lineData.getYMax() + 1, targetWeight + Y_MAX_OFFSET));
                axisLeft.setAxisMinimum(Math.min((int) lineData.getYMin() - 1, targetWeight - Y_MAX_OFFSET));
            } else {
                axisLeft.setAxisMaximum((int) lineData.getYMax() + 1);
                axisLeft.setAxisMinimum((int) lineData.getYMin() - 1);
            }

            // 默认均匀分布
            float count = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum() + 1;
            //设置Y轴的数量为 7 与这个值的最小值
            axisLeft.setLabelCount((int) Math.min(7.0f, count), true);
        }

        //获取整个波动范围的数据
        float maxValue = 0;
        for (WeightRecordDietPlanTable table : items) {
            if (maxValue < table.getWeight()) {
                maxValue = table.getWeight();
            }
        }

        float maxRight = 0;

        if (chart != null && chart.getAxisLeft() != null) {
            YAxis axisLeft = chart.getAxisLeft();
            maxRight = axisLeft.getAxisMaximum();
        }

        //获取当前的波动范围的最大值
        maxValue = Math.max(maxValue, maxRight);


        float minValue = Float.MAX_VALUE;
        for (WeightRecordDietPlanTable table : items) {
            if (minValue > table.getWeight()) {
                minValue = table.getWeight();
            }
        }

        float minLeft = 0;

        if (chart != null && chart.getAxisLeft() != null) {
            YAxis axisLeft = chart.getAxisLeft();
            minLeft = axisLeft.getAxisMinimum();
        }

        minValue = Math.min(minValue, minLeft);

        // The combined data holds only the line data built here.
        combinedData.setData(lineData);

        if (chart != null && chart.getXAxis() != null) {
            XAxis xAxis = chart.getXAxis();
            // Half a slot of padding at each end keeps the first and last points off the chart
            // edges.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(combinedData.getXMax() + 0.5f);
        }

        // The first record's time is the base handed to the formatter for the active mode.
        Calendar labelCal = Calendar.getInstance();
        labelCal.setTimeInMillis(((WeightRecordDietPlanTable) kotlin.collections.CollectionsKt.first(items)).getDataTime());

        if (mode == MODE_DAY) {
            if (chart != null && chart.getXAxis() != null) {
                XAxis xAxis = chart.getXAxis();
                xAxis.setValueFormatter(new DayAxisFormatter(labelCal));
            }
        } else if (mode == MODE_WEEK) {
            if (chart != null && chart.getXAxis() != null) {
                XAxis xAxis = chart.getXAxis();
                xAxis.setValueFormatter(new WeekAxisFormatter(labelCal));
            }
        } else if (mode == MODE_MONTH) {
            if (chart != null && chart.getXAxis() != null) {
                XAxis xAxis = chart.getXAxis();
                xAxis.setValueFormatter(new MonthAxisFormatter(labelCal));
            }
        }

        if (chart != null) {
            chart.setData(combinedData);
        }

        //实例内部维护的一个变量
        float maxX = dataHelper.maxX;

        // Runs after setData because the zoom reads the chart's data and viewport.
        updateChartScale(chart);

        //将视图移动到最右端
        if (chart != null) {
            // Scrolls to the far right so the newest entries are visible after a render.
            chart.moveViewToX(Float.MAX_VALUE);
        }

        if (chart != null) {
            chart.invalidate();
        }

    }

    /**
     * 根据显示模式缩放图表
     */
    public final void updateChartScale(CombinedChart chart) {
        float viewPortWidth = 0f;
        if (chart != null && chart.getViewPortHandler() != null) {
            ViewPortHandler viewPortHandler = chart.getViewPortHandler();
            viewPortWidth = viewPortHandler.contentWidth();
        }

        // Without bar data, maxX stays 1 here and becomes 2 after the increment.
        float maxX = 1f;

        if (chart != null && chart.getBarData() != null) {
            ChartData chartData = chart.getBarData();
            maxX = chartData.getXMax();
        }
        //maxX：点的个数
        maxX += 1f;

        // Number of slots that should fill the viewport: 6 in day mode, 3 in week mode and 2 in
        // month mode.
        int augment = 6;

        switch (rangeMode) {
            case MODE_DAY:
                augment = 6;
                break;
            case MODE_WEEK:
                augment = 3;
                break;
            case MODE_MONTH:
                augment = 2;
                break;
        }

        float barWidth = viewPortWidth / maxX;
        //个数需要的放大倍数
        float scale = maxX / augment;


        // Reset before scaling, so each call sets an absolute zoom instead of multiplying the
        // previous one.
        chartMatrix.reset();


        // Zoom applies only when there are more slots than augment; otherwise the chart is shown
        // at 1x.
        if (scale > 1) {
            float newWidth = BodyUtils.dpToPx(8) / barWidth;
            if (chart != null && chart.getBarData() != null) {
                BarData barData = chart.getBarData();
                barData.setBarWidth(newWidth / scale);
            }


            chartMatrix.postScale(scale, 1f);
            if (chart != null && chart.getViewPortHandler() != null) {
                ViewPortHandler viewPortHandler = chart.getViewPortHandler();

                // The third argument false skips the redraw inside refresh; the chart is
                // invalidated at the end of this method.
                viewPortHandler.refresh(chartMatrix, chart, false);
            }


        } else {
            float newWidth = BodyUtils.dpToPx(8) / barWidth;
            if (chart != null && chart.getBarData() != null) {
                BarData barData = chart.getBarData();
                barData.setBarWidth(newWidth);
            }

            // Scaling a reset matrix by 1 leaves the identity, so this undoes any earlier zoom.
            chartMatrix.postScale(1f, 1f);
            if (chart != null && chart.getViewPortHandler() != null) {
                ViewPortHandler viewPortHandler = chart.getViewPortHandler();
                viewPortHandler.refresh(chartMatrix, chart, false);
            }
        }


        //重绘
        if (chart != null)
            chart.invalidate();
    }

    /**
     * Re-renders the active tab from its cached list; an empty list is skipped, so the chart keeps
     * its current content instead of being cleared by renderChart.
     */
    public void refreshChart() {
        //按当前显示类型重绘曲线
        if (rangeMode == MODE_DAY) {
            if (dayRecords.isEmpty() == false) {
                renderChart(dayRecords, rangeMode);
            }
        } else if (rangeMode == MODE_WEEK) {
            if (weekRecords.isEmpty() == false) {
                renderChart(weekRecords, rangeMode);
            }
        } else if (rangeMode == MODE_MONTH) {
            if (monthRecords.isEmpty() == false) {
                renderChart(monthRecords, rangeMode);
            }
        }
    }

    /**
     * 关闭提示浮层
     */
    public final void hideTip(View view) {
        // 关闭后本地不再自动弹出
        CacheManager.getNetworkCache().saveBoolean(tipPrefKey, false);
        // The flag is saved even when view is null, so the tip stays off from then on.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 加载当前体重
     */
    public final void loadCurrentWeight() {
        // Called from initView and on every unit change, so the old subscription is disposed
        // first.
        if (currentWeightDisposable != null) {
            currentWeightDisposable.dispose();
        }
        DietPlanDB.Instance instance = DietPlanDB.instanceHolder;
        currentWeightDisposable = instance.getDatabase()
                .getWeightRecordDao()
                //获得最近的一条记录
                .getCurrentWeight()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WeightRecordDietPlanTable>() {
                    @Override
                    public void accept(WeightRecordDietPlanTable weightRecordDietPlanTable) {
                        // Any exception while updating the views is printed and swallowed, so a
                        // failure here leaves the previous display in place.
                        try {
                            // Stored before showBmi and updateProgress run, because both read
                            // currentRecord.
                            currentRecord = weightRecordDietPlanTable;
                            weightRecordDietPlanTable.getWeight();

                            View view = getView();
                            TextView currentTextView = view == null ? null : view.findViewById(R.id.weightTv);
                            if (currentTextView != null)
                                currentTextView.setText(BodyUtils.formatWeight(weightRecordDietPlanTable.getWeight()));

                            showBmi();
                            updateProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * 显示历史最低体重
     */
    public final void loadMinWeight() {
        if (minWeightDisposable != null) {
            minWeightDisposable.dispose();
        }

        // The lowest weight is read from the DAO on an I/O thread and shown on the main thread.
        minWeightDisposable = DietPlanDB.instanceHolder.getDatabase()
                .getWeightRecordDao()
                .getMinWeight()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WeightRecordDietPlanTable>() {
                    @Override
                    public void accept(WeightRecordDietPlanTable weightRecordDietPlanTable) {
                        View view = getView();
                        TextView viewById = view == null ? null : view.findViewById(R.id.minWeightTv);
                        if (viewById != null) {
                            // Shows the lower of the stored minimum and initWeight once initWeight
                            // is known: a stored minimum of 62 with an initial 60 shows 60, while
                            // an initial 0 shows 62; initWeight is only filled by updateLabels, so
                            // an earlier emission shows the stored value alone.
                            viewById.setText(BodyUtils.formatWeight(
                                    initWeight <= 0 ?
                                            weightRecordDietPlanTable.getWeight() :
                                            Math.min(weightRecordDietPlanTable.getWeight(), initWeight)
                            ));
                        }
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

    }

    /**
     * A running (cumulative) average, not a fixed window: each output point is the mean of every
     * value up to and including it, and keeps the source X. For Y values 60, 62, 61 the result is
     * 60, 61, 61. An empty input gives an empty list, and the count is incremented before
     * dividing, so there is no division by zero.
     */
    public final List<Entry> calcRunningAverage(List<? extends Entry> items) {
        List<Entry> result = new ArrayList<>();
        //求出总数
        float total = 0;
        int count = 0;
        for (Entry e : items) {
            count++;
            total += e.getY();
            //循环一个添加一个
            result.add(new Entry(e.getX(), total / count));
        }
        return result;
    }

    /**
     * Read once in initView; a changed setting takes effect only when these flags are read again.
     */
    public void loadSettings() {
        //读取曲线显示设置
        showValueLine = CacheManager.getNetworkCache().getBoolean("WEIGHT_VALUE", true);
        showTargetLine = CacheManager.getNetworkCache().getBoolean("WEIGHT_TARGET", true);
        showMoveAvgLine = CacheManager.getNetworkCache().getBoolean("WEIGHT_MOVE_AVG", true);
        boolean isEat = CacheManager.getNetworkCache().getBoolean("WEIGHT_EAT", false);
    }

    /**
     * Hiding the fragment closes the tip for good, since hideTip saves the flag as false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            View view = getView();
            View viewById = view == null ? null : view.findViewById(R.id.weight_tip);
            hideTip(viewById);
        }
    }

    /**
     * Labels refresh on every resume because the goal and initial weight are kept in the cache and
     * may change on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateLabels();
    }

    @Override
    public void onDestroyView() {
        // Disposes every view-scoped subscription so no callback touches a destroyed view; clear
        // also keeps the container usable for a new view.
        viewDisposables.clear();
        super.onDestroyView();
    }

    /**
     * 显示体重变化表情弹窗
     */
    public void showEmojiPopup(Float lastWeight, float weight) {
        // diff stays null when there is no earlier weight; 61.2 after 62.0 gives a diff of -0.8.
        Float diff = null;
        if (lastWeight != null) {
            diff = weight - lastWeight;
        }

        //根据差值显示弹窗
        WeightEmojiPopupView.create(getContext(), diff).show();
    }

    /**
     * diff is in kg and its sign picks the message; the jin text doubles the absolute value, so
     * -0.8 shows as "1.6斤" or "0.8kg". The view must exist, since getView() is used without a null
     * check.
     */
    public final void showDiffText(float diff) {
        String unit;
        if (CommonUtils.isJinUnit()) {
            //以斤为单位
            unit = kotlin.jvm.internal.Intrinsics.stringPlus(String.format("%.1f", Math.abs(diff * 2.0f)), "斤");
        } else {
            //以kg为单位
            unit = kotlin.jvm.internal.Intrinsics.stringPlus(String.format("%.1f", Math.abs(diff)), "kg");
        }

        // 更新体重变化提示
        CharSequence text;
        TextView statusTv = getView().findViewById(R.id.statusTv);
        // A positive diff means the weight went up; the span starts at index 8, the length of the
        // Chinese prefix, so the colour starts at the amount.
        if (diff > 0) {
            ImageView ivUpDown = getView().findViewById(R.id.ivUpDown);
            ivUpDown.setImageResource(R.drawable.ic_up);
            ivUpDown.setVisibility(View.VISIBLE);

            text = kotlin.jvm.internal.Intrinsics.stringPlus("哎呀！体重反弹了", unit);
            SpannableString str = new SpannableString(text);
            CommonUtils.applyForegroundSpan(str, 8, -1, R.color.colorRed_FF4944);
            text = str;
        } else if (diff == 0) {
            text = "想要放弃了的时候，想想当初为什么开始？";
            getView().findViewById(R.id.ivUpDown).setVisibility(View.GONE);
        } else {
            text = kotlin.jvm.internal.Intrinsics.stringPlus("太棒了！体重比上次轻了", unit);
            ImageView ivUpDown = getView().findViewById(R.id.ivUpDown);
            ivUpDown.setImageResource(R.drawable.ic_decrease);
            ivUpDown.setVisibility(View.VISIBLE);
        }
        statusTv.setText(text);
    }

    /**
     * BMI
     */
    public void showBmi() {
        // height 单位为 cm
        int height = CacheManager.getNetworkCache().getInt("body_height", 160);
        // Height is stored in cm and defaults to 160; at 64 kg that gives 64 / 1.6² = 25.0.
        if (height > 0) {
            if (currentRecord != null) {
                float bmi = currentRecord.getWeight() / ((float) Math.pow((float) height / 100f, 2));
                // tableview 展示
                View viewById = getView().findViewById(R.id.tiZhiTableView);
                int color = ((BodyTiZhiTableView) viewById).getColorForValue(bmi);
                TextView viewById1 = getView().findViewById(R.id.tvBmiLabel);
                View viewById2 = getView().findViewById(R.id.tiZhiTableView);
                viewById1.setTextColor(((BodyTiZhiTableView) viewById2).getColorForValue(bmi));
                View viewById3 = getView().findViewById(R.id.weightTv);
                ((TextView) viewById3).setTextColor(color);
                View viewById4 = getView().findViewById(R.id.bmi);
                ((TextView) viewById4).setText(String.format("%.1f", bmi));
                View viewById5 = getView().findViewById(R.id.tvBmiLabel);
                ((TextView) viewById5).setText(BodyUtils.getBmiLabel(bmi));
                getView().findViewById(R.id.mark).setVisibility(View.VISIBLE);
                // The marker travels along 90% of the gauge width for BMI 12 to 40: BMI 26 gives
                // (26 - 12) / 28 = 0.5, which is 45% of the width; 12 or below sits at 0 and 40 or
                // above at the full 90%. Before layout the width is 0, so the marker stays at 0.
                float max = ((BodyTiZhiTableView) getView().findViewById(R.id.tiZhiTableView)).getWidth() * 0.9f;

                // BMI范围 12~40
                if (bmi <= 12) {
                    max = 0;
                } else if (bmi < 40) {
                    float gap = bmi - 12;
                    max = max * (gap / 28);
                }
                ((ImageView) getView().findViewById(R.id.mark)).setTranslationX(max);
            }
        }


    }

    /**
     * 更新标签，例如目标，初始，单位
     */
    public void updateLabels() {
        // -1 is the marker for no saved goal.
        float goal = CacheManager.getNetworkCache().getFloat("goal_weight", -1.0f);
        boolean hasGoal = goal != -1.0f;
        // setGoalLine also stores targetWeight; with no saved goal, targetWeight keeps its current
        // value.
        if (hasGoal) {
            // 设置目标线
            setGoalLine(goal);
        }

        Log.d("TAG", kotlin.jvm.internal.Intrinsics.stringPlus("onResume: ", Float.valueOf(goal)));
        View root = getView();
        TextView goalWeightTv = root == null ? null : root.findViewById(R.id.goalWeightTv);
        if (goalWeightTv != null) {
            if (hasGoal) {
                if (CommonUtils.isJinUnit()) {
                    // A jin value is kg × 2, so a 55 kg goal shows as "目标 110.0斤".
                    goalWeightTv.setText(StringHelper.newBuilderString("目标 ").append(String.format("%.1f", goal * 2.0f)).append('斤').toString());
                } else {
                    goalWeightTv.setText(StringHelper.newBuilderString("目标 ").append(String.format("%.1f", goal)).append("kg").toString());
                }
            } else {
                goalWeightTv.setText("--");
            }
        }

        //从本地查询是否有该体重初始值
        float initWeight = CacheManager.getNetworkCache().getFloat("init_weight", -1.0f);
        TextView initWeightTv = root == null ? null : root.findViewById(R.id.initWeightTv);
        if (initWeightTv != null) {
            // Once init_weight is cached, the one-off first-weight query from initView is no
            // longer needed, so it is disposed and dropped.
            if (initWeight != -1) {
                if (firstWeightDisposable != null) {
                    firstWeightDisposable.dispose();
                }
                this.firstWeightDisposable = null;

                // Stored on the field for loadMinWeight and updateProgress.
                this.initWeight = initWeight;
                String text = String.format("%.1f", CommonUtils.isJinUnit() ? initWeight * 2.0f : initWeight);
                initWeightTv.setText(text);
            } else {
                initWeightTv.setText("--");
            }
        }

        // The column headers follow the current unit.
        if (CommonUtils.isJinUnit()) {

            TextView lableStartTip = root == null ? null : root.findViewById(R.id.lableStartTip);
            if (lableStartTip != null)
                lableStartTip.setText("初始(斤)");

            TextView currentStartTip = root == null ? null : root.findViewById(R.id.currentStartTip);
            if (currentStartTip != null)
                currentStartTip.setText("当前(斤)");

            TextView minStartTip = root == null ? null : root.findViewById(R.id.minStartTip);
            if (minStartTip != null)
                minStartTip.setText("最低(斤)");

        } else {
            TextView lableStartTip = root == null ? null : root.findViewById(R.id.lableStartTip);
            if (lableStartTip != null)
                lableStartTip.setText("初始(kg)");

            TextView currentStartTip = root == null ? null : root.findViewById(R.id.currentStartTip);
            if (currentStartTip != null)
                currentStartTip.setText("当前(kg)");

            TextView minStartTip = root == null ? null : root.findViewById(R.id.minStartTip);
            if (minStartTip != null)
                minStartTip.setText("最低(kg)");

        }

        //需要实时刷新的数据
        updateProgress();
    }

    /**
     * 设置目标线
     */
    public void setGoalLine(float goal) {
        // Stored even when the line is hidden, because updateProgress uses it.
        this.targetWeight = goal;

        boolean showTargetLine = this.showTargetLine;
        if (!showTargetLine) {
            if (chart != null && chart.getAxisLeft() != null) {
                YAxis axisLeft = chart.getAxisLeft();
                // Removes every limit line on the left axis, not only the goal line.
                axisLeft.removeAllLimitLines();
            }
            return;
        }

        if (chart != null && chart.getAxisLeft() != null) {
            YAxis axisLeft = chart.getAxisLeft();
            // Clearing first stops repeated calls from stacking goal lines.
            axisLeft.removeAllLimitLines(); //目标线
        }

        //直接添加到Y轴上
        LimitLine limitLine = new LimitLine(goal, "");
        limitLine.setLineWidth(1f);

        // A dashed line of 10 on and 10 off with phase 0.
        limitLine.enableDashedLine(10f, 10f, 0f);
        limitLine.setLineColor(getResources().getColor(R.color.colorPrimary));

        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        limitLine.setTextColor(getResources().getColor(R.color.colorBlue_0048BC));
        limitLine.setTextSize(8f);

        if (chart != null && chart.getAxisLeft() != null) {
            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.addLimitLine(limitLine);
        }

        // Redraws so the new line shows without waiting for new data.
        if (chart != null)
            chart.invalidate();
    }

    /**
     * 更新动画进度
     */
    public void updateProgress() {
        // Needs a positive initial weight, a positive goal and a current record; without all three
        // the text and animation keep their last state.
        if (!(initWeight > 0) || targetWeight <= 0 || currentRecord == null) {
            // 缺少数据不进行更新
            return;
        }
        // With initial 70, goal 60 and current 64 the span is 10, 6 is done, so progress is 0.6
        // and the text reads "还差4.0kg"; a current 72 clamps to 0, and a current 58 clamps to 1 and
        // shows "恭喜完成".
        float diff = Math.abs(initWeight - targetWeight);
        float currentComplete = initWeight - currentRecord.getWeight();
        float progress = currentComplete / diff;

        if (progress < 0) {
            progress = 0;
        } else if (progress > 1) {
            progress = 1;
        }

        // The remaining amount never goes below 0, even after passing the goal.
        float weight = Math.max(currentRecord.getWeight() - targetWeight, 0);

        View root = getView();
        TextView viewById = root == null ? null : root.findViewById(R.id.distanceTv);
        if (viewById != null) {
            viewById.setText(
                    progress != 1 ?
                            (
                                    CommonUtils.isJinUnit() ?
                                            StringHelper.newBuilderString("还差").append(String.format("%.1f", weight * 2.0f)).append('斤').toString()
                                            :
                                            StringHelper.newBuilderString("还差").append(String.format("%.1f", weight)).append("kg").toString()
                            ) :
                            "恭喜完成"
            );
        }

        MotionLayout viewById1 = root == null ? null : root.findViewById(R.id.parallax);
        if (viewById1 == null) {
            return;
        }

        View viewById2 = root.findViewById(R.id.parallax);
        float progress1 = ((MotionLayout) viewById2).getProgress();

        int viewId = 5;
        float indicatorSensitivity = 1.5f;
        float velocity = 0;

        // The velocity sign points toward the new progress: a current 0.8 with a target of 0.6
        // gives -1.5.
        if (progress1 > progress) {
            velocity = -indicatorSensitivity;
        } else {
            velocity = indicatorSensitivity;
        }
        ((MotionLayout) viewById1).touchAnimateTo(viewId, progress, velocity);
    }


    /**
     * Callback that takes a chart entry together with a value of type T.
     */
    public interface OnCallbackListener<T> {
        void onCall(Entry entry, T value);
    }


    /**
     * Callback that takes an edited weight, which may be null.
     */
    public interface OnWeightEditListener {
        void onEdit(Float weight);
    }

}
