package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.WindowInsets;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.services.OTRServices;
import com.synolix.worldwidemediaxc.util.Methods;

import app.auth.ResponseCallback;
import client.CloseTask;
import client.Connection;
import config.AppConfig;
import data.AppDatabaseHelper;
import data.CategoryDatabase;
import db.ResponseListener;
import de.blinkt.openvpn.core.VpnStatus;
import executor.BackgroundExecutor;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import model.Account;
import model.CategoryItem2;
import net.ResponseDecoder;
import org.json.JSONObject;
import session.SessionHolder;
import storage.SharedStorage;
import storage.Storage;

/**
 * Category screen. On resume it applies the stored language, keeps the VPN button in step with the
 * VPN state, and either checks the update source or starts CategoriesTask. On pause, stop and
 * destroy it clears its running flags.
 */
public class CategoriesActivity extends Activity implements ResponseListener, ResponseCallback {
    public static boolean loaded;
    public ImageButton vpnButton;
    public ImageView imageView;
    public TextView dateText;
    public TextView textView;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Account account;
    public AppDatabaseHelper categoryService;
    public CategoryDatabase database;
    public SimpleDateFormat dateFormat;
    public String currentDate;
    public FinishReceiver finishReceiver;
    public CategoriesActivity activity = this;
    public ArrayList<CategoryItem2> categories2 = new ArrayList<>();
    public int selectedPosition = 0;
    public int columnCount = 0;
    public String filterQuery = "";
    public boolean taskStarted = false;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SharedPreferences prefs = this.prefs;
        String statusKey = StringDecryptor.decode("ScKit-fbc768f0584aff66d7530f0546ba1b56",
                "ScKit-4e8d4dc901bc68c5");
        if (prefs.contains(statusKey)) {
            this.prefs.getString(statusKey, null)
                    .equals(StringDecryptor.decode("ScKit-541600be1888473a26f0d068cd42219d",
                    "ScKit-4e8d4dc901bc68c5"));
        }
        SharedStorage sharedStorage = (SharedStorage) AppConfig.getStorage();
        sharedStorage.putBoolean(StringDecryptor.decode("ScKit-82e07f4c87fea60564b8cd2d625864f7740f275a8d553eab3f2dc370fcef6ae1",
                "ScKit-4e8d4dc901bc68c5"), false);
        // Throws IllegalArgumentException if finishReceiver is not registered with this context.
        unregisterReceiver(finishReceiver);
        if (intentReceiver.isOrderedBroadcast()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(intentReceiver);
        }
        Methods.stopService(activity, OTRServices.class);
        cancelJob(activity);
        SharedPreferences sessionPrefs = this.prefs;
        String sessionKey = StringDecryptor.decode("ScKit-b30d1e420b3a60ae3e466e3654bb3ced",
                "ScKit-4e8d4dc901bc68c5");
        if (sessionPrefs.contains(sessionKey) && !this.prefs.getString(sessionKey, null)
                .equals(StringDecryptor.decode("ScKit-29aef443c018c39235619270ad578c81",
                "ScKit-4e8d4dc901bc68c5"))) {
            // The close is queued on the background executor. The shared reference is cleared at
            // once, so it no longer points at this connection.
            Connection connection = SessionHolder.connection;
            if (connection.handle != null) {
                BackgroundExecutor.execute(new CloseTask(connection));
                SessionHolder.connection = null;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The flag written here is set true in onResume, so it is true only between resume and
        // pause.
        verifyStoredKey();
        ((SharedStorage) AppConfig.getStorage())
                .putBoolean(StringDecryptor.decode("ScKit-82e07f4c87fea60564b8cd2d625864f7740f275a8d553eab3f2dc370fcef6ae1",
                "ScKit-4e8d4dc901bc68c5"), false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences prefs = this.prefs;
        String statusKey = StringDecryptor.decode("ScKit-fbc768f0584aff66d7530f0546ba1b56",
                "ScKit-4e8d4dc901bc68c5");
        boolean hasStatus = prefs.contains(statusKey);
        String enabledValue = StringDecryptor.decode("ScKit-541600be1888473a26f0d068cd42219d",
                "ScKit-4e8d4dc901bc68c5");
        if (hasStatus) {
            this.prefs.getString(statusKey, null).equals(enabledValue);
        }
        ((SharedStorage) AppConfig.getStorage())
                .putBoolean(StringDecryptor.decode("ScKit-82e07f4c87fea60564b8cd2d625864f7740f275a8d553eab3f2dc370fcef6ae1",
                "ScKit-4e8d4dc901bc68c5"), true);
        // Runtime permissions exist from API 23. Below that the permission is granted at install,
        // so the buttons are refreshed straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            String permission = StringDecryptor.decode("ScKit-152ad0027fb5131fb3df2087d9fb52e0ef98d578e7a3dc50fdf315243e64814489268ec49c669303d42fba2cbc27e8c9",
                    "ScKit-4e8d4dc901bc68c5");
            // 0 is PackageManager.PERMISSION_GRANTED. Request code 2 is what
            // onRequestPermissionsResult receives.
            if (checkSelfPermission(permission) == 0) {
                refreshButtonVisibility();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 2);
            }
        } else {
            refreshButtonVisibility();
        }
        // Checked on every resume so the button shows a VPN state that may have changed while the
        // screen was hidden.
        if (VpnStatus.isVPNActive()) {
            vpnButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.cat_vpn_connected);
        } else {
            vpnButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.cat_vpn);
        }
        Methods.startService(activity, OTRServices.class);
        Configuration configuration = getBaseContext().getResources().getConfiguration();
        // Both the default locale and the base context resources are switched, so text loaded
        // after this point uses the stored language.
        Locale locale = new Locale(this.prefs.getString(StringDecryptor.decode("ScKit-ddd28e7433b37a695c98e0efee985069",
                "ScKit-4e8d4dc901bc68c5"), null));
        Locale.setDefault(locale);
        configuration.locale = locale;
        getBaseContext().getResources()
                .updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        if (!intentReceiver.isOrderedBroadcast()) {
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(intentReceiver,
                    new IntentFilter(StringDecryptor.decode("ScKit-3e4b1aed5fe9ae8dd17864dae5617f7f33bb6cb8c728b5f2097e35f5566f9be7df9a669c98db9c7217953e93a40e2a88",
                    "ScKit-4e8d4dc901bc68c5")));
        }
        SharedPreferences valuePrefs = this.prefs;
        String valueKey = StringDecryptor.decode("ScKit-2f462f942572f73f39bab48adb4c6bde",
                "ScKit-4e8d4dc901bc68c5");
        if (valuePrefs.contains(valueKey)) {
            Storage storage = AppConfig.getStorage();
            // The value is lower-cased before it is copied into shared storage.
            String value = this.prefs.getString(valueKey, null).toLowerCase();
            ((SharedStorage) storage)
                    .putString(StringDecryptor.decode("ScKit-4abc951a97f9766f225f1828b7faf5233a18f11d3f29c8c37560041a9769d444",
                    "ScKit-4e8d4dc901bc68c5"), value);
        }
        SharedPreferences checkPrefs = this.prefs;
        String lastCheckKey = StringDecryptor.decode("ScKit-b1a50140dcf92dca48ee0ccc87ae51c0ba4f085dcd3414e51a54e67da28d96f2",
                "ScKit-4e8d4dc901bc68c5");
        if (checkPrefs.contains(lastCheckKey)) {
            String storedKeyName = StringDecryptor.decode("ScKit-516bd445b678e6dac72c7eaa9cc7ecd2",
                    "ScKit-3c1e3b048a490eab");
            String flagKey = StringDecryptor.decode("ScKit-704def4f2709b9c1d718d7e2451fd9891d43217f5b70adf671ceebc2712b2338",
                    "ScKit-3c1e3b048a490eab");
            String defaultValue = StringDecryptor.decode("ScKit-1d750ec1e59fde0ce8b0c927f9310c33",
                    "ScKit-3c1e3b048a490eab");
            String logTag = StringDecryptor.decode("ScKit-824caf578567c717a7a99fe5bb7a3252",
                    "ScKit-3c1e3b048a490eab");
            // When this stored flag equals enabledValue, the update source is checked on every
            // resume, whatever the time since the last check.
            if (((SharedStorage) AppConfig.getStorage())
                    .getString(StringDecryptor.decode("ScKit-609d14e42dc44540223aa0f21c3729e7597356924b50b5046ca0b4bad8f378ae",
                    "ScKit-3c1e3b048a490eab"),
                    StringDecryptor.decode("ScKit-04a956cf6e48bf35fd37b2abd1b13cdd",
                    "ScKit-3c1e3b048a490eab")).equals(enabledValue)) {
                checkUpdateSource();
            } else {
                try {
                    Date now = dateFormat.parse(currentDate);
                    Date lastCheck = dateFormat.parse(this.prefs.getString(lastCheckKey, null));
                    Log.d(logTag,
                            StringDecryptor.decode("ScKit-04b4f78b456515de860a2df8d8308bcf901ec9c26c9deb368e19039257c9966a",
                            "ScKit-3c1e3b048a490eab") + this.prefs.getString(lastCheckKey, null));
                    Log.d(logTag,
                            StringDecryptor.decode("ScKit-2172465b97472ed26c8237cc039664f6",
                            "ScKit-3c1e3b048a490eab") + currentDate);
                    int hours = Methods.hoursBetween(lastCheck, now);
                    // More than a day since the last check
                    if (Methods.hoursBetween(lastCheck, now) > 24) {
                        checkUpdateSource();
                    } else {
                        Storage storage = AppConfig.getStorage();
                        String renewalKey = StringDecryptor.decode("ScKit-968bed3dd4a3899ed38e7a46aa60a4af",
                                "ScKit-3c1e3b048a490eab");
                        // The renewal check runs only while storage still holds the default for
                        // that key.
                        if (((SharedStorage) storage).getString(renewalKey, defaultValue).equals(defaultValue)) {
                            checkRenewalDate();
                        }
                        Log.v(logTag,
                                StringDecryptor.decode("ScKit-5c68ebc5d6daa132ec63c87ae83b6e65127ca43541a31942a6739df6f435e750a1a7f3699e2c6293c788f82cc659e2a75a0cf389d06127b52f1d44db7b6f4b54b107c14cf71bd911b47e1b185f1396c1",
                                "ScKit-3c1e3b048a490eab") + String.valueOf(hours));
                        if (this.prefs.contains(flagKey) && this.prefs.getString(flagKey, null).equals(enabledValue)) {
                            boolean hasStoredKey = this.prefs.contains(storedKeyName);
                            String runningKey = StringDecryptor.decode("ScKit-139f8458873c14f7afdb15675a8405ac0042e3e9f9c9ba5e78edeaab05560e42",
                                    "ScKit-3c1e3b048a490eab");
                            String requiredKey = StringDecryptor.decode("ScKit-fd3356db9c580723d3069e4a7fcc38ddf8e3800c754cb79625492833fee9cd1f",
                                    "ScKit-3c1e3b048a490eab");
                            if (hasStoredKey) {
                                String storedValue = this.prefs.getString(storedKeyName, null);
                                Storage keyStorage = AppConfig.getStorage();
                                String compareKey = StringDecryptor.decode("ScKit-3ed13f5f0dbc26cf642829924515f04a",
                                        "ScKit-c034cc74685b51ea");
                                String compareDefault = StringDecryptor.decode("ScKit-b271824d56088bc27afe8d3526d40de7",
                                        "ScKit-c034cc74685b51ea");
                                // loaded is static and is set before the task starts, so while it
                                // stays true CategoriesTask is not started again, even from a new
                                // instance of this activity.
                                if (storedValue.equals(((SharedStorage) keyStorage).getString(compareKey, compareDefault)) && !loaded && this.prefs.contains(requiredKey)) {
                                    ((SharedStorage) AppConfig.getStorage()).putBoolean(runningKey, true);
                                    loaded = true;
                                    taskStarted = true;
                                    new CategoriesTask().execute(new Void[0]);
                                }
                            } else if (!loaded && this.prefs.contains(requiredKey)) {
                                ((SharedStorage) AppConfig.getStorage()).putBoolean(runningKey, true);
                                loaded = true;
                                taskStarted = true;
                                new CategoriesTask().execute(new Void[0]);
                            }
                        }
                    }
                } catch (ParseException e) {
                }
            }
        } else {
            // With no last-check date stored, the update source is always checked.
            checkUpdateSource();
        }
        AN().equals(activity.getString(com.boxbr.orplayer731S8TD.R.string.app_name));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // This clears a different storage key from the one cleared in onPause.
        verifyStoredKey();
        ((SharedStorage) AppConfig.getStorage())
                .putBoolean(StringDecryptor.decode("ScKit-32011f474f2716e9f97990c5f6d581bcbdde9f3f6ab9841c83a39824be951b2a",
                "ScKit-c034cc74685b51ea"), false);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bars are hidden only when the toggle is unsupported or turned off. This runs again each
        // time focus returns, since other windows can bring the bars back.
        if (hasFocus && (!Methods.supportsBarsToggle() || !Methods.barsEnabled(activity))) {
            if (Build.VERSION.SDK_INT >= 30) {
                // Content is laid out under the system bars, so hiding them leaves no empty space.
                getWindow().setDecorFitsSystemWindows(false);
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController()
                            .hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    // 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE: a swipe shows the bars for a
                    // short time, then they hide again.
                    getWindow().getInsetsController().setSystemBarsBehavior(2);
                }
            } else {
                // 4098 is IMMERSIVE with HIDE_NAVIGATION. The next call replaces it.
                getWindow().getDecorView().setSystemUiVisibility(4098);
                // 3846 adds FULLSCREEN and the three LAYOUT flags (STABLE, HIDE_NAVIGATION,
                // FULLSCREEN) to IMMERSIVE and HIDE_NAVIGATION.
                getWindow().getDecorView().setSystemUiVisibility(3846);
            }
        }
    }

    private static native String AN();

    public static native String gan();

    @Override
    public final void onRequestError(int code, String message, String data) {
        Log.d(StringDecryptor.decode("ScKit-dfe675312fd8111ce09fb2d1f0b8fb60",
                "ScKit-50f7b9f4fb4bb259"), message);
    }

    @Override
    public final void onJsonResponse(JSONObject object, String data) {
        String response = String.valueOf(object);
        Log.d(StringDecryptor.decode("ScKit-4f4c487aeb2dbc5349e8872365a0432a",
                "ScKit-235960bff615b257"), response);
    }

    /**
     * Fetches a value in the background, reads it as a whole number of days, and shows today plus
     * that many days in dateText.
     */
    public final class ExpiryTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] params) {
            // The query is the encrypted account email, a fixed separator, then an encrypted
            // preference value. account must already be set.
            String query = Encrypt.encrypt(CategoriesActivity.this.account.email)
                    + StringDecryptor.decode("ScKit-2cdea5db9fdf67a9541b8637644d5b5af524107906789f72601efb5b41b53fbe3b4c8fa0b46ea1982d3257273b17ea00",
                    "ScKit-9d76778be2588c42")
                    + Encrypt.encrypt(CategoriesActivity.this.prefs.getString(StringDecryptor.decode("ScKit-a3db62631a32fd85c8f90853985b7ac8",
                    "ScKit-9d76778be2588c42"), null));
            try {
                ResponseDecoder decoder = new ResponseDecoder();
                // If decoding throws, filterQuery keeps its previous value: "" at first, or the
                // result of an earlier run.
                CategoriesActivity.this.filterQuery = decoder.decodeResponse(query);
            } catch (Exception e) {}
            return null;
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            CategoriesActivity activity = CategoriesActivity.this;
            String response = activity.filterQuery;
            if (response != null) {
                // replaceAll takes a regular expression, so the decoded pattern is matched as a
                // regex, not as literal text.
                activity.filterQuery = response.replaceAll(StringDecryptor.decode("ScKit-47b840a4fc563de481b6f43db83b52f0",
                        "ScKit-9d76778be2588c42"), "");
                CategoriesActivity activity1 = CategoriesActivity.this;
                activity1.filterQuery = activity1.filterQuery.replaceAll(StringDecryptor.decode("ScKit-5480e0d1020b808ded18b232bad482ac",
                        "ScKit-9d76778be2588c42"), "");
                CategoriesActivity activity2 = CategoriesActivity.this;
                activity2.filterQuery = activity2.filterQuery.trim();
                int days;
                try {
                    // Only a plain integer is accepted. Any other text leaves dateText as it was.
                    days = Integer.parseInt(CategoriesActivity.this.filterQuery);
                } catch (NumberFormatException e) {
                    return;
                }
                // No locale is given, so the default locale is used. onResume sets that default
                // from the stored language.
                DateFormat format = new SimpleDateFormat(StringDecryptor.decode("ScKit-b566c1e6427a1fc6cb022b5df0542c036e6ee85bfedb841394ab11f072785d83",
                        "ScKit-9d76778be2588c42"));
                String today = format.format(new Date());
                Date date = null;
                try {
                    // Formatting and then re-parsing drops every field the pattern does not hold,
                    // so the added days count from that truncated time.
                    date = format.parse(today);
                } catch (ParseException e) {}
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Field 11 is Calendar.HOUR_OF_DAY, so the date moves forward by whole days in
                // hours. For example, days = 30 adds 720 hours.
                calendar.add(11, days * 24);
                CategoriesActivity.this.dateText.setText(StringDecryptor.decode("ScKit-d90511b870f3b3e542398bb60b7b0348",
                        "ScKit-9d76778be2588c42") + format.format(calendar.getTime()));
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }
}
