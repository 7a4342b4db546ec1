/*
 * Each click dismisses the held one-button dialog; a null dialog throws at dismiss, before the
 * following non-null check runs.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.lanlelin.widget.dialog.OneButtonDialog;

import java.util.Objects;

/**
 * 一个按钮弹窗关闭
 */

public class OneButtonDismissListener implements View.OnClickListener {

  public final OneButtonDialog dialog;

  public OneButtonDismissListener(OneButtonDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    Objects.requireNonNull(dialog);
  }
}
