/*
 * Lists the popular recipe plans from the recipe home data in a vertical list. setData stores the
 * image host in a static AppUtils field. Then, when the plan block holds a non-empty list, it puts
 * that list into an adapter created on first use and attaches it with a new linear layout manager.
 */
package com.ralredex.dietplan.module.main.recipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AppUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.recipe.adapter.PopularRecipePlanItemAdapter;
import com.ralredex.dietplan.repository.bean.recipe.RecipeHomeInfo;

import java.util.ArrayList;
import java.util.List;

public class PopularRecipePlanView extends FrameLayout {


    public RecyclerView recyclerView;
    public PopularRecipePlanItemAdapter adapter;

    public PopularRecipePlanView(@NonNull Context context) {
        this(context,null);
    }

    public PopularRecipePlanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopularRecipePlanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.diet_plan_recipe_popular_recipe_plan_view, this);
        recyclerView =  view.findViewById(R.id.dp_rv);
    }

    public void setData(RecipeHomeInfo data) {
        if (data == null) {
            return;
        }

        RecipeHomeInfo.InfoBean info = data.getInfo();
        // Set before the plan checks, so it changes even when no plans are shown; without an info
        // block the field becomes an empty string.
        AppUtils.buildFlavor = info == null ? "" : info.getImageHost();

        RecipeHomeInfo.PlanBean plan = data.getPlan();
        // A null data, plan block or list, or an empty list, returns early and leaves whatever the
        // list showed before.
        if (plan == null) {
            return;
        }
        List<RecipeHomeInfo.PlanBean.ListBean> lists = plan.getList();
        if (lists == null || lists.isEmpty()) {
            return;
        }
        if (adapter == null) {
            adapter = new PopularRecipePlanItemAdapter(new ArrayList<>());
        }
        adapter.setList(lists);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }
}
