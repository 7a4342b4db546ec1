/*
 * Serializable text block: a title, one description and an optional second description that
 * defaults to null.
 */
package com.ralredex.dietplan.repository.data

import java.io.Serializable

data class WaterDescribeData(val title: String, val des1: String, val des2: String? = null) :
    Serializable {
}
