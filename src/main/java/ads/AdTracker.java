/*
 * Builds the player's ads loader by extending c_2, keeping the app's context, options and factory
 * as public final fields that are set once in the constructor.
 */
package ads;

import android.content.Context;

import g4.c_2;

/**
 * The player's ads loader as the app builds it: the library's loader (g4.c_2) with the app's
 * context, options and factory.
 */
public class AdTracker extends c_2 {

    public final Context context;
    public final AdConfig.Options options;
    public final Factory factory;

    public AdTracker(Context context, AdConfig.Options options, Factory factory) {
        this.context = context;
        this.options = options;
        this.factory = factory;
    }

    /** Makes the loader's ad requests; the loader of the stand-in library asks for none. */
    public static final class Factory {

        /**
         * Carries no state of its own.
         */
        public Factory() {
        }
    }
}
