/*
 * Drives the player's home screen. onCreate measures the display, copies saved values from
 * SharedPreferences into the SettingsStore from ServiceLocator, builds the side menu from the
 * flavor and stored mode, registers receivers and shows HomeFragment. Each onResume marks the
 * screen active, passes a runtime permission gate, then runs checkStorageAndUpdate. That method
 * may open a content update screen through checkForUpdates, auto-start playback through
 * ServerRequestTask, and offer an app update once free space is checked. SharedPreferences and the
 * settings store are the state every step shares, while static flags such as menuOpen and
 * autoStarted outlive a single instance in the process.
 */
package com.synolix.worldwidemediaxc;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.a_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.x_2;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.services.OTRServices;
import com.synolix.worldwidemediaxc.updatecontents.EZServerUpdateContents;
import com.synolix.worldwidemediaxc.updatecontents.M3UUpdateContents;
import com.synolix.worldwidemediaxc.updatecontents.XCUpdateContents;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.decoder.StringDecoder;

import app.overlay.DialogDismissListener2;
import app.overlay.HomeFragment;
import app.overlay.MenuAdapter;
import app.overlay.MenuFocusListener;
import app.overlay.MenuItemClickListener;
import app.overlay.MenuSlideAnimation;
import app.overlay.SecondaryFragment;
import app.overlay.UpdateConfirmListener;

import base.BaseActivity;
import broadcast.LocalBroadcastHelper;
import cache.ResponseDecoder;
import api.ChannelApi;
import connectivity.ConnectivityChecker;
import data.AdListener;
import data.AppDatabaseHelper;
import db.HttpRequestTask;
import db.ResponseListener;
import loader.TokenLoader;
import locator.ServiceLocator;
import model.UserCredentials;
import permission.PermissionRequester;
import result.ResultBox;
import settings.SettingsStore;

/**
 * As a ResponseListener the activity receives request results in onServerResponse and
 * onServerEvent. Most state lives in the SharedPreferences named by Config.BUNDLE_ID and in the
 * SettingsStore returned by ServiceLocator.get, and both are read and written throughout the
 * class.
 */
public class ORPlayerMainActivity extends BaseActivity implements ResponseListener {
    /**
     * Holds this instance so anonymous and inner classes, whose own this differs, can pass the
     * activity as a Context.
     */
    public ORPlayerMainActivity activity = ORPlayerMainActivity.this;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ListView menuList;
    /**
     * Full display width in pixels, written in onCreate. showMenu opens the menu list at one sixth
     * of it, so a 1920 px width gives a 320 px menu.
     */
    public static int screenWidth;
    /**
     * Pixel density factor from onCreate, used by hideMenu to size the collapsed menu. Below 160
     * dpi it becomes 0, which gives the collapsed menu zero width.
     */
    public static int screenDensity;
    public FrameLayout fragmentHolder;
    public FrameLayout menuHolder;
    public LayoutAnimationController menuAnimation;
    /**
     * Reassigned each time a fragment is placed, by onCreate for HomeFragment and by
     * ActionReceiver for SecondaryFragment.
     */
    public a_2 fragmentTransaction;
    public static String THEME = StringDecoder.decode("ScKit-c103bb7c28ae527854fca5be7bf3ccc1", "ScKit-2c776e665122daf5");
    public static String LOAD_TV_FRAGMENT = StringDecoder.decode("ScKit-4f4fd9d8159de8693bdf61d728ab62fb45707775bbb15123b838e3a8fce4177b", "ScKit-2c776e665122daf5");
    public static String FINISH_ALERT = StringDecoder.decode("ScKit-4ae958594136e26986aa455ae16c4f92", "ScKit-2c776e665122daf5");
    public ActionReceiver actionReceiver;
    /**
     * Static, so one value is shared by every instance in the process. The menu button reads it to
     * decide whether to show or hide, and showMenu and hideMenu set it.
     */
    public static boolean menuOpen = false;
    public AdListener contentParser;
    public AppDatabaseHelper playlistManager;
    public UserCredentials userCredentials;
    /**
     * Raw lists kept in step: each title added in onCreate is paired with an icon at the same
     * index. MenuAdapter receives both as arrays, so adding to one list without the other shifts
     * every later icon onto the wrong title.
     */
    public ArrayList menuTitles;
    public ArrayList menuIcons;
    public String[] menuTitleArray;
    public Integer[] menuIconArray;
    public static boolean startupFlag = true;
    /**
     * Chooses the key throttle in onKeyDown: at least 100 ms between accepted key events when
     * true, 400 ms when false.
     */
    public static boolean fastKeyMode = true;
    public SimpleDateFormat dateFormat;
    public String todayDate;
    /**
     * Time in milliseconds of the last key event passed to the superclass. Swallowed events leave
     * it unchanged.
     */
    public long lastKeyTime = 0;
    /**
     * Set by checkStorageAndUpdate just before it starts ServerRequestTask for auto-start. Every
     * phase of that task reads it to choose the auto-start path, and onPostExecute clears it on
     * that path.
     */
    public boolean loadingPending = false;
    /** Whether reminderReceiver is registered with the local broadcasts. */
    public boolean reminderRegistered = false;
    /** Whether the storage permission has already been requested by this instance. */
    private boolean storagePermissionRequested = false;
    /** Set by other screens when a change there needs the home screen to refresh. */
    public static boolean restartPending = false;
    public static boolean contentUpdated = false;
    public static boolean refreshNeeded = false;
    public static boolean parentalLockChanged = false;

    /**
     * Implemented in the native library that the static block below loads. Its result is passed to
     * Methods.isAppLabel in onCreate.
     */
    public static native String gan();

    static {
        // Runs once when the class is initialised. If the library cannot be loaded,
        // System.loadLibrary throws UnsatisfiedLinkError and the class fails to initialise.
        System.loadLibrary(StringDecoder.decode("ScKit-ea08b25588da7e14fac57ad71e297870", "ScKit-2c776e665122daf5"));
    }

    /**
     * Set true in onCreate after the menu adapter and listeners are attached. Being static, it
     * stays true for the rest of the process.
     */
    public static boolean initialized = false;
    /**
     * Static guard that lets checkStorageAndUpdate start the auto-start ServerRequestTask at most
     * once per process, even when the activity is recreated or resumed again. This class sets it
     * but never clears it.
     */
    public static boolean autoStarted = false;
    /**
     * Written by ServerRequestTask.doInBackground on a worker thread. channelList holds the first
     * fetch and programList the per-group fetch for a matching channel; each entry is a map of
     * field name to string.
     */
    public ArrayList<HashMap<String, String>> channelList = new ArrayList<>();
    public ArrayList<HashMap<String, String>> programList = new ArrayList<>();
    /**
     * programList wrapped as a JSONArray so its entries can be read as JSONObjects during the link
     * search.
     */
    public JSONArray channelJsonArray;

    /**
     * Returns true when any job pending with the system JobScheduler has id 123, and false when
     * none does or the pending list is empty. The loop does not stop at the first match, so one or
     * several such jobs give the same result. checkStorageAndUpdate calls restoreSavedSetting on a
     * false result.
     */
    public static boolean isJobScheduled(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(StringDecoder.decode("ScKit-70d8d42852ff31aa22c0a52680356b39", "ScKit-2c776e665122daf5"));
        boolean hasJobId = false;
        for (JobInfo jobInfo : scheduler.getAllPendingJobs()) {
            if (jobInfo.getId() == 123) {
                hasJobId = true;
            }
        }
        return hasJobId;
    }

    /**
     * Copies one string from the app's SharedPreferences into the settings store under a different
     * key. When the preference is absent nothing is written, so any earlier settings value stays.
     * It is static and takes a Context, so it runs without an activity instance.
     */
    public static void restoreSavedSetting(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        String key1 = StringDecoder.decode("ScKit-2db607b80b3ce3b86a98f17ddd730aa2", "ScKit-2c776e665122daf5");
        if (prefs.contains(key1)) {
            SettingsStore settings = ServiceLocator.get();
            String res = prefs.getString(key1, null);
            String key = StringDecoder.decode("ScKit-79f2ae7e3448f846a745ab63e10c67ee", "ScKit-2c776e665122daf5");
            ((SettingsStore) settings).putString(key, res);
        }
    }

    /**
     * Registered with LocalBroadcastHelper in onResume and unregistered in onDestroy, with
     * reminderRegistered ensuring it is registered at most once. Intents without the type extra
     * are ignored. A reminder-type intent shows a popup filled from the title, description and
     * time extras.
     */
    public BroadcastReceiver reminderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String typeKey = StringDecoder.decode("ScKit-2d6789610fe8e8b3ba3bb0ba738141b4", "ScKit-b548662f262e49d1");
            if (intent.hasExtra(typeKey)) {
                String type = intent.getStringExtra(typeKey);
                String firstType = StringDecoder.decode("ScKit-1192f3e7aa68dc74b4c1b44966bfb2f1", "ScKit-b548662f262e49d1");
                // Two type values are told apart. Any other type value fails both checks and does
                // nothing.
                if (type.equals(firstType)) {
                    String extraKey = StringDecoder.decode("ScKit-a95145f2a7e2576141e12b30964e1a6d", "ScKit-b548662f262e49d1");
                    String extraValue = intent.getStringExtra(extraKey);
                    // the result of this comparison is not used
                    extraValue.equals(StringDecoder.decode("ScKit-0eda96edc7884080c2ab6f10bf61fd23", "ScKit-b548662f262e49d1"));
                } else {
                    String reminderType = StringDecoder.decode("ScKit-046a735b6447cfeb2f7b552577eb25dc", "ScKit-b548662f262e49d1");
                    if (type.equals(reminderType)) {
                        // A reminder that arrives while the activity is finishing is dropped
                        // rather than shown. Showing a dialog on a window that is being torn down
                        // can throw.
                        if (isFinishing())
                            return;
                        else {
                            String titleKey = StringDecoder.decode("ScKit-2eb014a6a23a2bcc549090ff4622bc5e", "ScKit-b548662f262e49d1");
                            String title = intent.getStringExtra(titleKey);
                            String descKey = StringDecoder.decode("ScKit-91fe4a78ab2ba7488e26404c27274f21", "ScKit-b548662f262e49d1");
                            String desc = intent.getStringExtra(descKey);
                            String timeKey = StringDecoder.decode("ScKit-0f1a39fefa784b3e740ffb91f1b8a297", "ScKit-b548662f262e49d1");
                            String time = intent.getStringExtra(timeKey);
                            // The popup uses its own layout inflated against the activity, so it
                            // takes the activity's theme and window.
                            LayoutInflater inflater = LayoutInflater.from(activity);
                            View dialogLayout = inflater.inflate(R.layout.xciptv_dialog_program_reminder_popup, null);
                            final AlertDialog dialog = new AlertDialog.Builder(activity).create();
                            String backgroundColor = StringDecoder.decode("ScKit-e16120c3c859e57a0f42c2c7f44f2af0", "ScKit-b548662f262e49d1");
                            // Color.parseColor throws IllegalArgumentException if the decoded
                            // colour string is not in a recognised format. The title view comes
                            // from p0_2.d, which receives the window, a ColorDrawable of that
                            // colour, the dialog and the layout.
                            TextView txtTitle = (TextView) p0_2.d(dialog.getWindow(), new ColorDrawable(Color.parseColor(backgroundColor)), dialog, dialogLayout, R.id.txt_title);
                            TextView txtDesc = (TextView) dialogLayout.findViewById(R.id.txt_desc);
                            TextView txtTime = (TextView) dialogLayout.findViewById(R.id.txt_time);
                            txtTitle.setText(title);
                            txtDesc.setText(desc);
                            txtTime.setText(time);
                            final Button btnYes = (Button) dialogLayout.findViewById(R.id.button_yes);
                            // Yes is handled by ReminderYesListener, which receives the activity
                            // and the dialog. No is handled by DialogDismissListener2, which
                            // receives only the dialog.
                            btnYes.setOnClickListener(new ReminderYesListener(activity, dialog));

                            Button btnNo = (Button) dialogLayout.findViewById(R.id.button_no);
                            btnNo.setOnClickListener(new DialogDismissListener2(dialog));

                            // Focus moves to Yes before the dialog shows, so key navigation starts
                            // there and a confirm key acts on it straight away.
                            btnYes.setFocusable(true);
                            btnYes.requestFocus();

                            dialog.show();
                        }
                    }
                }
            }
        }
    };

    /**
     * Sets up the screen in a fixed order: measure the display, restore credentials, build the
     * menu lists, copy preference values into the settings store, register actionReceiver, attach
     * the menu adapter, place HomeFragment, and for one flavor start the startup requests. The
     * menu arrays are made from the lists only after every title and icon is added, so the adapter
     * sees the final entries.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orplayer_activity_main);
        fragmentHolder = (FrameLayout)findViewById(R.id.layout_fragment_holder);
        DisplayMetrics metrics = new DisplayMetrics();
        // On API 30 and later the metrics come from getDisplay. On earlier versions getRealMetrics
        // runs after getMetrics and overwrites its values. Both paths end with the full physical
        // size, including the areas under the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);
        }else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }
        screenWidth = metrics.widthPixels;
        // Integer division drops the fraction: 240 dpi gives 1, 420 dpi gives 2 rather than 2.625,
        // and 480 dpi gives 3.
        screenDensity = metrics.densityDpi/160;
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);

        // Saved credentials are copied from SharedPreferences into the settings store before
        // parsing. The parse below then reads the saved copy when one exists and the decoded
        // default otherwise.
        String savedCredentialsKey = StringDecoder.decode("ScSwu-f6s6hhpigp4a63r1407wdj8y74834v03", "ScKit-1c23218c6bc9970b");
        boolean hasSavedCredentials = prefs.contains(savedCredentialsKey);
        String credentialsKey = StringDecoder.decode("ScKit-57f94615682da67ee56c1c32614557fb", "ScKit-1c23218c6bc9970b");
        if (hasSavedCredentials) {
            SettingsStore settings = ServiceLocator.get();
            String res = prefs.getString(savedCredentialsKey, null);
            ((SettingsStore) settings).putString(credentialsKey, res);
        }

        // Both helpers keep the activity as their Context. contentParser turns the stored
        // credential string into userCredentials here, and again further down when the state check
        // passes.
        contentParser = new AdListener(activity);
        playlistManager = new AppDatabaseHelper(activity);
        String credentialsDefault = StringDecoder.decode("ScLez-g8c4936c6g54l1j882js5a9vkv96955n", "ScKit-1c23218c6bc9970b");
        userCredentials = contentParser.parseCredentials(((SettingsStore) ServiceLocator.get()).getString(credentialsKey, credentialsDefault));

        String datePattern = StringDecoder.decode("ScKit-f7a3a5d761cb78e118f29939a3075fad3efb5dccf737f277b87d3cc4c41a6e0b", "ScKit-1c23218c6bc9970b");
        dateFormat = new SimpleDateFormat(datePattern);
        // todayDate is fixed when the activity is created. checkStorageAndUpdate compares the
        // last-check date with this value, not with the current time, so a long-lived activity
        // keeps measuring from its creation date.
        todayDate = dateFormat.format(new Date());
        menuHolder = (FrameLayout)findViewById(R.id.layout_menu_holder);
        menuList = (ListView)findViewById(R.id.menu_listview);

        // Each menu row slides in from the left, starting 0.2 of an animation's duration after the
        // previous row. showMenu and hideMenu set this controller again so the rows can animate on
        // the next layout.
        menuAnimation = new LayoutAnimationController(AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left), 0.2f);
        menuList.setLayoutAnimation(menuAnimation);

        ImageButton menuButton = (ImageButton)findViewById(R.id.btn_menu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // menuOpen is the only state consulted here, so each press flips the menu between
                // its two widths.
                if(menuOpen) {
                    hideMenu();
                }else {
                    showMenu();
                }
            }
        });
        // Passes the native gan() result, together with the activity, to Methods.isAppLabel. No
        // result is kept.
        Methods.isAppLabel( activity, gan() );
        // Home is always the first entry, and settings and exit are always the last two, whatever
        // the flavor or stored mode.
        menuTitles = new ArrayList();
        menuIcons = new ArrayList();
        menuTitles.add(StringDecoder.decode("ScKit-b4ac27d1ac1b3dc2e3172353cee9adac", "ScKit-31e82f029ccfbbf4"));
        menuIcons.add(R.drawable.orplayer_menu_home_icon);
        String flavorValue = StringDecoder.decode("ScKit-0d13002b98ec934d2fc1fec7810c75c8", "ScKit-31e82f029ccfbbf4");
        // When the flavor matches, all six content entries are added without consulting
        // preferences. Otherwise each entry depends on its own preference under the stored mode.
        boolean isFlavor = Config.flavor.equals(flavorValue);
        String modeDefault = StringDecoder.decode("ScKit-4339fb8b182d2e690c8e5aa16147e0f6", "ScKit-31e82f029ccfbbf4");
        String accountTitle = StringDecoder.decode("ScKit-3413b728cccb7740bc79f16e803b52d0", "ScKit-31e82f029ccfbbf4");
        String radioTitle = StringDecoder.decode("ScKit-c05d1fed8caa7dd6384a4ab0f0a05ffe", "ScKit-31e82f029ccfbbf4");
        String catchupTitle = StringDecoder.decode("ScKit-3a4e3e81776a662c3b89ff996b4b1d6d", "ScKit-7b51810b2c3f51d8");
        String showsTitle = StringDecoder.decode("ScKit-f9542cad68845b846098fbf9e7a7a874", "ScKit-7b51810b2c3f51d8");
        String vodTitle = StringDecoder.decode("ScKit-8d0ddf1aa3bbcb0b4af95b1cf386e05c", "ScKit-7b51810b2c3f51d8");
        String tvTitle = StringDecoder.decode("ScKit-87e802bce389815e5f53c9eb0c7fadc4", "ScKit-7b51810b2c3f51d8");
        String modeKey = StringDecoder.decode("ScKit-318ac691251967a1cfa6e5fd2f5a76398d04a9b4a7a50c8494bc1dc5bcf64d7b", "ScKit-7b51810b2c3f51d8");
        String modeFifth = StringDecoder.decode("ScKit-6166096ee08850465bdf5a52faab8e73", "ScKit-00a1319d81ecaef5");
        String modeFourth = StringDecoder.decode("ScKit-d3177e2e60ee1a4eb92e4a2330200f9e", "ScKit-00a1319d81ecaef5");
        String modeThird = StringDecoder.decode("ScKit-d2875fb63e35f02e6d98fe6330f1266b", "ScKit-00a1319d81ecaef5");
        String modeSecond = StringDecoder.decode("ScKit-617387fa6d19013fa50cf75b396836a3", "ScKit-00a1319d81ecaef5");
        if (isFlavor) {
            menuTitles.add(tvTitle);
            menuTitles.add(vodTitle);
            menuTitles.add(showsTitle);
            menuTitles.add(catchupTitle);
            menuTitles.add(radioTitle);
            menuTitles.add(accountTitle);
            menuIcons.add(R.drawable.orplayer_menu_tv_icon);
            menuIcons.add(R.drawable.orplayer_menu_vod_icon);
            menuIcons.add(R.drawable.orplayer_menu_tv_show);
            menuIcons.add(R.drawable.orplayer_menu_catchup_icon);
            menuIcons.add(R.drawable.orplayer_menu_radio_icon);
            menuIcons.add(R.drawable.settings_account);
        } else {
            // The stored mode picks which set of preference keys controls the entries. Five mode
            // values are recognised, and any other stored value adds no content entries, leaving
            // only home, settings and exit.
            boolean hasMode = prefs.contains(modeKey);
            String accountMenuKey = StringDecoder.decode("ScKit-7836fb57b97b21a946b8bfa9374dcbb9", "ScKit-3f3cb1247168a1c2");
            String enabledValue = StringDecoder.decode("ScKit-5fde26aec8db23c53f0aa51f07682f74", "ScKit-3f3cb1247168a1c2");
            String radioKey = StringDecoder.decode("ScKit-055cedad4474f4673ca7f4cf8d15d4b1", "ScKit-3f3cb1247168a1c2");
            String catchupKey = StringDecoder.decode("ScKit-b806b2f5628eaccb5197486a3b811c2c", "ScKit-3f3cb1247168a1c2");
            String showsKey = StringDecoder.decode("ScKit-7fc589bf0ecd14482a9b5f7afb4596cf", "ScKit-3f3cb1247168a1c2");
            String vodKey = StringDecoder.decode("ScKit-cb888468335a343a6e708a61cb6034c5", "ScKit-3f3cb1247168a1c2");
            String tvKey = StringDecoder.decode("ScKit-fc22b990ca53217c14d028e9ece4a344", "ScKit-27b9ac890e01db42");
            if (hasMode) {
                // Default mode uses the base keys. An entry is added only when its value equals
                // enabledValue, so the order tv, vod, shows, catchup, radio, account holds and
                // skipped entries leave no gaps. For example, with vod and radio disabled the menu
                // reads home, tv, shows, catchup, account, then the last two.
                if (prefs.getString(modeKey, null).equals(modeDefault)) {
                    if (prefs.getString(tvKey, null).equals(enabledValue)) {
                        menuTitles.add(tvTitle);
                        menuIcons.add(R.drawable.orplayer_menu_tv_icon);
                    }
                    if (prefs.getString(vodKey, null).equals(enabledValue)) {
                        menuTitles.add(vodTitle);
                        menuIcons.add(R.drawable.orplayer_menu_vod_icon);
                    }
                    if (prefs.getString(showsKey, null).equals(enabledValue)) {
                        menuTitles.add(showsTitle);
                        menuIcons.add(R.drawable.orplayer_menu_tv_show);
                    }
                    if (prefs.getString(catchupKey, null).equals(enabledValue)) {
                        menuTitles.add(catchupTitle);
                        menuIcons.add(R.drawable.orplayer_menu_catchup_icon);
                    }
                    if (prefs.getString(radioKey, null).equals(enabledValue)) {
                        menuTitles.add(radioTitle);
                        menuIcons.add(R.drawable.orplayer_menu_radio_icon);
                    }
                    // The account entry is gated by comparing against flavorValue rather than
                    // enabledValue, here and in every other mode branch.
                    if (prefs.getString(accountMenuKey, null).equals(flavorValue)) {
                        menuTitles.add(accountTitle);
                        menuIcons.add(R.drawable.settings_account);
                    }
                } else if (prefs.getString(modeKey, null).equals(modeSecond)) {
                    if (prefs.getString(StringDecoder.decode("ScKit-8cc271e566b4c6896ddda42969b79823", "ScKit-648d2cb8e19d864b"), null).equals(enabledValue)) {
                        menuTitles.add(tvTitle);
                        menuIcons.add(R.drawable.orplayer_menu_tv_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-3e99c5b7403cb1991f180b896bc71a5f", "ScKit-648d2cb8e19d864b"), null).equals(enabledValue)) {
                        menuTitles.add(vodTitle);
                        menuIcons.add(R.drawable.orplayer_menu_vod_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-b0b4cbb2d72de4f5183f3192cc73cdeb", "ScKit-648d2cb8e19d864b"), null).equals(enabledValue)) {
                        menuTitles.add(showsTitle);
                        menuIcons.add(R.drawable.orplayer_menu_tv_show);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-202f79cf9f070ff004409dc25997f226", "ScKit-648d2cb8e19d864b"), null).equals(enabledValue)) {
                        menuTitles.add(catchupTitle);
                        menuIcons.add(R.drawable.orplayer_menu_catchup_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-edbf6f5ea554c1b0c591a023a87ca259", "ScKit-8ef517a8c94dadbc"), null).equals(enabledValue)) {
                        menuTitles.add(radioTitle);
                        menuIcons.add(R.drawable.orplayer_menu_radio_icon);
                    }
                    if (prefs.getString(accountMenuKey, null).equals(flavorValue)) {
                        menuTitles.add(accountTitle);
                        menuIcons.add(R.drawable.settings_account);
                    }
                } else if (prefs.getString(modeKey, null).equals(modeThird)) {
                    if (prefs.getString(StringDecoder.decode("ScKit-9548c9be7e152014794e6f6ed6cc984e", "ScKit-8ef517a8c94dadbc"), null).equals(enabledValue)) {
                        menuTitles.add(tvTitle);
                        menuIcons.add(R.drawable.orplayer_menu_tv_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-fa2377faa25b56460352cb8b7710dccf", "ScKit-0ac8d2b9301be6cf"), null).equals(enabledValue)) {
                        menuTitles.add(vodTitle);
                        menuIcons.add(R.drawable.orplayer_menu_vod_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-ebff229c8f17d585b6f95e9025e40950", "ScKit-0ac8d2b9301be6cf"), null).equals(enabledValue)) {
                        menuTitles.add(showsTitle);
                        menuIcons.add(R.drawable.orplayer_menu_tv_show);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-0d746ee7ba36dcea99ef2918602fb011", "ScKit-0ac8d2b9301be6cf"), null).equals(enabledValue)) {
                        menuTitles.add(catchupTitle);
                        menuIcons.add(R.drawable.orplayer_menu_catchup_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-a86e4528d0f3df610385a3eb946d1587", "ScKit-557c988c12545a5d"), null).equals(enabledValue)) {
                        menuTitles.add(radioTitle);
                        menuIcons.add(R.drawable.orplayer_menu_radio_icon);
                    }
                    if (prefs.getString(accountMenuKey, null).equals(flavorValue)) {
                        menuTitles.add(accountTitle);
                        menuIcons.add(R.drawable.settings_account);
                    }
                } else if (prefs.getString(modeKey, null).equals(modeFourth)) {
                    if (prefs.getString(StringDecoder.decode("ScKit-80e3da0d52d392a738d5bed871920c7b", "ScKit-557c988c12545a5d"), null).equals(enabledValue)) {
                        menuTitles.add(tvTitle);
                        menuIcons.add(R.drawable.orplayer_menu_tv_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-825802ce3fdb334ddc58442c35887af8", "ScKit-557c988c12545a5d"), null).equals(enabledValue)) {
                        menuTitles.add(vodTitle);
                        menuIcons.add(R.drawable.orplayer_menu_vod_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-2dff3b8722cbe3fd61c15b81ece3fa9d", "ScKit-880365d0b7c64902"), null).equals(enabledValue)) {
                        menuTitles.add(showsTitle);
                        menuIcons.add(R.drawable.orplayer_menu_tv_show);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-484ec545507d441a9d316fcaff2ae9fc", "ScKit-880365d0b7c64902"), null).equals(enabledValue)) {
                        menuTitles.add(catchupTitle);
                        menuIcons.add(R.drawable.orplayer_menu_catchup_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-7dcc9a14385eeac406f4b85c1f581990", "ScKit-19b8b0ac4ba3789e"), null).equals(enabledValue)) {
                        menuTitles.add(radioTitle);
                        menuIcons.add(R.drawable.orplayer_menu_radio_icon);
                    }
                    if (prefs.getString(accountMenuKey, null).equals(flavorValue)) {
                        menuTitles.add(accountTitle);
                        menuIcons.add(R.drawable.settings_account);
                    }
                } else if (prefs.getString(modeKey, null).equals(modeFifth)) {
                    if (prefs.getString(StringDecoder.decode("ScKit-83c49ba4e438eecf6bc844e53657f8c1", "ScKit-19b8b0ac4ba3789e"), null).equals(enabledValue)) {
                        menuTitles.add(tvTitle);
                        menuIcons.add(R.drawable.orplayer_menu_tv_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-85a8d337e901fb98f283bb3467824e67", "ScKit-194eaf5d53db3adf"), null).equals(enabledValue)) {
                        menuTitles.add(vodTitle);
                        menuIcons.add(R.drawable.orplayer_menu_vod_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-ceac26d7d73d3d0f9236e928a4804f3c", "ScKit-194eaf5d53db3adf"), null).equals(enabledValue)) {
                        menuTitles.add(showsTitle);
                        menuIcons.add(R.drawable.orplayer_menu_tv_show);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-e187c739703af3fc304a8c4d9fbf91bc", "ScKit-194eaf5d53db3adf"), null).equals(enabledValue)) {
                        menuTitles.add(catchupTitle);
                        menuIcons.add(R.drawable.orplayer_menu_catchup_icon);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-a1ef2ed00fdbf0f6a43f03c602638cff", "ScKit-71fdfae37e72741a"), null).equals(enabledValue)) {
                        menuTitles.add(radioTitle);
                        menuIcons.add(R.drawable.orplayer_menu_radio_icon);
                    }
                    if (prefs.getString(accountMenuKey, null).equals(flavorValue)) {
                        menuTitles.add(accountTitle);
                        menuIcons.add(R.drawable.settings_account);
                    }
                }
            } else {
                // With no stored mode the base keys decide the entries, exactly as in the default
                // mode.
                if (prefs.getString(tvKey, null).equals(enabledValue)) {
                    menuTitles.add(tvTitle);
                    menuIcons.add(R.drawable.orplayer_menu_tv_icon);
                }
                if (prefs.getString(vodKey, null).equals(enabledValue)) {
                    menuTitles.add(vodTitle);
                    menuIcons.add(R.drawable.orplayer_menu_vod_icon);
                }
                if (prefs.getString(showsKey, null).equals(enabledValue)) {
                    menuTitles.add(showsTitle);
                    menuIcons.add(R.drawable.orplayer_menu_tv_show);
                }
                if (prefs.getString(catchupKey, null).equals(enabledValue)) {
                    menuTitles.add(catchupTitle);
                    menuIcons.add(R.drawable.orplayer_menu_catchup_icon);
                }
                if (prefs.getString(radioKey, null).equals(enabledValue)) {
                    menuTitles.add(radioTitle);
                    menuIcons.add(R.drawable.orplayer_menu_radio_icon);
                }
                if (prefs.getString(accountMenuKey, null).equals(flavorValue)) {
                    menuTitles.add(accountTitle);
                    menuIcons.add(R.drawable.settings_account);
                }
                // Storing the default mode here means the next launch takes the hasMode path and
                // builds the same menu.
                prefsEditor = prefs.edit();
                prefsEditor.putString(modeKey, modeDefault);
                prefsEditor.apply();
                prefsEditor.commit();
            }
        }
        // Settings and exit icons are appended in the same order as their titles to keep the two
        // lists aligned.
        menuTitles.add(StringDecoder.decode("ScKit-40d4fde3f52a6c48ad4ec7b34c2e724b", "ScKit-e8ae37ff203c0b56"));
        menuTitles.add(StringDecoder.decode("ScKit-da3bc1c18c83df158c2c0e81abddedee", "ScKit-e8ae37ff203c0b56"));
        menuIcons.add(R.drawable.orplayer_menu_settings_icon);
        menuIcons.add(R.drawable.orplayer_menu_exit_icon);
        // Copies this preference, lowercased, into the settings store. onResume repeats the same
        // kind of copy with its own pair of keys.
        String lowercaseSourceKey = StringDecoder.decode("ScKit-4e439a5eb59fd19ce8e466f932aa9908", "ScKit-86aee307b5e0b88c");
        if (prefs.contains(lowercaseSourceKey)) {
            SettingsStore settings = ServiceLocator.get();
            // toLowerCase with no argument follows the default Locale, which onResume replaces
            // with a language stored in preferences.
            String lowered = prefs.getString(lowercaseSourceKey, null).toLowerCase();
            String lowercaseTargetKey = StringDecoder.decode("ScKit-dfea6f19102604955bf43131a525c4b27cbd8f4203297f2b1e322b07621e9669", "ScKit-86aee307b5e0b88c");
            ((SettingsStore) settings).putString(lowercaseTargetKey, lowered);
        }
        String stateSourceKey = StringDecoder.decode("ScKit-d2acc2cceccd965501fc3a6883d5cd30", "ScKit-86aee307b5e0b88c");
        boolean hasState = prefs.contains(stateSourceKey);
        String stateKey = StringDecoder.decode("ScKit-1292b4d0bce807e461fe8c76db1ece00", "ScKit-86aee307b5e0b88c");
        if (hasState) {
            SettingsStore settings = ServiceLocator.get();
            String res = prefs.getString(stateSourceKey, null);
            ((SettingsStore) settings).putString(stateKey, res);
        }
        String stateDefault = StringDecoder.decode("ScKit-88902f5da2c51e5e3ef23e00ecc7ca09", "ScKit-b75b13d0dade494a");
        String stateSkipValue = StringDecoder.decode("ScKit-190145f46d54b3f15742e37bf6ca7178", "ScKit-b75b13d0dade494a");
        // Unless the settings state equals the skip value, credentials are parsed again from the
        // now-synced store. Their name, server URL, username and password are then written to four
        // separate settings keys.
        if (!((SettingsStore) ServiceLocator.get()).getString(stateKey, stateDefault).equals(stateSkipValue)) {
            userCredentials = contentParser.parseCredentials(((SettingsStore) ServiceLocator.get()).getString(credentialsKey, credentialsDefault));
            String nameKey = StringDecoder.decode("ScKit-f8f068c191a854612c516b75e6f6481d", "ScKit-1d85d664166b0052");
            ((SettingsStore) ServiceLocator.get()).putString(nameKey, userCredentials.name);
            String serverKey = StringDecoder.decode("ScKit-632e8509c1fa26bb8f72f1dceeaa775a2f5f9cd9d6b74a8dbee5c52158e40480", "ScKit-1d85d664166b0052");
            ((SettingsStore) ServiceLocator.get()).putString(serverKey, userCredentials.serverUrl);
            String usernameKey = StringDecoder.decode("ScKit-aac9649117b35fd2ce4f46b448892bcc9801fc3ba07afc6ab67c9edd2aa4ca14", "ScKit-1d85d664166b0052");
            ((SettingsStore) ServiceLocator.get()).putString(usernameKey, userCredentials.username);
            String passwordKey = StringDecoder.decode("ScKzc-86892pgh785wf8n8c483288j03705n1k9648456i0546443f00ie139ab01sd062", "ScKit-1d85d664166b0052");
            ((SettingsStore) ServiceLocator.get()).putString(passwordKey, userCredentials.password);
            // The stored server preferences are compared with this encrypted form, so they match
            // only if they hold the encrypted value too.
            String encryptedServer = Encrypt.encrypt(userCredentials.serverUrl);
            prefsEditor = prefs.edit();
            prefsEditor = prefs.edit();
            // If a mode is already stored, it may be replaced. The encrypted server and the
            // credential type are checked against three stored servers in turn: the first gives
            // the default mode, the second gives the second mode, and the third gives mode three,
            // four or five by type substring. With no match the stored mode stays; with no stored
            // mode the default is written.
            if (prefs.contains(modeKey)) {
                String firstServerKey = StringDecoder.decode("ScKit-3266f82b50c23093b0fbf33b8550b2c6", "ScKit-7b57cad28b3e7930");
                if (prefs.getString(firstServerKey, null).equals(encryptedServer)
                        && userCredentials.type.contains(StringDecoder.decode("ScEro-2w06ja007w6u4i82w382a895r455405r", "ScKit-7b57cad28b3e7930")))
                    prefsEditor.putString(modeKey, modeDefault);
                else {
                    String secondServerKey = StringDecoder.decode("ScKit-7f648fd9df441ba60984c97c0f2d2325", "ScKit-7015a5bc36cc0c4f");
                    if (prefs.getString(secondServerKey, null).equals(encryptedServer)
                            && userCredentials.type.contains(StringDecoder.decode("ScEco-3vuq098m907ppv3130o667a1c28lt2o4", "ScKit-7015a5bc36cc0c4f")))
                        prefsEditor.putString(modeKey, modeSecond);
                    else {
                        String otherServerKey = StringDecoder.decode("ScKit-c082dd99e7121cfb8990bcbf91a807b3", "ScKit-7015a5bc36cc0c4f");
                        if (prefs.getString(otherServerKey, null).equals(encryptedServer)
                                && userCredentials.type.contains(StringDecoder.decode("ScOum-1nr05qu4t7m1ua7t430v881j05y932b1", "ScKit-f5b61319736534cb")))
                            prefsEditor.putString(modeKey, modeThird);
                        else if (prefs.getString(otherServerKey, null).equals(encryptedServer)
                                && userCredentials.type.contains(StringDecoder.decode("ScJwk-fs986pu07188c2460c9d9121gz798x05", "ScKit-f5b61319736534cb")))
                            prefsEditor.putString(modeKey, modeFourth);
                        else if (prefs.getString(otherServerKey, null).equals(encryptedServer)
                                && userCredentials.type.contains(StringDecoder.decode("ScFrl-sr186s0x8e65506yv64x90kl586i1048", "ScKit-64653c772b1a57c3")))
                            prefsEditor.putString(modeKey, modeFifth);
                    }
                }
            } else {
                prefsEditor.putString(modeKey, modeDefault);
            }
            prefsEditor.apply();
            prefsEditor.commit();
        }
        String optionKey = StringDecoder.decode("ScKit-2abd3c678064c7d0bfd3bdc9f7f013b7", "ScKit-64653c772b1a57c3");
        boolean hasOption = prefs.contains(optionKey);
        String optionSetting = StringDecoder.decode("ScKit-aa20cf6d5bac32f51ee19d9f98fa68f3", "ScKit-0ec847efcdc50d8c");
        String optionDefault = StringDecoder.decode("ScKit-5147901c22c664dd0e6f55502d364432", "ScKit-0ec847efcdc50d8c");
        String optionSettingKey = StringDecoder.decode("ScKit-8d90fe3db266a5239aa0721d251d53a4ee49bc99d5157b7365b3e4b69eb2bf18", "ScKit-0ec847efcdc50d8c");
        // On first run the default option is stored in preferences. The absent case and the
        // default case both set the same settings value, and any other stored option sets a
        // different decoded value.
        if (!hasOption) {
            prefsEditor = prefs.edit();
            prefsEditor.putString(optionKey, optionDefault);
            prefsEditor.apply();
            prefsEditor.commit();
            ((SettingsStore) ServiceLocator.get()).putString(optionSettingKey, optionSetting);
        } else if (prefs.getString(optionKey, null).equals(optionDefault)) {
            ((SettingsStore) ServiceLocator.get()).putString(optionSettingKey, optionSetting);
        } else {
            ((SettingsStore) ServiceLocator.get()).putString(optionSettingKey, StringDecoder.decode("ScKit-0c9bc591b78977cbc17744133de5d39d", "ScKit-8c598357daeba929"));
        }
        String extraKey = StringDecoder.decode("ScKit-12ce1a85d99afb5d1cf2626b80b1f4600bedd932c556f975cd6a5f5a5dae3bc0", "ScKit-8c598357daeba929");
        // An optional preference, copied into the settings store only when it is present.
        if (prefs.contains(extraKey)) {
            SettingsStore settings = ServiceLocator.get();
            String res = prefs.getString(extraKey, null);
            ((SettingsStore) settings).putString(StringDecoder.decode("ScKit-d9fce50dad40f5a2d49600525f968c02595631c4c25d266b72d89b709316a1db", "ScKit-0825ef2330d37a82"), res);
        }
        // One receiver instance serves both action filters. It is registered against this activity
        // and unregistered in onDestroy, and ActionReceiver tells the two actions apart by name.
        actionReceiver = new ActionReceiver();
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("ScKit-45f862f0ec2a6953e176c4114c843aef8fd29aebbd8690117bc1db59201c532f", "ScKit-0825ef2330d37a82"));
        this.registerReceiver(actionReceiver, intentFilter);
        IntentFilter intentFilterTheme = new IntentFilter(StringDecoder.decode("ScKit-8b5e6bfc510f5bc89cb9b24a82a10b92", "ScKit-0825ef2330d37a82"));
        this.registerReceiver(actionReceiver, intentFilterTheme);

        // The raw lists are copied into typed arrays sized to the final count. MenuAdapter
        // receives only these arrays, so later changes to the lists do not reach the menu.
        menuTitleArray = new String[menuTitles.size()];
        menuTitles.toArray( menuTitleArray);
        menuIconArray = new Integer[menuIcons.size()];
        menuIcons.toArray(menuIconArray);
        MenuAdapter menuAdapter = new MenuAdapter(activity, menuTitleArray, menuIconArray);

        menuList.setAdapter(menuAdapter);
        // Focus and item-click handling live in MenuFocusListener and MenuItemClickListener, both
        // of which receive this activity.
        menuList.setOnFocusChangeListener(new MenuFocusListener(this));
        menuList.setOnItemClickListener(new MenuItemClickListener(this));
        initialized = true;
        // HomeFragment is placed in the fragment holder through the object returned by r().
        // ActionReceiver uses the same pattern to place SecondaryFragment.
        x_2 fm = r();
        fragmentTransaction = new a_2(fm);
        fragmentTransaction.d(R.id.layout_fragment_holder, new HomeFragment());
        fragmentTransaction.f();
        String flavorCheckKey = StringDecoder.decode("ScKit-d1b1bffb9f090fdd4916c6bb44264ba8", "ScKit-1ec8d23e7511751b");
        // This block runs only when the flavor-check preference exists and equals flavorValue.
        // Otherwise onCreate starts no startup request.
        if (prefs.contains(flavorCheckKey) && prefs.getString(flavorCheckKey, null).equals(flavorValue)) {
            Config.loaded = true;

            String requestArg = StringDecoder.decode("ScKit-b445939524ae4f849db2fcc5a6d6b6e60391756ebbde348efd580c0dcb1e8fcfaeedcd44c98b8da468ffa017cdc9a92f", "ScKit-f394d8387f384863");
            try {
                // The activity is passed as both of the first two arguments. As a
                // ResponseListener, its onServerResponse and onServerEvent handle results for the
                // expected method name. An exception while constructing the task is logged, and
                // startup continues.
                new HttpRequestTask(this, this, StringDecoder.decode("ScKit-874743f6dc5ad59aa37e16eb8fc259b6", "ScKit-f394d8387f384863"), requestArg);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-8b955d8eba49267f6eda71947100f4eb", "ScKit-f394d8387f384863"),
                        StringDecoder.decode("ScKit-fc9afac07ada144d7f0ab693c0eee154fb33dd201203f934043ef1aecd98d0edbb21bcbb8065cd88b0e61d1d46f63f19e0285317b8186e090908dd1c4d7c471f", "ScKit-ba1cae2ff9f39055"));
            }
            // One-element arrays serve as mutable holders handed to TokenLoader. The loader thread
            // can write a result into them, and code holding the same arrays can read it.
            final String[] results = {""};
            final ResultBox.ResultItem[] resultBox = {null};
            getIntent().getExtras();
            // A cached response and any checkState value other than 0 both reuse the stored result
            // and save it under the startup key. Only a checkState of 0 starts TokenLoader on a
            // new thread.
            boolean cached = ResponseDecoder.isCached();
            String resultKey = StringDecoder.decode("ScKit-778e74c66ed99591c5caa150d076e873", "ScKit-ba1cae2ff9f39055");
            if (cached) {
                results[0] = prefs.getString(resultKey, null);
                saveStartupResult(results[0]);
            } else if (ConnectivityChecker.instance.checkState(activity) == 0) {
                // The thread is started but not joined, so onCreate returns before TokenLoader
                // finishes.
                new Thread(
                        new TokenLoader(this, resultBox, results)
                ).start();
            } else {
                results[0] = prefs.getString(resultKey, null);
                saveStartupResult(results[0]);
            }
        }
    }

    /**
     * Back never closes the screen directly; it always opens the exit confirmation, and only that
     * dialog's Yes button finishes the activities.
     */
    @Override
    public final void onBackPressed() {
        showExitDialog();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        long currentTime = System.currentTimeMillis();
        long MIN_KEY_INTERVAL = (fastKeyMode ? 100 : 400);

        if (currentTime - lastKeyTime < MIN_KEY_INTERVAL) {

            return true;
        }
        boolean handled = super.onKeyDown(keyCode, event);
        lastKeyTime = currentTime;

        return handled;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SettingsStore settings = ServiceLocator.get();
        String activeKey = StringDecoder.decode("ScKit-b0e06ddc9f348bc20180ee2f3b28053b79a259c3b15a4f582f525ed49f9ba624", "ScKit-917d870ecc77038c");
        ((SettingsStore) settings).putBoolean(activeKey, false);
        this.unregisterReceiver(actionReceiver);
        if (reminderRegistered) {
            LocalBroadcastHelper.getInstance(this).unregisterReceiver(reminderReceiver);
            reminderRegistered = false;
        }
        Methods.startServiceIfNotRunning(activity, OTRServices.class);
    }

    @Override
    public final void onPause() {
        super.onPause();
        SettingsStore settings = ServiceLocator.get();
        String activeKey = StringDecoder.decode("ScKit-b0e06ddc9f348bc20180ee2f3b28053b79a259c3b15a4f582f525ed49f9ba624", "ScKit-917d870ecc77038c");
        ((SettingsStore) settings).putBoolean(activeKey, false);
        String logTag = StringDecoder.decode("ScKit-26b1f409a26874068405323d1f6621a4", "ScKit-917d870ecc77038c");
        String message = StringDecoder.decode("ScKit-76626a1def1db79899cb9902e736ff649568309d06d2e356af20250eb2ef6bb36b194a80b4d88e856bb10692df5020db", "ScKit-917d870ecc77038c");
        Log.v(logTag, message);

    }

    @Override
    public final void onStop() {
        super.onStop();

        SettingsStore settings = ServiceLocator.get();
        String stopKey = StringDecoder.decode("ScKit-3fb2d0e294ca935cd31dddbd492dd6d4123404ff4b56408504527262ae6049f0", "ScKit-ed58f94ceac6c26c");
        ((SettingsStore) settings).putBoolean(stopKey, false);
    }

    /**
     * Expands the menu list to one sixth of the screen width and animates the holder toward that
     * width over 300 ms. It may send a local broadcast, then selects and focuses the first row so
     * key navigation starts at Home. On a 1920 px screen the target is 320 px.
     */
    public final void showMenu() {
        menuOpen = true;
        FrameLayout.LayoutParams paramsList = (FrameLayout.LayoutParams) menuList.getLayoutParams();
        paramsList.width = screenWidth/6;
        menuList.setLayoutParams(paramsList);
        // invalidateViews redraws the rows at the new width, and setting the controller again lets
        // the rows slide in on the next layout.
        menuList.invalidateViews();
        menuList.setLayoutAnimation(menuAnimation);

        Animation slideAnim = new MenuSlideAnimation(menuHolder, screenWidth/6);
        slideAnim.setDuration(300);
        menuHolder.startAnimation(slideAnim);

        SettingsStore settings = ServiceLocator.get();
        String broadcastFlagKey = StringDecoder.decode("ScKit-36376fe126e9380cf12cb64392eea8b9e6608d7ded8e7b3a943aa20571cd3386593fdd124ef70407eca37b6c8a5f2e66", "ScKit-733ddf6f6b2f108e");
        boolean shouldBroadcast = ((SettingsStore) settings).getBoolean(broadcastFlagKey, false);
        // The broadcast is sent only when the settings flag is true; an unset flag defaults to
        // false.
        if(shouldBroadcast) {
            String action = StringDecoder.decode("ScKit-0b3c7dc7529a69084acc9bcb5574df9d5a8657cb0483fe722ddd566f141ea21f", "ScKit-733ddf6f6b2f108e");
            Intent intent = new Intent(action);
            String extraName = StringDecoder.decode("ScKit-e2c6901eb9bf7e58813edb68ce6d663c", "ScKit-733ddf6f6b2f108e");
            String extraValue = StringDecoder.decode("ScKit-4825ce0ed0b14abfb26893bfd36983a0", "ScKit-733ddf6f6b2f108e");
            intent.putExtra(extraName, extraValue);
            LocalBroadcastHelper.getInstance(activity).sendBroadcast(intent);
        }

        menuList.setSelection(0);
        menuList.requestFocus();
    }

    /**
     * Collapses the menu list to 55 times the density factor and animates the holder to 60 times
     * it over 300 ms, so the holder ends wider than the list. At factor 2 that is 110 px for the
     * list and 120 px for the holder. Unlike showMenu, it sends no broadcast and leaves focus
     * where it is.
     */
    public final void hideMenu() {
        menuOpen = false;
        FrameLayout.LayoutParams paramsList = (FrameLayout.LayoutParams) menuList.getLayoutParams();
        paramsList.width = screenDensity*55;
        menuList.setLayoutParams(paramsList);
        menuList.invalidateViews();
        menuList.setLayoutAnimation(menuAnimation);

        Animation slideAnim = new MenuSlideAnimation(menuHolder, screenDensity*60);
        slideAnim.setDuration(300);
        menuHolder.startAnimation(slideAnim);
    }

    /**
     * Builds a two-button confirmation from the shared dialog layout. Yes dismisses the dialog and
     * calls finishAffinity, which finishes this activity and those below it in the same task. No
     * only dismisses, through DismissListener.
     */
    public final void showExitDialog() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogLayout = inflater.inflate(R.layout.xciptv_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        String backgroundColor = StringDecoder.decode("ScKit-df24dd2189f3b4fa209e7a8e5cc0f316", "ScKit-ed58f94ceac6c26c");
        TextView txtTitle = (TextView) p0_2.d(dialog.getWindow(), new ColorDrawable(Color.parseColor(backgroundColor)), dialog, dialogLayout, R.id.txt_title_xd);
        txtTitle.setText(R.string.are_you_sure_you_want_to_exit);

        Button btnYes = (Button) dialogLayout.findViewById(R.id.button_yes);
        btnYes.setText(activity.getString(R.string.xc_yes));
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first so its window closes before the activity finishes;
                // an activity that finishes with a dialog still showing leaks that window.
                dialog.dismiss();
                finishAffinity();
            }
        });

        Button btnNo = (Button) dialogLayout.findViewById(R.id.button_no);
        btnNo.setText(activity.getString(R.string.xc_no));
        btnNo.setOnClickListener(new DismissListener(dialog));
        dialog.show();
    }

    /**
     * Static, so any screen can ask for confirmation of a removal with just a Context and the
     * database helper. The title depends on type. On Yes the entry is removed either by a key
     * built from a settings value plus id, or directly by id; No only dismisses. Nothing in this
     * method refreshes any list after the delete.
     */
    public static void showConfirmDialog(final AppDatabaseHelper database, final String id, final Context context, final String type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.xciptv_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        String backgroundColor = StringDecoder.decode("ScKit-af021a4e964e626d45b0ff9929a27803", "ScKit-2c776e665122daf5");
        TextView txtTitle = (TextView) p0_2.d(dialog.getWindow(), new ColorDrawable(Color.parseColor(backgroundColor)), dialog, dialogLayout, R.id.txt_title_xd);
        // Calling equals on the decoded constant means a null type takes the else branch instead
        // of throwing.
        if (StringDecoder.decode("ScKit-1eb157b89e5375fdad4325d7db58830b", "ScKit-2c776e665122daf5").equals(type)) {
            txtTitle.setText(R.string.do_you_want_to_delete_from_continue_watching);
        } else {
            String otherTitle = StringDecoder.decode("ScKit-70f8f01ec2a827874cde7d09731048f18ae4e006434e06a4ca616658a0dfa907eccd3ccf15974f4efcb14d9f8f673494", "ScKit-2c776e665122daf5");
            txtTitle.setText(otherTitle);
        }
        final Button btnYes = (Button) dialogLayout.findViewById(R.id.button_yes);
        btnYes.setText(context.getString(R.string.xc_yes));
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This check uses a different decoded value from the one that chose the title, so
                // which delete call runs is decided separately from the wording.
                if (StringDecoder.decode("ScKit-f5778dca2199692ea03a2a1fdc86e6d7",
                        "ScKit-d843fc770fc2c282").equals(type)) {
                    String settingKey = StringDecoder.decode("ScKit-ec158b495f8fbac3c4904e4e5c2477c7",
                            "ScKit-d843fc770fc2c282");
                    StringBuilder sb = new StringBuilder();
                    // sb, the settings store, a key, an empty string and a decoded value go to
                    // android.support.v4.media.e.d. id is appended afterwards, and the finished
                    // string is the key passed to deleteEntry.
                    android.support.v4.media.e.d((SettingsStore) ServiceLocator.get(),
                            settingKey, "",
                            sb, StringDecoder.decode("ScKit-dcbe4ef6ddb909b16066559edbf7b758",
                                    "ScKit-d843fc770fc2c282"));
                    database.deleteEntry( sb.append(id).toString() );
                } else {
                    database.deleteEntryById(id);
                }
            }
        });
        final Button btnNo = (Button) dialogLayout.findViewById(R.id.button_no);
        btnNo.setText(context.getString(R.string.xc_no));
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Picks a content update screen by content type when a settings counter reads zero; any other
     * count only shows a long toast. The type comes from a preference copied into the settings
     * store first. When the type is unset, the first type is assumed, so XCUpdateContents is the
     * default target.
     */
    public final void checkForUpdates() {
        String sourceKey = StringDecoder.decode("ScKit-d0de8e26151076216e519c2ed24824d5", "ScKit-733ddf6f6b2f108e");
        boolean hasSource = prefs.contains(sourceKey);
        String contentTypeKey = StringDecoder.decode("ScKit-18bbd75461054d4b2da2812d42772a97", "ScKit-733ddf6f6b2f108e");
        if (hasSource) {
            SettingsStore settings = ServiceLocator.get();
            String res = prefs.getString(sourceKey, null);
            ((SettingsStore) settings).putString(contentTypeKey, res);
        }
        String countKey = StringDecoder.decode("ScKit-973801522bb7839c8947bfe8159dabbdd5db4e1dde26960797f227d99497c68a", "ScKit-733ddf6f6b2f108e");
        if (((SettingsStore) ServiceLocator.get()).getInt(countKey) == 0) {
            String firstType = StringDecoder.decode("ScKit-d2fd8f968b56a8ce167c7ea067012d31", "ScKit-733ddf6f6b2f108e");
            // For the first type, Methods.storeTimeDifference runs before XCUpdateContents starts.
            // The other two types start EZServerUpdateContents or M3UUpdateContents directly, and
            // a type matching none of the three starts nothing.
            if (((SettingsStore) ServiceLocator.get()).getString(contentTypeKey, firstType).equals(firstType)) {
                String timeArg = StringDecoder.decode("ScKit-8879e5ef3478521765a52f004e634260", "ScKit-733ddf6f6b2f108e");
                Methods.storeTimeDifference(activity, timeArg);
                startActivity(new Intent(ORPlayerMainActivity.this, XCUpdateContents.class));
            } else if (((SettingsStore) ServiceLocator.get()).getString(contentTypeKey, firstType).equals(StringDecoder.decode("ScKit-e49aa65db7c0786f607a70eb7c0183f8", "ScKit-733ddf6f6b2f108e")))
                startActivity(new Intent(ORPlayerMainActivity.this, EZServerUpdateContents.class));
            else if (((SettingsStore) ServiceLocator.get()).getString(contentTypeKey, firstType).equals(StringDecoder.decode("ScKit-0b8fc213cd348cfe0563014d8e85a0a0", "ScKit-733ddf6f6b2f108e")))
                startActivity(new Intent(ORPlayerMainActivity.this, M3UUpdateContents.class));

        } else {
            String message = StringDecoder.decode("ScKit-3935612b62f4bee3203ce747718c555ee4f4b8d7537bef7c7ca551c8618da7df0c90a095c75d5ac86332ca9d2ff67e80", "ScKit-733ddf6f6b2f108e");
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles the two broadcast actions registered in onCreate. The two checks are independent, so
     * each intent is tested against both names. The finish action calls finish; the other action
     * stores a settings value and builds a new transaction placing SecondaryFragment in the
     * fragment holder.
     */
    public final class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String logTag = StringDecoder.decode("ScKit-178f881e305b49636cd2f80fd3b55b71", "ScKit-8f48c5d9b12954bc");
            // The decoded tag is logged as its own message at error level on every delivery.
            Log.e(logTag, logTag);
            String finishAction = StringDecoder.decode("ScKit-ad66a3390f25aab22b8fb5d1c733048d", "ScKit-8f48c5d9b12954bc");
            // getAction is used without a null check. Both registered filters match only by
            // action, so each intent delivered through them carries one.
            if (intent.getAction().equals(finishAction)) {
                finish();
            }
            String themeAction = StringDecoder.decode("ScKit-fdba28db14ca3697141e3044dfd70e46610186abb61c3c4a96ce76badc6734b9", "ScKit-8f48c5d9b12954bc");
            if (intent.getAction().equals(themeAction)) {
                String settingKey = StringDecoder.decode("ScKit-11a8fd2b2a6886757670df622a034cb4", "ScKit-8f48c5d9b12954bc");
                String settingValue = StringDecoder.decode("ScKit-947b828ee93aa1a3a49ad62e377c178c", "ScKit-8f48c5d9b12954bc");
                ((SettingsStore) ServiceLocator.get()).putString(settingKey, settingValue);
                x_2 fragmentManager = r();
                fragmentTransaction = new a_2(fragmentManager);
                fragmentTransaction.d(R.id.layout_fragment_holder, new SecondaryFragment());
                fragmentTransaction.f();
            }
        }
    }

    /**
     * Stores the startup result under its own preference key, replacing any earlier value.
     * onCreate calls it with the value it has just read back from preferences.
     */
    public final void saveStartupResult(String result) {
        prefsEditor = prefs.edit();
        String resultKey = StringDecoder.decode("ScKit-668df327ffc3dfe4a30116855a4f2a64", "ScKit-733ddf6f6b2f108e");
        prefsEditor.putString(resultKey, result);
        prefsEditor.apply();
        prefsEditor.commit();
    }

    /**
     * Stores either the field parsed in onServerResponse or the fixed fallback from onServerEvent
     * under one preference key, so whichever callback runs last sets the stored value.
     */
    public final void saveServerResult(String result) {
        prefsEditor = prefs.edit();
        String resultKey = StringDecoder.decode("ScKit-b5ca8032fff422f7231a762fee18cd84", "ScKit-733ddf6f6b2f108e");
        prefsEditor.putString(resultKey, result);
        prefsEditor.apply();
        prefsEditor.commit();
    }

    @Override
    public final void onServerResponse(String response, String method) {
        Objects.requireNonNull(method);
        String expectedMethod = StringDecoder.decode("ScKit-720bd24e2691c4b1cf91f4fc738449ff", "ScKit-733ddf6f6b2f108e");
        if (method.equals(expectedMethod)) {
            try {
                String valueKey = StringDecoder.decode("ScKit-e1cde16800b2cd3724bab7de7b85be99", "ScKit-733ddf6f6b2f108e");
                saveServerResult(new JSONObject(response).getString(valueKey));
            }catch(Exception e) {
                String debugTag = StringDecoder.decode("ScKit-2d86f0539231654759aaee90fa49cca8", "ScKit-733ddf6f6b2f108e");
                String failureMessage = StringDecoder.decode("ScKit-fda363f7537f44053be1ceefa8e42bb06979e4a7fc92b0c99965b1dbc8e7977b", "ScKit-733ddf6f6b2f108e");
                Log.d(debugTag, failureMessage);
            }
        }
    }

    @Override
    public final void onServerEvent(int responseCode, String responseDesc, String method) {
        final String DEBUG_TAG = StringDecoder.decode("ScKit-2d86f0539231654759aaee90fa49cca8", "ScKit-733ddf6f6b2f108e");
        String message = StringDecoder.decode("ScKit-7a127c27d6e0f5c2a40e45eb4e272f3390d99ce53487d511893a20ef8560340086db683766c40dec8563c8eb7dac2977", "ScKit-733ddf6f6b2f108e");
        Log.d(DEBUG_TAG, message);
        Objects.requireNonNull(method);
        String expectedMethod = StringDecoder.decode("ScKit-720bd24e2691c4b1cf91f4fc738449ff", "ScKit-733ddf6f6b2f108e");
        if (method.equals(expectedMethod)) {
            try {
                String fallbackValue = StringDecoder.decode("ScKit-f03f56eb7b07c0c377ce90aec7b2ce52", "ScKit-733ddf6f6b2f108e");
                saveServerResult(fallbackValue);
            }catch(Exception e) {
                String failureMessage = StringDecoder.decode("ScKit-fda363f7537f44053be1ceefa8e42bb06979e4a7fc92b0c99965b1dbc8e7977b", "ScKit-733ddf6f6b2f108e");
                Log.d(DEBUG_TAG, failureMessage);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsStore settings = ServiceLocator.get();
        String activeKey = StringDecoder.decode("ScKit-b0e06ddc9f348bc20180ee2f3b28053b79a259c3b15a4f582f525ed49f9ba624", "ScKit-917d870ecc77038c");
        ((SettingsStore) settings).putBoolean(activeKey, true);
        String lifecycleTag = StringDecoder.decode("ScKit-26b1f409a26874068405323d1f6621a4", "ScKit-917d870ecc77038c");
        String resumeMessage = StringDecoder.decode("ScKit-a395254cc9a405dde0add25eea1fde151e5a493c37878afd724c6ff9b9aa849f417957c08add3bd4e299c0c3437f2c68", "ScKit-917d870ecc77038c");
        Log.v(lifecycleTag, resumeMessage);
        String grantedMessage = StringDecoder.decode("ScKit-6f6ed77c577973c14af00d7162c70468849463d32ba8cff1879ac266c14f1c69", "ScKit-917d870ecc77038c");
        String permissionTag = StringDecoder.decode("ScKit-8cdabdd0d1674ae4289b9018a7850259", "ScKit-917d870ecc77038c");
        // Below API 23 permissions are granted at install time, so the check is skipped and the
        // update logic runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = StringDecoder.decode("ScKit-5029b621536e55bb76c524306613f64d75fc46b573c8017effa2be325737efdd2725e5e774c31b2a44ef07ab5c8b97a4", "ScKit-917d870ecc77038c");
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                Log.v(permissionTag, grantedMessage);
                checkStorageAndUpdate();
            } else {
                String requestMessage = StringDecoder.decode("ScKit-74c8692479e99e70670518dee0f458c750d5e77c874bf99e2aacb712d7093142", "ScKit-917d870ecc77038c");
                Log.v(permissionTag, requestMessage);
                // The first resume without the permission only asks for it, with request code 2,
                // and skips the update check. The system dialog pauses this activity. On the next
                // onResume the flag is already set, so checkStorageAndUpdate runs whether or not
                // the permission was granted.
                if (!storagePermissionRequested) {
                    storagePermissionRequested = true;
                    PermissionRequester.request(this, new String[]{permission}, 2);
                } else {
                    checkStorageAndUpdate();
                }
            }
        } else {
            Log.v(permissionTag, grantedMessage);
            checkStorageAndUpdate();
        }
        // Called on every resume and again from onDestroy.
        Methods.startServiceIfNotRunning(activity, OTRServices.class);
        Configuration configLang = this.getBaseContext().getResources().getConfiguration();
        String localeKey = StringDecoder.decode("ScKit-02273418424b64fa53a9c9b40b805030", "ScKit-917d870ecc77038c");
        String lang = prefs.getString(localeKey, null);
        // The stored language code becomes the default Locale for the process and is pushed into
        // the base context's resources. Strings resolved after this point use it, while text
        // already set on views stays as it was.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        configLang.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(configLang, this.getBaseContext().getResources().getDisplayMetrics());
        // The reminderRegistered guard prevents a second registration on later resumes; in this
        // class only onDestroy clears it.
        if (!reminderRegistered) {
            LocalBroadcastHelper.getInstance(this).registerReceiver(
                    reminderReceiver,
                    new IntentFilter(StringDecoder.decode("ScKit-a395254cc9a405dde0add25eea1fde153b7f5e7e4b2733f9ab841c18a4d50f8a15fa9b16c85f2b717df911ec6409e142",
                            "ScKit-917d870ecc77038c"))
            );
            reminderRegistered = true;
        }
        // Same kind of lowercase copy as in onCreate but with its own pair of keys, refreshed on
        // every resume.
        String lowercaseSourceKey = StringDecoder.decode("ScKit-05eda97ac8022e042defea98517baaa5", "ScKit-917d870ecc77038c");
        if (prefs.contains(lowercaseSourceKey)) {
            SettingsStore settings1 = ServiceLocator.get();
            String lowered = prefs.getString(lowercaseSourceKey, null).toLowerCase();
            String lowercaseTargetKey = StringDecoder.decode("ScKit-867d73965a66206764b9eaa0fb8675e4c97f3e6eec9792230be55a3b24ea247c", "ScKit-917d870ecc77038c");
            ((SettingsStore) settings1).putString(lowercaseTargetKey, lowered);
        }
    }

    /**
     * Searches the channel lists on a worker thread, then launches a screen. With loadingPending
     * set, it finds the selected channel under a fixed group filter, resolves its group, searches
     * that group's list for the channel's link, and opens ChannelListActivity. Otherwise it
     * records the index of a saved channel and opens PlayStreamEPGActivity with a stream link and
     * ids. Results pass between phases only through the settings store and the activity's fields.
     */
    public final class ServerRequestTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // onPreExecute runs on the main thread before the worker starts. On the auto-start
            // path it first copies two preferences into the settings store.
            if (loadingPending) {
                SettingsStore settings = ServiceLocator.get();
                String sourceKey1 = StringDecoder.decode("ScKit-011725f9072441e960f465f47ae79aad", "ScKit-906cac18ad8114a6");
                String res1 = prefs.getString(sourceKey1, null);
                String targetKey1 = StringDecoder.decode("ScKit-681c5ada90e35be5b2d8cc765f6fd13959640f877fdae0e7edc9bed77d647efb", "ScKit-906cac18ad8114a6");
                ((SettingsStore) settings).putString(targetKey1, res1);
                SettingsStore settings1 = ServiceLocator.get();
                String sourceKey2 = StringDecoder.decode("ScKit-5ca83089946f9bbfee642e444f64bed5a3392a3146095f55d6e5dbbfa11414a3", "ScKit-906cac18ad8114a6");
                String res2 = prefs.getString(sourceKey2, null);
                String targetKey2 = StringDecoder.decode("ScKit-6ad79ef94c7bb69620955f1dc462d107169595a4c7acb12648720f9a68c200d5", "ScKit-906cac18ad8114a6");
                ((SettingsStore) settings1).putString(targetKey2, res2);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            String separator = StringDecoder.decode("ScKit-535cfe1874be2341c13a158411649594", "ScKit-077ef0819a2e431a");
            String linkField = StringDecoder.decode("ScKit-50afd1a0b0ac26513166fd96ba8ceff6", "ScKit-077ef0819a2e431a");
            String idField = StringDecoder.decode("ScKit-ea4187b9d9c2ce2cbc86df91b51ab6f8", "ScKit-077ef0819a2e431a");
            String selectedKey = StringDecoder.decode("ScKit-591e69254d6b50b76619e96f4c844a28bcc29ee2140302640dce3d709fa8295f", "ScKit-077ef0819a2e431a");
            String charset = StringDecoder.decode("ScKit-a1340c01889d8ea9fb2a8fe1f87c91b0", "ScKit-077ef0819a2e431a");
            String groupKey = StringDecoder.decode("ScKit-55c5e27ed82113abe3f7832b89a4f3c097c10a2b616875869eae9102f3d7e3d5", "ScKit-077ef0819a2e431a");
            // Credentials are encrypted with Encrypt, then URL-encoded with a decoded charset
            // name. If that charset is unsupported, the exception is swallowed and the encrypted
            // but unencoded values are used.
            String encodedUsername = Encrypt.encrypt(userCredentials.username);
            String encodedPassword = Encrypt.encrypt(userCredentials.password);
            try {
                encodedUsername = URLEncoder.encode(encodedUsername, charset);
                encodedPassword = URLEncoder.encode(encodedPassword, charset);
            } catch (UnsupportedEncodingException ignored) {
            }

            new ArrayList<>();
            // ChannelApi.init receives the activity before either fetchChannels call.
            ChannelApi.init(activity);
            String typeArg = StringDecoder.decode("ScKit-7df4164b813dc6b3bea12ae66fcc9a09", "ScKit-077ef0819a2e431a");
            String sourceArg = StringDecoder.decode("ScKit-e534548d44e78181c8ac254c38b6467b", "ScKit-8e45c9c24f41ec34");
            // Auto-start fetches with a fixed decoded group filter. Otherwise the filter comes
            // from the settings store and defaults to an empty string.
            if (loadingPending) {
                channelList = ChannelApi.fetchChannels(activity, false, sourceArg, typeArg, StringDecoder.decode("ScKit-7821f2437b488e1bed320079e2a0d8b1", "ScKit-8e45c9c24f41ec34"));
            } else {
                String groupFilter = ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-d97204951d9fd36dad3ef15cc9c0c0323c14b7de14379f54e6dee3e54f25d214441809a8f9d1d88ecbf9cfbda6d91605", "ScKit-8e45c9c24f41ec34"), "");
                channelList = ChannelApi.fetchChannels(activity, false, sourceArg, typeArg, groupFilter);
            }
            // Loops over every fetched channel. Later matches overwrite values stored for earlier
            // ones, so the last match in the list decides.
            for (int i = 0; i < channelList.size(); i++) {
                String matchField = StringDecoder.decode("ScKit-8d87b0b8ac03acdadf2f0cc9a1645bb9", "ScKit-8e45c9c24f41ec34");
                if (loadingPending) {
                    // The comparison ignores case on both sides. The selected value comes from the
                    // settings store and defaults to an empty string.
                    if (!channelList.get(i).get(matchField).toLowerCase().equals(((SettingsStore) ServiceLocator.get()).getString(selectedKey, "").toLowerCase())) {
                        continue;
                    }
                    String groupField = StringDecoder.decode("ScKit-44671582a2b754c1dcd83acffd861bd7", "ScKit-8e45c9c24f41ec34");
                    ((SettingsStore) ServiceLocator.get()).putString(groupKey, channelList.get(i).get(groupField));
                    String resolvedKey = StringDecoder.decode("ScKit-013a9ff7efa6d0470e52a82543a8fe773f894714fd8f6d894929f555029b7d8c", "ScKit-8e45c9c24f41ec34");
                    String resolved = playlistManager.resolveValue(((SettingsStore) ServiceLocator.get()).getString(groupKey, ""));
                    ((SettingsStore) ServiceLocator.get()).putString(resolvedKey, resolved);
                    programList = ChannelApi.fetchChannels(activity, false, sourceArg, typeArg, ((SettingsStore) ServiceLocator.get()).getString(groupKey, ""));
                    channelJsonArray = null;
                    // JSONArray wraps each map in the list as a JSONObject, so the inner loop can
                    // read fields with getString, which throws JSONException for a missing key.
                    channelJsonArray = new JSONArray(programList);
                    // a JSON error stops scanning this list and moves on to the next channel
                    try {
                        for (int j = 0; j < channelJsonArray.length(); j++) {
                            JSONObject obj = channelJsonArray.getJSONObject(j);
                            // The same case-insensitive match finds the entry within the group.
                            // Its position j is stored as a string, and the channel id comes from
                            // the outer channelList entry, not from this group entry.
                            if (obj.getString(matchField).toLowerCase().equals(((SettingsStore) ServiceLocator.get()).getString(selectedKey, "").toLowerCase())) {
                                String indexKey = StringDecoder.decode("ScKit-973b31118185feb0ee1807daf523d5395ffbc46c8ceb264313c98ca3569ac8bc", "ScKit-8e45c9c24f41ec34");
                                ((SettingsStore) ServiceLocator.get()).putString(indexKey, String.valueOf(j));
                                String channelIdKey = StringDecoder.decode("ScKit-880bc126df095bd03af260b5f33196fd92b083604855098efb4bc46945e56742", "ScKit-8e45c9c24f41ec34");
                                ((SettingsStore) ServiceLocator.get()).putString(channelIdKey, channelList.get(i).get(idField));
                                // When the entry's link field is empty, the link is assembled from
                                // the encrypted server URL, a decoded part, the encoded username
                                // and password divided by separator, the entry's id, another
                                // decoded part and a stored preference. A non-empty link is stored
                                // unchanged.
                                boolean noLink = obj.getString(linkField).equals("");
                                String linkKey = StringDecoder.decode("ScKit-880bc126df095bd03af260b5f33196fd671c3affc4882bd60bc7ce089c6830dd", "ScKit-8e45c9c24f41ec34");
                                if (noLink) {
                                    String link = Encrypt.encrypt(userCredentials.serverUrl) + StringDecoder.decode("ScKda-28jaq7z9vr31r000ua1oz520459u43mk", "ScKit-10958e193925ba91")
                                            + encodedUsername + separator
                                            + encodedPassword + separator + obj.getString(idField) + StringDecoder.decode("ScAwe-66g2pq06n9932834w33289o75d804zfr", "ScKit-10958e193925ba91")
                                            + prefs.getString(StringDecoder.decode("ScKit-e898ea31fa85a47d467375ee6c88cb33", "ScKit-10958e193925ba91"), null);
                                    ((SettingsStore) ServiceLocator.get()).putString(linkKey, link);
                                } else {
                                    ((SettingsStore) ServiceLocator.get()).putString(linkKey, obj.getString(linkField));
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }
                } else {
                    // Outside auto-start only a position is recorded: the index of each channel
                    // whose match field equals the saved value is stored as an int. With
                    // duplicates the last index wins, for example matches at 3 and 8 leave 8. No
                    // link or id is computed on this path.
                    String matchValue = channelList.get(i).get(matchField);
                    String savedKey = StringDecoder.decode("ScKit-bf686b3dcd1b117c5ee1a8f71f084be0d4c8aa4648529ea5551ae5deddd5fe8ec21d67dabaf6cde461787660a47034d8", "ScKit-10958e193925ba91");
                    if (matchValue.equals(((SettingsStore) ServiceLocator.get()).getString(savedKey, ""))) {
                        String positionKey = StringDecoder.decode("ScKit-bf686b3dcd1b117c5ee1a8f71f084be04e1e174c568bac3ae35e98596a4325a9cdd37bd021d11dfe285fdbb69d4c8564", "ScKit-10958e193925ba91");
                        ((SettingsStore) ServiceLocator.get()).putInt(positionKey, i);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            String stateValue = StringDecoder.decode("ScKit-99880fbf6b9ad31ecebf97efc79559cf", "ScKit-249a9baf7c912ffc");
            String stateKey = StringDecoder.decode("ScKit-b5991df850af1a2f6e0338517c066ef5", "ScKit-249a9baf7c912ffc");
            if (loadingPending) {
                ((SettingsStore) ServiceLocator.get()).putString(stateKey, stateValue);
                // loadingPending is cleared before the launch, so a later run of the task without
                // auto-start takes the playback path.
                loadingPending = false;
                Intent intent = new Intent(activity, ChannelListActivity.class);
                String extraName = StringDecoder.decode("ScKit-2469894cecd93f726959f59449c65749", "ScKit-249a9baf7c912ffc");
                String extraValue = StringDecoder.decode("ScKit-b44ce9a4c0b6df4d1b49f32ad21989fc", "ScKit-249a9baf7c912ffc");
                intent.putExtra(extraName, extraValue);
                startActivity(intent);
            } else {
                // Credentials are encrypted and URL-encoded again in the same way as in
                // doInBackground, because the values built there were local to that method.
                String charset = StringDecoder.decode("ScKit-175fb335bd9897c6dcdc122e736d6690", "ScKit-249a9baf7c912ffc");
                String encodedUsername = Encrypt.encrypt(userCredentials.username);
                String encodedPassword = Encrypt.encrypt(userCredentials.password);
                try {
                    encodedUsername = URLEncoder.encode(encodedUsername, charset);
                    encodedPassword = URLEncoder.encode(encodedPassword, charset);
                } catch (UnsupportedEncodingException ignored) {
                }

                ((SettingsStore) ServiceLocator.get()).putString(stateKey, stateValue);
                SettingsStore settingsSE = ServiceLocator.get();
                // The channel name is copied from one settings key to another before the player
                // starts.
                String channelName = ((SettingsStore) ServiceLocator.get())
                        .getString(StringDecoder.decode(
                                "ScKit-b040efb863d76a152939aad9456f11ad73323351bb85118ca053faa37c2c7d5d4fb932c4e7af2aa00be6104132feca3b",
                                "ScKit-249a9baf7c912ffc"), "");
                String channelNameKey = StringDecoder.decode("ScKit-d2ae6d38227b987e5a55401c69d575fc", "ScKit-249a9baf7c912ffc");
                ((SettingsStore) settingsSE).putString(channelNameKey, channelName);

                Intent intent = new Intent(activity, PlayStreamEPGActivity.class);
                String linkKey = StringDecoder.decode("ScKit-b040efb863d76a152939aad9456f11ad9db250724fb5652e399fa4a695f270c592db358218663f98a7eb129cb1083f87",
                        "ScKit-249a9baf7c912ffc");
                // When no link was stored, a string is built from the encrypted server, a decoded
                // prefix, the encoded credentials and separators. It then goes, with the
                // channel-id key and a preference key, through helpers under
                // android.support.v4.media and androidx.recyclerview.widget, and the result is put
                // as the link extra.
                boolean noLink = ((SettingsStore) ServiceLocator.get()).getString(linkKey, "").equals("");
                String channelIdKey = StringDecoder.decode("ScKit-b040efb863d76a152939aad9456f11ade9ba382c34c733d5b8035187819e5663",
                        "ScKit-249a9baf7c912ffc");
                String linkExtra = StringDecoder.decode("ScKit-37eb104ae31a00def3b018983598f956", "ScKit-249a9baf7c912ffc");
                if (noLink) {
                    String server = Encrypt.encrypt(userCredentials.serverUrl);
                    String prefix = StringDecoder.decode("ScKit-7e0e08172253e7ae0347f8375ad4d8ef", "ScKit-249a9baf7c912ffc");
                    String separator = StringDecoder.decode("ScKit-0134b477e3b8d3c0818c03c56cf5f602", "ScKit-249a9baf7c912ffc");
                    StringBuilder sb = android.support.v4.media.c_2.f(server + prefix + encodedUsername + separator + encodedPassword + separator);
                    android.support.v4.media.e.d(
                            (SettingsStore) ServiceLocator.get(), channelIdKey, "", sb,
                            StringDecoder.decode("ScKit-f060756dc9da92811b702313b943fc65", "ScKit-249a9baf7c912ffc")
                    );
                    String suffixKey = StringDecoder.decode("ScKit-394b1bf557f16f934e9b62b96b1f4190", "ScKit-249a9baf7c912ffc");
                    intent.putExtra(linkExtra, androidx.recyclerview.widget.b_2.e(prefs, suffixKey, null, sb));
                } else
                    intent.putExtra(linkExtra, ((SettingsStore) ServiceLocator.get()).getString(linkKey, ""));

                // Three more extras follow: a string setting, the value under channelIdKey, and a
                // stored int turned into a string, so 7 becomes "7".
                String first = ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode(
                        "ScKit-b040efb863d76a152939aad9456f11adab74ddff7642fadc350f6afc4c29b018e35c647f562ec1564116baf3aa80af29",
                        "ScKit-249a9baf7c912ffc"), "");
                intent.putExtra(StringDecoder.decode("ScKit-205d7e52f490104efc34e9004d5d874e", "ScKit-249a9baf7c912ffc"), first);
                String second = ((SettingsStore) ServiceLocator.get()).getString(channelIdKey, "");
                intent.putExtra(StringDecoder.decode("ScKit-67edbfba7ca0b2a9f6b44809d20dd6db", "ScKit-249a9baf7c912ffc"), second);
                String third = String.valueOf(((SettingsStore) ServiceLocator.get()).getInt(StringDecoder.decode("ScKit-b040efb863d76a152939aad9456f11ad336526796fc00acac1d94a97d19ac9052ec0c082669481bbc8f3021b8c7c7a58", "ScKit-249a9baf7c912ffc")));
                intent.putExtra(StringDecoder.decode("ScKit-6f2623f1d6ca933e22f7b35fb9134405", "ScKit-249a9baf7c912ffc"), third);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Runs from onResume after the permission gate. In order, it decides whether to call
     * checkForUpdates, whether to auto-start playback through ServerRequestTask, whether to offer
     * an app update after a free-space check, and whether to restore a saved setting when job 123
     * is not pending. Each decision reads its own preferences and settings keys.
     */
    public final void checkStorageAndUpdate() {
        String lastCheckKey = StringDecoder.decode("ScKit-fe0f240e4405010f93fba28590d2672f5725c96f418b22ac43ff1e9ea859b8c9", "ScKit-ed58f94ceac6c26c");
        boolean hasLastCheck = prefs.contains(lastCheckKey);
        String logTag = StringDecoder.decode("ScKit-6c945920ffebf0364e16d4d6a3bbc15f", "ScKit-ed58f94ceac6c26c");
        String defaultValue = StringDecoder.decode("ScKit-ab7e29e0e348fcdc831adb513cba2169", "ScKit-ed58f94ceac6c26c");
        String expectedValue = StringDecoder.decode("ScKit-5f4e5b8d23792ac19542c484677c9644", "ScKit-ed58f94ceac6c26c");
        // Without a last-check date the update check runs at once. With one, a forcing setting
        // equal to the expected value also runs it, before any time comparison.
        if (hasLastCheck) {
            String forceKey = StringDecoder.decode("ScKit-b7d85002fbaabdaf9294cb4e799963dccf80160f8ac26441b8e2a4310c213166", "ScKit-ed58f94ceac6c26c");
            if (((SettingsStore) ServiceLocator.get()).getString(forceKey, defaultValue).equals(expectedValue))
                checkForUpdates();
            else {
                // hoursSince stays 0 when either date fails to parse. Zero is not above 12, so a
                // parse failure skips the update check.
                int hoursSince = 0;
                try {
                    Date today = dateFormat.parse(todayDate);
                    hoursSince = Methods.hoursBetween(dateFormat.parse(prefs.getString(lastCheckKey, null)), today);
                } catch (ParseException ignored) {
                }
                // Only more than 12 hours runs the check: 13 hours runs it, exactly 12 does not.
                if (hoursSince > 12) {
                    checkForUpdates();
                } else {
                    Log.d(logTag, StringDecoder.decode("ScKit-898d7ca8742d00100b9840c3456ab9380f1dfd522f5daabe8fe3335ca690bc7c63adc1ccfba61a6a5a1e52c2790464fe", "ScKit-ed58f94ceac6c26c"));
                    Log.v(logTag, StringDecoder.decode("ScKit-898d7ca8742d00100b9840c3456ab9387d6576815b34bcb9c78259c3138e4c17ff4b87d478a61ff5a680169f926e2ed27e9b7585987c9cf7c7748c451ef30efe816ab9a4e094430060e1c1400b5ddf06", "ScKit-ed58f94ceac6c26c") + String.valueOf(hoursSince));
                    String autoStartKey = StringDecoder.decode("ScKit-c312b2f493b7b3d8cd24f8370ed2a40b62d9d351c05b8c856856b338bcf42f60", "ScKit-ed58f94ceac6c26c");
                    // Auto-start needs its preference set to the expected value, the required
                    // preference present and autoStarted still false. When a last-channel
                    // preference exists, it must also equal a settings value.
                    if (prefs.contains(autoStartKey) && prefs.getString(autoStartKey, null).equals(expectedValue)) {
                        String lastChannelKey = StringDecoder.decode("ScKit-eea31d1c0555396267fc1a480af3a57a", "ScKit-ed58f94ceac6c26c");
                        boolean hasLastChannel = prefs.contains(lastChannelKey);
                        String loadingKey = StringDecoder.decode("ScKit-3ebf65e70b02fef69ef0a711c6b602e82444f8ea7a8177afbc7fc314fd30e0cd", "ScKit-ed58f94ceac6c26c");
                        String requiredKey = StringDecoder.decode("ScKit-c2b38545aba55f7d14bd8b3c534f6556eb24fce99e7aff8cad2e118e85516f7f", "ScKit-9f118de03a770a39");
                        if (hasLastChannel) {
                            if (prefs.getString(lastChannelKey, null).equals(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-8b1187729e1fb8531a81a370b297023a", "ScKit-9f118de03a770a39"), StringDecoder.decode("ScKit-63ef8eb82755907cfeaa719f070650c1", "ScKit-9f118de03a770a39")))
                                    && !autoStarted && prefs.contains(requiredKey)) {
                                ((SettingsStore) ServiceLocator.get()).putBoolean(loadingKey, true);
                                autoStarted = true;
                                loadingPending = true;
                                new ServerRequestTask().execute();
                            }
                        } else if (!autoStarted && prefs.contains(requiredKey)) {
                            ((SettingsStore) ServiceLocator.get()).putBoolean(loadingKey, true);
                            autoStarted = true;
                            loadingPending = true;
                            new ServerRequestTask().execute();
                        }
                    }
                }
            }
        } else checkForUpdates();
        // This runs whatever happened above. The update offer needs one preference equal to the
        // expected value and another that differs from the default value.
        if (prefs.getString(StringDecoder.decode("ScKit-a7e8a26ec98cf528e85527692169eae4", "ScKit-9f118de03a770a39"), null).equals(expectedValue)
                && !prefs.getString(StringDecoder.decode("ScKit-ad4586aadf80a3e869288f537e1fa794", "ScKit-9f118de03a770a39"), null).equals(defaultValue)) {
            String versionKey = StringDecoder.decode("ScKit-50b03a784be8852aa22885f0474cfe0e", "ScKit-9f118de03a770a39");
            // Integer.parseInt throws NumberFormatException for a non-numeric version string. The
            // offer is made only when the stored number is above 731, so 732 qualifies and 731
            // does not.
            if (prefs.contains(versionKey) && 731 < Integer.parseInt(prefs.getString(versionKey, null))) {
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                long blockSize = statFs.getBlockSizeLong();
                // Free space in mebibytes by integer division. For example, 40000 available blocks
                // of 4096 bytes is 163840000 bytes, which divided by 1048576 gives 156, enough to
                // pass the 150 limit.
                long availableMb = statFs.getAvailableBlocksLong() * blockSize / 1048576L;
                Log.d(logTag, StringDecoder.decode("ScKit-74e0cbd890c353858e1463dd7da12d2f2794a8e5d297229e5067be0c2ceaaf4e", "ScKit-9f118de03a770a39") + availableMb
                        + StringDecoder.decode("ScKit-b2f9816ba9f076d86328c4c77a5c1774", "ScKit-9f118de03a770a39"));
                String backgroundColor = StringDecoder.decode("ScKit-5190b11f626f28d0abb3395d6e9bcd8a", "ScKit-9f118de03a770a39");
                // Under 150 the user gets only a single-button notice that includes the measured
                // amount. Otherwise the update prompt appears: its Yes goes to
                // UpdateConfirmListener and its cancel button just dismisses.
                if (availableMb < 150) {
                    String dialogue = getString(R.string.you_donot_have_enough_disk_space_available) + availableMb +
                            StringDecoder.decode("ScKit-a54b1a29e5d5e0fc201637384c6412e2", "ScKit-9f118de03a770a39") + getString(R.string.you_need_minimum_free_space);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View dialogLayout = inflater.inflate(R.layout.xcip_dialog_single_btn, null);
                    final AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    TextView txtTitle = (TextView) p0_2.d(dialog.getWindow(), new ColorDrawable(Color.parseColor(backgroundColor)), dialog, dialogLayout, R.id.txt_title_xd);
                    txtTitle.setText(dialogue);

                    final Button btnYes = (Button) dialogLayout.findViewById(R.id.button_yes);
                    btnYes.setText(activity.getString(R.string.xc_ok));
                    btnYes.setOnClickListener(new DialogDismissListener2(dialog));
                    dialog.show();
                } else {
                    String updateMessage = getString(R.string.new_version_app_is_available);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View dialogLayout = inflater.inflate(R.layout.xciptv_dialog, null);
                    final AlertDialog dialog = new AlertDialog.Builder(activity).create();

                    TextView txtTitle = (TextView) p0_2.d(dialog.getWindow(), new ColorDrawable(Color.parseColor(backgroundColor)), dialog, dialogLayout, R.id.txt_title_xd);
                    txtTitle.setText(updateMessage);

                    final Button btnYes = (Button) dialogLayout.findViewById(R.id.button_yes);
                    btnYes.setText(activity.getString(R.string.xc_yes));
                    btnYes.setOnClickListener(new UpdateConfirmListener(ORPlayerMainActivity.this, dialog));
                    final Button btnNo = (Button) dialogLayout.findViewById(R.id.button_no);
                    btnNo.setText(activity.getString(R.string.xc_cancel_str));
                    btnNo.setOnClickListener(new DialogDismissListener2(dialog));
                    dialog.show();
                }
            }
        }
        String jobCheckKey = StringDecoder.decode("ScKit-f4bbe43ea0f23d3772bdf637a37674cf7a45926e89b68d0453d54752cdc15e20", "ScKit-97b3839c87ce5dbc");
        // When the setting is unset, it defaults to the expected value. The restore then runs
        // whenever job 123 is not pending, unless the setting holds some other value.
        if (((SettingsStore) ServiceLocator.get()).getString(jobCheckKey, expectedValue).equals(expectedValue) && isJobScheduled(activity) == false)
            restoreSavedSetting(activity);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if( !hasFocus || (Methods.isSpecialDeviceModel() && Methods.needsFullscreen(activity)) ) return;
        // API 30 and later use the WindowInsetsController: content is laid out behind the bars,
        // both bar types are hidden, and a swipe brings them back briefly. The controller steps
        // are skipped when it is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            if(getWindow().getInsetsController() != null) {
                getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }
        else {
            View decorView = getWindow().getDecorView();
            // setSystemUiVisibility replaces the whole flag set, so the second call overrides the
            // first. The final flags are immersive, layout stable, hide navigation, fullscreen,
            // and the two layout flags for navigation and fullscreen.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String separator = StringDecoder.decode("ScKit-a9e6ae1f5323528cb65706e1e88370bb", "ScKit-917d870ecc77038c");
        String logTag = StringDecoder.decode("ScKit-26b1f409a26874068405323d1f6621a4", "ScKit-917d870ecc77038c");
        switch (requestCode) {
            case 2: {
                String message = StringDecoder.decode("ScKit-c9836b16fa2579f1c0d595c925c5b18769c463ec26cae82806c04a08b3aa4216a559155f59d4816c3df46267eb6cbc8f", "ScKit-917d870ecc77038c");
                Log.d(logTag, message);

                // An empty result array, which the platform delivers when the request is
                // interrupted, logs nothing more.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String prefix = StringDecoder.decode("ScKit-55631c19dd682c0e6ce37f8f236172e4", "ScKit-917d870ecc77038c");
                    StringBuilder granted = android.support.v4.media.c_2.f(prefix).append(permissions[0]).append(separator).append(grantResults[0]);
                    Log.v(logTag, granted.toString());
                }
            }
            break;

            case 3: {
                String message = StringDecoder.decode("ScKit-c9836b16fa2579f1c0d595c925c5b18769c463ec26cae82806c04a08b3aa421612a85d867b3eae6553b42372cb6e69bb", "ScKit-917d870ecc77038c");
                Log.d(logTag, message);

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String prefix = StringDecoder.decode("ScKit-c9836b16fa2579f1c0d595c925c5b18721a2ea35b8c14728a4dab5dc48243664", "ScKit-917d870ecc77038c");
                    StringBuilder granted = android.support.v4.media.c_2.f(prefix).append(permissions[0]).append(separator).append(grantResults[0]);
                    Log.v(logTag, granted.toString());
                }
            }
            break;

        }
    }

    /**
     * Dismisses the dialog it was built with, and ignores clicks when that dialog is null. The
     * exit dialog's No button uses it.
     */
    private class DismissListener implements View.OnClickListener {
        AlertDialog dialog;

        public DismissListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if(dialog != null)
                dialog.dismiss();
        }
    }

}
