/*
 * Describes one body stage over a whole-hour range, with its image resources and text. isHourIn
 * and progress place an elapsed-hour value inside that range. loadBitmap decodes the image and
 * keeps it, and recycled later releases it, so the two are meant to be called as a pair.
 */
package com.ralredex.dietplan.repository.bean.body

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.ralredex.dietplan.DietPlanApp

import java.io.Serializable

data class BodyStateBean(
    val index: Int,
    val start: Int,
    val end: Int,
    val resId: Int,
    val gifId: Int,
    val title: String,
    val des: String
) : Serializable {

    /**
     * Excluded from equals, hashCode and toString, so a loaded image never affects comparison.
     */
    private var bitmap: Bitmap? = null

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + start
        result = 31 * result + end
        result = 31 * result + resId
        result = 31 * result + gifId
        result = 31 * result + title.hashCode()
        result = 31 * result + des.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is BodyStateBean -> {
                index == other.index
                        && start == other.start
                        && end == other.end
                        && resId == other.resId
                        && gifId == other.gifId
                        && title == other.title
                        && des == other.des
            }

            else -> {
                super.equals(other)
            }
        }
    }

    fun isHourIn(hour: Float): Boolean {
        // For a bounded range the end is exclusive. With start 12 and end 16, hour 14 is in and
        // hour 16 is not.
        if (end > start) {
            return hour >= start && hour < end
        }
        // When end is not above start, the range is open-ended, so every hour at or past start
        // matches.
        return hour >= start
    }

    /**
     * Divides the hour by the range length, so hour 2 over a 4-hour range gives 0.5. Open-ended
     * ranges always give 1.
     */
    fun progress(hour: Float): Float {
        if (end > start) {
            return (hour / (end - start))
        }
        return 1f
    }

    /**
     * Needs DietPlanApp.instance set up. Each call decodes again and replaces the stored
     * reference, which recycled releases.
     */
    fun loadBitmap(): Bitmap {
        val newBitmap = BitmapFactory.decodeResource(DietPlanApp.instance.resources, resId)
        bitmap = newBitmap
        bitmap = newBitmap
        return newBitmap
    }

    fun recycled() {
        if (null != bitmap && !bitmap!!.isRecycled) {
            bitmap?.recycle()
        }
        // Cleared so a repeated recycled call does nothing.
        bitmap = null
    }

    override fun toString(): String {
        return "BodyStateData(index=$index, start=$start, end=$end, resId=$resId, gifId=$gifId, title=$title, des=$des)"
    }

}
