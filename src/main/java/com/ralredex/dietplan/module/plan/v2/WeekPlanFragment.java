/*
 * Shows week plans as a two-column grid. initView wires a WeekItemAdapter to the RecyclerView and
 * fills it once from PlanAssetLoader.loadWeekPlanList, keeping only the fixed entries. It also
 * subscribes to the update_user_info event. That event and the fragment becoming visible to the
 * user both rebind every row, which redraws each card's in-use label against the current
 * AppState.usingPlan. lazyLoad is empty because loading already happens in initView.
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
import com.ralredex.dietplan.module.plan.v2.adapter.WeekItemAdapter;
import com.ralredex.dietplan.repository.bean.base.ServerBaseBean;
import com.ralredex.dietplan.repository.bean.plan.WeekPlanListBean;
import com.ralredex.dietplan.repository.bean.plan.WeekPlanListItemBean;

import java.util.ArrayList;

public final class WeekPlanFragment extends BaseFragment {

    public RecyclerView      recyclerView;
    public GridLayoutManager layoutManager;
    public WeekItemAdapter   adapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_week_plan;
    }

    @Override
    public void initView(View root) {
        // The adapter starts empty, so the grid has one even when the loader returns null or no
        // data.
        adapter = new WeekItemAdapter(new ArrayList<>());

        recyclerView = root.findViewById(R.id.recycler_view_frag_week_plan);

        layoutManager = new GridLayoutManager(
                getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        ServerBaseBean<WeekPlanListBean> data = PlanAssetLoader.loadWeekPlanList(getContext());
        if (data != null && data.getData() != null) {
            WeekPlanListBean bean = data.getData();

            ArrayList<WeekPlanListItemBean> list = new ArrayList<>();
            // A null or empty fixed list leaves the list empty, and setList still receives it.
            ArrayList<WeekPlanListItemBean> fixed = bean.getFixed();
            if (fixed != null && !fixed.isEmpty()) {
                list.addAll(bean.getFixed());
            }
            adapter.setList(list);
        }

        // The fragment is the lifecycle owner here, so updates stop with its lifecycle.
        LiveEventBus.get("update_user_info").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser, boolean isVisibleToPager) {
        // Rebinding only when visible to the user avoids redrawing rows the user cannot see.
        if (isVisibleToUser) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void lazyLoad() {
        // do nothing
    }
}
