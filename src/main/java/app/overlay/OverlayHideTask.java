/*
 * A Runnable whose which, fixed at construction, picks what it hides on the player activity;
 * values other than 0 and 1 do nothing.
 */
package app.overlay;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * A timed hide on the player: which = 0 hides the two volume sliders (4 s after the last step),
 * which = 1 hides the announcement line (its minutes are up).
 */
public class OverlayHideTask implements Runnable {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public OverlayHideTask(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 0) {
            activity.bottomFrame.setVisibility(View.GONE);
            activity.bottomFrame2.setVisibility(View.GONE);
        } else if (which == 1) {
            // Unlike the two sliders, which become GONE, the announcement holder is only made
            // fully transparent. It keeps its place in the layout and shows again once its alpha
            // is raised.
            activity.annPlayerHolder.setAlpha(0f);
        }
    }
}
