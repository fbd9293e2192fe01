// Stand-in for ExoPlayer's default load control (minified name): j checks two buffer durations as
// the library does; buffers nothing.
package z3;

import a6.n;

public final class k_2 {

    /**
     * All arguments are ignored and unchecked here; ExoPlayer's DefaultLoadControl checks them and
     * buffers by them.
     */
    public k_2(n allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
               int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTimeOverSize) {
    }

    /** Throws IllegalArgumentException when value is below the other value. */
    public static void j(int value, int otherValue, String name, String otherName) {
        if (value < otherValue) {
            throw new IllegalArgumentException(name + " cannot be less than " + otherName);
        }
    }

    public static void checkAtLeast(int value, int otherValue, String name, String otherName) {
        j(value, otherValue, name, otherName);
    }
}
