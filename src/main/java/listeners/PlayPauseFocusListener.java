/*
 * Keeps the player's controls on screen while focus rests on the play button.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * Focus on the play button (btn_p_play) of the player's control panel: while the user moves through the panel, its
 * hide timer starts again.
 */
public class PlayPauseFocusListener implements View.OnFocusChangeListener {

    public final PlayStreamEPGActivity activity;

    public PlayPauseFocusListener(PlayStreamEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus counts; losing it does nothing, because the control that takes focus
        // next has its own listener for this.
        if (hasFocus) {
            activity.restartControlsTimer();
        }
    }
}
