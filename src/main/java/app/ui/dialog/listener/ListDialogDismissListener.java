/*
 * Each click dismisses the held list dialog; a null dialog already throws at dismiss, before the
 * non-null check is reached.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.lanlelin.widget.dialog.ListViewDialog;

import java.util.Objects;

/**
 * 关闭弹窗监听
 */

public class ListDialogDismissListener implements View.OnClickListener {

  public final ListViewDialog dialog;

  public ListDialogDismissListener(ListViewDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    Objects.requireNonNull(dialog);
  }
}
