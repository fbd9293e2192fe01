/*
 * Runnable bound to the player activity. Built with a which of 2, it calls refreshList; with any
 * other value, run does nothing.
 */
package tasks;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * A delayed step of the player; which = 2: after a server guide was shown for a channel chosen in
 * the list, the channel list is reloaded and drawn again (refreshList).
 */
public class DelayedAction implements Runnable {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public DelayedAction(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 2) {
            activity.refreshList();
        }
    }
}
