/*
 * Applies each StatusResource from the list view model to CalorieListFragment and handles paged
 * loading. A usable result updates the page counters, then replaces or appends the fragment's
 * items. It also tells the recycler view whether more pages exist and redraws. Other states show
 * either the no-more-data view or the loading layout.
 */
package app.calorie.bridge;

import android.view.View;

import androidx.lifecycle.Observer;

import app.recipe.viewmodel.StatusResource;

import app.util.CommonUtils;

import com.jalnevia.func.base.recyclerview.RecipeLoadMoreRecyclerView;
import com.jalnevia.func.base.repository.IProguard;
import com.jalnevia.func.base.widget.loading.RecipeLoadingLayout;
import com.jalnevia.func.module.calorie.check.CalorieListBean;
import com.jalnevia.func.module.calorie.check.CalorieListFragment;
import com.jalnevia.func.module.calorie.check.CalorieListInfoBean;
import com.jalnevia.func.module.calorie.check.CalorieListItemBean;

import java.util.List;

public final class CalorieListObserver implements Observer {
    public final CalorieListFragment fragment;

    public CalorieListObserver(CalorieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object resultObj) {
        CalorieListFragment fragment = this.fragment;
        StatusResource statusResource = (StatusResource) resultObj;
        // A null emission is handled as the end of the data.
        if (statusResource == null) {
            fragment.showNoMoreData();
            return;
        }
        RecipeLoadingLayout recipeLoadingLayout = fragment.loadingLayout;
        if (recipeLoadingLayout != null) {
            View loadingView = recipeLoadingLayout.loadingView;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
        int ordinal = statusResource.status.ordinal();
        // Ordinal 0 with data that fails CommonUtils.isValid skips this branch and reaches
        // showNoMoreData below.
        if (ordinal == 0 && CommonUtils.isValid((IProguard) statusResource.data)) {
            CalorieListBean calorieListBean = (CalorieListBean) statusResource.data;
            CalorieListInfoBean info = calorieListBean.getInfo();
            // currentPage and pageNum change only when the result carries info. Without info, the
            // previous currentPage decides whether to replace or append.
            if (info != null) {
                fragment.pageNum = info.pageNum;
                fragment.imageHost = info.imageHost;
                // the message carries the page number of this result
                String str = statusResource.message;
                Integer page = 0;
                try {
                    page = Integer.valueOf(str);
                } catch (Exception e) {
                    // not a number: stays on page 0
                }
                fragment.currentPage = page;
            }
            List<CalorieListItemBean> list = calorieListBean.getList();
            // Page 0 or 1 starts a fresh list: a message of "1", or one that is not a number,
            // replaces the items, while "3" appends to them.
            if (fragment.currentPage <= 1) {
                fragment.items.clear();
                fragment.items.addAll(list);
            } else {
                fragment.items.addAll(list);
            }
            RecipeLoadMoreRecyclerView recipeLoadMoreRecyclerView = fragment.recyclerView;
            if (recipeLoadMoreRecyclerView != null) {
                // Loading more stays enabled while the current page is below the total: page 2 of
                // 5 passes true, and page 5 of 5 passes false.
                recipeLoadMoreRecyclerView.finishLoadMore(fragment.currentPage < fragment.pageNum);
            }
            fragment.showData();
            return;
        }
        if (ordinal != 2) {
            if (ordinal != 0 && ordinal != 1) {
                return;
            }
            fragment.showNoMoreData();
        } else {
            // The loading layout appears only for an empty list, so ordinal 2 never covers rows
            // already shown.
            if (fragment.loadingLayout == null || !fragment.items.isEmpty()) {
                return;
            }
            RecipeLoadingLayout recipeLoadingLayout2 = fragment.loadingLayout;
            recipeLoadingLayout2.showLoading();
        }
    }
}
