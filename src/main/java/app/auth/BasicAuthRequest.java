/*
 * Builds a JSON request with an HTTP Basic Authorization header from the given credentials, queues
 * it as soon as the object is constructed, and passes the outcome to an optional callback.
 */
package app.auth;

import android.app.Activity;
import android.util.Base64;

import c2.NetworkRequest;
import c2.RequestRetryPolicy;

import d2.RequestQueues;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BasicAuthRequest {
    public Activity activity;
    public ResponseCallback callback;
    public String url;
    public Map<String, String> params;
    public String username;
    public String password;

    /**
     * Constructing the object sends the request, and the object also passes itself to
     * AuthJsonRequest.
     */
    public BasicAuthRequest(final Activity activity, final ResponseCallback callback, final String url,
                            Map<String, String> parameters, String username, String password) {
        this.activity = activity;
        this.callback = callback;
        this.url = url;
        this.params = parameters;
        this.username = username;
        this.password = password;
        Map<String, String> headers = new HashMap<>();
        String credentials = this.username + ":" + password;
        // NO_WRAP keeps the encoded value on one line, since a line break would corrupt the
        // header; for example, "ab:cd" becomes "Basic YWI6Y2Q=".
        String auth = "Basic "
                + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        headers.put("Authorization", auth);
        // 0 is the request method code
        NetworkRequest jsonRequest = new AuthJsonRequest(this, 0,
                url, new JSONObject(this.params), v -> { if (callback != null) callback.onSuccess(v); }, error -> {
                    // As in the success listener, a null callback makes the result be dropped
                    // silently.
                    if (callback != null) callback.onFailure(error);
        }, headers);

        jsonRequest.retryPolicy = new RequestRetryPolicy(50000, 0);
        RequestQueues.getInstance(this.activity, null)
                .addToRequestQueue(jsonRequest);
    }
}
