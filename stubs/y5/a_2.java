// Stand-in for ExoPlayer's adaptive track selection (minified name) and its nested factory b_2.
package y5;

public final class a_2 {

    private a_2() {
    }

    public static final class b_2 {
    }
}
