/*
 * Shows a food category's list in a two-column grid. onViewInitialized finds the views, hooks the
 * title's left icon to FoodCategoryCloseListener and sets up an empty grid adapter.
 * performDataRequest then reads the category id and name from the launching intent and sets the
 * title. When an id is present, it shows loading and subscribes FoodCategoryCallback to the
 * category list request.
 */
package com.ralredex.dietplan.module.main.recipe;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import c.l.a.c.b.recipe.FoodCategoryCallback;
import c.l.a.c.b.recipe.FoodCategoryCloseListener;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.recipe.adapter.FoodCategoryAdapter;
import com.ralredex.dietplan.widget.recyclerview.GridSpaceItemDecoration;
import com.ralredex.dietplan.widget.title.DietPlanTitleView;

import java.util.ArrayList;

public class FoodCategoryListActivity extends BaseActivity {

    public DietPlanTitleView titleView;
    public String categoryId;
    public FoodCategoryAdapter adapter;
    public RecyclerView recyclerView;
    public String categoryName;

    @Override
    public void onViewInitialized() {
        recyclerView = findViewById(R.id.dp_rv);
        titleView = findViewById(R.id.title_layout);

        ImageView leftIcon = titleView.leftIcon;
        // The title view may lack a left icon, so the listener is attached only when one exists.
        if (leftIcon != null) {
            leftIcon.setOnClickListener(new FoodCategoryCloseListener(this));
        }

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // 两列157.5dp卡片之外的剩余宽度均分为三份作为间距
        int spacing = (getResources().getDisplayMetrics().widthPixels
                - (int) (157.5F * Resources.getSystem().getDisplayMetrics().density + 0.5F) * 2) / 3;
        // Worked example: at 1080px width and density 3, each card is (int)(472.5+0.5)=473px, so
        // the spacing is (1080-946)/3=44px; integer division drops any remainder.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 0, spacing));
        adapter = new FoodCategoryAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void performDataRequest() {
        categoryId = getIntent().getStringExtra("category_id");
        categoryName = getIntent().getStringExtra("category_name");
        // A missing or empty name falls back to the dp_recipe string. This uses titleView, so
        // onViewInitialized must have run before this method.
        titleView.setTitle(TextUtils.isEmpty(categoryName) ? getResources().getString(R.string.dp_recipe) : categoryName);
        if (!TextUtils.isEmpty(categoryId)) {
            showLoading();
            subscribe(ApiClient.Holder.INSTANCE.getRecipeApiService().getRecipeCategoryListInfo(categoryId), new FoodCategoryCallback(this));
        }
    }

    @Override
    public int provideContentView() {
        return R.layout.diet_plan_recipe_food_category_activity;
    }
}
