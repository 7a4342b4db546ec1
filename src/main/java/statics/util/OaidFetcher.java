/*
 * Runnable that starts the MDID SDK and, when the SDK reports a non-empty OAID, stores it in
 * ChannelHolder.oaid and possibly in the "oaid_key" preference. Any Throwable from starting the
 * SDK is caught and printed.
 */
package statics.util;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import statics.core.StaticsPrefs;

public class OaidFetcher implements Runnable {
	public final Context context;

	public OaidFetcher(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		try {
			MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
				@Override
				public void OnSupport(boolean b, IdSupplier idSupplier) {
					String oaid = idSupplier.getOAID();
					if (!TextUtils.isEmpty(oaid)) {
						// The preference is written only when no OAID is cached yet or the new one
						// matches it. A different OAID updates memory but leaves the stored value
						// as it was.
						if (TextUtils.isEmpty(ChannelHolder.oaid) || TextUtils.equals(oaid, ChannelHolder.oaid)) {
							StaticsPrefs.getInstance().preferences.edit().putString("oaid_key", oaid).apply();
						}
						ChannelHolder.oaid = oaid;
					}
				}
			});
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
