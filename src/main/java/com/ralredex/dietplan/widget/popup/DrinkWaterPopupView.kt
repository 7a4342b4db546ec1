/*
 * Shows a centered dialog for setting a daily water target and a drinking reminder. A wheel picks
 * the target in 500 ml steps from 1000 to 7500 ml, a list of cup presets picks the cup size, and a
 * switch reveals start, end and interval fields. onCreate wires everything once, restoring the cup
 * size from the network cache key Water_UNIT, the target from Water_target and any existing
 * reminder from WaterNotifyHolder. selectedAmount and the wheel position together drive the
 * cup-count text through updateAmountText, which preset clicks call directly and the wheel reaches
 * through its selection listener. Saving, cancelling, time picking and custom cup sizes are handed
 * to listener classes that receive this popup and reach back through its public getters.
 */
package com.ralredex.dietplan.widget.popup

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.guide.step.adapter.StringWheelAdapter
import app.store.cache.CacheManager
import app.util.HalfUnitFormatter
import app.common.base.util.ScreenUtils
import app.util.WaterNotifyHolder
import app.util.ZeroPadNumberFormatter
import app.common.base.util.setTouchAlpha
import app.dialog.LoadingDialogHelper
import app.popup.anim.DrinkWaterCupCallback
import app.popup.anim.DrinkWaterDismissListener
import app.popup.anim.DrinkWaterEndTimeListener
import app.popup.anim.DrinkWaterIntervalListener
import app.popup.anim.DrinkWaterItemSelectedListener
import app.popup.anim.DrinkWaterStartTimeListener
import app.popup.anim.DrinkWaterTargetSaveListener
import com.lxj.xpopup.core.PopupInfo
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.ralredex.dietplan.R
import com.ralredex.dietplan.module.main.water.adapter.WaterAdapter
import com.ralredex.dietplan.repository.bean.DrawableIntData
import com.ralredex.dietplan.utils.ListUtils

class DrinkWaterPopupView(context: Context) : CenterPopupView(context) {

    lateinit var recyclerView: RecyclerView
    /**
     * Cup size in ml, used as the divisor in updateAmountText; onCreate loads it from the cache
     * before the wheel listener or any text update can run.
     */
    var selectedAmount = 0

    interface OnDrinkWaterListener {
        fun onCall(drinkDes: Int?)
    }

    interface OnCallListener {
        fun onCall(result: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_water_notice
    }

    override fun onCreate() {
        this.recyclerView = findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@DrinkWaterPopupView.getAdapter()
        }
        // Falls back to 50, the smallest preset, when no cup size has been cached.
        this.selectedAmount = CacheManager.getNetworkCache().getInt("Water_UNIT", 50)
        val list = getList()
        val iterator = list.iterator()
        // Flattens the cup list to plain sizes, writing -1 for the null custom slot, so indexOf
        // below can find the cached size; a size matching no preset falls to the custom slot, e.g.
        // a cached 250 finds nothing and selects index 5.
        val unitList = mutableListOf<Int>().also { drinkList ->
            iterator.forEach { drinkList.add(if (it != null) it.num else -1) }
        }
        val selectedIndex = unitList.indexOf(selectedAmount)
        if (selectedIndex == -1)
            getAdapter().selectedPosition = list.size - 1
        else
            getAdapter().selectedPosition = selectedIndex

        getAdapter().notifyDataSetChanged()
        getAdapter().setOnItemClickListener { _, _, position ->
            // 自定义
            if (position == list.size - 1) {
                // The current custom size, or null while the slot is empty, is passed to a
                // separate input popup that ignores outside touches and opens the keyboard at
                // once.
                val cupMl = getList().lastOrNull()?.num?.toString()
                val cupCallback = DrinkWaterCupCallback(this@DrinkWaterPopupView)
                val popupInfo = PopupInfo()
                popupInfo.isDismissOnTouchOutside = false
                popupInfo.isDestroyOnDismiss = true
                popupInfo.autoOpenSoftInput = true
                val popupView: BasePopupView = DrinkWaterCupMlPopupView(context, cupMl, cupCallback)
                popupView.popupInfo = popupInfo
                popupView.show()
            } else {
                // Choosing a preset empties the custom slot, so any custom size is dropped; the
                // adapter shares this same list, which is why notifyDataSetChanged below is enough
                // to show the change.
                list[list.size - 1] = null
                getAdapter().selectedPosition = position
                selectedAmount = list[position]!!.num
                updateAmountText()
                getAdapter().notifyDataSetChanged()
            }
        }
        // Bolding goes through reflection and runs before the rest of the styling; a failure only
        // prints a stack trace.
        setTextBold(findViewById<WheelView>(R.id.wheelView))
        findViewById<WheelView>(R.id.wheelView).run {
            setCyclic(false) // 是否可循环滚动
            setDividerColor(context.resources.getColor(R.color.color_main_mask))
            setTextColorCenter(context.resources.getColor(R.color.color_text_main))
            setTextColorOut(context.resources.getColor(R.color.color_text_main))
            setItemsVisibleCount(3) // 设置显示多少行
            setAlphaGradient(true) // 透明度渐变
            setLineSpacingMultiplier(1.5F)
            setTextSize(16F)
            setOnItemSelectedListener(DrinkWaterItemSelectedListener(this@DrinkWaterPopupView))
        }

        // Entry i stands for 1000 + 500 * i ml, the same formula updateAmountText uses, so this
        // list and that formula must change together.
        val drinkUnitList: ArrayList<String> = arrayListOf(
            "1000ml", "1500ml", "2000ml", "2500ml",
            "3000ml", "3500ml", "4000ml", "4500ml", "5000ml", "5500ml",
            "6000ml", "6500ml", "7000ml", "7500ml"
        )
        val drinkAdapter = StringWheelAdapter(drinkUnitList)
        findViewById<WheelView>(R.id.wheelView).adapter = drinkAdapter
        // Registered before the reminder restore below, because performClick there relies on this
        // listener to reveal the reminder fields.
        findViewById<SwitchCompat>(R.id.switch_remind).setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<LinearLayout>(R.id.remindLin).visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // 已有喝水提醒时回显设置
        WaterNotifyHolder.waterNotifyData?.apply {
            // Clicking instead of setting isChecked turns the switch on through its normal path,
            // which fires the visibility listener above.
            findViewById<View>(R.id.switch_remind).performClick()
            findViewById<TextView>(R.id.tv_start_time).text = this.startStr
            findViewById<TextView>(R.id.tv_end_time).text = this.endStr
            findViewById<TextView>(R.id.tv_forge_interval).text = "${this.intervalStr}小时"
        }

        // 提醒开始时间
        findViewById<TextView>(R.id.tv_start_time).setTouchAlpha(50)
        findViewById<TextView>(R.id.tv_start_time).setOnClickListener(DrinkWaterStartTimeListener(this, iterator))
        // 提醒结束时间
        findViewById<TextView>(R.id.tv_end_time).setTouchAlpha(50)
        findViewById<TextView>(R.id.tv_end_time).setOnClickListener(DrinkWaterEndTimeListener(this, iterator))
        // 提醒间隔时间
        findViewById<TextView>(R.id.tv_forge_interval).setTouchAlpha(50)
        findViewById<TextView>(R.id.tv_forge_interval).setOnClickListener(DrinkWaterIntervalListener(this))

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(DrinkWaterDismissListener(this))
        findViewById<TextView>(R.id.iv_confirm).setOnClickListener(DrinkWaterTargetSaveListener(this, iterator))

        // -1 marks a target that has never been saved.
        val target = CacheManager.getNetworkCache().getInt("Water_target", -1)
        if (target == -1) {
            // 未设置目标时向左滚动
            findViewById<WheelView>(R.id.wheelView).postDelayed({
                // With no saved target the wheel is nudged 800 px left after 300 ms, giving layout
                // time to run; a saved target instead selects its entry, e.g. 2500 selects index
                // 3.
                findViewById<View>(R.id.wheelView).scrollBy(-800, 0)
            }, 300)
        } else {
            findViewById<WheelView>(R.id.wheelView).currentItem = drinkUnitList.indexOf("${target}ml")
        }

        updateAmountText()
    }

    /**
     * Whole cups for the wheel's target, using integer division: index 2 means 2000 ml, and with a
     * 300 ml cup that gives 2000 / 300 = 6 cups.
     */
    fun updateAmountText() {
        findViewById<TextView>(R.id.tv_amount).text =
            "${(1000 + 500 * findViewById<WheelView>(R.id.wheelView).currentItem) / selectedAmount}" +
                    "杯水（1杯=${selectedAmount}ml）"
    }

    /**
     * Reads the wheel's private paintCenterText field by reflection to bold the selected row; any
     * exception, including a missing field or a null paint failing the cast, is caught and
     * printed, and the text keeps its normal weight.
     */
    private fun setTextBold(wheelView: WheelView) {
        try {
            val fieldCenterText = wheelView.javaClass.getDeclaredField("paintCenterText")
            fieldCenterText.isAccessible = true
            (fieldCenterText[wheelView] as Paint).let {
                it.typeface = Typeface.DEFAULT_BOLD
                it.textScaleX = 1F // 水平拉伸x倍，用于加粗放在此处
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Caps the dialog at 88% of the display width, e.g. a 1080 px screen gives 950 px after
     * truncation.
     */
    override fun getMaxWidth(): Int {
        return (0.88f * ScreenUtils.getDisplayWidth(context)).toInt()
    }

    // Cup presets; the last slot (null) is the custom entry.
    private val cupList: MutableList<DrawableIntData?> by lazy {
        // Built once on first use; the custom slot must stay last because click handling and
        // selection treat index size - 1 as custom.
        arrayListOf(DrawableIntData(R.drawable.unit_image_50_n, 50), DrawableIntData(R.drawable.unit_image_100_n, 100),
            DrawableIntData(R.drawable.unit_image_200_n, 200), DrawableIntData(R.drawable.unit_image_300_n, 300),
            DrawableIntData(R.drawable.unit_image_500_n, 500), null)
    }
    /**
     * Wraps the very same cupList instance, so writes made through getList appear once
     * notifyDataSetChanged runs.
     */
    private val cupAdapter: WaterAdapter by lazy { WaterAdapter(cupList) }

    fun getList(): MutableList<DrawableIntData?> {
        return cupList
    }

    fun getAdapter(): WaterAdapter {
        return cupAdapter
    }

    fun getLoadingDialog(): LoadingDialogHelper {
        // A new helper is created on every call; nothing is cached.
        return LoadingDialogHelper(context)
    }

    fun getHourList(): ArrayList<String> {
        // Hours 0 to 23 in steps of 1, each formatted by ZeroPadNumberFormatter.
        return ListUtils.makeRangeList(ListUtils.INSTANCE, 0, 23, 1, ZeroPadNumberFormatter.instance, 0) as ArrayList<String>
    }

    fun getMinuteList(): ArrayList<String> {
        // Minute choices are limited to the single entry 00.
        return arrayListOf("00")
    }

    private fun getIntervalsList(): ArrayList<String> {
        // Intervals 1 to 48 in steps of 1, each formatted by HalfUnitFormatter.
        return ListUtils.makeRangeList(ListUtils.INSTANCE, 1, 48, 1, HalfUnitFormatter.instance, 0) as ArrayList<String>
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
