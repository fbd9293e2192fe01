/*
 * Runnable that reposts itself on the activity's handler every second until no update task is
 * running. It then writes a completed or failed label for each content part and turns the cancel
 * button into an enabled Close button. Only a which of 4 does anything; any other value returns at
 * once.
 */
package runners;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.updatecontents.XCUpdateContents;

import db.UpdateTask;

/**
 * The content update screen's runnable; which = 4 is its poll: while requests are still running
 * it looks again a second later, and once all have answered it shows for each part whether it
 * failed and turns the cancel button into a Close button.
 */
public class ContentsRunnable implements Runnable {

    private final XCUpdateContents activity;
    private final int which;

    public ContentsRunnable(XCUpdateContents activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        switch (which) {
            case 4:
                poll();
                break;
            default:
                break;
        }
    }

    private void poll() {
        // Reposting this same instance keeps a single poll chain alive. The status views stay
        // untouched until the running count reaches zero.
        if (UpdateTask.running() > 0) {
            activity.handler.postDelayed(this, 1000L);
            return;
        }
        // Live TV shows failed if either of its two flags is set. The info row likewise merges the
        // guide and extra flags.
        activity.tvStatus.setText(result(activity.tvFailed || activity.liveFailed));
        activity.vodStatus.setText(result(activity.vodFailed));
        activity.seriesStatus.setText(result(activity.seriesFailed));
        activity.infoText.setText(result(activity.epgFailed || activity.extraFailed));
        activity.cancelButton.setText(activity.getString(R.string.xc_close));
        activity.cancelButton.setEnabled(true);
    }

    /**
     * Maps a flag to its string resource: true gives the xc_failed text, false the xc_completed
     * text.
     */
    private String result(boolean failed) {
        return activity.getString(failed ? R.string.xc_failed : R.string.xc_completed);
    }
}
