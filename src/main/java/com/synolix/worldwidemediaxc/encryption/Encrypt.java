/*
 * Shifts each character from 33 to 126 by 47 places within those 94 and leaves every other
 * character as it is. Because 47 is half of 94, two passes give back the input, which is why
 * decrypt, encode and decode all call encrypt.
 */
package com.synolix.worldwidemediaxc.encryption;

/**
 * The app's credential cipher. encrypt and decrypt are one self-inverse rotation of the printable
 * ASCII characters, so a stored value and the value read back from it go through the same call.
 * dx and encryptString are applied to the app's hidden constants and hand back their text.
 */
public class Encrypt {

    public static String encrypt(String text) {
        if (text == null) {
            // Null goes in, null comes out.
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Example: 'A' (65) gives 33 + (32 + 47) % 94 = 112, which is 'p'. 'p' gives 33 + (79
            // + 47) % 94 = 65, which is 'A' again.
            out.append(c >= 33 && c <= 126 ? (char) (33 + (c - 33 + 47) % 94) : c);
        }
        return out.toString();
    }

    public static String decrypt(String text) {
        return encrypt(text);
    }

    public static String encode(String text) {
        return encrypt(text);
    }

    public static String decode(String text) {
        return encrypt(text);
    }

    /**
     * Returns its argument unchanged, as encryptString does.
     */
    public static String dx(String text) {
        return text;
    }

    public static String encryptString(String text) {
        return text;
    }
}
