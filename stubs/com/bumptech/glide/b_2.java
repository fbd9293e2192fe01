// Stand-in for Glide's entry class (minified name): e(context) gives a request manager whose m
// loads a drawable resource and n an address; nothing is fetched.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {

    private b_2() {
    }

    public static Manager e(Context context) {
        return new Manager();
    }

    /** The request manager. */
    public static final class Manager {

        private Manager() {
        }

        /** A request for a drawable resource. */
        public g_2 m(int resourceId) {
            return new g_2(resourceId);
        }

        /** A request for an address (never fetched). */
        public g_2 n(String url) {
            return new g_2(0);
        }
    }
}
