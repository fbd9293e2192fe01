// Stand-in for ExoPlayer's media item (minified name) with its builder c_2 and ads configuration
// b_2: keeps the addresses it is given.
package z3;

import android.net.Uri;

public final class e1_2 {

    /** The local configuration; null only for an item built without an address. */
    public final LocalConfiguration c_4;
    /** The same object under its descriptive name. */
    public final LocalConfiguration localConfiguration;

    private e1_2(LocalConfiguration configuration) {
        c_4 = configuration;
        localConfiguration = configuration;
    }

    /** An item for the address. */
    public static e1_2 c(Uri uri) {
        c_2 builder = new c_2();
        builder.b = uri;
        return builder.a();
    }

    public static e1_2 fromUri(Uri uri) {
        return c(uri);
    }

    /** Where the item is and what goes with it. */
    public static final class LocalConfiguration {

        public final Uri uri;
        public final b_2 adsConfiguration;
        public final Object tag;

        LocalConfiguration(Uri uri, b_2 adsConfiguration) {
            this.uri = uri;
            this.adsConfiguration = adsConfiguration;
            // Always null in this stub, as its builder has no tag; in ExoPlayer it holds the tag
            // set on the builder.
            this.tag = null;
        }
    }

    /** The item builder: b is the address, i the ads configuration, a() builds. */
    public static final class c_2 {

        public Uri b;
        public b_2 i;

        public e1_2 a() {
            return new e1_2(b == null ? null : new LocalConfiguration(b, i));
        }
    }

    /** The ads configuration: the ad tag address. */
    public static final class b_2 {

        public final Uri adTagUri;

        public b_2(a_2 builder) {
            adTagUri = builder.b;
        }

        /** Its builder: b is the ad tag address. */
        public static final class a_2 {

            public Uri b;

            public a_2(Uri adTagUri) {
                b = adTagUri;
            }
        }
    }
}
