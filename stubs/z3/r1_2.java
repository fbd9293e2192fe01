// Stand-in for ExoPlayer's playback error (minified name): the exception its listeners receive.
package z3;

public class r1_2 extends Exception {

    public r1_2(String message) {
        super(message);
    }
}
