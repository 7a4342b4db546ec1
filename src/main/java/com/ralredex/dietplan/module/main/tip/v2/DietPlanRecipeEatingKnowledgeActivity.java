/*
 * Screen listing recipe eating knowledge. The layout comes from provideContentView.
 * onViewInitialized finds the list and title bar, sets the title and a close listener, and
 * attaches a vertical list with an empty adapter. performDataRequest shows a loading state and
 * subscribes to the recipe knowledge request with a subscriber built around this activity. The
 * subscriber can reach the public adapter and views from there. The adapter starts empty, so rows
 * appear only when data is added to it.
 */
package com.ralredex.dietplan.module.main.tip.v2;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diet.tip.recipe.RecipeKnowledgeCloseListener;
import app.diet.tip.recipe.RecipeKnowledgeSubscriber;
import app.network.ApiClient;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.tip.adapter.DietPlanRecipeEatingKnowledgeAdapter;
import com.ralredex.dietplan.widget.title.DietPlanTitleView;

import java.util.ArrayList;

public class DietPlanRecipeEatingKnowledgeActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public DietPlanTitleView titleView;

    public static final int defaultMode = 0;

    public LinearLayoutManager layoutManager;
    public DietPlanRecipeEatingKnowledgeAdapter adapter;

    @Override
    public int provideContentView() {
        return R.layout.dietplan_recipe_eating_knowledge_activity_layout;
    }

    @Override
    public void onViewInitialized() {
        recyclerView = findViewById(R.id.recycler_view);
        titleView = findViewById(R.id.top_title_view);
        titleView.setTitle(getResources().getString(R.string.dietplan_eating_knowledge));
        RecipeKnowledgeCloseListener closeListener = new RecipeKnowledgeCloseListener(this);
        ImageView leftIcon = titleView.leftIcon;
        // If the title view exposes no left icon, no close click handler is attached.
        if (null != leftIcon) {
            leftIcon.setOnClickListener(closeListener);
        }
        // The one-argument LinearLayoutManager lays rows out vertically.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The list starts empty so the screen can render before the request returns.
        adapter = new DietPlanRecipeEatingKnowledgeAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void performDataRequest() {
        // Loading is shown before subscribing, so the indicator covers the entire request.
        showLoading();
        subscribe(ApiClient.Holder.instance.getRecipeApiService().getRecipeKnowledgeList(), new RecipeKnowledgeSubscriber(this));
    }
}
