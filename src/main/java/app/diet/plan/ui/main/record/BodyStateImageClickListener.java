/*
 * Opens an image viewer for a body-state record's photos when a view is clicked. The constructor
 * captures the container layout, the tapped image, its position and the record, and each click
 * hands all of them to a new WeightImageViewerHelper. The photos are read from the record at click
 * time, not when the listener is built.
 */
package app.diet.plan.ui.main.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.popup.anim.WeightImageViewerHelper;

import com.ralredex.dietplan.module.main.record.BodyStateRecordAdapter;
import com.ralredex.dietplan.repository.room.entity.BodyStateRecordDietPlanTable;

/**
 * 身体状态记录 图片点击
 */
public class BodyStateImageClickListener implements View.OnClickListener {

    public final LinearLayout layout;
    public final ImageView image;
    public final int position;
    /**
     * The record whose photo list is read on every click; a null record makes onClick throw a
     * NullPointerException.
     */
    public final BodyStateRecordDietPlanTable item;

    public BodyStateImageClickListener(BodyStateRecordAdapter adapter, LinearLayout layout, ImageView image, int position, BodyStateRecordDietPlanTable item) {
        this.layout = layout;
        this.image = image;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        LinearLayout linearLayout = layout;
        ImageView imageView = image;
        int i = position;
        BodyStateRecordDietPlanTable bodyStateRecordDietPlanTable = item;
        int i2 = BodyStateRecordAdapter.DEFAULT_TYPE;
        new WeightImageViewerHelper().showImageViewer(linearLayout, imageView, i, bodyStateRecordDietPlanTable.getPhotos());
    }
}
