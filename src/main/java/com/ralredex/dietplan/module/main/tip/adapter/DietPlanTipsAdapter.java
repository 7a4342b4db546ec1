/*
 * Binds tip rows whose text can be expanded and collapsed. On a full bind with an unknown line
 * count, the text is capped at four lines and a runnable is posted to the text view to run after
 * layout. With a known count, texts of up to three lines get no toggle. Longer texts show the
 * toggle, and the item's open flag picks either unlimited lines or three. A partial bind with the
 * "open" payload redoes only the text and the toggle state. Each full bind also sets the row's
 * bottom margin.
 */
package com.ralredex.dietplan.module.main.tip.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.diet.tip.listener.TipExpandRunnable;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.DietPlanTipsBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DietPlanTipsAdapter extends BaseQuickAdapter<DietPlanTipsBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, DietPlanTipsBean item) {
        if(null != item) {
            helper.setText(R.id.title_view, item.getTitle());
            TextView infoView = helper.getView(R.id.info_view);
            infoView.setText(item.getText());
            TextView open = helper.getView(R.id.open);
            // A count of zero or less means the text has not been measured. The cap of four sits
            // one line above the collapsed limit of three used below.
            if(item.getLineCount() <= 0) {
                infoView.setMaxLines(4);
                infoView.post(new TipExpandRunnable(this, item, infoView, open));
            } else {
                // Texts of one to three lines fit the collapsed height, so the toggle is hidden.
                if(item.getLineCount() <= 3) {
                    open.setVisibility(View.GONE);
                } else {
                    open.setVisibility(View.VISIBLE);
                    if(item.isOpen()) {
                        open.setText("收起");
                        CommonUtils.setDrawables(open, R.mipmap.dietplan_tip_expand, null, null, null, 14);
                        infoView.setMaxLines(Integer.MAX_VALUE);
                    } else {
                        open.setText("展开");
                        CommonUtils.setDrawables(open, R.mipmap.dietplan_tip_collapse, null, null, null, 14);
                        infoView.setMaxLines(3);
                        // This event fires on every bind of a collapsed long row, so rebinds on
                        // scroll count again.
                        DietPlanHelper.trackEvent("zs_more");
                    }
                }
            }
        }
        // The margin runs even for null items, and the cast requires the row's parent to supply
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        // Converts dp to pixels by rounding half up. At density 2.0, 20 dp gives 40.5, cut to 40,
        // and 8 dp gives 16.5, cut to 16. At density 2.625, 20 dp gives 53.
        float dense = Resources.getSystem().getDisplayMetrics().density;
        // Only the last item in the data gets the larger 20 dp gap.
        if(helper.getAdapterPosition() == getData().size() - 1) {
            layoutParams.bottomMargin = (int) ((20f * dense) + 0.5f);
        } else {
            layoutParams.bottomMargin = (int) ((8f * dense) + 0.5f);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, DietPlanTipsBean item, List<?> payloads) {
        for (Object payload : payloads) {
            if (Intrinsics.areEqual(payload, "open") && null != item) {
                TextView infoView = helper.getView(R.id.info_view);
                infoView.setText(item.getText());
                TextView open = helper.getView(R.id.open);
                // Unlike the full bind, this path does not check the line count, so it assumes the
                // row already shows a toggle.
                if(item.isOpen()) {
                    open.setText("收起");
                    CommonUtils.setDrawables(open, R.mipmap.dietplan_tip_expand, null, null, null, 14);
                    infoView.setMaxLines(Integer.MAX_VALUE);
                } else {
                    open.setText("展开");
                    CommonUtils.setDrawables(open, R.mipmap.dietplan_tip_collapse, null, null, null, 14);
                    infoView.setMaxLines(3);
                    DietPlanHelper.trackEvent("zs_more");
                }
            }
        }
    }

    /**
     * Passes 0 as the layout id, so this constructor supplies no row layout of its own.
     */
    protected DietPlanTipsAdapter() {
        super(0);
    }
}
