/*
 * Pairs a resId with a number num. Both take part in equality.
 */
package com.ralredex.dietplan.repository.bean

import java.io.Serializable

data class DrawableIntData(
    val resId: Int, val num: Int
) : Serializable {
    /**
     * Builds the text resId first, then num, wrapped in the class name.
     */
    override fun toString() = StringBuilder().run {
        append("DrawableIntData(")
        append("resId=$resId, ")
        append("num=$num")
        append(')')
        toString()
    }
}
