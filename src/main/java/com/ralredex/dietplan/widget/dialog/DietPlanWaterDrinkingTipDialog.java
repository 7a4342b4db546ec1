/*
 * Confirmation dialog shown before adding a record. It displays 本次记录将添加到 followed by the message
 * passed in, and offers close, cancel and confirm buttons. Close and cancel just dismiss; confirm
 * runs the optional callback and then dismisses.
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

public final class DietPlanWaterDrinkingTipDialog extends BaseDialog {

  public static final int DEFAULT_FLAG = 0;
  public String message = "";
  public OnCallbackListener callback;

  public interface OnCallbackListener {
    void onCall();
  }

  public DietPlanWaterDrinkingTipDialog(Context context, int theme, boolean blockBackKey, String message, OnCallbackListener callback) {
    super(context, theme, blockBackKey);
    this.message = message;
    this.callback = callback;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window w = getWindow();
    if(w != null) {
      View root = w.getDecorView();
      if(root != null) {
        int padding = AppUtils.dpToPx(22.0F);
        root.setPadding(padding, 0, padding, 0);
      }
    }
    w = getWindow();
    if(w != null) {
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The 22 dp decor padding set above is what
      // keeps the content away from the screen edges.
      w.setLayout(-1, -2);
    }

    // The title view is looked up after the layout is set. A null message would appear as the word
    // null after the prefix.
    setContentView(R.layout.diet_plan_drinking_writein_dialog_layout);

    ((TextView)findViewById(R.id.drinking_complete_title)).setText(Intrinsics.stringPlus("本次记录将添加到", message));

    findViewById(R.id.resume_tip_dialog_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        DietPlanWaterDrinkingTipDialog.this.dismiss();
      }
    });
    findViewById(R.id.drinking_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        DietPlanWaterDrinkingTipDialog.this.dismiss();
      }
    });
    findViewById(R.id.drinking_confirm).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        DietPlanWaterDrinkingTipDialog dialog = DietPlanWaterDrinkingTipDialog.this;
        OnCallbackListener listener = dialog.callback;
        if(listener != null) {
          // The callback runs before dismiss, while the dialog is still showing.
          listener.onCall();
        }
        dialog.dismiss();
      }
    });
  }
}
