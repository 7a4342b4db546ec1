/*
 * Shows the user's water intake as a line chart with day, week and month tabs, a dashed target
 * line and a y-axis sized to the data. initView binds the views and then runs lazyLoad, which sets
 * up the chart and starts the first daily load. Selecting a tab sets rangeType and queries the
 * water DAO on the io scheduler, with results delivered on the main thread. updateChart buckets
 * records through the shared dataHelper, sizes the y-axis, sets the data and zooms the viewport
 * with the reused matrix. A target change posted on the "Water_target" event redraws the limit
 * line and re-sizes the axis for the entries already shown.
 */
package com.ralredex.dietplan.module.water

import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import app.textutil.appendIntString
import app.fasting.chart.ChartEntryBuilder
import dietplan.chart.formatters.DayAxisFormatter
import dietplan.chart.formatters.MonthAxisFormatter
import dietplan.chart.formatters.WaterAxisValueFormatter
import dietplan.chart.formatters.WaterDayListObserver
import dietplan.chart.formatters.WaterMonthListObserver
import dietplan.chart.formatters.WaterRecordDayCallback
import dietplan.chart.formatters.WaterRecordMonthCallback
import dietplan.chart.formatters.WaterRecordTotalCallback
import dietplan.chart.formatters.WeekAxisFormatter
import app.dietplan.util.DietPlanHelper
import app.store.cache.CacheManager
import app.util.CommonUtils

import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralredex.dietplan.R
import com.ralredex.dietplan.base.BaseFragment
import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity
import com.ralredex.dietplan.repository.room.DietPlanDB
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import io.reactivex.disposables.Disposable

import java.util.Calendar

import kotlin.jvm.internal.Ref
import kotlin.math.max

import com.github.mikephil.charting.charts.LineChart

class RecordWaterFragment : BaseFragment() {


    companion object {
        const val DEFAULT_INDEX = 0

    }

    /**
     * Read by loadRecords, which ignores its result unless this is 1, and by updateChart, where
     * any value other than 1 or 2 takes the monthly branch.
     */
    @JvmField var rangeType: Int = 1 //1 天 2 周 3 月
    /**
     * Created lazily by obtainMatrix and reused by every updateChart, which resets it before
     * applying a new scale.
     */
    var matrix: Matrix? = null
    lateinit var tableLayout: TabLayout
    lateinit var chart: LineChart
    lateinit var tv_vip_lock_b: View
    lateinit var tvWaterTarget: android.widget.TextView
    /**
     * Looked up again on each access, so these are null before the fragment has a view or if the
     * layout lacks the id.
     */
    val idTrimmerVip: View? get() = view?.findViewById(R.id.idTrimmerVip)
    val lvHealthTrimmer: View? get() = view?.findViewById(R.id.lvHealthTrimmer)


    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {


        }

        // A null tab text matches neither label and falls to the monthly branch.
        override fun onTabSelected(tab: TabLayout.Tab) {
            (tab.text as String?).let {
                when (it) {
                    "每天" -> {
                        rangeType = 1
                        // loadRecords delivers asynchronously; if another tab is chosen first, its
                        // rangeType check drops the daily result.
                        loadRecords()

                    }
                    "每周" -> {
                        rangeType = 2
                        // Weekly rows are passed to WaterDayListObserver together with this
                        // fragment rather than to an observer defined in this class.
                        DietPlanDB.getInstance().waterRecordDao()
                            .getAllDataByWake()
                            .subscribeOn(Schedulers.io())
                            .observeOn(
                                AndroidSchedulers.mainThread()
                            ).subscribe(
                                WaterDayListObserver(
                                    this@RecordWaterFragment
                                )
                            )
                    }
                    else -> {
                        rangeType = 3
                        DietPlanDB.getInstance().waterRecordDao()
                            .getAllDataByMonth()
                            .subscribeOn(Schedulers.io())
                            .observeOn(
                                AndroidSchedulers.mainThread()
                            ).subscribe(
                                WaterMonthListObserver(
                                    this@RecordWaterFragment
                                )
                            )
                    }
                }
            }


        }
    }



    override fun getLayoutId(): Int {
        return R.layout.fragment_record_water
    }

    override fun initView(view: View) {
        // These lateinit views must be bound before lazyLoad below, which uses tableLayout and
        // chart right away.
        tableLayout = view.findViewById(R.id.tableLayout)!!
        chart = view.findViewById(R.id.chart)!!
        tv_vip_lock_b = view.findViewById(R.id.tv_vip_lock_b)!!
        tvWaterTarget = view.findViewById(R.id.tvWaterTarget)!!
        lazyLoad()
    }

    fun obtainMatrix(): Matrix {
        if (matrix == null) {
            matrix = Matrix()
        }
        return matrix!!
    }


    /**
     * On becoming visible, idTrimmerVip is shown and lvHealthTrimmer hidden, but only when both
     * views are found; otherwise nothing changes.
     */
    override fun onVisibilityChanged(visible: Boolean, force: Boolean) {
        if (visible) {
            if (idTrimmerVip == null ||
                lvHealthTrimmer == null
                ) {
                return
            }
            idTrimmerVip?.visibility = View.VISIBLE
            lvHealthTrimmer?.visibility = View.GONE
        }
    }

    override fun lazyLoad() {
        tableLayout.addOnTabSelectedListener(tabSelectedListener)

        val gridColor = chart.context.resources.getColor(R.color.chart_grid)
        val textColor = chart.context.resources.getColor(R.color.x_axis_text)

        chart.setDragEnabled(true)
        //允许图表上的触摸交互（突出显示和拖动）
        chart.setTouchEnabled(true)
        //禁用图表双指捏合缩放
        chart.setScaleEnabled(false)
        //打开/关闭X轴和Y轴的双指捏缩放
        chart.setPinchZoom(false)
        //禁用图表右下角显示的描述
        chart.getDescription().setEnabled(false)
        //禁用图表背景
        chart.setDrawGridBackground(false)
        // Extra padding is given in dp and converted to pixels so the spacing is the same across
        // screen densities.
        chart.extraBottomOffset = CommonUtils.dpToPx(3f).toFloat()
        chart.extraLeftOffset = CommonUtils.dpToPx(2f).toFloat()
        chart.extraRightOffset = CommonUtils.dpToPx(10f).toFloat()
        val l = chart.getLegend()
        l.setEnabled(false)

        //获取右边的轴线
        val rightAxis = chart.getAxisRight()
        //设置图表右边的y轴禁用
        rightAxis.setEnabled(false)
        chart.setNoDataText("暂无相关数据")

        //初始化x轴
        val xAxis = chart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(true)
        xAxis.setDrawLimitLinesBehindData(false)
        xAxis.labelCount = 7
        xAxis.gridColor = gridColor
        xAxis.textColor = textColor
        xAxis.textSize = 9f

        // This starting minimum is replaced by setChartData, which sets both x bounds from the
        // data.
        xAxis.setAxisMinimum(0f)
        // Granularity 1 keeps x labels on whole numbers, one for each bucket index that the
        // formatters turn into a date.
        xAxis.granularity = 1f

        xAxis.yOffset = CommonUtils.dpToPx(5f).toFloat()

        val leftAxis = chart.axisLeft
        leftAxis.textColor = textColor
        leftAxis.textSize = 10f
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.granularity = 1f
        leftAxis.xOffset = CommonUtils.dpToPx(5f).toFloat()
        leftAxis.setValueFormatter(
            WaterAxisValueFormatter(
                this
            )
        )

        //设置图表的markview
        val mv = WaterMarkerView(
            requireContext(),
            R.layout.item_highlight_marker
        )
        mv.chartView = chart // For bounds control
        chart.marker = mv // Set the marker to the chart


        // The target is read from the network cache, and 2000 is used when no value is stored.
        addTargetLimitLine(
            CacheManager.getNetworkCache().getInt(
                "Water_target", 2000))

        loadRecords()

        // The tracking event is sent before the VIP center opens; if the fragment has no context,
        // nothing is started.
        tv_vip_lock_b.setOnClickListener {
            DietPlanHelper.trackEvent("zf_yd_shuju");
            val intentPage = Intent(context, DietPlanVipCenterActivity::class.java)
            context?.let {
                it.startActivity(intentPage)
            }
        }



        // A target change redraws the limit line and recomputes the y-axis from the target and the
        // shown entries. The chart is then rebuilt with those entries.
        LiveEventBus.get<Any>("Water_target").observe(this, Observer {
                if (chart != null) {
                    addTargetLimitLine(
                        CacheManager.getNetworkCache().getInt(
                            "Water_target", 2000
                        )
                    )
                    // These are the entries currently drawn; when the chart has no data yet this
                    // is null, so the axis falls back to the target and the 2000 floor.
                    val shownEntries = (chart.data?.getDataSetByIndex(0) as? LineDataSet)?.values?.toList()
                    updateYAxisMax(shownEntries)
                    setChartData(shownEntries)
            }

        })
    }

    /**
     * Builds a single styled dataset, hides the value labels and fits the x-axis to the data with
     * half a unit of padding on each side. For example, x from 0 to 6 gives an axis from -0.5 to
     * 6.5, so the end points are not drawn on the chart edge.
     */
    fun setChartData(entryList: List<Entry>?) {
        val color = Color.parseColor("#77A5FB")

        // create a dataset and give it a type
        val set1 = LineDataSet(entryList, "DataSet 1")
        set1.setCircleHoleRadius(4f)
        set1.setCircleColorHole(color)
        set1.setCircleColor(color)
        set1.setCircleRadius(6f)
        // This later call sets the ring to white, while the hole keeps the line color.
        set1.setCircleColor(Color.WHITE)
        set1.setDrawCircles(true)

        //线条的宽度
        set1.setLineWidth(2f)
        set1.setColor(color)
        set1.setDrawFilled(true)
        //设置高亮的颜色
        set1.highLightColor = Color.TRANSPARENT
        set1.fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_weight_chart)

        set1.highLightColor = Color.TRANSPARENT


        // create a data object with the data sets
        val data = LineData(set1)
        data.setDrawValues(false)
        chart.setData(data)
        //重置图标的最小值和最大值
        chart.xAxis.setAxisMinimum(data.getXMin() - 0.5f)
        chart.xAxis.setAxisMaximum(data.getXMax() + 0.5f)
    }



    /**
     * recordList must not be empty, because its first and last elements are read right away;
     * loadRecords meets this by adding a zero placeholder. The first and last records' times are
     * used as the start and end of the range.
     */
    fun updateChart(recordList: List<WaterRecordDietPlanTable>){
        val wakeYearDay = Calendar.getInstance()
        val lastYearDay = Calendar.getInstance()
        wakeYearDay.setTimeInMillis(recordList.get(0).dataTime)
        lastYearDay.setTimeInMillis(recordList.get(recordList.size-1).dataTime)
        if (chart == null) {
            return
        }
        var list: List<Entry>?
        if (rangeType == 1) {
            // Only the hour is cleared here; the result is the start passed to both the day
            // formatter and dailyEntries.
            wakeYearDay.set(Calendar.HOUR_OF_DAY, 0)
            chart.getXAxis().setValueFormatter(
                DayAxisFormatter(wakeYearDay)
            )
            val total = Ref.IntRef()
            list = dataHelper.dailyEntries(wakeYearDay, lastYearDay, recordList, WaterRecordTotalCallback(total))

            val showWaterNum = if (recordList.isEmpty()) {
                0
            } else {
                // This is the integer mean per record, for example 500, 700 and 800 ml give 2000 /
                // 3 = 666 ml.
                recordList.map { it.waterml }.sum() / recordList.size
            }
            tvWaterTarget.text = StringBuilder().appendIntString(showWaterNum, "ml")


        } else if (rangeType == 2) {
            // The week formatter counts from this week's first day.
            wakeYearDay.set(Calendar.DAY_OF_WEEK, wakeYearDay.firstDayOfWeek)
            chart.getXAxis().setValueFormatter(
                WeekAxisFormatter(wakeYearDay)
            )
            list = dataHelper.weeklyEntries(wakeYearDay, lastYearDay, recordList, WaterRecordDayCallback.INSTANCE)
        } else {
            // Weekly and monthly buckets use the fixed callback instances, while the daily path
            // gets a new total callback on each call.
            wakeYearDay.set(Calendar.DAY_OF_MONTH, 1)
            chart.getXAxis().setValueFormatter(
                MonthAxisFormatter(wakeYearDay)
            )
            list = dataHelper.monthlyEntries(wakeYearDay, lastYearDay, recordList, WaterRecordMonthCallback.INSTANCE)
        }

        // The y range is set before the data so that the new entries are drawn against the updated
        // maximum.
        updateYAxisMax(list)

        setChartData(list)

        // maxX is read from dataHelper after it has built this range's entries, so the zoom
        // follows the number of buckets.
        val weightLength = dataHelper.maxX
        obtainMatrix().reset()
        obtainMatrix().apply {
            val divider = when(rangeType) {
                1 -> 6.2f
                2 -> 3.2f
                else -> 2.2f
            }
            // The horizontal zoom is maxX divided by the divider, for example 31 / 6.2 = 5, which
            // shows about a fifth of the range at a time.
            postScale(weightLength / divider, 1f)
        }

        // The matrix is applied to the viewport before scrolling, and moving to x = -1 puts the
        // view at the left, earliest end.
        chart.getViewPortHandler().refresh(obtainMatrix(), chart, false)
        chart.moveViewToX(-1f)
        (chart.data as LineData).notifyDataChanged()
    }

    /**
     * The y maximum comes from the largest entry value (truncated), the cached target and a floor
     * of 2000. This is rounded up to 2000, 4000, 6000 or 8000, or taken as 1000 above it past
     * 8000. For example, a peak of 2300 with target 2000 gives 4000, and a peak of 9200 gives
     * 10200.
     */
    fun updateYAxisMax(entryList: List<Entry>?) {
        if (chart == null) {
            return
        }

        var maxValue = 0
        if (!entryList.isNullOrEmpty()) {
            for (i in 0 until entryList.size) {
                if (maxValue < entryList[i].y) {
                    maxValue = entryList[i].y.toInt()
                }
            }
        }

        val target = max(maxValue,
            CacheManager.getNetworkCache().getInt(
                "Water_target", 2000
            )
        ).let {
            max(it, 2000)
        }
        val max = if (2000 >= target) {
            2000
        } else if (4000 >= target) {
            4000
        } else if (6000 >= target) {
             6000
        } else if (8000 >= target) {
            8000
        } else {
            target + 1000
        }

        val leftAxis: YAxis = chart.axisLeft
        // Forcing five evenly spaced labels from 0 splits, for example, 4000 into steps of 1000.
        leftAxis.setLabelCount(5, true)
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = max.toFloat()
    }


    fun addTargetLimitLine(progress: Int) {
        if (chart == null) {
            return
        }
        // A target below 100 is drawn at 250 instead; any other value is drawn as given.
        val targetValue = if (progress < 100) {
            250
        } else {
            progress
        }
        // All existing limit lines are removed first, so repeated target changes leave only one
        // line on the chart.
        chart.axisLeft.removeAllLimitLines()
        val marker = LimitLine(targetValue.toFloat(), "")
        marker.lineWidth = 1f
        marker.enableDashedLine(8f, 5f, 0f)
        val color = "#77A5FB"
        marker.setLineColor(Color.parseColor(color))
        marker.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
        marker.textColor = chart.context.resources.getColor(R.color.x_axis_text)
        marker.textSize = 8f

        chart.axisLeft.addLimitLine(marker)
    }


    /**
     * Queries the daily rows off the main thread and charts them only while the daily tab is
     * active. An empty result becomes one zero-amount record at the current time, so updateChart
     * always gets a non-empty list and the chart shows a single zero point.
     */
    fun loadRecords() {
        DietPlanDB.getInstance().waterRecordDao()
            .getAllDataByDay()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Any) {
                    // The DAO stream is typed as Any, so the rows are cast to the water table list
                    // here.
                    var list = t as List<WaterRecordDietPlanTable>
                    if (rangeType == 1) {
                        if (list.isEmpty()) {
                            list = arrayListOf(
                                WaterRecordDietPlanTable().apply {
                                    waterId = 1
                                    dataTime = System.currentTimeMillis()
                                    waterml = 0
                                    yearDay = ""
                                }
                            )
                        }
                        updateChart(list)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * One builder is shared by all three ranges; updateChart reads its maxX after building entries
     * to set the zoom.
     */
    val dataHelper = ChartEntryBuilder()

}
