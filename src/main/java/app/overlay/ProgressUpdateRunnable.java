/*
 * A Runnable that reposts itself on the activity's progressHandler. Each run also updates
 * activity.progressSeconds, the player's own position in whole seconds.
 */
package app.overlay;

import com.synolix.worldwidemediaxc.CatchupPlayerActivity;

/**
 * Moves the catch-up player's video bar with the playback, once a second: the stream started at
 * the position the player had when this runnable was made, so the programme position is that
 * start plus the player's own position. Setting the bar also sets the position and the time text.
 * It stops at the end of the programme or when the player is gone.
 */
public class ProgressUpdateRunnable implements Runnable {

    public final CatchupPlayerActivity activity;
    /** Seconds into the programme where the current stream starts. */
    public final int startSeconds;

    public ProgressUpdateRunnable(CatchupPlayerActivity activity) {
        this.activity = activity;
        // A snapshot taken at construction. Once positionSeconds changes, a new runnable is
        // needed, or the bar keeps counting from the old start.
        this.startSeconds = activity.positionSeconds;
    }

    @Override
    public void run() {
        if (activity.exoPlayer == null) {
            return;
        }
        activity.progressSeconds = (int) (activity.exoPlayer.getCurrentPosition() / 1000);
        int position = startSeconds + activity.progressSeconds;
        // E.g. startSeconds 600 and the player at 125,400 ms give progressSeconds 125 and position
        // 725. With minDistance 0 and seekIntervalSeconds 5, integer division sets the bar to 145.
        // seekIntervalSeconds must not be 0.
        activity.mSeekbarVideo.setProgress((position - activity.minDistance) / activity.seekIntervalSeconds);
        // Reposting stops once position reaches playDuration. A null exoPlayer above also ends the
        // chain, because nothing is posted again.
        if (position < activity.playDuration) {
            activity.progressHandler.postDelayed(this, 1000);
        }
    }
}
