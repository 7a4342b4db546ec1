/*
 * One recipe row with an id, name, cover image, heat and weight. It acts as a non-header entry
 * beneath a DietItemBean section header.
 */
package com.ralredex.dietplan.repository.bean

import com.chad.library.adapter.base.entity.JSectionEntity
import java.io.Serializable

data class DietRecipeItemBean(
    val id: String,
    val name: String?,
    val cover_image: String?,
    val heat: Int,
    val weight: String?,
) : JSectionEntity(), Serializable {
    /**
     * isSelect and type sit outside the constructor, so equality and copy ignore them. A copy
     * resets them to false and 0.
     */
    var isSelect = false
    var type = 0
    override val isHeader = false
    override fun toString(): String {
        return "DietRecipeItemBean(id=$id, name=$name, cover_image=$cover_image, heat=$heat, weight=$weight)"
    }
}
