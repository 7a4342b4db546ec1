/*
 * Holds one fasting window for a given day as "HH:MM" start and end strings plus a type, and
 * converts it into a DietPlanWeekRecordBean whose bounds are floats. The conversion drops the
 * colon and divides by 100, so minutes become the two decimal digits rather than a fraction of an
 * hour.
 */
package com.ralredex.dietplan.repository.bean

import android.text.TextUtils

import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean

import java.io.Serializable

data class FastingTimeItemDietBean(
    val day: Int,
    val time_type: Int,
    val start_time: String,
    val end_time: String,
) : Serializable {

    override fun hashCode(): Int {
        var result = day
        result = (31 * result + time_type)
        result = 31 * (31 * result + start_time.hashCode()) + end_time.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is FastingTimeItemDietBean -> {
                // Equality matches all four constructor fields, the same ones hashCode combines.
                day == other.day
                        && time_type == other.time_type
                        && start_time == other.start_time
                        && end_time == other.end_time
            }

            else -> {
                // Any.equals compares identity, so any other type gives false.
                super.equals(other)
            }
        }
    }

    fun toDietPlanWeekRecordEntity(): DietPlanWeekRecordBean {
        // Non-digit text around the colon makes toInt throw NumberFormatException. Example:
        // "08:30" gives 830, stored as 8.3f.
        val startHour = start_time.replace(":", "").toInt()
        // "23:59" is treated as "24:00", so a window ending at the last minute is stored as 24.0
        // instead of 23.59.
        val end_time1 = if (TextUtils.equals(end_time, "23:59")) "24:00" else end_time
        val endHour = end_time1.replace(":", "").toInt()
        // time_type 2 stores the range with start and end swapped
        val listOf = if (time_type == 2) {
            Pair(endHour / 100f, startHour / 100f)
        } else {
            Pair(startHour / 100f, endHour / 100f)
        }

        // The record id is always passed as 0.
        return DietPlanWeekRecordBean(
            0, listOf.first, listOf.second
        )
    }

    override fun toString(): String {
        return "DietFastingTimeItemBean(day=$day, time_type=$time_type, start_time=$start_time, end_time=$end_time)"
    }

}
