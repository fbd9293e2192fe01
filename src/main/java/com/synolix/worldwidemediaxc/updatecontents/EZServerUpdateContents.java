/*
 * Downloads a server's live, VOD and series listings and writes them to the local database one
 * stage at a time, showing progress on screen. onCreate builds the base stream URL and, when the
 * network is up and the SettingsStore flag reads 0, starts FetchTokenTask. Each task's
 * onPostExecute starts the next stage in this order: token, live categories, live streams, VOD
 * categories, one VodTask per category, series, then FinishTask. Every stage fetches text through
 * ResponseDecoder, cuts it apart with split and replaceAll on fixed separators, and turns the
 * pieces into HashMap rows wrapped in a JSONArray. The stages share the activity's fields:
 * serverToken, baseUrl, the running itemIndex, the vodFinished and seriesStarted flags, and the
 * status views.
 */
package com.synolix.worldwidemediaxc.updatecontents;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.CategoriesActivity;
import com.synolix.worldwidemediaxc.ORPlayerMainActivity;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.decoder.StringDecoder;

import data.AdListener;
import data.AppDatabaseHelper;
import data.ChannelCache;
import locator.ServiceLocator;
import model.UserCredentials;
import net.ResponseDecoder;
import settings.SettingsStore;

public class EZServerUpdateContents extends Activity {

    /**
     * Self reference used as the Context inside the inner task classes and click listeners, where
     * a plain this would name the inner object instead of the activity.
     */
    public EZServerUpdateContents activity = this;

    /**
     * Each list is replaced with a fresh one at the start of its task's doInBackground, filled on
     * the background thread, and then wrapped into the matching JSONArray field that onPostExecute
     * reads on the main thread.
     */
    public ArrayList<HashMap<String, String>> liveItems;
    public ArrayList<HashMap<String, String>> vodItems;
    public ArrayList<HashMap<String, String>> seriesItems;
    public ArrayList<HashMap<String, String>> finishItems;
    public ArrayList<HashMap<String, String>> liveCategoryItems;
    public ArrayList<HashMap<String, String>> vodCategoryItems;

    /**
     * JSON forms of the row lists, built at the end of each doInBackground. There is none for
     * vodItems because VodTask keeps its array local and inserts the rows itself.
     */
    public JSONArray liveStreamsJson;
    public JSONArray seriesJson;
    public JSONArray finishJson;
    public JSONArray liveCategoriesJson;
    public JSONArray vodCategoriesJson;

    /**
     * settings holds the encrypted values the tasks decrypt into request URLs, and later the
     * fetched token and the update timestamps. serverInfo supplies the encrypted server URL and
     * credentials.
     */
    public SharedPreferences settings;
    public AdListener serverRepository;
    public UserCredentials serverInfo;
    public AppDatabaseHelper database;

    public TextView liveStatusText;
    public TextView vodStatusText;
    public TextView seriesStatusText;
    public TextView infoText;
    public Button cancelButton;
    public ProgressBar progressBar;

    /**
     * The first two separator-delimited parts of the decrypted server URL, set in onCreate. It is
     * the prefix of every stream link built in VodTask and LiveCategoriesTask.
     */
    public String baseUrl;
    /**
     * Default token. FetchTokenTask overwrites it with the fetched reply and keeps this value if
     * the fetch throws. Each stream link embeds whatever value the field holds when that link is
     * built.
     */
    public String serverToken = StringDecoder.decode("ScKit-4831d22b95080e71f4974a584d672cfa", "ScKit-5ed6bbd63288ff9e");

    /**
     * Running row number shared by every VodTask run and by SeriesTask. Each row increments it
     * before use, so the first row gets 2. If the first category yields 3 movies they get 2, 3 and
     * 4, and the next category starts at 5. Nothing resets it within one activity instance.
     */
    public int itemIndex = 1;
    /**
     * Starts at the value onBackPressed compares against. onCreate switches it when an update
     * begins, and FinishTask sets it again at the end.
     */
    public String updateState = StringDecoder.decode("ScKit-0ed4ed2a235cd5f39dc750b8ddbf7e8c", "ScKit-9f06652376d43f1f");
    public String lastUpdated;

    /**
     * vodFinished is set once VodCategoriesTask reaches its last category, and seriesStarted is
     * set in SeriesTask.onPreExecute. Together they let only the first VodTask that completes
     * start SeriesTask.
     */
    public boolean vodFinished = false;
    public boolean seriesStarted = false;

    public EZServerUpdateContents() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Shows msg in a one-button dialog. Pressing OK dismisses the dialog and also finishes the
     * activity, so each message shown through here ends the screen.
     */
    public final void showMessageDialog(String msg) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.xcip_dialog_single_btn, null);

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // The window background colour comes from a decoded string parsed by Color.parseColor.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-42d86a2081a327c4a056a3bb196c5a83", "ScKit-9f06652376d43f1f"))));

        alertDialog.setView(dialogView);

        TextView dialogMessage = dialogView.findViewById(R.id.txt_title_xd);
        dialogMessage.setText(msg);
        Button btnOK = dialogView.findViewById(R.id.button_yes);
        btnOK.setText(activity.getString(R.string.xc_ok));
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
        alertDialog.show();
    }
    /**
     * Cancels the categories job when CategoriesActivity reports it as scheduled, and otherwise
     * only logs. onCreate calls this, and FinishTask later calls restoreSavedValue when no job is
     * scheduled.
     */
    public final void checkCategories() {
        boolean isRunning = CategoriesActivity.isJobScheduled(activity);
        if(isRunning) {
            Log.d(StringDecoder.decode("ScKit-8737305dfde5524463209d9bcb19b279", "ScKit-9f06652376d43f1f"), StringDecoder.decode("ScKit-3f1a7bbee0dff6c9c699b69b5cadcd1b021871f8f1474db6ee35991cec543eac06f7ec344ca9746fe1c63a9bd7497c8e", "ScKit-9f06652376d43f1f"));
            CategoriesActivity.cancelJob(activity);
        } else {
            Log.d(StringDecoder.decode("ScKit-8737305dfde5524463209d9bcb19b279", "ScKit-9f06652376d43f1f"), StringDecoder.decode("ScKit-3f1a7bbee0dff6c9c699b69b5cadcd1b021871f8f1474db6ee35991cec543eacd0a6c8b01a7899e78dea8d38ad1b5ac8d80d87390e1174ee045f1cd2d3f4565c", "ScKit-9f06652376d43f1f"));
        }
    }
    /**
     * Back only acts while updateState still holds its initial value, as after onCreate found no
     * network. It then writes 0 to the SettingsStore flag and closes. In any other state the press
     * is ignored, because super.onBackPressed is never called.
     */
    @Override
    public final void onBackPressed()
    {
        if (updateState.equals(StringDecoder.decode("ScKit-0ed4ed2a235cd5f39dc750b8ddbf7e8c", "ScKit-9f06652376d43f1f")))
        {
            ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decode("ScKit-19b6df37c436ad0bcf027714615e0acacb1ed97beef84388500ea160bd03950f", "ScKit-9f06652376d43f1f"), 0);
            finish();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_ezs_contents);
        Log.d(StringDecoder.decode("ScKit-8737305dfde5524463209d9bcb19b279", "ScKit-9f06652376d43f1f"), StringDecoder.decode("ScKit-862d038c5375afda7d20c2161c7f381536b42b1117ce046125463a6ffd9da9cac44b2bea684c3d3af04c3bcd8d882cb241d7992a7634ae8f11b1269b1f9afbb1", "ScKit-9f06652376d43f1f"));
        ImageView llMain = findViewById(R.id.img_bg);
        // TV mode and other devices get different background drawables on the same image view.
        if(Methods.isTvMode(activity)) {
            llMain.setBackgroundResource(R.drawable.corner_shadow);
        } else {
            llMain.setBackgroundResource(R.drawable.bg2);
        }
        // Opens the private preferences file named by Config.BUNDLE_ID, which every task reads its
        // encrypted request values from.
        settings = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        serverRepository = new AdListener(activity);
        database = new AppDatabaseHelper(activity);
        new ChannelCache(activity);
        // Reads the current server's key from SettingsStore, with a default, and loads that
        // server's stored record. serverInfo must not be null, since its URL is decrypted right
        // below and in every task.
        String currentServer = ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-7ed4f95a040104a18968e32ab403127e", "ScKit-9f06652376d43f1f"), StringDecoder.decode("ScKit-fca5a49f031b3e021e53f5a912fd2a51", "ScKit-9f06652376d43f1f"));
        serverInfo = serverRepository.getServer(currentServer);
        liveStatusText = findViewById(R.id.txt_tv_status);
        vodStatusText = findViewById(R.id.txt_vod_status);
        seriesStatusText = findViewById(R.id.txt_series_status);
        infoText = findViewById(R.id.txt_info);
        cancelButton = findViewById(R.id.btn_cancel);
        // The decrypted server URL is both the request base for every task and the source of
        // baseUrl.
        String url = Encrypt.decrypt(serverInfo.serverUrl);
        String separator = StringDecoder.decode("ScKit-a908d4abb8e9380a520689a45e2369e7", "ScKit-9f06652376d43f1f");
        // With a URL of the form A+sep+B+sep+C, splitbase is [A, B, C] and baseUrl becomes
        // A+sep+B, so anything after the second piece is dropped. split treats sep as a regular
        // expression, and the URL must contain it at least once, or splitbase[1] throws.
        String[] splitbase = url.split(separator);
        baseUrl = splitbase[0] + separator + splitbase[1];
        progressBar = findViewById(R.id.progressBar);
        // The bar stays hidden until FetchTokenTask shows it.
        progressBar.setVisibility(View.GONE);
        // Without a network the update never starts. A message dialog is shown and the button is
        // enabled as a close button instead.
        if (Methods.isNetworkAvailable(activity))
        {
            // Leaving the initial state makes onBackPressed ignore presses. The button is disabled
            // and stays so until FinishTask re-enables it.
            updateState = StringDecoder.decode("ScKit-937033facbea1edd9fcab93a1cb8fde1", "ScKit-9f06652376d43f1f");
            cancelButton.setEnabled(false);
            cancelButton.setText(activity.getString(R.string.xc_please_wait));
            ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decode("ScKit-19b6df37c436ad0bcf027714615e0acacb1ed97beef84388500ea160bd03950f", "ScKit-9f06652376d43f1f"), 0);
            checkCategories();
            // Only a flag read back as 0 lets the update start. Any other value is treated as
            // another process running, and only the dialog is shown.
            int process = ((SettingsStore) ServiceLocator.getInstance()).getInt(StringDecoder.decode("ScKit-19b6df37c436ad0bcf027714615e0acacb1ed97beef84388500ea160bd03950f", "ScKit-9f06652376d43f1f"));
            if (process == 0) {
            SharedPreferences.Editor editor = settings.edit();
            // Two stored keys are removed before any fetch, each removal committed at once. The
            // apply below writes the same editor again.
            if (settings.contains(StringDecoder.decode("ScKit-4d1c7a30b27901cda72948d7365877911b9b80343ed21af544866d1b04ee104c", "ScKit-9f06652376d43f1f"))) { editor.remove(StringDecoder.decode("ScKit-4d1c7a30b27901cda72948d7365877911b9b80343ed21af544866d1b04ee104c", "ScKit-9f06652376d43f1f")).commit(); }
            if (settings.contains(StringDecoder.decode("ScKit-fd5632bbe297d310ffb4df018770198d", "ScKit-b4cee5e881305363"))) { editor.remove(StringDecoder.decode("ScKit-fd5632bbe297d310ffb4df018770198d", "ScKit-b4cee5e881305363")).commit(); }
            editor.apply();
            ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decode("ScKit-19b6df37c436ad0bcf027714615e0acacb1ed97beef84388500ea160bd03950f", "ScKit-9f06652376d43f1f"), 1);
            // The flag has just been set to 1. The chain starts here, and each later stage is
            // started from the previous task's onPostExecute, so the stages never overlap except
            // for the per-category VodTasks.
            new FetchTokenTask().execute();
            } else {
                showMessageDialog(activity.getString(R.string.xc_another_process_running));
            }
        } else {
            showMessageDialog(StringDecoder.decode("ScKit-bdf261758d7a4b9fd4716476020b4823d8ce762700e26d0618128c46add0457d81271a94e0d5e734feded3133562f5e0", "ScKit-b4cee5e881305363"));
            cancelButton.setEnabled(true);
            cancelButton.setText(activity.getString(R.string.xc_close));
        }
        // The button is enabled only in the no-network branch and in FinishTask. A press then just
        // finishes the activity.
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // This call runs on every branch, including the no-network and busy ones, so the job check
        // also happens when no update starts.
        checkCategories();
    }

    /**
     * Last stage: fetches the series category list, stores it, stamps the update time, re-enables
     * the button and closes the activity.
     */
    public final class FinishTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {

            // Regular expression removed from each category piece before it is stored.
            String UA_SERIES = StringDecoder.decode("ScKit-365e78234c366bdc7920e7c51a18ad59", "ScKit-e979ea9da202deb1");
            finishItems = null;
            finishJson = null;
            finishItems = new ArrayList<>();
            finishJson = new JSONArray();

            // The request URL is the decrypted server URL, a fixed path and a decrypted stored
            // value. One pattern is then rewritten and another removed, a two-step cleanup like
            // the one each task applies to its request.
            String url = Encrypt.decrypt(serverInfo.serverUrl) + StringDecoder.decode("ScKit-9801cb4416de3ff86880f1af03eb86f84a12ef3baebf3757b12650bd3758d57ca3276fbf0be08c8a6f8748ab4374ae79", "ScKit-e979ea9da202deb1") + Encrypt.decrypt(settings.getString(StringDecoder.decode("ScKit-e52973efa969b49c3b6cfb40680dc7cc", "ScKit-e979ea9da202deb1"), null));
            url = url.replaceAll(StringDecoder.decode("ScKit-86441d235dfdf06610d2c460418790b8", "ScKit-e979ea9da202deb1"), StringDecoder.decode("ScKit-c66208d91d590ca90dc904a8a66cc368", "ScKit-e979ea9da202deb1"));
            url = url.replaceAll(StringDecoder.decode("ScKit-d75c06b068bbb60fc9308e2900787d7c", "ScKit-e979ea9da202deb1"), "");

            try {
                ResponseDecoder decoder = new ResponseDecoder();
                String data = decoder.fetch(url);
                // Each split piece becomes one category. Unlike SeriesTask and VodTask, the loop
                // keeps index 0, so text before the first separator also becomes a row.
                String[] split = data.split(StringDecoder.decode("ScKit-6ab9bfd3b19028f268e4ab74451bc119", "ScKit-e979ea9da202deb1"));
                for (int i = 0; i < split.length; i++) {
                    HashMap<String, String> item = new HashMap<>();

                    // The same cleaned piece is stored under two keys, with a fixed value under a
                    // third.
                    item.put(StringDecoder.decode("ScKit-ffbd6f6e0a7ee245bf1ad15368282d80", "ScKit-e979ea9da202deb1"), split[i].replaceAll(UA_SERIES, ""));
                    item.put(StringDecoder.decode("ScKit-a8e898ae820de97849bc078764ead6cf", "ScKit-e979ea9da202deb1"), split[i].replaceAll(UA_SERIES, ""));
                    item.put(StringDecoder.decode("ScKit-99a537fec08f7f8cb19eccbf14a974f2", "ScKit-e979ea9da202deb1"), StringDecoder.decode("ScKit-f6150644911876711d7f8a4d70bc770b", "ScKit-e979ea9da202deb1"));
                    finishItems.add(item);
                }
            } catch (Exception e) {
                // A failure is logged and ends the loop. Rows parsed before it remain in
                // finishItems and are still stored.
                Log.d(StringDecoder.decode("ScKit-b8da41eb27b6ef1e4ad4b0b34bfd2768", "ScKit-e979ea9da202deb1"), StringDecoder.decode("ScKit-b5530ded6e60d69c4e258a1b083fc47505cc1b86790b30692c41c50e9c382957", "ScKit-e979ea9da202deb1"));
            }
            // JSONArray(Collection) wraps each HashMap as a JSONObject, which is the form the
            // database helper receives.
            finishJson = new JSONArray(finishItems);
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            String TAG = StringDecoder.decode("ScKit-23eff59e0574049edd4e02a870738422", "ScKit-08a55718618dbe55");
            Log.d(TAG, StringDecoder.decode("ScKit-c093aaedad52d6e95ec88b3851defe5d49f5deff249ade6472eeaf08b6ec3fffa564d2dcd98dd63cd10963a6e7b6ccdaf8974833b282c748a0a79a9840d07020", "ScKit-08a55718618dbe55"));

            seriesStatusText.setText(activity.getString(R.string.xc_completed) + StringDecoder.decode("ScKit-605c92f4da732a360b5b5fbe134de848", "ScKit-08a55718618dbe55"));
            // An empty result skips the insert rather than writing an empty array.
            if (finishJson.length() > 0) { database.insertSeriesCategories(finishJson); }

            infoText.setText(activity.getString(R.string.xc_completed) + StringDecoder.decode("ScKit-605c92f4da732a360b5b5fbe134de848", "ScKit-08a55718618dbe55"));
            // lastUpdated is formatted with the device's default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-7f93af57bb4ffbefab9bf29b54989115a9621e3a9bf7342906eb179b2452d805", "ScKit-08a55718618dbe55"));
            lastUpdated = sdf.format(new Date());
            vodStatusText.setText(activity.getString(R.string.xc_completed));

            SharedPreferences.Editor editor = settings.edit();
            // The time is written under two keys on every run. The third key is only written when
            // absent, so it keeps the time of the first update ever completed.
            editor.putString(StringDecoder.decode("ScKit-9d980d1aecbf67a7d4780004538da03cde5e1b3443e0f90874053d71acf98a37", "ScKit-08a55718618dbe55"), lastUpdated);
            editor.putString(StringDecoder.decode("ScKit-e78062e497d41b07fba6ed9e27eb86b6", "ScKit-08a55718618dbe55"), lastUpdated);
            if (!settings.contains(StringDecoder.decode("ScKit-c51f007339a3d0dd908f7aaf446226be5025de8888beade17a0a128e976a0ab6", "ScKit-08a55718618dbe55")))
            {
                editor.putString(StringDecoder.decode("ScKit-c51f007339a3d0dd908f7aaf446226be5025de8888beade17a0a128e976a0ab6", "ScKit-08a55718618dbe55"), lastUpdated);
            }
            editor.apply();
            editor.commit();

            // The button becomes usable again and updateState leaves the running value.
            cancelButton.setText(StringDecoder.decode("ScKit-3226357ff2d063b02ce9c5a850d692a2", "ScKit-08a55718618dbe55"));
            cancelButton.setEnabled(true);
            updateState = StringDecoder.decode("ScKit-d7b5ba25d6a0e81218785f6be01f5e79", "ScKit-08a55718618dbe55");
            ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decode("ScKit-8714ed04e9fcf8c031038ff47233a1bb9cf643a3f0f0e0b4407874ec8ce14b4a", "ScKit-08a55718618dbe55"), 0);
            // In TV mode only, a static flag on the main activity is set to mark that content
            // changed.
            if (Methods.isTvMode(activity)) { ORPlayerMainActivity.contentUpdated = true; }
            // finish only schedules the close, so the job check below still runs in this call.
            finish();

            Log.d(TAG, StringDecoder.decode("ScKit-f768f11d98a7c146fbd1966e6f4e4253bf0c6d2037f686262aa7b61b5a67ae3d09012cd86913f4fe6fba0965441192359d1f492e209bb11ad9b5139ef918b7ccd421df2ee526c42dbe22582d7c6a24c4", "ScKit-08a55718618dbe55"));
            // restoreSavedValue is only called when no categories job is scheduled at this point.
            // Otherwise the scheduled job is left as it is.
            if (!CategoriesActivity.isJobScheduled(activity)) {
                Log.d(TAG, StringDecoder.decode("ScKit-f768f11d98a7c146fbd1966e6f4e4253d80983dad50c1e1e7e22fced2f5590b1fc66cfac0d44a932d115c176846df3e9c1baa5fe23127b32452a18466a4b7320", "ScKit-08a55718618dbe55"));
                Log.d(TAG, StringDecoder.decode("ScKit-f768f11d98a7c146fbd1966e6f4e4253d80983dad50c1e1e7e22fced2f5590b14ef7ba61a061bd890435168fa25c8333", "ScKit-08a55718618dbe55"));
                CategoriesActivity.restoreSavedValue(activity);
            } else {
                Log.d(TAG, StringDecoder.decode("ScKit-f768f11d98a7c146fbd1966e6f4e4253d80983dad50c1e1e7e22fced2f5590b1265de0a7f7caa6bacad57a3f2003ae7c", "ScKit-08a55718618dbe55"));
            }
        }
    }

    /**
     * Fetches the series list and turns each entry into a 16-key row numbered by itemIndex. It is
     * started by the first VodTask to finish, and it starts FinishTask when done.
     */
    public final class SeriesTask extends AsyncTask<Void, Void, Long> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Set synchronously inside execute(), before any later VodTask.onPostExecute can run
            // on the main thread, so none of them starts a second SeriesTask.
            seriesStarted = true;
            seriesStatusText.setText(activity.getString(R.string.xc_updating));
            infoText.setText(activity.getString(R.string.xc_now_updating_series));
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final Long doInBackground(Void... params) {
            // TAG is used below as the regular expression that separates an entry's fields, not as
            // a log tag.
            String TAG = StringDecoder.decode("ScKit-541d78ca904dc514200550cb5525c4fd", "ScKit-fe4eb617ad46d795");
            String UA_SERIES = StringDecoder.decode("ScKit-24639d632f9e14970e398f04e24a0636", "ScKit-fe4eb617ad46d795");
            seriesItems = null;
            seriesItems = new ArrayList<>();
            seriesJson = null;
            seriesJson = new JSONArray();

            // The request URL gets a fixed suffix after the decrypted stored value, then the same
            // two-step cleanup as the other stages.
            String url = Encrypt.decrypt(serverInfo.serverUrl) + StringDecoder.decode("ScKit-7c54e7115a4bd682d3350eae79202ea758e236c30ef6f0b20acc26fbe773c1a2", "ScKit-fe4eb617ad46d795") + Encrypt.decrypt(settings.getString(StringDecoder.decode("ScKit-dea651d40f3619ad1131343b1ade6747", "ScKit-fe4eb617ad46d795"), null)) + StringDecoder.decode("ScKit-e30ba0165faa9c44a81e9d84fc91cea2a2acbf6501de5d0294dfcf9ce2f9639a", "ScKit-fe4eb617ad46d795");
            url = url.replaceAll(StringDecoder.decode("ScKit-059e2fbcb527482a55bde482aced1822", "ScKit-d4755a58015102db"), StringDecoder.decode("ScKit-dff0e621fe859628f75f6a307df9fb76", "ScKit-d4755a58015102db"));
            url = url.replaceAll(StringDecoder.decode("ScKit-57c15d5bc7cf53dc01852c52ae71e29f", "ScKit-d4755a58015102db"), "");

            try {
                ResponseDecoder responseDecoder = new ResponseDecoder();
                String string = responseDecoder.fetch(url);
                // UA_SERIES matches are replaced throughout the response before it is split, and
                // are removed again from the name field later.
                string = string.replaceAll(UA_SERIES, StringDecoder.decode("ScKit-31f7fdb52aa8c4a1506940e6a6d9f54f7146c87593eb8cb1087165ae4f3e6b1a", "ScKit-d4755a58015102db"));
                String[] split = string.split(StringDecoder.decode("ScKit-66e64a0b774b4b68481ddf099ca28d42", "ScKit-d4755a58015102db"));
                // Index 0 is skipped, so text before the first separator never becomes a row.
                for (int i = 1; i < split.length; i++) {
                    // The shared counter is incremented before use and continues from wherever the
                    // VodTask runs left it.
                    itemIndex++;

                    // The image value is the text after a marker and before the next TAG match. An
                    // entry without that marker throws ArrayIndexOutOfBoundsException, which ends
                    // the whole loop in the catch below. splitName is empty only when that text
                    // holds nothing but TAG matches, and then the value is an empty string.
                    String[] splitName = split[i].split(StringDecoder.decode("ScKit-b77d3be6e515a54f9ed5bf4ffe5d2386", "ScKit-d4755a58015102db"))[1].split(TAG);
                    String titleSeries;
                    if(splitName.length>0) {
                        titleSeries = splitName[0];
                        // A value containing the given marker has a pattern removed and the
                        // decrypted server URL placed in front of it.
                        if(titleSeries.toLowerCase().contains(StringDecoder.decode("ScKit-fbf8a58b9335f61451d1de9d5e69cbef", "ScKit-d4755a58015102db"))) {
                            String title2 = titleSeries.replaceAll(StringDecoder.decode("ScKit-5ad2eb69e293621df27cc9c3cfa7348a", "ScKit-d4755a58015102db"), "");
                            titleSeries = Encrypt.decrypt(serverInfo.serverUrl) + title2;
                        }
                    } else {
                        titleSeries = "";
                    }

                    // At least four TAG-separated fields are needed, because index 3 is read
                    // below. A shorter entry throws and ends parsing, keeping the earlier rows.
                    String[] splitElements = split[i].split(TAG);

                    HashMap<String, String> item = new HashMap<>();

                    // Both id-like keys carry the same running number. For example, after two
                    // movie rows numbered 2 and 3, the first series row gets 4 under both.
                    item.put(StringDecoder.decode("ScKit-3f955be6d94e1e2c81305afa799b1a39", "ScKit-d4755a58015102db"), String.valueOf(itemIndex));
                    item.put(StringDecoder.decode("ScKit-ae5251ae014220bcba7344d150d1933a", "ScKit-d4755a58015102db"), splitElements[0].replaceAll(UA_SERIES, ""));
                    item.put(StringDecoder.decode("ScKit-55ca759519534e8a5084cb002ac2e727", "ScKit-d4755a58015102db"), String.valueOf(itemIndex));
                    item.put(StringDecoder.decode("ScKit-b345e4e044f46a93e7600901caa11474", "ScKit-d4755a58015102db"), titleSeries);
                    // Keys this source does not supply are stored as empty strings, so every row
                    // has the same key set.
                    item.put(StringDecoder.decode("ScKit-3aa70b5c488512bc88b7b7cdcc73dc4f", "ScKit-d4755a58015102db"), "");
                    item.put(StringDecoder.decode("ScKit-801922f24f7bfc3f04c26f0132802d3a", "ScKit-d4755a58015102db"), "");
                    item.put(StringDecoder.decode("ScKit-28e5829d8d0faf347d06b74a8a441275", "ScKit-d4755a58015102db"), "");
                    item.put(StringDecoder.decode("ScKit-9286000349f54a97d6ca4550fc94df21", "ScKit-d4755a58015102db"), "");
                    item.put(StringDecoder.decode("ScKit-d7bef2e8268d0577f19ef1d8539a1937", "ScKit-d4755a58015102db"), "");
                    item.put(StringDecoder.decode("ScKit-f4b72a60123b13d7dfb206efe107701e", "ScKit-d4755a58015102db"), "");
                    item.put(StringDecoder.decode("ScKit-5d57ec63b72db21598f84430b500884c", "ScKit-0ccba5eddbb1b907"), "");
                    item.put(StringDecoder.decode("ScKit-d9806d4ffce4c3570d841a1651ea533b", "ScKit-0ccba5eddbb1b907"), "");
                    item.put(StringDecoder.decode("ScKit-7171c4bf106b5f582ba00004f6e674d6", "ScKit-0ccba5eddbb1b907"), "");
                    item.put(StringDecoder.decode("ScKit-7d808190593c60884713d854df5c6e9e", "ScKit-0ccba5eddbb1b907"), "");
                    // Field 3 and field 1 are each stored with a pattern removed.
                    item.put(StringDecoder.decode("ScKit-0bd2f8e6b733a992f5ba1f8a7bec4fd67f851e2b5bba1dbb8c6cec23a44981b5", "ScKit-0ccba5eddbb1b907"), splitElements[3].replaceAll(StringDecoder.decode("ScKit-5a53bdf4c2b4f7f3f04b2a7c22858f42", "ScKit-0ccba5eddbb1b907"), ""));
                    item.put(StringDecoder.decode("ScKit-4758a233c7f30e22e26049fe432e0c1b", "ScKit-0ccba5eddbb1b907"), splitElements[1].replaceAll(StringDecoder.decode("ScKit-67ea6097d6abcf353d968b0e08551d8c", "ScKit-0ccba5eddbb1b907"), ""));
                    seriesItems.add(item);
                }
            } catch (Exception e) {
                // A failure is logged and stops the loop. The rows added so far are still turned
                // into JSON and inserted.
                Log.d(StringDecoder.decode("ScKit-1c9fe98ecca60a728ec4635c7e6000e4", "ScKit-0ccba5eddbb1b907"), StringDecoder.decode("ScKit-8f636166eb9657b43953db183f76a73d845ccf4debc65cae9f0bb0d781f534d0", "ScKit-0ccba5eddbb1b907"));
            }
            seriesJson = new JSONArray(seriesItems);
            return null;
        }

        @Override
        public final void onPostExecute(Long i) {
            super.onPostExecute(i);
            // The series rows are inserted before FinishTask starts, so they are in the database
            // before the time stamps are written.
            if (seriesJson.length() > 0) { database.insertSeries(seriesJson); }
            new FinishTask().execute();
        }

        @Override
        public final void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Downloads the movie list of one category, passed as params[0]. It builds each movie's stream
     * link and inserts all rows in one transaction.
     */
    public final class VodTask extends AsyncTask<String, Void, Long> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            vodStatusText.setText(activity.getString(R.string.xc_updating));
            infoText.setText(activity.getString(R.string.xc_now_updating_vod));
        }

        @Override
        public final Long doInBackground(String... params) {
            // TAG here is the charset name given to URLEncoder below, not a log tag.
            String TAG = StringDecoder.decode("ScKit-6bf3efb6f9ced374617f714dd245c266", "ScKit-7fa6de95029592ce");
            String UA_MOVIE = StringDecoder.decode("ScKit-d06589710866e8d5796467d9e9868f9b", "ScKit-7fa6de95029592ce");
            String TYPE = StringDecoder.decode("ScKit-b72da28fbbc9f6a85ed1e39ff8bd7d39", "ScKit-7fa6de95029592ce");
            String EXT = StringDecoder.decode("ScKit-2fc115151454fd2969d0218710151ad3", "ScKit-7fa6de95029592ce");
            String CMD = StringDecoder.decode("ScKit-c32de5f6414623ab297163868a004550", "ScKit-7fa6de95029592ce");
            String CATEGORY_ID = StringDecoder.decode("ScKit-94f661e29460344a24be092b46bfe69c", "ScKit-7fa6de95029592ce");
            String KEY_NUMBER = StringDecoder.decode("ScKit-69aeaf4d8dfe2d237ef3c0e4311aed18", "ScKit-7fa6de95029592ce");
            String KEY_NAME = StringDecoder.decode("ScKit-61fda1c440bd2c020f0763c7f0154404", "ScKit-7fa6de95029592ce");
            String KEY_KIND = StringDecoder.decode("ScKit-9344d21b488cce618bd2b025baa5d154", "ScKit-b2f4e5ae8ae5967b");
            String KEY_ID = StringDecoder.decode("ScKit-24854a1ddc4da1be79e61e0b51ba154b", "ScKit-b2f4e5ae8ae5967b");
            String KEY_IMAGE = StringDecoder.decode("ScKit-d5ab03946e7860eaefbf2ca1af57b2cd", "ScKit-b2f4e5ae8ae5967b");
            String KEY_CATEGORY = StringDecoder.decode("ScKit-69c6e637911d2a8dcdb9feed781a2b67", "ScKit-b2f4e5ae8ae5967b");
            // These names serve both as HashMap keys and as the column names written to the table
            // below.
            String KEY_EXTRA = StringDecoder.decode("ScKit-469983e32ffdf0bf6d9bfeed1b302b16279f5990bb11cd755dc5d12657811949", "ScKit-b2f4e5ae8ae5967b");
            String KEY_LINK = StringDecoder.decode("ScKit-c2b819746bf2fd524eb0e5d1baaa6b44", "ScKit-b2f4e5ae8ae5967b");
            String CLEAN_PATTERN = StringDecoder.decode("ScKit-39c8e3ea3682ca8c2c3472775dae618e", "ScKit-b2f4e5ae8ae5967b");
            vodItems = null;
            vodItems = new ArrayList<>();
            new JSONArray();

            // The request URL ends with the category value from params[0], so each VodTask asks
            // for a single category.
            String url = Encrypt.decrypt(serverInfo.serverUrl) + StringDecoder.decode("ScKit-1bb89dbb176a8ddd99c9f103feb6a45fa1c2d0c2701c383b04d3307acb3f09bc", "ScKit-b2f4e5ae8ae5967b") + Encrypt.decrypt(settings.getString(StringDecoder.decode("ScKit-32f55e5a7a231567d893793274d039fa", "ScKit-b2f4e5ae8ae5967b"), null)) + StringDecoder.decode("ScKit-e657f26a5cd9ab3c1746983f96084e03", "ScKit-b2f4e5ae8ae5967b") + params[0];
            String urlPattern = StringDecoder.decode("ScKit-f3aa9166fff0ac1cf959aa50892f094d", "ScKit-b2f4e5ae8ae5967b");
            String urlReplacement = StringDecoder.decode("ScKit-3d04a24074bc77720338a18b4ac2ed1a", "ScKit-db255bc9903aa95e");
            // urlPattern and urlReplacement are reused for every movie link below, so request and
            // stream URLs get the same rewrite.
            url = url.replaceAll(urlPattern, urlReplacement);
            url = url.replaceAll(StringDecoder.decode("ScKit-86ddeb9f11803daa88c63bf3adc08618", "ScKit-db255bc9903aa95e"), "");

            // Rows are only written when the whole response could be parsed
            JSONArray jsonArray = new JSONArray();
            try {
                ResponseDecoder decoder = new ResponseDecoder();
                String data = decoder.fetch(url);
                // CLEAN_PATTERN matches are replaced throughout the text before splitting, and
                // removed again from each name.
                data = data.replaceAll(CLEAN_PATTERN, StringDecoder.decode("ScKit-41f1dee6e3d994ac5f6a889b1ff3b39f", "ScKit-db255bc9903aa95e"));
                String[] split = data.split(StringDecoder.decode("ScKit-f30f30a81d0d7e73175ed8664b202409", "ScKit-db255bc9903aa95e"));
                // Index 0 is skipped, as it precedes the first entry.
                for (int i = 1; i < split.length; i++) {
                    itemIndex++;

                    // Same layout as SeriesTask: the image is the text after a marker and before
                    // the next UA_MOVIE match. A missing marker throws and ends the loop.
                    String[] splitName = split[i].split(StringDecoder.decode("ScKit-454210738bc32aef0d5e6e9ab19e0268", "ScKit-db255bc9903aa95e"))[1].split(UA_MOVIE);
                    String titleMovie;
                    if (splitName.length > 0) {
                        titleMovie = splitName[0];
                        // A value containing the given marker has a pattern removed and the
                        // decrypted server URL placed in front of it.
                        if (titleMovie.toLowerCase().contains(StringDecoder.decode("ScKit-9d24d2c35c3c4d2acd7fb3be663c7ca3", "ScKit-db255bc9903aa95e"))) {
                            String titled = titleMovie.replaceAll(StringDecoder.decode("ScKit-f64e94b1255ab0d6de4d9f4554063912", "ScKit-db255bc9903aa95e"), "");
                            titleMovie = Encrypt.decrypt(serverInfo.serverUrl) + titled;
                        }
                    } else {
                        titleMovie = "";
                    }
                    String[] splitElements = split[i].split(UA_MOVIE);

                    HashMap<String, String> item = new HashMap<>();
                    item.put(KEY_NUMBER, String.valueOf(itemIndex));
                    item.put(KEY_ID, String.valueOf(itemIndex));
                    // The cleaned first field serves both as the stored name and, below, as the
                    // name part of the stream link.
                    item.put(KEY_NAME, splitElements[0].replaceAll(CLEAN_PATTERN, ""));
                    item.put(KEY_KIND, StringDecoder.decode("ScKit-19220aea5977455d28811e73d489449f", "ScKit-db255bc9903aa95e"));
                    item.put(KEY_IMAGE, titleMovie);
                    item.put(CATEGORY_ID, "");
                    item.put(CMD, "");
                    item.put(EXT, "");
                    item.put(KEY_EXTRA, "");
                    item.put(TYPE, "");
                    // The category from params[0] is stored on every row, so a row can be matched
                    // to the category that fetched it.
                    item.put(KEY_CATEGORY, params[0]);
                    String titleLink = splitElements[0].replaceAll(CLEAN_PATTERN, "");
                    String username = Encrypt.decrypt(serverInfo.username);
                    String password = Encrypt.decrypt(serverInfo.password);
                    // When the charset is unsupported, the exception is swallowed and the
                    // unencoded credentials go into the link.
                    try {
                        username = URLEncoder.encode(username, TAG);
                        password = URLEncoder.encode(password, TAG);
                    } catch (UnsupportedEncodingException ignored) {
                    }
                    // The link joins baseUrl, the current serverToken, the movie name and the
                    // URL-encoded credentials with fixed pieces between them.
                    String movieUrl = baseUrl + StringDecoder.decode("ScAkg-26h73k5ns35n0s09614b22s1cg49660t", "ScKit-1fc4890600988fc0") + serverToken + StringDecoder.decode("ScEvf-146187a1d415t94lw7ovc0h1g781y1o3", "ScKit-1fc4890600988fc0") + titleLink + StringDecoder.decode("ScMkw-9y5249bc76qm53fg95015p415qdj7l86", "ScKit-1fc4890600988fc0") + username + StringDecoder.decode("ScKit-673010f78cdca2aa0236a446ab61897c", "ScKit-1fc4890600988fc0") + password;
                    // replaceAll takes a regular expression and replace a literal. The last step
                    // applies the same rewrite as the request URL.
                    movieUrl = movieUrl.replaceAll(StringDecoder.decode("ScKit-9595278f0ea095f3351f65d67403dad6", "ScKit-1fc4890600988fc0"), "");
                    movieUrl = movieUrl.replace(StringDecoder.decode("ScKit-aabc5d90538cea1f390a6f662afcbc88", "ScKit-1fc4890600988fc0"), "");
                    movieUrl = movieUrl.replaceAll(urlPattern, urlReplacement);
                    item.put(KEY_LINK, movieUrl);
                    vodItems.add(item);
                }
                // The vodItems field still keeps whatever rows were parsed before a failure, even
                // though nothing from it is inserted in that case.
                jsonArray = new JSONArray(vodItems);
            } catch (Exception ignored) {
            }
            // All rows share one transaction, which commits only when setTransactionSuccessful is
            // reached. A JSONException ends it without that call, rolling back every row inserted
            // before it.
            SQLiteDatabase db = database.getWritableDatabase();
            db.beginTransaction();
            try {
                // One ContentValues object is reused for all rows. Every key is put again on each
                // row, so no value carries over from the previous one.
                ContentValues values = new ContentValues();
                for (int r = 0; r < jsonArray.length(); r++) {
                    JSONObject entry = jsonArray.getJSONObject(r);
                    values.put(KEY_NUMBER, entry.getString(KEY_NUMBER));
                    values.put(KEY_NAME, entry.getString(KEY_NAME));
                    values.put(KEY_KIND, entry.getString(KEY_KIND));
                    values.put(KEY_ID, entry.getString(KEY_ID));
                    values.put(KEY_IMAGE, entry.getString(KEY_IMAGE));
                    values.put(CATEGORY_ID, "");
                    values.put(CMD, "");
                    values.put(EXT, "");
                    values.put(KEY_CATEGORY, entry.getString(KEY_CATEGORY));
                    values.put(KEY_EXTRA, entry.getString(KEY_EXTRA));
                    values.put(TYPE, "");
                    values.put(KEY_LINK, entry.getString(KEY_LINK));
                    // insert reports a failed row by returning -1 rather than throwing, and that
                    // return is not checked, so the loop goes on.
                    db.insert(StringDecoder.decode("ScKit-377d4ada411efafb30234a27afc6658c", "ScKit-b070d5753e2caaff"), null, values);
                }
                db.setTransactionSuccessful();
            } catch (JSONException ignored) {
            } finally {
                db.endTransaction();
            }
            return null;
        }

        @Override
        public final void onPostExecute(Long i) {
            super.onPostExecute(i);
            // vodFinished is already true when a VodTask finishes, because VodCategoriesTask sets
            // it before its delayed runnables fire. The first VodTask to finish hides the bar and
            // starts SeriesTask, and the seriesStarted check keeps later ones from doing so.
            if (vodFinished) {
                progressBar.setVisibility(View.INVISIBLE);
                if (!seriesStarted)
                {
                    new SeriesTask().execute();
                }
            }
        }

        @Override
        public final void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Fetches the VOD category list, stores it, then posts one delayed VodTask per category. It is
     * started by LiveTask.
     */
    public final class VodCategoriesTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            infoText.setText(activity.getString(R.string.xc_now_updating_vod));
        }

        @Override
        public final Void doInBackground(Void... params) {
            // Regular expression removed from each category piece.
            String UA_VOD_CAT = StringDecoder.decode("ScKit-de3a35d55833f3ab6790f768e4f76254", "ScKit-a67dd7f7cc23cd7d");
            vodCategoryItems = null;
            vodCategoriesJson = null;
            vodCategoryItems = new ArrayList<>();
            vodCategoriesJson = new JSONArray();

            String url = Encrypt.decrypt(serverInfo.serverUrl) + StringDecoder.decode("ScKit-9b17f6177116f5c952d557bb9313eff1642afcb8c81ea41e613473b7b1618363e83d0274c080bcf89f478d23d19aacbc", "ScKit-a67dd7f7cc23cd7d") + Encrypt.decrypt(settings.getString(StringDecoder.decode("ScKit-b70a9dde53e9015dd51e605be4faf980", "ScKit-a67dd7f7cc23cd7d"), null));
            url = url.replaceAll(StringDecoder.decode("ScKit-20f598456f8c12fedde66d75c4618d04", "ScKit-a67dd7f7cc23cd7d"), StringDecoder.decode("ScKit-d7e04df4abd4b45c1791e9c1046c1675", "ScKit-a67dd7f7cc23cd7d"));
            url = url.replaceAll(StringDecoder.decode("ScKit-854670068aea8ec4fe8293755a42ff4e", "ScKit-a67dd7f7cc23cd7d"), "");

            try {
                ResponseDecoder decoder = new ResponseDecoder();
                String data = decoder.fetch(url);
                String[] split = data.split(StringDecoder.decode("ScKit-05205fe784419be02cbd7133ebb42af6", "ScKit-a67dd7f7cc23cd7d"));
                // Index 0 is kept here, as in LiveTask and FinishTask.
                for (int i = 0; i < split.length; i++) {
                    HashMap<String, String> item = new HashMap<>();
                    item.put(StringDecoder.decode("ScKit-14484e8a6c742cd5eb1de7d293f1bca9", "ScKit-a67dd7f7cc23cd7d"), split[i].replaceAll(UA_VOD_CAT, ""));
                    item.put(StringDecoder.decode("ScKit-302625ba49c91327174ce6996d3a46f5", "ScKit-a67dd7f7cc23cd7d"), split[i].replaceAll(UA_VOD_CAT, ""));
                    item.put(StringDecoder.decode("ScKit-d4a52bcc8c4d70dcc91f4400d24f4431", "ScKit-a67dd7f7cc23cd7d"), StringDecoder.decode("ScKit-0def355160762a67405e6156661ebbc3", "ScKit-a67dd7f7cc23cd7d"));
                    vodCategoryItems.add(item);
                }
            } catch (Exception ignored) {
            }
            vodCategoriesJson = new JSONArray(vodCategoryItems);
            // Inserted even when empty, unlike the other stages, which skip an empty array.
            database.insertVodCategories(vodCategoriesJson);
            // After the categories are inserted, a table is emptied and the connection closed.
            // This runs on every call, including when the fetch failed.
            SQLiteDatabase db = database.getWritableDatabase();
            db.delete(StringDecoder.decode("ScKit-ddc50fa02d3ddc9113d2632afa1e7a3d", "ScKit-a67dd7f7cc23cd7d"), null, null);
            db.close();
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            String TAG = StringDecoder.decode("ScKit-394d05527589194e5bd22913ac2e4161", "ScKit-a67dd7f7cc23cd7d");
            // Counted before the loop. The same length is compared against on each pass to find
            // the last index.
            int data = vodCategoriesJson.length();
            for (int i = 0; i < data; i++) {
                // Only the last index sets vodFinished. With 3 categories, i = 0 and 1 log one
                // message and i = 2 sets the flag. With none, the loop never runs, vodFinished
                // stays false, and no VodTask or later stage is started.
                if (i == vodCategoriesJson.length() - 1) {
                    vodFinished = true;
                    Log.d(TAG, StringDecoder.decode("ScKit-a9f772e75f4038ae14e98ded7a8c5356254fb1d7ba3734fe31e146c0467468428fbf720e7b5fac3de842e716dd2e1f300c6166b05907870e5f5bd20abd50af50", "ScKit-a67dd7f7cc23cd7d"));
                } else {
                    Log.d(TAG, StringDecoder.decode("ScKit-a9f772e75f4038ae14e98ded7a8c5356254fb1d7ba3734fe31e146c0467468428fbf720e7b5fac3de842e716dd2e1f308cfd849e787cd3cd8994e8c13aad46ea", "ScKit-a67dd7f7cc23cd7d"));
                }
                String jsonString;
                // Each category gets its own runnable with the same 2000 ms delay counted from
                // this loop. They fire about two seconds later, in posting order, each starting a
                // VodTask. Handler() binds to this thread's looper, the main one in onPostExecute,
                // which is where AsyncTask.execute must be called.
                try {
                    // Reads the value stored under the second key above, which holds the same
                    // cleaned piece as the first.
                    jsonString = vodCategoriesJson.getJSONObject(i).getString(StringDecoder.decode("ScKit-302625ba49c91327174ce6996d3a46f5", "ScKit-a67dd7f7cc23cd7d"));
                    // Each category is handled after a short delay
                    new Handler().postDelayed(new ReminderConfirmListener(this, jsonString), 2000);
                } catch (JSONException e) {
                    // A category whose value cannot be read is skipped. Its index still counts
                    // toward reaching the last one.
                    e.printStackTrace();
                }
            }
            // The status still shows updating while the posted VodTasks are pending.
            vodStatusText.setText(activity.getString(R.string.xc_updating) + StringDecoder.decode("ScKit-41022f25be6fbbe7fb7bfd8274167f67", "ScKit-a67dd7f7cc23cd7d"));
            Log.d(TAG, StringDecoder.decode("ScKit-a9f772e75f4038ae14e98ded7a8c5356cd7bca3465eaa2c2d2c6dde3533ee1c6f9effd3af5f2e05d6e1727937a9ca2e20267dcbff63a9ebfc740646972b7fba6141855ff6bd982b6607f9c5d001a0ebbd2cdf77a70345c5b802836c5627a3367", "ScKit-a67dd7f7cc23cd7d"));
        }
    }

    /**
     * First data stage after the token: clears the live tables, fetches the live category and
     * channel text, builds each row's stream link, and starts LiveTask.
     */
    public final class LiveCategoriesTask extends AsyncTask<Void, Void, Long> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Two tables are emptied on the main thread before the fetch, so their old rows are
            // gone even when the fetch or parse fails.
            SQLiteDatabase db = database.getWritableDatabase();
            db.delete(StringDecoder.decode("ScKit-379650aa0b46a3e7472743f26c47dc09", "ScKit-b7e48b923b7afbd5"), null, null);
            db.delete(StringDecoder.decode("ScKit-94eab90bafebbaa08d3ecc192a4e6c39", "ScKit-b7e48b923b7afbd5"), null, null);
            db.close();
            liveStatusText.setText(activity.getString(R.string.xc_updating));
            progressBar.setVisibility(View.VISIBLE);
            infoText.setText(activity.getString(R.string.xc_now_updating_live_tv));
        }

        @Override
        public final Long doInBackground(Void... params) {
            // UA_LIVE_CAT is the charset name passed to URLEncoder, not a pattern.
            String UA_LIVE_CAT = StringDecoder.decode("ScKit-6e752eaa537398ec93c33728a9c21951", "ScKit-871ab8fbe698cb5b");
            String UA_DVR = StringDecoder.decode("ScKit-31d9b53c81d9bef5e5d5cc2621a6cd46", "ScKit-871ab8fbe698cb5b");
            String UA_S = StringDecoder.decode("ScKit-a8bf36e3c42f6d5744aa25e251cc50da", "ScKit-871ab8fbe698cb5b");
            String UA_Z = StringDecoder.decode("ScKit-6355bd97e76bd145f21d1ded15363f54", "ScKit-871ab8fbe698cb5b");
            liveCategoryItems = null;
            liveCategoryItems = new ArrayList<>();
            liveCategoriesJson = null;
            liveCategoriesJson = new JSONArray();

            String url = Encrypt.decrypt(serverInfo.serverUrl) + StringDecoder.decode("ScKit-80272e2a5850cdd90d403e5a07ae5b5797796e0fd6cc9913bbc6ee1781425e08", "ScKit-871ab8fbe698cb5b") + Encrypt.decrypt(settings.getString(StringDecoder.decode("ScKit-db951eca92506f4a4229d275fe8859bc", "ScKit-871ab8fbe698cb5b"), null)) + StringDecoder.decode("ScKit-7a69c35fa45a11b0b41d4570399f7fbe", "ScKit-871ab8fbe698cb5b");
            url = url.replaceAll(StringDecoder.decode("ScKit-4d12eaf4930e1f26f20532a12c00d8d0", "ScKit-1c716f5a0837a760"), StringDecoder.decode("ScKit-d9988542fc98c6f6d9b43e2367c94848", "ScKit-1c716f5a0837a760"));
            url = url.replaceAll(StringDecoder.decode("ScKit-df9b77caa40f850e4e2ec1184b990f06", "ScKit-1c716f5a0837a760"), "");

            try {
                ResponseDecoder decoder = new ResponseDecoder();
                String data = decoder.fetch(url);
                // UA_Z matches are replaced throughout the text before splitting, and removed
                // again from the first field.
                data = data.replaceAll(UA_Z, StringDecoder.decode("ScKit-11b93122c0527fb47c15ec985fa0eea0", "ScKit-1c716f5a0837a760"));
                String[] split = data.split(StringDecoder.decode("ScKit-156753ff485825a6f199b4e2f0d9f2d5", "ScKit-1c716f5a0837a760"));

                // Index 0 is skipped, as it precedes the first entry.
                for (int i = 1; i < split.length; i++) {
                    // At least seven UA_S fields are required, because index 6 is read below. A
                    // shorter entry throws and ends the loop, keeping the rows already added.
                    String[] splitElements = split[i].split(UA_S);

                    HashMap<String, String> item = new HashMap<>();
                    item.put(StringDecoder.decode("ScKit-fdd339965bdaa782f38c11e180c43581", "ScKit-1c716f5a0837a760"), splitElements[0].replaceAll(UA_Z, ""));
                    // The 1-based position in this response: the first entry after the skipped
                    // head gets 1, the next 2. It does not use the shared itemIndex.
                    item.put(StringDecoder.decode("ScKit-2d159f7076c37041c9617a0a96323b3f", "ScKit-1c716f5a0837a760"), String.valueOf(i));
                    // The second field with UA_DVR removed is stored here and also becomes the
                    // stream name in the link built below.
                    item.put(StringDecoder.decode("ScKit-32fb89b0157d5388607ec97c8af65f0a", "ScKit-1c716f5a0837a760"), splitElements[1].replaceAll(UA_DVR, ""));
                    item.put(StringDecoder.decode("ScKit-b35f102fbe4d793e6ad3bdf1a7ae1e58", "ScKit-1c716f5a0837a760"), StringDecoder.decode("ScKit-8ffdabb2a445ad1a8a867815a3a9bd47", "ScKit-1c716f5a0837a760"));
                    item.put(StringDecoder.decode("ScKit-d5f8b43c42cd6bcb415905e1a9d919c0", "ScKit-1c716f5a0837a760"), "");
                    item.put(StringDecoder.decode("ScKit-4875f27f675aa4768bfffc28cca72e85", "ScKit-1c716f5a0837a760"), "");
                    item.put(StringDecoder.decode("ScKit-cab33fdcd080111459cb34cc42f902e0", "ScKit-1c716f5a0837a760"), StringDecoder.decode("ScKit-7f883e62fb34f710df149f4581141146", "ScKit-1c716f5a0837a760"));
                    item.put(StringDecoder.decode("ScKit-c3f029f1682b35d42a3c0c44b957e00d", "ScKit-1c716f5a0837a760"), "");
                    item.put(StringDecoder.decode("ScKit-c9fdaf2c032dcc95779a1cd4b4a9553460fd0a50a86c8075fc346d110a4b90cf", "ScKit-1c716f5a0837a760"), "");
                    // The price value is the text after a marker and before the next UA_S match. A
                    // missing marker throws and ends the loop, and an empty split result gives an
                    // empty string.
                    String[] splitLink = split[i].split(StringDecoder.decode("ScKit-1eb49570f3ab57be5196b296d18bf677", "ScKit-6e5acc191850c8dc"))[1].split(UA_S);
                    String cat_price;
                    if(splitLink.length>0) {
                        cat_price = splitLink[0];
                        // A value containing the given marker has a pattern removed and the
                        // decrypted server URL placed in front of it.
                        if(cat_price.toLowerCase().contains(StringDecoder.decode("ScKit-03005196c58a87e9b0fe259a1353c970", "ScKit-6e5acc191850c8dc"))) {
                            String price = cat_price.replaceAll(StringDecoder.decode("ScKit-e9b0b32c41a3445690c74f1d80745b2c", "ScKit-6e5acc191850c8dc"), "");
                            cat_price = Encrypt.decrypt(serverInfo.serverUrl) + price;
                        }
                    } else {
                        cat_price = "";
                    }

                    item.put(StringDecoder.decode("ScKit-6d21cd831ad28c20a77cce0b88718c22", "ScKit-6e5acc191850c8dc"), cat_price);
                    // Fields 4 and 6 are each stored with a pattern removed.
                    item.put(StringDecoder.decode("ScKit-e53c5b5a9686908d918467a144ef1483", "ScKit-6e5acc191850c8dc"), splitElements[4].replaceAll(StringDecoder.decode("ScKit-19ba5cff5ffb956ed367dda8e2afbd76", "ScKit-6e5acc191850c8dc"), ""));
                    item.put(StringDecoder.decode("ScKit-3a101a59a44b4ce7216d4f59c1735314", "ScKit-6e5acc191850c8dc"), splitElements[6].replaceAll(StringDecoder.decode("ScKit-3fdcd4c63325a14e8eb052de13de87a4", "ScKit-6e5acc191850c8dc"), ""));
                    String lin;
                    lin = splitElements[1].replaceAll(UA_DVR, "");
                    String username = Encrypt.decrypt(serverInfo.username);
                    String password = Encrypt.decrypt(serverInfo.password);
                    try {
                        username = URLEncoder.encode(username, UA_LIVE_CAT);
                        password = URLEncoder.encode(password, UA_LIVE_CAT);
                    } catch (UnsupportedEncodingException ignored) {
                    }
                    // The link joins baseUrl, the token fetched by FetchTokenTask, the stream name
                    // and the URL-encoded credentials. If the charset was unsupported, the raw
                    // credentials are used.
                    lin = (baseUrl + StringDecoder.decode("ScQkr-ao0kpx8u11d8544uvl1f3958y7411936", "ScKit-6e5acc191850c8dc") + serverToken + StringDecoder.decode("ScFhh-gw156vm01n19yss4br75jc07387441e5", "ScKit-6e5acc191850c8dc") + lin + StringDecoder.decode("ScMxk-8v4m06f358aq850mxj3509p690p70775", "ScKit-6e5acc191850c8dc") + username + StringDecoder.decode("ScDwb-499088235f4b0xb5p1o048t70962gdpj", "ScKit-6e5acc191850c8dc") + password);
                    lin = lin.replaceAll(StringDecoder.decode("ScKit-0d5e0ba10520884877b706f5ef133e71", "ScKit-b7e48b923b7afbd5"), "");
                    lin = lin.replace(StringDecoder.decode("ScKit-67f0bfb5c280c12efa2df1a87c513370", "ScKit-b7e48b923b7afbd5"), "");
                    // Same pattern and replacement as the request URL at the top of this method,
                    // so links and requests are rewritten alike.
                    lin = lin.replaceAll(StringDecoder.decode("ScKit-4d12eaf4930e1f26f20532a12c00d8d0", "ScKit-1c716f5a0837a760"), StringDecoder.decode("ScKit-d9988542fc98c6f6d9b43e2367c94848", "ScKit-1c716f5a0837a760"));
                    item.put(StringDecoder.decode("ScKit-2706c7ffa9537ec0db504739adab2e46", "ScKit-b7e48b923b7afbd5"), lin);

                    liveCategoryItems.add(item);
                }
            } catch (Exception ignored) {
            }
            // Built even after a failure, from the rows parsed so far.
            liveCategoriesJson = new JSONArray(liveCategoryItems);
            return null;
        }

        @Override
        public final void onPostExecute(Long i) {
            super.onPostExecute(i);
            liveStatusText.setText(activity.getString(R.string.xc_completed) + StringDecoder.decode("ScKit-1fd2ed675f49bfcddbfc34ae2227b70d", "ScKit-b7e48b923b7afbd5"));
            // Rows are inserted only when at least one was parsed. LiveTask is started either way.
            if (liveCategoriesJson.length() > 0) { database.insertLiveCategories(liveCategoriesJson); }
            new LiveTask().execute();
        }

        @Override
        public final void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Fetches a second live list, stores it, and starts VodCategoriesTask.
     */
    public final class LiveTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            infoText.setText(activity.getString(R.string.xc_now_updating_live_tv));
        }

        @Override
        public final Void doInBackground(Void... params) {
            // Regular expression removed from each piece.
            String UA_LIVE = StringDecoder.decode("ScKit-2b70e0987061b8fedf31df7bc3f63665", "ScKit-24ba973aa348412a");
            liveItems = null;
            liveStreamsJson = null;
            liveItems = new ArrayList<>();
            liveStreamsJson = new JSONArray();

            String url = Encrypt.decrypt(serverInfo.serverUrl) + StringDecoder.decode("ScKit-a4162e89ef4027600fa05b160660e42a6c5abc14376b8ecda399634a6fe46892a40a929975d0786c7928686658872c6a", "ScKit-24ba973aa348412a") + Encrypt.decrypt(settings.getString(StringDecoder.decode("ScKit-7ee65d899d6d4430b591b1171e608fd9", "ScKit-24ba973aa348412a"), null));
            url = url.replaceAll(StringDecoder.decode("ScKit-c6c13a8b6534699246c5ff5638b45840", "ScKit-24ba973aa348412a"), StringDecoder.decode("ScKit-66c25fa9440403263e85d1c536ad8378", "ScKit-24ba973aa348412a"));
            url = url.replaceAll(StringDecoder.decode("ScKit-ad48332eeaa163e6c7d14cffb71e0376", "ScKit-24ba973aa348412a"), "");

            String[] split;
            try {
                ResponseDecoder decoder = new ResponseDecoder();
                String json = decoder.fetch(url);
                // Index 0 is kept, so text before the first separator also becomes a row.
                split = json.split(StringDecoder.decode("ScKit-159e55ebf62559bb3e5eb99557457b30", "ScKit-24ba973aa348412a"));
                for (int i = 0; i < split.length; i++) {
                    HashMap<String, String> item = new HashMap<>();
                    // The same cleaned piece goes under two keys, with a fixed value under a
                    // third.
                    item.put(StringDecoder.decode("ScKit-dc1b26a555a02f06be5a06021a23f900", "ScKit-24ba973aa348412a"), split[i].replaceAll(UA_LIVE, ""));
                    item.put(StringDecoder.decode("ScKit-3e823e99d321c4b5c7fa4715377035b1", "ScKit-24ba973aa348412a"), split[i].replaceAll(UA_LIVE, ""));
                    item.put(StringDecoder.decode("ScKit-7b463bc94736f503a508848b7f4232a2", "ScKit-24ba973aa348412a"), StringDecoder.decode("ScKit-aa8bef1e82a62dc1af53b839f8a54ac4", "ScKit-24ba973aa348412a"));
                    liveItems.add(item);
                }
            } catch (Exception e) {
            }
            // A failure in the try leaves only the rows parsed so far. With none, the insert below
            // is skipped.
            liveStreamsJson = new JSONArray(liveItems);
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            String TAG = StringDecoder.decode("ScKit-f2235f30ad72b613473703d54466955b", "ScKit-24ba973aa348412a");
            Log.d(TAG, StringDecoder.decode("ScKit-78ef05faacc34e7bdaae35281ff03d4b7c1c33e0df88e5a6856a2c0225cfa79039995c7e054c7f740fa9285e0d734eb2f37b447f282364a8c560464b3e88eab88b76dd6d0e25893cc5423bcbb9ea8cf9", "ScKit-24ba973aa348412a"));
            liveStatusText.setText(activity.getString(R.string.xc_completed) + StringDecoder.decode("ScKit-608bc307ec21b08e28f42e605e8b1ced", "ScKit-1b70934c25abe06d"));
            // Inserted only when non-empty. VodCategoriesTask starts in both cases, so a failed
            // live fetch does not stop the chain.
            if (liveStreamsJson.length() > 0) { database.insertLiveStreams(liveStreamsJson); }
            new VodCategoriesTask().execute();
        }
    }

    /**
     * Fetches the token that stream links embed and saves it before any live stage runs, since
     * LiveCategoriesTask builds links from serverToken.
     */
    public final class FetchTokenTask extends AsyncTask<Void, Void, Long> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            liveStatusText.setText(activity.getString(R.string.xc_updating));
            progressBar.setVisibility(View.VISIBLE);
            infoText.setText(activity.getString(R.string.xc_now_updating_live_tv));
        }

        @Override
        public final Long doInBackground(Void... params) {
            // The token request uses the same URL construction and two-step cleanup as the other
            // stages.
            String token = Encrypt.decrypt(serverInfo.serverUrl) + StringDecoder.decode("ScKit-c5de9af414b2a0f94da3ae168e52b4cd8818f317ec99b3d0d7fb570e3952ef09660b8a0c4268567e4f7cbff6fcc68656", "ScKit-7ef4ba97f8e75e90") + Encrypt.decrypt(settings.getString(StringDecoder.decode("ScKit-555bf890d480ec9f4e5036aa52d347dc", "ScKit-7ef4ba97f8e75e90"), null));
            token = token.replaceAll(StringDecoder.decode("ScKit-37a83393bf6e2e0c0f55940c43a0f735", "ScKit-7ef4ba97f8e75e90"), StringDecoder.decode("ScKit-c8ca95577fddd303cbef7610f756a9a9", "ScKit-7ef4ba97f8e75e90"));
            token = token.replaceAll(StringDecoder.decode("ScKit-ef7a44112e1ba785f8fdef81ce2b63d2", "ScKit-7ef4ba97f8e75e90"), "");
            try {
                ResponseDecoder decoder = new ResponseDecoder();
                // On any failure serverToken keeps its earlier value. On success, one pattern is
                // stripped from the reply before it is used.
                serverToken = decoder.fetch(token);
                serverToken = serverToken.replaceAll(StringDecoder.decode("ScKit-6883f1af2f0b24e34fe3042de4339a48", "ScKit-7ef4ba97f8e75e90"), "");
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public final void onPostExecute(Long i) {
            super.onPostExecute(i);
            SharedPreferences.Editor editor = settings.edit();
            // The token is saved even when the fetch failed, in which case the default value from
            // the field is stored.
            editor.putString(StringDecoder.decode("ScKit-4d5fa2bc9c76aa6f174e1b6ed5a0da80", "ScKit-7ef4ba97f8e75e90"), serverToken);
            editor.apply();
            editor.commit();
            // The next stage starts only after the token is in place, because the live links are
            // built from it.
            new LiveCategoriesTask().execute();
        }

        @Override
        public final void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Starts the movie download of one VOD category; VodCategoriesTask posts one per category.
     */
    public final class ReminderConfirmListener implements Runnable {
        /**
         * The category value read from VodCategoriesTask's JSON, passed on as the VodTask
         * parameter.
         */
        private final String category;

        public ReminderConfirmListener(VodCategoriesTask task, String category) {
            this.category = category;
        }

        @Override
        public void run() {
            // Runs on the looper the Handler was bound to, the main thread, so VodTask is executed
            // from the thread AsyncTask requires.
            new VodTask().execute(category);
        }
    }
}
