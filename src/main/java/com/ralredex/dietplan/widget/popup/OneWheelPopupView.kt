/*
 * Shows a bottom sheet with a single wheel of strings, a title and an optional unit label, and
 * returns the chosen string through Callback. onCreate styles the wheel, fills it from list,
 * preselects selectedValue when one is given and wires the confirm button, which closes the sheet
 * every time it is pressed.
 */
package com.ralredex.dietplan.widget.popup

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.guide.step.adapter.StringWheelAdapter
import app.dietplan.util.DietPlanHelper
import app.common.base.util.bindClickListener
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.ralredex.dietplan.R

class OneWheelPopupView(
    context: Context,
    private val title: String?,
    private val list: List<String>,
    private val selectedValue: String?,
    private val unit: String?,
    private val confirmFun: Callback
) :
    BottomPopupView(context) {

    private lateinit var wheelView: WheelView

    interface Callback {
        fun onResult(result: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_one_wheel
    }

    /**
     * Reflects into the wheel's paintCenterText field to bold the selected row; any failure is
     * printed and leaves the row at normal weight.
     */
    private fun setTextBold(wheelView: WheelView) {
        try {
            val fieldCenterText = wheelView.javaClass.getDeclaredField("paintCenterText")
            fieldCenterText.isAccessible = true
            (fieldCenterText[wheelView] as Paint).let {
                it.typeface = Typeface.DEFAULT_BOLD
                it.textScaleX = 1f // 水平拉伸x倍，用于加粗放在此处
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).text = title
        wheelView = findViewById(R.id.wheelView)
        setTextBold(wheelView)
        wheelView?.run {
            setCyclic(false) // 是否可循环滚动
            setDividerColor(context.resources.getColor(R.color.color_main_mask))
            setTextColorCenter(context.resources.getColor(R.color.color_text_main))
            setTextColorOut(context.resources.getColor(R.color.color_text_main))
            setItemsVisibleCount(5) // 设置显示多少行
            setAlphaGradient(true) // 透明度渐变
            setLineSpacingMultiplier(3.5f)
            setTextSize(14f)
        }
        wheelView.adapter = StringWheelAdapter(list)
        // A null or empty selectedValue leaves the wheel at its default position.
        if (!selectedValue.isNullOrEmpty()) {
            wheelView.currentItem = list.indexOf(selectedValue)
        }
        // The unit label is only changed when a unit is given; otherwise its visibility stays as
        // the layout defines it.
        if (!unit.isNullOrEmpty()) {
            findViewById<TextView>(R.id.unitTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.unitTv).text = unit
        }
        findViewById<ImageView>(R.id.iv_confirm).bindClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // For example, with list ["50", "60"] and the wheel on index 1, confirmFun
                // receives "60", provided DietPlanHelper.allNotEmpty accepts the list.
                val currentItem = wheelView.currentItem
                // confirmFun is called only for an index inside list. dismiss() runs whether or not
                // a result was delivered.
                if (DietPlanHelper.allNotEmpty(list) && currentItem in list.indices) {
                    list[currentItem]?.let { selectedItem ->
                        confirmFun.onResult(selectedItem)
                    }
                }
                dismiss()
            }
        })
    }

}
