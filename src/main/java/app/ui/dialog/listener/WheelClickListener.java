/*
 * Each click only checks that the held wheel dialog is non-null, throwing NullPointerException if
 * it is null; the clicked view is ignored.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.lanlelin.widget.dialog.WheelDialog;

import java.util.Objects;

/**
 * 选择
 */

public class WheelClickListener implements View.OnClickListener {

  public final WheelDialog dialog;

  public WheelClickListener(WheelDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    Objects.requireNonNull(dialog);
  }
}
