/*
 * Shows a program guide screen. On creation it measures the display and picks row heights, column
 * widths and text sizes for TV-like or other devices. It also opens several local stores and
 * decrypts the saved account details. Then, depending on a saved status value, it either starts a
 * background category load or shows a one-button dialog. loadPrograms builds program rows on a
 * worker thread, turning database rows for SelectedDate into string maps in array_epg, and hands
 * that same list to a channel adapter and a program adapter on the UI thread. Many fields are
 * static so other classes can read them. onDestroy interrupts the worker threads before closing
 * the stores and nulling the static list views.
 */
package com.synolix.worldwidemediaxc.epg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.p0_2;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;

import strings.decoder.StringDecoder;

import model.CategoryItem;
import model.CategoryItem2;
import model.UserCredentials;

import font.FontLoader;

import settings.SettingsStore;

import locator.ServiceLocator;

import data.AdListener;
import data.AppDatabaseHelper;
import data.ChannelCache;
import data.ChannelCipher;
import database.EpgStore;

import app.overlay.DialogDismissListener2;
import guide.ChannelAdapter;
import guide.ProgramAdapter;
import guide.ProgramAdapter.ScrollRunnable;
import guide.ReloadRunnable;

import broadcast.LocalBroadcastHelper;

/**
 * State is split between instance fields and static fields. The static ones, such as screen sizes,
 * the selected date and the list views, are overwritten by each onCreate and are shared by every
 * instance.
 */
public class EPGActivityXMLTV extends Activity {
    public static int hoursToShow = 24;
    public FrameLayout epgHolder, infoView;
    public static ProgressDialog Loading;
    public Thread CategoryThread, RefreshThread;
    /**
     * These start at defaults (TEXTSIZE 14, one column, CHANNEL 35), but both branches of the
     * device check in onCreate replace rowHeight, C_WIDTH, COLUMNS_TO_SHOW, TEXTSIZE and CHANNEL,
     * so the defaults never survive onCreate.
     */
    public static int screenHeight, screenWidth, screenDensity, rowHeight, TEXTSIZE = 14, C_WIDTH, COLUMNS_TO_SHOW = 1, CHANNEL = 35;
    public static TextView Text_EPG_Time, Text_EPG_Title, Text_EPG_Desc;
    public TextView Text_Left_Date;
    /**
     * Rebuilt from array_epg at the end of each program load and set to null in onDestroy, so any
     * reader must handle null.
     */
    public static JSONArray Array_All_EPG_Playlist;
    /**
     * SelectedDate drives loadPrograms: null skips the query, one decoded value selects the
     * current-channel query, and any other value is passed as a date to queryChannelsOn. host,
     * username and password receive the values decrypted in onCreate.
     */
    public static String SelectedChannel, SelectedDate, host, username, password;
    public FrameLayout ChannelEPGTitleLayout;
    public static ListView ChannelListView, ProgramListView;
    public HorizontalScrollView scrollView;
    public SharedPreferences sp;
    /**
     * Neither handler nor myr is assigned in this class; onDestroy dereferences handler whenever
     * myr is non-null, so handler must be set before myr is.
     */
    public static Handler handler;
    public static ScrollRunnable myr;
    /**
     * Alias of this, used by inner runnables and listeners that need the activity as a Context.
     */
    public EPGActivityXMLTV self = this;
    public ArrayList<CategoryItem> categoryItems = new ArrayList<>();
    /**
     * Cleared on the calling thread in loadPrograms, then replaced wholesale on the worker thread
     * by each query result.
     */
    public ArrayList<CategoryItem2> programItems = new ArrayList<>();
    /**
     * array_cats must hold maps with a date entry before highlightSelectedCategory runs. array_epg
     * holds one string map per program row and is shared by reference with both adapters.
     */
    public ArrayList<HashMap<String, String>> array_cats, array_epg;
    public SimpleDateFormat is12HrFormat;
    public AdListener db;
    public AppDatabaseHelper databaseHelper;
    public UserCredentials iptvSettings;
    public static EpgStore cacheManager;
    public ClockThread ClckThr;
    public LinearLayout layout_Buttons;
    /**
     * L_Position records the index of the category whose date matches SelectedDate. L_Value starts
     * as one decoded value, and onCreate replaces it with one of two others.
     */
    public int L_Position = 0;
    public String L_Value = StringDecoder.decode("ScKit-9c9429eda76fe3da2e8f511cfafaa6ee","ScKit-03ec7083deabdd8d");
    public ChannelCipher epgDatabase;
    public ChannelCache cpd;

    public static boolean pendingRefresh = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epg_xmltvn);

        // Loading is static and recreated for each instance. loadPrograms and the category load
        // reuse it, so it must exist before either can run.
        Loading = new ProgressDialog(self);
        Loading.setMessage(StringDecoder.decode("ScKit-5ea0f8c5be68c92b5591caa34459593f53053d3df87644bf2362960caf43493c","ScKit-2e0e0cea2616d3f0"));

        // Get screen attributes
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // On API 30 and later the activity's own display supplies the real size. On earlier
        // versions getMetrics is immediately overwritten by getRealMetrics, so both paths end with
        // the full physical screen size.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(displaymetrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(displaymetrics);
        }
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;
        // Integer division truncates: 480 dpi gives 3, 320 gives 2 and 240 gives 1, so CHANNEL
        // below scales only in whole steps. Any density under 160 gives 0, which makes CHANNEL 0.
        screenDensity = displaymetrics.densityDpi / 160;


        // Declarations
        sp = self.getSharedPreferences(Config.BUNDLE_ID, 0);
        // Five stores are opened here, and onDestroy closes all of them. The loadPrograms worker
        // reads databaseHelper and epgDatabase.
        databaseHelper = new AppDatabaseHelper(self);
        db = new AdListener(this);
        epgDatabase = new ChannelCipher(self);
        cpd = new ChannelCache(self);
        cacheManager = new EpgStore(self);

        // Loads the credential record named by a value from the settings store, then decrypts
        // three of its fields into the static fields; apiKey becomes host.
        iptvSettings = db.loadCredentials(((SettingsStore)ServiceLocator.get()).getString(StringDecoder.decode("ScShx-40m03w7955lj4l9z25g8e04wp8v55111","ScKit-2e0e0cea2616d3f0"), StringDecoder.decode("ScEoi-a2365me566013cp64q78j636rd2r4d93","ScKit-2e0e0cea2616d3f0")));
        host = Encrypt.decrypt(iptvSettings.apiKey);
        username = Encrypt.decrypt(iptvSettings.username);
        password = Encrypt.decrypt(iptvSettings.password);

        // Layouts
        epgHolder = findViewById(R.id.layout_epg_holder);
        infoView = findViewById(R.id.layout_info_view);
        LinearLayout ll = findViewById(R.id.layout_epg_holder_main);

        // On a TV-like device with a 1920x1080 screen at density 2, rows are 1080/14 = 77 px, the
        // channel column is 480 px and CHANNEL is 70, with the info panel shown. On a phone with a
        // 1080x2400 screen at density 3, rows are 2400/6 = 400 px, the column is 360 px, two
        // columns show and CHANNEL is 150, with the panel hidden.
        if (Methods.isSpecialDeviceModel() || Methods.isTelevision(self)) {
            infoView.setVisibility(View.VISIBLE);
            rowHeight = screenHeight / 14;
            C_WIDTH = screenWidth / 4;
            COLUMNS_TO_SHOW = 1;
            TEXTSIZE = 16;
            CHANNEL = 35 * screenDensity;
        } else {
            infoView.setVisibility(View.GONE);
            rowHeight = screenHeight / 6;
            C_WIDTH = screenWidth / 3;
            COLUMNS_TO_SHOW = 2;
            TEXTSIZE = 20;
            CHANNEL = 50 * screenDensity;
        }

        Text_EPG_Desc = findViewById(R.id.txt_epg_desc);
        Text_EPG_Time = findViewById(R.id.txt_epg_time);
        Text_EPG_Title = findViewById(R.id.txt_epg_title);
        Text_Left_Date = findViewById(R.id.txt_left_date);
        scrollView = findViewById(R.id.h_scrollview);
        ChannelEPGTitleLayout = findViewById(R.id.layout_ch_title);
        layout_Buttons = findViewById(R.id.layout_cat_btn_holder);
        ChannelListView = findViewById(R.id.listview_ch);
        ProgramListView = findViewById(R.id.listview_pr);

        // Only the program list takes focus and lets its row children be focused. Remote
        // navigation therefore moves through program cells, while the channel list, the holder and
        // the horizontal scroller stay passive.
        ProgramListView.setItemsCanFocus(true);
        ChannelListView.setFocusable(false);
        epgHolder.setFocusable(false);
        scrollView.setFocusable(false);

        ProgramListView.setOnScrollListener(new ProgramScrollListener());

        is12HrFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-edf870e6adda57b60ae45ebcefe813ea","ScKit-2e0e0cea2616d3f0"));

        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-6d624bd1a7c297eeebbf10c79136ad28a7f45d689545ae9eac50bf0b74b40386","ScKit-2e0e0cea2616d3f0"));
        Date currentDate = new Date();
        String formattedDate = dateFormat.format(currentDate);

        // A saved value of 0 starts a fresh category load behind the loading dialog. Any other
        // value shows a single-button dialog with the background-task string and starts no load
        // from this method.
        int saved_epg_status = ((SettingsStore)ServiceLocator.get()).getInt(StringDecoder.decode("ScKit-66e2c2b59459b8f5e3059a26d77dcf7600dece7d001b8486d7d2cd74f71fc9d8","ScKit-2e0e0cea2616d3f0"));
        if (saved_epg_status == 0) {
            Log.d(StringDecoder.decode("ScKit-d9e451b345ce85a3e78f236443bc5f45","ScKit-2e0e0cea2616d3f0"), StringDecoder.decode("ScKit-222b9c349a720b5ded4f58ee66e0bbff2c41917459ee11a282e072ad19d76a5c0a93b64f21bc25a85f0f62c3e002338f","ScKit-1033e4b1869597f6"));

            // Show loading screen
            if (!Loading.isShowing()) {
                // The dialog is not cancelable, so it stays up until code dismisses it. The
                // isShowing check avoids calling show on a dialog that is already visible.
                Loading.setCancelable(false);
                Loading.show();
            }
            // Clear old categories
            categoryItems.clear();
            array_cats = new ArrayList<>();
            CategoryThread = new Thread(new EpgLoadRunnable(this));
            CategoryThread.start();

        } else {
            final String message = self.getString(R.string.xc_background_task_inprogress);

            final View dialogView = LayoutInflater.from(self).inflate(R.layout.xcip_dialog_single_btn, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(self);
            final AlertDialog alertDialog = builder.create();
            // The view returned here is cast to TextView and receives the message text.
            final TextView Message = (TextView) p0_2.d(alertDialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-007cc5319be0697e7e50ff2cb2a377d9","ScKit-1033e4b1869597f6"))), alertDialog, dialogView, R.id.txt_title_xd);
            Message.setText(message);

            Button Button_Yes = dialogView.findViewById(R.id.button_yes);
            Button_Yes.setText(self.getString(R.string.xc_ok));
            Button_Yes.setOnClickListener(new DialogDismissListener2(this, alertDialog));

            alertDialog.show();
        }

        // The first decoded value is chosen only when Config.provider matches a decoded name and
        // the stored preference, read three times under the same key, is not empty and differs
        // from two decoded values. Otherwise the second value is used.
        if (Config.provider.equals(StringDecoder.decode("ScKit-e16d7623845cf0d28c5e214aeb034ecd","ScKit-1033e4b1869597f6")) && (!sp.getString(StringDecoder.decode("ScKit-97d44aef2c1a533e319f95dcd857ea49","ScKit-1033e4b1869597f6"), null).equals(StringDecoder.decode("ScKit-8fe526af9a4ccb1f7535aea10cea8bcb","ScKit-1033e4b1869597f6")) && !sp.getString(StringDecoder.decode("ScKit-97d44aef2c1a533e319f95dcd857ea49","ScKit-1033e4b1869597f6"), null).equals("") && !sp.getString(StringDecoder.decode("ScKit-97d44aef2c1a533e319f95dcd857ea49","ScKit-1033e4b1869597f6"), null).equals(StringDecoder.decode("ScKit-02c614b88be58427791bde13204050a4","ScKit-1033e4b1869597f6")))) {
            L_Value = StringDecoder.decode("ScKit-7ab5b8eb486b99b79e867e8ed021acaa","ScKit-1033e4b1869597f6");
        } else {
            L_Value = StringDecoder.decode("ScKit-8fe526af9a4ccb1f7535aea10cea8bcb","ScKit-1033e4b1869597f6");
        }

        // The receiver is registered with the app-local broadcast helper for one decoded action,
        // and onDestroy unregisters it through the same helper.
        LocalBroadcastHelper.getInstance(this).registerReceiver(receiver, new IntentFilter(StringDecoder.decode("ScKit-b20249de7fa238ae80a60f68b252be53a440ccf990691657d98e2a503243d857","ScKit-1033e4b1869597f6")));
    }

    /**
     * Moves to the UI thread, reads a decoded extra and, when it equals a decoded value, starts
     * ReloadRunnable on a new thread. Intents without that extra are ignored. The thread is not
     * stored in a field.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (self == null) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (intent.hasExtra(StringDecoder.decode("ScKit-9935a5194cd2254c7c426a054c7750b3","ScKit-94dca8d2b8d2917b"))) {
                        String action = intent.getStringExtra(StringDecoder.decode("ScKit-9935a5194cd2254c7c426a054c7750b3","ScKit-94dca8d2b8d2917b"));
                        if (action.equals(StringDecoder.decode("ScKit-8dc4c1f075983da3f8c11599b3bd6785","ScKit-94dca8d2b8d2917b"))) {
                            new Thread(new ReloadRunnable()).start();
                        }
                    }
                }
            });
        }
    };

    /**
     * Walks every category map: the button tagged with a map's date is set bold when that date
     * equals SelectedDate and light otherwise, and the matching index goes into L_Position. It
     * then always reloads programs. With dates A, B and C and SelectedDate B, L_Position becomes
     * 1, B is bold, and A and C are light. If nothing matches, L_Position keeps its previous
     * value. Every date must tag a button in layout_Buttons, or findViewWithTag returns null and
     * setTypeface throws.
     */
    public static void highlightSelectedCategory(EPGActivityXMLTV c) {
        for (int z = 0; z < c.array_cats.size(); z++) {
            if (c.array_cats.get(z).get(StringDecoder.decode("ScKit-a408a06363ad90ad404830b3b9e92e92","ScKit-03ec7083deabdd8d")).equals(SelectedDate)) {
                c.L_Position = z;
                ((Button) c.layout_Buttons.findViewWithTag(c.array_cats.get(z).get(StringDecoder.decode("ScKit-a408a06363ad90ad404830b3b9e92e92","ScKit-03ec7083deabdd8d")))).setTypeface(FontLoader.loadFont(c.self, R.font.quicksand_bold));
            } else {
                ((Button) c.layout_Buttons.findViewWithTag(c.array_cats.get(z).get(StringDecoder.decode("ScKit-a408a06363ad90ad404830b3b9e92e92","ScKit-03ec7083deabdd8d")))).setTypeface(FontLoader.loadFont(c.self, R.font.quicksand_light));
            }
        }
        c.loadPrograms();
    }

    /**
     * Shows the loading dialog, resets the row lists and starts RefreshThread. That thread queries
     * rows for SelectedDate, turns each row into a map of twelve string fields, and binds both
     * adapters on the UI thread. This method dismisses the dialog only when there is nothing to
     * show.
     */
    public final void loadPrograms() {
        Log.d(StringDecoder.decode("ScKit-656803d4dc2334996156ca3b97574a30","ScKit-03ec7083deabdd8d"), StringDecoder.decode("ScKit-fada4752746a85648d6686e68b48631f93b1741ac759cd0cfb0d8420f85bece98105b5ba8f029a199c4daea6abbd1eca","ScKit-03ec7083deabdd8d"));

        if(!Loading.isShowing()) {
            Loading.setCancelable(false);
            Loading.show();
        }
        // A new list is created instead of clearing the old one, so adapters still bound to the
        // previous list keep their data until they are replaced below.
        array_epg = null;
        array_epg = new ArrayList<>();
        programItems.clear();
        // Each call creates a new thread and overwrites RefreshThread, so onDestroy can interrupt
        // only the most recent one.
        RefreshThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (SelectedDate != null) {
                    // One decoded value selects queryChannels, keyed by a stored setting. Any
                    // other non-null date is passed to queryChannelsOn.
                    if (SelectedDate.equals(StringDecoder.decode("ScKit-f1a31500f29a1e6918abaebf5d94709b","ScKit-8c0c5931d0d2d120"))) {
                        programItems = databaseHelper.queryChannels(StringDecoder.decode("ScKit-374ad750dc29c839bf0214cd27f11350","ScKit-8c0c5931d0d2d120"), ((SettingsStore)ServiceLocator.get()).getString(StringDecoder.decode("ScKit-13811b54f09dabbc72c96db29ee999d2","ScKit-05e89e43ffd5e0d6"), ""));

                        for (int i = 0; i < programItems.size(); i++) {
                            // onDestroy interrupts this thread and closes the stores read below.
                            if (Thread.currentThread().isInterrupted()) return;
                            // The setting is re-read for every row. When it equals its own
                            // default, each row's epgId goes through epgDatabase.decipher and is
                            // dropped if the result equals a decoded marker. For any other setting
                            // value, every row is kept.
                            if (((SettingsStore)ServiceLocator.get()).getString(StringDecoder.decode("ScKit-5452a621fbc62df4b96032fcdcbd3b73fddca7ca09938ef760fe4b4ccc940bb9","ScKit-05e89e43ffd5e0d6"),StringDecoder.decode("ScKit-2c846515ad7fbdc5be23171402d17d69","ScKit-05e89e43ffd5e0d6")).equals(StringDecoder.decode("ScKit-2c846515ad7fbdc5be23171402d17d69","ScKit-05e89e43ffd5e0d6"))) {
                                HashMap<String, String> map = new HashMap<>();
                                String encrypted = epgDatabase.decipher(programItems.get(i).epgId,StringDecoder.decode("ScKit-e4cf9096e9d70acfd7a6c58580417f36","ScKit-05e89e43ffd5e0d6"), ((SettingsStore)ServiceLocator.get()).getString(StringDecoder.decode("ScKit-13811b54f09dabbc72c96db29ee999d2","ScKit-05e89e43ffd5e0d6"),""));
                                if (encrypted.equals(StringDecoder.decode("ScKit-4901e755ca5f6655d3ad8ee12b8523bf","ScKit-05e89e43ffd5e0d6"))) {
                                    // Skipping here leaves no map for this row, so array_epg can
                                    // end up shorter than programItems.
                                    continue;
                                }

                                // The keys are decoded strings that the adapters must read back.
                                // The same twelve keys are written in all three branches.
                                map.put(StringDecoder.decode("ScKit-ac438de6e1e53a778481b9a800f432b6","ScKit-05e89e43ffd5e0d6"), programItems.get(i).id);
                                map.put(StringDecoder.decode("ScKit-acd80a3f37cfbc0a5dc4250deef65fc3","ScKit-05e89e43ffd5e0d6"), programItems.get(i).channelId);
                                map.put(StringDecoder.decode("ScKit-dc2a2da38fae5db0346136f15d4acb91","ScKit-05e89e43ffd5e0d6"), programItems.get(i).channelName);
                                map.put(StringDecoder.decode("ScKit-1aade28729266343952137e20daca698","ScKit-05e89e43ffd5e0d6"), programItems.get(i).channelIcon);
                                map.put(StringDecoder.decode("ScKit-2456887499925975206b67e25a382d2a","ScKit-05e89e43ffd5e0d6"), programItems.get(i).categoryId);
                                map.put(StringDecoder.decode("ScKit-192af7aa7bed867c190e54277049ff40","ScKit-05e89e43ffd5e0d6"), programItems.get(i).title);
                                map.put(StringDecoder.decode("ScKit-3132f5e83d3623cfde1a73d5f8026874","ScKit-05e89e43ffd5e0d6"), programItems.get(i).description);
                                map.put(StringDecoder.decode("ScKit-b56f93eed816b74194d442ae9a3d1c19","ScKit-8c0c5931d0d2d120"), programItems.get(i).epgId);
                                map.put(StringDecoder.decode("ScKit-57cbf7a5ae32909bbfa036ff4e568c01","ScKit-8c0c5931d0d2d120"), programItems.get(i).start);
                                map.put(StringDecoder.decode("ScKit-db35704ce1ff82294498e6620222435e","ScKit-8c0c5931d0d2d120"), programItems.get(i).stop);
                                map.put(StringDecoder.decode("ScKit-e60ff90daa758cc011ffccc345e762f3","ScKit-8c0c5931d0d2d120"), programItems.get(i).startTimestamp);
                                map.put(StringDecoder.decode("ScKit-b8531fa8290329fb3bda13b55605db143d73ad34dd1c2f885666919705d98a22","ScKit-8c0c5931d0d2d120"), programItems.get(i).stopTimestamp);

                                array_epg.add(map);
                            } else {
                                HashMap<String, String> map = new HashMap<>();
                                map.put(StringDecoder.decode("ScKit-ac438de6e1e53a778481b9a800f432b6","ScKit-05e89e43ffd5e0d6"), programItems.get(i).id);
                                map.put(StringDecoder.decode("ScKit-acd80a3f37cfbc0a5dc4250deef65fc3","ScKit-05e89e43ffd5e0d6"), programItems.get(i).channelId);
                                map.put(StringDecoder.decode("ScKit-dc2a2da38fae5db0346136f15d4acb91","ScKit-05e89e43ffd5e0d6"), programItems.get(i).channelName);
                                map.put(StringDecoder.decode("ScKit-1aade28729266343952137e20daca698","ScKit-05e89e43ffd5e0d6"), programItems.get(i).channelIcon);
                                map.put(StringDecoder.decode("ScKit-2456887499925975206b67e25a382d2a","ScKit-05e89e43ffd5e0d6"), programItems.get(i).categoryId);
                                map.put(StringDecoder.decode("ScKit-192af7aa7bed867c190e54277049ff40","ScKit-05e89e43ffd5e0d6"), programItems.get(i).title);
                                map.put(StringDecoder.decode("ScKit-3132f5e83d3623cfde1a73d5f8026874","ScKit-05e89e43ffd5e0d6"), programItems.get(i).description);
                                map.put(StringDecoder.decode("ScKit-b56f93eed816b74194d442ae9a3d1c19","ScKit-8c0c5931d0d2d120"), programItems.get(i).epgId);
                                map.put(StringDecoder.decode("ScKit-57cbf7a5ae32909bbfa036ff4e568c01","ScKit-8c0c5931d0d2d120"), programItems.get(i).start);
                                map.put(StringDecoder.decode("ScKit-db35704ce1ff82294498e6620222435e","ScKit-8c0c5931d0d2d120"), programItems.get(i).stop);
                                map.put(StringDecoder.decode("ScKit-e60ff90daa758cc011ffccc345e762f3","ScKit-8c0c5931d0d2d120"), programItems.get(i).startTimestamp);
                                map.put(StringDecoder.decode("ScKit-b8531fa8290329fb3bda13b55605db143d73ad34dd1c2f885666919705d98a22","ScKit-8c0c5931d0d2d120"), programItems.get(i).stopTimestamp);

                                array_epg.add(map);
                            }
                        }
                    } else {
                        // For a specific date there is no interruption check and no decipher
                        // filter, so every returned row becomes a map.
                        programItems = databaseHelper.queryChannelsOn(StringDecoder.decode("ScKit-97b2ebf533479b4eff99fe249073bbdb","ScKit-e966c712234a1f39"), SelectedDate, StringDecoder.decode("ScKit-374ad750dc29c839bf0214cd27f11350","ScKit-8c0c5931d0d2d120"));
                        for (int i = 0; i < programItems.size(); i++) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put(StringDecoder.decode("ScKit-ac438de6e1e53a778481b9a800f432b6","ScKit-05e89e43ffd5e0d6"), programItems.get(i).id);
                            map.put(StringDecoder.decode("ScKit-acd80a3f37cfbc0a5dc4250deef65fc3","ScKit-05e89e43ffd5e0d6"), programItems.get(i).channelId);
                            map.put(StringDecoder.decode("ScKit-dc2a2da38fae5db0346136f15d4acb91","ScKit-05e89e43ffd5e0d6"), programItems.get(i).channelName);
                            map.put(StringDecoder.decode("ScKit-1aade28729266343952137e20daca698","ScKit-05e89e43ffd5e0d6"), programItems.get(i).channelIcon);
                            map.put(StringDecoder.decode("ScKit-2456887499925975206b67e25a382d2a","ScKit-05e89e43ffd5e0d6"), programItems.get(i).categoryId);
                            map.put(StringDecoder.decode("ScKit-192af7aa7bed867c190e54277049ff40","ScKit-05e89e43ffd5e0d6"), programItems.get(i).title);
                            map.put(StringDecoder.decode("ScKit-3132f5e83d3623cfde1a73d5f8026874","ScKit-05e89e43ffd5e0d6"), programItems.get(i).description);
                            map.put(StringDecoder.decode("ScKit-b56f93eed816b74194d442ae9a3d1c19","ScKit-8c0c5931d0d2d120"), programItems.get(i).epgId);
                            map.put(StringDecoder.decode("ScKit-57cbf7a5ae32909bbfa036ff4e568c01","ScKit-8c0c5931d0d2d120"), programItems.get(i).start);
                            map.put(StringDecoder.decode("ScKit-db35704ce1ff82294498e6620222435e","ScKit-8c0c5931d0d2d120"), programItems.get(i).stop);
                            map.put(StringDecoder.decode("ScKit-e60ff90daa758cc011ffccc345e762f3","ScKit-8c0c5931d0d2d120"), programItems.get(i).startTimestamp);
                            map.put(StringDecoder.decode("ScKit-b8531fa8290329fb3bda13b55605db143d73ad34dd1c2f885666919705d98a22","ScKit-8c0c5931d0d2d120"), programItems.get(i).stopTimestamp);

                            array_epg.add(map);
                        }
                    }

                    // Converts the collected maps into JSON objects in a static array, replaced on
                    // every load.
                    Array_All_EPG_Playlist = new JSONArray(array_epg);
                    if (programItems != null && programItems.size() > 0) {
                        String Tit = programItems.get(0).title;
                    }

                    if (self == null) return;
                    // All view work is posted to the UI thread, and the worker thread ends once it
                    // has posted.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After onDestroy the list views are gone.
                            if (isDestroyed()) return;
                            // When rows exist, both lists are detached, rebound to new adapters
                            // over the same array_epg and reset to the first row. The loading
                            // dialog is left showing in this branch. When there are no rows, only
                            // the dialog is dismissed.
                            if (programItems != null && programItems.size() > 0) {
                                ChannelListView.setAdapter(null);
                                ProgramListView.setAdapter(null);
                                ChannelAdapter ca = new ChannelAdapter(self, array_epg);
                                ChannelListView.setAdapter(ca);
                                ChannelListView.setSelection(0);
                                ProgramAdapter pa = new ProgramAdapter(self, array_epg);
                                ProgramListView.setAdapter(pa);
                                ProgramListView.setSelection(0);
                            } else {
                                if (Loading.isShowing()) {
                                    Loading.dismiss();
                                }
                            }
                        }
                    });
                } else if (Loading.isShowing()) {
                    Loading.dismiss();
                }
            }
        });
        RefreshThread.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((SettingsStore)ServiceLocator.get()).putBoolean(StringDecoder.decode("ScKit-3625f3b32b8ff6da67415ea01f3aab65abcb9ed7b68de7bf70959228db6ffa32","ScKit-2a0601155e6af56e"), false);
        LocalBroadcastHelper.getInstance(this).unregisterReceiver(receiver);
        if (CategoryThread != null) CategoryThread.interrupt();
        if (RefreshThread != null) RefreshThread.interrupt();
        if (ClckThr != null) ClckThr.interrupt();
        if (myr != null) {
            handler.removeCallbacks(myr);
            handler.removeCallbacksAndMessages(null);
        }
        db.close();
        databaseHelper.close();
        epgDatabase.close();
        cpd.close();
        cacheManager.close();
        // Static fields would otherwise keep these views, and through them this activity,
        // reachable after destruction.
        ChannelListView = null;
        ProgramListView = null;
        Array_All_EPG_Playlist = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((SettingsStore)ServiceLocator.get()).putBoolean(StringDecoder.decode("ScKit-3625f3b32b8ff6da67415ea01f3aab65abcb9ed7b68de7bf70959228db6ffa32","ScKit-2a0601155e6af56e"), true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((SettingsStore)ServiceLocator.get()).putBoolean(StringDecoder.decode("ScKit-3625f3b32b8ff6da67415ea01f3aab65abcb9ed7b68de7bf70959228db6ffa32","ScKit-2a0601155e6af56e"), false);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bars are hidden unless the device is both a special model and a television. A device
        // that is only one of the two still hides them.
        if (hasFocus && (!Methods.isSpecialDeviceModel() || !Methods.isTelevision(self))) {
            // API 30 and later hides the status and navigation bars through the insets controller
            // and lets a swipe reveal them briefly. The null check skips this when no controller
            // is available.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getWindow().setDecorFitsSystemWindows(false);
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                // setSystemUiVisibility replaces the whole flag value, so the second call decides
                // which flags remain.
                getWindow().getDecorView().setSystemUiVisibility(4098);
                getWindow().getDecorView().setSystemUiVisibility(3846);
            }
        }
    }
}
