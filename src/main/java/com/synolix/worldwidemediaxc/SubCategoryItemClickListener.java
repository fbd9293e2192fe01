package com.synolix.worldwidemediaxc;

import android.view.View;
import android.widget.AdapterView;

import strings.decoder.StringDecoder;

import settings.SettingsStore;
import locator.ServiceLocator;

/* List item click listener */
public final class SubCategoryItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Selection state is written through owner.activity.
	 */
	public final ChannelListActivity.ChannelListLoadTask owner;

	public SubCategoryItemClickListener(ChannelListActivity.ChannelListLoadTask owner) {
		this.owner = owner;
	}

	/**
	 * No row is special here. Every position reads name and id from channelItems at the clicked
	 * index. The name is not saved to the store, and EpgReloadTask is started instead of the other
	 * reload tasks.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		/* Change state of the clicked item */
		((SettingsStore) ServiceLocator.getStore()).putInt(StringDecoder.decode("ScKit-b6c984f83ff616b8e6da43f8155fc81785b5bf95c7e80167db1e958e6cc4af75", "ScKit-28d1bbcd8bcc81d5"), position);

		ChannelListActivity.channelListView.invalidateViews();
		owner.activity.currentCategoryName = owner.activity.channelItems.get(position).get(StringDecoder.decode("ScKit-4eddf2d2994999036afcfd523c71c162", "ScKit-28d1bbcd8bcc81d5"));
		owner.activity.currentCategoryId = owner.activity.channelItems.get(position).get(StringDecoder.decode("ScKit-526a00a274755a23f10d5c34cbb8b2a1", "ScKit-28d1bbcd8bcc81d5"));
		owner.activity.titleView.setText(owner.activity.currentCategoryName);

		// Reload for the selected category
		owner.activity.new EpgReloadTask().execute();
	}
}
