// Stand-in for ExoPlayer's HLS extractor factory (minified name): extracts nothing.
package i5;

public final class d_2 {

    public d_2(int flags, boolean exposeCea608) {
    }
}
