/*
 * Process-wide flag that a loader sets once it has fetched the start-up value.
 */
package cache;

/**
 * Tells the home screens whether the start-up value was already fetched in this process, so that
 * they reuse the stored copy instead of starting another load.
 */
public class ResponseDecoder {

    /**
     * Volatile, so a set on the loader's thread is seen by the screens on the main thread. Nothing
     * shown resets it to false.
     */
    private static volatile boolean cached;

    public static boolean isCached() {
        return cached;
    }

    public static boolean isSupported() {
        // Same result as isCached.
        return isCached();
    }

    /** Called by the loader once it has fetched and handed on a value. */
    public static void markCached() {
        cached = true;
    }
}
