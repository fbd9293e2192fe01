// Stand-in for androidx's RecyclerView: a plain ViewGroup (the app only asks for its context)
// with the nested smooth scroller type w.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** The smooth scroller; a is its target position. */
    public abstract static class w {

        public int a = -1;
    }
}
