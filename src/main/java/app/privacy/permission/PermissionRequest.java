/*
 * Carries the context and permission names of one request; requesters and callbacks read its
 * context.
 */
package app.privacy.permission;

import android.content.Context;

// 权限请求参数
public class PermissionRequest {
  public Context context;
  public String[] permissions;

  public PermissionRequest(Context ctx, String[] permissions) {
    context = ctx;
    this.permissions = permissions;
  }
}
