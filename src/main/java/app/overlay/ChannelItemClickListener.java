/*
 * Routes item clicks of the player's two lists by how the listener was built. With only the
 * activity it serves the guide list, copying the clicked map's title and description into the
 * header views. With a load task and which 0 it serves the channel list, setting the player's
 * selectedIndex and starting playback.
 */
package app.overlay;

import android.view.View;
import android.widget.AdapterView;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import java.util.HashMap;

/**
 * A click in one of the player's two lists: in the guide list (built with the activity) the
 * programme clicked is shown in the header, its title and its description; in the channel list
 * (built with the list's load task, which = 0) the channel clicked is played.
 */
public class ChannelItemClickListener implements AdapterView.OnItemClickListener {

    public final PlayStreamEPGActivity activity;
    public final PlayStreamEPGActivity.EpgLoadTask2 task;
    public final int which;

    public ChannelItemClickListener(PlayStreamEPGActivity activity) {
        this.activity = activity;
        this.task = null;
        this.which = -1;
    }

    public ChannelItemClickListener(PlayStreamEPGActivity.EpgLoadTask2 task, int which) {
        this.activity = task.parent;
        this.task = task;
        this.which = which;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Built from a task, only which 0 acts; any other value ignores the click. Tapping channel
        // row 0 stores a selectedIndex of 1.
        if (task == null) {
            HashMap<String, String> item = (HashMap<String, String>) parent.getItemAtPosition(position);
            activity.statusText.setText(item.get(EpgListAdapter.TITLE));
            activity.programDescView.setText(item.get(EpgListAdapter.DESCRIPTION));
            activity.restartControlsTimer();
        } else if (which == 0) {
            // launchSelectedChannel steps back one before it plays, so it starts one further on.
            activity.selectedIndex = position + 1;
            activity.launchSelectedChannel();
        }
    }
}
