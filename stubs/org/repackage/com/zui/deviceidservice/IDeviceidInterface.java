// Stand-in for the repackaged ZUI (Lenovo) device-id service AIDL interface
// org.repackage.com.zui.deviceidservice.IDeviceidInterface (vendor code, served by no registry),
// with the nested names the app uses: a_2 is the service-side stub, a_2.a_3 the proxy around a
// remote binder. No id service exists here, so nothing ever binds to it.
package org.repackage.com.zui.deviceidservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDeviceidInterface extends IInterface {

    String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";

    abstract class a_2 extends Binder implements IDeviceidInterface {

        /** First transaction code of the interface. */
        public static int a = IBinder.FIRST_CALL_TRANSACTION;

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Proxy for a service living in another process. */
        public static class a_3 implements IDeviceidInterface {
            private final IBinder remote;

            public a_3(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
