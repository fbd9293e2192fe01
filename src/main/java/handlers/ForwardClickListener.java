/*
 * Click handler that calls the player's seekForward only when which is 1; other values are
 * ignored, so the same class can be wired to buttons that need no action.
 */
package handlers;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** The player's forward button (btn_p_forward, which = 1): 15 s on. */
public class ForwardClickListener implements View.OnClickListener {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public ForwardClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 1) {
            activity.seekForward();
        }
    }
}
