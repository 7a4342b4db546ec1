/*
 * Shows a bottom popup with a title and two side-by-side wheel columns, each filled from its own
 * string list, and reports the pair of chosen strings through Callback. onCreate styles every
 * wheel in the container, binds each list to its wheel and may preselect a row in the first
 * column. The confirm button then maps both wheels' current indices back into the lists, calls
 * onResult and dismisses the popup.
 */
package com.ralredex.dietplan.widget.popup

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.guide.step.adapter.StringWheelAdapter
import app.util.CommonUtils
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.ralredex.dietplan.R

/**
 * 两列滚轮选择弹窗
 */
class TwoWheelPopupView(
    context: Context,
    private val title: String?,
    private val oneList: ArrayList<String>,
    private val twoList: ArrayList<String>,
    private val oneInitStr: String?,
    private val twoInitStr: String?,
    private val confirmFun: Callback
) : BottomPopupView(context) {

    /**
     * Looked up in onCreate; the confirm handler force-unwraps both, so the layout must contain
     * wheel_one and wheel_two.
     */
    private var wheelOne: WheelView? = null
    private var wheelTwo: WheelView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dietplan_two_wheel_popup_view
    }

    /**
     * 通过反射将选中行文字设为粗体
     */
    private fun setTextBold(wheelView: WheelView) {
        try {
            // Reads the wheel's private paintCenterText paint by reflection; if the field is
            // missing or is not a Paint, the exception is printed and the wheel keeps its default
            // typeface.
            val paintCenterTextField = wheelView.javaClass.getDeclaredField("paintCenterText")
            paintCenterTextField.isAccessible = true
            val paint = paintCenterTextField.get(wheelView) as Paint
            paint.typeface = Typeface.DEFAULT_BOLD
            paint.textScaleX = 1f
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).text = title

        val llContainer = findViewById<LinearLayout>(R.id.ll_container)
        val childCount = llContainer.childCount
        for (i in 0 until childCount) {
            // Every child of ll_container is cast to WheelView, so any other child type throws
            // here.
            val childView = llContainer.getChildAt(i) as WheelView
            setTextBold(childView)
            childView.setCyclic(false)
            childView.setDividerColor(context.resources.getColor(R.color.dividerColor))
            childView.setTextColorCenter(context.resources.getColor(R.color.dietplan_text_main))
            childView.setTextColorOut(context.resources.getColor(R.color.dietplan_text_main))
            childView.setItemsVisibleCount(5)
            childView.setAlphaGradient(true)
            childView.setLineSpacingMultiplier(3.5f)
            childView.setTextSize(14f)
        }

        wheelOne = findViewById(R.id.wheel_one)
        wheelTwo = findViewById(R.id.wheel_two)
        if (wheelOne != null) {
            wheelOne!!.adapter = StringWheelAdapter(oneList)
            if (!oneInitStr.isNullOrEmpty()) {
                // indexOf matches the exact string; when it is absent, -1 is passed to currentItem
                // as is.
                wheelOne!!.currentItem = oneList.indexOf(oneInitStr)
            }
        }

        if (wheelTwo != null) {
            wheelTwo!!.adapter = StringWheelAdapter(twoList)
            if (twoInitStr?.isNotEmpty() == true) {
                // 第二列不设置初始选中项
            }
        }

        CommonUtils.setClickListener(findViewById<ImageView>(R.id.iv_confirm)) {
            // currentItem is used directly as a list index, so each wheel's adapter must be built
            // from the same list that is read here.
            val oneStr = oneList[wheelOne!!.currentItem]
            val twoStr = twoList[wheelTwo!!.currentItem]
            confirmFun.onResult(oneStr, twoStr)
            dismiss()
        }
    }

    interface Callback {

        fun onResult(str1: String, str2: String)
    }
}
