/*
 * Declares one no-argument callback, onRequestPermissionSuccess.
 */
package com.ralredex.dietplan.component.sdkmanager;

public interface NPermManager$PermissionListener {
    void onRequestPermissionSuccess();
}
