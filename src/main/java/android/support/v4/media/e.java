// The app's minified string helper: joins two strings, or appends a stored setting and a suffix.
package android.support.v4.media;

import settings.SettingsStore;

public class e {

    /**
     * Plain concatenation, so a null argument appears as the text null.
     */
    public static String b(String first, String second) {
        return first + second;
    }

    /** Appends the stored value of key (or the default) and then the suffix. */
    public static void d(SettingsStore store, String key, String defaultValue, StringBuilder builder, String suffix) {
        // Writes into the caller's builder and returns nothing, so the caller reads the result
        // from the builder.
        builder.append(store.getString(key, defaultValue)).append(suffix);
    }
}
