/*
 * Mirrors the VLC player's state on the player screen: the spinner and the play button's icon
 * follow the opening, playing, paused and stopped events.
 */
package listeners;

import android.view.View;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import org.videolan.libvlc.MediaPlayer;

/**
 * The player's VLC events (which = 6): the spinner shows while the stream opens, and the play
 * button shows the state (pause icon while playing, play icon when paused or stopped).
 */
public class PlayerEventListener implements MediaPlayer.EventListener {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public PlayerEventListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        // Only the instance built with which 6 acts; any other which ignores every event.
        if (which != 6) {
            return;
        }
        // Events not listed here, such as buffering or time changes, leave the spinner and the
        // icon as they are.
        switch (event.type) {
            case MediaPlayer.Event.Opening:
                activity.progressBar.setVisibility(View.VISIBLE);
                break;
            case MediaPlayer.Event.Playing:
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.playPauseButton.setBackgroundResource(R.drawable.btn_player_pause);
                break;
            // Paused and Stopped fall through to the same branch, so both hide the spinner and
            // show the play icon.
            case MediaPlayer.Event.Paused:
            case MediaPlayer.Event.Stopped:
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.playPauseButton.setBackgroundResource(R.drawable.btn_player_play);
                break;
            default:
                break;
        }
    }
}
