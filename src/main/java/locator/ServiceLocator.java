/*
 * Every accessor here delegates to SettingsStore.get, so all of them return the same store, and a
 * change made through one name is seen through all the others.
 */
package locator;

import settings.SettingsStore;

/**
 * Hands out the app's one settings store; every accessor name the callers use returns the same
 * object.
 */
public class ServiceLocator {

    public static SettingsStore get() {
        return SettingsStore.get();
    }

    public static SettingsStore getInstance() {
        return get();
    }

    public static SettingsStore getStore() {
        return get();
    }

    public static SettingsStore getSettings() {
        return get();
    }

    public static SettingsStore resolve() {
        return get();
    }

    /**
     * Behaves exactly like get; it is one more alias for the same store.
     */
    public static SettingsStore e() {
        return get();
    }

    public static SettingsStore instance() {
        return get();
    }

    public static SettingsStore store() {
        return get();
    }

    public static SettingsStore getStorage() {
        return get();
    }
}
