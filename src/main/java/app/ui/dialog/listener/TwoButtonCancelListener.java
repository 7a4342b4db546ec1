/*
 * Each click calls dismiss first, then calls onCancel on the dialog's listener when one is set, so
 * the callback runs after dismiss.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.lanlelin.widget.dialog.TwoButtonDialog;

/**
 * 取消按钮监听：关闭弹窗并回调取消
 */

public class TwoButtonCancelListener implements View.OnClickListener {

  public final TwoButtonDialog dialog;

  public TwoButtonCancelListener(TwoButtonDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    if (null != dialog.listener) dialog.listener.onCancel(dialog);
  }
}
