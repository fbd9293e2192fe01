/*
 * Immutable pair: cross-fade length in milliseconds and whether the placeholder fades with it.
 */
package cache;

/**
 * The cross-fade of an image as it replaces its placeholder: how long it takes in milliseconds and
 * whether the placeholder fades out with it.
 */
public class ExpiringCache {

    public final int durationMs;
    public final boolean crossFadeEnabled;

    public ExpiringCache(int durationMs, boolean crossFadeEnabled) {
        this.durationMs = durationMs;
        this.crossFadeEnabled = crossFadeEnabled;
    }
}
