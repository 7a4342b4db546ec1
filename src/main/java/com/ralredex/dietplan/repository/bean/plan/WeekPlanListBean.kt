/*
 * Groups week plan items into a flexible list and a fixed list, either of which may be null.
 * Equality compares the lists by content.
 */
package com.ralredex.dietplan.repository.bean.plan

import java.io.Serializable

data class WeekPlanListBean(
    val flexible: ArrayList<WeekPlanListItemBean>?,
    val fixed: ArrayList<WeekPlanListItemBean>?
) : Serializable {

    override fun hashCode(): Int {
        var result = flexible?.hashCode() ?: 0
        // A null list adds 0, so a null list and an empty list hash differently even though both
        // hold no items.
        result = 31 * result + (fixed?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is WeekPlanListBean -> {
                flexible == other.flexible
                        && fixed == other.fixed
            }

            else -> {
                super.equals(other)
            }
        }
    }

    override fun toString(): String {
        return "PlanListWeekBean(flexible=$flexible, fixed=$fixed)"
    }

}
