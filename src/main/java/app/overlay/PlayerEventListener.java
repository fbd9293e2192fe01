/*
 * Drives the catch-up activity's progressBar_cud from the player callbacks B and H for one stream
 * address, which appears only in the failure log.
 */
package app.overlay;

import android.util.Log;
import android.view.View;

import com.synolix.worldwidemediaxc.CatchupPlayerActivity;

import z3.r1_2;
import z3.u1_2;

/**
 * The catch-up video player's events: the spinner shows while the stream buffers and hides when
 * it is ready or has ended; a failure hides it and is logged with the address.
 */
public class PlayerEventListener implements u1_2.d_2 {

    public final CatchupPlayerActivity activity;
    public final String url;

    public PlayerEventListener(CatchupPlayerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /**
     * Any state other than 2, 3 or 4 leaves the spinner as it is.
     */
    @Override
    public void B(int playbackState) {
        // 2 buffering, 3 ready, 4 ended
        if (playbackState == 2) {
            activity.progressBar_cud.setVisibility(View.VISIBLE);
        } else if (playbackState == 3 || playbackState == 4) {
            activity.progressBar_cud.setVisibility(View.GONE);
        }
    }

    @Override
    public void H(r1_2 error) {
        // Hidden first, so a failure that happens during buffering does not leave the spinner
        // showing.
        activity.progressBar_cud.setVisibility(View.GONE);
        Log.d(getClass().getSimpleName(), "playback failed: " + url);
    }
}
