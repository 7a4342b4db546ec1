/*
 * Binds each suggestion item as one row of a vertical timeline, styling its line, dot and title by
 * the item's type or by three specific title values. It then decides whether to show a time-range
 * tip by comparing the item with the one before it, read through getItem(position - 1). A row's
 * look therefore depends on its neighbour and on whether it is first or last. Rows are re-bound
 * when recycled, so each branch sets the line, dot, title colour and icon itself.
 */
package com.ralredex.dietplan.module.plan.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.util.BodyUtils;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.plan.SuggestPlanListBean;

import kotlin.jvm.internal.Intrinsics;

public final class DietPlanDetailTipsAdapter extends BaseQuickAdapter<SuggestPlanListBean, BaseViewHolder> {

    /**
     * Null data starts the adapter with an empty list, so rows appear only after data is supplied
     * later.
     */
    public DietPlanDetailTipsAdapter() {
        super(R.layout.recycler_diet_plan_detail_timeline_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, SuggestPlanListBean item) {
        // This raw adapter position serves both the previous-item lookup and the first-row and
        // last-row checks below.
        int position = holder.getAdapterPosition();
        TextView titleTv = holder.getView(R.id.title_tv);
        titleTv.setText(item.getTitle());
        holder.setText(R.id.desc_tv, item.getText());
        View topTimelineView = holder.getView(R.id.top_timeline_view);
        View bottomTimelineView = holder.getView(R.id.bottom_timeline_view);
        // Type 1 rows get a red line and dot and a white title with a leading icon; all other rows
        // take the yellow or green style.
        if (item.getType() == 1) {
            topTimelineView.setBackgroundResource(R.drawable.shape_red_line);
            titleTv.setTextColor(getContext().getResources().getColor(R.color.white));
            CommonUtils.setDrawables(titleTv, R.drawable.ic_coal, null, null, null, 14);
            bottomTimelineView.setBackgroundResource(R.drawable.shape_red_circle);
        } else {
            // areEqual treats null safely, so an item with no title matches none of the three
            // values and falls through to the green style.
            if (Intrinsics.areEqual(item.getTitle(), "\u5c0f\u5403") || Intrinsics.areEqual(item.getTitle(), "\u996e\u98df\u671f\u95f4") || Intrinsics.areEqual(item.getTitle(), "\u8fdb\u98df\u671f\u95f4")) {
                topTimelineView.setBackgroundResource(R.drawable.shape_yellow_line);
                titleTv.setTextColor(getContext().getResources().getColor(R.color.white));
                CommonUtils.setDrawables(titleTv, null, null, null, null, 15);
                bottomTimelineView.setBackgroundResource(R.drawable.shape_yellow_circle);
            } else {
                topTimelineView.setBackgroundResource(R.drawable.shape_green_line);
                titleTv.setTextColor(Color.parseColor("#0EB47C"));
                CommonUtils.setDrawables(titleTv, null, null, null, null, 15);
                // Green rows clear the dot background so that a recycled view does not keep a red
                // or yellow dot from an earlier bind.
                bottomTimelineView.setBackground(null);
            }
        }
        TextView tipTV = holder.getView(R.id.tip_tv);
        SuggestPlanListBean preItem = null;
        if (position > 0) {
            preItem = getItem(position - 1);
        }

        // A run of same-type items shows the range tip only on its first row. The later rows hide
        // it and get a 5dp margin, or 0 on the last row.
        if (preItem != null && preItem.getType() == item.getType()) {
            tipTV.setVisibility(View.GONE);
            CommonUtils.setMargins(tipTV, null, position == getItemCount() - 1 ? 0 : BodyUtils.dpToPx(5F), null, null, 13);
        } else {
            tipTV.setVisibility(View.VISIBLE);
            String timeStr = null;
            // Equal start and end times give no range text: the tip is hidden on the first row and
            // elsewhere stays visible with null text and zero margin.
            if (Intrinsics.areEqual(item.getStartTimeStr(), item.getEndTimeStr())) {
                if (position == 0) {
                    tipTV.setVisibility(View.GONE);
                }
                CommonUtils.setMargins(tipTV, null, 0, null, null, 13);
            } else {
                // For example, start "A" and end "B" give the text "A-B", with a 28dp margin
                // unless the row is first.
                CommonUtils.setMargins(tipTV, null, position == 0 ? 0 : BodyUtils.dpToPx(28F), null, null, 13);
                timeStr = item.getStartTimeStr() + "-" + item.getEndTimeStr();
            }
            tipTV.setText(timeStr);
        }
    }

}
