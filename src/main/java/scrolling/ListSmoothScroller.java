/*
 * Smooth scroller on RecyclerView's scroller base that works out a per-pixel scroll time from the
 * screen density when it is built.
 */
package scrolling;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A smooth scroller that moves through a list faster than the default: 25 ms per inch of travel.
 */
public class ListSmoothScroller extends RecyclerView.w {

    private static final float MILLISECONDS_PER_INCH = 25f;

    /** Time to scroll one pixel on this screen. */
    public final float millisecondsPerPixel;

    public ListSmoothScroller(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Dividing the per-inch time by dots per inch gives milliseconds per pixel. On a 320 dpi
        // screen that is 25 / 320 = 0.078125 ms per pixel.
        millisecondsPerPixel = MILLISECONDS_PER_INCH / metrics.densityDpi;
    }
}
