package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import app.overlay.ChannelGridAdapter;

import com.synolix.worldwidemediaxc.util.Config;

import model.CategoryItem;
import model.ChannelItem;

import prefs.SettingsStore;

import core.ServiceLocator;

import api.ChannelApi;

import data.AppDatabaseHelper;
import data.ChannelCipher;

import loader.ChannelLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * Holds the state both background tasks share. The tasks read and replace these public fields from
 * worker threads, so a field can change between two reads in one run.
 */
public class ChannelListActivity extends Activity {

    /** Reference to this activity used by the background tasks. */
    public ChannelListActivity activity = this;

    /** Categories and saved groups. */
    public ArrayList<CategoryItem> categories = new ArrayList<>();
    public ArrayList<ChannelItem> groups = new ArrayList<>();

    /** Local database helper that holds the saved groups. */
    public AppDatabaseHelper channelStore;

    /** Checked before a channel from a saved group is added to the list. */
    public ChannelCipher channelCipher;

    /** Channels shown in the grid. */
    public ArrayList<HashMap<String, String>> filteredChannels;

    /** Text read from the search field before each load. */
    public String searchText;

    /**
     * Static, so every instance of this activity and both tasks use the same value. A new
     * selection is seen by any task that is already running.
     */
    public static String categoryId;

    /** Load mode; replaced after the first matching load. */
    public String loadMode;

    /**
     * Picks the branch ChannelListTask takes. It must be non-null before the task runs unless the
     * load-mode branch matches first, because equals is called on it.
     */
    public String currentCategoryId;

    /** Progress indicator shared by both background tasks. */
    public ProgressBar progressBar;

    public ArrayList<HashMap<String, String>> channelItems;

    /** Grid that shows the channels. */
    public static GridView channelGrid;

    public ImageButton actionButton;

    /** Search field. */
    public EditText searchInput;

    /**
     * Background task that loads the channel list for the selected category
     * and keeps a JSON copy of it in {@link Config}.
     */
    public final class ChannelCacheTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // Both tasks show and hide the same bar. If they overlap, the first one to finish
            // hides it while the other is still loading.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected final Void doInBackground(Void[] voidArr) {
            channelList = new ArrayList<>();
            channelList = ChannelLoader.loadChannels(activity, categoryId);
            Config.channelArray = null;
            Config.channelArray = new JSONArray(channelList);
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        protected final void onCancelled() {
            progressBar.setVisibility(View.INVISIBLE);
            super.onCancelled();
        }
    }

    /**
     * Background task that loads the channels to show, either for the current
     * category or from the saved groups, and puts them into the grid.
     */
    public final class ChannelListTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            // The search text is read here on the main thread, which is where views may be
            // touched. doInBackground uses this copy, so edits made during the load do not affect
            // it.
            searchText = searchInput.getText().toString();
        }

        @Override
        protected final Void doInBackground(Void[] voidArr) {
            filteredChannels = new ArrayList<>();
            new ArrayList<>();
            // This value is used twice: to test the load mode and, further down, to test the
            // result of the cipher check.
            String modeFlag = StringDecryptor.decrypt("ScKit-74da4ab8d1df60da2f346f817263beb6", "ScKit-00d0490cf054066f");
            // This is tested before any category test. Once it has matched, loadMode is replaced,
            // so later runs fall through to the category branches.
            if (loadMode.equals(modeFlag)) {
                filteredChannels.clear();
                filteredChannels = ChannelApi.getChannels(activity, true, searchText, categoryId, StringDecryptor.decrypt("ScKit-4255e7b47708ef9d0d6556b059049edf", "ScKit-00d0490cf054066f"), StringDecryptor.decrypt("ScKit-1fc62fb1b8e65ee8fde587a51f0aafe4", "ScKit-9451aa0469d5030b"));
                loadMode = StringDecryptor.decrypt("ScKit-3e50e931ff1ca055a658d1d2f73642ce", "ScKit-9451aa0469d5030b");
            } else if (currentCategoryId.equals(StringDecryptor.decrypt("ScKit-4a9a8d4ddad25e2ef070cc2e3cc5d6c4", "ScKit-9451aa0469d5030b"))) {
                filteredChannels.clear();
                filteredChannels = ChannelApi.getChannels(activity, false, searchText, categoryId, StringDecryptor.decrypt("ScKit-4a9a8d4ddad25e2ef070cc2e3cc5d6c4", "ScKit-9451aa0469d5030b"), StringDecryptor.decrypt("ScKit-1fc62fb1b8e65ee8fde587a51f0aafe4", "ScKit-9451aa0469d5030b"));
            } else if (currentCategoryId.equals(StringDecryptor.decrypt("ScKit-2fa528f5112068d0c99ccf185ce366d5", "ScKit-9451aa0469d5030b"))) {
                filteredChannels.clear();
                filteredChannels = ChannelApi.getChannels(activity, false, searchText, categoryId, StringDecryptor.decrypt("ScKit-2fa528f5112068d0c99ccf185ce366d5", "ScKit-9451aa0469d5030b"), StringDecryptor.decrypt("ScKit-1fc62fb1b8e65ee8fde587a51f0aafe4", "ScKit-9451aa0469d5030b"));
            } else if (currentCategoryId.equals(StringDecryptor.decrypt("ScKit-e88e3439a2ad8c250582e9c2e483b46f", "ScKit-9451aa0469d5030b"))) {
                // Saved groups are reloaded from the local database on every run. The list is
                // cleared first so that repeated runs do not stack up copies.
                filteredChannels.clear();
                AppDatabaseHelper store = channelStore;
                store.groupItems.clear();
                SQLiteDatabase writableDatabase = store.getWritableDatabase();
                Cursor cursor = null;
                // Read the saved groups; errors leave the list as far as it was read
                try {
                    cursor = writableDatabase.rawQuery(StringDecryptor.decrypt("ScKit-bc662d812382adb9810b0095c4a98771cd2abf2f9aef30e8a803221cea858efe47be6a9a3042fcb241590791cd5e2ed7", "ScKit-d2c45587af619936"), null);
                    if (cursor.moveToFirst()) {
                        do {
                            ChannelItem item = new ChannelItem();
                            cursor.getString(0);
                            item.name = cursor.getString(1);
                            item.reference = cursor.getString(2);
                            cursor.getString(3);
                            store.groupItems.add(item);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable ignored) {
                }
                // This runs whether the loop ended normally or by an exception. If rawQuery itself
                // threw, cursor is still null.
                if (cursor != null) {
                    cursor.close();
                }
                // groups now refers to the same list object as store.groupItems.
                groups = store.groupItems;
                // With no saved groups, filteredChannels stays empty and the grid shows nothing.
                if (groups.size() > 0) {
                    // All channels are fetched once and then matched in memory, so the work is
                    // groups × channels.
                    ArrayList<HashMap<String, String>> list = ChannelApi.getChannels(activity, true, StringDecryptor.decrypt("ScKit-360bfac358783e27ce0daffb5d438f7d", "ScKit-d2c45587af619936"), categoryId, StringDecryptor.decrypt("ScKit-a6f1659616c928c457e74980ced9b343", "ScKit-d2c45587af619936"), StringDecryptor.decrypt("ScKit-a6f1659616c928c457e74980ced9b343", "ScKit-d2c45587af619936"));
                    for (int i = 0; i < groups.size(); i++) {
                        // split takes a regular expression. When the prefix matches, parts[1] is
                        // read as the entry id, so such a reference must split into at least two
                        // parts.
                        String[] parts = groups.get(i).reference.split(StringDecryptor.decrypt("ScKit-07c77200e56abcc6e613884efab1fb4c", "ScKit-d2c45587af619936"));
                        String prefix = parts[0];
                        SettingsStore settings = (SettingsStore) ServiceLocator.get();
                        String settingsKey = StringDecryptor.decrypt("ScKit-5fccd5f864a8cd547ee11a216e710e65", "ScKit-d2c45587af619936");
                        // Only groups whose prefix equals the stored setting contribute channels.
                        if (settings.getString(settingsKey, "").equals(prefix)) {
                            for (int i2 = 0; i2 < list.size(); i2++) {
                                String entryId = parts[1];
                                HashMap<String, String> map = list.get(i2);
                                String idKey = StringDecryptor.decrypt("ScKit-5122c4b2169b625f2d1c01f7da16c136", "ScKit-d2c45587af619936");
                                // Every list entry with this id is added, and a group saved twice
                                // adds its channel twice.
                                if (entryId.equals(map.get(idKey))) {
                                    SettingsStore settings1 = (SettingsStore) ServiceLocator.get();
                                    String defaultFlag = StringDecryptor.decrypt("ScKit-2b0b06aa5c253ff08338e58869762771", "ScKit-d2c45587af619936");
                                    // usesDefault is true when the stored value equals
                                    // defaultFlag. defaultFlag is also the fallback passed to
                                    // getString.
                                    boolean usesDefault = settings1.getString(StringDecryptor.decrypt("ScKit-cc529f85ef500494ed7f83369e6dded17192590483a446f2aaa972058638305e", "ScKit-8f95bbc411bdf4d3"), defaultFlag).equals(defaultFlag);
                                    String key14 = StringDecryptor.decrypt("ScKit-6e418d56f902167d2a9d27be80f7c2cacec1aaceb91c87ecc584e3a55606cf82", "ScKit-8f95bbc411bdf4d3");
                                    String key13 = StringDecryptor.decrypt("ScKit-63aac22233c94c35d9cc824596aa2f17", "ScKit-8f95bbc411bdf4d3");
                                    String key12 = StringDecryptor.decrypt("ScKit-4087d2214eca3118838c1446273d727d", "ScKit-8f95bbc411bdf4d3");
                                    String key11 = StringDecryptor.decrypt("ScKit-2fd05d291bdb2c6d97f78b025659eee9", "ScKit-8f95bbc411bdf4d3");
                                    String key10 = StringDecryptor.decrypt("ScKit-f8b824f8e2f12dd66f63bb1883c5f5f5", "ScKit-8f95bbc411bdf4d3");
                                    String key9 = StringDecryptor.decrypt("ScKit-1c1a94756e8a21fc18c648274b86a0a5", "ScKit-8f95bbc411bdf4d3");
                                    String key8 = StringDecryptor.decrypt("ScKit-cfd7812016f796acc9251d72006f9239", "ScKit-8f95bbc411bdf4d3");
                                    String key7 = StringDecryptor.decrypt("ScKit-4cdc010e890f31939b7d085043b0de1c", "ScKit-8f95bbc411bdf4d3");
                                    String key6 = StringDecryptor.decrypt("ScKit-b00d18fb731c78f04ab4e8b0235a734e", "ScKit-8f95bbc411bdf4d3");
                                    String key5 = StringDecryptor.decrypt("ScKit-65c14d696dd1d41d9a6aabf9469bf0ac", "ScKit-cba316013d0cc449");
                                    String key4 = StringDecryptor.decrypt("ScKit-8e11af1ddb7524ed77103d45ac451ed8", "ScKit-cba316013d0cc449");
                                    String key3 = StringDecryptor.decrypt("ScKit-4a054841f22dfafbda0a38d41cc7b7e1", "ScKit-cba316013d0cc449");
                                    String key2 = StringDecryptor.decrypt("ScKit-e4b5d3761ed6f07eeaa236e7457a0b3a", "ScKit-cba316013d0cc449");
                                    String key1 = StringDecryptor.decrypt("ScKit-6fb3d8f8e09a807db077167385dcffba", "ScKit-cba316013d0cc449");
                                    String checkedKey = StringDecryptor.decrypt("ScKit-0f077162f4c6fb3f99ae9a4d7d49075b", "ScKit-cba316013d0cc449");
                                    // In the default mode, an entry is added only when the cipher
                                    // check does not return modeFlag. In the other mode, every
                                    // matching entry is added.
                                    if (usesDefault) {
                                        ChannelCipher cipher = channelCipher;
                                        String checkedValue = list.get(i2).get(checkedKey);
                                        String selected = ((SettingsStore) ServiceLocator.get()).getString(settingsKey, "");
                                        if (!cipher.check(checkedValue, StringDecryptor.decrypt("ScKit-53240af086ad3fded19583f69427bf09", "ScKit-cba316013d0cc449"), selected).equals(modeFlag)) {
                                            // Only these sixteen keys are copied, and any other
                                            // key in the source map is dropped. A key missing from
                                            // the source is stored with a null value.
                                            HashMap<String, String> hashMap = new HashMap<>();
                                            hashMap.put(key1, list.get(i2).get(key1));
                                            hashMap.put(idKey, list.get(i2).get(idKey));
                                            hashMap.put(key2, list.get(i2).get(key2));
                                            hashMap.put(key3, list.get(i2).get(key3));
                                            hashMap.put(key4, list.get(i2).get(key4));
                                            hashMap.put(key5, list.get(i2).get(key5));
                                            hashMap.put(key6, list.get(i2).get(key6));
                                            hashMap.put(key7, list.get(i2).get(key7));
                                            hashMap.put(key8, list.get(i2).get(key8));
                                            hashMap.put(key9, list.get(i2).get(key9));
                                            hashMap.put(key10, list.get(i2).get(key10));
                                            hashMap.put(key11, list.get(i2).get(key11));
                                            hashMap.put(key12, list.get(i2).get(key12));
                                            hashMap.put(key13, list.get(i2).get(key13));
                                            hashMap.put(key14, list.get(i2).get(key14));
                                            hashMap.put(checkedKey, list.get(i2).get(checkedKey));
                                            filteredChannels.add(hashMap);
                                        }
                                    } else {
                                        HashMap<String, String> hashMap2 = new HashMap<>();
                                        hashMap2.put(key1, list.get(i2).get(key1));
                                        hashMap2.put(idKey, list.get(i2).get(idKey));
                                        hashMap2.put(key2, list.get(i2).get(key2));
                                        hashMap2.put(key3, list.get(i2).get(key3));
                                        hashMap2.put(key4, list.get(i2).get(key4));
                                        hashMap2.put(key5, list.get(i2).get(key5));
                                        hashMap2.put(key6, list.get(i2).get(key6));
                                        hashMap2.put(key7, list.get(i2).get(key7));
                                        hashMap2.put(key8, list.get(i2).get(key8));
                                        hashMap2.put(key9, list.get(i2).get(key9));
                                        hashMap2.put(key10, list.get(i2).get(key10));
                                        hashMap2.put(key11, list.get(i2).get(key11));
                                        hashMap2.put(key12, list.get(i2).get(key12));
                                        hashMap2.put(key13, list.get(i2).get(key13));
                                        hashMap2.put(key14, list.get(i2).get(key14));
                                        hashMap2.put(checkedKey, list.get(i2).get(checkedKey));
                                        filteredChannels.add(hashMap2);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // For any other category, currentCategoryId is passed through as the last
                // argument.
                filteredChannels.clear();
                filteredChannels = ChannelApi.getChannels(activity, false, StringDecryptor.decrypt("ScKit-d2ef05bb06874d3267fef54e294d568c", "ScKit-3bd8e0fe089cee96"), categoryId, StringDecryptor.decrypt("ScKit-2ab911faecb5ec3702d705601272a998", "ScKit-3bd8e0fe089cee96"), currentCategoryId);
            }
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.INVISIBLE);
            // A new adapter is built on every run. doInBackground assigns a fresh list each time,
            // so the previous adapter's list is never changed underneath it.
            ChannelGridAdapter channelGridAdapter = new ChannelGridAdapter(activity, filteredChannels);
            channelGrid.setAdapter(channelGridAdapter);
        }
    }

}
