/*
 * Shows recommended food categories from the recipe home data in a four-column grid. The
 * constructor only inflates the layout and finds the list. setData can be called repeatedly: it
 * records the image host in a static AppUtils field, then fills an adapter that is created on
 * first use with the sort entries.
 */
package com.ralredex.dietplan.module.main.recipe;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AppUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.recipe.adapter.FoodCategoryRecommendItemAdapter;
import com.ralredex.dietplan.repository.bean.recipe.RecipeHomeInfo;
import com.ralredex.dietplan.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FoodCategoryRecommendView extends FrameLayout {

    public FoodCategoryRecommendItemAdapter adapter;
    public RecyclerView recyclerView;

    public FoodCategoryRecommendView(@NonNull Context context) {
        this(context, null);
    }

    public FoodCategoryRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodCategoryRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.diet_plan_recipe_food_category_recommend_view, this);
        recyclerView = view.findViewById(R.id.dp_rv);
    }

    public void setData(RecipeHomeInfo data) {
        if (data == null) {
            return;
        }

        RecipeHomeInfo.InfoBean info = data.getInfo();
        // This runs before the sort-list check, so the static field is updated even when there are
        // no categories; a missing info block stores an empty string.
        AppUtils.sessionId = info == null ? "" : info.getImageHost();

        List<RecipeHomeInfo.SortBean> sorts = data.getSort();
        if (sorts == null || sorts.isEmpty()) {
            return;
        }
        // The adapter is created once and reused, so later calls only replace its list.
        if (adapter == null) {
            adapter = new FoodCategoryRecommendItemAdapter(new ArrayList<>());

        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Decorations stack on a RecyclerView, so the count check stops repeated setData calls
        // from adding more spacing; 10dp at density 3 rounds to (int)30.5=30px.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(4,
                    (int) (Resources.getSystem().getDisplayMetrics().density * 10.0F + 0.5F),
                    (int) (10.0F * Resources.getSystem().getDisplayMetrics().density + 0.5F)));
        }
        adapter.setList(sorts);
        recyclerView.setAdapter(adapter);

    }
}
