// Stand-in for the privacy SDK's com.zhiying.qp.PermissionActivity (vendor SDK, served by no
// registry): an empty screen that runs the pending permission request (resultListener), hands the
// system's answer back to it and closes. Needs a manifest entry (a translucent theme suits it).
package com.zhiying.qp;

import android.app.Activity;
import android.os.Bundle;

import com.zhiying.qp.interfaces.PermissionResultListener;

public class PermissionActivity extends Activity {

    /** The single pending request; a new request replaces it. */
    public static PermissionResultListener resultListener;

    private PermissionResultListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = resultListener;
        if (listener == null) {
            finish();
            return;
        }
        try {
            listener.requestPermissions(this);
        } catch (RuntimeException e) {
            e.printStackTrace();
            deliver(null, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        deliver(permissions, grantResults);
    }

    private void deliver(String[] permissions, int[] grantResults) {
        PermissionResultListener l = listener;
        listener = null;
        if (l != null) {
            if (resultListener == l) {
                resultListener = null;
            }
            l.onRequestPermissionsResult(permissions, grantResults);
        }
        finish();
    }
}
