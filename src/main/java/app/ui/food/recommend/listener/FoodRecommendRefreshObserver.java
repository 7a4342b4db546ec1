/*
 * LiveData observer that asks the food recommendation fragment to rebuild its recipe list whenever
 * a value is emitted. The value itself is ignored.
 */
package app.ui.food.recommend.listener;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.time.guide.FoodRecommendFragment;

public class FoodRecommendRefreshObserver implements Observer {

  public final FoodRecommendFragment fragment;

  public FoodRecommendRefreshObserver(final FoodRecommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(final Object invoke) {
    final FoodRecommendFragment fragment = this.fragment;
    fragment.refreshRecipeList();
  }
}
