// Stand-in for an ExoPlayer listener parameter type (track selections, minified name): carries nothing.
package y5;

public final class k_2 {
}
