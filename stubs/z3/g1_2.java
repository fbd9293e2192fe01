// Stand-in for an ExoPlayer listener parameter type (media metadata, minified name): carries nothing.
package z3;

public final class g1_2 {
}
