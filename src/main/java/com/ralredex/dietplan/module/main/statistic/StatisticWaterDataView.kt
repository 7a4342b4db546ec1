/*
 * Shows a water-intake trend chart with day, week and month tabs. On creation it inflates its
 * layout, styles the scrollable line chart, draws a dashed target line from the cached
 * "Water_target" value and starts loading day data. Selecting a range stores it in timeRange,
 * highlights the tab and queries the water DAO on the io scheduler, with results delivered on the
 * main thread. Day results are handled here, and week and month results go to observers that are
 * given this view. showRecords aligns the start date to the range, lets the shared
 * ChartEntryBuilder build entries, sizes the y axis, draws the line and zooms the viewport
 * horizontally by the builder's maxX.
 */
package com.ralredex.dietplan.module.main.statistic

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import app.textutil.appendIntString
import dietplan.chart.formatters.DayAxisFormatter
import dietplan.chart.formatters.MonthAxisFormatter
import dietplan.chart.formatters.WeekAxisFormatter
import app.fasting.chart.ChartEntryBuilder
import app.statistic.listener.WaterAxisFormatter
import app.statistic.listener.WaterDetailOpenListener
import app.statistic.listener.WaterMonthDataObserver
import app.statistic.listener.WaterMonthEntryFilter
import app.statistic.listener.WaterStatisticTotalCallback
import app.statistic.listener.WaterTabSelect1Listener
import app.statistic.listener.WaterTabSelect2Listener
import app.statistic.listener.WaterTabSelect3Listener
import app.statistic.listener.WaterVipClickListener
import app.statistic.listener.WaterWeekEntryFilter
import app.statistic.listener.WaterYearDataObserver
import app.store.cache.CacheManager
import app.util.CommonUtils

import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ralredex.dietplan.R
import com.ralredex.dietplan.module.water.WaterMarkerView
import com.ralredex.dietplan.repository.room.DietPlanDB
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable
import com.ralredex.dietplan.widget.chart.ScrollLineChart
import com.ralredex.dietplan.widget.text.CenterTextDrawableView

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Calendar

import kotlin.jvm.internal.Ref
import kotlin.math.max

open class StatisticWaterDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAG
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Reused transform for the horizontal zoom; getBaseMatrix creates it on first use, and it is
     * reset before each use.
     */
    @JvmField
    var baseMatrix: Matrix? = null

    /**
     * Selected range: 1 day, 2 week, 3 month. showRecords treats any value other than 1 or 2 as
     * month, and a day query result is dropped unless this is still 1.
     */
    @JvmField
    var timeRange: Int = 1
    /**
     * Shared builder; its maxX is read right after entries are built, so that read must follow the
     * build call.
     */
    @JvmField
    val aggregator = ChartEntryBuilder()
    private val waterBlue = "#77A5FB"
    /**
     * Ceilings that updateYAxis rounds the largest value up to.
     */
    private val _2000 = 2000
    private val _4000 = 4000
    private val _6000 = 6000
    private val _8000 = 8000


    @JvmField
    var dayTab: TextView
    @JvmField
    var weekTab: TextView
    @JvmField
    var monthTab: TextView
    @JvmField
    var targetView: CenterTextDrawableView
    @JvmField
    var averageText: TextView

    @JvmField
    var contentGroup: Group
    @JvmField
    var lineChart: ScrollLineChart

    @JvmField
    var chartContainer: ConstraintLayout

    @JvmField
    var rangeHeader: LinearLayout

    /**
     * The views must be looked up before the chart setup, limit line and first load below use
     * them.
     */
    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.widget_profile_statistics_water, this)

        dayTab = root.findViewById(R.id.tv_day_tab)
        weekTab = root.findViewById(R.id.tv_week_tab)
        monthTab = root.findViewById(R.id.tv_month_tab)
        targetView = root.findViewById(R.id.tv_target)
        averageText = root.findViewById(R.id.tv_average)
        contentGroup = root.findViewById(R.id.group_content)
        chartContainer = root.findViewById(R.id.cl_chart_container)
        rangeHeader = root.findViewById(R.id.ll_range_wrapper)

        rangeHeader.setOnClickListener(WaterDetailOpenListener(this))

        lineChart = root.findViewById(R.id.line_chart)

        val gridColor = lineChart.context.resources.getColor(R.color.app_color_40ffffff)
        val xAxisTextColor = lineChart.context.resources.getColor(R.color.app_color_66ffffff)
        lineChart.run {

            // Dragging only, with no scaling or pinch; the horizontal zoom comes from the matrix
            // set in showRecords.
            setDragEnabled(true)
            setTouchEnabled(true)
            setScaleEnabled(false)
            setPinchZoom(false)
            description.isEnabled = false
            setDrawGridBackground(false)
            extraBottomOffset = CommonUtils.dpToPx(3f).toFloat()
            extraLeftOffset = CommonUtils.dpToPx(2f).toFloat()
            extraRightOffset = CommonUtils.dpToPx(10f).toFloat()
            legend.isEnabled = false
            axisRight.isEnabled = false

            setNoDataText("暂无相关数据")

            xAxis.apply {
                setPosition(XAxis.XAxisPosition.BOTTOM)
                setDrawAxisLine(false)
                setDrawGridLines(true)
                setDrawLimitLinesBehindData(false)
                setLabelCount(7)
                setGridColor(gridColor)
                setTextColor(xAxisTextColor)
                setTextSize(11f)
                // Granularity 1 keeps x labels on whole steps; showEntries later pads the minimum
                // and maximum.
                axisMinimum = 0f
                granularity = 1f
                yOffset = CommonUtils.dpToPx(5f).toFloat()
            }
            axisLeft.apply {
                setTextColor(xAxisTextColor)
                setTextSize(11f)
                setDrawAxisLine(false)
                setDrawGridLines(false)
                granularity = 1f
                xOffset = CommonUtils.dpToPx(5f).toFloat()
                valueFormatter = WaterAxisFormatter(this@StatisticWaterDataView)
            }
        }

        val mv = WaterMarkerView(context, R.layout.custom_marker_view)
        mv.chartView = lineChart
        lineChart.marker = mv

        // The target falls back to 2000 when nothing is cached.
        setLimitLine(CacheManager.getNetworkCache().getInt("Water_target", 2000))

        // Loading is asynchronous; the chart is filled when the query emits.
        loadDayData()

        targetView.setOnClickListener(WaterVipClickListener(this))

        dayTab.setOnClickListener(WaterTabSelect1Listener(this))
        weekTab.setOnClickListener(WaterTabSelect2Listener(this))
        monthTab.setOnClickListener(WaterTabSelect3Listener(this))
    }

    /**
     * Creates the matrix lazily so every call works on the same instance.
     */
    private fun getBaseMatrix(): Matrix {
        if (baseMatrix == null) {
            baseMatrix = Matrix()
        }
        return baseMatrix!!
    }

    private fun setLimitLine(waterTarget: Int) {
        lineChart ?: return
        // Targets under 100 are drawn at 250 instead; e.g. 50 gives 250, while 2000 stays 2000.
        val target = if (waterTarget < 100) 250 else waterTarget
        val leftAxis = lineChart.axisLeft
        // Existing limit lines are cleared so repeated calls leave a single target line.
        leftAxis.removeAllLimitLines()

        val ll1 = LimitLine(target.toFloat(), "")
        ll1.lineWidth = 1f
        ll1.enableDashedLine(8f, 5f, 0f)
        ll1.lineColor = Color.parseColor(waterBlue)
        ll1.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
        ll1.textColor = lineChart.context.resources.getColor(R.color.app_color_66ffffff)
        ll1.textSize = 8f
        lineChart.axisLeft.addLimitLine(ll1)
    }

    /**
     * Replaces the chart data with one filled line built from the entries; refreshView passes null
     * here.
     */
    fun showEntries(entries: List<Entry>?) {
        val set1 = LineDataSet(entries, "DataSet 1")
        val color = Color.parseColor(waterBlue)
        set1.run {
            setCircleHoleRadius(4f)
            setCircleColorHole(color)
            setCircleColor(color)
            setCircleRadius(6f)
            setCircleColor(Color.WHITE)
            setDrawCircles(true)
            lineWidth = 2f
            setColor(color)
            setDrawFilled(true)
            setHighLightColor(Color.TRANSPARENT)
            fillDrawable = ContextCompat.getDrawable(context, R.drawable.app_bg_water_trend_chart)
            setHighLightColor(Color.TRANSPARENT)
        }

        val data = LineData(set1)
        data.setDrawValues(false)
        lineChart.data = data

        // Half a unit of padding on each side keeps the first and last points off the chart edges;
        // e.g. x from 0 to 23 gives an axis from -0.5 to 23.5.
        lineChart.xAxis.axisMinimum = data.xMin - 0.5f
        lineChart.xAxis.axisMaximum = data.xMax + 0.5f
    }

    fun formatWaterValue(value: Float): String {
        return if (value <= 0) {
            StringBuilder().appendIntString(value.toInt(), "ml")
        } else {
            "${value.toInt()}"
        }
    }

    /**
     * Values other than 1, 2 and 3 only store the range, with no tab or data change.
     */
    fun selectRange(range: Int) {
        this.timeRange = range
        if (range == 1) {
            dayTab.setBackgroundResource(R.drawable.app_shape_bg_mark_select)
            weekTab.setBackgroundResource(R.drawable.app_shape_bg_goal)
            monthTab.setBackgroundResource(R.drawable.app_shape_bg_goal)
            loadDayData()
        } else if (range == 2) {
            weekTab.setBackgroundResource(R.drawable.app_shape_bg_mark_select)
            dayTab.setBackgroundResource(R.drawable.app_shape_bg_goal)
            monthTab.setBackgroundResource(R.drawable.app_shape_bg_goal)
            // The week query's results go to an observer given this view.
            DietPlanDB.getInstance()
                .waterRecordDao
                .getAllDataByWake()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(WaterMonthDataObserver(
                    this
                ))
        } else if (range == 3) {
            monthTab.setBackgroundResource(R.drawable.app_shape_bg_mark_select)
            weekTab.setBackgroundResource(R.drawable.app_shape_bg_goal)
            dayTab.setBackgroundResource(R.drawable.app_shape_bg_goal)

            DietPlanDB.getInstance()
                .waterRecordDao
                .getAllDataByMonth()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(WaterYearDataObserver(
                    this
                ))
        }

    }

    /**
     * Expects a non-empty list: the first and last records' dataTime give the start and end of the
     * span. loadDayData substitutes a placeholder when its query returns nothing.
     */
    fun showRecords(list: List<WaterRecordDietPlanTable>) {
        val startTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        startTime.timeInMillis = list[0].dataTime
        endTime.timeInMillis = list[list.size - 1].dataTime

        lineChart ?: return

        val values = when (timeRange) {
            1 -> {
                // Only the hour is set to 0; the minutes and seconds of the first record remain.
                startTime.set(Calendar.HOUR_OF_DAY, 0)
                lineChart.xAxis.valueFormatter = DayAxisFormatter(startTime)
                val entries = aggregator.dailyEntries(startTime, endTime, list, WaterStatisticTotalCallback(Ref.IntRef()))
                // Integer average per record; e.g. 500, 300 and 250 ml give 1050 / 3 = 350.
                val average = if (list.isEmpty()) 0 else list.map { it.waterml }.sum() / list.size
                averageText.text = StringBuilder().appendIntString(
                    average, "ml")
                entries
            }
            2 -> {
                // The start is moved to the first day of the same Calendar week.
                startTime.set(Calendar.DAY_OF_WEEK, startTime.firstDayOfWeek)
                lineChart.xAxis.valueFormatter =
                    WeekAxisFormatter(startTime)
                aggregator.weeklyEntries(startTime, endTime, list, WaterWeekEntryFilter.INSTANCE)
            }
            else -> {
                // The start moves to day 1 of its month.
                startTime.set(Calendar.DAY_OF_MONTH, 1)
                lineChart.xAxis.valueFormatter =
                    MonthAxisFormatter(
                        startTime
                    )
                aggregator.monthlyEntries(startTime, endTime, list, WaterMonthEntryFilter.INSTANCE)
            }
        }

        updateYAxis(values)
        showEntries(values)

        // A larger x range zooms further so each step keeps about the same width; e.g. maxX 24 in
        // the day range gives 24 / 6.2 ≈ 3.87.
        val labelCount = aggregator.maxX
        getBaseMatrix().reset()
        val scaleX = labelCount / when (timeRange) {
            1 -> 6.2f
            2 -> 3.2f
            else -> 2.2f
        }
        getBaseMatrix().postScale(scaleX, 1f)

        // Applies the zoom matrix, then scrolls to the left end.
        lineChart.viewPortHandler.refresh(getBaseMatrix(), lineChart, false)
        lineChart.moveViewToX(-1f)
        (lineChart.data as LineData).notifyDataChanged()

    }

    /**
     * Picks a y maximum from the largest entry, never below the cached target or 2000. It is
     * rounded up to 2000, 4000, 6000 or 8000, or is that value plus 1000 above 8000; e.g. a
     * largest 3500 with target 2000 gives 4000, and 9200 gives 10200. A null list sizes the axis
     * from the target alone.
     */
    fun updateYAxis(waterList: List<Entry>?) {
        lineChart ?: return

        var maxWater = 0
        waterList?.let {
            for (water in it) {
                if (maxWater.toFloat() < water.y) {
                    maxWater = water.y.toInt()
                }
            }
        }
        maxWater = max(max(maxWater, CacheManager.getNetworkCache()
            .getInt("Water_target", 2000)), _2000)

        maxWater = when {
            _2000 >= maxWater -> _2000

            //2000ml - 4000ml
            _4000 >= maxWater -> {
                _4000
            }

            _6000 >= maxWater -> {
                _6000
            }

            _8000 >= maxWater -> {
                _8000
            }

            else -> {
                maxWater + 1000
            }
        }

        lineChart.axisLeft.run {
            // Five forced labels split the range evenly, e.g. 0, 1000, 2000, 3000, 4000 for a
            // maximum of 4000.
            setLabelCount(5, true)
            axisMinimum = 0f
            axisMaximum = maxWater.toFloat()
        }

    }

    fun loadDayData() {
        DietPlanDB.getInstance()
            .waterRecordDao
            .getAllDataByDay()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(`object`: Any) {
                    var list = (`object` as List<WaterRecordDietPlanTable>)

                    // Results are ignored once another range has been picked, so a late day result
                    // cannot overwrite week or month data.
                    if (timeRange == 1) {
                        if (list.isEmpty()) {
                            // An empty day gets one 0 ml record at the current time, so
                            // showRecords has a start and end and draws a zero point.
                            list = ArrayList<WaterRecordDietPlanTable>().apply {
                                val water = WaterRecordDietPlanTable().apply {
                                    waterId = 1
                                    dataTime = System.currentTimeMillis()
                                    waterml = 0
                                    yearDay = ""
                                }
                                add(water)
                            }
                        }
                        showRecords(list)
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Resets the target line and y axis from the cached target, empties the chart and reloads the
     * day range.
     */
    fun refreshView() {
        lineChart ?: return
        setLimitLine(CacheManager.getNetworkCache().getInt("Water_target", 2000))
        updateYAxis(null)
        showEntries(null)
        selectRange(1)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
