/*
 * Click handler that announces a see-more request on the LiveEventBus key "see_more_food" instead
 * of acting on the fragment directly.
 */
package app.ui.food.recommend.listener;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.time.guide.FoodRecommendFragment;

public class FoodRecommendSeeMoreListener implements View.OnClickListener {

  public final FoodRecommendFragment fragment;

  public FoodRecommendSeeMoreListener(final FoodRecommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View invoke) {
    // The post carries null, so subscribers react to the event itself rather than to a payload.
    LiveEventBus.get("see_more_food").post(null);
  }
}
