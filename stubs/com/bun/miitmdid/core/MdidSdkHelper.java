// Stand-in for the MSA device-id SDK's com.bun.miitmdid.core.MdidSdkHelper (vendor SDK, served by
// no registry). A device service: here no device id is available, so the listener hears
// "not supported" with empty ids and the caller's fallback runs.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {

    /** Returned by InitSdk: the device offers no id service. */
    public static final int RESULT_NOT_SUPPORTED = -1;

    /** Tells the listener (when there is one) that no id is supported and returns RESULT_NOT_SUPPORTED. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public String getOAID() {
                    return "";
                }
            });
        }
        return RESULT_NOT_SUPPORTED;
    }
}
