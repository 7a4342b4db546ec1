/*
 * Per-entry chart callback: when the entry's data text equals the water record's date label, it
 * adds the amount to the shared total and sets it as the entry's height.
 */
package app.statistic.listener

import com.github.mikephil.charting.data.Entry
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable
import kotlin.jvm.internal.Ref

class WaterStatisticTotalCallback(
    val total: Ref.IntRef
) : BodyWeightFragment.OnCallbackListener<Any?> {

    override fun onCall(entry: Entry, mObj: Any?) {

        // The cast throws ClassCastException for any object that is not a water record.
        val (_, amount, dateLabel) = mObj as WaterRecordDietPlanTable
        if (entry.data.toString() == dateLabel) {
            total.element += amount
            // The height is replaced, not added, so with two records on one date the total counts
            // both but y shows only the last.
            entry.y =  amount.toFloat()
        }
    }
}
