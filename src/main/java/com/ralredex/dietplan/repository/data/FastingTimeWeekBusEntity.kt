/*
 * Serializable holder that pairs an integer type with a nullable list of week record beans, so
 * both travel together as one object.
 */
package com.ralredex.dietplan.repository.data

import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean

import java.io.Serializable
import java.util.ArrayList

data class FastingTimeWeekBusEntity(
    val type: Int,
    val list: ArrayList<DietPlanWeekRecordBean>?
) : Serializable {

    override fun toString(): String {
        return "WeekFastingTimeBusEntity(type=$type, list=$list)"
    }
}
