/*
 * Binds body-state log entries. Each row shows the entry's time of day and a status line made from
 * the selected state words joined by '、' plus any free-text state. It also shows a feeling icon
 * and as many photos as the layout has image slots. Each shown photo gets a click listener
 * carrying the adapter, the photo row, the image, its index and the record; the delete view is
 * registered as a child click.
 */
package com.ralredex.dietplan.module.main.record

import android.widget.ImageView
import android.widget.LinearLayout

import app.diet.plan.ui.main.record.BodyStateImageClickListener
import app.dietplan.util.DietPlanHelper
import app.util.CommonUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralredex.dietplan.R
import com.ralredex.dietplan.repository.room.entity.BodyStateRecordDietPlanTable

class BodyStateRecordAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.app_body_state_record_layout) {

    init {
        addChildClickViewIds(R.id.tv_time_delete)
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        val record = item as BodyStateRecordDietPlanTable

        val list: java.util.ArrayList<String> = record.bodyState
        // Every word gets a trailing separator, and the last one is trimmed below unless free text
        // follows; e.g. ["A","B"] gives "A、B、" then "A、B", and with extra text "C" it becomes
        // "A、B、C".
        var adjectiveTitle = StringBuilder()
        for (str in list) {
            adjectiveTitle.append(str).append('、')
        }
        val startEatStr: String = DietPlanHelper.formatTimeOfDayCn(record.createTime)
        helper.setText(R.id.tv_time_start, startEatStr)
        val otherBS = record.otherBodyState
        if (otherBS != null && otherBS.isNotEmpty()) {
            adjectiveTitle = StringBuilder(adjectiveTitle.toString() + record.otherBodyState)
        }
        val adjective = adjectiveTitle.toString()
        if (adjective.endsWith('、')) {
            adjectiveTitle = StringBuilder(
                adjectiveTitle.substring(
                    0,
                    adjectiveTitle.length - 1
                )
            )
        }
        // Emptiness is checked on the untrimmed text, which is empty only when there are neither
        // words nor free text.
        helper.setGone(R.id.tv_time_status, adjective.isEmpty())
        helper.setText(R.id.tv_time_status, adjectiveTitle.toString())
        val feeling: Int = record.feelEmoji
        // A negative feelEmoji hides the icon.
        helper.setGone(R.id.iv_edit, feeling < 0)
        helper.setImageResource(R.id.iv_edit, feeling)

        val photos = record.photos
        helper.setGone(R.id.ll_photos, photos.isNullOrEmpty())
        val imagesLayout = helper.getView<LinearLayout>(R.id.ll_photos)
        // The number of photos shown is capped by the ImageViews in the layout. Slots beyond the
        // photo count have their image cleared so a recycled row shows no earlier picture.
        val imageViews = imagesLayout.childCount
        for (index in 0 until imageViews) {
            val image = imagesLayout.getChildAt(index) as ImageView
            if (index < (photos?.size ?: 0)) {
                val photo: String = record.photos[index]
                CommonUtils.loadImage(image, photo)
                image.setOnClickListener(
                    BodyStateImageClickListener(
                        this,
                        imagesLayout,
                        image,
                        index,
                        record
                    )
                )
            } else {
                image.setImageDrawable(null)
            }
        }

        // The divider is made invisible on the last row only.
        helper.setVisible(
            R.id.v_line,
            helper.adapterPosition != data.size - 1
        )
    }

    companion object {
        @JvmField
        val DEFAULT_TYPE = 0
    }
}
