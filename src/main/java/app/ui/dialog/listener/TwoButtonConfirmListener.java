/*
 * Each click calls onConfirm on the dialog's listener when one is set; unlike the cancel listener,
 * it does not dismiss the dialog itself.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.lanlelin.widget.dialog.TwoButtonDialog;

/**
 * 确认按钮监听
 */

public class TwoButtonConfirmListener implements View.OnClickListener {

  public final TwoButtonDialog dialog;

  public TwoButtonConfirmListener(TwoButtonDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (null != dialog.listener) dialog.listener.onConfirm(dialog);
  }
}
