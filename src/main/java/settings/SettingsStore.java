/*
 * Wraps one private preferences file in which every value is saved as a string. Typed getters
 * parse that text back, and typed setters turn their value into text before writing. A lazily
 * created shared instance uses the application context, while the public constructor can open more
 * objects over the same file. The many extra names simply forward to the string, int or boolean
 * calls, so all of them read and write the same keys.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.synolix.worldwidemediaxc.util.OTRApp;

/**
 * The app's key/value settings: one object for the whole app, kept in its own preferences file.
 * Every value is stored as text, so a key read as an int or a flag reads what was written as text.
 */
public class SettingsStore {

    private static final String FILE = "settings_store";
    /**
     * Created on the first get call and reused after that. get is synchronized, so two threads
     * cannot both build an instance.
     */
    private static SettingsStore instance;

    private final SharedPreferences prefs;

    public SettingsStore(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The one store of the app, created from the application context on first use. */
    public static synchronized SettingsStore get() {
        // OTRApp.appContext must already be set by the first get call, because the store is built
        // from it.
        if (instance == null) {
            instance = new SettingsStore(OTRApp.appContext);
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The stored number, or 0 when the key is absent or holds no number. */
    public int getInt(String key) {
        try {
            // A missing key reads as "0" and returns 0. Surrounding spaces are trimmed, so " 12 "
            // gives 12. Text such as "abc" or "true" fails to parse and gives 0.
            return Integer.parseInt(prefs.getString(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // Null means the key is absent, which returns the default. Any stored text other than
        // "true", in any letter case, parses to false, so "yes" reads as false.
        String value = prefs.getString(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    // The other names the callers use for the same calls.

    public String get(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public String getValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public String read(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public String lookup(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public String decodeStorage(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public String getSetting(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public String c(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putValue(String key, String value) {
        putString(key, value);
    }

    public void setValue(String key, String value) {
        putString(key, value);
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    /**
     * getFlag, getStatus and b return the parsed int. A flag saved with putBoolean therefore reads
     * as 0 through them, because "true" is not a number.
     */
    public int getFlag(String key) {
        return getInt(key);
    }

    public int getStatus(String key) {
        return getInt(key);
    }

    public int b(String key) {
        return getInt(key);
    }

    /**
     * setBoolean, setFlag and write all store "true" or "false" as text. getBoolean parses that
     * text back, while getInt turns it into 0.
     */
    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public void write(String key, boolean value) {
        putBoolean(key, value);
    }
}
