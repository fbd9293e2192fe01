/*
 * On each scroll of the programme list, moves EPGActivityXMLTV's static channel list to the same
 * first row and pixel offset.
 */
package com.synolix.worldwidemediaxc.epg;

import android.view.View;
import android.widget.AbsListView;

/**
 * Keeps the channel column level with the programme list while the programme list scrolls.
 */
public class ProgramScrollListener implements AbsListView.OnScrollListener {

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        // Skipped before the channel list exists, or while the programme list has no children.
        if (EPGActivityXMLTV.ChannelListView != null && first != null) {
            // Passing the first child's top also keeps partly scrolled rows level, not just whole
            // rows.
            EPGActivityXMLTV.ChannelListView.setSelectionFromTop(firstVisibleItem, first.getTop());
        }
    }
}
