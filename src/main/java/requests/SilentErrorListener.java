/*
 * Stateless error listener shared through one instance. Any request error handed to it is dropped,
 * with no logging and no feedback to the user.
 */
package requests;

import c2.NetworkRequest;
import c2.RequestError;

/**
 * An error listener for requests whose failure shows nothing.
 */
public final class SilentErrorListener implements NetworkRequest.ErrorListener {

    public static final SilentErrorListener INSTANCE = new SilentErrorListener();

    private SilentErrorListener() {
    }

    @Override
    public void onErrorResponse(RequestError error) {
    }
}
