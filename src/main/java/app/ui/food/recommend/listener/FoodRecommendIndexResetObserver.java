/*
 * LiveData observer that clears the fragment's selected day on any emitted value by setting the
 * position to -1. The emitted value itself is ignored.
 */
package app.ui.food.recommend.listener;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.time.guide.FoodRecommendFragment;

public class FoodRecommendIndexResetObserver implements Observer {

  public final FoodRecommendFragment fragment;

  public FoodRecommendIndexResetObserver(final FoodRecommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(final Object invoke) {
    final FoodRecommendFragment fragment = this.fragment;
    fragment.setSelectedDayPosition(-1);
  }
}
