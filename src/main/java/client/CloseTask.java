/*
 * Runnable that closes one Connection on whatever thread runs it.
 */
package client;

/**
 * Closes a session connection off the main thread.
 */
public class CloseTask implements Runnable {

    private final Connection connection;

    public CloseTask(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.close();
    }
}
