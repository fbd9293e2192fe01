/*
 * Handles taps in the shared static channelListView for a listener built with an EpgLoadTask of
 * ChannelListActivity. It stores the tapped position in the settings store and redraws the list.
 * It then sets the activity's current category id, name and title from that position, and finally
 * starts a new ChannelListTask on the activity. Positions 0 and 1 are fixed entries whose names
 * come from string resources; every other position reads its name and id from the entry at that
 * index of channelItems.
 */
package com.synolix.worldwidemediaxc;

import android.view.View;
import android.widget.AdapterView;

import com.boxbr.orplayer731S8TD.R;

import settings.SettingsStore;
import locator.ServiceLocator;

import strings.decoder.StringDecoder;

/* Category click listener */
public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The running task whose activity field gives this listener access to the category state and
	 * views it changes; set once in the constructor.
	 */
	public final ChannelListActivity.EpgLoadTask owner;

	public CategoryItemClickListener(ChannelListActivity.EpgLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		/* Change state of the clicked category */
		((SettingsStore) ServiceLocator.getStore()).putInt(StringDecoder.decode("ScKit-2efba88a6e26cace5696c4c02216714ca9e8c5ce7af9ac262e7b89dcc56bb54d", "ScKit-beaf03f3874acd7d"), position);

		/* Redraw the list */
		ChannelListActivity.channelListView.invalidateViews();

		String STATE_CATEGORY_NAME = StringDecoder.decode("ScKit-3c9d4e696f64ba8fb2d4de63f1528427", "ScKit-beaf03f3874acd7d");
		// Only the two fixed entries also write the category name to the store under
		// STATE_CATEGORY_NAME; a row taken from channelItems updates the fields and title but
		// leaves the stored name as it was.
		if (position == 0) {
			owner.activity.currentCategoryId = StringDecoder.decode("ScKit-d208662587f80ef24a988d5dd3aa6e08", "ScKit-beaf03f3874acd7d");
			owner.activity.currentCategoryName = owner.activity.activity.getString(R.string.xc_favorites);
			((SettingsStore) ServiceLocator.getStore()).putString(STATE_CATEGORY_NAME, owner.activity.currentCategoryName);
			owner.activity.titleView.setText(owner.activity.activity.getString(R.string.xc_favorites));
		} else if (position == 1) {
			owner.activity.currentCategoryId = StringDecoder.decode("ScKit-782c574303e13581059014880025a136", "ScKit-beaf03f3874acd7d");
			owner.activity.currentCategoryName = owner.activity.activity.getString(R.string.xc_recently_added);
			((SettingsStore) ServiceLocator.getStore()).putString(STATE_CATEGORY_NAME, owner.activity.currentCategoryName);
			owner.activity.titleView.setText(owner.activity.activity.getString(R.string.xc_recently_added));
		} else {
			// The list position indexes channelItems directly, so a tap at position 5 reads
			// channelItems.get(5); the name and id come from two different keys of that same
			// entry.
			owner.activity.currentCategoryName = owner.activity.channelItems.get(position).get(StringDecoder.decode("ScKit-cb51cb5769119692b3c3412cef4d5018", "ScKit-342d30fb2095b59a"));
			owner.activity.currentCategoryId = owner.activity.channelItems.get(position).get(StringDecoder.decode("ScKit-0c2b1e5a14a0697b3af8dba940fd8106", "ScKit-342d30fb2095b59a"));
			owner.activity.titleView.setText(owner.activity.currentCategoryName);
		}

		// Reload for the selected category
		owner.activity.new ChannelListTask().execute();
	}
}
