/*
 * Shows a list of fasting entries as a stacked bar chart with seven bars in view at a time, and
 * reports when the user touches a bar from a different month. setupChart configures the axes, the
 * marker and the gesture listener on the chart. setEntries replaces the entries, numbers their x
 * positions, rebuilds the data, sets the zoom and scrolls. The entries list is the shared state:
 * getEntryAt reads it for both the x-axis labels and the touch callback, so both always follow the
 * latest setEntries call.
 */
package app.fasting.chart

import android.content.Context
import android.graphics.Matrix
import app.util.CommonUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.ralredex.dietplan.R
import com.ralredex.dietplan.component.chat.DefOnChartGestureListener
import com.ralredex.dietplan.component.chat.OnChartLoadListener
import com.ralredex.dietplan.repository.bean.data.FastingBarEntry
import com.ralredex.dietplan.widget.DietPlanFastingHourMarkerView

class FastingChartController(
    private val context: Context,
    private val barChart: BarChart
) {

    /**
     * Kept in x order, because setEntries sets each entry's x to its list index and getEntryAt
     * relies on that to look an entry up by position.
     */
    private val entries: MutableList<FastingBarEntry> = mutableListOf()

    // state
    private var lastMonth: String? = null // 记录上次所在的月份

    /**
     * Reused for each zoom; setEntries resets it before scaling so zoom factors from earlier calls
     * do not multiply together.
     */
    private val matrix:Matrix = Matrix()

    /**
     * Looks up the bar under the touch-down x and fires onChartChangeMonth only when its month
     * differs from lastMonth, so touches within one month report nothing after the first.
     */
    @JvmField val gestureListener = DefOnChartGestureListener(barChart, object : DefOnChartGestureListener.OnCallback{
        override fun onCallback(listener: DefOnChartGestureListener, downX: Float) {

            val entry = getEntryAt(downX)
            if (entry != null) {

                if (entry.monthLabel == lastMonth) {
                    return
                }
                lastMonth = entry.monthLabel

                // monthLabel must be numeric text, or toInt throws NumberFormatException.
                listener.loadListener?.onChartChangeMonth(entry.monthLabel.toInt(), entry.date)
            }
        }
    })

    /**
     * Negative positions are ignored and leave the view where it is.
     */
    private fun moveToX(x: Float, invalidate: Boolean = false) {
        if (x < 0) {
            return
        }
        barChart.moveViewToX(x)
        if (invalidate) {
            barChart.notifyDataSetChanged()
        }
    }

    fun setEntries(entries: List<FastingBarEntry>?, followNew: Boolean = false) {

        // Null or empty input keeps the previous entries and chart unchanged.
        if (entries.isNullOrEmpty()) {
            return
        }

        this.entries.clear()

        // Entries are renumbered from zero, so five entries get x values 0f to 4f whatever x they
        // had before.
        entries.forEachIndexed { index, entry ->
            entry.x = index.toFloat()
            entry.yValue[0] = entry.yValue[0]
            // When the first stacked value is zero or below, the second is forced to 24, the
            // y-axis maximum.
            entry.yValue[1] = if (entry.yValue[0]>0f) entry.yValue[1] else 24f
        }
        this.entries.addAll(entries)

        // 更新视图
        updateChartData()
        // followNew keeps the current left edge; otherwise the view moves to the last entry, for
        // example x 9f for ten entries.
        val pX = if (followNew) barChart.lowestVisibleX else (this.entries.size - 1).toFloat()

        // 移动可视图的缩放位置
        matrix.reset()
        // Scales the x axis by size/7 so seven bars span the width: 14 entries gives 2, and 3
        // entries gives about 0.43.
        matrix.postScale(this.entries.size / 7f, 1f)
        barChart.viewPortHandler.refresh(matrix, barChart, false)

        // 如果有已存在的图表数据
        if (barChart.data != null && barChart.data.dataSetCount > 0) {
            val set1 = barChart.data.getDataSetByIndex(0) as BarDataSet
            set1.values = this.entries.toMutableList()
            barChart.data.notifyDataChanged()
            // 移动 x 坐标所在位置
            moveToX(pX)
            barChart.notifyDataSetChanged()
        } else {
            updateChartData()
            // 移动 x 坐标所在位置
            moveToX(pX)
        }

        barChart.invalidate()
    }

    /**
     * Scaling and pinch zoom are turned off, so the zoom set in setEntries stays fixed while
     * dragging scrolls it.
     */
    fun setupChart() {
        val textColor = context.resources.getColor(R.color.textColorBlack33)
        barChart.apply {

            setDragEnabled(true)
            setTouchEnabled(true)

            setScaleEnabled(false)
            setPinchZoom(false)
            description.isEnabled = false
            setDrawGridBackground(false)
            legend.isEnabled = false
            getAxisRight().isEnabled = false
            setFitBars(true)
            extraBottomOffset = CommonUtils.dp(3f).toFloat()
            setNoDataText("暂无相关数据")

            xAxis.apply {

                position = XAxis.XAxisPosition.BOTTOM
                setDrawAxisLine(false)
                setDrawGridLines(false)
                // Seven labels, one for each bar in view.
                setLabelCount(7)
                setTextColor(textColor)
                textSize = 11f
                yOffset = CommonUtils.dp(4f).toFloat()

                valueFormatter = object :IAxisValueFormatter{

                    // Returns null for positions outside the list, so no label is drawn there.
                    override fun getFormattedValue(value: Float, axis: AxisBase?): String? {
                        val entry: FastingBarEntry? = getEntryAt(value)
                        return entry?.dateLabel
                    }

                }
            }

            // y轴
            axisLeft.apply {
                setDrawAxisLine(false)
                setDrawGridLines(false)
                // Forced label count with the range fixed at 0 to 24 gives labels 0, 6, 12, 18 and
                // 24.
                setLabelCount(5, true)
                axisMaximum = 24f
                spaceMin = 1f
                axisMinimum = 0f
                setTextColor(textColor)
                textSize = 11f
            }

            // marker
            val markerView = DietPlanFastingHourMarkerView(context, R.layout.view_xui_fasting_plan_hour_marker)
            markerView.setChartView(this)
            // The marker gets the same list that setEntries refills.
            markerView.setList(this@FastingChartController.entries)
            marker = markerView
            animateY(1000)

            onChartGestureListener = gestureListener
        }
    }

    private fun updateChartData() {
        // Built from a copy of entries; the two colours apply in order to the values of each
        // stacked bar.
        val set1 = BarDataSet(entries.toMutableList(), "DataSet 1").apply {
            setHighlightEnabled(true)
            colors = mutableListOf<Int>().apply {
                add(CommonUtils.color(R.color.fastingChartSleep))
                add(CommonUtils.color(R.color.fastingChartFasting))
            }
        }

        val data = BarData(set1).apply {
            setDrawValues(false)
            // Each bar takes 0.2 of the one-unit gap between x positions.
            barWidth = 0.2f
        }
        barChart.data = data
        barChart.invalidate()
    }

    /**
     * toInt truncates toward zero, so 2.7 maps to entry 2 and -0.5 also maps to entry 0.
     */
    private fun getEntryAt(index: Float): FastingBarEntry? {
        val intX = index.toInt()
        return if (intX in 0..(entries.size-1)) {
            entries[intX]
        } else {
            null
        }
    }
}
