// Stand-in for the OpenVPN library's VPN profile: a name, an id and the credentials the app sets.
package de.blinkt.openvpn;

import java.util.UUID;

public class VpnProfile {

    public String mName;
    public String mUsername;
    public String mPassword;
    public String mKeyPassword;

    private final UUID uuid = UUID.randomUUID();

    /** A new profile under the name (the app's import code creates it and adds it to ProfileManager). */
    public VpnProfile(String name) {
        mName = name;
    }

    public UUID getUUID() {
        return uuid;
    }
}
