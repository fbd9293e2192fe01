// Stand-in for an ExoPlayer listener parameter type (video size, minified name): carries nothing.
package d6;

public final class t_2 {
}
