/*
 * Runnable that calls the player's refreshList when built with which 1; for any other which it
 * does nothing.
 */
package m5;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * A delayed refresh of the player; which = 1: after a stored guide was shown for a channel chosen
 * in the list, the channel list is reloaded and drawn again (refreshList).
 */
public class RefreshTask implements Runnable {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public RefreshTask(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 1) {
            activity.refreshList();
        }
    }
}
