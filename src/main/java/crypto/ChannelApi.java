/*
 * Encrypts and decrypts text by XOR of its UTF-8 bytes with a repeating key, carried as Base64.
 * encrypt and decrypt share mix, so each undoes the other when given the same key.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The activation portal's cipher: the text's bytes are combined with the key's bytes by XOR and
 * carried as Base64, so decrypt with the same key gives the text back.
 */
public class ChannelApi {

    public static String encrypt(String plain, String key) {
        if (plain == null) {
            return null;
        }
        // NO_WRAP keeps the Base64 output on a single line, with no line breaks.
        return Base64.encodeToString(mix(plain.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    /** The text, or null when there is none or it is not this cipher's Base64. */
    public static String decrypt(String cipher, String key) {
        if (cipher == null) {
            return null;
        }
        try {
            return new String(mix(Base64.decode(cipher, Base64.DEFAULT), key), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] mix(byte[] data, String key) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The key's bytes repeat over the data: with a 3-byte key, data byte 4 is combined
            // with key byte 1 (4 % 3).
            out[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return out;
    }
}
