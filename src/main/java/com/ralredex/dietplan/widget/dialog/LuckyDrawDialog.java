/*
 * Prize dialog with a single confirm button. Touches outside the dialog don't close it. Any close,
 * whether by the button or by the back key, triggers the optional dismiss callback.
 */
package com.ralredex.dietplan.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

public class LuckyDrawDialog extends BaseDialog {

  public OnNoParamsListener dismissListener;

  public LuckyDrawDialog(FragmentActivity context, OnNoParamsListener onNoParamsListener) {
    super(context);
    dismissListener = onNoParamsListener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lucky_draw_dialog);
    setCanceledOnTouchOutside(false);
    TextView confirmBtn = findViewById(R.id.dialog_confirm_btn);
    confirmBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    // This listener is registered in onCreate, so it exists only once the dialog has been shown.
    // It fires each time the dialog is dismissed.
    setOnDismissListener(new OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        if (dismissListener != null) {
          dismissListener.onCall();
        }
      }
    });
  }
}
