/*
 * On any emitted value, hides the VIP overlay image and shows the recommendation layout inside the
 * fragment's view. Both views are looked up by id on each call.
 */
package app.ui.food.recommend.listener;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.time.guide.FoodRecommendFragment;

public class FoodRecommendVipLayerObserver implements Observer {

  public final FoodRecommendFragment fragment;

  public FoodRecommendVipLayerObserver(final FoodRecommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(final Object invoke) {
    final Fragment fragment = this.fragment;
    View vipLayerImg;
    View view = fragment.getView();
    // getView() is null before the fragment's view is created or after it is destroyed, and then
    // the looked-up view stays null.
    if (view == null) {
      vipLayerImg = null;
    } else {
      vipLayerImg = view.findViewById(R.id.ystjVipLayerImg);
    }
    vipLayerImg.setVisibility(View.GONE);
    // The view is read a second time instead of reusing the first result, so each lookup uses the
    // fragment's current view.
    View view2 = fragment.getView();
    View layer;
    if (view2 != null) {
      layer = view2.findViewById(R.id.ystjLayout);
    } else {
      layer = null;
    }

    layer.setVisibility(View.VISIBLE);
  }
}
