// Stand-in for the OpenVPN library's VPN service: binds, and stopVPN reports "not connected";
// opens no tunnel.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.IBinder;

import java.util.Locale;

public class OpenVPNService extends Service {

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED, null);
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** A byte count as text (1024 steps: "512 B", "1.5 KB"); as a speed, bits per second (1000 steps). */
    public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
        long value = speed ? bytes * 8 : bytes;
        int unit = speed ? 1000 : 1024;
        String suffix = speed ? "bit/s" : "B";
        if (value < unit) {
            return value + " " + suffix;
        }
        int exp = (int) (Math.log(value) / Math.log(unit));
        char prefix = "KMGTPE".charAt(exp - 1);
        return String.format(Locale.getDefault(), "%.1f %c%s", value / Math.pow(unit, exp), prefix, suffix);
    }
}
