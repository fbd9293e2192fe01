// The app's minified helper that appends a stored string.
package androidx.recyclerview.widget;

import android.content.SharedPreferences;

public class b_2 {

    public static String e(SharedPreferences prefs, String key, String defaultValue, StringBuilder builder) {
        // The builder keeps the appended text, and the result is the builder's whole contents, not
        // just the stored value.
        return builder.append(prefs.getString(key, defaultValue)).toString();
    }
}
