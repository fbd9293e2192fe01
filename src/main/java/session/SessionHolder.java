/*
 * Keeps the one shared session connection in a static field, which SessionStore.store replaces
 * each time it runs.
 */
package session;

import client.Connection;

/**
 * The session connection the home screen opened, until it is closed.
 */
public class SessionHolder {

    public static Connection connection;
}
