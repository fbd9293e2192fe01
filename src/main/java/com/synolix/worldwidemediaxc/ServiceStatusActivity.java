/*
 * Builds a read-only status screen in one pass of onCreate: it reads counts from the local
 * database helper, values from the activity's SharedPreferences and from the settings store
 * returned by ServiceLocator, and writes each into its TextView on the main thread. Account
 * credentials are parsed once from a settings-store string, then reused for the username line and,
 * in the background task, for the request URL. When the mode setting holds one particular
 * non-default value and the expire flag is enabled, StatusFetchTask fetches a day count off the
 * main thread and its onPostExecute fills the expiry view. The task reads the activity's fields,
 * so it must only start after onCreate has assigned them.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import data.AdListener;
import data.AppDatabaseHelper;
import locator.ServiceLocator;
import model.UserCredentials;
import net.ResponseDecoder;
import settings.SettingsStore;
import strings.decoder.StringDecoder;

/**
 * All view, preference and database fields are assigned in onCreate, and StatusFetchTask reads
 * several of them (accountInfo, prefs, apiResponse, expireView) from its own callbacks.
 */
public class ServiceStatusActivity extends Activity {
    /**
     * Same object as this; passed wherever a Context is needed and used for string resource
     * lookups.
     */
    public ServiceStatusActivity activity = ServiceStatusActivity.this;
    public TextView tvCountView;
    public TextView vodCountView;
    public TextView seriesCountView;
    public TextView catchupCountView;
    public TextView radioCountView;
    public TextView epgSizeView;
    public TextView timezoneView;
    public TextView playerView;
    public TextView streamTypeView;
    public TextView parentalView;
    public TextView bgUpdateView;
    public TextView autoSleepView;
    public TextView autoStartView;
    public TextView usernameView;
    public TextView expireView;
    public TextView maxConnView;
    public TextView userLabelView;
    public SharedPreferences prefs;
    public UserCredentials accountInfo;
    public AppDatabaseHelper dbHelper;
    /**
     * Starts as an empty string rather than null, so if the fetch throws, onPostExecute still runs
     * its cleanup: "" stays "" after both replacements, Integer.parseInt("") throws
     * NumberFormatException, and the method returns without touching the expiry view.
     */
    public String apiResponse = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_status);
        ImageView img_bg = (ImageView) findViewById(R.id.img_bg);
        // The background drawable depends on a flag that Methods checks against this activity.
        if (Methods.isFlagStored(activity)) {
            img_bg.setBackgroundResource(R.drawable.corner_shadow);
        }else {
            img_bg.setBackgroundResource(R.drawable.bg2);
        }
        // Must exist before the count queries below, which all go through it.
        dbHelper = new AppDatabaseHelper(activity);
        AdListener m = new AdListener(activity);
        SettingsStore settingsStore = (SettingsStore) ServiceLocator.get();
        String credentialsKey = StringDecoder.decode("ScEoc-84o49s85yv9mz3s8i39r2x3v63910r7n", "ScKit-e24c3f01fcd229ee");
        String credentialsDefault = StringDecoder.decode("ScHrd-ko4436769g6j8an79q03lm53v6j5di5o", "ScKit-e24c3f01fcd229ee");
        // The credentials string comes from the settings store under a decoded key with a decoded
        // default, and AdListener parses it into accountInfo; the same key and default are read
        // again for the username line.
        accountInfo = m.parseCredentials(settingsStore.getString(credentialsKey, credentialsDefault));
        // Mode 0 is Context.MODE_PRIVATE; every later prefs.contains/getString in this class reads
        // this file.
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, 0);
        tvCountView = (TextView) findViewById(R.id.txt_tv_count);
        vodCountView = (TextView) findViewById(R.id.txt_vod_count);
        seriesCountView = (TextView) findViewById(R.id.txt_series_count);
        catchupCountView = (TextView) findViewById(R.id.txt_catchup_count);
        radioCountView = (TextView) findViewById(R.id.txt_radio_count);
        TextView epgYesNoView = (TextView) findViewById(R.id.txt_epg_yes_no);
        epgSizeView = (TextView) findViewById(R.id.txt_epg_file_size);
        timezoneView = (TextView) findViewById(R.id.txt_timezone);
        playerView = (TextView) findViewById(R.id.txt_player);
        streamTypeView = (TextView) findViewById(R.id.txt_stream_type);
        parentalView = (TextView) findViewById(R.id.txt_parental_control);
        bgUpdateView = (TextView) findViewById(R.id.txt_bg_update);
        autoSleepView = (TextView) findViewById(R.id.txt_auto_sleep);
        autoStartView = (TextView) findViewById(R.id.txt_auto_start);
        usernameView = (TextView) findViewById(R.id.txt_username);
        expireView = (TextView) findViewById(R.id.txt_expire);
        maxConnView = (TextView) findViewById(R.id.txt_maxcon);
        userLabelView = (TextView) findViewById(R.id.txt_user_label);
        String separator = StringDecoder.decode("ScKit-a671a1322731edf8d8eb5999413179db", "ScKit-a12134b2ec7bc272");
        // Each of these three views shows countByType, then the separator, then totalByType; for
        // example a count of 12 and a total of 40 yield 12, the separator text, then 40.
        tvCountView.setText(dbHelper.countByType(StringDecoder.decode("ScKit-c0ff3a3c1b941c9d2c7837ed76d8bfa1", "ScKit-a12134b2ec7bc272")) + separator + dbHelper.totalByType(StringDecoder.decode("ScKit-9b06b903d27bb8d58a5ccf4a6443e50b", "ScKit-a12134b2ec7bc272")));
        vodCountView.setText(dbHelper.countByType(StringDecoder.decode("ScKit-3d1c144bf4d172f0b590628e000f13e7", "ScKit-a12134b2ec7bc272")) + separator + dbHelper.totalByType(StringDecoder.decode("ScKit-eeb5e5256fbc8f3347860547f02d1f52", "ScKit-a12134b2ec7bc272")));
        seriesCountView.setText(dbHelper.countByType(StringDecoder.decode("ScKit-e058557357775fb324ca561ed343cb87", "ScKit-a12134b2ec7bc272")) + separator + dbHelper.totalByType(StringDecoder.decode("ScKit-b2f13b69e96ce63c879b732e275718e5", "ScKit-0eeaeeb66abafc62")));
        // The radio count is the number of rows a parameterized raw query returns (one bound
        // argument), not a COUNT column, and any Throwable from the query or getCount is turned
        // into 0.
        SQLiteDatabase radioDb = dbHelper.getReadableDatabase();
        Cursor radioCursor = null;
        int radioCount;
        try {
            radioCursor = radioDb.rawQuery(StringDecoder.decode("ScKit-8fa579466482e61bd4ebf43a399175a72b4c9f55559b46eb11605afafd1527390995c099beabe48b4db829fbaa59088b", "ScKit-0eeaeeb66abafc62"), new String[]{StringDecoder.decode("ScKit-54817bc61284febfbfa5a28acc9a6ecd", "ScKit-0eeaeeb66abafc62")});
            radioCount = radioCursor.getCount();
        } catch (Throwable t) {
            // The cursor is closed here on failure; the isClosed test below then skips a second
            // close.
            if (radioCursor != null && !radioCursor.isClosed()) {
                radioCursor.close();
            }
            radioCount = 0;
        }
        // Success path: the cursor is only closed after its row count has been read.
        if (radioCursor != null && !radioCursor.isClosed()) {
            radioCursor.close();
        }
        radioCountView.setText(String.valueOf(radioCount));
        // Same pattern as the radio count, with its own query and bound argument; failure shows 0.
        SQLiteDatabase catchupDb = dbHelper.getReadableDatabase();
        Cursor catchupCursor = null;
        int catchupCount;
        try {
            catchupCursor = catchupDb.rawQuery(StringDecoder.decode("ScKit-8fa579466482e61bd4ebf43a399175a72b4c9f55559b46eb11605afafd152739e5fd171b764d573659846acdf997f2d3", "ScKit-0eeaeeb66abafc62"), new String[]{StringDecoder.decode("ScKit-cc048226c101fa8648f21e78734e07e1", "ScKit-0eeaeeb66abafc62")});
            catchupCount = catchupCursor.getCount();
        } catch (Throwable t) {
            if (catchupCursor != null && !catchupCursor.isClosed()) {
                catchupCursor.close();
            }
            catchupCount = 0;
        }
        if (catchupCursor != null && !catchupCursor.isClosed()) {
            catchupCursor.close();
        }
        catchupCountView.setText(String.valueOf(catchupCount));
        String autoSleepKey = StringDecoder.decode("ScKit-0c411fc07052d6a857f94fdaf404956a", "ScKit-0eeaeeb66abafc62");
        String autoSleepDefault = StringDecoder.decode("ScKit-f6679e8d127131f864057e63a9950704", "ScKit-142d08daa9082f53");
        // A missing key, or a stored value equal to the decoded constant, shows autoSleepDefault;
        // any other stored value shows the alternate text. contains is checked first so getString
        // here returns the stored value and not its null default.
        if(prefs.contains(autoSleepKey)){
            if(prefs.getString(autoSleepKey, null).equals(StringDecoder.decode("ScKit-6ee84345ff7835f9f93216463ff65b50", "ScKit-142d08daa9082f53"))){
                autoSleepView.setText(autoSleepDefault);
            }else {
                autoSleepView.setText(StringDecoder.decode("ScKit-6e62de9b14cfd5f04401793f7868d98e", "ScKit-142d08daa9082f53"));
            }
        }else {
            autoSleepView.setText(autoSleepDefault);
        }
        // enabled is used both as the default and as the comparison value, so an unset
        // background-update setting reads as on.
        String enabled = StringDecoder.decode("ScKit-3343ca1deabfb4822beaa324fa28d301", "ScKit-142d08daa9082f53");
        if (((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-3e9d3ecfa1b8d27404e8779d715e06e3f82c83c11937b05cbd9241ee582b490a", "ScKit-142d08daa9082f53"), enabled).equals(enabled)) {
            bgUpdateView.setText(activity.getString(R.string.xc_on));
        }else {
            bgUpdateView.setText(activity.getString(R.string.xc_off));
        }
        String autoStartKey = StringDecoder.decode("ScKit-3add10877a723731c62db58bceb02dbc", "ScKit-142d08daa9082f53");
        // Unlike background update, an unset auto-start key shows off; only a stored value equal
        // to enabled shows on.
        if (prefs.contains(autoStartKey)) {
            if (prefs.getString(autoStartKey, null).equals(enabled)){
                autoStartView.setText(activity.getString(R.string.xc_on));
            }else {
                autoStartView.setText(activity.getString(R.string.xc_off));
            }
        }else {
            autoStartView.setText(activity.getString(R.string.xc_off));
        }
        String modeKey = StringDecoder.decode("ScKit-a90de5a467eaabccbd3f7070cdd2556b", "ScKit-04cef5157224f515");
        String defaultMode = StringDecoder.decode("ScKit-7d2913a1c85d64b733eb20e9c5d3bc66", "ScKit-04cef5157224f515");
        // In the default mode the stored timezone is shown when present, otherwise
        // timezoneFallback; any other mode always shows timezoneFallback.
        String string = ((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode);
        String timezoneFallback = StringDecoder.decode("ScKit-2a2a18c8c4bfde5b8cf27f7b84fbdb3a", "ScKit-04cef5157224f515");
        if (string.equals(defaultMode)){
            String timezoneKey = StringDecoder.decode("ScKit-760dad1d2ba83ab402ed72c4c3ae94ca", "ScKit-04cef5157224f515");
            if (prefs.contains(timezoneKey)) {
                timezoneView.setText(prefs.getString(timezoneKey, null));
            }else {
                timezoneView.setText(timezoneFallback);
            }
        }else {
            timezoneView.setText(timezoneFallback);
        }
        // The player line is built from three stored settings, one text part each
        String playerKey = StringDecoder.decode("ScKit-1ababab991940e3fe26ea3237dae92ab", "ScKit-04cef5157224f515");
        // Each of the three player parts compares its stored setting against this one value.
        String matchValue = StringDecoder.decode("ScKit-bc2ceeae4ad4239b500f05cf83ef7e5f", "ScKit-ff10c53e1361a158");
        // First part: the first text is chosen only when the key exists and its value differs from
        // matchValue; a missing key or a match gives the second text.
        String string3 = prefs.contains(playerKey) && !prefs.getString(playerKey, null).equals(matchValue) ? StringDecoder.decode("ScKit-3121565a29073b5db9a976304ee31c4142140f45b60c13e5e130d438f745718c", "ScKit-ff10c53e1361a158") : StringDecoder.decode("ScKit-93fc815217a8dc5178bc2dfb42f71d3342140f45b60c13e5e130d438f745718c", "ScKit-ff10c53e1361a158");
        String playerOptionKey = StringDecoder.decode("ScKit-e20f8c893aab480b7fcca2623a5153d8", "ScKit-ff10c53e1361a158");
        String optionDefaultSuffix = StringDecoder.decode("ScKit-3b104cdafa74db5ef2fdd6c3d5adeca2e7f8a8c6f4da18b61afb433a38ad9ea2", "ScKit-ff10c53e1361a158");
        // Second part: a missing key or a value equal to matchValue passes optionDefaultSuffix
        // with string3 to e.b, any other value passes the alternate decoded text; string4 is what
        // e.b returns.
        String string4 = prefs.contains(playerOptionKey) ? prefs.getString(playerOptionKey, null).equals(matchValue) ? android.support.v4.media.e.b(string3, optionDefaultSuffix) : android.support.v4.media.e.b(string3, StringDecoder.decode("ScKit-037e210ec3e3bbf2b6d722604fc14b93472551feffc47563ef54db98ba8075d8", "ScKit-ff10c53e1361a158")) : android.support.v4.media.e.b(string3, optionDefaultSuffix);
        String playerExtraKey = StringDecoder.decode("ScKit-c37321d48ef6e44946e43686c4a96109350509aa746d981e860711adffa2c563", "ScKit-ff10c53e1361a158");
        String extraDefaultSuffix = StringDecoder.decode("ScKit-46ef6bed5c8e699ce99b204ef19992324f7eb78fe51d3b32bec0df91727c8a8b", "ScKit-426159d04ef4946b");
        // Third part follows the same rule with string4 and extraDefaultSuffix, and its result is
        // the full player text.
        String string5 = prefs.contains(playerExtraKey) ? prefs.getString(playerExtraKey, null).equals(matchValue) ? android.support.v4.media.e.b(string4, extraDefaultSuffix) : android.support.v4.media.e.b(string4, StringDecoder.decode("ScKit-a23193f881543f03209e273fe8dd617a730145b155bbeec00b9f35a5d5dd84c5", "ScKit-426159d04ef4946b")) : android.support.v4.media.e.b(string4, extraDefaultSuffix);
        playerView.setText(string5);
        String parentalKey = StringDecoder.decode("ScKit-ce9ad529528139d6aef3eeeb1423f181", "ScKit-426159d04ef4946b");
        String parentalDefault = StringDecoder.decode("ScKit-d4da82f048a956760f25c5acf9b4e4b0", "ScKit-426159d04ef4946b");
        // Same shape as auto-sleep: a missing key or a value equal to the decoded constant shows
        // parentalDefault, anything else the alternate text.
        if (prefs.contains(parentalKey)) {
            if (prefs.getString(parentalKey, null).equals(StringDecoder.decode("ScKit-80e9f809de76dd462e1e59ae011bdeb3", "ScKit-426159d04ef4946b"))) {
                parentalView.setText(parentalDefault);
            }else {
                parentalView.setText(StringDecoder.decode("ScKit-9638f6048a9f266f8ceb7794e823ef59", "ScKit-426159d04ef4946b"));
            }
        }else {
            parentalView.setText(parentalDefault);
        }
        String streamTypeKey = StringDecoder.decode("ScKit-9308b32d6a00140596fe1c8e9e7d317e", "ScKit-74e81e208972dcc0");
        // An unset key and a value equal to the decoded constant both show the MPEG-TS label; any
        // other stored value shows HLS.
        if (prefs.contains(streamTypeKey)) {
            if (prefs.getString(streamTypeKey, null).equals(StringDecoder.decode("ScKit-0cb9e4b60c6b3c6a06607d63a1d6e99e", "ScKit-74e81e208972dcc0"))) {
                streamTypeView.setText(activity.getString(R.string.xc_selected_mpegts));
            }else {
                streamTypeView.setText(activity.getString(R.string.xc_selected_hls));
            }
        }else {
            streamTypeView.setText(activity.getString(R.string.xc_selected_mpegts));
        }
        String maxConnKey = StringDecoder.decode("ScKit-903e0b5544d1455bde24bbadb2c53821", "ScKit-74e81e208972dcc0");
        // fallbackText is shared by the max-connections view and both expiry branches.
        String fallbackText = StringDecoder.decode("ScKit-106e6216db5e187b951ea45c8399eeed", "ScKit-74e81e208972dcc0");
        if (prefs.contains(maxConnKey)) {
            // The stored value is upper-cased before comparing, so its letter case does not affect
            // the match; a match shows the unlimited-connection resource, otherwise the raw stored
            // text is shown.
            if (prefs.getString(maxConnKey, null).toUpperCase().equals(StringDecoder.decode("ScKit-be04c5782185f87b5aa443a33e4068ff", "ScKit-2d93e7da0c1f0a1e"))) {
                maxConnView.setText(R.string.unlimited_connection);
            }else {
                maxConnView.setText(prefs.getString(maxConnKey, null));
            }
        }else {
            maxConnView.setText(fallbackText);
        }
        // Re-reads the same mode setting as above; true only when it still equals defaultMode.
        boolean defaultModeSet = ((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode).equals(defaultMode);
        String expireStatusKey = StringDecoder.decode("ScKit-94700cc9c9c29809082dbd816b5c18ef", "ScKit-2d93e7da0c1f0a1e");
        if (defaultModeSet) {
            String expiryKey = StringDecoder.decode("ScKit-ddbffb78221eda84840ecc6be83a294a", "ScKit-2d93e7da0c1f0a1e");
            String expiryValue = prefs.getString(expiryKey, null);
            String expiry;
            // A stored expiry that is empty or equals the decoded constant gets the decoded
            // placeholder text instead of a formatted date.
            if (!expiryValue.equals(StringDecoder.decode("ScKit-ceb6f7d2bfb2c48e2202b16e0d4be923", "ScKit-2d93e7da0c1f0a1e")) && !expiryValue.isEmpty() && !expiryValue.equals("")){
                // Stored expiry is in seconds
                long expiryMillis = Long.parseLong(prefs.getString(expiryKey, null)) * 1000L;
                // The value is multiplied before formatting, e.g. a stored 1700000000 becomes
                // 1700000000000 milliseconds; DateFormat.format then renders it with the decoded
                // pattern.
                expiry = String.valueOf(DateFormat.format(StringDecoder.decode("ScKit-5b26f480077f61feb570d0eafebffef0", "ScKit-ab5022e39e2f4e88"), expiryMillis));
            }else {
                expiry = StringDecoder.decode("ScKit-6c3f09024b279e8277d55f5daad2cc7f", "ScKit-ab5022e39e2f4e88");
            }
            // The computed expiry is shown only when the expire status setting equals enabled;
            // otherwise fallbackText is shown.
            if (prefs.getString(expireStatusKey, null).equals(enabled)){
                expireView.setText(expiry);
            }else {
                expireView.setText(fallbackText);
            }
            Log.d(StringDecoder.decode("ScKit-c4394f3c8ec45cc1fb7a8c4f48b07f10", "ScKit-ab5022e39e2f4e88"), StringDecoder.decode("ScKit-bb5e8e2c145a413af90b491e160fbc6fff66f4267a9c48175cd173166484b2ed", "ScKit-ab5022e39e2f4e88") + expiry);
        }else if (((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode).equals(StringDecoder.decode("ScKit-bad1bb82775f72b01024f7a061d7d9c6", "ScKit-ab5022e39e2f4e88"))) {
            if (prefs.getString(expireStatusKey, null).equals(enabled)) {
                // The task's onPostExecute sets the expiry text later on the main thread, after
                // onCreate has returned.
                new StatusFetchTask().execute();
            }else {
                expireView.setText(fallbackText);
            }
        }
        // The line joins the decrypted username, a decoded joiner and the credentials string read
        // again from the settings store.
        usernameView.setText(Encrypt.decrypt(accountInfo.username) + StringDecoder.decode("ScXyy-221949tz81364q852l1xn9o9gngo254l", "ScKit-615f3a7f867770b4") + ((SettingsStore) ServiceLocator.get()).getString(credentialsKey, credentialsDefault));
        String loginTypeKey = StringDecoder.decode("ScKit-e7a8c4a7a36ff4f766e45d7e980723d4", "ScKit-615f3a7f867770b4");
        // For one stored login type the label changes and the username text from the line above is
        // replaced by a decrypted stored value.
        if (prefs.contains(loginTypeKey) && prefs.getString(loginTypeKey, null).equals(StringDecoder.decode("ScKit-aea273a1bcc5e15a79f25500d84e2b86", "ScKit-615f3a7f867770b4"))){
            userLabelView.setText(StringDecoder.decode("ScKit-c16a7c0eb6577308b1afbc8e1ee032fb", "ScKit-7cbdf311b291be02"));
            usernameView.setText(Encrypt.decrypt(prefs.getString(StringDecoder.decode("ScKit-669ccff306ef2009593ea95bf7e565a88972393a0856ffb6097d613497b48e1d", "ScKit-7cbdf311b291be02"), null)));
        }
        String epgSizeKey = StringDecoder.decode("ScKit-82d5df4589bd843736ac90cdc865d2eb", "ScKit-7cbdf311b291be02");
        // A stored size is shown with a decoded suffix appended; without it a decoded placeholder
        // is shown.
        if (prefs.contains(epgSizeKey)) {
            epgSizeView.setText(prefs.getString(epgSizeKey, null) + StringDecoder.decode("ScKit-dcb20dd3dbd970f9d0ace95bdb7d92d1", "ScKit-7cbdf311b291be02"));
        } else {
            epgSizeView.setText(StringDecoder.decode("ScKit-3745a5d9623253443889131dfcdba853", "ScKit-7cbdf311b291be02"));
        }
    }

    /**
     * A non-static inner class, so it reads accountInfo, prefs, apiResponse and expireView of the
     * enclosing activity; the fetched text travels through the apiResponse field, not through the
     * String result.
     */
    public final class StatusFetchTask extends AsyncTask<Void,Void,String> {
        @Override
        public final void onPreExecute() {
            // Adds no work before the background step.
            super.onPreExecute();
        }

        @Override
        public final String doInBackground(Void... params) {
            ResponseDecoder responseDecoder;
            // Runs on a worker thread: the URL is the decrypted server address, a decoded path,
            // then a decrypted value read from prefs.
            String url = Encrypt.decrypt(accountInfo.serverUrl) + StringDecoder.decode("ScKit-0d6b880a1025485b16026f847cdb3487021ba8db1bae4017ccf0e4542e2b4d0f014712a8f5d7709595a6cce571efe255", "ScKit-4cf73c623cadd097") + Encrypt.decrypt(prefs.getString(StringDecoder.decode("ScKit-6a3f7d75e1ec28fb7ea28075aeef76c6", "ScKit-4cf73c623cadd097"), null));
            Log.d(StringDecoder.decode("ScKit-0282bb7f60a5c80c6322230d7ad0ee6e", "ScKit-4cf73c623cadd097"), url);
            // Any exception from the fetch is dropped, leaving apiResponse at its previous value,
            // which is the empty string on a first run.
            try {
                responseDecoder = new ResponseDecoder();
                apiResponse = responseDecoder.fetch(url);
            }catch (Exception ignored){
            }
            // Always null; onPostExecute reads apiResponse and ignores its parameter.
            return null;
        }

        @Override
        public final void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread; two decoded patterns are removed as regular expressions and
            // the rest is trimmed, so only a plain integer survives the parse below.
            if (apiResponse != null) {
                apiResponse = apiResponse.replaceAll(StringDecoder.decode("ScKit-8234409cde04a0ca21eccd6d5ce63804", "ScKit-4cf73c623cadd097"), "");
                apiResponse = apiResponse.replaceAll(StringDecoder.decode("ScKit-6628fc32106c3b6b4af28cca910e28cb", "ScKit-4cf73c623cadd097"), "");
                apiResponse = apiResponse.trim();
                Log.d(StringDecoder.decode("ScKit-ab36cb5770fab9e4436654cde3cb4aa6", "ScKit-4cf73c623cadd097"), apiResponse);
                int daysToAdd;
                try {
                    // Text that is not an integer ends the method here, leaving the expiry view
                    // unchanged.
                    daysToAdd = Integer.parseInt(apiResponse);
                } catch (NumberFormatException e) {
                    return;
                }
                // The pattern is decoded at run time and the formatter uses the default locale and
                // time zone.
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-3ea1097e61b85914a17cf67ef7b44c64823f51d5cd4eea3e03d3a232d4db270d", "ScKit-4cf73c623cadd097"));
                // Round-trip through the pattern to drop any precision it does not hold
                String currentDateandTime = sdf.format(new Date());
                Date date1 = null;
                try {
                    date1 = sdf.parse(currentDateandTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The calendar starts from the round-tripped current time, not from any stored
                // expiry.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date1);
                // The server number is treated as days and added as hours, e.g. 30 becomes 720
                // hours, which lands 30 days later; a negative number moves the date back.
                calendar.add(Calendar.HOUR_OF_DAY, daysToAdd * 24);
                Date newDate = calendar.getTime();
                // The result is formatted with the same pattern used for the current time.
                expireView.setText(sdf.format(newDate));
            }
        }
    }
}
