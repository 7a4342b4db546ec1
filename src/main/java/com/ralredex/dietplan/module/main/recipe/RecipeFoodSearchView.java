/*
 * Shows a food search entry bar: the constructor inflates the layout and sends taps on its search
 * area to FoodSearchClickListener, which receives this view.
 */
package com.ralredex.dietplan.module.main.recipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.l.a.c.b.recipe.FoodSearchClickListener;

import com.ralredex.dietplan.R;

/**
 * 食材搜索
 */
public class RecipeFoodSearchView extends LinearLayout {

    /**
     * The tappable search area; it is public so holders of this view can reach it after
     * construction.
     */
    public RelativeLayout searchLayout;

    public RecipeFoodSearchView(@NonNull Context context) {
        this(context,null);
    }

    public RecipeFoodSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeFoodSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.diet_plan_recipe_food_search_view, this);
        searchLayout = view.findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(new FoodSearchClickListener(this));
    }
}
