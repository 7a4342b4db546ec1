// Stand-in for the privacy SDK's com.zhiying.qp.interfaces.PermissionResultListener (vendor SDK,
// served by no registry): the request PermissionActivity runs and reports back to.
package com.zhiying.qp.interfaces;

import android.app.Activity;

public interface PermissionResultListener {

    /** Asks for the permissions from activity (PermissionActivity). */
    void requestPermissions(Activity activity);

    /** The result; both arrays are null when the request was superseded or could not start. */
    void onRequestPermissionsResult(String[] permissions, int[] grantResults);
}
