/*
 * Marks one tip in a week item as selected when it is tapped. It stores the chosen index on the
 * bean shared with the adapter, then asks the adapter to redraw that row.
 */
package app.view.plan.tips;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.module.plan.adapter.DietPlanPlanDetailWeekTipsAdapter;
import com.ralredex.dietplan.repository.bean.DietWeekItemBean;

public class WeekTipSelectListener implements View.OnClickListener {

    public final DietPlanPlanDetailWeekTipsAdapter adapter;

    public final DietWeekItemBean bean;

    public final int position;

    public final BaseViewHolder holder;

    public WeekTipSelectListener(DietPlanPlanDetailWeekTipsAdapter adapter, DietWeekItemBean bean, int position, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Tapping the tip that is already selected returns early, so no redraw is requested.
        if (bean.getSelPosition() == position) {
            return;
        }
        bean.setSelPosition(position);
        // Refreshes the row at the holder's current binding position, not the captured position,
        // which is a tip index inside the bean. This keeps the right row refreshing even if rows
        // moved after binding.
        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
    }
}
