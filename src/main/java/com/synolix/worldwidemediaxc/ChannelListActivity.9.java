package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import adapter.ChannelListAdapter;
import api.ChannelApi;
import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Methods;
import database.AppDatabaseHelper;
import locator.ServiceLocator;
import models.CategoryItem;
import models.CategoryRecord;
import models.ChannelItem;
import models.UserCredentials;
import storage.SettingsStore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the channel categories and, once loading finishes, chooses which category to open first
 * from the stored settings.
 */
public class ChannelListActivity extends Activity {
    public FrameLayout adContainer;
    public ImageButton actionButton;
    public ArrayList<HashMap<String, String>> channelItems;
    public UserCredentials channelGroup;
    public AppDatabaseHelper channelStore;
    public String currentCategoryName;
    public String currentGroup;
    public String currentCategoryId;
    public ProgressBar progressBar;
    public SharedPreferences preferences;
    public ChannelGroupHelper networkReceiver;
    /**
     * The static fields are shared by every instance of this activity and outlive any single one
     * of them.
     */
    public static ListView channelListView;
    public static ArrayList<HashMap<String, String>> savedList;
    public TextView titleView;
    public static ArrayList<CategoryRecord> categoryList;
    public ArrayList<CategoryItem> categories = new ArrayList<>();
    public ArrayList<ChannelItem> groups = new ArrayList<>();
    /**
     * Inner classes use this reference when they need the activity as a Context.
     */
    public ChannelListActivity activity = this;

    // Loads the categories and channel groups, then picks the group shown first.
    public final class ChannelCountTask extends AsyncTask<Void, Void, Void> {

        @Override // android.os.AsyncTask
        public void onPreExecute() {
            super.onPreExecute();
            // 0 is View.VISIBLE. The spinner shows while the background load runs.
            progressBar.setVisibility(0);
        }

        /**
         * Runs off the UI thread, so it only queries the store and loads the list. All view
         * updates wait for onPostExecute.
         */
        @Override
        public Void doInBackground(Void... voidArr) {
            String key = StringDecryptor.decrypt("ScKit-8ce094b890d59eb9c9050a49bf659e54", "ScKit-a9a95a82c1d1d316");
            String defaultValue = StringDecryptor.decrypt("ScKit-f9a52b1345fd8e35288ea29e6075537d", "ScKit-a9a95a82c1d1d316");
            String string = ((SettingsStore) ServiceLocator.getInstance()).getString(key, defaultValue);
            String string2 = StringDecryptor.decrypt("ScKit-d1081ad196849b629a0d6f5347bddbca", "ScKit-a9a95a82c1d1d316");
            // Only this one stored value selects its own category query. Any other value,
            // including an unrecognised one, falls back to the default query.
            if (string.equals(string2)) {
                categoryList = channelStore.queryCategories(string2);
            } else {
                categoryList = channelStore.queryCategories(defaultValue);
            }
            channelItems = new ArrayList<>();
            // AsyncTask runs onPostExecute on the UI thread after this returns, so the list
            // assigned here is what the adapter receives.
            channelItems = ChannelApi.loadChannelList(activity);
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // 4 is View.INVISIBLE, which hides the spinner but keeps its layout space.
            progressBar.setVisibility(4);
            ChannelListAdapter adapter = new ChannelListAdapter(activity, channelItems);
            channelListView.setAdapter(adapter);
            // The same setting is read with the compared constant as its default, so a setting
            // that was never stored also takes this branch.
            if (((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecryptor.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecryptor.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6"))) {
                // When this flag is set, the saved category is restored and playback starts
                // directly. No entry is picked from the loaded list.
                if (((SettingsStore) ServiceLocator.getInstance()).getBoolean(StringDecryptor.decrypt("ScKit-e5a0d496e728579d780fecc8c0ef8ad65b042419766e10fbdf99a583140ac7f2", "ScKit-1a9e1dbbf2b441b6"), false)) {
                    currentCategoryId = ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-dad7418cff949efe6cc85768d28ac35ecfe0d504434d2047bf3e30e9d5852cde", "ScKit-1a9e1dbbf2b441b6"), "");
                    currentCategoryName = ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-096b0f5ebc44036af7266c3b23937344b578024ab59ca800c4a8400145014f2a", "ScKit-076384a3c70308c3"), "");
                    ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecryptor.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), currentCategoryName);
                    titleView.setText(currentCategoryName);
                    ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecryptor.decrypt("ScKit-0637599c1b4bab371d6fe33503e1f8a9e281b1010b12d5d847925443b932f8c0", "ScKit-1a9e1dbbf2b441b6"), 5);
                    Intent intent = new Intent(activity, PlayStreamEPGActivity.class);
                    intent.putExtra(StringDecryptor.decrypt("ScKit-2fcc7950c1507a1239a358340ee87a2b", "ScKit-076384a3c70308c3"), ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-9a9248851c41cec0f6010f7558d914db2a7cfb75fee728605f849d93f8757147", "ScKit-076384a3c70308c3"), ""));
                    intent.putExtra(StringDecryptor.decrypt("ScKit-92b22c73ab3f98ae9e26a4490503632d", "ScKit-076384a3c70308c3"), ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-15d405a923d3e7d0cbcfd0205460c275f694c60046a328255b1f8dd8ced3f164", "ScKit-076384a3c70308c3"), ""));
                    intent.putExtra(StringDecryptor.decrypt("ScKit-942812e0d6eafb4c3e45b23b3361c111", "ScKit-076384a3c70308c3"), ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-9a9248851c41cec0f6010f7558d914db0e3f214ed92b057b94e49d181650140f", "ScKit-076384a3c70308c3"), ""));
                    intent.putExtra(StringDecryptor.decrypt("ScKit-a1a5d024528382cf5993c6a73cbbe75d", "ScKit-076384a3c70308c3"), ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-15d405a923d3e7d0cbcfd0205460c27570aa66e723c4ec8386f705cc113d8341", "ScKit-076384a3c70308c3"), ""));
                    activity.startActivity(intent);
                } else if (channelItems.size() > 2) {
                    // currentGroup is dereferenced here, so it has to be set before this task
                    // finishes whenever this branch is reached.
                    if (currentGroup.equals(StringDecryptor.decrypt("ScKit-b9d90e3686059b7d740331f7f9550367", "ScKit-076384a3c70308c3"))) {
                        currentCategoryId = StringDecryptor.decrypt("ScKit-86275162c18d428c70a1db1568e74b08", "ScKit-076384a3c70308c3");
                        currentCategoryName = activity.getString(R.string.xc_favorites);
                        ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecryptor.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), currentCategoryName);
                        titleView.setText(activity.getString(R.string.xc_favorites));
                        ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecryptor.decrypt("ScKit-0637599c1b4bab371d6fe33503e1f8a9e281b1010b12d5d847925443b932f8c0", "ScKit-1a9e1dbbf2b441b6"), 0);
                    } else if (channelStore.findValue(((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-615c1e2940a7f8b6bba0c0c607fc9a2e", "ScKit-d5e01f15bbfe6771"), "")).equals(StringDecryptor.decrypt("ScKit-b9d90e3686059b7d740331f7f9550367", "ScKit-076384a3c70308c3"))) {
                        currentCategoryId = StringDecryptor.decrypt("ScKit-86275162c18d428c70a1db1568e74b08", "ScKit-076384a3c70308c3");
                        currentCategoryName = activity.getString(R.string.xc_favorites);
                        ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecryptor.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), currentCategoryName);
                        titleView.setText(activity.getString(R.string.xc_favorites));
                        ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecryptor.decrypt("ScKit-0637599c1b4bab371d6fe33503e1f8a9e281b1010b12d5d847925443b932f8c0", "ScKit-1a9e1dbbf2b441b6"), 0);
                    } else {
                        currentCategoryName = channelItems.get(2).get(StringDecryptor.decrypt("ScKit-5062b941319d7f1517e390fed7ce8db7", "ScKit-1a9e1dbbf2b441b6"));
                        ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecryptor.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), currentCategoryName);
                        currentCategoryId = channelItems.get(2).get(StringDecryptor.decrypt("ScKit-c153c2a13ec1ab96e7ed1a4af3377943", "ScKit-1a9e1dbbf2b441b6"));
                        titleView.setText(currentCategoryName);
                        ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecryptor.decrypt("ScKit-0637599c1b4bab371d6fe33503e1f8a9e281b1010b12d5d847925443b932f8c0", "ScKit-1a9e1dbbf2b441b6"), 2);
                    }
                } else {
                    ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecryptor.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), StringDecryptor.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6"));
                    titleView.setText(StringDecryptor.decrypt("ScKit-4a1b79562e6956e5604735d105bd9cf6", "ScKit-1a9e1dbbf2b441b6"));
                }
            } else if (((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecryptor.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecryptor.decrypt("ScKit-64f44e9e519868cd7c8cbfa4d3f45bdc", "ScKit-1a9e1dbbf2b441b6")) || ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecryptor.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecryptor.decrypt("ScKit-6b3a4d5cd11a5ce958e482c1777d18b8", "ScKit-1a9e1dbbf2b441b6"))) {
                // The guard keeps get(0) from throwing on an empty list. The title then comes from
                // a fixed string instead.
                if (channelItems.size() > 0) {
                    currentCategoryName = channelItems.get(0).get(StringDecryptor.decrypt("ScKit-5062b941319d7f1517e390fed7ce8db7", "ScKit-1a9e1dbbf2b441b6"));
                    ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecryptor.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), currentCategoryName);
                    currentCategoryId = channelItems.get(0).get(StringDecryptor.decrypt("ScKit-c153c2a13ec1ab96e7ed1a4af3377943", "ScKit-1a9e1dbbf2b441b6"));
                    titleView.setText(currentCategoryName);
                } else {
                    ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecryptor.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), StringDecryptor.decrypt("ScKit-6b3a4d5cd11a5ce958e482c1777d18b8", "ScKit-1a9e1dbbf2b441b6"));
                    titleView.setText(StringDecryptor.decrypt("ScKit-4a1b79562e6956e5604735d105bd9cf6", "ScKit-1a9e1dbbf2b441b6"));
                }
            } else {
                // Unlike the branch above, this one does not check the size, so it relies on
                // channelItems holding at least one item.
                currentCategoryName = channelItems.get(0).get(StringDecryptor.decrypt("ScKit-5062b941319d7f1517e390fed7ce8db7", "ScKit-1a9e1dbbf2b441b6"));
                ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecryptor.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), currentCategoryName);
                currentCategoryId = channelItems.get(0).get(StringDecryptor.decrypt("ScKit-c153c2a13ec1ab96e7ed1a4af3377943", "ScKit-1a9e1dbbf2b441b6"));
                titleView.setText(currentCategoryName);
                ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecryptor.decrypt("ScKit-0637599c1b4bab371d6fe33503e1f8a9e281b1010b12d5d847925443b932f8c0", "ScKit-1a9e1dbbf2b441b6"), 0);
            }
            channelListView.requestFocus();
            // Started only after the adapter and the chosen category are in place.
            new ChannelFallbackTask().execute(new Void[0]);
            // The listener is given this task, not the activity.
            channelListView.setOnItemClickListener(new ChannelItemClickListener(this));
            // savedList is loaded only when the setting holds one of these four values and the
            // preferences already contain the key.
            if ((((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecryptor.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecryptor.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")) || ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecryptor.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecryptor.decrypt("ScKit-aec66040d4dba768dac04375cd5cd984", "ScKit-de7b343f5ec75952")) || ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecryptor.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecryptor.decrypt("ScKit-64f44e9e519868cd7c8cbfa4d3f45bdc", "ScKit-1a9e1dbbf2b441b6")) || ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecryptor.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecryptor.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecryptor.decrypt("ScKit-6b3a4d5cd11a5ce958e482c1777d18b8", "ScKit-1a9e1dbbf2b441b6"))) && preferences.contains(StringDecryptor.decrypt("ScKit-f83034df71c8d6c0e4326891c32a6921f3216bbacfb19d9d6d213178d4a670f3", "ScKit-de7b343f5ec75952"))) {
                savedList = Methods.loadSavedList(activity);
            }
        }
    }

}
