/*
 * Describes one diet category section: a type code, a display name, a list of recommended recipes
 * and the full item list.
 */
package com.ralredex.dietplan.repository.bean

import com.chad.library.adapter.base.entity.JSectionEntity
import java.io.Serializable
import java.util.ArrayList

data class DietItemBean(
    val type: Int,
    val name: String?,//类型名字
    var recipe: ArrayList<DietRecipeItemBean>?,//推荐
    val items: ArrayList<DietRecipeItemBean>?,//列表
) : JSectionEntity(), Serializable {
    /**
     * Always reports itself as a header, so a section adapter draws it as the section title.
     * DietRecipeItemBean rows report false.
     */
    override val isHeader = true
    override fun toString(): String {
        return "DietItemBean(type=$type, name=$name, recipe=$recipe, items=$items)"
    }
}
