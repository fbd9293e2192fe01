// Stand-in for an ExoPlayer listener parameter type (tracks, minified name): carries nothing.
package z3;

public final class j2_2 {
}
