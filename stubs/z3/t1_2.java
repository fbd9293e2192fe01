// Stand-in for an ExoPlayer listener parameter type (playback parameters, minified name): carries nothing.
package z3;

public final class t1_2 {
}
