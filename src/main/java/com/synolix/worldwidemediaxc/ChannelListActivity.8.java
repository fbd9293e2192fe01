package com.synolix.worldwidemediaxc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.synolix.worldwidemediaxc.util.Config;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import api.ChannelApi;
import data.AppDatabaseHelper;
import data.ChannelCache;
import data.ChannelCipher;
import data.UserCredentials;
import model.CategoryItem;
import model.ChannelDetails;
import model.ChannelInfo;
import model.ChannelItem;
import model.ChannelRecord;
import service.ServiceLocator;
import settings.SettingsStore;

@SuppressWarnings("deprecation")
public class ChannelListActivity extends Activity {
	/**
	 * This field is static, so every instance and every task shares it. Set it before starting a
	 * task.
	 */
	public static String category_id;
	public ProgressBar progressBar;
	public ArrayList<HashMap<String, String>> channelMapList;
	public ArrayList<HashMap<String, String>> filteredchannel;
	public ArrayList<HashMap<String, String>> list;
	public UserCredentials userCredentials;
	public AppDatabaseHelper mDbHelper;
	public ChannelCipher channelCipher;
	public ChannelCache channelCache;
	public ChannelDetails channelDetails;
	public ImageButton btn_next;
	public ImageButton btn_previous;
	public ImageButton btn_action;
	/**
	 * The tasks use this as their Context for the database helper and cipher.
	 */
	public ChannelListActivity activity = this;
	public ArrayList<CategoryItem> lffCategoryItemArrayList = new ArrayList<>();
	public ArrayList<ChannelItem> channel_arraylist = new ArrayList<>();
	public String searchText;

	/**
	 * This is an inner class so it can write the activity's list and progressBar directly.
	 */
	@SuppressLint("StaticFieldLeak")
	public final class ChannelRecordLoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		public final Void doInBackground(Void... params) {

			// list is replaced by an empty list at once and refilled only at 114, so anything
			// reading list during the load sees no channels.
			list = new ArrayList<>();
			list.clear();
			ChannelListActivity acti = ChannelListActivity.this;
			// A new helper and cipher are created on every run instead of reusing mDbHelper and
			// channelCipher.
			AppDatabaseHelper mDb = new AppDatabaseHelper(acti.activity);
			ChannelCipher cipher = new ChannelCipher(activity);
			ArrayList<HashMap<String, String>> list_tem = new ArrayList<>();
			list_tem.clear();
			// The rows come from the local database for the static category_id as it stands when
			// this runs in the background, not when the task was created.
			ArrayList<ChannelRecord> mADD = mDb.loadChannels(category_id, ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-a5ba2773516942d89b7c938bc25d4231", "ScKit-a434bfc57f2ebdd2"), ""));
			for (int i = 0; i < mADD.size(); i++) {
				String data;
				// A missing setting returns the default, which is the same value compared here, so
				// an unset setting takes the filtered branch. Only a stored, different value lists
				// every record unfiltered.
				if (((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-5dcc07d9e81d5fad6476dd0cd8520c4b682706338c8e8269c1e42fa870865d4c", "ScKit-a434bfc57f2ebdd2"), StringDecoder.decode("ScKit-9b94eb82cdab019cd0448f1f8693724d", "ScKit-a434bfc57f2ebdd2")).equals(StringDecoder.decode("ScKit-9b94eb82cdab019cd0448f1f8693724d", "ScKit-a434bfc57f2ebdd2"))) {
					String dataServerID = mADD.get(i).sixteenth;
					// This uses the same setting as the query at 64. The decrypted value decides
					// whether the channel is listed, but the map stores the undecrypted field.
					data = cipher.decrypt(dataServerID, StringDecoder.decode("ScKit-f37955dfc00589670ac0e0680bdd2ca1", "ScKit-26a855847cf5a982"), ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-a5ba2773516942d89b7c938bc25d4231", "ScKit-a434bfc57f2ebdd2"), ""));
					// Only channels whose decrypted value differs from the marker are listed
					if (!data.equals(StringDecoder.decode("ScKit-ca117f2c93abdf105ced4eebef011a15", "ScKit-26a855847cf5a982"))) {
						// Each record becomes a map of sixteen string keys, one per field, in
						// field order.
						HashMap<String, String> map = new HashMap<>();
						map.put(StringDecoder.decode("ScKit-098df92179658335d353458cb83dbc02", "ScKit-26a855847cf5a982"), mADD.get(i).first);
						map.put(StringDecoder.decode("ScKit-41419260f572ba8a9cec53cd999db147", "ScKit-26a855847cf5a982"), mADD.get(i).second);
						map.put(StringDecoder.decode("ScKit-1f0c8c5900adf7ed8676ab0a404e148d", "ScKit-26a855847cf5a982"), mADD.get(i).third);
						map.put(StringDecoder.decode("ScKit-62ef48bf5e24814ad94e1a445d650604", "ScKit-26a855847cf5a982"), mADD.get(i).fourth);
						map.put(StringDecoder.decode("ScKit-4bbdff13c43b2da2276da953c9d40301", "ScKit-26a855847cf5a982"), mADD.get(i).fifth);
						map.put(StringDecoder.decode("ScKit-2fffa1147a39de5a5d4bffffcc20d0af", "ScKit-26a855847cf5a982"), mADD.get(i).sixth);
						map.put(StringDecoder.decode("ScKit-a56d743475b2914a874dec53e2a4ecc5", "ScKit-26a855847cf5a982"), mADD.get(i).seventh);
						map.put(StringDecoder.decode("ScKit-c59a7fcc5d44534d0052eb6e0f3fb805", "ScKit-26a855847cf5a982"), mADD.get(i).eighth);
						map.put(StringDecoder.decode("ScKit-5ff594fa2d8de6d2a931e83be4fdcd5c", "ScKit-26a855847cf5a982"), mADD.get(i).ninth);
						map.put(StringDecoder.decode("ScKit-b589e0b91b6cd3bf6ca318410df600d9", "ScKit-26a855847cf5a982"), mADD.get(i).tenth);
						map.put(StringDecoder.decode("ScKit-66c6b2b689b834c9ff11c69fac49fb2b", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).eleventh);
						map.put(StringDecoder.decode("ScKit-9ddf2954052327c7ad7b947fb8bed9bb", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).twelfth);
						map.put(StringDecoder.decode("ScKit-bb7b81e515f6f12c7501a49e05fd9617", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).thirteenth);
						map.put(StringDecoder.decode("ScKit-0515ab6404035e2a66918aaa394764cf", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).fourteenth);
						map.put(StringDecoder.decode("ScKit-91831233eed9ad21ee132376293c844db1aff03022ee93bcc20a7a9588933027", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).fifteenth);
						map.put(StringDecoder.decode("ScKit-bd7796df416d8a5221cf9763ff1ca516", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).sixteenth);
						list_tem.add(map);
					}
				} else {
					// Unfiltered path: the keys and fields must stay in step with the filtered
					// mapping at 73–88, or the two paths produce maps of different shapes.
					HashMap<String, String> map = new HashMap<>();
					map.put(StringDecoder.decode("ScKit-098df92179658335d353458cb83dbc02", "ScKit-26a855847cf5a982"), mADD.get(i).first);
					map.put(StringDecoder.decode("ScKit-41419260f572ba8a9cec53cd999db147", "ScKit-26a855847cf5a982"), mADD.get(i).second);
					map.put(StringDecoder.decode("ScKit-1f0c8c5900adf7ed8676ab0a404e148d", "ScKit-26a855847cf5a982"), mADD.get(i).third);
					map.put(StringDecoder.decode("ScKit-62ef48bf5e24814ad94e1a445d650604", "ScKit-26a855847cf5a982"), mADD.get(i).fourth);
					map.put(StringDecoder.decode("ScKit-4bbdff13c43b2da2276da953c9d40301", "ScKit-26a855847cf5a982"), mADD.get(i).fifth);
					map.put(StringDecoder.decode("ScKit-2fffa1147a39de5a5d4bffffcc20d0af", "ScKit-26a855847cf5a982"), mADD.get(i).sixth);
					map.put(StringDecoder.decode("ScKit-a56d743475b2914a874dec53e2a4ecc5", "ScKit-26a855847cf5a982"), mADD.get(i).seventh);
					map.put(StringDecoder.decode("ScKit-c59a7fcc5d44534d0052eb6e0f3fb805", "ScKit-26a855847cf5a982"), mADD.get(i).eighth);
					map.put(StringDecoder.decode("ScKit-5ff594fa2d8de6d2a931e83be4fdcd5c", "ScKit-26a855847cf5a982"), mADD.get(i).ninth);
					map.put(StringDecoder.decode("ScKit-b589e0b91b6cd3bf6ca318410df600d9", "ScKit-26a855847cf5a982"), mADD.get(i).tenth);
					map.put(StringDecoder.decode("ScKit-66c6b2b689b834c9ff11c69fac49fb2b", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).eleventh);
					map.put(StringDecoder.decode("ScKit-9ddf2954052327c7ad7b947fb8bed9bb", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).twelfth);
					map.put(StringDecoder.decode("ScKit-bb7b81e515f6f12c7501a49e05fd9617", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).thirteenth);
					map.put(StringDecoder.decode("ScKit-0515ab6404035e2a66918aaa394764cf", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).fourteenth);
					map.put(StringDecoder.decode("ScKit-91831233eed9ad21ee132376293c844db1aff03022ee93bcc20a7a9588933027", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).fifteenth);
					map.put(StringDecoder.decode("ScKit-bd7796df416d8a5221cf9763ff1ca516", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).sixteenth);
					list_tem.add(map);
				}


			}
			// The finished list is swapped in whole, so readers never see a half-filled list.
			list = list_tem;
			// Clearing first means that if building the array throws, channelsJson is left null
			// rather than holding the previous result.
			Config.channelsJson = null;
			// This shared static is written by all three tasks, so whichever task finishes last
			// decides its contents. An empty query result gives an empty array.
			Config.channelsJson = new JSONArray(list);

			return null;
		}

		@Override
		public final void onCancelled() {
			// After a cancel, onPostExecute is not called, so the progress bar must be hidden here
			// as well.
			progressBar.setVisibility(View.INVISIBLE);
			super.onCancelled();
		}

		@Override
		public final void onPostExecute(Void result) {
			super.onPostExecute(result);
			// This runs on the UI thread once list and channelsJson are set. It only hides the bar
			// and does not refresh any view.
			progressBar.setVisibility(View.INVISIBLE);

		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			// This runs on the UI thread before doInBackground, so the bar is visible for the
			// whole load.
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This is an inner class for the same reason as ChannelRecordLoadTask, reading the same
	 * category_id.
	 */
	@SuppressLint("StaticFieldLeak")
	public final class ChannelInfoLoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		public final Void doInBackground(Void... params) {

			list = new ArrayList<>();
			list.clear();
			ChannelListActivity acti = ChannelListActivity.this;
			AppDatabaseHelper mDb = new AppDatabaseHelper(acti.activity);
			ChannelCipher cipher = new ChannelCipher(activity);
			ArrayList<HashMap<String, String>> list_tem = new ArrayList<>();
			list_tem.clear();
			// The query is scoped by a different setting key than ChannelRecordLoadTask uses, and
			// the same key is reused for decryption at 159.
			ArrayList<ChannelInfo> mADD = mDb.loadChannelInfos(category_id, ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-d892f352d06bb91c0151804623e4b250", "ScKit-5f2f09d2ba351cb1"), ""));
			for (int i = 0; i < mADD.size(); i++) {
				String data;
				if (((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-b731dd1f7e13f416ecf2237c722fa32cc80ab99fb46dd9977c7154beec0a3203", "ScKit-5f2f09d2ba351cb1"), StringDecoder.decode("ScKit-fe6b5f785717b82f69927c79f1446bea", "ScKit-5f2f09d2ba351cb1")).equals(StringDecoder.decode("ScKit-fe6b5f785717b82f69927c79f1446bea", "ScKit-5f2f09d2ba351cb1"))) {
					// ChannelInfo carries the value to decrypt in ninth, while ChannelRecord
					// carries it in sixteenth. Keep each task on its own field.
					String dataServerID = mADD.get(i).ninth;
					data = cipher.decrypt(dataServerID, StringDecoder.decode("ScKit-d6ab957a443f8d8feabedbae7f5078b1", "ScKit-bcc1f48584469638"), ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-d892f352d06bb91c0151804623e4b250", "ScKit-5f2f09d2ba351cb1"), ""));

					// Only channels whose decrypted value differs from the marker are listed
					if (!data.equals(StringDecoder.decode("ScKit-485c67c8954284402c5afaad1beb833b", "ScKit-bcc1f48584469638"))) {
						HashMap<String, String> map = new HashMap<>();

						map.put(StringDecoder.decode("ScKit-c7800f1ac784de898410f698b5cbb578", "ScKit-bcc1f48584469638"), mADD.get(i).first);
						map.put(StringDecoder.decode("ScKit-eecb37e575de21d1003e3df2d9ac9d92", "ScKit-bcc1f48584469638"), mADD.get(i).second);
						map.put(StringDecoder.decode("ScKit-19d05adbed5b140554b8a4d87d020314", "ScKit-bcc1f48584469638"), mADD.get(i).third);
						map.put(StringDecoder.decode("ScKit-a84f5d42a71d59ed935d61c077891280", "ScKit-bcc1f48584469638"), mADD.get(i).fourth);
						map.put(StringDecoder.decode("ScKit-35bcee8c0e4c24279b21a45e4f7630ab", "ScKit-bcc1f48584469638"), mADD.get(i).fifth);
						map.put(StringDecoder.decode("ScKit-0e03c01ee5eff35baa42846be4332ba6", "ScKit-bcc1f48584469638"), mADD.get(i).sixth);
						map.put(StringDecoder.decode("ScKit-c691d625af18814d6d3e67b141a78627", "ScKit-bcc1f48584469638"), mADD.get(i).seventh);
						map.put(StringDecoder.decode("ScKit-da342a7decef91534f8bde44a47e3beb", "ScKit-bcc1f48584469638"), mADD.get(i).eighth);
						map.put(StringDecoder.decode("ScKit-329c1ca09e19189b9411c16b0fe63464", "ScKit-bcc1f48584469638"), mADD.get(i).ninth);
						map.put(StringDecoder.decode("ScKit-de9eb9b9fe874b0ef26460c8fff4bd6614c82f7f8b481be55e86bf3f40d64422", "ScKit-bcc1f48584469638"), mADD.get(i).tenth);
						map.put(StringDecoder.decode("ScKit-289cd318bdb57055d68dbd48cbce4f5d", "ScKit-bcc1f48584469638"), mADD.get(i).eleventh);
						map.put(StringDecoder.decode("ScKit-dda60f05532f3afe59ec69cea890894d", "ScKit-5f2f09d2ba351cb1"), mADD.get(i).twelfth);
						list_tem.add(map);
					}
				} else {
					// Unfiltered path: keep these twelve keys and fields identical to 165–176.
					HashMap<String, String> map = new HashMap<>();

					map.put(StringDecoder.decode("ScKit-c7800f1ac784de898410f698b5cbb578", "ScKit-bcc1f48584469638"), mADD.get(i).first);
					map.put(StringDecoder.decode("ScKit-eecb37e575de21d1003e3df2d9ac9d92", "ScKit-bcc1f48584469638"), mADD.get(i).second);
					map.put(StringDecoder.decode("ScKit-19d05adbed5b140554b8a4d87d020314", "ScKit-bcc1f48584469638"), mADD.get(i).third);
					map.put(StringDecoder.decode("ScKit-a84f5d42a71d59ed935d61c077891280", "ScKit-bcc1f48584469638"), mADD.get(i).fourth);
					map.put(StringDecoder.decode("ScKit-35bcee8c0e4c24279b21a45e4f7630ab", "ScKit-bcc1f48584469638"), mADD.get(i).fifth);
					map.put(StringDecoder.decode("ScKit-0e03c01ee5eff35baa42846be4332ba6", "ScKit-bcc1f48584469638"), mADD.get(i).sixth);
					map.put(StringDecoder.decode("ScKit-c691d625af18814d6d3e67b141a78627", "ScKit-bcc1f48584469638"), mADD.get(i).seventh);
					map.put(StringDecoder.decode("ScKit-da342a7decef91534f8bde44a47e3beb", "ScKit-bcc1f48584469638"), mADD.get(i).eighth);
					map.put(StringDecoder.decode("ScKit-329c1ca09e19189b9411c16b0fe63464", "ScKit-bcc1f48584469638"), mADD.get(i).ninth);
					map.put(StringDecoder.decode("ScKit-de9eb9b9fe874b0ef26460c8fff4bd6614c82f7f8b481be55e86bf3f40d64422", "ScKit-bcc1f48584469638"), mADD.get(i).tenth);
					map.put(StringDecoder.decode("ScKit-289cd318bdb57055d68dbd48cbce4f5d", "ScKit-bcc1f48584469638"), mADD.get(i).eleventh);
					map.put(StringDecoder.decode("ScKit-dda60f05532f3afe59ec69cea890894d", "ScKit-5f2f09d2ba351cb1"), mADD.get(i).twelfth);
					list_tem.add(map);
				}
			}
			list = list_tem;
			Config.channelsJson = null;
			Config.channelsJson = new JSONArray(list);

			return null;
		}

		@Override
		public final void onCancelled() {
			progressBar.setVisibility(View.INVISIBLE);
			super.onCancelled();
		}

		@Override
		public final void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.INVISIBLE);

		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This is an inner class that fills list from the network API rather than the database.
	 */
	@SuppressLint("StaticFieldLeak")
	public final class ChannelCacheTask extends AsyncTask<Void, Void, Void> {

		@Override
		public final Void doInBackground(Void... params) {

			list = new ArrayList<>();

			// This task loads from ChannelApi instead of the database and applies no decryption
			// filter.
			list = ChannelApi.fetch(activity, category_id);
			Config.channelsJson = null;
			Config.channelsJson = new JSONArray(list);

			return null;
		}

		@Override
		public final void onCancelled() {
			progressBar.setVisibility(View.INVISIBLE);
			super.onCancelled();
		}

		@Override
		public final void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.INVISIBLE);

		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
		}
	}

}
