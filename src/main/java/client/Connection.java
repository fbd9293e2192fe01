/*
 * Holds one session value until close clears it to null.
 */
package client;

/**
 * The open session of the home screen with the maker's panel: the session value it was opened
 * with, or null once closed.
 */
public class Connection {

    /**
     * Volatile, so a close on another thread is seen everywhere.
     */
    public volatile Object handle;

    public Connection(Object handle) {
        this.handle = handle;
    }

    public void close() {
        handle = null;
    }
}
