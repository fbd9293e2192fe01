// Stand-in for androidx's LinearLayoutManager: keeps its orientation and the smooth scroller it
// is asked to start (X0); W0 is the smooth scroll to a position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LinearLayoutManager {

    public static final int VERTICAL = 1;

    private final int orientation;
    private RecyclerView.w smoothScroller;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(VERTICAL);
    }

    /** Smooth scroll to the position: starts a scroller aimed at it. */
    public void W0(RecyclerView recyclerView, int position) {
        RecyclerView.w scroller = new RecyclerView.w() {
        };
        scroller.a = position;
        X0(scroller);
    }

    /** Starts the smooth scroller. */
    public void X0(RecyclerView.w scroller) {
        smoothScroller = scroller;
    }
}
