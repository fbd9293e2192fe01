/*
 * Restarts the player's control-hide timer each time the rewind button gains focus, so the panel
 * stays up while the user moves through it; losing focus is ignored.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * Focus on the rewind button (btn_p_rewind) of the player's control panel: while the user moves through the panel, its
 * hide timer starts again.
 */
public class RewindFocusListener implements View.OnFocusChangeListener {

    public final PlayStreamEPGActivity activity;

    public RewindFocusListener(PlayStreamEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.restartControlsTimer();
        }
    }
}
