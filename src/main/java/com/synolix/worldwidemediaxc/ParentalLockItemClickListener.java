/*
 * Toggles a lock entry for the clicked VOD row. It reads the item's name from the parent
 * activity's jsonArray_vod at the click position and asks dataHelper for its saved lock under a
 * fixed category. When the result equals a decoded constant, the lock is removed and the row's
 * lock icon hidden; any other result adds a lock and shows the icon. A JSONException, for example
 * an entry without the name key, ends the click with nothing changed.
 */
package com.synolix.worldwidemediaxc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.boxbr.orplayer731S8TD.R;

import org.json.JSONException;

import strings.decoder.StringDecoder;

/**
 * Toggles the parental lock of a VOD item when its list item is clicked
 * in ParentalControlActivity.
 */
public final class ParentalLockItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The load task that owns this listener; its parent supplies the VOD array, dataHelper,
     * settings and list view.
     */
    public final ParentalControlActivity.VodLoadTask owner;

    public ParentalLockItemClickListener(ParentalControlActivity.VodLoadTask task) {
        this.owner = task;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final String lockCategory = StringDecoder.decode("ScKit-c33dd43b9a6299bc6686cde72bb00697", "ScKit-50a327dcd4af9375");
        ImageView lockImage = view.findViewById(R.id.img_lock);
        try {
            String streamName = owner.parent.jsonArray_vod.getJSONObject(position).getString(StringDecoder.decode("ScKit-91a8da12fc9b0ce1ed31b141f0617665", "ScKit-50a327dcd4af9375"));
            String savedPin = owner.parent.dataHelper.findLock(streamName , lockCategory, owner.parent.settingsLoader.settings);
            if (savedPin.equals(StringDecoder.decode("ScKit-9b55ab9a785be13776e62f4bec934ed5", "ScKit-50a327dcd4af9375")))
            {
                owner.parent.dataHelper.removeLock(streamName, lockCategory);
                lockImage.setVisibility(View.INVISIBLE);
            }
            else
            {
                owner.parent.dataHelper.addLock(streamName, lockCategory, owner.parent.settingsLoader.settings);
                lockImage.setVisibility(View.VISIBLE);
                // Only the add path invalidates the whole list's views, so other rows redraw; the
                // remove path changes just the clicked row's icon.
                owner.parent.listView_vod.invalidateViews();
            }
        }
        catch (JSONException e) { }
    }
}
