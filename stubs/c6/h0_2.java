// Stand-in for ExoPlayer's utility class (minified name): H infers a stream's content type from
// its file name (0 DASH, 1 SmoothStreaming, 2 HLS, 4 other).
package c6;

import java.util.Locale;

public final class h0_2 {

    private h0_2() {
    }

    public static int H(String fileName) {
        if (fileName == null) {
            return 4;
        }
        String name = fileName.toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) {
            return 0;
        }
        if (name.endsWith(".m3u8")) {
            return 2;
        }
        if (name.endsWith(".ism") || name.endsWith(".isml")
                || name.endsWith(".ism/manifest") || name.endsWith(".isml/manifest")) {
            return 1;
        }
        return 4;
    }

    public static int inferType(String fileName) {
        return H(fileName);
    }
}
