/*
 * Parses a JSON array of strings from a database column into an ArrayList; the DAOs use it for the
 * bodyState and photos columns. Null, empty or "null" text and any thrown exception give an empty
 * list, while a null parse result gives null.
 */
package app.data.converter;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

import util.kit.GsonUtils;

public final class StringListConverter {

    @SuppressWarnings("unused")
    @TypeConverter
    public static final ArrayList<String> toStringList(String value) {
        try {
            if (value == null || value.length() == 0 || "null".equals(value)) {
                return new ArrayList<>();
            }
            List<String> list = GsonUtils.fromJsonList(value, String.class);
            if (list == null) {
                return null;
            }
            return new ArrayList<>(list);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
