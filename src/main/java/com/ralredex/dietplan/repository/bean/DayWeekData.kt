/*
 * Holds one day's text, its week label and that day's optional weight record, so the object can be
 * passed around as a Serializable.
 */
package com.ralredex.dietplan.repository.bean

import java.io.Serializable

data class DayWeekData(
    val day: String,
    val week: String,
    //日期
    var weightId: String? = null,
    //当日体重Id
    var weight: Float = -1f,//-1 未添加
) : Serializable {
    /**
     * Lists every constructor field in declaration order. An unset weight prints as -1.0 and an
     * unset weightId prints as null.
     */
    override fun toString() = StringBuilder().run {
        append("DayWeekData(")
        append("day=$day, ")
        append("week=$week, ")
        append("weightId=$weightId, ")
        append("weight=$weight")
        append(')')
        toString()
    }
}
