/*
 * Holds the ads loader's settings as an immutable value; AdConfig itself only serves as the
 * namespace of the nested Options class.
 */
package ads;

/** The ads loader's settings. */
public final class AdConfig {

    /**
     * Private, so AdConfig is never instantiated.
     */
    private AdConfig() {
    }

    /**
     * The ads loader's options: how long an ad may preload (ms), the VAST and media load timeouts
     * (ms, -1 = default), whether the skip button takes the focus, whether an ad before the start
     * position plays, and the media bit rate (-1 = default).
     */
    public static final class Options {

        public final long adPreloadTimeoutMs;
        public final int vastLoadTimeoutMs;
        public final int mediaLoadTimeoutMs;
        public final boolean focusSkipButtonWhenAvailable;
        public final boolean playAdBeforeStartPosition;
        public final int mediaBitrate;

        /**
         * Values are stored as passed, with no range checks. For example, new Options(8000, -1,
         * -1, true, false, -1) sets an 8000 ms preload limit and keeps the default timeouts and
         * bit rate.
         */
        public Options(long adPreloadTimeoutMs, int vastLoadTimeoutMs, int mediaLoadTimeoutMs,
                       boolean focusSkipButtonWhenAvailable, boolean playAdBeforeStartPosition, int mediaBitrate) {
            this.adPreloadTimeoutMs = adPreloadTimeoutMs;
            this.vastLoadTimeoutMs = vastLoadTimeoutMs;
            this.mediaLoadTimeoutMs = mediaLoadTimeoutMs;
            this.focusSkipButtonWhenAvailable = focusSkipButtonWhenAvailable;
            this.playAdBeforeStartPosition = playAdBeforeStartPosition;
            this.mediaBitrate = mediaBitrate;
        }
    }
}
