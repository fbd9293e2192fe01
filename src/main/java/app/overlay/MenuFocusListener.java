/*
 * Keeps the side menu in step with its list's focus. It checks the static
 * ORPlayerMainActivity.menuOpen flag, so showMenu and hideMenu run only on a real change; a focus
 * event that matches the current state does nothing.
 */
package app.overlay;

import android.view.View;

import com.synolix.worldwidemediaxc.ORPlayerMainActivity;

/**
 * Opens the side menu when its list gets the focus and closes it when the focus leaves.
 */
public class MenuFocusListener implements View.OnFocusChangeListener {

    private final ORPlayerMainActivity activity;

    public MenuFocusListener(ORPlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && !ORPlayerMainActivity.menuOpen) {
            activity.showMenu();
        } else if (!hasFocus && ORPlayerMainActivity.menuOpen) {
            activity.hideMenu();
        }
    }
}
