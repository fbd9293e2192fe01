// Stand-in for the HTTP request library's request: method, address, headers, body and retry
// policy; a subclass turns the reply's bytes into its result, which reaches the listener.
package c2;

import java.util.Collections;
import java.util.Map;

public abstract class NetworkRequest<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(RequestError error);
    }

    public static final int GET = 0;
    public static final int POST = 1;

    public final int method;
    public final String url;
    public RequestRetryPolicy retryPolicy = new RequestRetryPolicy(2500, 1);
    private final Listener<T> listener;
    private final ErrorListener errorListener;

    public NetworkRequest(int method, String url, Listener<T> listener, ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /** The body sent with a method other than GET, or null. */
    public byte[] getBody() {
        return null;
    }

    public abstract T parseResponse(byte[] data) throws Exception;

    public void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public void deliverError(RequestError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
