// Stand-in for an ExoPlayer class the app only holds as a Runnable (minified name).
package z3;

public interface g2_2 extends Runnable {
}
