/*
 * Lists three fixed benefit rows, each with an icon, a title and a description, supplied in the
 * constructor. convert styles the description of the row at position 0 through SpanBuilder and
 * sets the others as plain text. It hides the divider view only on the last row. Each row is held
 * in a PaidGuideData, whose des field can be reassigned after creation.
 */
package com.ralredex.dietplan.module.guide.step.adapter;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import app.util.CommonUtils;
import util.kit.SpanBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GoalAchieveAdapter extends BaseQuickAdapter<GoalAchieveAdapter.PaidGuideData, BaseViewHolder> {

    public GoalAchieveAdapter() {
        super(R.layout.item_goal_achieve, CollectionsKt.mutableListOf(new PaidGuideData[]{
                new PaidGuideData(R.drawable.ic_goal_1_accomplish, "达成目标",
                        "实现体重目标：--kg"),
                new PaidGuideData(R.drawable.ic_goal_2_goal, "食谱推荐",
                        "营养师为你定制的专属食谱"),
                new PaidGuideData(R.drawable.ic_goal_3_time, "个性化断食时间",
                        "设置适合你日常作息的断食时间")
        }));
    }

    @Override
    public void convert(BaseViewHolder holder, PaidGuideData item) {
        holder.setImageResource(R.id.iv_icon, item.resId);
        holder.setText(R.id.tv_title, item.title);

        final TextView tvDes = holder.getView(R.id.tv_des);
        // Only the first row is styled: its text is appended with size 12 in the color_sub_theme
        // color. A null des sets null text instead of building a span.
        if(holder.getAdapterPosition() == 0){
            String des = item.des;
            SpannableStringBuilder builder;
            if (des == null) {
                builder = null;
            } else {
                SpanBuilder spanBuilder = new SpanBuilder();
                spanBuilder.appendText(des, 12, CommonUtils.getColor(R.color.color_sub_theme));
                builder = spanBuilder.build();
            }
            tvDes.setText(builder);
        }else {
            tvDes.setText(item.des);
        }

        // With the three rows here the last index is 2, so rows 0 and 1 show v_line and row 2
        // hides it. Both branches set visibility, so a recycled row does not keep its earlier
        // state.
        if((holder.getAdapterPosition() == getData().size() - 1)){
            holder.setGone(R.id.v_line, true);
        }else {
            holder.setGone(R.id.v_line, false);
        }

    }


    /**
     * 列表类实体数据项
     */
    public static final class PaidGuideData {

        public final int resId;

        public final String title;

        /**
         * Unlike resId and title, this field is not final, so its text can be replaced after
         * construction. equals and hashCode read its current value, so replacing it changes the
         * item's hash.
         */
        public String des;

        public PaidGuideData(int resId,
                             String title,
                             String des) {

            this.resId = resId;
            this.title = title;
            this.des = des;

        }

        /**
         * Compares resId directly, and compares title and des with Intrinsics.areEqual, which
         * treats two nulls as equal.
         */
        @Override
        public boolean equals(Object other) {

            if (this == other) {
                return true;
            }

            if (!(other instanceof PaidGuideData)) {
                return false;
            }

            PaidGuideData o = (PaidGuideData) other;
            return this.resId == o.resId &&
                    Intrinsics.areEqual(this.title, o.title) &&
                    Intrinsics.areEqual(this.des, o.des);

        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals, counting des as 0 when null. For example,
            // resId 3, title hash 10 and des null give (3*31+10)*31 = 3193.
            return ((resId * 31 + title.hashCode())) * 31 +
                    (des == null ? 0 : des.hashCode());

        }

        @Override
        public String toString() {
            return "PaidGuideData(resId=" + resId + ", title=" + title + ", des=" + des + ')';

        }

    }
}
