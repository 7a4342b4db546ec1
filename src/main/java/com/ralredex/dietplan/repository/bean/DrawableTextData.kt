/*
 * Pairs a resId with a description and a mutable title. The title defaults to null.
 */
package com.ralredex.dietplan.repository.bean

import java.io.Serializable

data class DrawableTextData(
    val resId: Int, val des: String,var  title:String?=null
) : Serializable {
    /**
     * An unset title prints as the text null, because string templates render null that way.
     */
    override fun toString() = StringBuilder().run {
        append("DrawableTextData(")
        append("resId=$resId, ")
        append("des=$des, ")
        append("title=$title")
        append(')')
        toString()
    }
}
