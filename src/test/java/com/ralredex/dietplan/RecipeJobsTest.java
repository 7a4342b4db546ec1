package com.ralredex.dietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;
import com.lanlelin.container.activity.CysFragmentContainerKitActivity;
import com.ralredex.dietplan.module.main.recipe.FoodCategoryListActivity;
import com.ralredex.dietplan.module.main.recipe.FoodCategoryRecommendView;
import com.ralredex.dietplan.module.main.recipe.PopularRecipePlanView;
import com.ralredex.dietplan.module.main.recipe.RecipeEatingKnowledgeView;
import com.ralredex.dietplan.module.main.recipe.SevenDaysRecipeDetailActivity;
import com.ralredex.dietplan.module.main.tip.v2.DietPlanRecipeEatingKnowledgeActivity;
import com.ralredex.dietplan.module.settings.web.WebActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;


import org.junit.Before;
import org.junit.Test;

/** Jobs 37–40: the recipe tab, food categories, 7-day recipe plans and eating knowledge. */
public class RecipeJobsTest extends AppFlow {

    private static final String IMAGE_HOST = "https://img.dietplan.example/recipe/";

    /** Timers (the splash wait) run on the main looper's clock, so idleFor moves them on. */
    @Before
    public void mainLooperTimers() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    /** Job 37: api/food/home fills categories, plans and articles; search and an article open their screens. */
    @Test
    public void job37_recipeHome() {
        Activity main = openRecipeTab();
        FoodCategoryRecommendView categories = main.findViewById(R.id.recommend_view);
        PopularRecipePlanView plans = main.findViewById(R.id.plan_view);
        RecipeEatingKnowledgeView knowledge = main.findViewById(R.id.knowledge_view);
        assertEquals(5, categories.adapter.getItemCount());
        assertEquals("主食", categories.adapter.getData().get(0).getName());
        until(() -> plans.adapter != null && knowledge.adapter != null);
        assertEquals(2, plans.adapter.getItemCount());
        assertEquals(3, knowledge.adapter.getItemCount());
        assertTrue(hasText(row(categories.recyclerView, 4), "饮品"));

        click(main, R.id.search_layout);
        Intent search = nextStarted();
        assertEquals(CalorieSearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("isCheck", false));

        row(knowledge.recyclerView, 0).performClick();
        idle();
        Intent article = nextStarted();
        Bundle page = article.getBundleExtra(CysFragmentContainerKitActivity.PARAM_FRAGMENT_EXTRAS);
        assertEquals(IMAGE_HOST + "h5/knowledge/1.html", page.getString("URL"));
        assertEquals("轻断食期间可以喝什么", page.getString("Title"));
        start(article);
    }

    /** Job 38: the first category opens its food grid from api/food/sortList. */
    @Test
    public void job38_foodCategory() {
        Activity main = openRecipeTab();
        FoodCategoryRecommendView categories = main.findViewById(R.id.recommend_view);
        row(categories.recyclerView, 0).performClick();
        idle();
        Intent next = nextStarted();
        assertEquals(FoodCategoryListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("category_id"));
        assertEquals("主食", next.getStringExtra("category_name"));
        FoodCategoryListActivity list = (FoodCategoryListActivity) start(next);
        until(() -> list.adapter.getItemCount() > 0);
        assertEquals(5, list.adapter.getItemCount());
        View rice = row(list.recyclerView, 0);
        assertEquals("米饭", ((TextView) rice.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("116千卡 100g", ((TextView) rice.findViewById(R.id.tv_heat)).getText().toString());
    }

    /** Job 39: a 7-day plan from api/food/subject: day tabs switch the day's recipe, the intro opens a web page. */
    @Test
    public void job39_sevenDayPlan() {
        Activity main = openRecipeTab();
        PopularRecipePlanView plans = main.findViewById(R.id.plan_view);
        until(() -> plans.adapter != null);
        row(plans.recyclerView, 0).performClick();
        idle();
        Intent next = nextStarted();
        assertEquals("light7", next.getStringExtra("recipe_plan_id"));
        SevenDaysRecipeDetailActivity plan = (SevenDaysRecipeDetailActivity) start(next);
        ViewGroup days = plan.findViewById(R.id.day_layout);
        until(() -> days.getChildCount() == 7);
        assertTrue(hasText(days.getChildAt(1), "第2天"));
        assertEquals("食谱总热量为871千卡", calorieText(plan));
        days.getChildAt(1).performClick();
        idle();
        assertEquals("食谱总热量为741千卡", calorieText(plan));

        click(plan, R.id.root_layout);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("7天轻断食食谱", web.getStringExtra("web_title"));
        assertEquals(IMAGE_HOST + "h5/plan/light7.html", web.getStringExtra("web_url"));
        Activity page = start(web);
        assertEquals("7天轻断食食谱", ((TextView) page.findViewById(R.id.tv_header_title)).getText().toString());
    }

    /** Job 40: "more" lists the articles of api/food/knowledge; one opens in the web container. */
    @Test
    public void job40_eatingKnowledge() {
        Activity main = openRecipeTab();
        click(main, R.id.more_tv);
        Intent next = nextStarted();
        assertEquals(DietPlanRecipeEatingKnowledgeActivity.class.getName(), next.getComponent().getClassName());
        DietPlanRecipeEatingKnowledgeActivity list = (DietPlanRecipeEatingKnowledgeActivity) start(next);
        until(() -> list.adapter.getItemCount() > 0);
        assertEquals(5, list.adapter.getItemCount());
        row(list.recyclerView, 4).performClick();
        idle();
        Bundle page = nextStarted().getBundleExtra(CysFragmentContainerKitActivity.PARAM_FRAGMENT_EXTRAS);
        assertEquals(IMAGE_HOST + "h5/knowledge/5.html", page.getString("URL"));
        assertEquals("体重为什么会停滞", page.getString("Title"));
    }

    // ---- helpers

    private Activity openRecipeTab() {
        Activity main = launchToMain();
        click(main, R.id.id_7f090231);
        FoodCategoryRecommendView categories = main.findViewById(R.id.recommend_view);
        until(() -> categories.adapter != null && categories.adapter.getItemCount() > 0);
        return main;
    }

    private static String calorieText(Activity activity) {
        ViewGroup content = activity.findViewById(R.id.content_frame);
        TextView text = content.findViewById(R.id.calorie_tv);
        assertNotNull("no calorie_tv", text);
        return text.getText().toString();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
