/*
 * Binds diet record rows, each showing the formatted creation time, optional text and a fixed set
 * of photo slots taken from the layout's photo container. The text and the photo area are hidden
 * when empty. Filled slots load an image and get an EatRecordImageClickListener, while unused
 * slots are cleared. Taps on img_more are routed as child clicks, and the divider is hidden on the
 * last row.
 */
package com.ralredex.dietplan.module.main.record;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetro.login.R;
import app.diet.plan.ui.main.record.EatRecordImageClickListener;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;
import com.ralredex.dietplan.repository.room.entity.DorvoNorTable;

/**
 * 饮食记录 recyclerView 适配器
 */
public final class EatRecordAdapter extends BaseQuickAdapter<DorvoNorTable, BaseViewHolder> {
    public static final int DEFAULT_INDEX = 0;

    public EatRecordAdapter() {
        super(R.layout.item_record_eat);
        // Registering img_more makes the adapter report its taps to whatever child-click listener
        // the host sets.
        addChildClickViewIds(R.id.img_more);
    }

    @Override
    public void convert(final BaseViewHolder holder, final DorvoNorTable item) {
        int position = holder.getAdapterPosition();

        // 设置日期（时间）
        holder.setText(R.id.tv_date,
                DietPlanHelper.formatTimeOfDayCn(item.getCreateTime()));

        // 设置饮食文字（有可能为空）
        holder.setGone(R.id.tv_content, item.getContent() == null || item.getContent().length() == 0);
        holder.setText(R.id.tv_content, item.getContent());

        // 设置图片列表（有可能为空）
        holder.setGone(R.id.layout_photo_container, item.getPhotos() == null || item.getPhotos().isEmpty());

        // 设置每个图片的点击事件
        LinearLayout photoContainer = holder.getView(R.id.layout_photo_container);
        // The loop walks the container's children rather than the photo list. With 3 image views
        // and 5 photos only the first 3 show; with 1 photo, one is loaded and two are cleared.
        for (int i = 0, count = photoContainer.getChildCount(); i < count; i++) {
            // Every child of the photo container must be an ImageView, or this cast throws.
            ImageView photoImgView = (ImageView) photoContainer.getChildAt(i);
            if (item.getPhotos() != null && i < item.getPhotos().size()) {
                CommonUtils.loadImage(photoImgView, item.getPhotos().get(i));
                // The index and record are copied into finals so the listener receives this slot's
                // values.
                final int index = i;
                final DorvoNorTable appendRecord = item;
                photoImgView.setOnClickListener(
                        new EatRecordImageClickListener(this, photoContainer, photoImgView, index, appendRecord));
            } else {
                // Clearing the drawable stops a recycled row from showing a previous record's
                // photo in an unused slot.
                photoImgView.setImageDrawable(null);
            }
        }

        // 设置分割线
        holder.setVisible(R.id.split_line, position != getData().size() - 1);
    }
}
