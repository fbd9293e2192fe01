/*
 * Receives libVLC MediaPlayer events for one stream address, which is used only in the log lines.
 * Playing is only logged, and every type other than the four handled here is ignored.
 */
package app.overlay;

import android.util.Log;

import com.synolix.worldwidemediaxc.RadioPlayerActivity;

import org.videolan.libvlc.MediaPlayer;

/**
 * The stream player's events: when the stream stops by itself (it ended or could not be opened),
 * the buttons go back to Play active and Stop dimmed, as before the first Play.
 */
public class PlaybackEventListener implements MediaPlayer.EventListener {

    public final RadioPlayerActivity activity;
    public final String url;

    public PlaybackEventListener(RadioPlayerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Playing:
                Log.d(getClass().getSimpleName(), "playing " + url);
                break;
            // Ended, error and stopped share one branch, so the buttons are reset the same way
            // however playback stops: Play enabled at full opacity, Stop disabled at 30 % opacity.
            case MediaPlayer.Event.EndReached:
            case MediaPlayer.Event.EncounteredError:
            case MediaPlayer.Event.Stopped:
                Log.d(getClass().getSimpleName(), "stopped " + url);
                activity.playButton.setEnabled(true);
                activity.playButton.setAlpha(1);
                activity.stopButton.setEnabled(false);
                activity.stopButton.setAlpha(0.3f);
                break;
            default:
                break;
        }
    }
}
