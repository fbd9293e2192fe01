/*
 * Shows a parental-control screen with three parts: a switch that flips a stored on/off value, a
 * dialog for changing the password, and three lists of live, VOD and series categories. onCreate
 * sets the switch label from the app's SharedPreferences and starts LiveChannelsLoadTask. That
 * task's onPostExecute starts VodLoadTask, which in turn starts SeriesLoadTask, so the lists are
 * built one after another and the progress bar is hidden only at the end. Each task reads
 * categories from AppDatabaseHelper and may filter them through ChannelCache, depending on
 * Config.mode and a stored preference. A local broadcast receiver, active between onResume and
 * onPause, fills the open dialog's password fields from an intent extra.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.p0_2;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import strings.decoder.StringDecoder;

import broadcast.LocalBroadcastHelper;
import factory.EntryFactory;
import data.ChannelCache;
import data.ChannelCipher;
import data.AppDatabaseHelper;
import data.SettingsRepository;
import model.CategoryItem;
import model.UserSettings;
import locator.ServiceLocator;
import settings.SettingsStore;
import app.overlay.DialogDismissListener2;
import ui.ChangePasswordClickListener;
import app.overlay.RecordsAdapter;
import ui.VodCategoryAdapter;

/**
 * Activity holding all view references and loaded lists as fields, so its inner tasks, anonymous
 * listeners and the receiver can reach them through the outer instance.
 */
public class ParentalControlActivity extends Activity {

    /**
     * Static, so the receiver and the change-password listener see the fields of the most recently
     * opened dialog; both stay null until the reset-password button has been pressed once.
     */
    public static EditText et_old_password, et_new_password;
    /**
     * Preferences file named Config.BUNDLE_ID; onCreate reads the on/off value from it and the
     * switch listener writes it back.
     */
    public SharedPreferences sharedpreferences;
    /**
     * Filled once in onCreate by SettingsRepository.load, using two strings that SettingsStore
     * returns for decoded keys.
     */
    public UserSettings settingsLoader;
    public ChannelCipher dataHelper;
    public Button btn_reset_password, btn_parental_control;
    public TextView txt_lock_unlock;
    /**
     * One list per content type; each is filled by its own load task and given its own adapter and
     * item-click listener.
     */
    public ListView listView_live_streams, listView_vod, listView_series;
    public ProgressBar progressBar;
    /**
     * Each list holds one map per shown row, keyed by id, name and type; each task replaces its
     * list wholesale rather than adding to the old one.
     */
    public ArrayList<HashMap<String, String>> list_live, list_vod, list_series;
    /**
     * JSON copies of the three lists, rebuilt at the end of each task's background work.
     */
    public JSONArray jsonArray_live, jsonArray_vod, jsonArray_series;
    /**
     * Set each time the reset dialog opens; the receiver moves focus here after it fills the
     * new-password field.
     */
    public Button btn_change;
    /**
     * Alias of this used by the anonymous listeners, the tasks and the static showMessageDialog to
     * reach this activity as a Context.
     */
    public ParentalControlActivity self = this;

    static {
        // Runs once when the class is loaded, before any instance exists, so the native library is
        // present before onCreate runs; the library name comes from StringDecoder at run time.
        System.loadLibrary(StringDecoder.decode("ScKit-db8375aa376eabf48f6fdff31ef5c88d", "ScKit-309882f4851de4df"));
    }

    public ParentalControlActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parental_control);
        // The cutout-mode field exists only from API 28, so older devices keep the default layout;
        // short-edges mode lets the window draw into the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Cutout mode for Android 9.0 (Pie) and above
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        ImageView imgBg = findViewById(R.id.img_bg);
        // The background drawable depends on whether Methods.isFlagStored reports a stored flag
        // for this context.
        if (Methods.isFlagStored(self)) {
            imgBg.setBackgroundResource(R.drawable.corner_shadow);
        } else {
            imgBg.setBackgroundResource(R.drawable.bg2);
        }
        sharedpreferences = self.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        new AppDatabaseHelper(self);
        dataHelper = new ChannelCipher(self);
        // SettingsStore is fetched through ServiceLocator and cast; the string it returns for the
        // decoded key, with the decoded default, is what SettingsRepository loads.
        settingsLoader = new SettingsRepository(self).load(((SettingsStore) ServiceLocator.get()).getString(
                StringDecoder.decode("ScKit-8d5817eed1953eebf43fca9997749c4f", "ScKit-ee8a298569a178d0"),
                StringDecoder.decode("ScKit-d2b212e64d45e139af7382af951cd475", "ScKit-ee8a298569a178d0")));
        btn_parental_control = findViewById(R.id.btn_parental_control);
        btn_reset_password = findViewById(R.id.btn_reset_password);
        txt_lock_unlock = findViewById(R.id.txt_lock_unlock);
        listView_live_streams = findViewById(R.id.listview_tv);
        listView_vod = findViewById(R.id.listview_vod);
        listView_series = findViewById(R.id.listview_series);
        progressBar = findViewById(R.id.progress_bar);
        // The label starts in the "off" text and colour only when the stored value equals one
        // decoded constant; any other stored value shows "on".
        if (sharedpreferences.getString(StringDecoder.decode("ScKit-df422bc0ee03ce4d83347cfa62c7d497", "ScKit-ee8a298569a178d0"), null)
                .equals(StringDecoder.decode("ScKit-3f87c1bd2afbb0e036e690af59bbf43d", "ScKit-ee8a298569a178d0"))) {
            txt_lock_unlock.setText(self.getString(R.string.xc_parental_contorl_off));
            txt_lock_unlock.setTextColor(Color.parseColor(StringDecoder.decode("ScKit-b62976f533288f6f747e651ab7eb6f35", "ScKit-ee8a298569a178d0")));
        }
        else
        {
            txt_lock_unlock.setText(self.getString(R.string.xc_parental_control_on));
            txt_lock_unlock.setTextColor(Color.parseColor(StringDecoder.decode("ScKit-66fdff93c272ab96a63f535cefa11a25", "ScKit-ee8a298569a178d0")));
        }
        // Each click flips the stored value between two constants, updates the label to match, and
        // mirrors the new state as a string in SettingsStore under a separate key.
        btn_parental_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                String prefKey = StringDecoder.decode("ScKit-365ced0e0bdea2b06710b5e749f174be", "ScKit-4017f91822d07798");
                String stored = sharedpreferences.getString(prefKey, null);
                String toggleValue = StringDecoder.decode("ScKit-7e07b345f453bf58af2562a95ee7f1ac", "ScKit-4017f91822d07798");
                // When the stored value equals toggleValue, the click writes the other constant
                // and shows "off"; otherwise it writes toggleValue and shows "on". Two clicks
                // therefore return the stored value to where it started.
                boolean equals = stored.equals(toggleValue);
                String storeKey = StringDecoder.decode("ScKit-fd68b27ca92b1b894901ba47019dfbc6fd8b5fd08fc77f569122101561ef15c0", "ScKit-4017f91822d07798");
                if (equals) {
                    android.support.v4.media.b_2.f(sharedpreferences, prefKey,
                            StringDecoder.decode("ScKit-a88e0fa2e8648cb4aedff8a15af695f4", "ScKit-4017f91822d07798"));
                    txt_lock_unlock.setText(self.getString(R.string.xc_parental_contorl_off));
                    txt_lock_unlock.setTextColor(Color.parseColor(StringDecoder.decode("ScKit-e31498f842b0952cc27226ef234e278b", "ScKit-4017f91822d07798")));
                    ((SettingsStore) ServiceLocator.get()).putString(storeKey,
                            StringDecoder.decode("ScKit-ebfad183c6cc90c9e308ef99d9a6776e", "ScKit-4017f91822d07798"));
                }
                else {
                    android.support.v4.media.b_2.f(sharedpreferences, prefKey, toggleValue);
                    txt_lock_unlock.setText(self.getString(R.string.xc_parental_control_on));
                    txt_lock_unlock.setTextColor(Color.parseColor(StringDecoder.decode("ScKit-4b802bebffa502c370630e853e35b81f", "ScKit-4017f91822d07798")));
                    ((SettingsStore) ServiceLocator.get()).putString(storeKey,
                            StringDecoder.decode("ScKit-478dd3b3e3720cee5950f805c44a612e", "ScKit-4017f91822d07798"));
                }
                // Raised after either branch, so ORPlayerMainActivity sees the flag set whichever
                // way the switch moved.
                ORPlayerMainActivity.refreshNeeded = true;
            }
        });
        // Builds a new dialog on every click and reassigns the static password fields and
        // btn_change, so older dialogs' views are no longer reachable through them.
        btn_reset_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                View dialogView = LayoutInflater.from(self).inflate(R.layout.xciptv_dialog_parental_control, null);
                AlertDialog alertDialog = new AlertDialog.Builder(self).create();

                TextView txt_title = (TextView) p0_2.d(alertDialog.getWindow(),
                        new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-568b44379e81b5dd18ee5725de63ff6a", "ScKit-06b7f23fe833af17"))),
                        alertDialog, dialogView, R.id.txt_title);

                TextView txt_small = dialogView.findViewById(R.id.txt_small);
                TextView txt_old_pass_label = dialogView.findViewById(R.id.txt_old_pass_label);
                TextView txt_new_password_label = dialogView.findViewById(R.id.txt_new_password_label);

                et_old_password = dialogView.findViewById(R.id.ed_old_password);
                et_new_password = dialogView.findViewById(R.id.ed_new_password);

                btn_change = dialogView.findViewById(R.id.btn_change);
                // The change listener gets both this activity and the dialog, so it can act on the
                // activity and close the dialog.
                btn_change.setOnClickListener(new ChangePasswordClickListener(ParentalControlActivity.this, alertDialog));

                Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
                btn_cancel.setText(StringDecoder.decode("ScKit-f505ba572aaac8484c07f9220160101f", "ScKit-06b7f23fe833af17"));
                // Cancel only closes the dialog; the static field references stay pointing at its
                // views.
                btn_cancel.setOnClickListener(new DialogDismissListener2(alertDialog));

                alertDialog.show();
            }
        });
        // Only the first task is started here; each later task is started from the previous one's
        // onPostExecute.
        new LiveChannelsLoadTask().execute();
    }

    /**
     * Builds the live-category rows; first link of the load chain.
     */
    public final class LiveChannelsLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Outer-activity reference kept on the task, which is itself passed to the item-click
         * listener in onPostExecute.
         */
        public final ParentalControlActivity parent = ParentalControlActivity.this;
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Each task shows the bar on the UI thread; only SeriesLoadTask hides it, so it stays
            // visible through the whole chain.
            progressBar.setVisibility(View.VISIBLE);
        }
        @Override
        public final Void doInBackground(Void... params) {
            // Runs on a worker thread and writes list_live and jsonArray_live directly;
            // onPostExecute reads list_live only after this returns.
            list_live = new ArrayList<>();
            list_live.clear();
            Context context = self;
            ArrayList<HashMap<String, String>> myData = new ArrayList<>();
            new ArrayList<>();
            new ChannelCipher(context);
            AppDatabaseHelper databaseHelper = new AppDatabaseHelper(context);
            ChannelCache categoryStore = new ChannelCache(context);
            SharedPreferences sharedPref = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
            ArrayList<CategoryItem> categoryList = databaseHelper.getLiveCategories();
            // Filtering can only be turned on when Config.mode equals one decoded value; in any
            // other mode every live category is shown.
            boolean equals = Config.mode.equals(StringDecoder.decode("ScKit-bbca3b148678bb8c3d6d8533ed82ed07", "ScKit-65dc8dffb9531e03"));
            String filterValue = StringDecoder.decode("ScKit-0b640d87fef2de90da8282a12c121671", "ScKit-f152dc49e0038ff8");
            String categoryIds = StringDecoder.decode("ScKit-f15d57d80a473f0c7ad8b075379bd217", "ScKit-f152dc49e0038ff8");
            if (equals) {
                String statusKey = StringDecoder.decode("ScKit-499f3f75ac73c49888730e2ab8ae8a27", "ScKit-f152dc49e0038ff8");
                // The filter is used only when the stored status is neither the default value, the
                // empty string, nor a third constant. Example: mode matches and status is empty,
                // so categoryIds stays at its default and all categories are listed.
                if (!sharedPref.getString(statusKey, null).equals(categoryIds)
                        && !sharedPref.getString(statusKey, null).equals("")
                        && !sharedPref.getString(statusKey, null).equals(StringDecoder.decode("ScKit-17383ae3875b0488c9d01831f30e8ad3", "ScKit-f152dc49e0038ff8"))) {
                    categoryIds = filterValue;
                }
            }
            // With the filter on, a category is kept only if ChannelCache returns the expected
            // value for its name; otherwise all are kept. Example: 10 categories with 3 matching
            // gives 3 rows when filtering, 10 when not.
            for (int i = 0; i < categoryList.size(); i++) {
                String typeKey = StringDecoder.decode("ScKit-9bc9cf72b9da806f23f0dc87ea847cc1", "ScKit-f152dc49e0038ff8");
                String nameKey = StringDecoder.decode("ScKit-0354b6e66f19b3fe5b0a67df325c5fd8", "ScKit-f152dc49e0038ff8");
                String idKey = StringDecoder.decode("ScKit-683dd6157a6990951104cf48ae8a9c37", "ScKit-f152dc49e0038ff8");
                if (categoryIds.equals(filterValue)) {
                    if (categoryStore.getValue(categoryList.get(i).name, StringDecoder.decode("ScKit-6ea152ce4e93619b444a37550afb6f84", "ScKit-f152dc49e0038ff8"))
                            .equals(StringDecoder.decode("ScKit-86de63b6c5c806bef7a41f0c34857252", "ScKit-f152dc49e0038ff8"))) {
                        // Row keys come from decoded strings, and the adapter and click listener
                        // read rows by these same keys.
                        HashMap<String, String> map = new HashMap<>();
                        map.put(idKey, categoryList.get(i).id);
                        map.put(nameKey, categoryList.get(i).name);
                        map.put(typeKey, categoryList.get(i).type);
                        myData.add(map);
                    }
                }
                else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(idKey, categoryList.get(i).id);
                    map.put(nameKey, categoryList.get(i).name);
                    map.put(typeKey, categoryList.get(i).type);
                    myData.add(map);
                }
            }
            // The local list replaces the field in one assignment, so the field never holds a
            // half-built list.
            list_live = myData;
            jsonArray_live = null;
            // org.json turns each map into a JSON object, so the array mirrors list_live row for
            // row.
            jsonArray_live = new JSONArray(list_live);
            return null;
        }
        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Starting the next task before binding this adapter keeps the chain moving; the VOD
            // task's onPreExecute runs at once on this thread.
            new VodLoadTask().execute();
            // The third argument, 1, is passed to RecordsAdapter unchanged.
            RecordsAdapter all_categories_adapter = new RecordsAdapter(self, list_live, 1);
            listView_live_streams.setAdapter(all_categories_adapter);
            // Focus goes to the live list first, as it is the first list ready.
            listView_live_streams.requestFocus();
            // The listener gets this task, not the activity, and reaches the activity through the
            // task's parent field.
            listView_live_streams.setOnItemClickListener(new ParentalLockToggleItemClickListener(this));
        }
    }

    /**
     * Builds the VOD-category rows and prepends fixed Favorites and Recently Added rows; second
     * link of the chain.
     */
    public final class VodLoadTask extends AsyncTask<Void, Void, Void> {
        public final ParentalControlActivity parent = ParentalControlActivity.this;
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
        @Override
        public final Void doInBackground(Void... params) {
            list_vod = new ArrayList<>();
            list_vod.clear();
            Context context = self;
            AppDatabaseHelper databaseHelper = new AppDatabaseHelper(context);
            new ChannelCipher(context);
            ChannelCache categoryStore = new ChannelCache(context);
            SharedPreferences sharedPref = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
            // Same rule as for live: filtering needs the matching mode plus a stored status other
            // than the default, the empty string or a third constant; otherwise categoryIds is the
            // default.
            boolean equals = Config.mode.equals(StringDecoder.decode("ScKit-c621699a6beb05861b78f9b9e90b9c0d", "ScKit-b156567b43538998"));
            String filterValue = StringDecoder.decode("ScKit-c49fcce66f2040dc8fdda95b32057582", "ScKit-b156567b43538998");
            String defaultValue = StringDecoder.decode("ScKit-b2f7dd66c23a3b13b78927e50cf12b12", "ScKit-b156567b43538998");
            String categoryIds;
            if (equals) {
                String statusKey = StringDecoder.decode("ScKit-f818b5935bad3d8012c78f29a4412f3d", "ScKit-b156567b43538998");
                if (!sharedPref.getString(statusKey, null).equals(defaultValue)
                        && !sharedPref.getString(statusKey, null).equals("")
                        && !sharedPref.getString(statusKey, null).equals(StringDecoder.decode("ScKit-b2a18a1939d38a9899ce071ca2a14620", "ScKit-b156567b43538998"))) {
                    categoryIds = filterValue;
                }
                else {
                    categoryIds = defaultValue;
                }
            }
            else {
                categoryIds = defaultValue;
            }
            new ArrayList<>().clear();
            // If this list is empty the loop never runs, so not even the fixed rows are added.
            ArrayList<CategoryItem> categoryList = databaseHelper.getVodCategories();
            ArrayList<HashMap<String, String>> myData = new ArrayList<>();
            for (int i = 0; i < categoryList.size(); i++) {
                String typeKey = StringDecoder.decode("ScKit-07cd955145cabdddcb588a29d0c13a20", "ScKit-b156567b43538998");
                String nameKey = StringDecoder.decode("ScKit-7ce87ab9744c68a5477e93cc123fa5d1", "ScKit-b156567b43538998");
                String idKey = StringDecoder.decode("ScKit-9e338a4b2dc5722e3c2db5bcdf8434b9", "ScKit-b156567b43538998");
                // The first pass also adds the fixed favorites and recently added entries
                if (i == 0) {
                    // Added on the first pass in every case; the recently added row below follows
                    // it only when categoryIds is the unfiltered default.
                    HashMap favorites = EntryFactory.create(idKey,
                            StringDecoder.decode("ScKit-7731f2663a5d2d6a26420566b20ff310", "ScKit-b156567b43538998"));
                    favorites.put(nameKey, context.getString(R.string.xc_favorites));
                    String extraType = StringDecoder.decode("ScKit-a4bb01a1aa6363a5a10a8bd612da3e0a", "ScKit-b156567b43538998");
                    favorites.put(typeKey, extraType);
                    myData.add(favorites);
                    // With filtering on, the list starts with Favorites alone. Example: 4
                    // categories and 1 match gives 2 rows; without filtering it gives 6.
                    if (categoryIds.equals(defaultValue)) {
                        HashMap recentlyAdded = EntryFactory.create(idKey,
                                StringDecoder.decode("ScKit-e559343be198e8f62f75ddb08aeeceb5", "ScKit-b156567b43538998"));
                        recentlyAdded.put(nameKey, context.getString(R.string.xc_recently_added));
                        recentlyAdded.put(typeKey, extraType);
                        myData.add(recentlyAdded);
                    }
                }
                // Same per-category check as the live task, against this task's own decoded key
                // and value.
                if (categoryIds.equals(filterValue)) {
                    if (categoryStore.getValue(categoryList.get(i).name, StringDecoder.decode("ScKit-66e43b919f2a595481b2b0387d24d62a", "ScKit-b156567b43538998"))
                            .equals(StringDecoder.decode("ScKit-6f624fef4cc9e477ecfdbe0364608f25", "ScKit-b156567b43538998"))) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put(idKey, categoryList.get(i).id);
                        map.put(nameKey, categoryList.get(i).name);
                        map.put(typeKey, categoryList.get(i).type);
                        myData.add(map);
                    }
                }
                else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(idKey, categoryList.get(i).id);
                    map.put(nameKey, categoryList.get(i).name);
                    map.put(typeKey, categoryList.get(i).type);
                    myData.add(map);
                }
            }
            // Replaces the field in one step; the JSON copy below is built from the new list.
            list_vod = myData;
            jsonArray_vod = null;
            jsonArray_vod = new JSONArray(list_vod);
            return null;
        }
        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Starts the last task before binding the VOD adapter.
            new SeriesLoadTask().execute();
            VodCategoryAdapter all_categories_adapter = new VodCategoryAdapter(self, list_vod);
            listView_vod.setAdapter(all_categories_adapter);
            // VOD rows use their own click listener class, which is given this task.
            listView_vod.setOnItemClickListener(new ParentalLockItemClickListener(this));
        }
    }

    /**
     * Builds the series-category rows; last link of the chain and the only task that hides the
     * progress bar.
     */
    public final class SeriesLoadTask extends AsyncTask<Void, Void, Void> {
        public final ParentalControlActivity parent = ParentalControlActivity.this;
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
        @Override
        public final Void doInBackground(Void... params) {
            list_series = new ArrayList<>();
            list_series.clear();
            Context context = self;
            AppDatabaseHelper databaseHelper = new AppDatabaseHelper(context);
            new ChannelCipher(context);
            ChannelCache categoryStore = new ChannelCache(context);
            SharedPreferences sharedPref = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
            boolean equals = Config.mode.equals(StringDecoder.decode("ScKit-a53afe08944d3d162e9da265bae8ddc2", "ScKit-e9bfca699eee356f"));
            String filterValue = StringDecoder.decode("ScKit-033e21329e832d7e37a947cb536a02ec", "ScKit-e9bfca699eee356f");
            String categoryIds = StringDecoder.decode("ScKit-602ac974393108b8ff770a3a4d980cfc", "ScKit-e9bfca699eee356f");
            if (equals) {
                String statusKey = StringDecoder.decode("ScKit-5bf2b3a9abf352f157862f69c45c486c", "ScKit-4a3f020017dd6a49");
                // Same filter rule as the other tasks; the status key here is decoded with a
                // different second argument from the constants above.
                if (!sharedPref.getString(statusKey, null).equals(categoryIds)
                        && !sharedPref.getString(statusKey, null).equals("")
                        && !sharedPref.getString(statusKey, null).equals(StringDecoder.decode("ScKit-ae5a8c53767b5efc35e0a489f17d0a4b", "ScKit-4a3f020017dd6a49"))) {
                    categoryIds = filterValue;
                }
            }
            new ArrayList<>().clear();
            ArrayList<CategoryItem> categoryList = databaseHelper.getSeriesCategories();
            ArrayList<HashMap<String, String>> myData = new ArrayList<>();
            for (int i = 0; i < categoryList.size(); i++) {
                String typeKey = StringDecoder.decode("ScKit-a821757f6c9f08aeac069b63700c9b03", "ScKit-4a3f020017dd6a49");
                String nameKey = StringDecoder.decode("ScKit-733b12c8f96404a8497a21052b3e4e01", "ScKit-4a3f020017dd6a49");
                String idKey = StringDecoder.decode("ScKit-ab633a0c2857f739c5ff733d75f7982f", "ScKit-4a3f020017dd6a49");
                // The first pass also adds the fixed favorites and recently added entries
                if (i == 0) {
                    HashMap favorites = EntryFactory.create(idKey,
                            StringDecoder.decode("ScKit-c42e3801207bdf9d4a87379c7741644e", "ScKit-4a3f020017dd6a49"));
                    favorites.put(nameKey, context.getString(R.string.xc_favorites));
                    String extraType = StringDecoder.decode("ScKit-e2edef47e1623c066050f93a900a5468", "ScKit-4a3f020017dd6a49");
                    favorites.put(typeKey, extraType);
                    myData.add(favorites);
                    // Built as a plain map here, whereas Favorites comes from EntryFactory.create.
                    HashMap<String, String> recentlyAdded = new HashMap<>();
                    recentlyAdded.put(idKey, StringDecoder.decode("ScKit-f418302cf82795b2b41e79f82b9eaad8", "ScKit-4a3f020017dd6a49"));
                    recentlyAdded.put(nameKey, context.getString(R.string.xc_recently_added));
                    recentlyAdded.put(typeKey, extraType);
                    myData.add(recentlyAdded);
                }
                if (categoryIds.equals(filterValue)) {
                    if (categoryStore.getValue(categoryList.get(i).name, StringDecoder.decode("ScKit-c7322d4bbde07e625f2539be21d3428b", "ScKit-4a3f020017dd6a49"))
                            .equals(StringDecoder.decode("ScKit-dd76fb0ee9cdd55942d074105981a117", "ScKit-4a3f020017dd6a49"))) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put(idKey, categoryList.get(i).id);
                        map.put(nameKey, categoryList.get(i).name);
                        map.put(typeKey, categoryList.get(i).type);
                        myData.add(map);
                    }
                }
                else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(idKey, categoryList.get(i).id);
                    map.put(nameKey, categoryList.get(i).name);
                    map.put(typeKey, categoryList.get(i).type);
                    myData.add(map);
                }
            }
            // Replaces the field in one step, as in the other tasks.
            list_series = myData;
            jsonArray_series = null;
            jsonArray_series = new JSONArray(list_series);
            return null;
        }
        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Invisible, not gone, so the bar keeps its space in the layout.
            progressBar.setVisibility(View.INVISIBLE);
            VodCategoryAdapter all_categories_adapter = new VodCategoryAdapter(self, list_series);
            listView_series.setAdapter(all_categories_adapter);
            // Series rows use a third click listener class, which is given this task.
            listView_series.setOnItemClickListener(new LockToggleClickListener(this));
        }
    }

    /**
     * Static helper that shows a one-button dialog with the given message as its title; it reaches
     * the context through the passed activity's self field.
     */
    public static void showMessageDialog(ParentalControlActivity parentalControlActivity, String message) {
        // Inflate the custom layout for the dialog
        View dialogView = LayoutInflater.from(parentalControlActivity.self).inflate(R.layout.xcip_dialog_single_btn, null);
        AlertDialog alertDialog = new AlertDialog.Builder(parentalControlActivity.self).create();

        TextView txt_title = (TextView) p0_2.d(alertDialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-a96d1a2d122c37d90566384c2c2a94ea", "ScKit-ee8a298569a178d0"))),
                alertDialog, dialogView, R.id.txt_title_xd);
        txt_title.setText(message);

        Button btn_yes = dialogView.findViewById(R.id.button_yes);
        // The single button's label is decoded at run time, and pressing it only dismisses the
        // dialog.
        btn_yes.setText(StringDecoder.decode("ScKit-e33cdf38b08a2011d2825c7c465a2b4f", "ScKit-ee8a298569a178d0"));
        btn_yes.setOnClickListener(new DialogDismissListener2(alertDialog));

        alertDialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((SettingsStore) ServiceLocator.get()).putBoolean(StringDecoder.decode("ScKit-91489b9ce0ab4be77694c7c756b575ed8c50fc7422a526501b10bdc2c81c92d6f761cd086334ceb6af2d12c3e8661a8e", "ScKit-ee8a298569a178d0"), false);
        if (receiver.isOrderedBroadcast()) {
            LocalBroadcastHelper.getInstance(this).unregisterReceiver(receiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((SettingsStore) ServiceLocator.get()).putBoolean(StringDecoder.decode("ScKit-91489b9ce0ab4be77694c7c756b575ed8c50fc7422a526501b10bdc2c81c92d6f761cd086334ceb6af2d12c3e8661a8e", "ScKit-ee8a298569a178d0"), true);
        if (!receiver.isOrderedBroadcast()) {
            LocalBroadcastHelper.getInstance(this).registerReceiver(receiver, new IntentFilter(StringDecoder.decode("ScKit-0933e9f2fa241bcb19c4e17ae284745696db945b6edb24809e127e7f94fbbb2e", "ScKit-ee8a298569a178d0")));
        }
    }

    /**
     * Because onResume registers and this unregisters, broadcasts arriving while the activity is
     * paused are not delivered to the password fields.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // onResume registers the receiver again.
        LocalBroadcastHelper.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((SettingsStore) ServiceLocator.get()).putBoolean(StringDecoder.decode("ScKit-91489b9ce0ab4be77694c7c756b575ed8c50fc7422a526501b10bdc2c81c92d6f761cd086334ceb6af2d12c3e8661a8e", "ScKit-ee8a298569a178d0"), false);
    }

    // Broadcast receiver to receive broadcasted intents
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        // Fills whichever password field has focus and moves focus on, old to new to the change
        // button. Example: two broadcasts in a row fill both fields in order; if neither field has
        // focus, the message is dropped.
        @Override
        public final void onReceive(Context context, final Intent intent) {
            if (self == null){
                return;
            }
            self.runOnUiThread(() -> {
                // The password fields exist only once the reset-password dialog has been opened.
                if (et_old_password == null || et_new_password == null) return;
                // Only intents carrying this decoded extra are used; any others are ignored.
                String key = StringDecoder.decode("ScKit-9c5b34383e9c1d3b2606d3859d2da31e", "ScKit-8fea87838db18082");
                if (intent.hasExtra(key)) {
                    String message = intent.getStringExtra(key);
                    if (et_old_password.isFocused()) {
                        et_old_password.setText(message);
                        et_new_password.requestFocus();
                    } else if (et_new_password.isFocused()) {
                        et_new_password.setText(message);
                        // btn_change is assigned with the password fields when the dialog opens,
                        // so it is set whenever this branch runs.
                        btn_change.requestFocus();
                    }
                }
            });
        }
    };
}
