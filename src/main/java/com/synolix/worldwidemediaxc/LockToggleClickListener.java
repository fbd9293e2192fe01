/*
 * Toggles a lock on the tapped series entry for the current profile and shows the result on the
 * row's lock icon. The entry's id comes from the parent's jsonArray_series at the tapped position.
 * The parent's dataHelper looks up, adds and removes the lock.
 */
package com.synolix.worldwidemediaxc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.boxbr.orplayer731S8TD.R;

import org.json.JSONException;

import strings.decoder.StringDecoder;

public final class LockToggleClickListener implements AdapterView.OnItemClickListener {
    public final ParentalControlActivity.SeriesLoadTask lockHolder;

    public LockToggleClickListener(ParentalControlActivity.SeriesLoadTask lockHolder) {
        this.lockHolder = lockHolder;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String entryType = StringDecoder.decode("ScKit-5b9a01c17a792a61551e55aad6fd0842", "ScKit-3c6019357c6c7eba");
        ImageView lockImage = view.findViewById(R.id.img_lock);
        try {
            String itemId = lockHolder.parent.jsonArray_series.getJSONObject(position).getString(StringDecoder.decode("ScKit-31aa0115d593adf2953da50daa0b05dd", "ScKit-3c6019357c6c7eba"));
            // Toggle the lock of the clicked item
            if (lockHolder.parent.dataHelper.findLock(itemId, entryType, lockHolder.parent.settingsLoader.profileId).equals(StringDecoder.decode("ScKit-1397dcad14767a2989764d1c58860d1f", "ScKit-3c6019357c6c7eba"))) {
                lockHolder.parent.dataHelper.removeLock(itemId, entryType);
                lockImage.setVisibility(View.INVISIBLE);
            } else {
                lockHolder.parent.dataHelper.addLock(itemId, entryType, lockHolder.parent.settingsLoader.profileId);
                lockImage.setVisibility(View.VISIBLE);
                // The whole list is redrawn only when a lock is added; on removal, only the tapped
                // row's icon is hidden.
                lockHolder.parent.listView_series.invalidateViews();
            }
        } catch (JSONException ignored) {
        }
    }
}
