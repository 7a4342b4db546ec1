/*
 * Generic host activity that shows one BaseFuncKitFragment chosen at launch time. start packs the
 * fragment class and its argument bundle into the intent; the base onCreate hands those extras to
 * onHandleArguments, which stores them, and then onViewInitialized instantiates the fragment and
 * puts it into the container. Back presses go to the fragment when it asks for them.
 */
package com.jalnevia.func.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.textutil.StringHelper;
import app.recipe.bundle.BundleHolder;
import com.funckit.sdk.util.Logger;

import com.jalnevia.func.R;
import com.jalnevia.func.base.fragment.BaseFuncKitFragment;

public class RecipeSdkHostActivity extends RecipeBaseActivity {

  public Class<? extends BaseFuncKitFragment> fragmentClass;
  public Bundle fragmentExtras;
  public BaseFuncKitFragment currentFragment;

  /**
   * Does nothing for a null context; a non-Activity context gets FLAG_ACTIVITY_NEW_TASK because
   * Android needs a task for such starts, and any start failure is only printed.
   */
  public static void start(Context context,
      Class<? extends BaseFuncKitFragment> fragmentClass, boolean isDisplayTitle, Bundle args) {
    BundleHolder h = BundleHolder.empty();
    h.bundle.putSerializable("param_fragment_class", fragmentClass);
    h.bundle.putBundle("param_fragment_extras", args);
    Bundle extras = h.bundle;
    if (context != null) {
      Intent intent = new Intent();
      intent.setClass(context, RecipeSdkHostActivity.class);
      if (extras != null) {
        intent.putExtras(extras);
      }
      // isDisplayTitle only controls FLAG_ACTIVITY_CLEAR_TOP here.
      if (isDisplayTitle) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      }
      try {
        if (!(context instanceof Activity)) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public int provideContentView() {
    return R.layout.recipe_activity_fragment_container;
  }

  @Override
  public void onViewInitialized() {
    currentFragment = null;
    try {
      // fragmentClass is null when the activity was launched without these extras; the resulting
      // exception is caught, logged only when Logger.debug is set, and no fragment is shown.
      currentFragment = (BaseFuncKitFragment) Fragment
          .instantiate(this, fragmentClass.getName(), fragmentExtras);
    } catch (Exception e) {
      String[] messages = new String[1];
      messages[0] = StringHelper.newBuilder("Unable to instantiate fragment: ").append(e.getMessage()).toString();
      if (Logger.debug) {
        StringBuilder builder = StringHelper.newBuilder("message");
        for (String message : messages) {
          builder.append(", ");
          builder.append(message);
        }
        Log.e("funcKit", builder.toString());
      }
    }
    if (currentFragment != null) {
      FragmentActivity activity = this;
      int containerViewId = R.id.fun_kit_activity_container;
      try {
        FragmentTransaction tx = activity.getSupportFragmentManager().beginTransaction();
        tx.replace(containerViewId, currentFragment);
        // Allowing state loss lets the commit go through even after state was saved, at the cost
        // of the transaction possibly being lost on restore.
        tx.commitAllowingStateLoss();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void performDataRequest() {

  }

  @Override
  public void onHandleArguments(@NonNull Bundle arguments) {
    if (arguments != null) {
      fragmentClass = (Class<? extends BaseFuncKitFragment>) arguments.getSerializable("param_fragment_class");
      fragmentExtras = arguments.getBundle("param_fragment_extras");
    }
  }

  @Override
  public void onBackPressed() {
    // The fragment handles back only when canBackPressed returns true; otherwise the activity's
    // default back behaviour runs.
    boolean backProcessed = currentFragment != null && currentFragment.canBackPressed();
    if (backProcessed) {
      currentFragment.onBackPressed();
    } else {
      super.onBackPressed();
    }
  }
}
