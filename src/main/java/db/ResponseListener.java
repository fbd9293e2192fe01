/*
 * Every method has a default, so an implementer overrides only the names it uses. The two entry
 * points fan out: a result calls the four result names in turn, and an error calls the four error
 * names. Each of those does nothing unless it is overridden.
 */
package db;

/**
 * Receives the outcome of an HttpRequestTask: the reply with the request's tag, or an error code
 * with a message and the tag, then onComplete. The screens write the two callbacks under their
 * own names; each name below hands on to them.
 */
public interface ResponseListener {

    /**
     * Overriding onRequestResult itself stops this fan-out; UpdateTask's wrapper does that to pass
     * results on to its own listener's onRequestResult.
     */
    default void onRequestResult(String response, String tag) {
        onServerResponse(response, tag);
        handleResponse(response, tag);
        handleCallback(response, tag);
        onUpdateResult(response, tag);
    }

    default void onRequestError(int code, String message, String tag) {
        onServerEvent(code, message, tag);
        onResponse(code, message, tag);
        onFailure(code, message, tag);
        onUpdateMessage(code, message, tag);
    }

    default void onComplete() {
    }

    default void onServerResponse(String response, String tag) {
    }

    default void handleResponse(String response, String tag) {
    }

    default void handleCallback(String response, String tag) {
    }

    default void onUpdateResult(String response, String tag) {
    }

    default void onServerEvent(int code, String message, String tag) {
    }

    default void onResponse(int code, String message, String tag) {
    }

    default void onFailure(int code, String message, String tag) {
    }

    default void onUpdateMessage(int code, String message, String tag) {
    }
}
