/*
 * Opens the recipe detail page for an entry tapped in a food category list. It takes the ListBean
 * at the clicked position from the stored adapter and sends its id to RecipeSDK.toDetailPage.
 */
package recipe.adapter.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralredex.dietplan.module.main.recipe.adapter.FoodCategoryAdapter;
import com.ralredex.dietplan.repository.bean.recipe.RecipeCategoryInfo;
import com.jalnevia.func.RecipeSDK;

// 饮食 类别 详情
public final class FoodCategoryClickListener implements OnItemClickListener {

    public final FoodCategoryAdapter adapter;

    public FoodCategoryClickListener(FoodCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        RecipeCategoryInfo.ListBean recipeCategoryListInfo =
                (RecipeCategoryInfo.ListBean) this.adapter.getData().get(i);
        // A null entry at that position leaves the click without effect.
        if (recipeCategoryListInfo != null) {
            RecipeSDK.toDetailPage(recipeCategoryListInfo.getId());
        }
    }
}
