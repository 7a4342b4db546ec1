/*
 * Opens the VIP center activity when the bound view is clicked. It builds the Intent from the
 * fragment's context and starts the activity through the fragment itself.
 */
package app.ui.food.recommend.listener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralredex.dietplan.module.main.time.guide.FoodRecommendFragment;
import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;

public class FoodRecommendVipClickListener implements View.OnClickListener {

  public final FoodRecommendFragment fragment;

  public FoodRecommendVipClickListener(final FoodRecommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View invoke) {
    final Fragment fragment = this.fragment;
    fragment.startActivity(new Intent(fragment.getContext(), DietPlanVipCenterActivity.class));
  }
}
