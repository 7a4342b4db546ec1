/*
 * Wraps a permission callback so that denials from successive requests pile up in one shared list.
 * A later all-granted result is still reported as a denial while that list holds anything.
 */
package app.privacy.permission;

import com.privacy.api.permission.PermissionCallback;

import java.util.List;

// 累积拒绝的权限，回调拒绝权限时按这个处理
public class AccumulatingPermissionCallback extends PermissionCallback {
  public final List pending;
  public final PermissionCallback callback;

  public AccumulatingPermissionCallback(
    PermissionRequest req, List pending, PermissionCallback callback) {
    this.pending = pending;
    this.callback = callback;
  }

  @Override public void onPermissionsDenied(List<String> denied, List<String> granted) {
    // 请求的时候的失败权限全部收集起来
    pending.addAll(denied);
    // The whole accumulated list goes to the wrapped callback, not just this round's denials.
    callback.onPermissionsDenied(pending, granted);
  }

  // 仍有累积的拒绝权限时按拒绝回调
  @Override public void onPermissionsGranted(List<String> granted) {
    if (pending.isEmpty()) {
      callback.onPermissionsGranted(granted);
    } else {
      callback.onPermissionsDenied(pending, granted);
    }
  }
}
