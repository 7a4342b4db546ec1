/*
 * Carries paging parameters for a server request, defaulting to page 1 with 10 items. Both fields
 * are mutable and feed hashCode, so changing one while the object sits in a hash-based collection
 * leaves it in the wrong bucket.
 */
package com.ralredex.dietplan.repository.bean.body

import java.io.Serializable

data class ServerPageBody(
    var page: Int = 1,
    var size: Int = 10
) : Serializable {
    override fun hashCode(): Int {
        var result = page
        result = 31 * result + size
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ServerPageBody -> {
                page == other.page
                        && size == other.size
            }

            else -> {
                super.equals(other)
            }
        }
    }

    override fun toString(): String {
        return "PageBody(page=$page, size=$size)"
    }
}
