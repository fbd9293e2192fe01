/*
 * Runnable for a delayed player step. With which 2 it moves focus to the player's epgListView and
 * selects the row at selectedIndex; other values do nothing. It touches views, so it must run on
 * the UI thread.
 */
package handlers;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * A delayed step of the player; which = 2: once the side list is back (back button), the focus
 * goes to the channel list, on the playing channel.
 */
public class DelayedTask implements Runnable {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public DelayedTask(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 2) {
            activity.epgListView.requestFocus();
            activity.epgListView.setSelection(activity.selectedIndex);
        }
    }
}
