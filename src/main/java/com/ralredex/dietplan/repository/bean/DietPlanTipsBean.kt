/*
 * Holds one diet plan notice with its title, text and sort order. It also carries isOpen and
 * lineCount, which only affect the UI and are never sent or stored.
 */
package com.ralredex.dietplan.repository.bean

import java.io.Serializable

/**
 * 饮食计划注意事项
 */
data class DietPlanTipsBean(
    val create_time: String,
    val id: String,
    val sort: Int,
    val text: String?,
    val title: String?,
    val update_time: String?,
    var isOpen: Boolean = false,
) : Serializable {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode and copy ignore it. It
     * starts at -1 on every new instance.
     */
    var lineCount = -1
    /**
     * Prints isOpen but leaves out lineCount.
     */
    override fun toString() = StringBuilder().run {
        append("DietPlanTipsBean(")
        append("create_time=$create_time, ")
        append("id=$id, ")
        append("sort=$sort, ")
        append("text=$text, ")
        append("title=$title, ")
        append("update_time=$update_time, ")
        append("isOpen=$isOpen")
        append(')')
        toString()
    }
}
