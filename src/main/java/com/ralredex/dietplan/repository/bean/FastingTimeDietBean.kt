/*
 * Describes one intermittent fasting meal arrangement: a type code, an eating-time string, a
 * fasting-time string and its items.
 */
package com.ralredex.dietplan.repository.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * @description 轻断食饮食安排model
 */
data class FastingTimeDietBean(
    val type: Int,
    val diet_time: String?,//就餐时间
    val fasting_time: String?,//轻断时间
    val items: ArrayList<FastingTimeItemDietBean>?,
) : Serializable {
    /**
     * Each item in the list prints through its own toString, so the output grows with the list.
     */
    override fun toString(): String {
        return "DietFastingTimeBean(type=$type, diet_time=$diet_time, fasting_time=$fasting_time, items=$items)"
    }
}
