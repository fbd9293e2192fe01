/*
 * Static helpers. One drains an OpenVPN config stream to its end, then registers a profile with a
 * fixed name in the VPN library's profile manager. The other maps a two-letter region code to an
 * English country name.
 */
package tools;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ProfileManager;

import strings.decoder.StringDecoder;

/**
 * Country names of the VPN screen, and the import of an OpenVPN config into the VPN library's
 * profiles.
 */
public class NameSanitizer {

    /**
     * Reads the whole config and keeps it as a profile under the name the VPN screen launches by.
     * A config that cannot be read throws, and no profile is added.
     */
    public static void importConfig(InputStream inputStream, Context context) throws IOException {
        // try-with-resources closes the stream even when a read throws. That exception then leaves
        // the method before any profile is created.
        try (InputStream in = inputStream) {
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
                // the whole config must be readable
            }
        }
        VpnProfile profile = new VpnProfile(StringDecoder.decode("ScKit-37bd1a7309e0206faedde88aedf5fcf7", "ScKit-7d557166d02e2296"));
        ProfileManager.getInstance(context).addProfile(profile);
    }

    /** The English name of the country with this two-letter code; the code itself if unknown. */
    public static String countryName(String code) {
        // A null code gives an empty string. For "DE", Locale gives "Germany". When Locale returns
        // an empty display name, the code itself is returned.
        if (code == null) {
            return "";
        }
        String name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
        return name.isEmpty() ? code : name;
    }
}
