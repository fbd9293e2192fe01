package app.auth;

import org.json.JSONObject;

import c2.RequestError;

/**
 * Receives the answer of a BasicAuthRequest. A screen that writes the success callback as
 * onJsonResponse gets it there.
 */
public interface ResponseCallback {

    /**
     * Successes reach onJsonResponse with null data unless onSuccess itself is overridden;
     * failures are dropped unless onFailure is overridden.
     */
    default void onSuccess(JSONObject response) {
        onJsonResponse(response, null);
    }

    default void onFailure(RequestError error) {
    }

    default void onJsonResponse(JSONObject response, String data) {
    }
}
