/*
 * Shows the photos of a food record in an image viewer on click. The listener keeps the layout,
 * tapped image, position and record given to its constructor. Each click passes them, with the
 * record's current photo list, to a new WeightImageViewerHelper.
 */
package app.diet.plan.ui.main.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.popup.anim.WeightImageViewerHelper;

import com.ralredex.dietplan.module.main.record.EatRecordAdapter;
import com.ralredex.dietplan.repository.room.entity.DorvoNorTable;

/**
 * 饮食记录 图片点击
 */
public class EatRecordImageClickListener implements View.OnClickListener {

    public final LinearLayout layout;
    public final ImageView image;
    public final int position;
    /**
     * Only read inside onClick, so changes to its photo list before a tap are seen by the viewer.
     */
    public final DorvoNorTable item;

    public EatRecordImageClickListener(EatRecordAdapter adapter, LinearLayout layout, ImageView image, int position, DorvoNorTable item) {
        this.layout = layout;
        this.image = image;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout linearLayout = this.layout;
        ImageView imageView = image;
        int i = position;
        DorvoNorTable item = this.item;
        int i2 = EatRecordAdapter.DEFAULT_INDEX;
        new WeightImageViewerHelper().showImageViewer(linearLayout, imageView, i, item.getPhotos());
    }
}
