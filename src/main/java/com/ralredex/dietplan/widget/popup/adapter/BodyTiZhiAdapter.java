/*
 * Shows a fixed legend of six rows, each pairing a color dot with a range label and a category
 * label. The rows are built once in the constructor and handed to the base adapter with the
 * item_body_fat layout. For each bound row, convert copies the item's three fields into the row's
 * views and shades every other row, so the list reads as striped.
 */
package com.ralredex.dietplan.widget.popup.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.view.CircleView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final public class BodyTiZhiAdapter extends BaseQuickAdapter<BodyTiZhiAdapter.BodyFatItem, BaseViewHolder> {

    public BodyTiZhiAdapter() {
        // The data set is fixed at construction, and the array order is the display order; the
        // last two rows use the same color value.
        super(R.layout.item_body_fat, CollectionsKt.listOf(new BodyFatItem[]{new BodyFatItem(Color.parseColor("#5FACF8"), "<18.5", "偏痩"),
                new BodyFatItem(Color.parseColor("#27D7A1"), "18.5-23.9", "正常"),
                new BodyFatItem(Color.parseColor("#FED717"), "24-27.9", "偏胖"),
                new BodyFatItem(Color.parseColor("#FFA73A"), "28-29.9", "肥胖"),
                new BodyFatItem(Color.parseColor("#FE5959"), "30-39.9", "重度肥胖"),
                new BodyFatItem(Color.parseColor("#FE5959"), ">40", "极重度肥胖")}));
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, final BodyFatItem bodyFatItem) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(bodyFatItem, "item");
        ((CircleView) baseViewHolder.getView(R.id.cv_circle)).setCircleColor(bodyFatItem.colorRes);
        baseViewHolder.setText(R.id.tv_fat_left, bodyFatItem.leftStr);
        baseViewHolder.setText(R.id.tv_fat_right, bodyFatItem.rightStr);
        // Stripes by absolute position: rows 0, 2 and 4 get the light tint, and rows 1, 3 and 5
        // get 0, which is fully transparent. The else value must be set explicitly because
        // recycled views keep the background from their previous position.
        baseViewHolder.itemView.setBackgroundColor(baseViewHolder.getAbsoluteAdapterPosition() % 2 == 0 ? Color.parseColor("#F1F9FF") : 0);
    }

    /**
     * Immutable value for one row: colorRes holds a parsed color int, not a resource id, and the
     * two strings are shown as given.
     */
    final public static class BodyFatItem {
        public final int colorRes;

        public final String leftStr;

        public final String rightStr;

        public BodyFatItem(int colorRes, final String leftStr, final String rightStr) {
            Intrinsics.checkNotNullParameter(leftStr, "leftStr");
            Intrinsics.checkNotNullParameter(rightStr, "rightStr");
            this.colorRes = colorRes;
            this.leftStr = leftStr;
            this.rightStr = rightStr;
        }

        @Override
        public boolean equals(final Object other) {
            boolean result;
            if (this != other) {
                if (other instanceof BodyFatItem) {
                    BodyFatItem item = (BodyFatItem) other;
                    // Two items are equal only when the color and both strings match; hashCode
                    // mixes the same three fields, so equal items hash alike.
                    if (this.colorRes != item.colorRes || !Intrinsics.areEqual(this.leftStr, item.leftStr) || !Intrinsics.areEqual(this.rightStr, item.rightStr)) {
                        result = false;
                        return result;
                    }
                } else {
                    result = false;
                    return result;
                }
            }

            result = true;
            return result;
        }

        @Override
        public int hashCode() {
            return (this.colorRes * 31 + this.leftStr.hashCode()) * 31 + this.rightStr.hashCode();
        }

        @Override
        public String toString() {
            return "BodyFatItem(colorRes=" + this.colorRes + ", leftStr=" + this.leftStr + ", rightStr=" + this.rightStr + ')';
        }
    }
}
