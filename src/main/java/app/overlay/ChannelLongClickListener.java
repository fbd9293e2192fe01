/*
 * Toggles a channel in the saved list on a long press: it loads the saved list, removes or adds
 * the pressed channel, writes the whole list back and shows a toast.
 */
package app.overlay;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;
import com.synolix.worldwidemediaxc.util.Methods;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A long press in the player's channel list: the channel goes into the saved list (favourites),
 * or out of it when it is there already.
 */
public class ChannelLongClickListener implements AdapterView.OnItemLongClickListener {

    public final PlayStreamEPGActivity.EpgLoadTask2 task;

    public ChannelLongClickListener(PlayStreamEPGActivity.EpgLoadTask2 task) {
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        PlayStreamEPGActivity activity = task.parent;
        // The pressed position indexes the player's channelMaps, so the list on screen must be in
        // the same order as that field.
        HashMap<String, String> channel = activity.channelMaps.get(position);
        ArrayList<HashMap<String, String>> saved = Methods.loadSavedList(activity);
        // remove compares maps by their entries, so a saved copy with the same fields is found and
        // removed; otherwise the channel is appended at the end.
        if (!saved.remove(channel)) {
            saved.add(channel);
        }
        Methods.saveList(saved, activity);
        Toast.makeText(activity, R.string.xc_player_favorite_changed, Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
