/*
 * A Runnable that, when run, initializes the Umeng common SDK for the phone device type with the
 * stored application.
 */
package app.util.sdk;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public final class UmengInitTask implements Runnable {

    public final Application application;

    public UmengInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        UMConfigure.init(this.application,
                UMConfigure.DEVICE_TYPE_PHONE,
                "");
    }
}
