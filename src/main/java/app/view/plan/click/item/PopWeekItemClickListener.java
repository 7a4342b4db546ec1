/*
 * Handles taps on rows of the week plan list shown in the popup. It gets the tapped row's bean
 * from the held adapter, logs its id as a plan event, and opens the week plan detail screen with
 * that id.
 */
package app.view.plan.click.item;

import android.content.Intent;
import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralredex.dietplan.module.plan.WeekDietPlanDetailActivity;
import com.ralredex.dietplan.module.plan.v2.adapter.PopWeekItemAdapter;
import com.ralredex.dietplan.repository.bean.plan.WeekPlanListItemBean;

public final class PopWeekItemClickListener implements OnItemClickListener {

    public final PopWeekItemAdapter adapter;

    public PopWeekItemClickListener(PopWeekItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // Uses the adapter captured at construction instead of the quickAdapter argument passed to
        // the callback.
        BaseQuickAdapter<WeekPlanListItemBean, ?> adapter = this.adapter;
        WeekPlanListItemBean bean = adapter.getItem(position);
        // A null bean is logged with an empty id, but the intent carries a null id, so the week
        // detail screen still opens.
        DietPlanHelper.trackJhPlanEvent(bean == null ? "" : bean.getId());
        Intent intent = new Intent(adapter.getContext(), WeekDietPlanDetailActivity.class);
        intent.putExtra("id", bean == null ? null : bean.getId());
        adapter.getContext().startActivity(intent);
    }
}
