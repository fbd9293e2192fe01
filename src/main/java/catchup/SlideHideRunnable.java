/*
 * Hides the catch-up player's volume slider.
 */
package catchup;

import android.view.View;

import com.synolix.worldwidemediaxc.CatchupPlayerActivity;

/**
 * Hides the catch-up player's volume slider (posted 3 s after its last change).
 */
public class SlideHideRunnable implements Runnable {

    public final CatchupPlayerActivity activity;

    public SlideHideRunnable(CatchupPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // GONE rather than INVISIBLE, so the slider's layout space is freed too.
        activity.seekbarLayout.setVisibility(View.GONE);
    }
}
