/*
 * Writes one string value under a key of the given preferences.
 */
package com.synolix.worldwidemediaxc;

import android.content.SharedPreferences;

/**
 * Stores one string in a preferences file.
 */
public class PreferenceHelper {

    public static void saveString(SharedPreferences prefs, String key, String value) {
        // apply updates the preferences in memory at once and writes the file in the background.
        prefs.edit().putString(key, value).apply();
    }
}
