/*
 * Click handler that switches the week plan recipe list between a one-item preview and the full
 * list. The activity's showAllRecipes flag is the state. Each click flips the flag, refills the
 * recipe adapter from planBean's weekly recipe recommendations, and swaps the open_tips_tv label
 * and arrow.
 */
package app.diet.plan.detail;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.plan.WeekDietPlanDetailActivity;
import com.ralredex.dietplan.repository.bean.DietWeekItemBean;
import com.ralredex.dietplan.repository.bean.plan.DetailPlanBean;

import java.util.ArrayList;

import app.util.CommonUtils;

public final class RecipesToggleListener implements View.OnClickListener {
    public final WeekDietPlanDetailActivity activity;
    public final TextView textView;

    public RecipesToggleListener(WeekDietPlanDetailActivity activity2, TextView textView2) {
        this.activity = activity2;
        this.textView = textView2;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.showAllRecipes) {
            this.activity.showAllRecipes = false;
            BaseQuickAdapter recipeAdapter = this.activity.getRecipeAdapter();
            DetailPlanBean detailPlanBean = this.activity.planBean;
            ArrayList<DietWeekItemBean> week_recipe_recommend = detailPlanBean.getWeek_recipe_recommend();
            // The preview keeps at most one item: subList(0, min(1, size)) yields one item from a
            // list of five and an empty list from an empty one, and a null list is passed on as
            // null.
            recipeAdapter.setList(week_recipe_recommend != null ? week_recipe_recommend.subList(0, Math.min(1, week_recipe_recommend.size())) : null);
            ((TextView) this.activity.findViewById(R.id.open_tips_tv)).setText("全部食谱");
            CommonUtils.setDrawables(this.textView, null, null, R.drawable.recipe_arrow_down, null, 11);
            return;
        }
        this.activity.showAllRecipes = true;
        BaseQuickAdapter recipeAdapter2 = this.activity.getRecipeAdapter();
        DetailPlanBean detailPlanBean2 = this.activity.planBean;
        // Expanding hands the whole list to the adapter, which may be null.
        recipeAdapter2.setList(detailPlanBean2.getWeek_recipe_recommend());
        ((TextView) this.activity.findViewById(R.id.open_tips_tv)).setText("收起食谱");
        TextView textView2 = this.activity.findViewById(R.id.open_tips_tv);
        CommonUtils.setDrawables(textView2, null, null, R.drawable.recipe_arrow_up, null, 11);
    }
}
