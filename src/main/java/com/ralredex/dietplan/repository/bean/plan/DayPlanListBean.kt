/*
 * Groups day plan items into a fixed list and an other list, either of which may be null. Equality
 * compares list contents, and a null list hashes as 0.
 */
package com.ralredex.dietplan.repository.bean.plan

import java.io.Serializable

data class DayPlanListBean(
    val fixed: ArrayList<DayPlanListItemBean>?,
    val other: ArrayList<DayPlanListItemBean>?
) : Serializable {

    override fun hashCode(): Int {
        var result = fixed?.hashCode() ?: 0
        result = 31 * result + (other?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is DayPlanListBean -> {
                // The parameter named other hides the property, so this.other is needed for this
                // object's list.
                fixed == other.fixed
                        && this.other == other.other
            }

            else -> {
                super.equals(other)
            }
        }
    }

    override fun toString(): String {
        return "PlanListDayBean(fixed=$fixed, other=$other)"
    }

}
