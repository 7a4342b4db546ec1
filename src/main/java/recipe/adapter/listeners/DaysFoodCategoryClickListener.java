/*
 * Opens the recipe detail page for a dish tapped in a seven-day recipe list. The item is read at
 * the clicked position from the stored adapter, not from the adapter argument, and its id goes to
 * RecipeSDK.toDetailPage.
 */
package recipe.adapter.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralredex.dietplan.module.main.recipe.adapter.DaysFoodCategoryAdapter;
import com.ralredex.dietplan.repository.bean.recipe.RecipeSevenDaysInfo;
import com.jalnevia.func.RecipeSDK;

/**
 * 七天食谱 页 饮食详情
 */
public final class DaysFoodCategoryClickListener implements OnItemClickListener {

    public final DaysFoodCategoryAdapter adapter;

    public DaysFoodCategoryClickListener(DaysFoodCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The cast expects LunchBean items; an item of another type throws ClassCastException. A
        // null item makes the click do nothing.
        RecipeSevenDaysInfo.RecipeBean.LunchBean lunchBean =
                (RecipeSevenDaysInfo.RecipeBean.LunchBean) this.adapter.getData().get(i);
        if (lunchBean != null) {
            RecipeSDK.toDetailPage(lunchBean.getId());
        }
    }
}
