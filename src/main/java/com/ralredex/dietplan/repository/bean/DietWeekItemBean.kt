/*
 * Groups the diet category sections for one day number.
 */
package com.ralredex.dietplan.repository.bean

import java.io.Serializable
import java.util.ArrayList

data class DietWeekItemBean(
    val day: Int = 0,
    val items: ArrayList<DietItemBean>? = null
) : Serializable {
    /**
     * Starts at 0 and lives outside the constructor, so equals and copy leave it out.
     */
    var selPosition = 0
    override fun toString(): String {
        return "DietWeekItemBean(day=$day, items=$items)"
    }
}
