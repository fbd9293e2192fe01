/*
 * Handles two player buttons, chosen by which: 0 flips the isRefreshing flag, shows or hides
 * logoView2 to match it and restarts playback of streamUrl; 1 loads the next programme.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * A player button: which = 0 the record button (btn_p_rec, shown for VLC): recording is switched
 * on or off and the stream starts again with or without it; which = 1 the channel-up button
 * (btn_ch_up): the next channel of the list.
 */
public class RecordOrChannelUpClickListener implements View.OnClickListener {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public RecordOrChannelUpClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            activity.isRefreshing = !activity.isRefreshing;
            activity.logoView2.setVisibility(activity.isRefreshing ? View.VISIBLE : View.GONE);
            // Playback restarts only after the flag has changed, so the new stream starts with the
            // new setting; which values other than 0 and 1 do nothing.
            activity.startPlayback2(activity.streamUrl);
        } else if (which == 1) {
            activity.loadNextProgram();
        }
    }
}
