/*
 * Renders each StatusResource emitted by the home view model onto CalorieHomeFragment. A null
 * resource changes nothing. Otherwise the loading view is hidden first, and then the status
 * ordinal picks what to show: 0 shows the home data, 1 the error layout and 2 the loading layout.
 */
package app.calorie.bridge;

import android.view.View;

import androidx.lifecycle.Observer;

import app.recipe.viewmodel.StatusResource;

import com.jalnevia.func.base.widget.loading.RecipeLoadingLayout;
import com.jalnevia.func.module.calorie.check.CalorieHomeBean;
import com.jalnevia.func.module.calorie.check.CalorieHomeFragment;

import java.util.Objects;

public final class CalorieHomeObserver implements Observer {
    public final CalorieHomeFragment fragment;

    public CalorieHomeObserver(CalorieHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object resultObj) {
        CalorieHomeFragment fragment = this.fragment;
        StatusResource resource = (StatusResource) resultObj;
        // Fails fast with NullPointerException when the observer was built without a fragment.
        Objects.requireNonNull(fragment);
        if (resource != null) {
            RecipeLoadingLayout recipeLoadingLayout = fragment.loadingLayout;
            if (recipeLoadingLayout != null) {
                // The loading view is hidden for every non-null status, so only the branch below
                // decides what becomes visible.
                View loadingView = recipeLoadingLayout.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
            // An ordinal above 2 matches no branch, which leaves the screen with the loading view
            // hidden and nothing else changed.
            int ordinal = resource.status.ordinal();
            if (ordinal == 0) {
                fragment.showHomeData((CalorieHomeBean) resource.data);
            } else if (ordinal != 1) {
                if (ordinal == 2) {
                    RecipeLoadingLayout recipeLoadingLayout2 = fragment.loadingLayout;
                    if (recipeLoadingLayout2 != null) {
                        recipeLoadingLayout2.showLoading();
                    }
                }
            } else {
                RecipeLoadingLayout recipeLoadingLayout3 = fragment.loadingLayout;
                if (recipeLoadingLayout3 != null) {
                    recipeLoadingLayout3.showError();
                }
            }
        }
    }
}
