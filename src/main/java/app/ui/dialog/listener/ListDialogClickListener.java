/*
 * Ignores the clicked view; each click only checks that the held list dialog is non-null, throwing
 * NullPointerException if it is null.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.lanlelin.widget.dialog.ListViewDialog;

import java.util.Objects;

/**
 * 弹窗点击事件
 */

public class ListDialogClickListener implements View.OnClickListener {

  public final ListViewDialog dialog;

  public ListDialogClickListener(ListViewDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    Objects.requireNonNull(dialog);
  }
}
