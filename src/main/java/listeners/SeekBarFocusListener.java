/*
 * Restarts the control-hide timer when the seek bar gains focus, so the panel stays up while the
 * user moves onto it; losing focus is ignored.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * Focus on the seek bar (seekbar_video) of the player's control panel: while the user moves through the panel, its
 * hide timer starts again.
 */
public class SeekBarFocusListener implements View.OnFocusChangeListener {

    public final PlayStreamEPGActivity activity;

    public SeekBarFocusListener(PlayStreamEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.restartControlsTimer();
        }
    }
}
