/*
 * Shows an integer count of half units as a number: 3 becomes "1.5" and 4 becomes "2", dropping
 * the ".0" on whole values.
 */
package app.util;

import androidx.annotation.NonNull;

import com.ralredex.dietplan.utils.ListUtils;

public final class HalfUnitFormatter implements ListUtils.OnListListener<Integer> {
    public static final HalfUnitFormatter instance = new HalfUnitFormatter();

    @NonNull
    @Override
    public String onCall(@NonNull Integer integer) {
        float f = integer * 0.5f;
        return Math.floor(f) == f ? String.valueOf((int) f) : String.valueOf(f);
    }
}
