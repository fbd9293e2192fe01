// Stand-in for ExoPlayer's buffer allocator (minified name): allocates nothing.
package a6;

public final class n {
}
