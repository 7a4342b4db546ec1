/*
 * Holds one static String-to-String HashMap shared across the process, with no access methods.
 */
package app.asset;

import java.util.HashMap;

public class TranslationCache {
    public static final HashMap<String, String> cache = new HashMap<>();

}
