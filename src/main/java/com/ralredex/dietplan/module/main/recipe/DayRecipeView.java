/*
 * Lays out one day's recipe: it inflates a layout holding a food list and a nutrition analysis
 * panel, then wires the list to an empty DaysFoodAdapter with a vertical linear layout manager.
 * The fields are public, so outside code can fill the adapter and the nutrition view after
 * construction.
 */
package com.ralredex.dietplan.module.main.recipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.recipe.adapter.DaysFoodAdapter;

import java.util.ArrayList;

public class DayRecipeView extends LinearLayout {

    public DaysFoodAdapter adapter;
    public RecyclerView recyclerView;
    public RecipeNutritionAnalysisView nutritionAnalysisView;
    public LinearLayoutManager layoutManager;

    public DayRecipeView(Context context) {
        this(context, null);
    }

    public DayRecipeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayRecipeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.diet_plan_recipe_detail_day_recipe_view, this);
        recyclerView = view.findViewById(R.id.dp_rv);
        nutritionAnalysisView = view.findViewById(R.id.nutrition_analysis_view);

        // The adapter starts with an empty list, so the list shows nothing until a caller supplies
        // items.
        adapter = new DaysFoodAdapter(new ArrayList<>());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


    }
}
