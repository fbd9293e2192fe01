/*
 * Click handler for two player buttons: which 0 calls playPreviousEpisode, and which 1 passes the
 * clicked view to showTrackList. Other values of which do nothing.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * A player button: which = 0 the previous-episode button (btn_play_episode_back), which = 1 the
 * video-track button (btn_p_video).
 */
public class EpisodeBackOrVideoClickListener implements View.OnClickListener {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public EpisodeBackOrVideoClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            activity.playPreviousEpisode();
        } else if (which == 1) {
            activity.showTrackList(view);
        }
    }
}
