/*
 * Connects a bound service to an OpenDeviceId object. On connect it turns the binder into an
 * IDeviceidInterface, stores it in openDeviceId.b, and, when openDeviceId.d is set, calls its a
 * method with a connected message. On disconnect it sets b back to null.
 */
package deviceid.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Objects;

import org.repackage.com.zui.deviceidservice.IDeviceidInterface;
import org.repackage.com.zui.opendeviceidlibrary.OpenDeviceId;

public class DeviceIdServiceConnection implements ServiceConnection {
    public final OpenDeviceId openDeviceId;

    public DeviceIdServiceConnection(OpenDeviceId openDeviceId) {
        this.openDeviceId = openDeviceId;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        int stubField = IDeviceidInterface.a_2.a;
        IDeviceidInterface deviceidInterface;
        // A null binder stores null, which leaves the same state as a disconnect.
        if (service == null) {
            deviceidInterface = null;
        } else {
            // 同进程时直接使用本地接口，否则使用远程代理
            IInterface localInterface = service.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            deviceidInterface = localInterface instanceof IDeviceidInterface ? (IDeviceidInterface) localInterface
                    : new IDeviceidInterface.a_2.a_3(service);
        }
        this.openDeviceId.b = deviceidInterface;
        if (this.openDeviceId.d != null) {
            this.openDeviceId.d.a("Deviceid Service Connected", this.openDeviceId);
        }

        Objects.requireNonNull(this.openDeviceId);

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.openDeviceId.b = null;
    }
}
