/*
 * Handles clicks from the second-stage confirmation dialog and forwards them to an optional outer
 * callback. Agree and disagree both first close the dialogs tagged QpPrivacyDialog and
 * QpPrivacy2Dialog. Link clicks are only forwarded.
 */
package app.privacy.permission;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zhiying.qp.interfaces.IPrivacyCallback;
import com.zhiying.qp.interfaces.PrivacyCallback;

// 我们先定义一个它的实现类
// 该实现类被另外一个回调对象包裹，在必要的时候事件再传递到外部
public class DialogClickCallback implements PrivacyCallback {
  public final IPrivacyCallback callback;
  public final FragmentActivity activity;

  public DialogClickCallback(IPrivacyCallback callback, FragmentActivity activity) {
    this.callback = callback;
    this.activity = activity;
  }

  /**
   * Left empty, so no view setup reaches the outer callback for this dialog.
   */
  @Override public void onInitView(View customView, View agreeView) {
  }

  @Override public void onAgreeClick(View v) {
    DialogUtils.dismissDialog(activity, "QpPrivacyDialog");
    DialogUtils.dismissDialog(activity, "QpPrivacy2Dialog");
    // Agreement is reported as two calls in this order: the click, then the combined agreed event.
    if (callback != null) callback.onAgreeClick();
    if (callback != null) callback.onPrivacyAndProtocolAgreed();
  }

  @Override public void onDisagreeClick(View v) {
    //移除之前的
    DialogUtils.dismissDialog(activity, "QpPrivacyDialog");
    DialogUtils.dismissDialog(activity, "QpPrivacy2Dialog");
    if (callback != null) callback.onDisagreeClick();
  }

  @Override public void onPrivacyPolicyClick() {
    if (callback != null) callback.onPrivacyPolicyClick();
  }

  @Override public void onUserProtocolClick() {
    if (callback != null) callback.onUserProtocolClick();
  }
}
