/*
 * Pads numbers below 10 with a leading "0" for list display, so 5 becomes "05"; 10 and above pass
 * through String.valueOf unchanged.
 */
package app.util;

import androidx.annotation.NonNull;

import com.ralredex.dietplan.utils.ListUtils;

public final class ZeroPadFormatter implements ListUtils.OnListListener<Integer> {
    public static final ZeroPadFormatter instance = new ZeroPadFormatter();
    public static final ZeroPadFormatter INSTANCE = instance;

    @NonNull
    @Override
    public String onCall(@NonNull Integer i) {
        return i < 10 ? kotlin.jvm.internal.Intrinsics.stringPlus("0", Integer.valueOf(i)) : String.valueOf(i);
    }
}
