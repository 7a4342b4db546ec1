// Stand-in for the privacy SDK's com.privacy.api.permission.PermissionCallback (vendor SDK, served
// by no registry): the result of a permission request.
package com.privacy.api.permission;

import java.util.List;

public abstract class PermissionCallback {

    /** Every requested permission was granted. */
    public abstract void onPermissionsGranted(List<String> granted);

    /** At least one was denied. */
    public abstract void onPermissionsDenied(List<String> denied, List<String> granted);
}
