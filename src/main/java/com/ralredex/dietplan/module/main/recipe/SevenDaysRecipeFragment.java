/*
 * Sets up a vertical food list backed by an initially empty DaysFoodAdapter. initData loads
 * nothing, so the list stays empty unless the public adapter is filled from outside.
 */
package com.ralredex.dietplan.module.main.recipe;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.module.main.recipe.adapter.DaysFoodAdapter;

import java.util.ArrayList;

public class SevenDaysRecipeFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public DaysFoodAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.diet_plan_recipe_seven_days_recipe_fragment_layout;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.dp_rv);
        RecipeNutritionAnalysisView nutritionAnalysisView = view.findViewById(R.id.nutrition_analysis_view);

        // The adapter and the layout manager are public fields created here, so they are null
        // until initView runs.
        adapter = new DaysFoodAdapter(new ArrayList<>());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {


    }
}
