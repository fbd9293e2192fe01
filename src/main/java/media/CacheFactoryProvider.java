/*
 * Builds the data-source factory object for the video player from a context and a user agent; all
 * three static entry points return a new HttpFactory built the same way.
 */
package media;

import android.content.Context;

import a6.j_2;

/**
 * Makes the data-source factory the video player reads its streams through: plain HTTP, with the
 * app's user agent on every request.
 */
public class CacheFactoryProvider {

    /** A factory of HTTP data sources that send the given user agent. */
    public static class HttpFactory implements j_2.a_2 {

        public final Context context;
        public final String userAgent;

        public HttpFactory(Context context, String userAgent) {
            this.context = context;
            this.userAgent = userAgent;
        }
    }

    public static j_2.a_2 buildDataSourceFactory(Context context, String userAgent) {
        // The application context is stored instead of the caller's context, so a factory that
        // outlives an activity does not keep that activity alive.
        return new HttpFactory(context.getApplicationContext(), userAgent);
    }

    public static j_2.a_2 createFactory(Context context, String userAgent) {
        return buildDataSourceFactory(context, userAgent);
    }

    public static j_2.a_2 create(Context context, String userAgent) {
        return buildDataSourceFactory(context, userAgent);
    }
}
