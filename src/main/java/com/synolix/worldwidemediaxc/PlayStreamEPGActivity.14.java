package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;
import db.ResponseListener;
import fb.KeyValueStore;
import fb.SettingsStore;
import g7.ServiceLocator;
import n1.ChannelApi;
import ab.CategoryItem2;
import ab.UserCredentials;
import app.overlay.OverlayHideTask;
import wa.AppDatabaseHelper;
import wa.ChannelCache;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class PlayStreamEPGActivity extends Activity implements ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {

    public TextView titleView;
    public AppDatabaseHelper epgDatabase;
    public ChannelCache audioHelper;
    public UserCredentials streamInfo;
    public OverlayHideTask autoHideTask;
    public Handler delayHandler;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String searchQuery;
    public String streamUrl;
    public String channelName;
    public ArrayList<HashMap<String, String>> channelMaps;
    public String contentType;
    public ArrayList<HashMap<String, String>> epgEntries;
    public String category;
    public String keyword;
    public ListView epgListView;
    public FrameLayout bannerLayout;
    public TextView statusText;
    public final PlayStreamEPGActivity activity = this;
    public String activeSource = "";
    public boolean autoPlay3 = true;
    public int retryCount2 = 0;
    public ArrayList<CategoryItem2> epgEntries2 = new ArrayList<>();
    public String categoryName;
    public int matchCount;
    public int aspectMode;
    public String epgUrl;
    public ArrayList<CategoryItem2> epgEntries3;
    public String categoryId2;
    public String epgSummary;
    public String epgPass;
    public String streamUrl2;
    public SleepTimerTask sleepTimerTask;

    /**
     * Finds the current channel's index in the category, then restarts this screen on that
     * channel.
     */
    public final class StreamLaunchTask extends AsyncTask<Void, Void, Void> {
        @Override public final Void doInBackground(Void... params) {
            String savedValue = ((SettingsStore) ServiceLocator.getStore()).getString(StringDecryptor.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4dd6d2736c3f68945b612f60b32da8d69db60201b39140586e8bfed2706879d8c3","ScKit-daab198e6953fe55"), "");
            ArrayList<HashMap<String, String>> epg_streams = ChannelApi.loadStreams(activity, false, StringDecryptor.decrypt("ScKit-e9e878c00c5d068f1e0df0c037060e1e","ScKit-daab198e6953fe55"), categoryId2, savedValue);
            // When several streams match the saved channel id, the last matching index is the one
            // stored. With no match, the stored position keeps its earlier value.
            for (int i=0; i<epg_streams.size(); i++) {
                String idKey = StringDecryptor.decrypt("ScKit-e7d217f7bc69852ebec4b62b5a4f24d5","ScKit-daab198e6953fe55");
                // Zapamatovat pozici aktuálního kanálu v seznamu
                if (epg_streams.get(i).get(idKey).equals(((SettingsStore) ServiceLocator.getStore()).getString(StringDecryptor.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4d535795010955e31a816d7ff7c3652ff14e3541c54fdd242725c694c604a1f807","ScKit-daab198e6953fe55"),""))) {
                    ((SettingsStore) ServiceLocator.getStore()).putInt(StringDecryptor.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4da122ff897a4737d8403c7baa4af9498fb60201b39140586e8bfed2706879d8c3","ScKit-daab198e6953fe55"), i);
                }
            }
            return null;
        }

        /**
         * Runs on the main thread, which finish() and startActivity() require.
         */
        @Override public final void onPostExecute(Void result) {
            super.onPostExecute(result);

            String charset = StringDecryptor.decrypt("ScKit-fd015f11a733cdbb8f4a7e414a50c892","ScKit-daab198e6953fe55");
            String iso = Encrypt.decrypt(streamInfo.username);
            String url = Encrypt.decrypt(streamInfo.password);
            try {
                // The credentials are URL-encoded because they are later joined into an address,
                // and reserved characters would otherwise break it. If the charset is rejected,
                // the raw decrypted values are used unencoded.
                iso = URLEncoder.encode(iso, charset);
                url = URLEncoder.encode(url, charset);
            } catch (UnsupportedEncodingException e) {}

            // Player resources and pending callbacks are released before finish() so nothing keeps
            // running against the screen that is being replaced.
            releaseResources(); removePendingCallbacks();
            finish();
            SettingsStore store = (SettingsStore) ServiceLocator.getStore();
            String playerKey = StringDecryptor.decrypt("ScKit-47557c809af69dc5ebc9ddf048da870b","ScKit-daab198e6953fe55");
            String playerDefault = StringDecryptor.decrypt("ScKit-3714b11234b689d235d3e82881673873","ScKit-daab198e6953fe55");
            // The broadcast is sent only for one stored player value. Right after this check the
            // setting is reset to its default, whatever it held.
            if (store.getString(playerKey, playerDefault).equals(StringDecryptor.decrypt("ScKit-47816448c30df3131e4267989c25200a","ScKit-daab198e6953fe55"))) {
                sendBroadcast(new Intent(StringDecryptor.decrypt("ScKit-186ba706e0c9cf964a13c1e738f4c433650e9171c0527a7437f721c014048a18","ScKit-daab198e6953fe55")));
            }

            ((SettingsStore) ServiceLocator.getStore()).putString(playerKey, playerDefault);
            KeyValueStore targetStore = ServiceLocator.getStore();
            // The category id is copied under a second key before the relaunch, so the new
            // instance can read it from there.
            final String catId = ((SettingsStore) ServiceLocator.getStore()).getString(StringDecryptor.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4dafe24030752d1bbe60b8e4cd41fbe26937c205c2b5ef8fad9c45486f3b39a9ac","ScKit-daab198e6953fe55"), "");
            ((SettingsStore) targetStore).putString(StringDecryptor.decrypt("ScKit-cf1dddf88bb49d1a97267c4e47cbdce7","ScKit-daab198e6953fe55"), catId);

            // The intent targets this same class, so the screen relaunches itself with fresh
            // extras instead of stacking a second player on top.
            Intent live_channel = new Intent(activity, PlayStreamEPGActivity.class);

            SettingsStore sourceStore = (SettingsStore) ServiceLocator.getStore();
            String sourceKey = StringDecryptor.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4d756316872dfd83954da4760453ce7cc48d0d85266910c4e2a374aacbcc8f7c02","ScKit-daab198e6953fe55");
            boolean sourceEmpty = sourceStore.getString(sourceKey, "").equals("");
            String epgKey = StringDecryptor.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4d5b1c2585b12cd42de63074c7c8c9a391","ScKit-daab198e6953fe55");
            String extraKey = StringDecryptor.decrypt("ScKit-5fff7bd808147fce1a976bff05209277","ScKit-daab198e6953fe55");
            // With no stored source, the address is composed from the server and the encoded
            // credentials. Otherwise the stored source is passed through as is.
            if (sourceEmpty) {
                // Adresa se skládá ze serveru a zakódovaných přihlašovacích údajů
                String epg_url = Encrypt.decrypt(streamInfo.serverUrl);
                String separator = StringDecryptor.decrypt("ScKit-b9434e11c9f0655af61d1e4880bbc0fe","ScKit-daab198e6953fe55");
                String delimiter = StringDecryptor.decrypt("ScKit-dcd327c07248509901a80a0373eacff5","ScKit-daab198e6953fe55");
                // The layout is server, separator, user, delimiter, password, delimiter, so the
                // text always ends with the delimiter.
                StringBuilder builder = android.support.v4.media.c_2.f(epg_url + separator + iso + delimiter + url + delimiter);
                android.support.v4.media.e.d((SettingsStore) ServiceLocator.getStore(), epgKey, "", builder,
                        StringDecryptor.decrypt("ScKit-f1d0863abfb44148c79b137c9a6f1997","ScKit-daab198e6953fe55"));
                live_channel.putExtra(extraKey,
                        androidx.recyclerview.widget.b_2.e(prefs,
                        StringDecryptor.decrypt("ScKit-afacf727baad6a25489c707fa6848d7f","ScKit-daab198e6953fe55"), null, builder));
            } else {
                live_channel.putExtra(extraKey, ((SettingsStore) ServiceLocator.getStore()).getString(sourceKey, ""));
            }

            // Ostatní atributy
            String channelId = ((SettingsStore) ServiceLocator.getStore()).getString(StringDecryptor.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4d535795010955e31a816d7ff7c3652ff14e3541c54fdd242725c694c604a1f807","ScKit-daab198e6953fe55"), "");
            live_channel.putExtra(StringDecryptor.decrypt("ScKit-e7d217f7bc69852ebec4b62b5a4f24d5","ScKit-daab198e6953fe55"), channelId);
            String epgValue = ((SettingsStore) ServiceLocator.getStore()).getString(epgKey, "");
            live_channel.putExtra(StringDecryptor.decrypt("ScKit-915f1ac3b341101b2ed7ffbb9b6aa1b1","ScKit-b4348f7ddb39574c"), epgValue);
            // The position is sent as a string, not an int, so the receiving side has to parse it.
            String position = String.valueOf(((SettingsStore) ServiceLocator.getStore()).getInt(StringDecryptor.decrypt("ScKit-496ebf22deaa90d2b60da1d67950ba7fca6e28168388f30d1285d09a74e43156771781647f10411f71476423d1972187","ScKit-b4348f7ddb39574c")));
            live_channel.putExtra(StringDecryptor.decrypt("ScKit-99c55decd73e936d82b4ffc9c7bc3d85","ScKit-b4348f7ddb39574c"), position);
            activity.startActivity(live_channel);
        }

        @Override public final void onPreExecute() { super.onPreExecute(); }
    }

    /**
     * Reloads the category's guide rows from the local database and publishes them as JSON for the
     * list.
     */
    public final class EpgLoadTask extends AsyncTask<Void, Void, Void> {
        @Override public final Void doInBackground(Void... params) {
            // A new database helper is opened on every run.
            AppDatabaseHelper epg_db = new AppDatabaseHelper(activity);
            ArrayList<HashMap<String, String>> streams = new ArrayList<>();
            // The old list object is emptied before the reference is replaced. Anything still
            // holding that object sees it empty, not stale.
            epgEntries3.clear();

            epgEntries3 = epg_db.queryItems(categoryId2, ((SettingsStore) ServiceLocator.getStore()).getString(StringDecryptor.decrypt("ScKit-972d2966f294b6de3db98ce22351d4bd","ScKit-bb126905263a812c"),""));
            // Each row copies twelve fields under fixed keys, so every map has the same shape. An
            // empty query result publishes an empty array.
            for (int i=0; i<epgEntries3.size(); i++) {
                HashMap<String, String> map = new HashMap<>();
                map.put(StringDecryptor.decrypt("ScKit-c07bde4bae98a274bf282b38c3e9f0ab","ScKit-bb126905263a812c"), epgEntries3.get(i).first);
                map.put(StringDecryptor.decrypt("ScKit-2e6eb8a63a3fb23f0f9ddcc98cb0df71","ScKit-bb126905263a812c"), epgEntries3.get(i).second);
                map.put(StringDecryptor.decrypt("ScKit-4269e7b6463c9b828e12ebba61156baf","ScKit-bb126905263a812c"), epgEntries3.get(i).third);
                map.put(StringDecryptor.decrypt("ScKit-ee0a3d640d52ac97e9f86fe6819e194e","ScKit-bb126905263a812c"), epgEntries3.get(i).fourth);
                map.put(StringDecryptor.decrypt("ScKit-371963e424b7628f6bb49c9c712ca9e8","ScKit-bb126905263a812c"), epgEntries3.get(i).fifth);
                map.put(StringDecryptor.decrypt("ScKit-29fa78375f88cb37d6d1b2613b8d9b06","ScKit-bb126905263a812c"), epgEntries3.get(i).sixth);
                map.put(StringDecryptor.decrypt("ScKit-3c37a278f27f17cb21f48a2d5e5386ab","ScKit-bb126905263a812c"), epgEntries3.get(i).seventh);
                map.put(StringDecryptor.decrypt("ScKit-32dfe160e28d81a587ff104b5f6e17b6","ScKit-bb126905263a812c"), epgEntries3.get(i).eighth);
                map.put(StringDecryptor.decrypt("ScKit-81d8aea82310db76492e42f4f75558e4","ScKit-bb126905263a812c"), epgEntries3.get(i).ninth);
                map.put(StringDecryptor.decrypt("ScKit-2edc5c3a2f7c6cf809551fb8bdcc58d6","ScKit-bb126905263a812c"), epgEntries3.get(i).tenth);
                map.put(StringDecryptor.decrypt("ScKit-dbdc94e3a0d98d53d115b7f24e170c3b","ScKit-bb126905263a812c"), epgEntries3.get(i).eleventh);
                map.put(StringDecryptor.decrypt("ScKit-8cbce133c052fb29afd15736ff08527d6c54ec85cc05c9280d5db3970161c298","ScKit-bb126905263a812c"), epgEntries3.get(i).twelfth);
                streams.add(map);
            }
            // The result is published through a static field, not returned, so readers see
            // whichever run finished last.
            Config.itemsJson = new JSONArray(streams);
            return null;
        }
        @Override public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // This runs on the UI thread after the background query, so the list is redrawn from
            // the newly published data.
            epgListView.invalidateViews();
        }
        @Override public final void onCancelled() { super.onCancelled(); }
        @Override public final void onPreExecute() { super.onPreExecute();
        }
    }

}
