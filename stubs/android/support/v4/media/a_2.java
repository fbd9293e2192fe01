// Stand-in for a minified string helper of the support library.
package android.support.v4.media;

public class a_2 {

    public static void j(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String g(String text, int number) {
        return text + number;
    }
}
