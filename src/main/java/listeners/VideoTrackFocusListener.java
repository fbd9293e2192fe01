/*
 * Restarts the control-hide timer whenever the video button gains focus, keeping the control panel
 * on screen while the user steps through its buttons; losing focus is ignored.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * Focus on the video button (btn_p_video); which = 1 of the player's control panel: while the user moves through the panel, its
 * hide timer starts again.
 */
public class VideoTrackFocusListener implements View.OnFocusChangeListener {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public VideoTrackFocusListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.restartControlsTimer();
        }
    }
}
