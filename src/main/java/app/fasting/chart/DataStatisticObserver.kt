/*
 * Turns each new list of diet-plan records into the statistics screen of
 * DietPlanDataStatisticFragment. onChanged makes three passes over the list in its given order.
 * First it counts the fasting periods of type-1 records and finds the longest. Then it fills one
 * summary card, either from the first record with both times set or from the gap between two
 * records. Last, it groups fasting time by calendar day through fragment.fillEntriesByDay into
 * chart bar entries. Results go straight into the fragment's views and into the static
 * selectedIndex and fastingEntries fields, which are set before chartManager receives them.
 */
package app.fasting.chart

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.dietplan.util.DietPlanHelper
import com.ralredex.dietplan.R
import com.ralredex.dietplan.module.main.data.DietPlanDataStatisticFragment
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager
import com.ralredex.dietplan.repository.bean.data.FastingBarEntry
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable
import java.util.Calendar
import java.util.HashMap

class DataStatisticObserver(val fragment: DietPlanDataStatisticFragment) : Observer<MutableList<DietPlanRecordDietPlanTable>?> {//统计断食次数与最长断食时长，渲染最近一条记录卡片及图表数据
    /**
     * Runs on each change, including null; a null list takes the same path as an empty one. Every
     * view lookup except the final streak label uses view!!, so the call needs the fragment to
     * still hold a view and throws otherwise.
     */
    override fun onChanged(diets: MutableList<DietPlanRecordDietPlanTable>?) {
        // Number of fasting periods counted across all type-1 records, not distinct calendar days.
        var fastingDay = 0
        // Longest single fasting period, in milliseconds.
        var fastingDuration = 0L
        diets?.forEach { e ->
            if (e.type == 1) {//时间轴
                // Start of the current plan segment; segments are laid end to end from
                // startEatTime.
                var last = e.startEatTime
                val end = if (e.endEatTime > 0) e.endEatTime else 0L
                val plans = e.weekTimeList
                // A missing or empty list counts the whole span only when both times are set.
                if ((plans == null || plans.isEmpty()) && e.orStartEat() && e.orEndEat()) {
                    // The whole span is one period, e.g. start 20:00 to end 12:00 the next day
                    // gives 57,600,000 ms (16 h).
                    val fasting = e.endEatTime - e.startEatTime
                    ++fastingDay
                    if (fastingDuration < fasting) {
                        fastingDuration = fasting
                    }
                } else {//根据周一到周日的各时间段来计算
                    plans?.forEach { plan ->
                        val duration = (plan.hour * 3.6E6F).toLong()
                        // E.g. startEatTime T, plans [16 h fasting, 8 h eating] and end T+30 h
                        // give segments ending at T+16 h and T+24 h, both before end, so one
                        // fasting period of 57,600,000 ms is counted.
                        var next = last + duration
                        // A segment that would reach or pass end is skipped, and last still moves
                        // past it, so later segments are measured from their planned start; with no
                        // end time, end is 0 and no segment counts.
                        if (next < end) {
                            // Eating segments move the cursor but are never counted.
                            if (plan.isFasting) {
                                ++fastingDay
                                if (duration > fastingDuration) {
                                    fastingDuration = duration
                                }
                            }
                        }
                        last = next//迭代，开始
                    }
                }
            }
        }
        fragment.view!!.findViewById<TextView>(R.id.fastingDay).text = "$fastingDay"
        // Integer division truncates: 5,400,000 ms (1.5 h) shows as 1.
        fragment.view!!.findViewById<TextView>(R.id.longestFastingHours).text = "${fastingDuration / 1000 / 60 / 60}"//小时数

        //先隐藏吃饭和断食两张卡片
        fragment.view!!.findViewById<View>(R.id.eatingTotal).visibility = View.GONE
        // Both cards start hidden so that at most one is made visible below; the empty-list branch
        // relies on this, since it only turns one on.
        fragment.view!!.findViewById<View>(R.id.fastingTotal).visibility = View.GONE

        if (!diets.isNullOrEmpty()) {
            var hasFound = false//是否已渲染卡片
            var total = 0//总共的条数
            var index = 0//索引
            for (diet in diets) {
                if (index < 0) break
                // After this increment index points at the following record, which
                // getOrNull(index) reads as nextDiet, while index - 2 is the preceding one.
                index++
                if (diet.orStartEat() && diet.orEndEat()) {//只要是已经明确给与开始和结束时间的，不管是 绝食主体还是吃饭主体 都当做已经完成的计次

                    // Only the first complete record fills a card, but every complete record still
                    // adds to total below.
                    if (!hasFound) {
                        if (diet.type == 0) {//吃饭记录
                            val vEating = fragment.view!!.findViewById<View>(R.id.eating)
                            fragment.view!!.findViewById<View>(R.id.eatingTotal).visibility = View.VISIBLE
                            // The result is checked for null and emptiness; element 0 fills the
                            // hour field and element 1, when present, the minute field. A null
                            // result leaves these fields as they were.
                            var HHmm = DietPlanRecordDietPlanTable.getHHmmArrayByTime(diet.endEatTime - diet.startEatTime)
                            if (HHmm!=null) {
                                if(HHmm.isNotEmpty()){
                                    fragment.view!!.findViewById<TextView>(R.id.eatingDuration).text = HHmm[0]
                                    fragment.view!!.findViewById<View>(R.id.durationH).visibility =
                                        if (HHmm[0] != "0"){
                                            View.VISIBLE
                                        }else{
                                            View.GONE
                                        }
                                    // Worked cases: ["0","30"] hides the hour label and shows 30
                                    // minutes; ["2","0"] shows 2 with its hour label and hides the
                                    // minutes; ["0","0"] first hides the hour label, then the else
                                    // branch shows it again so the "0" is not left bare.
                                    if (HHmm.size > 1 && HHmm[1] != "0"){
                                        fragment.view!!.findViewById<View>(R.id.durationMinute).visibility = View.VISIBLE
                                        fragment.view!!.findViewById<TextView>(R.id.eatingDurationMinute).text = HHmm[1]
                                    }else{
                                        // INVISIBLE rather than GONE keeps the minute label's
                                        // space in the layout.
                                        fragment.view!!.findViewById<View>(R.id.durationMinute).visibility = View.INVISIBLE
                                        fragment.view!!.findViewById<TextView>(R.id.eatingDurationMinute).text = ""
                                        fragment.view!!.findViewById<View>(R.id.durationH).visibility = View.VISIBLE
                                    }
                                }else{
                                    fragment.view!!.findViewById<TextView>(R.id.eatingDuration).text = "0"
                                    fragment.view!!.findViewById<View>(R.id.durationH).visibility = View.GONE
                                }
                            }

                            fragment.view!!.findViewById<TextView>(R.id.recordMonth).text = diet.startEatMonth
                            fragment.view!!.findViewById<TextView>(R.id.recordDay).text = diet.startEatDay
                            // feelEmoji is used directly as a drawable resource id.
                            fragment.view!!.findViewById<ImageView>(R.id.eatingMood).setImageResource(diet.feelEmoji)
                            fragment.view!!.findViewById<TextView>(R.id.eatingStart).text = DietPlanHelper.formatRelativeDayTime(diet.startEatTime)
                            fragment.view!!.findViewById<TextView>(R.id.eatingEnd).text = DietPlanHelper.formatRelativeDayTime(diet.endEatTime)

                            // The water row R.id.eating shows only when some water was logged; its
                            // text is set either way.
                            vEating.visibility = if (diet.waterMl > 0) View.VISIBLE else View.GONE
                            fragment.view!!.findViewById<TextView>(R.id.eatingWater).text = StringBuilder("喝了").append(diet.waterMl).append("ml").toString()

                        } else {//断食记录

                            val vFasting = fragment.view!!.findViewById<View>(R.id.fasting)
                            fragment.view!!.findViewById<View>(R.id.fastingTotal).visibility = View.VISIBLE

                            // Shadows the outer fastingDuration; this one is only this record's
                            // total fasting time in milliseconds for the card.
                            var fastingDuration = 0L
                            val fastingDurationPlans = diet.weekTimeList
                            if (fastingDurationPlans != null) {
                                var last = diet.startEatTime
                                // Walks segments from startEatTime, summing fasting time and
                                // clipping the segment that reaches endEatTime. E.g. a 20 h span
                                // with plans [16 h fasting, 8 h eating, 16 h fasting] adds 16 h,
                                // the eating segment moves last to T+24 h, then the next fasting
                                // segment reaches end, adds max(-4 h, 0) = 0 and stops, for 16 h
                                // in all.
                                for (plan in fastingDurationPlans) {
                                    val duration = (plan.hour * 3.6E6F).toLong()
                                    if (plan.isFasting) {
                                        val next = last + duration
                                        if (next >= diet.endEatTime) {
                                            val limitFastingDuration = Math.max(diet.endEatTime - last, 0L)//不超过结束时间
                                            fastingDuration += limitFastingDuration
                                            break
                                        } else {
                                            fastingDuration += duration
                                        }
                                    }
                                    // Eating segments advance last too, with no end check of their
                                    // own.
                                    last += duration
                                }
                                // An empty or missing list uses the whole span.
                                if (fastingDurationPlans.isEmpty()) {//没有时间段时取整段时长
                                    fastingDuration = diet.endEatTime - diet.startEatTime
                                }
                            } else {
                                fastingDuration = diet.endEatTime - diet.startEatTime
                            }

                            var HHmm = DietPlanRecordDietPlanTable.getHHmmArrayByTime(fastingDuration)
                            if (HHmm!=null) {
                                if(HHmm.isNotEmpty()){
                                    fragment.view!!.findViewById<TextView>(R.id.fastingDuration).text = HHmm[0]
                                    fragment.view!!.findViewById<View>(R.id.fastingDurationH).visibility =
                                        if (HHmm[0] != "0"){
                                            View.VISIBLE
                                        }else{
                                            View.GONE
                                        }
                                    if (HHmm.size > 1 && HHmm[1] != "0"){
                                        fragment.view!!.findViewById<View>(R.id.fastingDurationMH).visibility = View.VISIBLE
                                        fragment.view!!.findViewById<TextView>(R.id.fastingDurationMinute).text = HHmm[1]
                                    }else{
                                        // Unlike the eating card, the minute text here is hidden
                                        // but not cleared.
                                        fragment.view!!.findViewById<View>(R.id.fastingDurationMH).visibility = View.INVISIBLE
                                        fragment.view!!.findViewById<View>(R.id.fastingDurationH).visibility = View.VISIBLE
                                    }
                                }else{
                                    fragment.view!!.findViewById<TextView>(R.id.fastingDuration).text = "0"
                                    fragment.view!!.findViewById<View>(R.id.fastingDurationMH).visibility = View.GONE
                                }
                            }

                            fragment.view!!.findViewById<TextView>(R.id.recordMonth).text = diet.startEatMonth
                            fragment.view!!.findViewById<TextView>(R.id.recordDay).text = diet.startEatDay
                            fragment.view!!.findViewById<TextView>(R.id.fastingStart).text = DietPlanHelper.formatRelativeDayTime(diet.startEatTime)
                            fragment.view!!.findViewById<TextView>(R.id.fastingEnd).text = DietPlanHelper.formatRelativeDayTime(diet.endEatTime)

                            // Fasting records set no mood image or water text, and their water row
                            // stays hidden.
                            vFasting.visibility = View.GONE
                        }
                        hasFound = true
                    }
                    // total counts every record with both times set, including those after the one
                    // on the card; records in the other branch never add to it.
                    total += 1
                } else {
                    // Records missing a start or end time land here; a fasting card may then be
                    // built from the gap between this record's start and the following record's
                    // end.
                    val vFasting = fragment.view!!.findViewById<View>(R.id.fasting)

                    // getOrNull gives null past the end of the list, so the last record never
                    // builds a gap card.
                    val nextDiet = diets.getOrNull(index)//下一个

                    if (nextDiet != null && diet.orStartEat()) {//当前条目只有开始时间
                        val agoIndex = index - 2//定位到上一个
                        var previewDiet = diets.getOrNull(agoIndex)//上一个

                        // The gap card is drawn only when no card exists yet and the following
                        // record is not type 1. In addition, the preceding record must be absent
                        // or not type 1, or the gap must be positive.
                        if ((previewDiet == null || previewDiet.type != 1 || diet.startEatTime - nextDiet.endEatTime > 0) && nextDiet.type != 1 && !hasFound) {

                                    fragment.view!!.findViewById<View>(R.id.fastingTotal).visibility = View.VISIBLE

                                    // The following record's end is the fasting start and this
                                    // record's start is the fasting end, e.g. 20:00 to 12:00 the
                                    // next day gives 57,600,000 ms.
                                    var HHmm = DietPlanRecordDietPlanTable.getHHmmArrayByTime(diet.startEatTime - nextDiet.endEatTime)//断食 = 吃的开始-结束
                                    if (HHmm!=null) {
                                        if(HHmm.isNotEmpty()){
                                            fragment.view!!.findViewById<TextView>(R.id.fastingDuration).text = HHmm[0]
                                            fragment.view!!.findViewById<View>(R.id.fastingDurationH).visibility =
                                                if (HHmm[0] != "0"){
                                                    View.VISIBLE
                                                }else{
                                                    View.GONE
                                                }
                                            if (HHmm.size > 1 && HHmm[1] != "0"){
                                                fragment.view!!.findViewById<View>(R.id.fastingDurationMH).visibility = View.VISIBLE
                                                fragment.view!!.findViewById<TextView>(R.id.fastingDurationMinute).text = HHmm[1]
                                            }else{
                                                fragment.view!!.findViewById<View>(R.id.fastingDurationMH).visibility = View.INVISIBLE
                                                fragment.view!!.findViewById<View>(R.id.fastingDurationH).visibility = View.VISIBLE
                                            }
                                        }else{
                                            fragment.view!!.findViewById<TextView>(R.id.fastingDuration).text = "0"
                                            fragment.view!!.findViewById<View>(R.id.fastingDurationMH).visibility = View.GONE
                                        }
                                    }

                                    fragment.view!!.findViewById<TextView>(R.id.recordMonth).text = diet.startEatMonth
                                    fragment.view!!.findViewById<TextView>(R.id.recordDay).text = diet.startEatDay

                                    // Unlike the fasting-record card, this one takes its mood and
                                    // water from the current record.
                                    fragment.view!!.findViewById<ImageView>(R.id.fastingMood).setImageResource(diet.feelEmoji)
                                    fragment.view!!.findViewById<TextView>(R.id.fastingStart).text = DietPlanHelper.formatRelativeDayTime(nextDiet.endEatTime)
                                    fragment.view!!.findViewById<TextView>(R.id.fastingEnd).text = DietPlanHelper.formatRelativeDayTime(diet.startEatTime)

                                    vFasting.visibility = if (diet.waterMl > 0) View.VISIBLE else View.GONE
                                    fragment.view!!.findViewById<TextView>(R.id.fastingWater).text = StringBuilder("喝了").append(diet.waterMl).append("ml").toString()

                                    hasFound = true
                        }
                    }

                }
            }
            // Shows the count of records with both times set.
            fragment.view!!.findViewById<TextView>(R.id.totalCount).text = "共${total}条"

            if (!hasFound) {//没有可渲染的记录，按当前计划状态显示
                // PlanTimerManager's current state picks which card stays visible, and the other
                // is hidden explicitly.
                if (PlanTimerManager.getInstance().listeners.state.isFasting) {//当前是断食状态
                    fragment.view!!.findViewById<View>(R.id.fastingTotal).visibility = View.VISIBLE
                    fragment.view!!.findViewById<View>(R.id.eatingTotal).visibility = View.GONE
                } else {
                    fragment.view!!.findViewById<View>(R.id.eatingTotal).visibility = View.VISIBLE
                    fragment.view!!.findViewById<View>(R.id.fastingTotal).visibility = View.GONE
                }
            }

        } else {//没有记录

            // Only one card is turned on here; both were already hidden above.
            if (PlanTimerManager.getInstance().listeners.state.isFasting) {//当前是断食状态
                fragment.view!!.findViewById<View>(R.id.fastingTotal).visibility = View.VISIBLE
            } else {
                fragment.view!!.findViewById<View>(R.id.eatingTotal).visibility = View.VISIBLE
            }

        }

        val map = HashMap<String, FastingBarEntry>() // 存储按天分组的数据  dateKey，FastingBarEntry
        System.currentTimeMillis()
        // After the loop this holds the startEatTime of the final record in the list, whatever its
        // type, or 0 when there are none; the padding loop uses it.
        var last = 0L
        var entries = arrayListOf<FastingBarEntry>()

        diets?.forEach {
            if (it.type == 1) {
                if (it.orStartEat() && it.orEndEat()) {
                    val plans = it.weekTimeList
                    // A record with no plans fills its whole span into the day buckets.
                    if (plans == null || plans.isEmpty()) {
                        fragment.fillEntriesByDay(map, it.startEatTime, it.endEatTime)
                    } else {//根据周一到周日的各时间段来计算
                        // Segments here are laid from DietPlanHelper.startOfDay(startEatTime)
                        // rather than from startEatTime itself, so the chart and the counting pass
                        // can place the same segment differently.
                        var lasta = DietPlanHelper.startOfDay(it.startEatTime).timeInMillis

                        // enda falls back to the current time when endEatTime is not positive.
                        val enda = if (it.endEatTime > 0) it.endEatTime else System.currentTimeMillis()
                        val currentPlans = it.weekTimeList
                        if (currentPlans != null) {
                            for (plan in currentPlans) {
                                val duration = (plan.hour * 3.6E6F).toLong()
                                var nexta = lasta + duration

                                // Segments wholly before enda are filled if fasting; the first one
                                // that reaches enda is clipped to enda and ends the walk. E.g.
                                // with enda at base+20 h and plans [16 h fasting, 8 h eating],
                                // base to base+16 h is filled and the eating segment stops the
                                // loop.
                                if (nexta < enda) {
                                    if (plan.isFasting) {
                                        fragment.fillEntriesByDay(map, lasta, nexta)
                                    }
                                    lasta = nexta//迭代，开始

                                } else {//最后一段截止到结束时间
                                    if (plan.isFasting) {
                                        fragment.fillEntriesByDay(map, lasta, enda)
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
            }
            last = it.startEatTime
        }

        //至少补齐最近一周，并向前补到最后一条记录的开始时间
        val nowCalendar = Calendar.getInstance()
        var i = 0
        // && binds tighter than ||, so the loop runs at least 7 times and then keeps stepping back
        // a day while nowCalendar is still after last. E.g. last 10.5 days ago gives keys for
        // today through 10 days back, 11 days in all.
        while (i < 7 || last > 0L && last < nowCalendar.timeInMillis) {
            val dateKey = DietPlanHelper.formatTimeWithPattern(nowCalendar.timeInMillis, "yyyy-MM-dd") // 按天标识
            // Days already filled by fillEntriesByDay keep their entry; only missing days get an
            // empty one.
            if (!map.containsKey(dateKey)) {
                map[dateKey] = FastingBarEntry(nowCalendar.timeInMillis, dateKey, 0L, 0.0f, null, 28)
            }
            nowCalendar.add(Calendar.DATE, -1)
            i++
        }
        for (dayEntry in map.values) {
            // calculateHours runs on every entry, padded ones included, before it goes into the
            // list.
            dayEntry.calculateHours()
            entries.add(dayEntry)
        }

        //对数据排序
        if (entries.size > 1) {
            // HashMap values come in no set order, so the list is sorted by FastingBarComparator;
            // a single entry needs no sort.
            entries.sortWith(FastingBarComparator(fragment))
        }

        //计算最长连续断食天数
        DietPlanDataStatisticFragment.selectedIndex = 0
        // The static selectedIndex holds the longest run of consecutive entries with duration > 0
        // in sorted order, e.g. durations [0, 3 h, 5 h, 0, 2 h] give runs 1, 2, 0, 1 and a result
        // of 2.
        var streak = 0
        for (entry in entries) {
            if (entry.duration > 0L) {
                streak++
            } else {
                // Any day with no fasting time resets the run.
                streak = 0
            }
            if (DietPlanDataStatisticFragment.selectedIndex < streak) {
                DietPlanDataStatisticFragment.selectedIndex = streak
            }
        }

        fragment.view?.findViewById<TextView>(R.id.durationDay)?.text = "${DietPlanDataStatisticFragment.selectedIndex}"
        // Entries are stored on the fragment class first, and the chart is then given them from
        // there.
        DietPlanDataStatisticFragment.fastingEntries = entries
        fragment.chartManager.setEntries(DietPlanDataStatisticFragment.fastingEntries, false)
    }
}
