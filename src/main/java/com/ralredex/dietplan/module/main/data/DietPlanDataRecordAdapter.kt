/*
 * Binds diet-plan record rows into one of two panels per item. Each item is cast to
 * DietPlanRecordWaterBean, and records not marked as both started and ended get both panels
 * hidden. Type 0 fills the plan panel with its duration, feeling icon, start and end times and
 * water amount; every other type fills the fasting panel. For those, the fasting length is summed
 * from the record's week-plan segments, walked forward from the start time, and falls back to the
 * whole start-to-end span. Clicks on the two overlay views are registered as child clicks for the
 * host to handle.
 */
package com.ralredex.dietplan.module.main.data

import app.dietplan.util.DietPlanHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralredex.dietplan.R
import com.ralredex.dietplan.repository.bean.time.WeekPlanUsingTimeBean
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordWaterBean

import java.util.ArrayList

/**
 * The incoming list is cast to MutableList<Any> so the base adapter can hold it; convert casts
 * each item back.
 */
class DietPlanDataRecordAdapter(list: MutableList<DietPlanRecordWaterBean>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.app_dietplan_data_records_item, list as MutableList<Any>?) {
    init {
        addChildClickViewIds(R.id.v_water_click, R.id.v_plan_click)
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        val record = item as DietPlanRecordWaterBean
        // The whole span is converted here only as a guard: when getHHmmArray yields null or an
        // empty array, the method returns without binding any view.
        val hm = record.getHHmmArray(record.endEatTime - record.startEatTime)
        if (hm == null || hm.size == 0) return
        // Both panels are hidden unless the record has been marked as both started and ended.
        if (!record.orEndEat() || !record.orStartEat()) {
            helper.setGone(R.id.cl_plan, true)
            helper.setGone(R.id.cl_water, true)
            return
        }
        if (record.type == 0) {
            helper.setGone(R.id.cl_plan, false)
            helper.setGone(R.id.cl_water, true)
            val time = record.getHHmmArray()
            if (time != null) {
                if (time.size != 0) {
                    helper.setText(R.id.tv_time, time[0])
                    // Element 0 goes to tv_time and element 1 to tv_time_min; e.g. ["2","30"]
                    // shows 2, its unit, the divider and 30, while ["0","45"] hides the hour unit
                    // and shows 45.
                    helper.setGone(R.id.tv_time_hour, time[0] == "0")
                    if (time.size > 1 && time[1] != "0") {
                        helper.setVisible(R.id.tv_time_divider, true)
                        helper.setText(R.id.tv_time_min, time[1])
                    } else {
                        helper.setVisible(R.id.tv_time_divider, false)
                        helper.setText(R.id.tv_time_min, "")
                        // When the second element is missing or "0", the hour unit is shown again
                        // even if the first is "0", so ["3","0"] reads as 3 with its unit and a
                        // blank minute field.
                        helper.setGone(R.id.tv_time_hour, false)
                    }
                }
                helper.setImageResource(R.id.iv_feel, record.feelEmoji)
                helper.setText(R.id.time_start, DietPlanHelper.formatRelativeDayTime(record.startEatTime))
                helper.setText(R.id.time_end_date, DietPlanHelper.formatRelativeDayTime(record.endEatTime))
                helper.setText(R.id.tv_month, record.startEatMonth)
                helper.setText(R.id.tv_month_day, record.startEatDay)
                helper.setGone(R.id.cl_desc, record.waterMl <= 0)
                helper.setText(R.id.tv_drink, "喝了" + record.waterMl + "ml")
            } else {
                helper.setImageResource(R.id.iv_feel, record.feelEmoji)
                helper.setText(R.id.time_start, DietPlanHelper.formatRelativeDayTime(record.startEatTime))
                helper.setText(R.id.time_end_date, DietPlanHelper.formatRelativeDayTime(record.endEatTime))
                helper.setText(R.id.tv_month, record.startEatMonth)
                helper.setText(R.id.tv_month_day, record.startEatDay)
                helper.setGone(R.id.cl_desc, record.waterMl <= 0)
                helper.setText(R.id.tv_drink, "喝了" + record.waterMl + "ml")
            }
        } else {
            helper.setGone(R.id.cl_plan, true)
            helper.setGone(R.id.cl_water, false)
            var startTime = record.startEatTime
            var fastLong: Long = 0
            val weekTimeList: ArrayList<WeekPlanUsingTimeBean>? = record.weekTimeList
            if (weekTimeList != null && weekTimeList.isNotEmpty()) {
                // Sum the fasting segments of the week plan up to the end time
                for (i in weekTimeList.indices) {
                    val tb: WeekPlanUsingTimeBean = weekTimeList[i]
                    // Segment length in hours is converted to milliseconds; e.g. 1.5 h gives
                    // 5,400,000.
                    val t = (tb.hour * 3.6E6f).toLong()
                    if (tb.isFasting) {
                        // Example: start S, end S+20h, segments [8h not fasting, 16h fasting]. The
                        // first moves the cursor to S+8h without counting; the second would reach
                        // S+24h, past the end, so only the 12h up to the end are added and the
                        // loop stops. The max with 0 adds nothing when the cursor is already past
                        // the end.
                        if ((startTime + t) >= record.endEatTime) {
                            fastLong += Math.max(record.endEatTime - startTime, 0L)
                            break
                        }
                        fastLong += t
                    }
                    // Non-fasting segments still advance the cursor so later fasting segments
                    // start at the right offset.
                    startTime += t;
                }
            }
            // With no segments, or none marked fasting, fastLong stays 0 and the full start-to-end
            // span is shown instead.
            val time = record.getHHmmArray(if (fastLong == 0L) record.endEatTime - record.startEatTime else fastLong)
            if (time == null) return
            if (time.size != 0) {
                helper.setText(R.id.tv_fast_time, time[0])
                helper.setGone(R.id.tv_fast_time_hour, time[0] == "0")
                if (time.size > 1 && time[1] != "0") {
                    helper.setVisible(R.id.tv_fast_time_divider, true)
                    helper.setText(R.id.tv_fast_time_min, time[1])
                } else {
                    helper.setVisible(R.id.tv_fast_time_divider, false)
                    helper.setText(R.id.tv_fast_time_min, "")
                    helper.setGone(R.id.tv_fast_time_hour, false)
                }
                // This label gets the start time and the next one the end time.
                helper.setText(R.id.time_end_fast, DietPlanHelper.formatRelativeDayTime(record.startEatTime))
                helper.setText(R.id.time_end_date_fast, DietPlanHelper.formatRelativeDayTime(record.endEatTime))
            }

            helper.setGone(R.id.cl_desc_fast, record.waterMl <= 0)
            helper.setText(R.id.tv_drink_fast, "喝了" + record.waterMl + "ml")
        }

    }
}
