/*
 * Holds one suggested plan entry from nullable text fields and an integer type. Its equality and
 * hash cover only those five constructor fields.
 */
package com.ralredex.dietplan.repository.bean.plan

import java.io.Serializable

data class SuggestPlanListBean(
    val id: String?,
    val plan_id: String?,
    val text: String?,
    val title: String?,
    val type: Int,
) : Serializable {

    /**
     * These two times are set after construction and are left out of equals, hashCode and
     * toString. Two beans that differ only in these times therefore compare equal and print the
     * same.
     */
    var startTimeStr: String? = null
    var endTimeStr: String? = null

    override fun hashCode(): Int {
        // A null field adds 0 to the hash, matching equals, where two nulls count as equal.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (plan_id?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + type
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is SuggestPlanListBean -> {
                id == other.id
                        && plan_id == other.plan_id
                        && text == other.text
                        && title == other.title
                        && type == other.type
            }

            else -> {
                super.equals(other)
            }
        }
    }

    override fun toString(): String {
        return "PlanListSuggestBean(id=$id, plan_id=$plan_id, text=$text, title=$title, type=$type)"
    }

}
