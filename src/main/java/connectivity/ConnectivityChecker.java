/*
 * Reads the active network from the system connectivity service and reduces it to one of two
 * codes. checkState does the work, and getState only passes through to it.
 */
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network state as the home screens read it: 0 when a network is connected, 1 when none is.
 */
public class ConnectivityChecker {

    public static final int CONNECTED = 0;
    public static final int DISCONNECTED = 1;

    /**
     * instance and manager name the same object, so callers may use either.
     */
    public static final ConnectivityChecker instance = new ConnectivityChecker();
    public static final ConnectivityChecker manager = instance;

    public int checkState(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as disconnected.
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected() ? CONNECTED : DISCONNECTED;
    }

    public int getState(Context context) {
        return checkState(context);
    }
}
