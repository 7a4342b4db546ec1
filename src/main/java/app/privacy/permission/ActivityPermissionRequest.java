/*
 * Asks the platform for the permissions in the inherited permissions array and sorts the result
 * arrays into a granted list and a denied list for the inherited callback. The result is handled
 * on the main thread, and a single denied permission makes the whole result a denial.
 */
package app.privacy.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;

public class ActivityPermissionRequest extends PermissionRequester {
    public ActivityPermissionRequest(PermissionRequest r) {
        super(r);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void requestPermissions(Activity context) {
        // Request code 1 is fixed, and the call needs API 23, where Activity.requestPermissions
        // exists.
        context.requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult
            (final String[] permissions, final int[] grantResults) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Null arrays come from a superseded or failed start. They are reported as every
                // requested permission denied.
                if (permissions == null || grantResults == null) {
                    callback.onPermissionsDenied
                            (new ArrayList<String>(Arrays.asList(ActivityPermissionRequest.this.permissions)),
                                    new ArrayList<String>());
                    return;
                }
                final ArrayList<String> granted = new ArrayList<>();
                final ArrayList<String> denied = new ArrayList<>();
                // The two arrays are read by index in step, one result per name. For example,
                // names {A, B} with results {GRANTED, DENIED} give granted [A] and denied [B].
                for (int i = 0; i < permissions.length; i++) {
                    String name = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        granted.add(name);
                    } else {
                        denied.add(name);
                    }
                }
                if (denied.isEmpty()) {
                    callback.onPermissionsGranted(granted);
                } else {
                    callback.onPermissionsDenied(denied, granted);
                }
            }
        });
    }
}
