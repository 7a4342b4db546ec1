/*
 * Fragment that shows the fixed day plans in a two-column grid, read synchronously from bundled
 * plan data through PlanAssetLoader. Data is loaded once in initView. After that the list is only
 * re-bound, on an "update_user_info" event and each time the fragment becomes visible, so rows can
 * reflect changed state without a reload.
 */
package com.ralredex.dietplan.module.plan.v2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.asset.PlanAssetLoader;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.module.plan.v2.adapter.DayItemAdapter;
import com.ralredex.dietplan.repository.bean.base.ServerBaseBean;
import com.ralredex.dietplan.repository.bean.plan.DayPlanListBean;
import com.ralredex.dietplan.repository.bean.plan.DayPlanListItemBean;

import java.util.ArrayList;

public final class DayPlanFragment extends BaseFragment {

    public DayItemAdapter dayAdapter;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView dayRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.dp_fragment_plan_day_v2;
    }

    @Override
    public void initView(View view) {
        // The adapter starts empty so the grid has one even when loading fails below.
        dayAdapter = new DayItemAdapter(new ArrayList<>());

        dayRecyclerView = view.findViewById(R.id.recyclerView);
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        dayRecyclerView.setLayoutManager(gridLayoutManager);
        dayRecyclerView.setAdapter(dayAdapter);
        // Nested scrolling is off, so the grid does not take part in nested scrolling with an
        // enclosing scroll container.
        dayRecyclerView.setNestedScrollingEnabled(false);

        // Only the fixed list is used; a null result, null data or null list leaves the grid
        // empty.
        ServerBaseBean<DayPlanListBean> data2 = PlanAssetLoader.loadDayPlanList(getContext());
        if (data2 != null) {
            DayPlanListBean data = data2.getData();
            if (data != null) {
                ArrayList<DayPlanListItemBean> dayPlanListBeans = new ArrayList<>();
                if (data.getFixed() != null) {
                    if (!data.getFixed().isEmpty()) {
                        dayPlanListBeans.addAll(data.getFixed());
                    }
                }

                dayAdapter.setList(dayPlanListBeans);
            }
        }

        // The observer is bound to this fragment's lifecycle, so it stops receiving events once
        // the fragment is destroyed.
        LiveEventBus.get("update_user_info").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                dayAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, boolean isFirst) {
        // Relies on initView having set dayAdapter before visibility changes are reported.
        if (isVisible) {
            dayAdapter.notifyDataSetChanged();
        }
    }
}
