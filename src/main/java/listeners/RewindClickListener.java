/*
 * Calls the player's seekBackward only when built with which 0; the size of the step is decided
 * there, and any other which makes the click do nothing.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** The player's rewind button (btn_p_rewind, which = 0): 15 s back. */
public class RewindClickListener implements View.OnClickListener {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public RewindClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            activity.seekBackward();
        }
    }
}
