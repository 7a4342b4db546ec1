/*
 * Smoothly scrolls the fragment's scroll view, then runs GuideFlagRunnable on it half a second
 * later; each step is skipped when the scroll view is null.
 */
package app.ui.weight.callback;

import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;

public class ScrollToEndTask implements Runnable {
  public final BodyWeightFragment fragment;

  public ScrollToEndTask(BodyWeightFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    NestedScrollView frameLayout = fragment.scrollView;
    if (frameLayout != null) {
      // The target y is the view's own height, not the height of its content.
      frameLayout.smoothScrollTo(0, frameLayout.getHeight());
    }
    FrameLayout frameLayout1 = fragment.scrollView;
    if (frameLayout1 != null) {
      frameLayout1.postDelayed(new GuideFlagRunnable(fragment), 500);
    }
  }
}
