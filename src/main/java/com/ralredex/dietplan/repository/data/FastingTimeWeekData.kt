/*
 * Serializable fasting window for one week entry, with start and end given as hours of the day and
 * convertible to a fasting length in milliseconds.
 */
package com.ralredex.dietplan.repository.data

import java.io.Serializable

data class FastingTimeWeekData(
    val type: Int = 0,
    var start: Float = 0F,
    var end: Float = 0F,
    var week: String = ""
) : Serializable {
    fun fastingMillis(): Long {
        // Wraps past midnight: start 20 and end 12 give 8 hours, start 8 and end 20 give 24-12=12
        // hours, and equal values give 24 hours.
        return (((if (start > end) {
            start - end
        } else {
            24 - (end - start)
        }) * 3600000F).toLong())
    }

    override fun toString(): String {
        return "WeekFastingTimeData(type=$type, start=$start, end=$end, week=$week)"
    }
}
