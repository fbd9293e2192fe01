/*
 * Restarts the control-hide timer when the zoom button gains focus, so the panel stays up while
 * the user moves through it; losing focus is ignored.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * Focus on the zoom button (btn_p_zoom) of the player's control panel: while the user moves through the panel, its
 * hide timer starts again.
 */
public class ZoomFocusListener implements View.OnFocusChangeListener {

    public final PlayStreamEPGActivity activity;

    public ZoomFocusListener(PlayStreamEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.restartControlsTimer();
        }
    }
}
