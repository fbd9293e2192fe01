// Stand-in for an ExoPlayer listener parameter type (device info, minified name): carries nothing.
package z3;

public final class o_2 {
}
