/*
 * Handles taps in the category list of ChannelPickerActivity. It stores the tapped position,
 * redraws categoryList, sets the activity's selected category key and name, saves that name in the
 * settings store, and starts a ChannelLoadTask for the choice. Position 0 is a fixed favourites
 * entry named from a string resource; any other position reads key and name from the JSON object
 * at that index of categoriesJson.
 */
package com.synolix.worldwidemediaxc;

import android.view.View;
import android.widget.AdapterView;

import com.boxbr.orplayer731S8TD.R;

import org.json.JSONException;

import settings.SettingsStore;
import locator.ServiceLocator;

import strings.decoder.StringDecoder;

/* Category click listener for the picker */
public final class ChannelPickerItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The running task whose activity holds categoriesJson, categoryList and the selection fields.
     */
    public final ChannelPickerActivity.CategoryLoadTask owner;

	public ChannelPickerItemClickListener(ChannelPickerActivity.CategoryLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		/* Change state of the clicked category */
		((SettingsStore) ServiceLocator.getStore()).putInt(StringDecoder.decode("ScKit-6030bf7efa835f8cf03ce54eed1faf10b974a50d5e8caad393d1eaa3c0bbf864", "ScKit-9ed6c1a9409aa3af"), position);

		/* Redraw category list */
		owner.activity.categoryList.invalidateViews();

		String STATE_CATEGORY_NAME = StringDecoder.decode("ScKit-47ac1d9917a68681e1478ca61cbb2d73", "ScKit-9ed6c1a9409aa3af");
		// A JSONException ends the handler without starting a ChannelLoadTask, after the position
		// has already been stored; if only the name lookup fails, selectedCategoryKey has changed
		// while selectedCategoryName has not.
		try {
			if (position == 0) {
				owner.activity.selectedCategoryKey = StringDecoder.decode("ScKit-9731492e86f6e9ce89d069faf3a20f69", "ScKit-9ed6c1a9409aa3af");
				owner.activity.selectedCategoryName = owner.activity.hostActivity.getString(R.string.xc_favorites);
				((SettingsStore) ServiceLocator.getStore()).putString(STATE_CATEGORY_NAME, owner.activity.selectedCategoryName);
			}
			else {
				// categoriesJson is indexed by the raw list position, so its object at index 0 is
				// never read here because position 0 is handled above.
				owner.activity.selectedCategoryKey = owner.activity.categoriesJson.getJSONObject(position).getString(StringDecoder.decode("ScKit-ba0ee624fc4a18ef28aeabc2b14d5965", "ScKit-9ed6c1a9409aa3af"));
				owner.activity.selectedCategoryName = owner.activity.categoriesJson.getJSONObject(position).getString(StringDecoder.decode("ScKit-f6dd6bdc18209d0b09ca44fe9cc0413d", "ScKit-9ed6c1a9409aa3af"));
				((SettingsStore) ServiceLocator.getStore()).putString(STATE_CATEGORY_NAME, owner.activity.selectedCategoryName);
			}
			// Load channel for clicked category
			owner.activity.new ChannelLoadTask().execute();
		} catch (JSONException ignored) {
		}
	}
}
