// The app's minified preferences helper: stores one string.
package android.support.v4.media;

import android.content.SharedPreferences;

public class b_2 {

    public static void f(SharedPreferences prefs, String key, String value) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, without reporting a failure.
        prefs.edit().putString(key, value).apply();
    }
}
