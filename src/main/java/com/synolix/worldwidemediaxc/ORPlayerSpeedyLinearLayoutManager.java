/*
 * Vertical LinearLayoutManager whose smooth scrolling runs through a ListSmoothScroller. W0 builds
 * a new scroller for each request, stores the target position in it and hands it to X0 to run.
 */
package com.synolix.worldwidemediaxc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scrolling.ListSmoothScroller;

public class ORPlayerSpeedyLinearLayoutManager extends LinearLayoutManager {

    /**
     * The context is unused; only VERTICAL orientation is passed to the superclass.
     */
    public ORPlayerSpeedyLinearLayoutManager(Context context) {
        super(VERTICAL);
    }

    /**
     * Used when the manager is inflated from XML, where the attributes set orientation and related
     * options.
     */
    public ORPlayerSpeedyLinearLayoutManager(Context context, AttributeSet attrs,
                                             int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Starts a smooth scroll towards the given position
    @Override
    public final void W0(RecyclerView recyclerView, int position) {
        // The scroller is built from the RecyclerView's context, and the position goes into its
        // field a before X0 receives it.
        RecyclerView.w smoothScroller = new ListSmoothScroller(recyclerView.getContext());

        smoothScroller.a = position;
        X0(smoothScroller);
    }
}
