// Stand-in for an ExoPlayer listener parameter type (metadata, minified name): carries nothing.
package u4;

public final class a_2 {
}
