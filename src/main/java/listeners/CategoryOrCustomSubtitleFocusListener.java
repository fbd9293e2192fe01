/*
 * Restarts the player's controls hide timer whenever the attached view gains focus, with the same
 * handling whatever which is. Losing focus leaves the timer running, so the panel hides after the
 * last focus change.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * Focus on the custom-subtitle button (btn_p_cust_sub, which = 0) or the category button (btn_cat_up_down, which = 1) of the player's control panel: while the user moves through the panel, its
 * hide timer starts again.
 */
public class CategoryOrCustomSubtitleFocusListener implements View.OnFocusChangeListener {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public CategoryOrCustomSubtitleFocusListener(PlayStreamEPGActivity activity, int which) {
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
