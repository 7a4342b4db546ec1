/*
 * Sits between a permission request and the final callback and gives denied permissions a second
 * chance. When the a$b.c check passes on API 23 or later, each denied name that checkPermission
 * still reports as granted is requested again through a new ActivityPermissionRequest. The retry
 * result is merged into the original lists before the final callback is told. Otherwise denials
 * and grants pass straight through.
 */
package app.privacy.permission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.privacy.api.permission.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

import org.repackage.a.a.a.a$b;

public class PermissionDeniedCallback extends PermissionCallback {
  public final PermissionRequest request;
  public final PermissionCallback callback;

  public PermissionDeniedCallback(PermissionRequest request, PermissionCallback callback) {
    this.request = request;
    this.callback = callback;
  }

  @Override public void onPermissionsGranted(List<String> list) {
    if (callback != null) {
      callback.onPermissionsGranted(list);
    }
  }

  @Override
  public void onPermissionsDenied(final List<String> denied, final List<String> granted) {
    int sdkInt = Build.VERSION.SDK_INT;
    final ArrayList<String> requestableList= new ArrayList<>();
    if (sdkInt >= 23 && a$b.c("XIAOMI")) {
      for (String name : denied) {
        if (TextUtils.isEmpty(name)) continue;
        // Empty names are skipped, and a name is queued for retry only when the check for this
        // process and user reports it granted.
        int result = request.context.checkPermission(name, Process.myPid(), Process.myUid());
        if (result == PackageManager.PERMISSION_GRANTED) {
          requestableList.add(name);
        }
      }
    }

    // 小米手机的特殊处理：对报告为拒绝但检查为已授予的权限再次申请
    if (!requestableList.isEmpty()) {
      PermissionRequester ask = new ActivityPermissionRequest(request);
      ask.permissions = requestableList.toArray(new String[0]);
      ask.callback = new PermissionCallback() {
        @Override public void onPermissionsGranted(List<String> list) {
          // On full success every retried name moves from denied to granted. With denied [A, B]
          // and A retried, the callback gets denied [B] and granted plus A.
          granted.addAll(requestableList);
          denied.removeAll(requestableList);
          if (denied.isEmpty()) {
            callback.onPermissionsGranted(granted);
          } else {
            callback.onPermissionsDenied(denied, granted);
          }
        }

        @Override public void onPermissionsDenied(List<String> list, List<String> list1) {
          // Only the names the retry granted are moved; everything else stays denied.
          granted.addAll(list1);
          denied.removeAll(list1);
          if (denied.isEmpty()) {
            callback.onPermissionsGranted(granted);
          } else {
            callback.onPermissionsDenied(denied, granted);
          }
        }
      };
      if (ask.permissions != null && sdkInt >= 23) {
        ask.startPermissionActivity();
      }
    } else if (callback != null) {
      callback.onPermissionsDenied(denied, granted);
    }
  }
}
