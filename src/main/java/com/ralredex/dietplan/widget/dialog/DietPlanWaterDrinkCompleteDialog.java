/*
 * Full-width dialog about daily water-intake progress, with 64 dp of side padding. The constructor
 * stores a flag, and onCreate uses it to pick one of two title and message pairs.
 */
package com.ralredex.dietplan.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralredex.dietplan.R;

import app.common.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DietPlanWaterDrinkCompleteDialog extends BaseDialog {

  public boolean goalReached = true;

  public interface OnCallbackListener {
    void onCall();
  }

  public DietPlanWaterDrinkCompleteDialog(Context context, int theme, boolean blockBackKey, boolean goalReached) {
    super(context, theme, blockBackKey);
    Intrinsics.checkNotNullParameter(context, "context");
    this.goalReached = goalReached;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window w = getWindow();
    if(w != null) {
      View root = w.getDecorView();
      if(root != null) {
        int padding = AppUtils.dpToPx(64.0F);
        root.setPadding(padding, 0, padding, 0);
      }
    }
    w = getWindow();
    if(w != null) {
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The window spans the screen width, and the
      // decor padding set above leaves a 64 dp gap on each side.
      w.setLayout(-1, -2);
    }

    setContentView(R.layout.diet_plan_drinking_complete_dialog_layout);

    // true selects the 继续保持 title with the half-target message; false selects the 你太棒了 title with
    // the target-reached message.
    if(goalReached) {
      ((TextView)findViewById(R.id.drinking_complete_title)).setText("继续保持!");
      ((TextView)findViewById(R.id.today_drinking_message)).setText("今日喝水目标已完成一半啦~");
    } else {
      ((TextView)findViewById(R.id.drinking_complete_title)).setText("你太棒了!");
      ((TextView)findViewById(R.id.today_drinking_message)).setText("今日喝水目标已达成，继续保持哟~");
    }
  }
}
