package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import adapter.OverlayListAdapter;

import com.synolix.worldwidemediaxc.util.Config;

import database.CategoryAccessHelper;
import database.CategoryNameFilter;
import database.DatabaseHelper;
import helper.MapUtils;
import loader.ChannelLoader;
import model.Category;
import model.ChannelGroup;
import model.Group;
import model.StreamCategory;
import preferences.PreferenceProvider;
import storage.SharedPreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * Activity that lists channel categories and, through two background tasks, loads channel and
 * category data for that list.
 */
public class ChannelListActivity extends Activity {

    public ProgressBar progressBar;
    public FrameLayout categoryViewLayout;
    /**
     * Static, so every instance of this activity shares one list view; whichever task finishes
     * last sets its adapter.
     */
    public static ListView channelListView;
    public TextView titleView;
    public TextView countView;
    public ImageButton actionButton;
    public ChannelListActivity activity = this;

    public ArrayList<Category> categories = new ArrayList<>();
    public ArrayList<Group> groups = new ArrayList<>();
    public static ArrayList<StreamCategory> categoryList;
    public static ArrayList<HashMap<String, String>> categoryRows;
    public ChannelGroup channelGroup;

    public ArrayList<HashMap<String, String>> channelItems;
    public ArrayList<HashMap<String, String>> channelRows;
    public String currentCategoryName;
    public String currentCategoryId;


    public DatabaseHelper channelStore;

    /**
     * Loads the channels for categoryId off the UI thread and publishes them as a JSONArray in
     * Config.channelsJson. The progress bar is shown before the load and hidden on finish or
     * cancel.
     */
    public final class ChannelCacheTask extends AsyncTask {
        @Override
        public void onPreExecute() {super.onPreExecute(); progressBar.setVisibility(View.VISIBLE); }
        @Override
        public Object doInBackground(Object[] objArr) {
            channelList = new ArrayList<>();
            channelList = ChannelLoader.loadChannels(activity, categoryId);
            // Config.channelsJson is cleared before it is rebuilt, so any reader between these two
            // steps sees null rather than the previous category's channels.
            Config.channelsJson = null;
            Config.channelsJson = new JSONArray(channelList);
            return null;
        }
        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((Void) result);
            progressBar.setVisibility(View.INVISIBLE);
        }
        @Override
        public void onCancelled() {
            progressBar.setVisibility(View.INVISIBLE);
            super.onCancelled();
        }
    }

    /**
     * Builds the category rows in the background: three fixed rows first, then each stored
     * category that has streams of listType and passes the access and name filters. onPostExecute
     * binds the rows and picks the starting category.
     */
    public final class EpgLoadTask extends AsyncTask {
        @Override
        public void onPreExecute() {super.onPreExecute(); progressBar.setVisibility(View.VISIBLE); }
        @Override
        public Object doInBackground(Object[] objArr) {
            String listType = StringDecoder.decode("ScKit-9800de32206690d47b8564b3cef2f85c","ScKit-a15dc2256fe31bfa");
            // Static field written from the background thread; it is shared with every instance of
            // this activity.
            categoryList = channelStore.getStreamCategories(listType);
            channelItems = new ArrayList<>();
            channelItems.clear();

            DatabaseHelper db = new DatabaseHelper(activity);
            CategoryAccessHelper cipher = new CategoryAccessHelper(activity);
            CategoryNameFilter cipherApp = new CategoryNameFilter(activity);

            SharedPreferences spref = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
            boolean modeMatches = Config.mode.equals(StringDecoder.decode("ScKit-167aeca5c86cdd6215bd4804d964a9e7","ScKit-a15dc2256fe31bfa"));
            String matchMode = StringDecoder.decode("ScKit-916368369b77eb9dee2aebd53b0fa151","ScKit-a15dc2256fe31bfa");
            String selectedMode = StringDecoder.decode("ScKit-9abed553b9a478cab83e4687d053de7e","ScKit-a15dc2256fe31bfa");
            // the saved mode may switch the category filter to matchMode
            if (modeMatches) {
                String savedMode = spref.getString(StringDecoder.decode("ScKit-6efad243b0b9677ef215dae99164b29a","ScKit-a15dc2256fe31bfa"), null);
                if (!savedMode.equals(selectedMode) && !savedMode.equals("") && !savedMode.equals(StringDecoder.decode("ScKit-4296c5e0a683368bc4ffe445bbaee92b","ScKit-a15dc2256fe31bfa"))) {
                    selectedMode = matchMode;
                }
            }
            ArrayList<HashMap<String, String>> hiddenCatList = new ArrayList<>();
            hiddenCatList.clear();

            ArrayList<Category> categoryList1 = db.getCategories();
            ArrayList<HashMap<String, String>> epgItems = new ArrayList<>();

            // The fixed rows are added only on the first pass, so an empty category table gives an
            // empty list with no fixed rows at all.
            for (int i = 0; i < categoryList1.size(); i++) {
                if (i == 0) {
                    HashMap<String, String> epgItem10 = MapUtils.mapOf(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-a958ce416e449733491562eda65b0aa1","ScKit-99e1e6ac9fd81d88"));
                    epgItem10.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), activity.getString(com.boxbr.orplayer731S8TD.R.string.xc_favorites));
                    epgItem10.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-05565864f164ef5afbc1b792e73397c8","ScKit-99e1e6ac9fd81d88"));
                    epgItems.add(epgItem10);
                    HashMap<String, String> epgItem11 = new HashMap<>();
                    epgItem11.put(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-66ce8dab17ff79efaacebfd700c60f45","ScKit-99e1e6ac9fd81d88"));
                    epgItem11.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), activity.getString(com.boxbr.orplayer731S8TD.R.string.xc_recently_added));
                    epgItem11.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-05565864f164ef5afbc1b792e73397c8","ScKit-99e1e6ac9fd81d88"));
                    epgItems.add(epgItem11);
                    HashMap<String, String> epgItem12 = new HashMap<>();
                    epgItem12.put(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-fb2a58285ccf42bf66f4adb9c8c0314b","ScKit-99e1e6ac9fd81d88"));
                    epgItem12.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-e20ef6dcd5f003562b336516a672b5a018c530f546a4352c804217b6caba9260","ScKit-99e1e6ac9fd81d88"));
                    epgItem12.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-05565864f164ef5afbc1b792e73397c8","ScKit-99e1e6ac9fd81d88"));
                    epgItems.add(epgItem12);
                }

                // Categories with no streams of listType are never listed.
                if (db.onCheckCountTVStream(listType, categoryList1.get(i).id) > 0) {
                    // The access check runs only when this preference equals its own default, so
                    // an unset preference also turns the check on.
                    if (((SharedPreferenceStore) PreferenceProvider.getInstance()).getString(StringDecoder.decode("ScKit-0dc5743ba3efda34b66e6d525efd8f2fc87ddbd2f52ab4de6cad308fa453d382","ScKit-99e1e6ac9fd81d88"), StringDecoder.decode("ScKit-3e9389c3f8e3d8afbfeb3b8debe5dae3","ScKit-99e1e6ac9fd81d88")).equals(StringDecoder.decode("ScKit-3e9389c3f8e3d8afbfeb3b8debe5dae3","ScKit-99e1e6ac9fd81d88"))) {
                        // A category whose access check returns the listed value is dropped before
                        // the name filter is consulted.
                        if (cipher.checkAccess(categoryList1.get(i).id, listType, ((SharedPreferenceStore) PreferenceProvider.getInstance()).getString(StringDecoder.decode("ScKit-1703374a54d13bb199929a023837afed","ScKit-99e1e6ac9fd81d88"), "")).equals(StringDecoder.decode("ScKit-a0c713b0b0bca9def97b9e116d8f7bee","ScKit-99e1e6ac9fd81d88"))) {
                            continue;
                        }
                        // In matchMode a category is kept only when its name check returns the
                        // listed value. In any other mode every category that reaches this point
                        // is kept.
                        if (selectedMode.equals(matchMode)) {
                            if (!cipherApp.checkName(categoryList1.get(i).name, StringDecoder.decode("ScKit-37816be0fd92f556fdb3034c032006a0","ScKit-99e1e6ac9fd81d88")).equals(StringDecoder.decode("ScKit-a0c713b0b0bca9def97b9e116d8f7bee","ScKit-99e1e6ac9fd81d88"))) {
                                continue;
                            }
                            HashMap<String, String> epgItem = new HashMap<>();
                            // Category rows use the same three keys as the fixed rows, so the
                            // adapter reads both kinds of row the same way.
                            epgItem.put(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).id);
                            epgItem.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).name);
                            epgItem.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).type);
                            epgItems.add(epgItem);
                        } else {
                            HashMap<String, String> epgItem = new HashMap<>();
                            epgItem.put(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).id);
                            epgItem.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).name);
                            epgItem.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).type);
                            epgItems.add(epgItem);
                        }
                    }
                    else {
                        if (selectedMode.equals(matchMode)) {
                            if (!cipherApp.checkName(categoryList1.get(i).name, StringDecoder.decode("ScKit-37816be0fd92f556fdb3034c032006a0","ScKit-99e1e6ac9fd81d88")).equals(StringDecoder.decode("ScKit-a0c713b0b0bca9def97b9e116d8f7bee","ScKit-99e1e6ac9fd81d88"))) {
                                continue;
                            }
                            HashMap<String, String> epgItem = new HashMap<>();
                            epgItem.put(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).id);
                            epgItem.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).name);
                            epgItem.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).type);
                            epgItems.add(epgItem);

                        } else {
                            HashMap<String, String> epgItem = new HashMap<>();
                            epgItem.put(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).id);
                            epgItem.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).name);
                            epgItem.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).type);
                            epgItems.add(epgItem);
                        }
                    }
                }

            }

            // The list is built locally and assigned once at the end, so onPostExecute only ever
            // sees a finished list.
            channelItems = epgItems;

            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((Void) result);
            progressBar.setVisibility(View.INVISIBLE);
            OverlayListAdapter programAdapter = new OverlayListAdapter(ChannelListActivity.this, channelItems);
            channelListView.setAdapter(programAdapter);
            // When the favorites flag matches, row 0 is selected and index 0 is saved. Otherwise
            // the second row is chosen.
            if (channelStore.getFavoritesFlag(((SharedPreferenceStore) PreferenceProvider.getInstance()).getString(StringDecoder.decode("ScKit-2dfc57f72fe63637472479241fd6df46","ScKit-70940c22bf45470a"), "")).equals(StringDecoder.decode("ScKit-ccf93fb92a6df72f0385575968a9d1ab","ScKit-70940c22bf45470a"))) {
                channelListView.setSelection(0);
                currentCategoryId = StringDecoder.decode("ScKit-8a846b894a4c2a023bc7680274654e9c","ScKit-70940c22bf45470a");
                currentCategoryName = activity.getString(com.boxbr.orplayer731S8TD.R.string.xc_favorites);
                ((SharedPreferenceStore) PreferenceProvider.getInstance()).putString(StringDecoder.decode("ScKit-7269005c6b9675afc0866e904650720f","ScKit-70940c22bf45470a"), currentCategoryName);
                titleView.setText(activity.getString(com.boxbr.orplayer731S8TD.R.string.xc_favorites));
                ((SharedPreferenceStore) PreferenceProvider.getInstance()).putInt(StringDecoder.decode("ScKit-15f2670c1b732f2989c8f061367b047ece44331c2385407f4c59ed42e3b6c5a0","ScKit-70940c22bf45470a"),0);
            } else {
                // Rows are either 0 or at least 3 (three fixed rows plus the kept categories). For
                // example, 2 kept categories give 5 rows and row 1 is selected. An empty table
                // falls through to the fixed title below.
                if (channelItems.size() > 1) {
                    channelListView.setSelection(1);
                    ((SharedPreferenceStore) PreferenceProvider.getInstance()).putInt(StringDecoder.decode("ScKit-15f2670c1b732f2989c8f061367b047ece44331c2385407f4c59ed42e3b6c5a0","ScKit-70940c22bf45470a"),1);
                    // The stored name and currentCategoryId are taken from the same row 1 that is
                    // selected and saved as index 1, so the four stay consistent.
                    currentCategoryName = channelItems.get(1).get(StringDecoder.decode("ScKit-f7ea51e3485afc2c38d0fa53c6c042a4","ScKit-70940c22bf45470a"));
                    ((SharedPreferenceStore) PreferenceProvider.getInstance()).putString(StringDecoder.decode("ScKit-7269005c6b9675afc0866e904650720f","ScKit-70940c22bf45470a"), currentCategoryName);
                    currentCategoryId = channelItems.get(1).get(StringDecoder.decode("ScKit-396beac0bf66015ab9286a576e810e3d","ScKit-70940c22bf45470a"));
                    titleView.setText(currentCategoryName);
                } else {
                    titleView.setText(StringDecoder.decode("ScKit-0482c2017440fc5160bf587891621460","ScKit-70940c22bf45470a"));
                }
            }
            // Focus goes to the list only after the adapter and selection are set, so it lands on
            // the selected row.
            channelListView.requestFocus();
            refreshView(ChannelListActivity.this);
            // The click listener is attached only after the rows are bound, so clicks cannot reach
            // rows that are not there yet.
            channelListView.setOnItemClickListener(new CategoryItemClickListener(EpgLoadTask.this));
        }
    }
}
