package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;
import app.auth.ResponseCallback;
import com.synolix.worldwidemediaxc.util.Config;
import db.ResponseListener;
import settings.SettingsStore;
import locator.ServiceLocator;
import model.CategoryItem2;
import model.UserCredentials;
import data.AppDatabaseHelper;
import data.ChannelCipher;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class CategoriesActivity extends Activity implements ResponseListener, ResponseCallback {

    /**
     * Refers to the outer activity so the inner tasks can pass it as a Context.
     */
    public CategoriesActivity activity = CategoriesActivity.this;
    public AppDatabaseHelper categoryService;
    public UserCredentials account;
    public ChannelCipher dataSource;
    public SimpleDateFormat dateFormat;
    public ArrayList<HashMap<String, String>> categoryList;
    public ArrayList<CategoryItem2> categories2 = new ArrayList<>();
    public int compactSize = 0;
    public boolean channelListRequested = false;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Loads categories off the main thread into categoryList and Config.jsonData.
     */
    public final class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            // This runs on a worker thread and replaces activity fields, so categoryList should
            // not be read elsewhere until onPostExecute.
            categoryList = new ArrayList<>();
            // Config.jsonData is reset to an empty array before parsing, so anything reading it
            // while the task runs sees no categories rather than the previous list.
            Config.jsonData = new JSONArray();

            // The clear empties the previous list object before the field is replaced, so any
            // other holder of that old list also sees it emptied.
            categories2.clear();
            categories2 = categoryService.parseCategories(StringConcealer.conceal("ScKit-907c8e61365147cb216f154426530252", "ScKit-5dee954c59abf5a3"), ((SettingsStore) ServiceLocator.get()).getString(StringConcealer.conceal("ScKit-5cd2b772c7b5afc5dcb665f12c01e4bd", "ScKit-5dee954c59abf5a3"),""));

            // The mode setting is read again on every pass, so a change made during the loop can
            // split rows between the filtered and unfiltered branches.
            for (int i = 0; i < categories2.size(); i++) {

                // in the default mode a category is only listed when the lookup does not reject it
                if(((SettingsStore) ServiceLocator.get()).getString(StringConcealer.conceal("ScKit-3fe9261a279de3d53ac4c9250d10a66b7e988071149faeb13284f9dd3e7abf98", "ScKit-6c29f357e868b713"), StringConcealer.conceal("ScKit-d6cc677fe520f7fb6a0fe9337e226991", "ScKit-6c29f357e868b713")).equals(StringConcealer.conceal("ScKit-d6cc677fe520f7fb6a0fe9337e226991", "ScKit-6c29f357e868b713"))) {
                    // Both branches build the same twelve-key map, so a key added or renamed in
                    // one branch must also change in the other or the two modes will produce rows
                    // with different keys.
                    if (!dataSource.lookup(categories2.get(i).eighth, StringConcealer.conceal("ScKit-21efaf008610f4de2c0e9d2e234c3405", "ScKit-6c29f357e868b713"), ((SettingsStore) ServiceLocator.get()).getString(StringConcealer.conceal("ScKit-5cd2b772c7b5afc5dcb665f12c01e4bd", "ScKit-5dee954c59abf5a3"), "")).equals(StringConcealer.conceal("ScKit-b7d780f64a8e49ec3981c082a53d11f0", "ScKit-6c29f357e868b713"))) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put(StringConcealer.conceal("ScKit-847b12f9d1d84c8f945c6159f18b3eb0", "ScKit-6c29f357e868b713"), categories2.get(i).first);
                        map.put(StringConcealer.conceal("ScKit-e7b00b94adbc3ad8cb96f007f908ff37", "ScKit-6c29f357e868b713"), categories2.get(i).second);
                        map.put(StringConcealer.conceal("ScKit-f8cd25787cf84dc3feab3e2c7a15203f", "ScKit-6c29f357e868b713"), categories2.get(i).third);
                        map.put(StringConcealer.conceal("ScKit-3876a55f33a7f3f834d0497a7e91ef8d", "ScKit-6c29f357e868b713"), categories2.get(i).fourth);
                        map.put(StringConcealer.conceal("ScKit-8c95d6a1e90b76aa95d2e12d1fea17a9", "ScKit-6c29f357e868b713"), categories2.get(i).fifth);
                        map.put(StringConcealer.conceal("ScKit-38b6e1fb8032d8ea52b50469971cf1aa", "ScKit-6c29f357e868b713"), categories2.get(i).sixth);
                        map.put(StringConcealer.conceal("ScKit-d1a6d48caf36e7cbf1cb0a99d5a859b7", "ScKit-6c29f357e868b713"), categories2.get(i).seventh);
                        map.put(StringConcealer.conceal("ScKit-b036158a89e18abbda59189d1b01b612", "ScKit-6c29f357e868b713"), categories2.get(i).eighth);
                        map.put(StringConcealer.conceal("ScKit-2f82dd04792e7a8f1a42f03c0336df70", "ScKit-6c29f357e868b713"), categories2.get(i).ninth);
                        map.put(StringConcealer.conceal("ScKit-822282791cadb3f23bc78166e907d9b1", "ScKit-6c29f357e868b713"), categories2.get(i).tenth);
                        map.put(StringConcealer.conceal("ScKit-4c17cf50242ebe0ec05d17f7f402c317", "ScKit-6c29f357e868b713"), categories2.get(i).eleventh);
                        map.put(StringConcealer.conceal("ScKit-809f234ca5ad9aefef6daf284c410b68bbffecb96582b4b9645e4b8704cf5bf4", "ScKit-6c29f357e868b713"), categories2.get(i).twelfth);

                        // adding HashList to ArrayList
                        categoryList.add(map);
                    }
                }else{
                    HashMap<String, String> map = new HashMap<>();
                    map.put(StringConcealer.conceal("ScKit-847b12f9d1d84c8f945c6159f18b3eb0", "ScKit-6c29f357e868b713"), categories2.get(i).first);
                    map.put(StringConcealer.conceal("ScKit-e7b00b94adbc3ad8cb96f007f908ff37", "ScKit-6c29f357e868b713"), categories2.get(i).second);
                    map.put(StringConcealer.conceal("ScKit-f8cd25787cf84dc3feab3e2c7a15203f", "ScKit-6c29f357e868b713"), categories2.get(i).third);
                    map.put(StringConcealer.conceal("ScKit-3876a55f33a7f3f834d0497a7e91ef8d", "ScKit-6c29f357e868b713"), categories2.get(i).fourth);
                    map.put(StringConcealer.conceal("ScKit-8c95d6a1e90b76aa95d2e12d1fea17a9", "ScKit-6c29f357e868b713"), categories2.get(i).fifth);
                    map.put(StringConcealer.conceal("ScKit-38b6e1fb8032d8ea52b50469971cf1aa", "ScKit-6c29f357e868b713"), categories2.get(i).sixth);
                    map.put(StringConcealer.conceal("ScKit-d1a6d48caf36e7cbf1cb0a99d5a859b7", "ScKit-6c29f357e868b713"), categories2.get(i).seventh);
                    map.put(StringConcealer.conceal("ScKit-b036158a89e18abbda59189d1b01b612", "ScKit-6c29f357e868b713"), categories2.get(i).eighth);
                    map.put(StringConcealer.conceal("ScKit-2f82dd04792e7a8f1a42f03c0336df70", "ScKit-6c29f357e868b713"), categories2.get(i).ninth);
                    map.put(StringConcealer.conceal("ScKit-822282791cadb3f23bc78166e907d9b1", "ScKit-6c29f357e868b713"), categories2.get(i).tenth);
                    map.put(StringConcealer.conceal("ScKit-4c17cf50242ebe0ec05d17f7f402c317", "ScKit-6c29f357e868b713"), categories2.get(i).eleventh);
                    map.put(StringConcealer.conceal("ScKit-809f234ca5ad9aefef6daf284c410b68bbffecb96582b4b9645e4b8704cf5bf4", "ScKit-6c29f357e868b713"), categories2.get(i).twelfth);

                    // adding HashList to ArrayList
                    categoryList.add(map);
                }
            }

            // Config.jsonData is rebuilt from categoryList only after the loop, so it holds
            // exactly the rows that passed the filter, one JSON object per map.
            Config.jsonData = new JSONArray(categoryList);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            // This runs on the main thread after doInBackground, so categoryList and
            // Config.jsonData are complete here.
            super.onPostExecute(result);
            // Saved values are restored only when the setting still holds its default and no job
            // is scheduled for this activity.
            if (((SettingsStore) ServiceLocator.get()).getString(StringConcealer.conceal("ScKit-66c3bd7d58a06f1da8c3941ec46739abb448109ca4a4f69f973ecebc72a1a6eb", "ScKit-91b8077d96299816"), StringConcealer.conceal("ScKit-6e39293a15b37bcd52d8274b506b7c68", "ScKit-91b8077d96299816")).equals(StringConcealer.conceal("ScKit-6e39293a15b37bcd52d8274b506b7c68", "ScKit-91b8077d96299816"))&&!isJobScheduled(activity)) {
                restoreSavedValue(activity);
            }
            Log.d(StringConcealer.conceal("ScKit-33d6d7dd0f46cf8a1554769738628dd2", "ScKit-91b8077d96299816"), StringConcealer.conceal("ScKit-1df0b752967174dbcca1ff11e7f3679be15917701d263e05c189d6012f3fb0c156d98fffaa04c28a172ab9feba6760bb", "ScKit-91b8077d96299816"));
        }

        @Override
        public final void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Copies preferences into the settings store before running; its background step does no work
     * of its own.
     */
    public final class CategoriesTask extends AsyncTask<Integer, Void, Integer> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // copy two saved preferences into the shared settings store
            if(channelListRequested){
                ((SettingsStore) ServiceLocator.get()).putString(StringConcealer.conceal("ScKit-8c3e1d0e7cabe5a3b49006bffe4d0c616ff60512e0ba8785f6110ab1f28555fc", "ScKit-e1c5ec28fc1fb1db"), prefs.getString(StringConcealer.conceal("ScKit-0bfc09ddd7fb4b3485ad3b0880c7cffd", "ScKit-e1c5ec28fc1fb1db"), null));
                ((SettingsStore) ServiceLocator.get()).putString(StringConcealer.conceal("ScKit-71a1e2d8509fe354c0cd58c5b40343bf5d170055a3032fa8df186299a14f5a12", "ScKit-e1c5ec28fc1fb1db"), prefs.getString(StringConcealer.conceal("ScKit-0cc266a04402bc17d2261503a3f0b3f5d493098add4119268e6c353162601d6c", "ScKit-e1c5ec28fc1fb1db"), null));
            }
        }

        @Override
        protected Integer doInBackground(Integer... params) {

            // Echoes the first argument back, so execute must be called with at least one Integer
            // or this throws ArrayIndexOutOfBoundsException.
            return params[0];
        }
    }

    /**
     * Closes the activity when it receives the matching action, either at once or after a message
     * and a delay.
     */
    public final class FinishReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            Log.e(StringConcealer.conceal("ScKit-8b5962c8c3e2adcb24947c0d005b92c7", "ScKit-bd97e32b87e93afd"), StringConcealer.conceal("ScKit-8b5962c8c3e2adcb24947c0d005b92c7", "ScKit-bd97e32b87e93afd"));
            if (intent.getAction().equals(StringConcealer.conceal("ScKit-17b61aa89b39005bbfcd75832423dc5f", "ScKit-bd97e32b87e93afd"))) {
                if(intent.hasExtra(StringConcealer.conceal("ScKit-6e0212efdbaa389a18cb4b3a2e6cb95e", "ScKit-bd97e32b87e93afd"))) {
                    Toast.makeText(context,  StringConcealer.conceal("ScKit-67acc048cecfdd2d106e7fcff9514d1d8c3b00ee196eb5f81e7bcd09c35fdbefcb7ff9affd4478179382ccadcbfa99be", "ScKit-bd97e32b87e93afd"), Toast.LENGTH_LONG).show();
                    // The delay is posted to the main looper so the toast stays visible for five
                    // seconds before finishAffinity closes this activity and those beneath it in
                    // the same task.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // Exit the app
                            finishAffinity();
                        }
                    }, 5000L); // 5000 milliseconds delay

                }else{
                    // Without the extra, only this activity closes, with no message and no delay.
                    finish();
                }
            }
        }
    }
}
