/*
 * Shows a seven-day recipe plan on a scrolling page whose title bar appears only after scrolling.
 * onViewInitialized finds the views, whitens the title container, sets the back icon and its close
 * listener, and attaches listeners to the action image and the root layout. performDataRequest
 * reads the plan id from the intent and, when the id is non-empty, shows loading and subscribes
 * SevenDaysCallback to the seven-days request.
 */
package com.ralredex.dietplan.module.main.recipe;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import app.network.ApiClient;
import c.l.a.c.b.recipe.RecipeDetailBackListener;
import c.l.a.c.b.recipe.RecipeDetailCloseListener;
import c.l.a.c.b.recipe.SevenDaysCallback;
import c.l.a.c.b.recipe.WebLinkClickListener;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.widget.title.DietPlanTitleView;

public class SevenDaysRecipeDetailActivity extends BaseActivity {

    public RelativeLayout rootLayout;
    public DietPlanTitleView titleView;
    public FrameLayout contentFrame;
    public SevenDaysHorizontalView daysView;
    public ImageView actionImage;
    public NestedScrollView scrollView;
    public ImageView posterImage;
    public String recipeTitle;
    public String recipeSubtitle;


    public String planId;

    @Override
    public void onViewInitialized() {

        rootLayout = findViewById(R.id.root_layout);
        titleView = findViewById(R.id.title_layout);
        daysView = findViewById(R.id.days_view);
        actionImage = findViewById(R.id.action_image);
        scrollView = findViewById(R.id.nsv);
        contentFrame = findViewById(R.id.content_frame);
        posterImage = findViewById(R.id.poster_image);

        LinearLayout container = titleView.container;
        // The title parts are optional, so each is styled only when present.
        if (container != null) {
            container.setBackgroundColor(Color.WHITE);
        }
        ImageView leftIcon = titleView.leftIcon;
        if (leftIcon != null) {
            leftIcon.setImageResource(R.drawable.dp_recipe_back);
            leftIcon.setOnClickListener(new RecipeDetailCloseListener(this));
        }

        actionImage.setOnClickListener(new RecipeDetailBackListener(this));

        // This runs on every scroll change, so the title's visibility follows the current offset.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动未超过50dp时隐藏标题栏
                if (scrollY < (int) (Resources.getSystem().getDisplayMetrics().density * 50.0F + 0.5F)) {
                    // Example at density 3: the threshold is (int)150.5=150px, so a scrollY of 149
                    // hides the title and 150 shows it.
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setVisibility(View.VISIBLE);

                }
            }
        });

        // Taps on the whole root layout go to WebLinkClickListener, which receives this activity.
        rootLayout.setOnClickListener(new WebLinkClickListener(this));
    }

    @Override
    public void performDataRequest() {
        planId = getIntent().getStringExtra("recipe_plan_id");
        // A missing or empty id skips both the request and the loading indicator, leaving the
        // views as inflated.
        if (!(planId == null || TextUtils.isEmpty(planId))) {
            showLoading();
            subscribe(ApiClient.Holder.INSTANCE.getRecipeApiService().getRecipeSevenDaysInfo(planId), new SevenDaysCallback(this));
        }
    }

    @Override
    public int provideContentView() {
        return R.layout.diet_plan_recipe_seven_days_recipe_detail_activity;
    }
}
