/*
 * Binds each DaysFood entry to a row with its name and a calorie label, then fills that row's
 * nested RecyclerView with a two-column grid. The grid's adapter is a DaysFoodCategoryAdapter
 * built from the entry's list. Gaps between cells are derived from the screen width so that two
 * fixed-width cells leave equal spaces.
 */
package com.ralredex.dietplan.module.main.recipe.adapter;

import android.content.res.Resources;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetro.login.R;
import com.ralredex.dietplan.repository.bean.server.DaysFood;
import com.ralredex.dietplan.widget.recyclerview.GridSpaceItemDecoration;

import java.util.List;

/**
 * 食谱内，天数数据适配器
 */
public final class DaysFoodAdapter extends BaseQuickAdapter<DaysFood, BaseViewHolder> implements LoadMoreModule {

    public DaysFoodAdapter(List<DaysFood> data) {
        super(R.layout.item_recipe_days_food, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DaysFood item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_heat, item.getHeat() + "千卡");
        RecyclerView rv = helper.getView(R.id.rv);
        // A new GridLayoutManager is set on every bind, replacing whatever a recycled row held
        // before.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // 每个 item 宽 150dp，剩余宽度按 spanCount + 1 份均分作为间距
        int itemWidth = (int) (Resources.getSystem().getDisplayMetrics().density * 150.0F + 0.5F);
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        int spanCount = 2;
        // For example, 1080 px wide at density 3.0 gives (1080 - 2 * 450) / 3 = 60 px per gap,
        // with any remainder dropped by integer division.
        int space = (width - itemWidth * spanCount) / (spanCount + 1);
        // Rows are recycled, so the decoration is added only when the RecyclerView has none yet;
        // adding it on every bind would stack the spacing.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(
                    new GridSpaceItemDecoration(spanCount, GridLayoutManager.HORIZONTAL, space));
        }
        // 创建多个 Day 的 adapter
        DaysFoodCategoryAdapter daysFoodCategoryAdapter =
                new DaysFoodCategoryAdapter(item.getList());
        // Each bind creates a fresh DaysFoodCategoryAdapter over the current day's list, so a
        // recycled row never shows the previous day's items.
        rv.setAdapter(daysFoodCategoryAdapter);

    }
}
