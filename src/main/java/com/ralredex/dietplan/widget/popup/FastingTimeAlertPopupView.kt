/*
 * Shows a bottom sheet with day, hour and minute wheels for picking a date and time within a range
 * of days around a starting time. onCreate builds day labels plus a parallel list of year, month
 * and day values from dayOffsetStart to dayOffsetEnd, fills the hour and minute lists, and
 * positions all three wheels on initialTimeMillis or on the current time. The confirm button turns
 * the selected indices back into epoch milliseconds and hands them to callback, whose answer
 * decides whether the sheet closes. create attaches popup settings that destroy the view on
 * dismiss.
 */
package com.ralredex.dietplan.widget.popup

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.guide.step.adapter.StringWheelAdapter
import app.dietplan.util.DietPlanHelper
import app.common.base.util.bindClickListener
import com.lxj.xpopup.core.PopupInfo
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.ralredex.dietplan.R
import java.util.Calendar

class FastingTimeAlertPopupView(
    context: Context,
    private val dayOffsetStart: Int,
    private val dayOffsetEnd: Int,
    private val initialTimeMillis: Long?,
    private val title: String?,
    private val clearSeconds: Boolean,
    private val callback: OnCallback
) : BottomPopupView(context) {

    interface OnCallback {
        /**
         * dismiss() is called only when this returns true.
         */
        fun onSuccess(timeInMillis: Long): Boolean
    }

    private lateinit var dayWheel: WheelView
    private lateinit var hourWheel: WheelView
    private lateinit var minuteWheel: WheelView
    /**
     * Starting time used only to position the wheels; taken from initialTimeMillis when positive,
     * otherwise the moment the view was built.
     */
    private val calendar = Calendar.getInstance()
    /**
     * days holds the visible labels and monthDays the matching dates, index for index, so the
     * confirm handler finds the real date by the day wheel's position instead of parsing a label.
     */
    private val days = ArrayList<String>()
    /**
     * Month values are zero-based Calendar.MONTH numbers and are written back unchanged on
     * confirm.
     */
    private val monthDays = ArrayList<HashMap<String, Int>>()
    /**
     * Two-digit hours 00 to 23; onCreate pads the start hour the same way so indexOf can find it.
     */
    private val hours = ArrayList<String>().apply {
        for (hour in 0..23) {
            this += "${if (hour < 10) "0" else ""}$hour"
        }
    }
    /**
     * Unpadded minutes 0 to 59, so minute 5 is stored as "5" and looked up without padding.
     */
    private val minutes = ArrayList<String>()

    override fun getImplLayoutId(): Int {
        return R.layout.popup_fasting_time_alert
    }

    /**
     * Same reflective bolding as the other popups; the nullable cast lets a null paint pass
     * untouched, and any other failure is only printed.
     */
    private fun setTextBold(wheelView: WheelView) {
        try {
            val fieldCenterText = wheelView.javaClass.getDeclaredField("paintCenterText")
            fieldCenterText.isAccessible = true
            (fieldCenterText[wheelView] as Paint?)?.let {
                it.typeface = Typeface.DEFAULT_BOLD
                it.textScaleX = 1f // 水平拉伸x倍，用于加粗放在此处
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        if (initialTimeMillis != null && initialTimeMillis > 0) {
            calendar.timeInMillis = initialTimeMillis
        }
        if (!title.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_title).text = title
        }
        dayWheel = findViewById(R.id.wheel_day)
        hourWheel = findViewById(R.id.wheel_hour)
        minuteWheel = findViewById(R.id.wheel_minute)
        // Every child of layout_alarm must be a WheelView, since each is cast without a check;
        // styling them in one loop keeps all three wheels identical.
        for (index in 0 until findViewById<LinearLayout>(R.id.layout_alarm).childCount) {
            (findViewById<LinearLayout>(R.id.layout_alarm).getChildAt(index) as WheelView).run {
                setTextBold(this)
                setCyclic(false) // 是否可循环滚动
                setDividerColor(context.resources.getColor(R.color.color_main_mask))
                setTextColorCenter(context.resources.getColor(R.color.color_text_main))
                setTextColorOut(context.resources.getColor(R.color.color_text_main))
                setItemsVisibleCount(5) // 设置显示多少行
                setAlphaGradient(true) // 透明度渐变
                setLineSpacingMultiplier(3.5f)
                setTextSize(14f)
            }
        }
        // Each offset is applied to a fresh copy of the start time, so offsets -1..1 give the day
        // before, the start day and the day after at indices 0, 1 and 2; when dayOffsetStart
        // exceeds dayOffsetEnd the lists stay empty.
        for (offset in dayOffsetStart..dayOffsetEnd) {
            val cal = Calendar.getInstance()
            if (initialTimeMillis != null && initialTimeMillis > 0) {
                cal.timeInMillis = initialTimeMillis
            }
            cal.add(Calendar.DAY_OF_MONTH, offset)
            days += DietPlanHelper.formatRelativeDay(cal.timeInMillis)
            monthDays += HashMap<String, Int>().apply {
                put("year", cal.get(Calendar.YEAR))
                put("month", cal.get(Calendar.MONTH))
                put("day", cal.get(Calendar.DAY_OF_MONTH))
            }
        }
        for (minute in 0..59) {
            minutes += "$minute"
        }
        dayWheel?.let {
            it.adapter = StringWheelAdapter(days)
            // Selects the label of the start time itself, which is among the entries when the
            // offset range includes 0.
            it.currentItem = days.indexOf(DietPlanHelper.formatRelativeDay(calendar.timeInMillis))
        }
        hourWheel?.let {
            it.adapter = StringWheelAdapter(hours)
            // 小时列表为两位数字
            val currentHour = calendar[Calendar.HOUR_OF_DAY]
            it.currentItem = hours.indexOf("${if (currentHour < 10) "0" else ""}$currentHour")
        }
        minuteWheel?.let {
            it.adapter = StringWheelAdapter(minutes)
            it.currentItem = minutes.indexOf("${calendar[Calendar.MINUTE]}")
        }
        findViewById<ImageView>(R.id.iv_confirm).bindClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val dateStr = dayWheel.adapter.getItem(dayWheel.currentItem) as String
                val hour = hourWheel.adapter.getItem(hourWheel.currentItem) as String
                val minuteStr = minuteWheel.adapter.getItem(minuteWheel.currentItem) as String
                val minute = minuteStr.toInt()
                val month = monthDays[dayWheel.currentItem]["month"] ?: 0
                val day = monthDays[dayWheel.currentItem]["day"] ?: 1
                val hourOfDay = hour.toInt()
                // Only year, month, day, hour and minute are set. Seconds and milliseconds keep
                // the current time's values unless clearSeconds is set.
                val timeInMillis = synchronized(DietPlanHelper::class.java) {
                    // Builds the result from the current time, not from initialTimeMillis. For
                    // example, with offsets -1..1 and index 2, hour 08 and minute 30, it yields
                    // the day after the start at 08:30.
                    val instance = Calendar.getInstance()
                    monthDays[dayWheel.currentItem]["year"]?.let { instance.set(Calendar.YEAR, it) }
                    instance.set(Calendar.MONTH, month)
                    instance.set(Calendar.DAY_OF_MONTH, day)
                    instance.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    instance.set(Calendar.MINUTE, minute)
                    if (clearSeconds) {
                        instance.set(Calendar.SECOND, 0)
                        instance.set(Calendar.MILLISECOND, 0)
                    }
                    instance.timeInMillis
                }
                if (callback.onSuccess(timeInMillis)) {
                    dismiss()
                }
            }
        })

    }

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            dayOffsetStart: Int,
            dayOffsetEnd: Int,
            initialTimeMillis: Long?,
            title: String?,
            clearSeconds: Boolean,
            callback: OnCallback
        ): FastingTimeAlertPopupView {
            val popupInfo = PopupInfo()
            // Both settings are fixed here, so callers that construct the view directly get none
            // of them.
            popupInfo.i = true
            popupInfo.isDestroyOnDismiss = true
            val popupView = FastingTimeAlertPopupView(context, dayOffsetStart, dayOffsetEnd, initialTimeMillis, title, clearSeconds, callback)
            popupView.popupInfo = popupInfo
            return popupView
        }
    }

}
