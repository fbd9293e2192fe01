/*
 * Sends and receives broadcasts inside this process only.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's in-process broadcasts, on the one local registry.
 */
public class LocalBroadcastHelper {

    private final LocalBroadcastManager manager;

    private LocalBroadcastHelper(Context context) {
        // LocalBroadcastManager.getInstance returns one manager for the whole process. Every
        // helper, even a newly made one, therefore shares the same receivers.
        manager = LocalBroadcastManager.getInstance(context);
    }

    public static LocalBroadcastHelper getInstance(Context context) {
        // A new wrapper comes back on each call, but all of them act on the one shared registry.
        return new LocalBroadcastHelper(context);
    }

    public static LocalBroadcastHelper get(Context context) {
        return getInstance(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Only a receiver that was registered on this registry can be removed here.
        manager.unregisterReceiver(receiver);
    }

    public void sendBroadcast(Intent intent) {
        // The manager reports whether any receiver matched, but that result is dropped here.
        manager.sendBroadcast(intent);
    }
}
