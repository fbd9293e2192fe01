package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import stringkit.runtime.text.cipher.core.decoder.StringDecoder;

public class ChannelListActivity extends Activity {

    public static int gridColumns;

    public static int listPosition;

    public static float screenDensity;

    public static GridView channelGrid;

    public static ListView channelListView;

    public static ArrayList<HashMap<String, String>> channelEntries;

    public static String THEME = StringDecoder.decode("ScKit-78fa64779166f6e3d54cc7d7eb435e74", "ScKit-ad7063bb0d619e8f");

    public static String listKey;

    public static ArrayList<models.GroupItem> groupItems;

    public static boolean reloadRequested;

    public static final String logoIcon;

    public FrameLayout placeholderFrame;

    public ListHelper helper;

    public SharedPreferences preferences;

    public ProgressBar progressBar;

    public ArrayList<HashMap<String, String>> allChannels;

    public ArrayList<HashMap<String, String>> filteredChannels;

    public ArrayList<HashMap<String, String>> loadedChannels;

    public adapters.ChannelGridAdapter channelGridAdapter;

    public adapters.ChannelListAdapter channelListAdapter;

    public adapters.FavoritesAdapter favoritesAdapter;

    public adapters.CategoryAdapter categoryAdapter;

    public models.PlaylistInfo playlistInfo;

    public ImageButton menuButton;

    public ImageButton searchButton;

    public ImageButton favoriteButton;

    public ImageButton sortButton;

    public ImageButton refreshButton;

    public TextView titleText;

    public TextView categoryText;

    public TextView countText;

    public EditText searchInput;

    public FrameLayout gridFrame;

    public FrameLayout listFrame;

    public FrameLayout searchFrame;

    public ChannelListActivity thisActivity = this;

    public ArrayList<models.CategoryItem> categories = new ArrayList<>();

    public ArrayList<models.ChannelItem> channels = new ArrayList<>();

    public String defaultCategoryId = StringDecoder.decode("ScKit-1cce6b247452dab48746abdba791d112", "ScKit-ad7063bb0d619e8f");

    public String filterText = "";

    /**
     * Relies on field initializer order: defaultCategoryId is declared above, so it is already set
     * here. Moving it below would leave categoryId null.
     */
    public String categoryId = defaultCategoryId;

    public String defaultGroupId = StringDecoder.decode("ScKit-89554900cb1e5e5a95ce5e55ac63b2bf", "ScKit-ad7063bb0d619e8f");

    /**
     * Same ordering rule as categoryId: defaultGroupId must stay declared above this line.
     */
    public String groupId = defaultGroupId;

    public String sortMode = StringDecoder.decode("ScKit-ac7da5ac5f79701e027a2d2a91275185", "ScKit-ad7063bb0d619e8f");

    public boolean searchMode = false;

    /** Either starts a refresh or puts received text into the focused search field */
    public BroadcastReceiver inputReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Activity activity = ChannelListActivity.this;
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    String extraKey = StringDecoder.decode("ScKit-d73c564ad5c9051e9a577ee205fc5651", "ScKit-87ccceeda35f3d8d");
                    if (intent.hasExtra(extraKey)) {
                        String stringExtra = intent.getStringExtra(extraKey);
                        ChannelListActivity channelActivity = ChannelListActivity.this;
                        if (stringExtra.equals(StringDecoder.decode("ScKit-8965ef169cacc5f766d8ea3be46d1bda", "ScKit-87ccceeda35f3d8d"))) {
                            // The refresh worker runs on its own thread so the receiver returns
                            // without waiting for it.
                            new Thread(new workers.RefreshWorker()).start();
                        } else if (channelActivity.searchInput.isFocused()) {
                            channelActivity.searchInput.setText(stringExtra);
                            // Moves focus off the search field, so a later broadcast with text
                            // does not overwrite it.
                            channelActivity.searchButton.requestFocus();
                        }
                    }
                }
            });
        }
    };

    static {
        // The native library loads during class initialization, before any instance of this
        // activity exists.
        System.loadLibrary(StringDecoder.decode("ScKit-9e3614bbb14c889d482f6c55bdceaac5", "ScKit-ad7063bb0d619e8f"));
        listKey = StringDecoder.decode("ScKit-b459a4194ed41a87200f182e13e69bdc", "ScKit-ad7063bb0d619e8f");
        groupItems = new ArrayList<>();
        reloadRequested = false;
        logoIcon = Methods.getLogoSizeKb();
    }

    /** Starts the loading task that matches the stored setting */
    public static void startLoad(ChannelListActivity context) {
        settingsstore.SettingsStore store = (settingsstore.SettingsStore) settings.Settings.instance();
        String key = StringDecoder.decode("ScKit-509236cd34016bdc1a5aee563b0edc72", "ScKit-ad7063bb0d619e8f");
        String fallback = StringDecoder.decode("ScKit-d80c82bd424bfd7a9dc593e0c4fec0ba", "ScKit-ad7063bb0d619e8f");
        if (!store.read(key, fallback).equals(fallback)
                && !((settingsstore.SettingsStore) settings.Settings.instance()).read(key, fallback)
                .equals(StringDecoder.decode("ScKit-1a691d821af880ee99d9410b51765861", "ScKit-ad7063bb0d619e8f"))
                && !((settingsstore.SettingsStore) settings.Settings.instance()).read(key, fallback)
                .equals(StringDecoder.decode("ScKit-46a0d9a4ce30530d10ab1ef1604e8824", "ScKit-ad7063bb0d619e8f"))
                && !((settingsstore.SettingsStore) settings.Settings.instance()).read(key, fallback)
                .equals(StringDecoder.decode("ScKit-2aa6c348c18c91e56facb75cc4a76070", "ScKit-ad7063bb0d619e8f"))) {
            if (((settingsstore.SettingsStore) settings.Settings.instance()).read(key, fallback)
                    .equals(StringDecoder.decode("ScKit-1b6d7bc1bbdc764a09973c55aafada59", "ScKit-ad7063bb0d619e8f"))) {
                context.new ChannelLoadTask().execute(new Void[0]);
            } else if (((settingsstore.SettingsStore) settings.Settings.instance()).read(key, fallback)
                    .equals(StringDecoder.decode("ScKit-93ed8b2a488c7694420e76488e92c6f8", "ScKit-ad7063bb0d619e8f"))) {
                context.new ChannelListTask().execute(new Void[0]);
            } else {
                context.new ChannelFallbackTask().execute(new Void[0]);
            }
        } else {
            context.new ChannelFallbackTask().execute(new Void[0]);
        }
    }

    /** Starts the list loading tasks that match the stored setting */
    public final void loadAll() {
        settingsstore.SettingsStore store = (settingsstore.SettingsStore) settings.Settings.instance();
        String key = StringDecoder.decode("ScKit-b91008209dc5a300a207a3accb6a9c47", "ScKit-4f054d4c3f077c66");
        String fallback = StringDecoder.decode("ScKit-68aae36eabda5720eb5bb7efd9759e58", "ScKit-4f054d4c3f077c66");
        if (store.read(key, fallback).equals(fallback)) {
            // execute() queues both tasks on AsyncTask's serial executor, so the count task starts
            // only after the cache task has finished.
            new ChannelCacheTask().execute(new Void[0]);
            new ChannelCountTask().execute(new Void[0]);
        } else if (!((settingsstore.SettingsStore) settings.Settings.instance()).read(key, fallback)
                .equals(StringDecoder.decode("ScKit-abf5e66f3a51f10b90acabcb51c598a1", "ScKit-4f054d4c3f077c66"))
                && !((settingsstore.SettingsStore) settings.Settings.instance()).read(key, fallback)
                .equals(StringDecoder.decode("ScKit-aed8f8eea095282a6f788ea23d4e584e", "ScKit-4f054d4c3f077c66"))
                && !((settingsstore.SettingsStore) settings.Settings.instance()).read(key, fallback)
                .equals(StringDecoder.decode("ScKit-0950b03e6b55897125dd3634a3f80a24", "ScKit-4f054d4c3f077c66"))) {
            if (((settingsstore.SettingsStore) settings.Settings.instance()).read(key, fallback)
                    .equals(StringDecoder.decode("ScKit-e6f03abb3da5a34aa8e239ce6eca94cb", "ScKit-4f054d4c3f077c66"))) {
                placeholderFrame.setVisibility(View.GONE);
                new AltChannelCacheTask().execute(new Void[0]);
                new AltChannelCountTask().execute(new Void[0]);
            } else if (((settingsstore.SettingsStore) settings.Settings.instance()).read(key, fallback)
                    .equals(StringDecoder.decode("ScKit-404edf252fbc44dcf6642f2bf6d44c49", "ScKit-4f054d4c3f077c66"))) {
                placeholderFrame.setVisibility(View.GONE);
                new SecondaryChannelCacheTask().execute(new Void[0]);
                new SecondaryChannelCountTask().execute(new Void[0]);
            } else {
                // Any unmatched value starts only the count task, with no cache task before it.
                placeholderFrame.setVisibility(View.GONE);
                new ChannelCountTask().execute(new Void[0]);
            }
        } else {
            placeholderFrame.setVisibility(View.GONE);
            new ChannelCacheTask().execute(new Void[0]);
            new ChannelCountTask().execute(new Void[0]);
        }
    }

    /** Loads the channel list and keeps a JSON copy of it in Config */
    public final class ChannelCacheTask extends AsyncTask<Void, Void, Void> {

        public ChannelCacheTask() {}

        @Override
        public final Void doInBackground(Void[] params) {
            loadedChannels = new ArrayList<>();
            loadedChannels = api.ChannelApi.fetchChannels(thisActivity, listKey);
            Config.channelJson = null;
            // Builds the JSON copy from the list just fetched, so Config.channelJson matches
            // loadedChannels.
            Config.channelJson = new JSONArray(loadedChannels);

            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Hide progressbar
            progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public final void onPreExecute() {
            // Runs on the UI thread before doInBackground starts, so the progress bar is visible
            // for the whole load.
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onCancelled() {
            progressBar.setVisibility(View.INVISIBLE);
            super.onCancelled();
        }
    }
}
