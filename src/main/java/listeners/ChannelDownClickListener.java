/*
 * Click handler that calls the player's launchSelectedChannel when which is 1, so the result
 * depends on the player's current selection; other values of which do nothing.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** The player's channel-down button (btn_ch_down, which = 1): the previous channel of the list. */
public class ChannelDownClickListener implements View.OnClickListener {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public ChannelDownClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 1) {
            activity.launchSelectedChannel();
        }
    }
}
