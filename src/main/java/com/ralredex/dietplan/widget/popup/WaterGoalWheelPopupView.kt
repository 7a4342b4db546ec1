/*
 * Shows a bottom popup for picking a number in kg or jin on a horizontal ruler: a RecyclerView of
 * tick marks, one per step between a minimum and a maximum, snapped so that one tick sits at the
 * centre. create picks the unit and range, the init block builds the value list, and onCreate
 * wires up the adapter, the snap helper, a scroll listener and an item decoration. The scroll
 * listener stores the centred value in lastSelectedValue and writes it to tv_value. The decoration
 * reads lastSelectedValue to colour the labels it draws on major ticks, and the enter button
 * parses tv_value and passes it to the callback.
 */
package com.ralredex.dietplan.widget.popup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.dietplan.util.DietPlanHelper
import app.util.CommonUtils
import com.lxj.xpopup.core.PopupInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.ralredex.dietplan.R

/**
 * 横向刻度滚轮数值选择弹窗
 */
class WaterGoalWheelPopupView internal constructor(
    context: Context,
    private val title: String?,
    private val unit: String,
    private val minValue: Float,
    private val maxValue: Float,
    private val step: Float,
    private val majorInterval: Float,
    private val currentValue: Float,
    private val valueCallback: IValueCallback<Float>?
) : BottomPopupView(context) {

    /**
     * Every selectable value in ascending order; the adapter is built over this same list.
     */
    val list: MutableList<Float> = mutableListOf()
    val snapHelper = LinearSnapHelper()
    private val adapter: DietPlanHorWheelAdapter
    /**
     * Text form of the value under the snap point, compared as a string by both the scroll
     * listener and the decoration; null until the first scroll callback finds a snap view.
     */
    private var lastSelectedValue: String? = null
    private var recyclerView: RecyclerView? = null
    private var userTouched: Boolean = false // 标记用户是否手动滑动
    /**
     * Height in pixels of a minor tick; major ticks are drawn twice as tall.
     */
    val lineHeight = CommonUtils.dpToPx(12f)

    init {
        try {
            // Walks from min to max, adding step each time and rounding through
            // CommonUtils.roundFloat. For example, min 20, max 150 and step 0.1 give 20.0, 20.1
            // and so on, up to at most 150.0. If an exception is thrown it is printed, and the
            // list keeps whatever was added so far.
            var value = CommonUtils.roundFloat(minValue)
            while (value <= CommonUtils.roundFloat(maxValue)) {
                list.add((CommonUtils.roundFloat(value)))
                value += CommonUtils.roundFloat(step)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adapter = DietPlanHorWheelAdapter(this, list)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dietplan_water_goal_wheel_popup_view
    }

    override fun onCreate() {
        val rv = findViewById<RecyclerView>(R.id.wheel_rv)
        recyclerView = rv
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_unit).text = unit
        // The passed-in value is shown first and stays until a scroll callback replaces it.
        findViewById<TextView>(R.id.tv_value).text = CommonUtils.formatFloat(currentValue).toString()

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            DietPlanHelper.trackEvent("weight_cancel")
            dismiss()
        }

        CommonUtils.setClickListener(findViewById<TextView>(R.id.tv_enter)) {
            DietPlanHelper.trackEvent("weight_enter")
            val text = findViewById<TextView>(R.id.tv_value).text.toString()
            // The callback receives the on-screen text parsed back to a Float, so it gets whatever
            // CommonUtils.formatFloat displayed.
            valueCallback?.onValueChange(text.toFloat())
            dismiss()
        }

        rv?.let {
            snapHelper.attachToRecyclerView(it)
            it.adapter = adapter

            // Deferred with post so the list has been laid out and both measuredWidth and the
            // first child's width are known.
            it.post {
                scrollToCurrent()
            }

            //用于检测用户的实际滑动操作
            it.setOnTouchListener { v, event ->
                userTouched = true
                false
            }

            // Captured by the scroll listener so the previous tick's grey background can be reset
            // to white when the centre moves.
            var lastHighlightedView: View? = null
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // findSnapView gives the child nearest the centre; its tag is the Float set in
                    // the adapter's convert.
                    val snapView =
                        snapHelper.findSnapView(recyclerView.layoutManager) ?: return
                    val snapValue = snapView.tag ?: return
                    // Repeated callbacks while the same tick stays centred return here, so
                    // restyling and text updates happen only when the value changes.
                    if (snapValue.toString() == lastSelectedValue) return
                    //恢复上一个高亮项的样式
                    lastHighlightedView?.setBackgroundResource(R.color.colorWhite)
                    //高亮当前项
                    lastHighlightedView = snapView.findViewById<View>(R.id.line_tv)?.apply {
                        setBackgroundResource(R.color.grey_e7)
                    }

                    // Stored so that the decoration's next draw colours this value's label as
                    // highlighted.
                    lastSelectedValue = snapValue.toString()

                    if (snapValue is Float) {
                        if (userTouched) {
                            // 与主刻度间隔的余数，结果未使用
                            val newValue = ((snapValue * 10).toInt() % (majorInterval * 10).toInt())
                        }
                        findViewById<TextView>(R.id.tv_value).text =
                            CommonUtils.formatFloat(snapValue).toString()
                    }
                }
            })

            // 添加主刻度数值文本的绘制逻辑
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // 基础配置
                private val normalColor = Color.parseColor("#000000")
                // One Paint is reused for every label; its size and colour are reset for each
                // child before drawing.
                private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG).apply {
                    textAlign = Paint.Align.CENTER
                }
                private val highlightColor = CommonUtils.getColor(R.color.text_main)
                // The highlight and normal sizes are both 12dp, so only the colour marks the
                // selected label.
                private val highlightTextSize = CommonUtils.dpToPx(12f).toFloat()
                private val normalTextSize = CommonUtils.dpToPx(12f).toFloat()

                override fun onDrawOver(
                    c: Canvas,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.onDrawOver(c, parent, state)
                    val childCount = parent.childCount
                    // 遍历所有子View
                    for (i in 0 until childCount) {
                        // 获取当前item的tag（即对应的数值）
                        val value = parent.getChildAt(i).tag
                        // 仅处理数值类型的item（Float类型）
                        if (value is Float) {
                            //上次选中的文本高亮
                            if (lastSelectedValue == value.toString()) {
                                textPaint.textSize = highlightTextSize
                                textPaint.color = highlightColor
                            } else {
                                textPaint.textSize = normalTextSize
                                textPaint.color = normalColor
                            }

                            // 筛选出是majorInterval整数倍的值（主刻度），放大10倍后取整比较
                            val mutipleSuccess =
                                (value * 10).toInt() % (majorInterval * 10).toInt() == 0
                            // Only major ticks get a label. With majorInterval 1.0 the divisor is
                            // 10, so 21.0 gives 210 % 10 = 0 and is labelled, while 21.3 gives 213
                            // % 10 = 3 and is not.
                            if (mutipleSuccess) {
                                // 计算文本绘制位置
                                val x = parent.getChildAt(i).left.toFloat() + parent.getChildAt(
                                    i
                                ).width / 2f
                                // 文本基线距离列表顶部的距离
                                val y = parent.height * 0.6f
                                // 绘制文本
                                c.drawText(value.toString(), x, y, textPaint)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 初始化滚动到当前值（设置初始选中项）
     */
    fun scrollToCurrent() {
        recyclerView?.apply {
            // Padding of half the width on each side lets the first and last ticks reach the
            // centre of the list.
            setPadding(measuredWidth / 2, 0, measuredWidth / 2, 0)
            // 找到当前值的索引
            val currentIndex = this@WaterGoalWheelPopupView.adapter.data.indexOf(currentValue)
            if (currentIndex >= 0 && childCount > 0) {
                // 滚动到当前值的位置
                val itemWidth = getChildAt(0).measuredWidth
                scrollBy(
                    (currentIndex * itemWidth - (measuredWidth / 2)) + (itemWidth / 2),
                    0
                )
            }
        }
    }

    interface IValueCallback<T> {

        fun onValueChange(value: T)
    }

    /**
     * Binds each Float to a tick: the value goes into the item view's tag for the scroll listener
     * and the decoration, and the line's height marks a major or minor tick. It is given the
     * popup's own list, cast to MutableList<Any?>.
     */
    class DietPlanHorWheelAdapter internal constructor(
        val popupView: WaterGoalWheelPopupView,
        list: MutableList<Float>
    ) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.dietplan_water_goal_hor_wheel_item, list as MutableList<Any?>) {

        override fun convert(
            holder: BaseViewHolder,
            item: Any?
        ) {
            val value = item as Float
            holder.itemView.tag = value
            val lineTv = holder.getView<View>(R.id.line_tv)
            val lp = lineTv.layoutParams
            // This uses the same scaled-modulo test as the decoration, so tall ticks and labels
            // fall on the same values.
            lp.height =
                if ((value * 10).toInt() % (popupView.majorInterval * 10).toInt() == 0) {
                    //大刻度
                    popupView.lineHeight * 2
                } else {
                    //小刻度
                    popupView.lineHeight
                }
            lineTv.layoutParams = lp
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * 根据单位设置取值范围并创建弹窗
         */
        @JvmStatic
        fun create(
            context: Context,
            title: String?,
            value: Float,
            valueCallback: IValueCallback<Float>?
        ): WaterGoalWheelPopupView {
            var value = value
            val minValue: Float
            val maxValue: Float
            val unit: String
            // In jin mode the incoming value is doubled, since one kilogram is two jin, and the
            // range becomes 40 to 300 instead of 20 to 150 kg.
            if (CommonUtils.isJinUnit()) {
                value *= 2f
                minValue = 40f
                maxValue = 300f
                unit = "斤"
            } else {
                minValue = 20f
                maxValue = 150f
                unit = "kg"
            }
            // A non-positive value, after any doubling, falls back to 60 in either unit.
            if (value <= 0) {
                value = 60f
            }
            val popupConfig = PopupInfo()
            // The popup is destroyed on dismiss, so each call builds a fresh instance.
            popupConfig.isDestroyOnDismiss = true
            // Step 0.1 with a major interval of 1.0 gives ten ticks for each labelled whole
            // number.
            val view: WaterGoalWheelPopupView =
                WaterGoalWheelPopupView(
                    context, title, unit,
                    minValue, maxValue, 0.1f, 1.0f, value, valueCallback
                )
            view.popupInfo = popupConfig
            // show() is called before the view is returned, so callers get a popup that has
            // already been asked to display.
            view.show()
            return view
        }
    }
}
