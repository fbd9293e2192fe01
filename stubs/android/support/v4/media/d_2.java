// Stand-in for a minified string helper of the support library.
package android.support.v4.media;

public class d_2 {

    public static StringBuilder c(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
