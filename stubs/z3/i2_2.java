// Stand-in for an ExoPlayer listener parameter type (timeline, minified name): carries nothing.
package z3;

public final class i2_2 {
}
