/*
 * Maps a country name to its two-letter ISO code by comparing the trimmed input, ignoring case,
 * with each ISO country's English display name.
 */
package helpers;

import java.util.Locale;

/**
 * Turns a country name (as the country list shows it) into its two-letter code, the form the VPN
 * database keeps and the flag names are built from.
 */
public class CountryNames {

    /** The code of the country with this English name; for an unknown name, its letters and digits. */
    public static String sanitizeName(String name) {
        String trimmed = name.trim();
        for (String code : Locale.getISOCountries()) {
            if (new Locale("", code).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(trimmed)) {
                return code;
            }
        }
        // With no match, only ASCII letters and digits remain, e.g. "North Pole 2" becomes
        // "NorthPole2".
        return trimmed.replaceAll("[^A-Za-z0-9]", "");
    }
}
