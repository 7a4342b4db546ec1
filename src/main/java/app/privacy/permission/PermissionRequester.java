/*
 * Base for permission requests that run through PermissionActivity. Starting a request registers
 * this object in the activity's single static resultListener slot, so a later start displaces an
 * earlier one.
 */
package app.privacy.permission;

import android.content.Context;
import android.content.Intent;

import com.privacy.api.permission.PermissionCallback;
import com.zhiying.qp.PermissionActivity;
import com.zhiying.qp.interfaces.PermissionResultListener;

public abstract class PermissionRequester implements PermissionResultListener {
  // 通常为最终的请求数据
  public String[] permissions;
  public PermissionCallback callback;
  public Context context;
  public PermissionRequest request;

  public PermissionRequester(PermissionRequest request) {
    this.context = request.context;
    this.request = request;
  }

  public void startPermissionActivity() {
    Context context = this.context;
    PermissionResultListener current = PermissionActivity.resultListener;
    if (context == null) return;
    try {
      // 先结束上一个尚未返回结果的请求
      PermissionResultListener previous = PermissionActivity.resultListener;
      if (previous != null) {
        // The displaced listener is handed null, null, which ActivityPermissionRequest reports as
        // every permission denied.
        previous.onRequestPermissionsResult(null, null);
      }
      PermissionActivity.resultListener = this;
      Intent intent = new Intent(context, PermissionActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } catch (Exception throwable) {
      // If the launch throws, the slot is cleared and this request ends in the same null way, so
      // its callback still gets an answer.
      PermissionActivity.resultListener = null;
      onRequestPermissionsResult(null, null);
    }
  }
}
