/*
 * Turns a tap on the play button into the same path that a remote's play/pause key takes.
 */
package listeners;

import android.view.KeyEvent;
import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** The player's play button (btn_p_play): does what the remote's play/pause key does. */
public class PlayPauseClickListener implements View.OnClickListener {

    public final PlayStreamEPGActivity activity;

    public PlayPauseClickListener(PlayStreamEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A synthetic ACTION_UP event is passed to the activity's onKeyUp, so the button and the
        // remote share one toggle and stay in step.
        activity.onKeyUp(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
    }
}
