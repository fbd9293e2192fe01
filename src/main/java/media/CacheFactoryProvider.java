package media;

import android.content.Context;

import a6.j_2;

/**
 * Gives the player the ExoPlayer data-source factory that fetches streams with the app's user
 * agent.
 */
public final class CacheFactoryProvider {

    private CacheFactoryProvider() {
    }

    /** The factory for the context, sending the given user agent. */
    public static j_2.a_2 buildDataSourceFactory(Context context, String userAgent) {
        return new UserAgentFactory(context.getApplicationContext(), userAgent);
    }

    public static j_2.a_2 createFactory(Context context, String userAgent) {
        return buildDataSourceFactory(context, userAgent);
    }

    public static j_2.a_2 create(Context context, String userAgent) {
        return buildDataSourceFactory(context, userAgent);
    }

    /** A data-source factory holding the context and the user agent its sources send. */
    public static final class UserAgentFactory implements j_2.a_2 {

        public final Context context;
        public final String userAgent;

        UserAgentFactory(Context context, String userAgent) {
            this.context = context;
            this.userAgent = userAgent;
        }
    }
}
