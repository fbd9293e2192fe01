package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import adapter.ChannelGridAdapter;
import adapter.ChannelListAdapter;
import api.ChannelApi;
import data.AppDatabaseHelper;
import data.ChannelCache;
import data.ChannelCipher;
import factory.EntryFactory;
import locator.ServiceLocator;
import maps.MapBuilder;
import model.CategoryItem;
import model.ChannelCategory;
import model.ChannelGroup;
import model.UserCredentials;
import prefs.SettingsStore;

public class ChannelListActivity extends Activity {

    public ImageButton btnActionBack;
    public EditText etChannelSearch;
    public TextView tvTitle, tvChannelCount;
    public ProgressBar pbLoading;
    public FrameLayout adView;
    public ChannelListActivity activity = this;
    public UserCredentials channelGroup;
    /**
     * This field and the other static fields are shared by every instance, so their values outlive
     * a single activity instance within the process.
     */
    public static ArrayList<ChannelCategory> categoryList;
    public AppDatabaseHelper database;
    public ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();
    public ArrayList<ChannelGroup> groups = new ArrayList<ChannelGroup>();
    public ArrayList<HashMap<String, String>> channelItems, filteredChannels;
    public static String categoryId;
    public String currentCategoryName, currentCategoryId, searchText, loadMode;
    public static ArrayList<HashMap<String, String>> cachedChannels;
    public static ListView channelListView;
    public static GridView channelGrid;
    public static boolean loadedFlag;

    /**
     * Builds the category list on a worker thread and shows it with an initial selection on the UI
     * thread. The progress bar brackets the whole load.
     */
    public final class ChannelListLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            pbLoading.setVisibility(ProgressBar.VISIBLE);
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // This one query key is reused for the category query, the entry counts, the key
            // computation and the cache lookup.
            String queryKey = StringDecryptor.decrypt("ScKit-6cb55d0d8cd79c7d27827d90a338ef61", "ScKit-6018f687f5d2b594");
            categoryList = database.queryCategories(queryKey);
            categories.clear();
            categories = database.getCategoryItems();
            channelItems = new ArrayList<>();
            channelItems.clear();
            Context context = activity;
            AppDatabaseHelper db = new AppDatabaseHelper(context);
            ChannelCipher cipher = new ChannelCipher(context);
            ChannelCache vaultStore = new ChannelCache(context);
            SharedPreferences prefs = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
            String modeFiltered = StringDecryptor.decrypt("ScKit-036e7fe7959cda3e79d1a2e60461e408", "ScKit-6018f687f5d2b594");
            String modeAll = StringDecryptor.decrypt("ScKit-a508409d21b363f10d96d85a17f0689c", "ScKit-6018f687f5d2b594");
            // The filtered mode applies only when the stored profile value is set to something else
            String mode = modeAll;
            if (Config.appType.equals(StringDecryptor.decrypt("ScKit-982a7f1faeb5e5ec79b7ac63bcc82677", "ScKit-6018f687f5d2b594"))) {
                String profile = prefs.getString(StringDecryptor.decrypt("ScKit-58950adf801014a04a6233bf5404236e", "ScKit-6018f687f5d2b594"), null);
                mode = modeFiltered;
                if (profile.equals(modeAll) || profile.equals("") || profile.equals(StringDecryptor.decrypt("ScKit-e42d4418d21c054006b882464ddb783f", "ScKit-6018f687f5d2b594")))
                    mode = modeAll;
            }
            ArrayList<HashMap<String, String>> cats = new ArrayList<>();
            cats.clear();
            ArrayList<CategoryItem> catItems = db.getCategoryItems();
            for (int i = 0; i < catItems.size(); i++) {
                String nameKey = StringDecryptor.decrypt("ScKit-9b2af3ab12a7da6aa7898c514cc68b31", "ScKit-6018f687f5d2b594");
                String idKey = StringDecryptor.decrypt("ScKit-5933464d3fef0e554fc323f31e815631", "ScKit-6018f687f5d2b594");
                String authKey = StringDecryptor.decrypt("ScHtr-7h525r7s6h303bcao5055020ui376d93", "ScKit-6018f687f5d2b594");
                // The fixed entries are added only on the first pass, ahead of any real category,
                // so they always head the list. If the database returns no category items, the
                // loop never runs and the list stays empty with no fixed entries.
                if (i == 0) {
                    HashMap<String, String> fav = MapBuilder.create(idKey, StringDecryptor.decrypt("ScKit-17c110a3bac1defe87599dccda359ae8", "ScKit-6018f687f5d2b594"));
                    fav.put(nameKey, context.getString(R.string.xc_favorites));
                    fav.put(authKey, StringDecryptor.decrypt("ScKit-2982140776e1557ea45316fecabdb659", "ScKit-6018f687f5d2b594"));
                    cats.add(fav);
                    // The recently-added entry exists only in the all mode. This shifts which
                    // entry sits at index 1, the one the post-execute step selects by default.
                    if (mode.equals(modeAll)) {
                        HashMap<String, String> recent = MapBuilder.create(idKey, StringDecryptor.decrypt("ScKit-1e588c88464f781d307ec8d6419696e4", "ScKit-8c884fcb3529f7b5"));
                        recent.put(nameKey, context.getString(R.string.xc_recently_added));
                        recent.put(authKey, StringDecryptor.decrypt("ScKit-2982140776e1557ea45316fecabdb659", "ScKit-6018f687f5d2b594"));
                        cats.add(recent);
                    }
                    HashMap<String, String> all = EntryFactory.create(idKey, StringDecryptor.decrypt("ScKit-90c3a0e06c1cbb2c19b9f6c28a926cbe", "ScKit-8c884fcb3529f7b5"), nameKey, StringDecryptor.decrypt("ScKit-a28b997728ebd5977e27eecd8e7f69b87c88a3815bd0e3a6ff2b28327a5ea226", "ScKit-8c884fcb3529f7b5"));
                    all.put(authKey, StringDecryptor.decrypt("ScKit-2982140776e1557ea45316fecabdb659", "ScKit-6018f687f5d2b594"));
                    cats.add(all);
                }
                // Only categories that hold entries are listed
                if (db.countMatches(queryKey, catItems.get(i).id) > 0) {
                    String enabledValue = StringDecryptor.decrypt("ScKit-fd099c3787465727c138c7b386154057", "ScKit-8c884fcb3529f7b5");
                    // When the setting is unset, its default equals the enabled value, so the key
                    // check runs unless the setting holds something else.
                    boolean filterEnabled = ((SettingsStore) ServiceLocator.get())
                            .getString(StringDecryptor.decrypt("ScKit-c9de61751624ff17e72af27c9dea663ed156fe4cbbf65f646b78634061456077", "ScKit-8c884fcb3529f7b5"), enabledValue)
                            .equals(enabledValue);
                    boolean drop = false;
                    if (filterEnabled) {
                        String h = cipher.computeKey(catItems.get(i).id, queryKey, ((SettingsStore) ServiceLocator.get()).getString(StringDecryptor.decrypt("ScKit-0c91f8bd1a650ab091edd81add765dea", "ScKit-8c884fcb3529f7b5"), ""));
                        if (h.equals(StringDecryptor.decrypt("ScKit-5fcbb6dc52fe3c4c3568f011862694e4", "ScKit-8c884fcb3529f7b5")))
                            drop = true;
                    }
                    // A dropped category is skipped for this pass only. Fixed entries already
                    // added on the first pass stay in the list.
                    if (drop)
                        continue;
                    // In filtered mode, a category is kept only when its cache lookup returns the
                    // expected value. In the all mode, every non-empty, non-dropped category is
                    // kept.
                    if (mode.equals(modeFiltered)) {
                        String cached = vaultStore.lookupCache(catItems.get(i).name, queryKey);
                        if (cached.equals(StringDecryptor.decrypt("ScKit-5fcbb6dc52fe3c4c3568f011862694e4", "ScKit-8c884fcb3529f7b5"))) {
                            HashMap<String, String> hp = new HashMap<>();
                            hp.put(idKey, catItems.get(i).id);
                            hp.put(nameKey, catItems.get(i).name);
                            hp.put(authKey, catItems.get(i).auth);
                            cats.add(hp);
                        }
                    } else {
                        HashMap<String, String> hp = new HashMap<>();
                        hp.put(idKey, catItems.get(i).id);
                        hp.put(nameKey, catItems.get(i).name);
                        hp.put(authKey, catItems.get(i).auth);
                        cats.add(hp);
                    }
                }
            }
            channelItems = cats;
            return null;
        }

        @Override
        public final void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            pbLoading.setVisibility(ProgressBar.INVISIBLE);
            ChannelListAdapter adapter = new ChannelListAdapter(ChannelListActivity.this, channelItems);
            channelListView.setAdapter(adapter);
            String mode = ((SettingsStore) ServiceLocator.get()).getString(StringDecryptor.decrypt("ScKit-2d5aee9584620277ebbd6058b25b03d0", "ScKit-472f5eee65b602db"), "");
            // A matching stored setting opens on the favourites entry at index 0. Otherwise index
            // 1 is used, and the stored position is written to match the list selection.
            boolean isFav = database.readSetting(mode).equals(StringDecryptor.decrypt("ScKit-3ec7ed89bce8ce81eebc03028e73c438", "ScKit-472f5eee65b602db"));
            if (isFav) {
                currentCategoryId = StringDecryptor.decrypt("ScKit-0144cba1086ee5b937214fe9c0787161", "ScKit-472f5eee65b602db");
                currentCategoryName = activity.getString(R.string.xc_favorites);
                ((SettingsStore) ServiceLocator.get()).putString(StringDecryptor.decrypt("ScKit-5a6acf59bc5ca33c16fdef2afade1a27", "ScKit-472f5eee65b602db"), currentCategoryName);
                tvTitle.setText(activity.getString(R.string.xc_favorites));
                channelListView.setSelection(0);
                ((SettingsStore) ServiceLocator.get()).putInt(StringDecryptor.decrypt("ScKit-4fb74e9df5409decc8131c40ab7109163da23c899887e59018e0971cd49ff09b", "ScKit-472f5eee65b602db"), 0);
            } else {
                // Index 1 needs at least two entries. A list with only favourites, or an empty
                // one, falls back to a fixed title.
                if (channelItems.size() > 1) {
                    currentCategoryName = channelItems.get(1).get(StringDecryptor.decrypt("ScKit-f42428bf44caf4ee02bd45b179ed0884", "ScKit-472f5eee65b602db"));
                    ((SettingsStore) ServiceLocator.get()).putString(StringDecryptor.decrypt("ScKit-5a6acf59bc5ca33c16fdef2afade1a27", "ScKit-472f5eee65b602db"), currentCategoryName);
                    currentCategoryId = channelItems.get(1).get(StringDecryptor.decrypt("ScKit-d98b0d3f14dc46fe7c83aed7341cd1c8", "ScKit-472f5eee65b602db"));
                    tvTitle.setText(currentCategoryName);
                    ((SettingsStore) ServiceLocator.get()).putInt(StringDecryptor.decrypt("ScKit-4fb74e9df5409decc8131c40ab7109163da23c899887e59018e0971cd49ff09b", "ScKit-472f5eee65b602db"), 1);
                    channelListView.setSelection(1);
                } else {
                    tvTitle.setText(StringDecryptor.decrypt("ScKit-9dbf547fc20f3bb4e45c4339d8375612", "ScKit-472f5eee65b602db"));
                }
            }
            channelListView.requestFocus();
            ChannelListActivity.updateViews(ChannelListActivity.this);
            // The click listener is attached only after the adapter and selection are in place.
            channelListView.setOnItemClickListener(new SubCategoryItemClickListener(this));
        }
    }
    public final class ChannelFallbackTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            pbLoading.setVisibility(ProgressBar.VISIBLE);
            // The search text is read here on the UI thread, because the background step must not
            // touch views.
            searchText = etChannelSearch.getText().toString();
            // This load mode forces the cached category, and stores position 1 before the fetch
            // starts.
            if (loadMode.equals(StringDecryptor.decrypt("ScKit-d9510c0f8e550ae1ec13000eb0be5b9c", "ScKit-526bb830076c65de"))) {
                currentCategoryName = StringDecryptor.decrypt("ScKit-95e34a1fb1144de721cef6c145b8bb53", "ScKit-526bb830076c65de");
                currentCategoryId = StringDecryptor.decrypt("ScKit-1859f2f7448f39f3497c169928f04f31", "ScKit-526bb830076c65de");
                ((SettingsStore) ServiceLocator.get()).putInt(StringDecryptor.decrypt("ScKit-7621ce0903f30ee3d984122316f6a017ffc944dc1aec67deb25660083b119989", "ScKit-f6d12da19d1c1a43"), 1);
            }
        }

        @Override
        public final Void doInBackground(Void... voids) {
            filteredChannels = new ArrayList<>();
            filteredChannels.clear();
            // This mode fetches once with the flag set, then changes the load mode, so later runs
            // take the per-category branch. The result is kept in the static cache and saved
            // through Methods.saveList.
            if (loadMode.equals(StringDecryptor.decrypt("ScKit-d9510c0f8e550ae1ec13000eb0be5b9c", "ScKit-526bb830076c65de"))) {
                filteredChannels = ChannelApi.getChannels(activity, true, searchText, categoryId, StringDecryptor.decrypt("ScKit-05ce88c6a2b235e82f860546e2d48686", "ScKit-526bb830076c65de"));
                loadMode = StringDecryptor.decrypt("ScKit-681c6e4b43fdd7e25b2a3568703209e6", "ScKit-526bb830076c65de");
                cachedChannels = filteredChannels;
                Methods.saveList(cachedChannels, activity);
            } else {
                // There are three cases: one id loads by category alone, the cached id reuses the
                // static list without fetching, and any other id is fetched with the search text.
                if (currentCategoryId.equals(StringDecryptor.decrypt("ScKit-280bf0d5324c88f2ccf042c8cac58ca1", "ScKit-526bb830076c65de"))) {
                    filteredChannels = ChannelApi.loadChannels(activity, categoryId);
                } else if (currentCategoryId.equals(StringDecryptor.decrypt("ScKit-1859f2f7448f39f3497c169928f04f31", "ScKit-526bb830076c65de"))) {
                    filteredChannels = cachedChannels;
                } else {
                    filteredChannels = ChannelApi.getChannels(activity, false, searchText, categoryId, currentCategoryId);
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            pbLoading.setVisibility(ProgressBar.INVISIBLE);
            ChannelGridAdapter adapter;
            // The cached category is shown from the static list rather than from the filtered
            // result.
            if (currentCategoryId.equals(StringDecryptor.decrypt("ScKit-1859f2f7448f39f3497c169928f04f31", "ScKit-526bb830076c65de"))) {
                currentCategoryId = StringDecryptor.decrypt("ScKit-1859f2f7448f39f3497c169928f04f31", "ScKit-526bb830076c65de");
                currentCategoryName = StringDecryptor.decrypt("ScKit-95e34a1fb1144de721cef6c145b8bb53", "ScKit-526bb830076c65de");
                ((SettingsStore) ServiceLocator.get()).putString(StringDecryptor.decrypt("ScKit-195234d5c4f92c6966eabdc087341396", "ScKit-526bb830076c65de"), currentCategoryName);
                adapter = new ChannelGridAdapter(ChannelListActivity.this, cachedChannels);
            } else {
                adapter = new ChannelGridAdapter(ChannelListActivity.this, filteredChannels);
            }
            channelGrid.setAdapter(adapter);
            // The ad view is hidden unless the setting is explicitly true, so a missing setting
            // hides it.
            if (!((SettingsStore) ServiceLocator.get()).getBoolean(StringDecryptor.decrypt("ScKit-9c644507605acbf57dfa0b275b4428f48c7729707e9bf4ed660a1011f1c2620a", "ScKit-526bb830076c65de"), false)) {
                adView.setVisibility(FrameLayout.GONE);
            }
        }

        @Override
        public final void onCancelled() {
            pbLoading.setVisibility(ProgressBar.INVISIBLE);
            super.onCancelled();
        }
    }

    /**
     * Loads the current category's channels into the shared JSON array. Only the progress bar is
     * updated on the UI thread.
     */
    public final class ChannelCacheTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            pbLoading.setVisibility(ProgressBar.VISIBLE);
        }

        @Override
        public final Void doInBackground(Void... voids) {
            channelList = new ArrayList<>();
            channelList = ChannelApi.loadChannels(activity, categoryId);
            Config.channelArray = null;
            // The shared Config.channelArray is replaced with a JSONArray built from the newly
            // loaded list.
            Config.channelArray = new JSONArray(channelList);
            return null;
        }

        @Override
        public final void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            pbLoading.setVisibility(ProgressBar.INVISIBLE);
        }

        @Override
        public final void onCancelled() {
            pbLoading.setVisibility(ProgressBar.INVISIBLE);
            super.onCancelled();
        }
    }
}
