/*
 * A Runnable whose run only checks that the dialog it was built with is non-null, throwing
 * NullPointerException otherwise.
 */
package app.ui.dialog.listener;

import com.lanlelin.widget.dialog.ListViewDialog;

import java.util.Objects;

/**
 * 弹窗任务，仅校验弹窗非空
 */

public class DismissDialogTask implements Runnable {

  public final ListViewDialog dialog;

  public DismissDialogTask( ListViewDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    Objects.requireNonNull(dialog);
  }
}
