// Stand-in for the OpenVPN library's launch screen: marks the profile named in its extra as
// connected and finishes; opens no tunnel.
package de.blinkt.openvpn;

import android.app.Activity;
import android.os.Bundle;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

public class LaunchVPN extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VpnProfile profile = profileOf(getIntent().getExtras());
        if (profile != null) {
            VpnStatus.setConnectedVPN(profile.getUUID().toString());
            VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED, null);
        }
        finish();
    }

    /** The stored profile whose id is the value of one of the String extras, or null. */
    private VpnProfile profileOf(Bundle extras) {
        if (extras == null) {
            return null;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String) {
                VpnProfile profile = ProfileManager.get(this, (String) value);
                if (profile != null) {
                    return profile;
                }
            }
        }
        return null;
    }
}
