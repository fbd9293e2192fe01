/*
 * Toggles a lock entry for the clicked live-channel row. It reads the channel name from the parent
 * activity's jsonArray_live at the click position and looks up its saved lock under a fixed
 * category. When the lookup equals a decoded constant, the lock is removed and the row icon
 * hidden; any other value adds a lock and shows the icon. After either path it raises the static
 * ORPlayerMainActivity.parentalLockChanged flag.
 */
package com.synolix.worldwidemediaxc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.boxbr.orplayer731S8TD.R;

import org.json.JSONException;

import strings.decoder.StringDecoder;

/**
 * Toggles the parental lock of a live channel when its list item is clicked
 * in ParentalControlActivity.
 */
public final class ParentalLockToggleItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The load task that owns this listener; its parent supplies the live array, dataHelper,
     * settings and list view.
     */
    public final ParentalControlActivity.LiveChannelsLoadTask owner;

    public ParentalLockToggleItemClickListener(ParentalControlActivity.LiveChannelsLoadTask task) {
        this.owner = task;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final String lockCategory = StringDecoder.decode("ScKit-811a7d83d71d40b73a106fa1eb72381c", "ScKit-98b4344be36577bc");
        ImageView lockImage = view.findViewById(R.id.img_lock);
        try {
            String streamName = owner.parent.jsonArray_live.getJSONObject(position).getString(StringDecoder.decode("ScKit-ea6f98738e243f57345aeae37526db48", "ScKit-98b4344be36577bc"));
            String savedPin = owner.parent.dataHelper.findLock(streamName , lockCategory, owner.parent.settingsLoader.settings);
            if (savedPin.equals(StringDecoder.decode("ScKit-f21d3d631661e27b515ac5d37d1d47aa", "ScKit-98b4344be36577bc")))
            {
                owner.parent.dataHelper.removeLock(streamName, lockCategory);
                lockImage.setVisibility(View.INVISIBLE);
            }
            else
            {
                owner.parent.dataHelper.addLock(streamName, lockCategory, owner.parent.settingsLoader.settings);
                lockImage.setVisibility(View.VISIBLE);
                // Only the add path redraws every visible row; removal updates the clicked row's
                // icon alone.
                owner.parent.listView_live_streams.invalidateViews();
            }
            // Set after both paths, so any toggle marks the change; a JSONException thrown earlier
            // skips this line and leaves the flag as it was.
            ORPlayerMainActivity.parentalLockChanged = true;
        }
        catch (JSONException e) { }
    }
}
