/*
 * Reads the display metrics once, at construction, and divides the pixel sizes by density, so 1920
 * by 1080 pixels at density 2.0 gives a width of 960 and a height of 540.
 */
package display;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in density-independent units and its density, as the channel list sizes its
 * panels from them (a size times density gives pixels).
 */
public class ScreenMetrics {

    public final float width;
    public final float height;
    private final float density;

    public ScreenMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        width = metrics.widthPixels / density;
        height = metrics.heightPixels / density;
    }

    public float density() {
        return density;
    }
}
