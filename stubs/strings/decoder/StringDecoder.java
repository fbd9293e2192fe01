// Stand-in for the string-protection runtime that the app's hidden literals call. It decodes
// nothing: each call hands back its first argument, the hidden text, unchanged.
package strings.decoder;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        return text;
    }

    public static String decrypt(String text, String key) {
        return text;
    }
}
