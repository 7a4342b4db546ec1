/*
 * Runnable that opens the fasting detail screen for a finished record, passing the record id, its
 * start time and the duration held in a shared long ref.
 */
package app.fasting.timer

import android.content.Intent
import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment
import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable
import kotlin.jvm.internal.Ref

class FastingDetailLauncher(
    val fragment: FastingPlanTimerFragment,
    val record: DietPlanRecordDietPlanTable,
    val duration: Ref.LongRef
) : Runnable {

    override fun run() {

        val intent = Intent(fragment.context, DietPlanFastingDetailActivity::class.java)
        intent.putExtra("id", record.recordId)
        intent.putExtra("isFinish", true)
        intent.putExtra("startFastingTime", record.startEatTime)
        // Read when run, not when built, so a duration set after construction is the one that is
        // sent.
        intent.putExtra("fastingDuration", duration.element)
        fragment.startActivity(intent)
    }
}
