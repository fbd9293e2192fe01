/*
 * Focus listener that restarts the player's controls hide timer when the view gains focus. The
 * handling is the same for every value of which, and losing focus does nothing.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * Focus on the forward button (btn_p_forward); which = 1 of the player's control panel: while the user moves through the panel, its
 * hide timer starts again.
 */
public class ForwardFocusListener implements View.OnFocusChangeListener {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public ForwardFocusListener(PlayStreamEPGActivity activity, int which) {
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
