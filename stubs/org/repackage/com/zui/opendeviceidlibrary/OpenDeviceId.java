// Stand-in for the repackaged ZUI (Lenovo) open-device-id client
// org.repackage.com.zui.opendeviceidlibrary.OpenDeviceId (vendor code, served by no registry):
// holds the service interface once connected (b) and the listener told of the connection (d).
// Nothing binds the service here, so b stays null and no id is available.
package org.repackage.com.zui.opendeviceidlibrary;

import org.repackage.com.zui.deviceidservice.IDeviceidInterface;

public class OpenDeviceId {

    /** Told when the service connects. */
    public interface CallBack {
        void a(String message, OpenDeviceId openDeviceId);
    }

    /** The connected service, or null. */
    public IDeviceidInterface b;

    /** The connection listener, or null. */
    public CallBack d;
}
