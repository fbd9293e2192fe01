package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import ab.ChannelItem;
import com.synolix.worldwidemediaxc.util.Methods;
import db.ResponseListener;
import fb.SettingsStore;
import g7.ServiceLocator;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import app.overlay.ChannelAdapter;
import app.overlay.ChannelItemClickListener;
import app.overlay.ChannelLongClickListener;
import wa.AppDatabaseHelper;
import wa.ChannelCache;

/**
 * Player screen that shows a stream next to its channel list and programme guide; the fields below
 * are shared by the inner gesture listener and loader task.
 */
public class PlayStreamEPGActivity extends Activity implements ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {

    public static String THEME = StringCipher.decode(
            "ScKit-bc2ad748fd2812eb468f4f3c2654547e", "ScKit-eaaa79fce5279ccc");
    public final PlayStreamEPGActivity activity = this;
    public TextView titleView, channelTitle;
    public String initialSource, streamUrl;
    public String channelId, contentType;
    public String[] categoryIds, categoryNames;
    public AppDatabaseHelper epgDatabase;
    public String activeSource = "";
    public boolean firstLoad = true;
    public FrameLayout bannerLayout, bufferingFrame;
    public ImageButton actionButton;
    public ImageView logoView;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String category, keyword, currentChannelName;
    public TextView statusText;
    public ProgressBar progressBar;
    public ListView channelListView, epgListView;
    public SleepTimerTask sleepTimerTask;
    public ChannelCache channelCache;
    public int selectedIndex, categoryIndex = 0;
    public ArrayList<HashMap<String, String>> storedChannels, channelMaps, cachedEntries;
    public JSONArray channelsArray, epgArray;
    public ArrayList<ChannelItem> channelItems = new ArrayList<>();
    public String searchQuery;
    public String sourceId;

    // Handles taps on the player surface.
    public final class GestureTapListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * True when the stored value for this key, or the fallback when it is unset, equals either
         * of two accepted values. The store is read twice, once per comparison.
         */
        private boolean matchesHint() {
            SettingsStore store = (SettingsStore) ServiceLocator.get();
            String key = StringCipher.decode(
                    "ScKit-b97f1a2595ec560788c1018d2d68f87e", "ScKit-410baed748ad2382");
            String fallback = StringCipher.decode(
                    "ScKit-51b9c8ec95a4f2caa4b998b36c48177c", "ScKit-410baed748ad2382");
            boolean zeroHint = store.getString(key, fallback).equals(
                    StringCipher.decode(
                            "ScKit-62bce75fa8ab1799584daddf7de1631e", "ScKit-410baed748ad2382"));
            return zeroHint || ((SettingsStore) ServiceLocator.get()).getString(key, fallback).equals(
                    StringCipher.decode(
                            "ScKit-ab79f70c096421f279f476a56b9cf6e1", "ScKit-410baed748ad2382"));
        }

        /**
         * True when the setting is absent or explicitly holds the same value as its fallback, so
         * an unset setting and a default one behave alike.
         */
        private boolean zeroHintPath() {
            SettingsStore store = (SettingsStore) ServiceLocator.get();
            String fallback = StringCipher.decode(
                    "ScKit-cfee36182298bab78cbc38268c8c2790", "ScKit-410baed748ad2382");
            String key = StringCipher.decode(
                    "ScKit-4749bd6fb13cf3fa8d18dea77312c932180b7fbc70900568add1d78e36bffcc0", "ScKit-410baed748ad2382");
            return store.getString(key, fallback).equals(fallback);
        }

        /**
         * Every gesture callback returns true so the event counts as handled; none of them starts
         * an action, and only the confirmed single tap below does.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        /**
         * Net effect: when contentType equals the decoded value, the tap always calls
         * updateLayout. Otherwise it calls layoutPlayerControls if matchesHint holds or the
         * setting is at its default, and updateLayout in every other case. contentType must be
         * non-null here.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (matchesHint()) {
                if (contentType.equals(
                        StringCipher.decode(
                                "ScKit-8d615144af1f96f9e57a9d22014c328f", "ScKit-410baed748ad2382"))) {
                    updateLayout();
                } else {
                    layoutPlayerControls();
                }
            } else if (!zeroHintPath()) {
                updateLayout();
            } else if (contentType.equals(
                    StringCipher.decode(
                            "ScKit-8d615144af1f96f9e57a9d22014c328f", "ScKit-410baed748ad2382"))) {
                updateLayout();
            } else {
                layoutPlayerControls();
            }
            // The tap is always consumed, whichever layout path ran.
            return true;
        }
    }

    // Loads the channel rows of the selected category and binds them to the list.
    public final class EpgLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            PlayStreamEPGActivity.this.channelsArray = null;
            PlayStreamEPGActivity.this.channelsArray = new JSONArray();
            StringBuilder builder = android.support.v4.media.c_2.f(StringCipher.decode("ScKit-1836efb2bce2597c220c4e48bbed0886fc00344b53f133cd3ff3a6e765b7c334f51b82e6e7830717c1b6e613c7f9325a", "ScKit-7d49ba97c1949395"));
            // categoryIndex must be a valid index into categoryIds, or this line throws before any
            // loading happens.
            String message = builder.append(PlayStreamEPGActivity.this.categoryIds[PlayStreamEPGActivity.this.categoryIndex]).toString();
            Log.d(StringCipher.decode("ScKit-0f84f1634cfcae7e41ae96120c0f83e1", "ScKit-7d49ba97c1949395"), message);
            // Three sources: one special category id loads every channel of the source, a second
            // special id loads the stored channel list, and any other id queries the database by
            // category.
            boolean allCategory = PlayStreamEPGActivity.this.categoryIds[PlayStreamEPGActivity.this.categoryIndex].equals(StringCipher.decode("ScKit-c317e6660276dcff8bfcd3277e715a29", "ScKit-7d49ba97c1949395"));
            // Keys are decoded once, before the loops. Both database branches fill maps with
            // exactly these twelve keys, so every row has the same shape whichever branch built
            // it.
            String archiveDurationKey = StringCipher.decode("ScKit-63082cd2c35c95a7866331cf1918b54c9cafa66c248de786d992fe500c99e435", "ScKit-7d49ba97c1949395");
            String directSourceKey = StringCipher.decode("ScKit-dc9507bc03868b7662eb046957b31484", "ScKit-7d49ba97c1949395");
            String tvArchiveKey = StringCipher.decode("ScKit-b9aa561feb93066b86947c1927bc4d47", "ScKit-7d49ba97c1949395");
            String customSidKey = StringCipher.decode("ScKit-6fbe0ac183069465597eb89fe290d7d6", "ScKit-7d49ba97c1949395");
            String categoryIdKey = StringCipher.decode("ScKit-d2b054c272880e90ab445c5244d499ba", "ScKit-7d49ba97c1949395");
            String addedKey = StringCipher.decode("ScKit-999dc8ee4f773e42d4f6b1c5b1778d5a", "ScKit-7d49ba97c1949395");
            String epgChannelIdKey = StringCipher.decode("ScKit-bc4d6f0d28941330176ef7ffc7600ac4", "ScKit-7d49ba97c1949395");
            String streamIconKey = StringCipher.decode("ScKit-94132f867ae8f69220cc953de73a6702", "ScKit-7d49ba97c1949395");
            String streamIdKey = StringCipher.decode("ScKit-82d06cdd06d8f0b775ee131ff7fd2517", "ScKit-7d49ba97c1949395");
            String streamTypeKey = StringCipher.decode("ScKit-49ab2d70e0f9ab3af51ac65b0b82b112", "ScKit-7d49ba97c1949395");
            String nameKey = StringCipher.decode("ScKit-1c4715c5fe8e8fa96f6a356d696dcc71", "ScKit-7d49ba97c1949395");
            String numberKey = StringCipher.decode("ScKit-2ebf8016ab11fe84a5fd2ec01f228acb", "ScKit-7d49ba97c1949395");
            if (allCategory) {
                // clear() empties the old list object in place, so anything still holding that
                // same list sees it empty before the new one is assigned.
                PlayStreamEPGActivity.this.channelItems.clear();
                // The second argument comes from a setting and is an empty string when the setting
                // is unset.
                PlayStreamEPGActivity.this.channelItems = PlayStreamEPGActivity.this.epgDatabase.getAllChannels(PlayStreamEPGActivity.this.sourceId, ((SettingsStore) ServiceLocator.get()).getString(StringCipher.decode("ScKit-1d8cada64c610179ffe0d2f357b5d3f9", "ScKit-7d49ba97c1949395"), ""));
                PlayStreamEPGActivity.this.channelMaps = new ArrayList<>();
                for (int index = 0; index < PlayStreamEPGActivity.this.channelItems.size(); index++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(numberKey, PlayStreamEPGActivity.this.channelItems.get(index).number);
                    map.put(nameKey, PlayStreamEPGActivity.this.channelItems.get(index).name);
                    map.put(streamTypeKey, PlayStreamEPGActivity.this.channelItems.get(index).streamType);
                    map.put(streamIdKey, PlayStreamEPGActivity.this.channelItems.get(index).streamId);
                    map.put(streamIconKey, PlayStreamEPGActivity.this.channelItems.get(index).streamIcon);
                    map.put(epgChannelIdKey, PlayStreamEPGActivity.this.channelItems.get(index).epgChannelId);
                    map.put(addedKey, PlayStreamEPGActivity.this.channelItems.get(index).added);
                    map.put(categoryIdKey, PlayStreamEPGActivity.this.channelItems.get(index).categoryId);
                    map.put(customSidKey, PlayStreamEPGActivity.this.channelItems.get(index).customSid);
                    map.put(tvArchiveKey, PlayStreamEPGActivity.this.channelItems.get(index).tvArchive);
                    map.put(directSourceKey, PlayStreamEPGActivity.this.channelItems.get(index).directSource);
                    map.put(archiveDurationKey, PlayStreamEPGActivity.this.channelItems.get(index).archiveDuration);
                    PlayStreamEPGActivity.this.channelMaps.add(map);
                }
                // Each map becomes one JSON object in the same order, so a position in
                // channelsArray matches the same position in channelMaps.
                PlayStreamEPGActivity.this.channelsArray = new JSONArray(PlayStreamEPGActivity.this.channelMaps);
            } else if (PlayStreamEPGActivity.this.categoryIds[PlayStreamEPGActivity.this.categoryIndex].equals(StringCipher.decode("ScKit-7d9784b1d6228f372a1bd818743709d1", "ScKit-a7a88e3179ff39a3"))) {
                PlayStreamEPGActivity.this.storedChannels = Methods.loadStoredChannels(PlayStreamEPGActivity.this.activity);
                if (PlayStreamEPGActivity.this.storedChannels.size() > 0) {
                    // The loaded list itself becomes channelMaps; it is assigned, not copied.
                    PlayStreamEPGActivity.this.channelMaps = PlayStreamEPGActivity.this.storedChannels;
                    PlayStreamEPGActivity.this.channelsArray = new JSONArray(PlayStreamEPGActivity.this.channelMaps);
                } else {
                    PlayStreamEPGActivity.this.channelMaps = null;
                    PlayStreamEPGActivity.this.channelMaps = new ArrayList<>();
                    PlayStreamEPGActivity.this.channelsArray = null;
                    PlayStreamEPGActivity.this.channelsArray = new JSONArray();
                }
            } else {
                PlayStreamEPGActivity.this.channelItems.clear();
                AppDatabaseHelper database = PlayStreamEPGActivity.this.epgDatabase;
                String categoryId = PlayStreamEPGActivity.this.categoryIds[PlayStreamEPGActivity.this.categoryIndex];
                String source = PlayStreamEPGActivity.this.sourceId;
                PlayStreamEPGActivity.this.channelItems = database.getChannels(StringCipher.decode("ScKit-84c64059366f94367672f3a17437a958", "ScKit-a7a88e3179ff39a3"), categoryId, source);
                PlayStreamEPGActivity.this.channelMaps = new ArrayList<>();
                for (int index = 0; index < PlayStreamEPGActivity.this.channelItems.size(); index++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(numberKey, PlayStreamEPGActivity.this.channelItems.get(index).number);
                    map.put(nameKey, PlayStreamEPGActivity.this.channelItems.get(index).name);
                    map.put(streamTypeKey, PlayStreamEPGActivity.this.channelItems.get(index).streamType);
                    map.put(streamIdKey, PlayStreamEPGActivity.this.channelItems.get(index).streamId);
                    map.put(streamIconKey, PlayStreamEPGActivity.this.channelItems.get(index).streamIcon);
                    map.put(epgChannelIdKey, PlayStreamEPGActivity.this.channelItems.get(index).epgChannelId);
                    map.put(addedKey, PlayStreamEPGActivity.this.channelItems.get(index).added);
                    map.put(categoryIdKey, PlayStreamEPGActivity.this.channelItems.get(index).categoryId);
                    map.put(customSidKey, PlayStreamEPGActivity.this.channelItems.get(index).customSid);
                    map.put(tvArchiveKey, PlayStreamEPGActivity.this.channelItems.get(index).tvArchive);
                    map.put(directSourceKey, PlayStreamEPGActivity.this.channelItems.get(index).directSource);
                    map.put(archiveDurationKey, PlayStreamEPGActivity.this.channelItems.get(index).archiveDuration);
                    PlayStreamEPGActivity.this.channelMaps.add(map);
                }
                PlayStreamEPGActivity.this.channelsArray = new JSONArray(PlayStreamEPGActivity.this.channelMaps);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // categoryNames must have an entry at every index used for categoryIds, because the
            // title is taken from the same categoryIndex.
            PlayStreamEPGActivity.this.titleView.setText(PlayStreamEPGActivity.this.categoryNames[PlayStreamEPGActivity.this.categoryIndex]);
            // The adapter and the three list listeners are only rebound when this setting differs
            // from the compared value; otherwise the list keeps whatever adapter it already had.
            if (!((SettingsStore) ServiceLocator.get()).getString(StringCipher.decode("ScKit-1175db281b341979a8e3cc69ea3b79ac", "ScKit-f1e03b107a216afb"), StringCipher.decode("ScKit-4351eed9869734c539943789b47d7aa0", "ScKit-f1e03b107a216afb")).equals(StringCipher.decode("ScKit-4cd43c1a3e6ccf74dfd5316d21ad52a1", "ScKit-f1e03b107a216afb"))) {
                PlayStreamEPGActivity.this.channelListView.setAdapter(new ChannelAdapter(PlayStreamEPGActivity.this, PlayStreamEPGActivity.this.channelMaps));
                PlayStreamEPGActivity.this.channelListView.setOnItemLongClickListener(new ChannelLongClickListener(this));
                PlayStreamEPGActivity.this.channelListView.setOnItemClickListener(new ChannelItemClickListener(this, 0));
                PlayStreamEPGActivity.this.channelListView.setOnItemSelectedListener(new EpgSelectionListener(this));
            }
            // If selectedIndex is outside the loaded rows, or the row lacks the key, the exception
            // is ignored and currentChannelName keeps its previous value.
            try {
                PlayStreamEPGActivity.this.currentChannelName = PlayStreamEPGActivity.this.channelsArray.getJSONObject(PlayStreamEPGActivity.this.selectedIndex).getString(StringCipher.decode("ScKit-48a82e44f555f1090f2fba04c54162d5", "ScKit-f1e03b107a216afb"));
            } catch (JSONException unused) {
            }
            // activeSource takes initialSource only after the first completed load; later reloads
            // leave it as it is.
            if (PlayStreamEPGActivity.this.firstLoad) {
                PlayStreamEPGActivity.this.firstLoad = false;
                PlayStreamEPGActivity.this.activeSource = PlayStreamEPGActivity.this.initialSource;
            }
            SettingsStore store = (SettingsStore) ServiceLocator.get();
            String modeKey = StringCipher.decode("ScKit-aba9e01a726b2718d932323adcda4a4d", "ScKit-f1e03b107a216afb");
            String modeDefault = StringCipher.decode("ScKit-fa75d6f7d3bdcd2b9d4affdac6064e53", "ScKit-f1e03b107a216afb");
            // With the mode at its default, the guide list is filled only when the integer setting
            // is 0, and it uses channelId rather than the selected row. The second mode value
            // refreshes the list and then fetches guide data, in that order. Any other mode value
            // does neither.
            if (store.getString(modeKey, modeDefault).equals(modeDefault)) {
                if (((SettingsStore) ServiceLocator.get()).getInt(StringCipher.decode("ScKit-07bbb710fd73feb46774e4983023115aecb7fd640c03228b46114a9cd4799e6e", "ScKit-cab90ad45114bf80")) == 0) {
                    PlayStreamEPGActivity.this.populateEpgList(PlayStreamEPGActivity.this.epgDatabase.getEpgData(PlayStreamEPGActivity.this.channelId), StringCipher.decode("ScKit-bb9c75dbdeb5229ca06a490e6faeae0b", "ScKit-cab90ad45114bf80"));
                }
            } else if (((SettingsStore) ServiceLocator.get()).getString(modeKey, modeDefault).equals(StringCipher.decode("ScKit-99cff768f5460c2fbc6213d03fa11b4a", "ScKit-cab90ad45114bf80"))) {
                PlayStreamEPGActivity.this.refreshList();
                PlayStreamEPGActivity.this.fetchEpgData();
            }
        }
    }
}
