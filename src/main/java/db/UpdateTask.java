/*
 * Wraps HttpRequestTask to keep a process-wide count of requests in flight. The count rises before
 * the request starts and falls in the wrapper's onComplete, before the caller's own onComplete
 * runs.
 */
package db;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * One request of the content update. A request whose address is not a URL is not started: the
 * constructor throws, and the update screen records that request as failed. Otherwise the GET is
 * sent at once (as HttpRequestTask sends it) and its reply or error goes to the listener with the
 * tag, then onComplete. Until then the task counts as running, so the screen can poll for the end
 * of the update.
 */
public class UpdateTask {

    private static int running;

    public UpdateTask(Context owner, final ResponseListener listener, String tag, String url)
            throws MalformedURLException {
        // The URL is built only to test the address. An invalid one throws before the count
        // changes, so no request is counted that could never complete.
        new URL(url);
        synchronized (UpdateTask.class) {
            running++;
        }
        new HttpRequestTask(owner, new ResponseListener() {
            @Override
            public void onRequestResult(String response, String replyTag) {
                listener.onRequestResult(response, replyTag);
            }

            @Override
            public void onRequestError(int code, String message, String replyTag) {
                listener.onRequestError(code, message, replyTag);
            }

            @Override
            public void onComplete() {
                synchronized (UpdateTask.class) {
                    // Because the count drops before listener.onComplete is called, running()
                    // already reads 0 inside the last request's onComplete.
                    running--;
                }
                listener.onComplete();
            }
        }, tag, url);
    }

    /** How many requests have been sent and not yet answered. */
    public static synchronized int running() {
        return running;
    }
}
