/*
 * Reads one saved login profile through AdListener and copies its id into both fields of a new
 * UserSettings.
 */
package data;

import android.content.Context;

import model.UserCredentials;
import model.UserSettings;

/**
 * Loads the profile a screen acts for from the saved login profiles (see AdListener).
 */
public class SettingsRepository {

    private final Context context;

    public SettingsRepository(Context context) {
        this.context = context;
    }

    /**
     * The profile saved under the key: its id is the key of its parental locks. Both fields are
     * null when no profile is saved under the key.
     */
    public UserSettings load(String key) {
        AdListener accounts = new AdListener(context);
        UserCredentials credentials;
        try {
            credentials = accounts.parseCredentials(key);
        } finally {
            // The profile store is closed in finally, so it is released even when parsing throws.
            accounts.close();
        }
        UserSettings settings = new UserSettings();
        // settings and profileId both receive the credential's id; no separate settings value is
        // read.
        settings.settings = settings.profileId = credentials.id;
        return settings;
    }
}
