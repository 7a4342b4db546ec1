/*
 * Binds DayWeekData items to day cards laid out in a row. Each card gets margins from its
 * position: the first and last cards have a doubled outer margin. The card at position 0 always
 * gets the green background and white text. Every other card is white, with grey text when the
 * item's weight is negative and dark text otherwise.
 */
package com.ralredex.dietplan.module.main.water.adapter

import android.content.res.Resources
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralredex.dietplan.R
import com.ralredex.dietplan.repository.bean.DayWeekData

class DietPlanWeightEditAdapter protected constructor() : BaseQuickAdapter<Any?, BaseViewHolder>(0) {
    /**
     * Four density-independent pixels converted to pixels, rounded by adding 0.5 and truncating,
     * and recomputed from the system display metrics on every read. At density 2.0 this is 4 × 2 +
     * 0.5 = 8.5, which becomes 8 px; at density 3.0 it is 12 px.
     */
    val itemMarginPx: Int
        get() {
            val scale = Resources.getSystem().displayMetrics.density
            return (4f * scale + 0.5f).toInt()
        }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // This cast throws when the item is null or is not a DayWeekData.
        item as DayWeekData
        val llContainer = holder.getView<LinearLayout>(R.id.ll_container)
        val layoutParams = llContainer.layoutParams as ViewGroup.MarginLayoutParams
        val currentPosition = holder.adapterPosition
        // At density 2.0, the first card gets 16 px left and 8 px right, the last card 8 px left
        // and 16 px right, and the others 8 px on both sides. With a single item, the position-0
        // branch wins, so its right margin stays single.
        if (currentPosition == 0) {
            layoutParams.leftMargin = itemMarginPx * 2
            layoutParams.rightMargin = itemMarginPx
        } else if (currentPosition == itemCount - 1) {
            layoutParams.leftMargin = itemMarginPx
            layoutParams.rightMargin = itemMarginPx * 2
        } else {
            layoutParams.leftMargin = itemMarginPx
            layoutParams.rightMargin = itemMarginPx
        }
        if (holder.adapterPosition == 0) {
            llContainer.setBackgroundResource(R.drawable.shape_radius_corner_12_green25_bg)
            holder.setTextColor(R.id.tv_week_text, Color.WHITE)
            holder.setTextColor(R.id.tv_date_text, Color.WHITE)
        } else {
            llContainer.setBackgroundResource(R.drawable.shape_radius_corner_12_white_bg)
            // A negative weight greys out both texts on non-first cards.
            if (item.weight < 0f) {
                holder.setTextColor(R.id.tv_week_text, Color.parseColor("#C3CBD0"))
                holder.setTextColor(R.id.tv_date_text, Color.parseColor("#C3CBD0"))
            } else {
                holder.setTextColor(R.id.tv_week_text, ContextCompat.getColor(context, R.color.color_303030))
                holder.setTextColor(R.id.tv_date_text, ContextCompat.getColor(context, R.color.color_303030))
            }
        }
        holder.setText(R.id.tv_week_text, item.week)
        holder.setText(R.id.tv_date_text, item.day)
    }
}
