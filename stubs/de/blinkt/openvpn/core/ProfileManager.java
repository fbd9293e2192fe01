// Stand-in for the OpenVPN library's profile store: keeps, in memory, the profiles it is given.
package de.blinkt.openvpn.core;

import android.content.Context;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

public class ProfileManager {

    private static ProfileManager instance;

    private final Map<String, VpnProfile> profiles = new LinkedHashMap<>();

    private ProfileManager() {
    }

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    /** The profile with this id, or null. */
    public static VpnProfile get(Context context, String uuid) {
        return uuid == null ? null : getInstance(context).profiles.get(uuid);
    }

    /** Keeps the profile (the app's import code calls this). */
    public void addProfile(VpnProfile profile) {
        profiles.put(profile.getUUID().toString(), profile);
    }

    /** The first profile with this name, or null. */
    public VpnProfile getProfileByName(String name) {
        for (VpnProfile profile : profiles.values()) {
            if (profile.mName != null && profile.mName.equals(name)) {
                return profile;
            }
        }
        return null;
    }

    public Collection<VpnProfile> getProfiles() {
        return profiles.values();
    }

    public void removeProfile(Context context, VpnProfile profile) {
        if (profile != null) {
            profiles.remove(profile.getUUID().toString());
        }
    }
}
