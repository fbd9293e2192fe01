/*
 * Runnable bound to the player activity. With a which of 1 it hides the channel list panel and the
 * bottom controls and clears isBuffering; with any other value, run does nothing.
 */
package tasks;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * The player's control-panel timer; which = 1: hides the control panel and the channel buttons,
 * and lets the volume keys work again (isBuffering is set while the panel shows).
 */
public class PlaybackTask implements Runnable {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public PlaybackTask(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 1) {
            // GONE removes both views from layout as well as from sight, so the player area can
            // take their space.
            activity.channelListPanel.setVisibility(View.GONE);
            activity.bottomControls.setVisibility(View.GONE);
            activity.isBuffering = false;
        }
    }
}
