/*
 * Singleton that saves a session value to a private preferences file. In the same call it builds a
 * new connection from that value and publishes it through SessionHolder.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import client.Connection;

/**
 * Registers the session of the home screen: keeps its value in its own preferences file and opens
 * the connection that the screen closes when it goes away.
 */
public class SessionStore {

    private static final String FILE = "session_store";
    private static final String KEY = "session";
    private static final SessionStore INSTANCE = new SessionStore();

    public static SessionStore instance() {
        return INSTANCE;
    }

    public void store(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // apply writes in the background, so the held connection is set before the value is surely
        // on disk. A later store overwrites both the key and the connection.
        prefs.edit().putString(KEY, value).apply();
        SessionHolder.connection = new Connection(value);
    }
}
