// Stand-in for ExoPlayer's assertion helper (minified name): d is checkState.
package c6;

public final class a_2 {

    private a_2() {
    }

    /** Throws IllegalStateException when the condition is false. */
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression) {
        d(expression);
    }
}
