package runtime.jvm.internal;

/**
 * Parameter checks and string joins as Kotlin-compiled code does them, for Java callers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    public static void checkNotNull(Object value, String parameterName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * The two joined as text; null becomes "null".
     */
    public static String concat(String first, Object second) {
        return String.valueOf(first) + second;
    }
}
