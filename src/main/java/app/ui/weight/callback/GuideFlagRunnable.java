/*
 * Marks the weight record editing guide as seen in the network cache, but only while the fragment
 * is visible to the user.
 */
package app.ui.weight.callback;

import app.store.cache.CacheManager;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;

public class GuideFlagRunnable implements Runnable {
  public final BodyWeightFragment fragment;

  public GuideFlagRunnable(BodyWeightFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.isVisibleToUser) {
      // The flag is written only while it is still false, so repeat runs leave the cache
      // untouched.
      if (!CacheManager.getNetworkCache().getBoolean("guide_modify_weight_record", false)) {
        CacheManager.getNetworkCache().saveBoolean("guide_modify_weight_record", true);
      }
    }
  }
}
