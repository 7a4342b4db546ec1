/*
 * Serializable pairing of an integer unit value with its unselected and selected resource ids.
 */
package com.ralredex.dietplan.repository.data

import java.io.Serializable

data class UnitData(var unitValue: Int, var unSelectRes: Int, var selectedRes: Int) : Serializable {
}
