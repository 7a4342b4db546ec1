/*
 * Holds the water reminder's start, end and interval as strings and recomputes the millisecond
 * values on every read, so changes to the vars show up at once; start and end are offsets from
 * midnight.
 */
package com.ralredex.dietplan.repository.data

import java.io.Serializable

data class WaterDrinkNotifyData(
    var startStr: String,
    var endStr: String,
    var intervalStr: String
) : Serializable {

    /**
     * 开始时间 毫秒
     */
    val startMillis: Long
        get() {
            // Expects "H:mm": "07:30" gives 7*3600000 + 30*60000 = 27000000 ms; a string with no
            // colon throws IndexOutOfBoundsException, and non-digits throw NumberFormatException.
            val split = startStr.split(":")
            val list: List<String> = listOf(*split.toTypedArray())
            return (Integer.parseInt(list[0]) * 60 * 60 * 1000L) + (Integer.parseInt(list[1]) * 60 * 1000L)
        }

    /**
     * 结束时间 毫秒
     */
    val endMillis: Long
        get() {
            val split = endStr.split(":")
            val list: List<String> = listOf(*split.toTypedArray())
            return (Integer.parseInt(list[0]) * 60 * 60 * 1000L) + (Integer.parseInt(list[1]) * 60 * 1000L)
        }

    /**
     * 间隔 毫秒
     */

    val intervalMillis: Long
        get() {
            // The interval is in hours and may be fractional: "1.5" gives 5400000 ms.
            return (intervalStr.toFloat() * 3600000F).toLong()
        }

    override fun toString(): String {
        return "开始=$startMillis 结束=$endMillis 间隔=$intervalMillis"
    }
}
