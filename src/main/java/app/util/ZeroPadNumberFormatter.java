/*
 * Maps an Integer to text exactly as ZeroPadFormatter does, with instance and INSTANCE naming one
 * shared object.
 */
package app.util;

import androidx.annotation.NonNull;

import com.ralredex.dietplan.utils.ListUtils;

/**
 * 将0~9的数字转成01~09的格式，方便展示。
 */
public final class ZeroPadNumberFormatter implements ListUtils.OnListListener<Integer> {
    public static final ZeroPadNumberFormatter instance = new ZeroPadNumberFormatter();
    public static final ZeroPadNumberFormatter INSTANCE = instance;

    @NonNull
    @Override
    public String onCall(@NonNull Integer num) {
        // Any value under 10 gets the "0" prefix, so 7 gives "07"; 10 and up stay as
        // String.valueOf gives them.
        return num < 10 ? kotlin.jvm.internal.Intrinsics.stringPlus("0", Integer.valueOf(num)) : String.valueOf(num);
    }
}
