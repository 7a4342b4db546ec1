/*
 * Rebuilds the day detail area of the seven-day recipe screen for one chosen day index. onCall
 * receives an Integer position, replaces everything in the activity's content frame with a fresh
 * DayRecipeView, and fills it with up to three meal sections built from the RecipeBean at that
 * position. SevenDaysCallback creates one binder per response, calls it directly for day 0, and
 * hands it to every day tab's click listener for later taps.
 */
package c.l.a.c.b.recipe;

import com.ralredex.dietplan.module.main.recipe.DayRecipeView;
import com.ralredex.dietplan.module.main.recipe.SevenDaysRecipeDetailActivity;
import com.ralredex.dietplan.repository.bean.recipe.RecipeSevenDaysInfo;
import com.ralredex.dietplan.repository.bean.server.DaysFood;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

import java.util.ArrayList;
import java.util.List;

public final class DayRecipeBinder implements OnOneParamsListener {

    public final SevenDaysRecipeDetailActivity activity;
    public final RecipeSevenDaysInfo info;
    public final List recipes;

    public DayRecipeBinder(SevenDaysRecipeDetailActivity activity, RecipeSevenDaysInfo info, List recipes) {
        this.activity = activity;
        this.info = info;
        this.recipes = recipes;
    }

    @Override
    public final void onCall(Object t) {
        SevenDaysRecipeDetailActivity a = activity;
        RecipeSevenDaysInfo i = info;
        List list = recipes;
        // The argument must be an Integer that indexes into recipes; any other type fails at this
        // cast.
        Integer position = (Integer) t;

        // Old day views are removed first, so exactly one DayRecipeView is in the frame after each
        // call.
        a.contentFrame.removeAllViews();
        DayRecipeView view = new DayRecipeView(a);
        // The image host falls back to an empty string when the info or its inner info is missing;
        // the same host is passed to every meal section.
        String imageHost = "";
        if (i != null && i.getInfo() != null) {
            imageHost = i.getInfo().getImageHost();
        }
        RecipeSevenDaysInfo.RecipeBean bean = (RecipeSevenDaysInfo.RecipeBean) list.get(position);
        List<DaysFood> daysFoods = new ArrayList<>();
        // Meals are added in breakfast, lunch, dinner order, and a meal with a null or empty list
        // is skipped, so a day with only lunch and dinner yields two sections. A null bean leaves
        // the new view unfilled, but it is still added to the frame.
        if (bean != null) {
            List<RecipeSevenDaysInfo.RecipeBean.LunchBean> breakfast = bean.getBreakfast();
            if (breakfast != null && !breakfast.isEmpty()) {
                DaysFood daysFood = new DaysFood("早餐", bean.getBreakfastHeat(), imageHost, breakfast);
                daysFoods.add(daysFood);
            }
            List<RecipeSevenDaysInfo.RecipeBean.LunchBean> lunch = bean.getLunch();
            if (lunch != null && !lunch.isEmpty()) {
                DaysFood daysFood = new DaysFood("午餐", bean.getLunchHeat(), imageHost, bean.getLunch());
                daysFoods.add(daysFood);
            }
            List<RecipeSevenDaysInfo.RecipeBean.LunchBean> dinner = bean.getDinner();
            if (dinner != null && !dinner.isEmpty()) {
                DaysFood daysFood = new DaysFood("晚餐", bean.getDinnerHeat(), imageHost, dinner);
                daysFoods.add(daysFood);
            }
            view.adapter.setList(daysFoods);
            view.nutritionAnalysisView.setNutritionData(bean);
        }
        a.contentFrame.addView(view);
    }
}
