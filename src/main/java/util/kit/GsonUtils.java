/*
 * Wraps one shared Gson instance to turn objects into JSON and parse JSON into an object or a
 * List. It returns an empty string or null instead of throwing.
 */
package util.kit;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {
    public static Gson gson = new Gson();

    public static String toJson(Object object) {
        if (object == null) {
            return "";
        }

        // gson is a public mutable field, so it may have been set to null elsewhere.
        if (gson == null) {
            return "";
        }

        try {
            return gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null for empty json, a null gson or a parse error; otherwise the element class
     * reaches Gson through ListType.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        if (!TextUtils.isEmpty(json) && gson != null) {
            try {
                return gson.fromJson(json, new ListType(cls));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        T obj = null;
        // A null cls is also refused, returning null without calling Gson.
        if (!TextUtils.isEmpty(json) && cls != null && gson != null) {
            try {
                obj = gson.fromJson(json, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Describes List<type> with no owner so Gson knows the element class at runtime; new
     * ListType(String.class) stands for List<String>.
     */
    public static class ListType<T> implements ParameterizedType {
        public Class<T> type;

        public ListType(Class<T> type) {
            this.type = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{type};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
