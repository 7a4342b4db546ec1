/*
 * Shows seven mood choices, each an icon and a label, and marks at most one as selected.
 * setSelectPosition stores the chosen index, starts a short scale animation whose callback
 * receives this adapter, and rebinds every row. convert then draws the selected row at full
 * opacity and the others dimmed. It also gives the first and last rows an extra outer margin.
 */
package com.ralredex.dietplan.module.main.time.adapter;

import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import app.fasting.timer.adapter.MoodScaleCallback;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.repository.bean.DrawableTextData;
import com.ralredex.dietplan.utils.AnimatorUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MoodFeelAdapter
        extends BaseQuickAdapter<DrawableTextData, BaseViewHolder> {
    /**
     * Index of the selected mood in data order. The constructor sets -1, which matches no binding
     * position, so every row starts dimmed.
     */
    public int selectedIndex;

    public MoodFeelAdapter() {
        super(2131493102, CollectionsKt.mutableListOf(new DrawableTextData[]{new DrawableTextData(2131231385, "良好", null), new DrawableTextData(2131231386, "精神", null), new DrawableTextData(2131231387, "开心", null), new DrawableTextData(2131231388, "发呆", null), new DrawableTextData(2131231389, "皱眉", null), new DrawableTextData(2131231390, "疲惫", null), new DrawableTextData(2131231391, "焦虑", null)}));
        this.selectedIndex = -1;
    }

    /**
     * Does nothing when the index is already selected, so a repeated tap neither restarts the
     * animation nor rebinds the list. The animation runs through the values 1.0, 1.1 and back to
     * 1.0.
     */
    public final void setSelectPosition(int i) {
        if (this.selectedIndex != i) {
            this.selectedIndex = i;
            AnimatorUtils.createAnimator(new float[]{1.0f, 1.1f, 1.0f}, 300L, 0, 50L, new DecelerateInterpolator(), null, null, new MoodScaleCallback(this), 100).start();
            notifyDataSetChanged();
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DrawableTextData drawableTextData) {
        DrawableTextData drawableTextData2 = drawableTextData;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(drawableTextData2, "item");
        TextView textView = (TextView) baseViewHolder.getView(2131296496);
        CommonUtils.setCompoundDrawablesRes(textView, null, drawableTextData2.getResId(), null, null, 13);
        textView.setText(drawableTextData2.getDes());
        // i is a flag that is 1 when this row is the selected one. Alpha is then 1.0 for that row
        // and 0.4 for the others.
        int i = 1;
        // Compares with the binding position, the same index space callers pass to
        // setSelectPosition.
        if (!(this.selectedIndex == baseViewHolder.getBindingAdapterPosition())) {
            i = 0;
        }
        textView.setAlpha(i != 0 ? 1.0f : 0.4f);
        int bindingAdapterPosition = baseViewHolder.getBindingAdapterPosition();
        // Each branch sets margins on every bind because recycled holders keep margins from their
        // earlier position; middle rows reset to 0. With a single item, position 0 takes only the
        // first branch.
        if (bindingAdapterPosition == 0) {
            CommonUtils.updateMargins(textView, CommonUtils.dpToPx(10), null, null, null, 14);
        } else if (bindingAdapterPosition == getData().size() - 1) {
            CommonUtils.updateMargins(textView, null, null, CommonUtils.dpToPx(10), null, 11);
        } else {
            CommonUtils.updateMargins(textView, 0, null, 0, null, 10);
        }
    }
}
