/*
 * Click handler for two player buttons: which 0 calls playNextEpisode2, and which 1 passes the
 * clicked view to showTrackList. Other values of which do nothing.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * A player button: which = 0 the next-episode button (btn_play_next_episode), which = 1 the
 * subtitle-track button (btn_p_sub).
 */
public class NextEpisodeOrSubtitleClickListener implements View.OnClickListener {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public NextEpisodeOrSubtitleClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            activity.playNextEpisode2();
        } else if (which == 1) {
            activity.showTrackList(view);
        }
    }
}
