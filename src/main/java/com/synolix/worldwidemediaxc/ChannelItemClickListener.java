/*
 * Handles taps in the shared channelListView for a listener built with a ChannelCountTask. It
 * stores the tapped position, redraws the list, sets the activity's current category id, name and
 * title, and then runs a new ChannelFallbackTask. The row layout depends on a string read from the
 * settings store. When that string equals either of two decoded values, every position is looked
 * up in channelItems; otherwise positions 0 and 1 are fixed entries and only later positions come
 * from channelItems. Every branch writes the current category name to the store under
 * STATE_CATEGORY_ID.
 */
package com.synolix.worldwidemediaxc;

import android.view.View;
import android.widget.AdapterView;

import com.boxbr.orplayer731S8TD.R;

import settings.SettingsStore;
import locator.ServiceLocator;

import strings.decoder.StringDecoder;

/* Channel click listener */
public final class ChannelItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The running task whose activity holds the category fields, titleView and channelItems that
	 * this listener reads and writes.
	 */
	public final ChannelListActivity.ChannelCountTask owner;

	public ChannelItemClickListener(ChannelListActivity.ChannelCountTask owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		/* Change state of the clicked channel */
		((SettingsStore) ServiceLocator.getStore()).putInt(StringDecoder.decode("ScKit-f0b176ffb04ff8d3735a81b6075d900cfa798cae9871fc281d04f711e795b6a8", "ScKit-a01a3baf5111f12a"), position);
		// Every visible row is redrawn against the newly stored position before the category
		// fields change and the reload task below starts.
		ChannelListActivity.channelListView.invalidateViews();

		/*
		 * Unless the stored setting matches one of two values,
		 * the first two positions are special entries
		 */
		boolean isFavorite = (((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decode("ScKit-86e89972eb81d5557333e99b38b823ac", "ScKit-a01a3baf5111f12a"), StringDecoder.decode("ScKit-12dcf8b6485e1594afed7f8e83b208c9", "ScKit-a01a3baf5111f12a")).equals(StringDecoder.decode("ScKit-611dada8033afe504467d5fa547061a2", "ScKit-a01a3baf5111f12a")));
		// STATE_CATEGORY_NAME is used as the entry key for the category name, and
		// STATE_CATEGORY_ID is the settings key under which that name is stored.
		String STATE_CATEGORY_NAME = StringDecoder.decode("ScKit-e1b46a5775aabe0a14e68012bdeef33c", "ScKit-a01a3baf5111f12a");
		String CATEGORY_ID = StringDecoder.decode("ScKit-9059a4158478181bd39b4201e3aee861", "ScKit-a01a3baf5111f12a");
		String STATE_CATEGORY_ID = StringDecoder.decode("ScKit-3b1c2d41925b9169c66c245971ecdc35", "ScKit-a01a3baf5111f12a");
		// The same store lookup is repeated with the same key and default, so this branch runs
		// only when the stored value matches neither compared string; a value equal to the first
		// string makes isFavorite true and sends every position, 0 included, to the else branch.
		if (!isFavorite && !(((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decode("ScKit-86e89972eb81d5557333e99b38b823ac", "ScKit-a01a3baf5111f12a"), StringDecoder.decode("ScKit-12dcf8b6485e1594afed7f8e83b208c9", "ScKit-a01a3baf5111f12a")).equals(StringDecoder.decode("ScKit-9b91d6e177f4bc7d9ca15de178da0f94", "ScKit-a01a3baf5111f12a")))) {
			if (position == 0) {
				owner.activity.currentCategoryId = StringDecoder.decode("ScKit-5c4ae7d02e933adc8ac099574433b820", "ScKit-a01a3baf5111f12a");
				owner.activity.currentCategoryName = owner.activity.activity.getString(R.string.xc_favorites);
				((SettingsStore) ServiceLocator.getStore()).putString(STATE_CATEGORY_ID, owner.activity.currentCategoryName);
				owner.activity.titleView.setText(owner.activity.activity.getString(R.string.xc_favorites));
			} else if (position == 1) {
				owner.activity.currentCategoryId = StringDecoder.decode("ScKit-3e113969bef24dfbb26b688086a2c7c3", "ScKit-a01a3baf5111f12a");
				// Unlike position 0, the position-1 name is a decoded string rather than a string
				// resource.
				owner.activity.currentCategoryName = StringDecoder.decode("ScKit-d84adb73d1cbb7c8c933a06da599f58d", "ScKit-a01a3baf5111f12a");
				((SettingsStore) ServiceLocator.getStore()).putString(STATE_CATEGORY_ID, owner.activity.currentCategoryName);
				owner.activity.titleView.setText(owner.activity.currentCategoryName);
			} else {
				// The raw tapped position indexes channelItems; the id comes from the CATEGORY_ID
				// key and the name from the STATE_CATEGORY_NAME key of that entry.
				owner.activity.currentCategoryId = owner.activity.channelItems.get(position).get(CATEGORY_ID);
				owner.activity.currentCategoryName = owner.activity.channelItems.get(position).get(STATE_CATEGORY_NAME);
				((SettingsStore) ServiceLocator.getStore()).putString(STATE_CATEGORY_ID, owner.activity.currentCategoryName);
				owner.activity.titleView.setText(owner.activity.currentCategoryName);
			}
		} else {
			// With the special entries switched off, position 0 and position 1 are also ordinary
			// rows read from channelItems.
			owner.activity.currentCategoryId = owner.activity.channelItems.get(position).get(CATEGORY_ID);
			owner.activity.currentCategoryName = owner.activity.channelItems.get(position).get(STATE_CATEGORY_NAME);
			((SettingsStore) ServiceLocator.getStore()).putString(STATE_CATEGORY_ID, owner.activity.currentCategoryName);
			owner.activity.titleView.setText(owner.activity.currentCategoryName);
		}

		// Reload for the selected category
		owner.activity.new ChannelFallbackTask().execute();
	}
}
