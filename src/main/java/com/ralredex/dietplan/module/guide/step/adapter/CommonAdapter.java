/*
 * Renders the option rows of the guide's list steps and tracks which row is selected. convert
 * marks a row selected when its adapter position equals selectedPosition, and hides the
 * description when it is null or empty. It also installs a StepTouchListener built with this
 * adapter on every bound row. scaleAnimator scales whatever view is held in scaleTarget.
 */
package com.ralredex.dietplan.module.guide.step.adapter;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import app.guide.step.adapter.StepTouchListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.utils.AnimatorUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CommonAdapter extends BaseQuickAdapter<CommonAdapter.GuideData, BaseViewHolder> {

    public final static int MODE_GOAL = 0;//选择目标

    /**
     * 目前被选中的位置
     */
    public int selectedPosition = -1;
    /**
     * The view the scale animation acts on. While it is null, animation updates change nothing.
     */
    public View scaleTarget;

    /** 缩放动画*/
    public final ValueAnimator scaleAnimator = AnimatorUtils.createAnimator(new float[] { 1f, 1.1f }, 100L,
            0, 0L,
            null, null, null, new AnimatorUtils.ValueCallback() {
                // Each update writes the same value to both axes, so the view grows uniformly from
                // 1.0 to 1.1, ending 10% larger.
                @Override
                public void onUpdate(float value) {
                    if (scaleTarget != null) {
                        scaleTarget.setScaleX(value);
                    }

                    if (scaleTarget != null) {
                        scaleTarget.setScaleY(value);
                    }
                }
            }, 124);

    public CommonAdapter(List<GuideData> data) {
        super(R.layout.item_common, data);
    }


    @Override
    public void convert(BaseViewHolder holder, GuideData item) {
        holder.setImageResource(R.id.iv_icon, item.resId);
        holder.setText(R.id.tv_content, item.title);

        String des = item.des;
        // Rows built with the four-argument GuideData have des null, so their description view is
        // set gone and takes no space.
        holder.setGone(R.id.tv_des, des == null || des.length() == 0);
        holder.setText(R.id.tv_des, item.des);

        // Selection is worked out again from selectedPosition on every bind, so a recycled view
        // does not keep the check state of its previous row. A change to selectedPosition shows
        // only on rows that are bound again.
        if(selectedPosition == holder.getAdapterPosition()) {
            holder.getView(R.id.iv_container).setSelected(true);
            ((ImageView)holder.getView(R.id.iv_check)).setSelected(true);
        }else {
            holder.getView(R.id.iv_container).setSelected(false);
            ((ImageView)holder.getView(R.id.iv_check)).setSelected(false);
        }

        // A new listener object is created on every bind. It receives the adapter instance, not
        // the item or its position.
        holder.itemView.setOnTouchListener(new StepTouchListener(this));
    }

    public static final class GuideData {

        public final int resId;

        public final String title;

        public final String des;

        public GuideData(int resId, String title, String des) {
            this.resId = resId;
            this.title = title;
            this.des = des;
        }

        /**
         * Stores des as null whatever is passed, so convert hides the description row for these
         * items.
         */
        public GuideData(int resId, String title, String des, int mask) {
            this.resId = resId;
            this.title = title;
            this.des = null;
        }

        /**
         * Two items are equal when icon id, title and description all match. Intrinsics.areEqual
         * treats two nulls as equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof GuideData)) {
                return false;
            }

            GuideData o = (GuideData) other;
            return this.resId == o.resId && Intrinsics.areEqual(this.title, o.title) && Intrinsics.areEqual(this.des, o.des);
        }

        @Override
        public int hashCode() {
            // Combines the same three fields as equals, counting each null as 0. For example,
            // resId 5, title hash 2 and des null give (5*31+2)*31+0 = 4867.
            return ((resId * 31 + (this.title == null ? 0 : this.title.hashCode())) * 31 + (des == null ? 0 : des.hashCode()));
        }

        @Override
        public String toString() {
            return "GuideData(resId=" + resId + ", title=" + title + ", des=" + des + ')';
        }
    }


}
