/*
 * Closes a showing dialog fragment found by tag in the activity's support fragment manager. It
 * does nothing when the a$b.d check holds, the tag is empty, or no such dialog is showing.
 */
package app.privacy.permission;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.repackage.a.a.a.a$b;

import qp.ui.dialog.BaseDialog;

public class DialogUtils {
  public static void dismissDialog(FragmentActivity context, String TAG) {
    if (a$b.d(context)) return; // 存在生命周期判断处理
    if (TextUtils.isEmpty(TAG)) return;
    FragmentManager fm = context.getSupportFragmentManager();
    if (fm == null) return;
    try {
      // The cast sits inside the try, so a fragment of another type under this tag only prints a
      // stack trace.
      BaseDialog dialogFragment =
        (BaseDialog) fm.findFragmentByTag(TAG);
      if (dialogFragment != null && dialogFragment.isShowing) {
        dialogFragment.dismissAllowingStateLoss();
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }
}
