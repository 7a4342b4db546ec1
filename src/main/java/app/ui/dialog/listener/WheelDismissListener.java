/*
 * Each click dismisses the held wheel dialog; a null dialog throws at dismiss, before the
 * following non-null check runs.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.lanlelin.widget.dialog.WheelDialog;

import java.util.Objects;

/**
 * 关闭弹层
 */

public class WheelDismissListener implements View.OnClickListener {

  public final WheelDialog dialog;

  public WheelDismissListener(WheelDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    Objects.requireNonNull(dialog);
  }
}
