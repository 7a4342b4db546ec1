/*
 * Builds the data page as a RecyclerView with four fixed rows. Each row's type is chosen by a
 * WaterAmount of 0 to 3, which MyAdapter maps to month, water statistic, water chart and data item
 * providers. The adapter's constructor stores the month and chart providers in the fragment's
 * fields. onResume and onHiddenChanged use those fields to replay the month view's hint animation
 * and call showEmptyState on the chart provider. Water target updates arrive over LiveEventBus
 * under the key "Water_target", handled by TargetObserver for as long as this fragment's lifecycle
 * allows.
 */
package com.ralredex.dietplan.module.main.month;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.month.view.DataItemProvider;
import app.month.view.MonthItemProvider;
import app.month.view.TargetObserver;
import app.month.view.WaterAmount;
import app.month.view.WaterChartProvider;
import app.month.view.WaterStatProvider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melvetro.login.R;
import com.ralredex.dietplan.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainDataFragment extends BaseFragment {

    public RecyclerView recyclerView;

    public MonthItemProvider monthItemProvider;
    /**
     * Holds the WaterChartProvider despite the field's name. It stays null until MyAdapter is
     * built in initView.
     */
    public WaterChartProvider summaryProvider;

    public MyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_main;
    }

    @Override
    public void initView(View view) {
        // Reads from getView() rather than the view parameter, so the fragment's root view must
        // already be set.
        recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);

        // Each WaterAmount's amount selects a row type, not a quantity. Each value must match the
        // type declared by one of the providers added in MyAdapter.
        List<WaterAmount> dataList = new ArrayList<>();
        dataList.add(new WaterAmount(0));
        dataList.add(new WaterAmount(1));
        dataList.add(new WaterAmount(2));
        dataList.add(new WaterAmount(3));
        adapter.setNewInstance(dataList);

        LiveEventBus.get("Water_target").observe(this, new TargetObserver(this));
    }


    /**
     * An inner, non-static class, so its constructor can assign the outer fragment's provider
     * fields during construction.
     */
    public class MyAdapter extends BaseProviderMultiAdapter<WaterAmount> {
        public MyAdapter() {
            super();
            monthItemProvider = new MonthItemProvider();
            addItemProvider(monthItemProvider);
            addItemProvider(new WaterStatProvider());
            summaryProvider = new WaterChartProvider();
            addItemProvider(summaryProvider);
            addItemProvider(new DataItemProvider());
        }

        @Override
        public int getItemType(List<? extends WaterAmount> data, int position) {
            // The item type is the row's amount itself, so the list order fixes the order of the
            // sections.
            return data.get(position).amount;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder.getItemViewType() == 2) {
                if (summaryProvider != null) {
                    Objects.requireNonNull(summaryProvider);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The month view may be null until the provider has created it, hence the second
            // check.
            if (monthItemProvider != null && monthItemProvider.monthItemView != null) {
                monthItemProvider.monthItemView.playHintAnimation();
            }
            if (summaryProvider != null) {
                summaryProvider.showEmptyState();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (monthItemProvider != null && monthItemProvider.monthItemView != null) {
            monthItemProvider.monthItemView.playHintAnimation();
        }
        if (summaryProvider != null) {
            summaryProvider.showEmptyState();
        }
    }

}
