/*
 * Runs a single GET on a new thread and posts the outcome through a main-thread Handler, so the
 * listener's callbacks always run on the main thread: the result or the error first, then
 * onComplete. A 2xx status is a success carrying the body. Any other status is an error carrying
 * that status and the error body, and a thrown exception is an error with code -1 and the
 * exception's message.
 */
package db;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.ResponseDecoder;

/**
 * Sends one GET as soon as it is made, on its own thread, and hands the reply or the error to the
 * listener on the main thread, with the tag it was given.
 */
public class HttpRequestTask {

    public HttpRequestTask(Context owner, final ResponseListener listener, final String tag, final String url) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String body;
                boolean ok;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    code = connection.getResponseCode();
                    ok = code >= 200 && code < 300;
                    // For a non-2xx status the body comes from getErrorStream, which can be null,
                    // hence the fallback to "".
                    try (InputStream in = ok ? connection.getInputStream() : connection.getErrorStream()) {
                        body = in == null ? "" : ResponseDecoder.read(in);
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    ok = false;
                    // code keeps any status read before the failure and is otherwise -1; a null
                    // message becomes the text "null".
                    body = String.valueOf(e.getMessage());
                }
                // These are copied into final locals so that the posted Runnable can capture them.
                final boolean success = ok;
                final int status = code;
                final String reply = body;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onRequestResult(reply, tag);
                        } else {
                            listener.onRequestError(status, reply, tag);
                        }
                        listener.onComplete();
                    }
                });
            }
        }).start();
    }
}
