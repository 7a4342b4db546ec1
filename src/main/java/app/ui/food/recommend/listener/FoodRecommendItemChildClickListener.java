/*
 * Receives clicks on child views of an adapter item and branches on the clicked view's id.
 */
package app.ui.food.recommend.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralredex.dietplan.module.main.time.guide.FoodRecommendFragment;

public class FoodRecommendItemChildClickListener implements OnItemChildClickListener {

  public final FoodRecommendFragment fragment;

  public FoodRecommendItemChildClickListener(final FoodRecommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemChildClick(final BaseQuickAdapter<?, ?> adapter,
      final View view, final int position) {
    // No id has a branch here, so as written a click on any child view changes nothing.
    switch (view.getId()) {
    }
  }
}
