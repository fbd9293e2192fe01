/*
 * Sets autoPlay, then resumes whichever engine the player holds, checking exoPlayer2 first and
 * vlcPlayer second.
 */
package playback;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * The player's playback check, posted when the side list comes back: the stream keeps playing
 * behind the list (the engine that exists is told to play) and autoPlay is set again.
 */
public class ControllerTask implements Runnable {

    public final PlayStreamEPGActivity activity;

    public ControllerTask(PlayStreamEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.autoPlay = true;
        if (activity.exoPlayer2 != null) {
            activity.exoPlayer2.q(true);
        } else if (activity.vlcPlayer != null && !activity.vlcPlayer.isPlaying()) {
            activity.vlcPlayer.play();
        }
    }
}
