// The app's holder of one shared request queue of the HTTP request library.
package d2;

import android.content.Context;

import c2.NetworkRequest;
import c2.p_2;

public class RequestQueues {

    private static RequestQueues instance;

    private final p_2 queue;

    private RequestQueues(Context context) {
        queue = n.a(context, null);
    }

    /**
     * Builds the single instance on the first call, using that call's context, and later calls get
     * it back unchanged. synchronized stops two threads from each building one.
     */
    public static synchronized RequestQueues getInstance(Context context, Object stack) {
        if (instance == null) {
            instance = new RequestQueues(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(NetworkRequest<T> request) {
        queue.a(request);
    }
}
