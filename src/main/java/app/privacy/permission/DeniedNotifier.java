/*
 * Holds a callback and two lists so that a denial report can be posted as a Runnable and delivered
 * later, on whatever thread runs it.
 */
package app.privacy.permission;

import com.privacy.api.permission.PermissionCallback;

import java.util.List;

// 拒绝的权限回调
public class DeniedNotifier implements Runnable {
  public final PermissionCallback callback;
  public final List denied, granted;

  public DeniedNotifier(
    PermissionRequest req, PermissionCallback callback, List denied,
    List granted) {
    this.callback = callback;
    this.denied = denied;
    this.granted = granted;
  }

  @Override public void run() {
    callback.onPermissionsDenied(denied, granted);
  }
}
