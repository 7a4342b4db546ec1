/*
 * Handles taps on rows of the custom day plan list. It reads the tapped row's bean from the held
 * adapter and logs the bean's id as a plan event. It then opens the day plan detail screen with
 * that id.
 */
package app.view.plan.click.item;

import android.content.Intent;
import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;
import com.ralredex.dietplan.module.plan.v2.adapter.CustomDayItemAdapter;
import com.ralredex.dietplan.repository.bean.plan.DayPlanListItemBean;

public final class CustomDayItemClickListener implements OnItemClickListener {

    public final CustomDayItemAdapter adapter;

    public CustomDayItemClickListener(CustomDayItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // Rows come from the adapter held since construction, not the quickAdapter argument, so
        // this listener serves only that adapter.
        BaseQuickAdapter<DayPlanListItemBean, ?> adapter = this.adapter;
        DayPlanListItemBean bean = adapter.getItem(position);
        // A null bean is tracked with an empty id, but the intent gets a null id, so the detail
        // screen still opens.
        DietPlanHelper.trackJhPlanEvent(bean == null ? "" : bean.getId());
        Intent intent = new Intent(adapter.getContext(), DayDietPlanDetailActivity.class);
        intent.putExtra("id", bean == null ? null : bean.getId());
        adapter.getContext().startActivity(intent);
    }
}
