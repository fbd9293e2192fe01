/*
 * Builds the main category menu. onCreate picks a layout from the stored theme, sizes every tile
 * from the display height, and wires each tile's click to another activity and its focus change to
 * a larger size. onResume shows the tiles the stored settings allow, registers the reminder
 * receiver and starts OTRServices. It then uses stored dates to choose between a content updater,
 * the renewal check or a single CategoriesTask run. Shared state lives in prefs (set in onCreate),
 * the ServiceLocator stores and static size fields. Three AsyncTasks fetch off the UI thread, and
 * onDestroy unregisters both receivers, stops the service and cancels job 123.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.p0_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.epg.EPGActivityXMLTV;
import com.synolix.worldwidemediaxc.services.OTRServices;
import com.synolix.worldwidemediaxc.updatecontents.EZServerUpdateContents;
import com.synolix.worldwidemediaxc.updatecontents.M3UUpdateContents;
import com.synolix.worldwidemediaxc.updatecontents.XCUpdateContents;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;
import com.synolix.worldwidemediaxc.util.OTRApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ChannelApi;
import app.auth.ResponseCallback;
import app.overlay.DialogDismissListener2;
import app.overlay.DialogNoListener;
import app.overlay.DialogYesListener;
import client.CloseTask;
import client.Connection;
import connectivity.ConnectivityChecker;
import data.AdListener;
import data.AppDatabaseHelper;
import data.ChannelCache;
import data.ChannelCipher;
import db.HttpRequestTask;
import db.ResponseListener;
import de.blinkt.openvpn.core.VpnStatus;
import executor.BackgroundExecutor;
import loader.TokenLoader;
import locator.ServiceLocator;
import model.CategoryItem2;
import model.UserCredentials;
import navigation.ActivityNavigator;
import net.ResponseDecoder;
import result.ResultBox;
import session.SessionHolder;
import session.SessionStore;
import settings.SettingsStore;

import strings.decoder.StringDecoder;

public class CategoriesActivity extends Activity implements ResponseCallback, ResponseListener {
    /**
     * Static, so every instance and every other class sees one shared value. onCreate sets it to
     * densityDpi / 160 with integer division, so 320 dpi gives 2 and 240 dpi gives 1. It then
     * scales the banner frame as a whole-number multiplier.
     */
    public static int lastSelected;
    /**
     * Static, but assigned through this in onCreate. It receives the package name, which is then
     * written to prefs after Encrypt.encode.
     */
    public static String lastCategory;
    /**
     * Found by id in onCreate and set GONE at once. It is later sized to 320 by 50 pixels times
     * lastSelected, so 640 by 100 at a multiplier of 2.
     */
    public FrameLayout admobBannerLayout;
    public FrameLayout adContainer;
    /**
     * Created in onCreate. LoadCategoriesTask reads the category list through parseCategories, and
     * CategoriesTask turns a stream source into a stored value through lookup.
     */
    public AppDatabaseHelper categoryService;
    /**
     * Created in onCreate. In the default mode LoadCategoriesTask calls lookup on it to decide
     * whether a category is listed at all.
     */
    public ChannelCipher dataSource;

    /**
     * Holds the real display heightPixels read in onCreate. Every tile, logo, footer and focus
     * size on this screen is derived from this one number.
     */
    public static int lastWidth;
    /**
     * Holds the real display widthPixels from the same reading as lastWidth; the sizing code here
     * does not use it.
     */
    public static int lastHeight;
    /**
     * Set from heightPixels of a separate getRealMetrics read in onCreate, then copied into
     * screenHeight.
     */
    public static int lastOffset;
    /**
     * Set from widthPixels of that separate read, then copied into screenWidth.
     */
    public static int lastPosition;
    /** The display size in pixels (the same values as lastPosition and lastOffset). */
    public static int screenWidth;
    /**
     * Equal to lastOffset once onCreate has run; until then it keeps its last static value or 0.
     */
    public static int screenHeight;
    /** Set by the player when it leaves for this screen. */
    public static boolean reloadOnReturn;

    /**
     * Filled once by the static initializer with the size in kilobytes, as a decimal string, of
     * the cat_tv drawable re-encoded as PNG.
     */
    public static final String cat_tv;
    /**
     * Same as cat_tv, but measured from the cat_vod drawable.
     */
    public static final String cat_vod;
    /**
     * Decoded once when the class is initialised. The menu button's click copies it into a local
     * before running the updater choice.
     */
    public static String THEME = StringDecoder.decode("ScKit-37eb0767ce9977b7bf5af3683d7c6dcf", "ScKit-50f7b9f4fb4bb259");
    /**
     * Static gate for CategoriesTask. onResume starts the task only while this is false and sets
     * it to true first. After the static initializer nothing in this class sets it back, so
     * onResume starts the task at most once per loaded class.
     */
    public static boolean loaded;
    /**
     * Replaced in CategoriesTask.doInBackground by the list that ChannelApi.findAllStreams
     * returns. Each map is one entry keyed by decoded field names, and the title field is read
     * from every entry.
     */
    public ArrayList<HashMap<String, String>> categories;
    /**
     * Streams of the matched category. They are fetched only in the channel-list mode of
     * CategoriesTask and then wrapped into categoriesArray.
     */
    public ArrayList<HashMap<String, String>> channels;

    /**
     * The role-named buttons are filled in onCreate as aliases of tiles found by id, such as
     * firstButton = movies and backButton = series. eighthButton and accountsButton are found
     * directly by their ids.
     */
    public ImageButton backButton;
    public ImageButton eighthButton;
    public ImageButton nextButton;
    public ImageButton homeButton;
    public ImageButton showPlayerButton;
    public ImageView imageView;
    /**
     * The txt_expire view. refreshButtonVisibility writes the last-updated text into it, and
     * ExpiryTask later overwrites it with an expiry date.
     */
    public TextView dateText;
    public TextView dateText2;
    /**
     * Created in onCreate from a decoded pattern. onResume parses both currentDate and the stored
     * last-check date with it, so both strings must follow that pattern.
     */
    public SimpleDateFormat dateFormat;
    public ImageButton epgButton;
    public ImageButton accountsButton;
    public ImageButton allStreamsButton;
    public ImageButton fourthButton;
    public ImageButton playButton;
    public ImageButton favoritesButton;
    public ImageButton firstButton;
    public ImageButton recordsButton;
    public ImageButton seriesButton;
    public ImageButton infoButton;
    /**
     * Built in onCreate around this activity; its loadAccount call supplies the account field.
     */
    public AdListener accountManager;
    public ImageButton vpnButton;
    /**
     * Assigned only in the account branch of onCreate. ExpiryTask, both branches of CategoriesTask
     * and the session-store step at the end of onCreate read its fields, so they rely on that
     * branch having run.
     */
    public UserCredentials account;
    public ImageButton notificationButton;
    public TextView descriptionText;
    public ImageButton SP;
    public JSONArray ivArray;
    public ArrayList<CategoryItem2> ivList;
    public ImageView logoView;

    /**
     * Self reference set by the constructor. Anonymous listeners and the static showMessageDialog
     * use it to reach the activity as a Context.
     */
    public CategoriesActivity activity;

    /**
     * lastWidth / 13 with integer division, so 83 for a lastWidth of 1080. It is the resting size
     * of the records, notification, menu, VPN, play, SP and search buttons.
     */
    public int compactSize;
    /**
     * compactSize * 1.5 truncated to an int, so 83 gives 124. Those compact buttons take this size
     * while they hold focus.
     */
    public int compactFocusSize;
    public int columnCount;
    /**
     * Resting size of the movies tile, and it depends on the theme. The first special theme uses
     * lastWidth / 2.4 (450 for 1080), the second uses lastWidth / 2.5, and the default uses
     * posterSize.
     */
    public int lastState;
    /**
     * Focused size of the movies tile, about 1.15 times lastState and truncated to an int.
     */
    public int selectedIndex;
    /**
     * posterSize * 1.15 truncated to an int. The series, radio and all-streams tiles grow to it on
     * focus.
     */
    public int posterFocusSize;
    /**
     * posterSize * 0.4 truncated. It is the resting size of the restream, recents, settings,
     * accounts, eighth and favorites buttons, whose focused size buttonFocusSize is posterSize *
     * 0.5.
     */
    public int buttonSize;
    public int buttonFocusSize;
    /**
     * Resting size of the epg tile. It equals buttonSize in the first special theme and posterSize
     * otherwise, and epgFocusSize follows the same choice.
     */
    public int epgSize;
    public int epgFocusSize;
    /**
     * Set by refreshButtonVisibility. It holds either a date formatted from a stored seconds value
     * or a decoded fallback text.
     */
    public String lastUpdated;
    /**
     * ExpiryTask stores the decoded server reply here, then strips and trims it in place until
     * only a day count is left.
     */
    public String filterQuery;
    /**
     * Rebuilt on every LoadCategoriesTask run, with one 12-entry map per listed category, and then
     * copied into Config.jsonData.
     */
    public ArrayList<HashMap<String, String>> categoryList;
    /**
     * The app's private preferences under Config.BUNDLE_ID, assigned in onCreate. Nearly every
     * method here reads it, so none of them may run before that assignment.
     */
    public SharedPreferences prefs;
    /**
     * Shared editor field. saveSetting, saveSessionValue and several onCreate steps replace it
     * with a fresh edit() before each write.
     */
    public SharedPreferences.Editor prefsEditor;
    public ImageButton  series;
    public ImageButton  recents;
    public ImageButton  restream;
    public ImageButton  settings;
    public ImageButton  epg;
    public ImageButton  radio;
    public ImageButton  favorites;
    public ImageButton  menuButton;
    public ImageButton  btn_all_strems;
    /**
     * Footer frame whose height onCreate sets to 0.6 of lastWidth / 3, which is 216 for a
     * lastWidth of 1080.
     */
    public FrameLayout  layoutFooter;
    public ImageView    img_foolter_logo;
    public TextView     date;
    public TextView     title;
    public ImageView    logo;
    /**
     * Registered in onCreate and unregistered in onDestroy. Those two calls must stay paired,
     * because unregistering a receiver that was never registered throws.
     */
    public FinishReceiver br;
    public ImageButton  movies;
    /**
     * Base tile size. It is lastWidth / 4 in the two special themes and lastWidth / 3 otherwise,
     * so 270 or 360 for 1080.
     */
    public int posterSize = 0;
    public TextView textView;
    public String currentDate;
    public int selectedPosition = 0;
    /**
     * Selects which of its two modes CategoriesTask runs. onResume sets it to true just before
     * execute, and the task's onPostExecute clears it in that mode. It must be set before execute,
     * because onPreExecute reads it.
     */
    public boolean channelListRequested = false;
    /**
     * The matched category's streams as a JSONArray. CategoriesTask rebuilds it for each matching
     * category.
     */
    public JSONArray categoriesArray;
    /**
     * Replaced by the parseCategories result on each LoadCategoriesTask run; the map list in
     * categoryList is built from it.
     */
    public ArrayList<CategoryItem2> categories2 = new ArrayList<>();
    /** Whether intentReceiver is registered with the local broadcasts. */
    public boolean intentReceiverRegistered = false;
    /**
     * Local-broadcast receiver registered in onResume. One string extra tells apart its two kinds
     * of message: one switches the notification icon, the other pops up a programme reminder
     * dialog.
     */
    public BroadcastReceiver intentReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, final Intent receivedIntent) {
            Activity activity_ivs = CategoriesActivity.this;
            if (activity_ivs == null) {
                return;
            }
            // All work is posted to the UI thread, because both branches change views or show a
            // dialog.
            activity_ivs.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    String string_ivs = StringDecoder.decode("ScKit-e70904a1b6c3699a8f6f8759660e3d54", "ScKit-52a7cc9f48227261");
                    // An intent without the kind extra is ignored entirely.
                    if (receivedIntent.hasExtra(string_ivs)) {
                        String n = receivedIntent.getStringExtra(string_ivs);

                        // First kind: another extra picks the yes or no notification icon. That
                        // extra must be present, because equals is called on it directly.
                        if (n.equals(StringDecoder.decode("ScKit-99cbcac1221357353ae12a1d878d7976", "ScKit-52a7cc9f48227261"))) {
                            if (receivedIntent.getStringExtra(StringDecoder.decode("ScKit-3f71ea144b06835c1a006706fa553746", "ScKit-52a7cc9f48227261")).equals(StringDecoder.decode("ScKit-977bbf76c0c4ecfd66bae31f04fc5f1b", "ScKit-52a7cc9f48227261"))) {
                                receivedIntent.getStringExtra(StringDecoder.decode("ScKit-dbe5e58f0d9574c778c392587d748eec", "ScKit-52a7cc9f48227261"));
                                notificationButton.setBackgroundResource(R.drawable.cat_notification_yes);
                            } else {
                                notificationButton.setBackgroundResource(R.drawable.cat_notification_no);
                            }

                        } else if (n.equals(StringDecoder.decode("ScKit-c709e8ac814533aacf32e751ea3b1565", "ScKit-52a7cc9f48227261"))) {
                            // A dialog cannot be shown on a window that is being torn down, so the
                            // reminder is skipped once the activity is finishing.
                            if (!isFinishing()) {
                                String title_ivs = receivedIntent.getStringExtra(StringDecoder.decode("ScKit-c932146207dbf0869eb94783f3f3568a", "ScKit-52a7cc9f48227261"));
                                String desc_ivs = receivedIntent.getStringExtra(StringDecoder.decode("ScKit-67e3efebc7f4f3a66470f51a8d70df13", "ScKit-52a7cc9f48227261"));
                                String time_ivs = receivedIntent.getStringExtra(StringDecoder.decode("ScKit-3ad114ee8c0d2f091b306b1fe5e1e365", "ScKit-52a7cc9f48227261"));
                                // The title, description and time come from three extras of the
                                // same intent. A missing extra simply shows as empty text.
                                View reminderView = LayoutInflater.from(activity).inflate(R.layout.xciptv_dialog_program_reminder_popup, null);
                                AlertDialog reminderDialog = new AlertDialog.Builder(activity).create();
                                TextView titleView = (TextView) p0_2.d(reminderDialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-e5c2a6dce464d99bcacb8fd8aef5e2a0", "ScKit-bcc19489bcec2b6f"))), reminderDialog, reminderView, R.id.txt_title);
                                TextView descView = (TextView) reminderView.findViewById(R.id.txt_desc);
                                TextView timeView = (TextView) reminderView.findViewById(R.id.txt_time);
                                titleView.setText(title_ivs);
                                descView.setText(desc_ivs);
                                timeView.setText(time_ivs);
                                Button yesButton = (Button) reminderView.findViewById(R.id.button_yes);
                                // The yes button's listener receives this activity and the dialog
                                // so it can act on both. The no button's listener only dismisses
                                // the dialog.
                                yesButton.setOnClickListener(new ReminderYesListener(CategoriesActivity.this, reminderDialog));
                                ((Button) reminderView.findViewById(R.id.button_no)).setOnClickListener(new DialogDismissListener2(reminderDialog));
                                // Focus moves to the yes button so that key navigation starts on
                                // it when the dialog opens.
                                yesButton.setFocusable(true);
                                yesButton.requestFocus();
                                reminderDialog.show();
                            }
                        }
                    }
                }
            });
        }
    };

    static {
        // Loads the native library that implements AN and gan. The class initializer runs before
        // any static or instance method, so the library is always loaded before either native
        // call.
        System.loadLibrary(StringDecoder.decode("ScKit-1f456db86cd8437e10d44f6dfc441e14", "ScKit-50f7b9f4fb4bb259"));
        loaded = false;
        SharedPreferences appPrefs = Methods.appPreferences;
        // Sizes of the category icons in KB
        Bitmap bitmap_ivs = BitmapFactory.decodeResource(OTRApp.appContext.getResources(), R.drawable.cat_tv);
        ByteArrayOutputStream stream_ivs = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap_ivs.compress(Bitmap.CompressFormat.PNG, 100, stream_ivs);
        // Integer division truncates: 2,560 bytes give "2", and anything under 1,024 bytes gives
        // "0".
        cat_tv = String.valueOf(stream_ivs.toByteArray().length / 1024);
        Bitmap bitmap2_ivs = BitmapFactory.decodeResource(OTRApp.appContext.getResources(), R.drawable.cat_vod);
        ByteArrayOutputStream stream2_ivs = new ByteArrayOutputStream();
        bitmap2_ivs.compress(Bitmap.CompressFormat.PNG, 100, stream2_ivs);
        cat_vod = String.valueOf(stream2_ivs.toByteArray().length / 1024);
    }

    /**
     * Sets the self reference, empty lists and zero sizes. onCreate recomputes every size before
     * any tile is shown.
     */
    public CategoriesActivity() {
        this.activity = this;
        this.ivList = new ArrayList<CategoryItem2>();
        this.compactSize = 0;
        this.compactFocusSize = 0;
        this.columnCount = 0;
        this.lastState = 0;
        this.selectedIndex = 0;
        this.posterFocusSize = 0;
        this.buttonSize = 0;
        this.buttonFocusSize = 0;
        this.epgSize = 0;
        this.epgFocusSize = 0;
        this.lastUpdated = "";
        this.filterQuery = "";
        this.channelListRequested = false;
        this.categories = new ArrayList<HashMap<String, String>>();
        this.channels = new ArrayList<HashMap<String, String>>();
    }

    /**
     * Shows a one-button dialog with the given text, labelled OK, and the button only dismisses
     * it. It is static and takes the activity, so anonymous listeners can call it with either
     * activity or CategoriesActivity.this.
     */
    public static void showMessageDialog(CategoriesActivity activity, String message) {
        View dialog_ivs = LayoutInflater.from(activity.activity).inflate(R.layout.xcip_dialog_single_btn, null);
        AlertDialog alertDialog_ivs = new AlertDialog.Builder(activity.activity).create();
        TextView textView_ivs = (TextView) p0_2.d(alertDialog_ivs.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-a67fcb65e45f313bad31ec50759f26b4", "ScKit-50f7b9f4fb4bb259"))), alertDialog_ivs, dialog_ivs, R.id.txt_title_xd);
        textView_ivs.setText(message);
        Button button = (Button) dialog_ivs.findViewById(R.id.button_yes);
        button.setText(activity.activity.getString(R.string.xc_ok));
        button.setOnClickListener(new DialogDismissListener2(alertDialog_ivs));
        alertDialog_ivs.show();
    }

    /**
     * Returns true as soon as a pending job with id 123 is found. With no pending jobs the loop
     * never runs and the result is false. The id is the same one that cancelJob removes.
     */
    public static boolean isJobScheduled(Context context) {
        JobScheduler scheduler_ivs = (JobScheduler) context.getSystemService(StringDecoder.decode("ScKit-7b91fca69cf267c1acb058a919223f37", "ScKit-50f7b9f4fb4bb259"));
        for (JobInfo jobInfo : scheduler_ivs.getAllPendingJobs()) {
            if (jobInfo.getId() == 123) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies one stored preference into the settings store and does nothing when the key is
     * absent. LoadCategoriesTask calls it only while no job 123 is pending.
     */
    public static void restoreSavedValue(Context context) {
        SharedPreferences prefs_ivs = context.getSharedPreferences(Config.BUNDLE_ID, 0);
        String key_ivs = StringDecoder.decode("ScKit-585691eeeb9223041920fcea02bfcb3e", "ScKit-50f7b9f4fb4bb259");
        if (prefs_ivs.contains(key_ivs)) {
            ((SettingsStore) ServiceLocator.getSettings())
                    .setValue(StringDecoder.decode("ScKit-621679a7b9a6776672c63cc61c604159", "ScKit-50f7b9f4fb4bb259"), prefs_ivs.getString(key_ivs, null));
        }
    }

    /**
     * Cancels job 123. onDestroy calls it, and it matches the id that isJobScheduled checks.
     */
    public static void cancelJob(Context context) {
        JobScheduler scheduler_ivs = (JobScheduler) context.getSystemService(StringDecoder.decode("ScKit-7b91fca69cf267c1acb058a919223f37", "ScKit-50f7b9f4fb4bb259"));
        scheduler_ivs.cancel(123);
    }

    /**
     * Acts only when extra equals one decoded tag, and then stores a decoded constant through
     * saveSessionValue. returnCode and data are never read, and extra must not be null because
     * equals is called on it.
     */
    @Override
    public final void onResponse(int returnCode, String data, String extra) {
        String TAG = StringDecoder.decode("ScKit-dfe675312fd8111ce09fb2d1f0b8fb60", "ScKit-50f7b9f4fb4bb259");
        Log.d(TAG, StringDecoder.decode("ScKit-e96e77bb0761a0afd880e690310c83a668897d32e89540441884f1c9a91161f8faff3076a4d5055671be228395713e9e", "ScKit-50f7b9f4fb4bb259"));
        if (extra.equals(StringDecoder.decode("ScKit-88561add27ca92704063e207e88cd766", "ScKit-50f7b9f4fb4bb259"))) {
            try {
                this.saveSessionValue(StringDecoder.decode("ScKit-d64a5cef252a355c1c7dc79fb6adb806", "ScKit-50f7b9f4fb4bb259"));
            } catch (Exception e_ivs) {
                Log.d(TAG, StringDecoder.decode("ScKit-cd07c2a0a571c8ecd38006a87dc45eebe979d73e27835b2f1a1df240bf89ab1c", "ScKit-50f7b9f4fb4bb259"));
            }
        }
    }

    // Runs the check again only when more than 12 hours passed since the stored time
    public final void checkRenewalDate() {
        // Nothing happens unless the stored int flag is 0. When the time key is absent, the
        // navigator is launched at once without storing a time, so every later call takes that
        // path until the key is written elsewhere.
        if (((SettingsStore) ServiceLocator.getSettings()).getFlag(StringDecoder.decode("ScKit-244a2fcc44c1b17518fd108aa9a700201edceef3b2b883e55917454a7d234d59", "ScKit-235960bff615b257")) == 0) {
            if (this.prefs.contains(StringDecoder.decode("ScKit-e7753a85aa0ade8726986494a2b0c1c1", "ScKit-235960bff615b257"))) {
                String CHECK_NO_INTERNET_SERVER_RESPONSE_VALID = StringDecoder.decode("ScKit-5f05cc2717386520091efaa07ada1931f15e58ddfd15b181cae1d9a6c130d10fe564797d55c5727dc5df649181e17312", "ScKit-235960bff615b257");
                String TAG = StringDecoder.decode("ScKit-4f4c487aeb2dbc5349e8872365a0432a", "ScKit-235960bff615b257");
                try {
                    DateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-f6b232f87738d69dc6693ad89c78d4b77f0eb1dad26188139435bf3f9d58d4cf", "ScKit-235960bff615b257"));
                    // Formatting now and parsing it back cuts the current time down to the
                    // pattern's precision. Both dates are then compared at the same resolution.
                    String currentDateTimeString = sdf.format(new Date());
                    Date d_ivs = sdf.parse(currentDateTimeString);
                    // An unparsable stored value throws ParseException, and the empty catch
                    // swallows it, so neither branch runs and nothing is logged.
                    Date d2_ivs = sdf.parse(this.prefs.getString(StringDecoder.decode("ScKit-e7753a85aa0ade8726986494a2b0c1c1", "ScKit-235960bff615b257"), null));
                    int hourval_ivs = Methods.hoursBetween(d2_ivs, d_ivs);
                    Log.d(TAG, StringDecoder.decode("ScKit-98e5d27ca5b31216ae7ae2390eab990869a2648367d800b9bf5c7f2957c66632", "ScKit-235960bff615b257") + String.valueOf(hourval_ivs));
                    // The test is strictly greater, so an hour count of 13 relaunches and 12 does
                    // not. The new time is stored before the launch, so calls within the next 12
                    // hours take the else branch.
                    if (Methods.hoursBetween(d2_ivs, d_ivs) > 12) {
                        Log.d(TAG, CHECK_NO_INTERNET_SERVER_RESPONSE_VALID);
                        SharedPreferences.Editor prefsEditor_ivs = this.prefs.edit();
                        prefsEditor_ivs.putString(StringDecoder.decode("ScKit-e7753a85aa0ade8726986494a2b0c1c1", "ScKit-235960bff615b257"), currentDateTimeString);
                        prefsEditor_ivs.apply();
                        prefsEditor_ivs.commit();
                        ActivityNavigator.launch(this.activity);
                    } else {
                        Log.d(TAG, StringDecoder.decode("ScKit-5f05cc2717386520091efaa07ada1931037414bf38f222b20d6ee1259c14ba57f61974a608bf59f1cbe2be5c1fc58d6e9cc679d10000fe2195cf007a516dc82626c88b495fc4cfd0f87655cc6d634bcc69a2648367d800b9bf5c7f2957c66632", "ScKit-235960bff615b257"));
                    }
                } catch (ParseException ex_ivs) {

                }
            } else {
                String CHECK_NO_INTERNET_SERVER_RESPONSE_VALID = StringDecoder.decode("ScKit-5f05cc2717386520091efaa07ada1931f15e58ddfd15b181cae1d9a6c130d10fe564797d55c5727dc5df649181e17312", "ScKit-235960bff615b257");
                String TAG = StringDecoder.decode("ScKit-4f4c487aeb2dbc5349e8872365a0432a", "ScKit-235960bff615b257");
                Log.d(TAG, CHECK_NO_INTERNET_SERVER_RESPONSE_VALID);
                ActivityNavigator.launch(this.activity);
            }
        }
    }

    /**
     * Called from onResume once the permission check passes. It first applies one of two fixed
     * tile sets chosen by the store's mode value, then lets Config.variant or the per-profile
     * preferences override them, and finally fills dateText and may start ExpiryTask. Visibility 0
     * is View.VISIBLE and 8 is View.GONE.
     */
    public final void refreshButtonVisibility() {
        Methods.isAppLabel(this.activity, gan());
        // First mode: the first, back, series, accounts, eighth and favorites tiles are shown, and
        // epg, fourth, next, all-streams and the logo are hidden.
        if (((SettingsStore) ServiceLocator.getStore()).get(StringDecoder.decrypt("ScKit-90d01c52095e56efcd074aaa5bcf30ae", "ScKit-235960bff615b257"), StringDecoder.decrypt("ScKit-312104a4b3a7a32a26014cb8216c52c8", "ScKit-235960bff615b257")).equals(StringDecoder.decrypt("ScKit-cb79b1920e45ccda31a21373c49e410b", "ScKit-235960bff615b257"))) {
            this.firstButton.setVisibility(0);
            this.epgButton.setVisibility(8);
            this.backButton.setVisibility(0);
            this.seriesButton.setVisibility(0);
            this.fourthButton.setVisibility(8);
            this.nextButton.setVisibility(8);
            this.accountsButton.setVisibility(0);
            this.eighthButton.setVisibility(0);
            this.favoritesButton.setVisibility(0);
            this.allStreamsButton.setVisibility(8);
            this.logoView.setVisibility(8);
        } else if (((SettingsStore) ServiceLocator.getStore()).get(StringDecoder.decrypt("ScKit-90d01c52095e56efcd074aaa5bcf30ae", "ScKit-235960bff615b257"), StringDecoder.decrypt("ScKit-312104a4b3a7a32a26014cb8216c52c8", "ScKit-235960bff615b257")).equals(StringDecoder.decrypt("ScKit-aa4564ad16dac488c96cf08735590c5b", "ScKit-e0b95f1a93cccbcd"))) {
            this.firstButton.setVisibility(8);
            this.epgButton.setVisibility(8);
            this.backButton.setVisibility(8);
            this.seriesButton.setVisibility(8);
            this.fourthButton.setVisibility(8);
            this.nextButton.setVisibility(8);
            this.accountsButton.setVisibility(0);
            this.eighthButton.setVisibility(0);
            this.favoritesButton.setVisibility(0);
            this.allStreamsButton.setVisibility(0);
            this.logoView.setVisibility(8);
        }
        // Derives one store value from a preference. If the preference equals a decoded value,
        // that value is copied. Any other value writes a second decoded value. An absent key
        // copies another preference instead, and that one may be null.
        if (this.prefs.contains(StringDecoder.decrypt("ScKit-14d5635f6046ef786423396a1fc21168", "ScKit-e0b95f1a93cccbcd"))) {
            if (this.prefs.getString(StringDecoder.decrypt("ScKit-14d5635f6046ef786423396a1fc21168", "ScKit-e0b95f1a93cccbcd"), null).equals(StringDecoder.decrypt("ScKit-6608698f684a7860327d0253bd5f5390", "ScKit-e0b95f1a93cccbcd"))) {
                ((SettingsStore) ServiceLocator.getStore()).put(StringDecoder.decrypt("ScKit-07a27b7e226e0315996e57b7f09770621c6fd2de8ead2a4542eb8579f90e65d9", "ScKit-e0b95f1a93cccbcd"), StringDecoder.decrypt("ScKit-6608698f684a7860327d0253bd5f5390", "ScKit-e0b95f1a93cccbcd"));
            } else {
                ((SettingsStore) ServiceLocator.getStore()).put(StringDecoder.decrypt("ScKit-07a27b7e226e0315996e57b7f09770621c6fd2de8ead2a4542eb8579f90e65d9", "ScKit-e0b95f1a93cccbcd"), StringDecoder.decrypt("ScKit-216ea3c73b671d6e4d7571cf8772a3bb", "ScKit-e0b95f1a93cccbcd"));
            }
        } else {
            ((SettingsStore) ServiceLocator.getStore()).put(StringDecoder.decrypt("ScKit-07a27b7e226e0315996e57b7f09770621c6fd2de8ead2a4542eb8579f90e65d9", "ScKit-e0b95f1a93cccbcd"), this.prefs.getString(StringDecoder.decrypt("ScKit-50f00a9eb371a0120ad265e80687b669", "ScKit-e0b95f1a93cccbcd"), null));
        }
        if (this.prefs.contains(StringDecoder.decrypt("ScKit-f7b1098d6b6d0f043f31df45a9ed8b3f", "ScKit-e0b95f1a93cccbcd"))) {
            this.prefs.getString(StringDecoder.decrypt("ScKit-f7b1098d6b6d0f043f31df45a9ed8b3f", "ScKit-e0b95f1a93cccbcd"), null);
        }
        // When Config.variant matches, every section tile except all-streams is shown. This
        // overrides the mode branches above, and no per-profile preference is read.
        if (Config.variant.equals(StringDecoder.decrypt("ScKit-a9572ae07dfee003a9ca6bf5e6b72570", "ScKit-e0b95f1a93cccbcd"))) {
            this.firstButton.setVisibility(0);
            this.epgButton.setVisibility(0);
            this.backButton.setVisibility(0);
            this.seriesButton.setVisibility(0);
            this.fourthButton.setVisibility(0);
            this.nextButton.setVisibility(0);
            this.accountsButton.setVisibility(0);
            this.eighthButton.setVisibility(0);
            this.favoritesButton.setVisibility(0);
            this.allStreamsButton.setVisibility(8);
        } else {
            // The stored profile value picks which set of per-button preferences applies
            String profileKey = StringDecoder.decrypt("ScKit-8eaa3dc04467b30b8d68ff5e503457fd4bcd6f0a8ae3ad11bf9e2a42e02ed2b2", "ScKit-c18db1c1c4772901");
            // The profile key must be present, because getString returns null without it and
            // equals would then throw.
            boolean firstProfile = this.prefs.getString(profileKey, null).equals(StringDecoder.decrypt("ScKit-e395362b77364c87aba4ab146ddc72e5", "ScKit-c18db1c1c4772901"));
            String favoritesKey = StringDecoder.decrypt("ScKit-006ebb93eae125bd2c7fc569092c6dc9", "ScKit-c18db1c1c4772901");
            String eighthKey = StringDecoder.decrypt("ScKit-e041b90664e8de003290054c8e2e4b8d", "ScKit-c18db1c1c4772901");
            String accountsKey = StringDecoder.decrypt("ScKit-1282b3daeb48f7477ca040d7676a5651", "ScKit-c18db1c1c4772901");
            String sectionHiddenValue = StringDecoder.decrypt("ScKit-91804add7e8a3a2696ecbcab1da534c7", "ScKit-c18db1c1c4772901");
            String menuHiddenValue = StringDecoder.decrypt("ScKit-20b45ea8a00321c352cb97cad450d476", "ScKit-c18db1c1c4772901");
            // In each profile branch, firstButton, backButton and seriesButton are set visible in
            // both arms. Only the epg, fourth and next keys and the three shared section keys
            // change what is shown. A profile value that matches no branch leaves the earlier
            // visibility as it was.
            if (firstProfile) {
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-3a8d174721921f2f1cbcee599e6cda10", "ScKit-c18db1c1c4772901"), null).equals(menuHiddenValue)) {
                    this.firstButton.setVisibility(0);
                } else {
                    this.firstButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-c8fdecceb00a05cb630e86a9ad7bc7d1", "ScKit-146ab98b9fc3a15d"), null).equals(menuHiddenValue)) {
                    this.epgButton.setVisibility(8);
                } else {
                    this.epgButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-747cb7186fed732d49d4f0005da4b9c4", "ScKit-146ab98b9fc3a15d"), null).equals(menuHiddenValue)) {
                    this.backButton.setVisibility(0);
                } else {
                    this.backButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-ac35096f19a2fbffdee9dec8d36069fb", "ScKit-146ab98b9fc3a15d"), null).equals(menuHiddenValue)) {
                    this.seriesButton.setVisibility(0);
                } else {
                    this.seriesButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-cd2594d709c6b375877647ae0a85dc6d", "ScKit-146ab98b9fc3a15d"), null).equals(menuHiddenValue)) {
                    this.fourthButton.setVisibility(8);
                } else {
                    this.fourthButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-145d27267dc6b9b8d82b1ce7981ed937", "ScKit-146ab98b9fc3a15d"), null).equals(menuHiddenValue)) {
                    this.nextButton.setVisibility(8);
                } else {
                    this.nextButton.setVisibility(0);
                }
                // The accounts, eighth and favorites keys are the same in every profile branch,
                // and they are compared with sectionHiddenValue rather than menuHiddenValue.
                if (this.prefs.getString(accountsKey, null).equals(sectionHiddenValue)) {
                    this.accountsButton.setVisibility(8);
                } else {
                    this.accountsButton.setVisibility(0);
                }
                if (this.prefs.getString(eighthKey, null).equals(sectionHiddenValue)) {
                    this.eighthButton.setVisibility(8);
                } else {
                    this.eighthButton.setVisibility(0);
                }
                if (this.prefs.getString(favoritesKey, null).equals(sectionHiddenValue)) {
                    this.favoritesButton.setVisibility(8);
                } else {
                    this.favoritesButton.setVisibility(0);
                }
            } else if (this.prefs.getString(profileKey, null).equals(StringDecoder.decrypt("ScKit-dc825a9a88038fd09adde35b2473bab9", "ScKit-776fe1d9c1d45ea5"))) {
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-b786093df27c8dbb8c24cb71ee0b7b13", "ScKit-776fe1d9c1d45ea5"), null).equals(menuHiddenValue)) {
                    this.firstButton.setVisibility(0);
                } else {
                    this.firstButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-4bdcae30c8829a4ec0ddf37b4395987d", "ScKit-776fe1d9c1d45ea5"), null).equals(menuHiddenValue)) {
                    this.epgButton.setVisibility(8);
                } else {
                    this.epgButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-6350f15baf23048b16fc9dba3832deb5", "ScKit-776fe1d9c1d45ea5"), null).equals(menuHiddenValue)) {
                    this.backButton.setVisibility(0);
                } else {
                    this.backButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-bcd5934bad7be6d0cd964cfa6f7a8a0a", "ScKit-776fe1d9c1d45ea5"), null).equals(menuHiddenValue)) {
                    this.seriesButton.setVisibility(0);
                } else {
                    this.seriesButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-b50de6a7a25de28d4195dd03551314b8", "ScKit-8caeaa6e660c370f"), null).equals(menuHiddenValue)) {
                    this.fourthButton.setVisibility(8);
                } else {
                    this.fourthButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-f0e7cdb012369b913d19bca8bd3ea425", "ScKit-8caeaa6e660c370f"), null).equals(menuHiddenValue)) {
                    this.nextButton.setVisibility(8);
                } else {
                    this.nextButton.setVisibility(0);
                }
                if (this.prefs.getString(accountsKey, null).equals(sectionHiddenValue)) {
                    this.accountsButton.setVisibility(8);
                } else {
                    this.accountsButton.setVisibility(0);
                }
                if (this.prefs.getString(eighthKey, null).equals(sectionHiddenValue)) {
                    this.eighthButton.setVisibility(8);
                } else {
                    this.eighthButton.setVisibility(0);
                }
                if (this.prefs.getString(favoritesKey, null).equals(sectionHiddenValue)) {
                    this.favoritesButton.setVisibility(8);
                } else {
                    this.favoritesButton.setVisibility(0);
                }
            } else if (this.prefs.getString(profileKey, null).equals(StringDecoder.decrypt("ScKit-38d041ba2db5034cddeedc6955f1dcca", "ScKit-8caeaa6e660c370f"))) {
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-aea021c09c2024ec7e732e32c70ad179", "ScKit-20340ea09d5267e1"), null).equals(menuHiddenValue)) {
                    this.firstButton.setVisibility(0);
                } else {
                    this.firstButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-c4fd5f18c09577bcf2cb8ee5632a25ee", "ScKit-20340ea09d5267e1"), null).equals(menuHiddenValue)) {
                    this.epgButton.setVisibility(8);
                } else {
                    this.epgButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-482c8ef0706e305735282525b5aa244b", "ScKit-20340ea09d5267e1"), null).equals(menuHiddenValue)) {
                    this.backButton.setVisibility(0);
                } else {
                    this.backButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-10ea5c40caa76af434ee3d09300929d5", "ScKit-20340ea09d5267e1"), null).equals(menuHiddenValue)) {
                    this.seriesButton.setVisibility(0);
                } else {
                    this.seriesButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-7749fedf78da5298f1e7c51ff39b4642", "ScKit-6881e039cae44ec8"), null).equals(menuHiddenValue)) {
                    this.fourthButton.setVisibility(8);
                } else {
                    this.fourthButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-328d54eafba34fe6f1f3eef875b85c37", "ScKit-6881e039cae44ec8"), null).equals(menuHiddenValue)) {
                    this.nextButton.setVisibility(8);
                } else {
                    this.nextButton.setVisibility(0);
                }
                if (this.prefs.getString(accountsKey, null).equals(sectionHiddenValue)) {
                    this.accountsButton.setVisibility(8);
                } else {
                    this.accountsButton.setVisibility(0);
                }
                if (this.prefs.getString(eighthKey, null).equals(sectionHiddenValue)) {
                    this.eighthButton.setVisibility(8);
                } else {
                    this.eighthButton.setVisibility(0);
                }
                if (this.prefs.getString(favoritesKey, null).equals(sectionHiddenValue)) {
                    this.favoritesButton.setVisibility(8);
                } else {
                    this.favoritesButton.setVisibility(0);
                }
            } else if (this.prefs.getString(profileKey, null).equals(StringDecoder.decrypt("ScKit-aa1ac51ecfa47793e806437d6b101fd3", "ScKit-6881e039cae44ec8"))) {
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-cd9cb34bb3649429e1976ddd45a8a89b", "ScKit-cb68cab60cee4b0d"), null).equals(menuHiddenValue)) {
                    this.firstButton.setVisibility(0);
                } else {
                    this.firstButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-5c0327afa85a20cc231bca8b46883806", "ScKit-cb68cab60cee4b0d"), null).equals(menuHiddenValue)) {
                    this.epgButton.setVisibility(8);
                } else {
                    this.epgButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-c1da5b61c6f4c16149dffae0e3128c1c", "ScKit-cb68cab60cee4b0d"), null).equals(menuHiddenValue)) {
                    this.backButton.setVisibility(0);
                } else {
                    this.backButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-88b7fd54065ed0974b42017c79a9243b", "ScKit-cb68cab60cee4b0d"), null).equals(menuHiddenValue)) {
                    this.seriesButton.setVisibility(0);
                } else {
                    this.seriesButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-2946c6105d8b9d645dbf8c96192de60d", "ScKit-bce359d13454396d"), null).equals(menuHiddenValue)) {
                    this.fourthButton.setVisibility(8);
                } else {
                    this.fourthButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-9e464c6b963b4d71d37c8a751bd07139", "ScKit-bce359d13454396d"), null).equals(menuHiddenValue)) {
                    this.nextButton.setVisibility(8);
                } else {
                    this.nextButton.setVisibility(0);
                }
                if (this.prefs.getString(accountsKey, null).equals(sectionHiddenValue)) {
                    this.accountsButton.setVisibility(8);
                } else {
                    this.accountsButton.setVisibility(0);
                }
                if (this.prefs.getString(eighthKey, null).equals(sectionHiddenValue)) {
                    this.eighthButton.setVisibility(8);
                } else {
                    this.eighthButton.setVisibility(0);
                }
                if (this.prefs.getString(favoritesKey, null).equals(sectionHiddenValue)) {
                    this.favoritesButton.setVisibility(8);
                } else {
                    this.favoritesButton.setVisibility(0);
                }
            } else if (this.prefs.getString(profileKey, null).equals(StringDecoder.decrypt("ScKit-27d37b3fe95b7c9cdf31dc55a90915d9", "ScKit-c8ff14afa2a6d6a2"))) {
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-4681f0419ebfb0f839b879e5dcc6bb40", "ScKit-c8ff14afa2a6d6a2"), null).equals(menuHiddenValue)) {
                    this.firstButton.setVisibility(0);
                } else {
                    this.firstButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-2b36ec7d0ff8667a209aeed6526efa27", "ScKit-c8ff14afa2a6d6a2"), null).equals(menuHiddenValue)) {
                    this.epgButton.setVisibility(8);
                } else {
                    this.epgButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-becd506c2137912720454c364ed29add", "ScKit-c8ff14afa2a6d6a2"), null).equals(menuHiddenValue)) {
                    this.backButton.setVisibility(0);
                } else {
                    this.backButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-61d86a0d42907967fad64202fc4839b2", "ScKit-037e6a805f3bce7f"), null).equals(menuHiddenValue)) {
                    this.seriesButton.setVisibility(0);
                } else {
                    this.seriesButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-3dbe1cd9bbacf88d441abca584108826", "ScKit-037e6a805f3bce7f"), null).equals(menuHiddenValue)) {
                    this.fourthButton.setVisibility(8);
                } else {
                    this.fourthButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-89789413f16553856d1feca5cbfff926", "ScKit-037e6a805f3bce7f"), null).equals(menuHiddenValue)) {
                    this.nextButton.setVisibility(8);
                } else {
                    this.nextButton.setVisibility(0);
                }
                if (this.prefs.getString(accountsKey, null).equals(sectionHiddenValue)) {
                    this.accountsButton.setVisibility(8);
                } else {
                    this.accountsButton.setVisibility(0);
                }
                if (this.prefs.getString(eighthKey, null).equals(sectionHiddenValue)) {
                    this.eighthButton.setVisibility(8);
                } else {
                    this.eighthButton.setVisibility(0);
                }
                if (this.prefs.getString(favoritesKey, null).equals(sectionHiddenValue)) {
                    this.favoritesButton.setVisibility(8);
                } else {
                    this.favoritesButton.setVisibility(0);
                }
            }
            // The default passed to get is the value it is compared with, so an unset mode also
            // enters this block.
            if (((SettingsStore) ServiceLocator.getStore()).get(StringDecoder.decrypt("ScKit-90d01c52095e56efcd074aaa5bcf30ae", "ScKit-235960bff615b257"), StringDecoder.decrypt("ScKit-312104a4b3a7a32a26014cb8216c52c8", "ScKit-235960bff615b257")).equals(StringDecoder.decrypt("ScKit-312104a4b3a7a32a26014cb8216c52c8", "ScKit-235960bff615b257"))) {
                String timestampKey = StringDecoder.decrypt("ScKit-a9777325ac4d6379a7707f7a65380542", "ScKit-9360743765b6a55e");
                // The stored value is used only when it differs from a decoded marker and is not
                // empty. The key must exist, since a null result would throw at equals.
                if (!(this.lastUpdated = this.prefs.getString(timestampKey, null)).equals(StringDecoder.decrypt("ScKit-f13352ffe38adabfdc150554e08e5dd7", "ScKit-51e4d15758b56e3d")) && !this.lastUpdated.isEmpty() && !this.lastUpdated.equals("")) {
                    // Stored value is in seconds
                    long millis = Long.parseLong(this.prefs.getString(timestampKey, null)) * 1000L;
                    // For example, "1700000000" becomes 1,700,000,000,000 ms before it is
                    // formatted with the decoded pattern. A non-numeric value makes parseLong
                    // throw NumberFormatException, which is not caught here.
                    this.lastUpdated = String.valueOf(android.text.format.DateFormat.format(StringDecoder.decrypt("ScKit-282d639d5dc70faa79d3926fc5f2b954", "ScKit-51e4d15758b56e3d"), millis));
                } else {
                    this.lastUpdated = StringDecoder.decrypt("ScKit-a80c002e2eaba67f0d3b6d13c059d01d", "ScKit-51e4d15758b56e3d");
                }
                // A preference decides whether the text is shown after its prefix or the view is
                // hidden altogether.
                if (this.prefs.getString(StringDecoder.decrypt("ScKit-364de10c1ed19496e2568d79bf177648", "ScKit-51e4d15758b56e3d"), null).equals(StringDecoder.decrypt("ScKit-a9572ae07dfee003a9ca6bf5e6b72570", "ScKit-e0b95f1a93cccbcd"))) {
                    this.dateText.setText(android.support.v4.media.c_2.f(StringDecoder.decrypt("ScKit-21b819ba9f34241bb657437a61498788", "ScKit-50e3e31395f7f921")).append(this.lastUpdated).toString());
                } else {
                    this.dateText.setVisibility(8);
                }
            }
        }
        // The first mode shows dateText again and starts ExpiryTask, which replaces the text with
        // an expiry date if its reply parses.
        if (((SettingsStore) ServiceLocator.getStore()).get(StringDecoder.decrypt("ScKit-90d01c52095e56efcd074aaa5bcf30ae", "ScKit-235960bff615b257"), StringDecoder.decrypt("ScKit-312104a4b3a7a32a26014cb8216c52c8", "ScKit-235960bff615b257")).equals(StringDecoder.decrypt("ScKit-cb79b1920e45ccda31a21373c49e410b", "ScKit-235960bff615b257"))) {
            this.dateText.setVisibility(0);
            new ExpiryTask().execute(new Void[0]);
        }
        // Initial focus goes to firstButton, which is the movies tile.
        this.firstButton.requestFocus();
    }

    public final void verifyStoredKey() {
        String startTypeKey = StringDecoder.decode("ScKit-66b2e3de0eaaf1d000171348b117ee9d",
                "ScKit-89db2a505d8001f9");
        if (prefs.contains(startTypeKey)) {
            prefs.getString(startTypeKey, null)
                    .equals(StringDecoder.decode("ScKit-6bad84cdb2d21efc29cbdeb44d9e9d3e",
                    "ScKit-89db2a505d8001f9"));
        }
    }

    // Copies the stored start type into the settings store, then opens the content updater for that type.
    public final void checkUpdateSource() {
        String startTypeKey = StringDecoder.decode("ScKit-7ac0b929eb00aed6b2dc89577c8bc66a",
                "ScKit-89db2a505d8001f9");
        boolean contains = prefs.contains(startTypeKey);
        String startTypeStoreKey = StringDecoder.decode("ScKit-d875091683a89e3495160602df66cd92",
                "ScKit-89db2a505d8001f9");
        // Only a present key is copied. Otherwise the store keeps its earlier value, or returns
        // the default below.
        if (contains) {
            SettingsStore keyValueStore = ServiceLocator.getSettings();
            String storedKey = prefs.getString(startTypeKey, null);
            ((SettingsStore) keyValueStore).putString(startTypeStoreKey, storedKey);
        }
        // An int flag other than 0 blocks every updater and shows a long toast instead.
        if (((SettingsStore) ServiceLocator.getSettings())
                .getInt(StringDecoder.decode("ScKit-bcb5646de64da3d67e61c4cbc2eea601b1608ec047459375fb2f5fa947b255ee",
                "ScKit-89db2a505d8001f9")) == 0) {
            SettingsStore settingsStore = (SettingsStore) ServiceLocator.getSettings();
            String defaultStartType = StringDecoder.decode("ScKit-1c54e41a83f2a16581496c09e250645f",
                    "ScKit-89db2a505d8001f9");
            // The getString default is the compared value, so an unset start type opens
            // XCUpdateContents after Methods.storeTimeDifference is called with a decoded
            // argument. A value that matches none of the three types leaves the screen as it is.
            if (settingsStore.getString(startTypeStoreKey, defaultStartType).equals(defaultStartType)) {
                Methods.storeTimeDifference(activity,
                        StringDecoder.decode("ScKit-eeb513fefddc1fdeb99d05955093b027",
                        "ScKit-89db2a505d8001f9"));
                startActivity(new Intent(this, XCUpdateContents.class));
            } else if (((SettingsStore) ServiceLocator.getSettings()).getString(startTypeStoreKey, defaultStartType)
                    .equals(StringDecoder.decode("ScKit-fc5be1938b7a3c5638f3bc5d738a2e8d",
                    "ScKit-89db2a505d8001f9"))) {
                startActivity(new Intent(this, EZServerUpdateContents.class));
            } else if (((SettingsStore) ServiceLocator.getSettings()).getString(startTypeStoreKey, defaultStartType)
                    .equals(StringDecoder.decode("ScKit-61b28426da66fc5abe95de755749f158",
                    "ScKit-89db2a505d8001f9"))) {
                startActivity(new Intent(this, M3UUpdateContents.class));
            }
        } else {
            Toast.makeText(activity,
                    StringDecoder.decode("ScKit-ed3108bc12740bd5f377578bc68940708b4dbda0566a387a1a33380ddace5289c36f061e5abb8464aae8ecc5ad832b1d",
                    "ScKit-89db2a505d8001f9"), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes text under one fixed key. A null text removes the key, because
     * SharedPreferences.Editor.putString treats null as remove.
     */
    public final void saveSetting(String text) {
        prefsEditor = prefs.edit();
        prefsEditor.putString(StringDecoder.decode("ScKit-541fa6d828a9b22a29136f273acbfca0",
                "ScKit-89db2a505d8001f9"), text);
        prefsEditor.apply();
        prefsEditor.commit();
    }

    /**
     * Same write pattern as saveSetting under a different key. onResponse and handleResponse both
     * store their result through it.
     */
    public final void saveSessionValue(String sessionName) {
        prefsEditor = prefs.edit();
        prefsEditor.putString(StringDecoder.decode("ScKit-a39bb530c2eaf338c0413ca4cda96778",
                "ScKit-89db2a505d8001f9"), sessionName);
        prefsEditor.apply();
        prefsEditor.commit();
    }

    @Override
    public final void handleResponse(String response, String where) {
        // Acts only for one decoded where tag. The reply must be a JSON object with the decoded
        // field. Bad JSON or a missing field is logged, and the stored value stays as it was.
        if (where.equals(StringDecoder.decode("ScKit-1d36c76d35b6dcf2ae4c03a230cf6eaf",
                "ScKit-89db2a505d8001f9"))) {
            try {
                JSONObject jsonRootObject = new JSONObject(response);
                String sessionName = jsonRootObject.getString(StringDecoder.decode("ScKit-5a30965d84d183d1e69bbaa2ef4574c1",
                        "ScKit-89db2a505d8001f9"));
                saveSessionValue(sessionName);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-33e6e7207138dc76a3ce6b91f3754e4f",
                        "ScKit-89db2a505d8001f9"),
                        StringDecoder.decode("ScKit-29abf2cbd228ead2c9e2da93dbb418c787400fd08f8541158947d4c11873c9f0",
                        "ScKit-89db2a505d8001f9"));
            }
        }
    }

    /**
     * Does not call super, so Back never closes this screen by itself; it only opens the exit
     * confirmation.
     */
    @Override
    public final void onBackPressed() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.xciptv_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        TextView title = (TextView) p0_2.d(alertDialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-126aaf05a5020c293916552aae1e4053",
                "ScKit-89db2a505d8001f9"))), alertDialog, view, R.id.txt_title_xd);
        title.setText(R.string.are_you_sure_you_want_to_exit);
        Button yesButton = (Button) view.findViewById(R.id.button_yes);
        yesButton.setText(activity.getString(R.string.xc_yes));
        // The yes listener receives this activity and the dialog. The no listener receives only
        // the dialog.
        yesButton.setOnClickListener(new DialogYesListener(this, alertDialog));
        Button noButton = (Button) view.findViewById(R.id.button_no);
        noButton.setText(activity.getString(R.string.xc_no));
        noButton.setOnClickListener(new DialogNoListener(alertDialog));
        alertDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fontScale is pinned to 1.0 and scaledDensity to density. Text sized in sp then ignores
        // the system font-size setting and scales like the dp-based tiles.
        final Configuration override = getResources().getConfiguration();
        override.fontScale = 1.0f;

        DisplayMetrics metrics = new DisplayMetrics();

        // From API 30 the window's own display is read. Below that, getRealMetrics runs after
        // getMetrics and overwrites it, so both paths end with the full display size, system bars
        // included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }

        metrics.scaledDensity = override.fontScale * metrics.density;

        getBaseContext().getResources().updateConfiguration(override,metrics);

        // Layout conforme o tema salvo
        if(((SettingsStore) ServiceLocator.get()).getValue(
                StringDecoder.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                StringDecoder.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")).
                equals(
                        StringDecoder.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
                )
        ) {
            // The default passed to getValue is the compared value, so an unset theme lands on
            // activity_categories.
            setContentView(R.layout.activity_categories);
        }

        else{
            // Each branch below repeats the same lookup, and a value matching none of them also
            // falls back to activity_categories. Every layout must contain all ids looked up later
            // in onCreate, because the results are used without null checks.
            if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecoder.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecoder.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
            ).equals(
                    StringDecoder.decode("ScKit-c7a1842dad52739ee489d409ae10eab2","ScKit-e8d5b56cb3f45fe5")
            )) {
                setContentView(R.layout.activity_categories_theme_1);
            }
            else if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecoder.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecoder.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
            ).equals(
                    StringDecoder.decode("ScKit-276964f76938c64beebcee7cf3584d10","ScKit-e8d5b56cb3f45fe5")
            )) {
                setContentView(R.layout.activity_categories_theme_4);
            }
            else if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecoder.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecoder.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
            ).equals(
                    StringDecoder.decode("ScKit-6d9b2ad94a4a4da7148b225c071a68b5","ScKit-e8d5b56cb3f45fe5")
            )) {
                setContentView(R.layout.activity_categories_theme_5);
            }
            else if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecoder.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecoder.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
            ).equals(
                    StringDecoder.decode("ScKit-bc9be2bceb1ade55368caf0669a75438","ScKit-9765871a247b3f99")
            )) {
                setContentView(R.layout.activity_categories_theme_6);
            }
            else if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecoder.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecoder.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
            ).equals(
                    StringDecoder.decode("ScKit-77046b0c165b40b84c294e1d4ad2ab7c","ScKit-e8d5b56cb3f45fe5")
            )) {
                // The value that picks theme_2 here also picks the first special tile sizing
                // further down. The theme_3 value picks the second.
                setContentView(R.layout.activity_categories_theme_2);
            }
            else if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecoder.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecoder.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
            ).equals(
                    StringDecoder.decode("ScKit-78e65074258506aae1b33c9346d2ae13","ScKit-d4093e449ebe75f8")
            )) {
                setContentView(R.layout.activity_categories_theme_3);
            }
            else {
                setContentView(R.layout.activity_categories);
            }
        }

        // From API 28 the window may draw into short-edge display cutouts, so the layout can reach
        // the screen edges on such displays.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}

        // Carregar WebView de fundo
        WebView webView = findViewById(R.id.boxbr_bg);
        // The page URL is Config.SERVER_API followed by two decoded parts. Each of the three
        // pieces goes through Encrypt.dx before they are joined. JavaScript is enabled only after
        // loadUrl has been called.
        webView.loadUrl(
                Encrypt.dx(Config.SERVER_API) +
                        Encrypt.dx(StringDecoder.decode("ScKit-8042c7bce3bc1bef1499d7f9c167664fb1b7719614e254bb79fb5a7196f026b942c3f8a8a6236acd58d1e696c59006d86f4bb0bfba3820de32e44ef737c14dbb791946433d524f7b03476cc1644c14d5","ScKit-9765871a247b3f99")) +
                        Encrypt.dx(StringDecoder.decode("ScKit-7d1dbc88a28f21478545b2d6ab145adedf1c77ff49a1ab35faec47fd641d88f9791946433d524f7b03476cc1644c14d5","ScKit-9765871a247b3f99"))
        );
        // The WebView gets a hardware layer and a transparent background, so whatever lies beneath
        // it shows wherever the page draws nothing.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);

        // WebDash top
        WebView webDash = findViewById(R.id.boxbr_webdash);
        // Built the same way as the background page, from two other decoded parts.
        webDash.loadUrl(
                Encrypt.dx(Config.SERVER_API) +
                        Encrypt.dx(StringDecoder.decode("ScKit-f36fb197ad77bbbc2e2f2064c974fa8201a2e1b148ad25995ee998307a657cda3135b306af5be21b8d28090818def2beb57d2ea653b8ad360298878d974757d81f08e1f3f85df6d0c1d7d6eec1e8882c","ScKit-2d5361350c0d80f0")) +
                        Encrypt.dx(StringDecoder.decode("ScKit-338d64f57583c61bc4ed2db9726b245d8b78672ebf5bfd797c59e61538bf48e01f08e1f3f85df6d0c1d7d6eec1e8882c","ScKit-2d5361350c0d80f0"))
        );
        webDash.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webDash.setBackgroundColor(Color.TRANSPARENT);
        webDash.getSettings().setJavaScriptEnabled(true);

        // Registered on this context with a decoded action, and paired with unregisterReceiver(br)
        // in onDestroy.
        IntentFilter filter = new IntentFilter(StringDecoder.decode("ScKit-d1bffbc9378a7664b31b8c09843f0f9e","ScKit-2d5361350c0d80f0"));
        br = new FinishReceiver();
        registerReceiver(br, filter);

        // This must come before every prefs read below and in the other lifecycle methods.
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        this.lastCategory = this.getApplicationContext().getPackageName();
        this.prefsEditor = this.prefs.edit();
        // The encoded package name is written under a decoded key each time the screen is created.
        this.prefsEditor.putString(StringDecoder.decode("ScKit-29bff0893de612453c1beb5c9c5d3de9","ScKit-2d5361350c0d80f0"), Encrypt.encode(lastCategory));
        this.prefsEditor.apply();
        this.prefsEditor.commit();

        accountManager = new AdListener(activity);
        dataSource = new ChannelCipher(activity);

        // Copies a stored key into the store. The same store key is read later as the argument to
        // loadAccount.
        if (this.prefs.contains(StringDecoder.decode("ScKit-ebbe10b106fcaa1adab9c8e495fd3cdc","ScKit-74509c3bfc212f0c"))) {
            ((SettingsStore) ServiceLocator.get()).putValue(
                    StringDecoder.decode("ScKit-84bf0489b5b7c8e8dd1bb8df57b6bbe9","ScKit-74509c3bfc212f0c"),
                    this.prefs.getString(StringDecoder.decode("ScKit-ebbe10b106fcaa1adab9c8e495fd3cdc","ScKit-74509c3bfc212f0c"), null));
        }

        // Both helpers take this activity as their context, and categoryService is reused by both
        // category tasks.
        categoryService = new AppDatabaseHelper(activity);
        new ChannelCache(activity);
        img_foolter_logo = (ImageView) findViewById(R.id.img_foolter_logo);
        img_foolter_logo.setVisibility(View.GONE);
        admobBannerLayout = (FrameLayout)findViewById(R.id.layout_admob_banner);
        admobBannerLayout.setVisibility(View.GONE);
        // Field names and view ids do not line up: movies is btn_tv_ct, series is btn_movies_ct,
        // radio is btn_series_ct, restream is btn_radio_ct and recents is btn_vod_ct.
        settings = (ImageButton)findViewById(R.id.btn_settings_ct);
        epg = (ImageButton)findViewById(R.id.btn_epg_ct);
        movies = (ImageButton)findViewById(R.id.btn_tv_ct);
        series = (ImageButton)findViewById(R.id.btn_movies_ct);
        radio = (ImageButton)findViewById(R.id.btn_series_ct);
        restream = (ImageButton)findViewById(R.id.btn_radio_ct);
        recents = (ImageButton)findViewById(R.id.btn_vod_ct);
        accountsButton = (ImageButton)findViewById(R.id.btn_accounts);
        eighthButton = (ImageButton)findViewById(R.id.btn_multiscreen);
        favorites = (ImageButton)findViewById(R.id.btn_favorites);
        recordsButton = (ImageButton)findViewById(R.id.btn_records);
        notificationButton = (ImageButton)findViewById(R.id.btn_noti_ct);
        menuButton = (ImageButton)findViewById(R.id.btn_update);
        vpnButton = (ImageButton)findViewById(R.id.btn_vpn);
        playButton = (ImageButton)findViewById(R.id.btn_pr);
        SP = (ImageButton)findViewById(R.id.boxbr_sport);
        infoButton = (ImageButton)findViewById(R.id.btn_search);
        btn_all_strems = (ImageButton) findViewById(R.id.btn_all_streams);
        // refreshButtonVisibility shows and hides these tiles under its own names.
        firstButton = movies;
        epgButton = epg;
        backButton = series;
        seriesButton = radio;
        fourthButton = restream;
        nextButton = recents;
        favoritesButton = favorites;
        allStreamsButton = btn_all_strems;

        // Every section tile starts GONE. refreshButtonVisibility, reached from onResume, decides
        // which of them come back.
        epg.setVisibility(View.GONE);
        movies.setVisibility(View.GONE);
        series.setVisibility(View.GONE);
        radio.setVisibility(View.GONE);
        restream.setVisibility(View.GONE);
        recents.setVisibility(View.GONE);
        accountsButton.setVisibility(View.GONE);
        eighthButton.setVisibility(View.GONE);
        favorites.setVisibility(View.GONE);
        btn_all_strems.setVisibility(View.GONE);

        dateText = (TextView)findViewById(R.id.txt_expire);
        date = (TextView)findViewById(R.id.txt_date_ch);
        title = (TextView)findViewById(R.id.txt_time_ch);
        layoutFooter = (FrameLayout)findViewById(R.id.layout_footer);

        // A decoded value is copied into the store only when the preference already holds that
        // same value.
        if (prefs.contains(StringDecoder.decode("ScKit-25e21221e5e4a5e75a0e15ce2df68acc","ScKit-0ebe7490abb28427"))) {
            String stored = prefs.getString(StringDecoder.decode("ScKit-25e21221e5e4a5e75a0e15ce2df68acc","ScKit-0ebe7490abb28427"), null);
            if (stored.equals(StringDecoder.decode("ScKit-599d1a8c00d8d235ff000bae08695c4b","ScKit-62d9e0735d9197ab"))) {
                ((SettingsStore) ServiceLocator.get())
                        .putValue(StringDecoder.decode("ScKit-a5db542e8a5975232ad5d3542065646e","ScKit-62d9e0735d9197ab"),
                                StringDecoder.decode("ScKit-599d1a8c00d8d235ff000bae08695c4b","ScKit-62d9e0735d9197ab"));
            }
        }

		// The play, records, VPN, notification and menu buttons are each hidden when their
		// preference holds the same shared decoded value. An absent key leaves the button as the
		// layout declared it.
		if (prefs.contains(StringDecoder.decode("ScKit-1e94ce1f9ee3801066b6fc5e2ea3a4aa","ScKit-62d9e0735d9197ab"))) {
            String movieskey = prefs.getString(StringDecoder.decode("ScKit-1e94ce1f9ee3801066b6fc5e2ea3a4aa","ScKit-62d9e0735d9197ab"), null);
            if (movieskey.equals(StringDecoder.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab")))
                playButton.setVisibility(View.GONE);
        }

		if (prefs.contains(StringDecoder.decode("ScKit-b2fbf1104c2f984ec4fbe40c722ab2ea","ScKit-04ea01e3ab1e3ccf"))) {
            String movieskey = prefs.getString(StringDecoder.decode("ScKit-b2fbf1104c2f984ec4fbe40c722ab2ea","ScKit-04ea01e3ab1e3ccf"), null);
            if (movieskey.equals(StringDecoder.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"))) recordsButton.setVisibility(View.GONE);
        }

        if (prefs.contains(StringDecoder.decode("ScKit-e4746e663aeb88851fb684a7870ee904","ScKit-04ea01e3ab1e3ccf"))) {
            String movieskey = prefs.getString(StringDecoder.decode("ScKit-e4746e663aeb88851fb684a7870ee904","ScKit-04ea01e3ab1e3ccf"), null);
            if (movieskey.equals(StringDecoder.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"))) vpnButton.setVisibility(View.GONE);
        }

        if (prefs.contains(StringDecoder.decode("ScKit-2d09945c3720fbe32d741a4f13e65338","ScKit-04ea01e3ab1e3ccf"))) {
            String movieskey = prefs.getString(StringDecoder.decode("ScKit-2d09945c3720fbe32d741a4f13e65338","ScKit-04ea01e3ab1e3ccf"), null);
            if (movieskey.equals(StringDecoder.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"))) notificationButton.setVisibility(View.GONE);
        }

        if (prefs.contains(StringDecoder.decode("ScKit-9f1911251741d31101094c994b0647a5","ScKit-1111deb6c239bb6f"))) {
            String movieskey = prefs.getString(StringDecoder.decode("ScKit-9f1911251741d31101094c994b0647a5","ScKit-1111deb6c239bb6f"), null);
            if (movieskey.equals(StringDecoder.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"))) menuButton.setVisibility(View.GONE);
        }

        // The account block runs unless the store value equals the compared decoded value. The
        // same test appears again before SessionStore is called near the end of onCreate.
        if (!((SettingsStore) ServiceLocator.get()).getValue(
                StringDecoder.decode("ScKit-be6d3e5d94e1de94579c53fb1332e96a","ScKit-1111deb6c239bb6f"),
                StringDecoder.decode("ScKit-9a8a6db15e3d9e8502541daaaebcb0f8","ScKit-1111deb6c239bb6f"))
                .equals(
                        StringDecoder.decode("ScKit-d6c602583a8bd4a954d8d681a9136b8e","ScKit-1111deb6c239bb6f"))
        ) {
            // The loaded account's user name, password, server URL and port are copied into the
            // store under four decoded keys.
            account = accountManager.loadAccount(((SettingsStore) ServiceLocator.get())
                    .getValue(
                            StringDecoder.decode("ScKit-84bf0489b5b7c8e8dd1bb8df57b6bbe9","ScKit-74509c3bfc212f0c"),
                            StringDecoder.decode("ScKit-883198a669c54fe792289a989d8553a5","ScKit-de36a65e05add3d3")));

            ((SettingsStore) ServiceLocator.get()).putValue(
                    StringDecoder.decode("ScKit-8774aa64254df1771767af163ed8f09a","ScKit-de36a65e05add3d3"),
                    account.username);
            ((SettingsStore) ServiceLocator.get()).putValue(
                    StringDecoder.decode("ScKit-65f65722c97ec92d8cb89e748f10306d1c5e3a096995cfadbe7a56184f6612fd","ScKit-de36a65e05add3d3"),
                    account.password);
            ((SettingsStore) ServiceLocator.get()).putValue(
                    StringDecoder.decode("ScKit-17a32db851815677b67d2b6d326c858d3f5b780422d57ff0a1728472600ec23b","ScKit-30cae104013afa70"),
                    account.serverUrl);
            ((SettingsStore) ServiceLocator.get()).putValue(
                    StringDecoder.decode("ScKit-8b660c793973530283e8f3d16c241dac1e0074cd85599426db9db9cce5f7b36d","ScKit-30cae104013afa70"),
                    account.serverPort);

            // The password is encrypted so it can be compared with the encrypted values stored
            // under the candidate keys below.
            String App_Password = Encrypt.encrypt(account.password);

            prefsEditor = prefs.edit();
            // If the slot key exists, the five candidates are tried in order. The first whose
            // stored value equals the encrypted password, and whose paired token is in
            // account.savedKeys, writes its slot value. With no match the slot keeps its old
            // value. Each candidate key must be present, or equals would throw on null.
            if (prefs.contains(StringDecoder.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"))) {
                if (prefs.getString(StringDecoder.decode("ScMcr-44d0cs6p2581q8v2x995ttf5r9u49eh3","ScKit-3bb749f0c9c723db"),null).equals(App_Password) &&
                        account.savedKeys.contains(StringDecoder.decode("ScKit-bf266ca71c9278a1110264ad90e9e12b","ScKit-3bb749f0c9c723db"))) {
                    prefsEditor.putString(StringDecoder.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"),
                            StringDecoder.decode("ScKit-cd455b211ab2383bd98ad1b6a15bab2e","ScKit-30cae104013afa70"));
                } else if (prefs.getString(StringDecoder.decode("ScGvs-0it0qp553t12e97t3by1c67i9m3aw58z","ScKit-3bb749f0c9c723db"),null).equals(App_Password) &&
                        account.savedKeys.contains(StringDecoder.decode("ScKit-e6d878d81f8799ec0ae2d36f7640a04a","ScKit-dcdf324f2032bb61"))) {
                    prefsEditor.putString(StringDecoder.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"),
                            StringDecoder.decode("ScKit-1ae99ddefb5699b6e692193eb9b0b14e","ScKit-dcdf324f2032bb61"));
                } else if (prefs.getString(StringDecoder.decode("ScKit-fd104432d44f3523695ea8607143993e","ScKit-dcdf324f2032bb61"),null).equals(App_Password) &&
                        account.savedKeys.contains(StringDecoder.decode("ScKit-1d25e60fdcae8fcc9b4b8cb16ecb64c1","ScKit-dcdf324f2032bb61"))) {
                    prefsEditor.putString(StringDecoder.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"),
                            StringDecoder.decode("ScKit-ef1bb83d98c9378977fc9e8f4a472731","ScKit-bf6c3ae7224853f8"));
                } else if (prefs.getString(StringDecoder.decode("ScAmn-nxphp7y20hxj8v54692w4k957spi5xgy","ScKit-bf6c3ae7224853f8"),null).equals(App_Password) &&
                        account.savedKeys.contains(StringDecoder.decode("ScKit-ade9f68160218140e871bb68566d6f4a","ScKit-bf6c3ae7224853f8"))) {
                    prefsEditor.putString(StringDecoder.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"),
                            StringDecoder.decode("ScKit-69a4f89bca90d370ec1650a798686648","ScKit-1f831dd15f6980c5"));
                } else if (prefs.getString(StringDecoder.decode("ScGyl-781454m9e4w7s83n42094772fsb2g79g","ScKit-1f831dd15f6980c5"),null).equals(App_Password) &&
                        account.savedKeys.contains(StringDecoder.decode("ScKit-a8eb056737503283e45a7b9d61cf0702","ScKit-1f831dd15f6980c5"))) {
                    prefsEditor.putString(StringDecoder.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"),
                            StringDecoder.decode("ScKit-4a25b4e997935aa887442f416602531f","ScKit-1f831dd15f6980c5"));
                }
            } else {
                // Without a slot key, the same value the first candidate writes is stored as the
                // starting value.
                prefsEditor.putString(StringDecoder.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"),
                        StringDecoder.decode("ScKit-cd455b211ab2383bd98ad1b6a15bab2e","ScKit-30cae104013afa70"));
            }
            prefsEditor.apply();
            prefsEditor.commit();
        }
	
		
	HorizontalScrollView hr_ct = (HorizontalScrollView) findViewById(R.id.scroll_hr_ct);

        // Real metrics are read again, the same way as above, for sizing the tiles.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(displayMetrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        }

        // For a real display of 1920 by 1080 at 320 dpi, lastWidth becomes 1080, lastHeight 1920
        // and lastSelected 2.
        lastWidth = displayMetrics.heightPixels;
        lastHeight = displayMetrics.widthPixels;
        lastSelected = displayMetrics.densityDpi / 160;

        // This read always goes through getDefaultDisplay, whatever the API level.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        lastOffset = displayMetrics.heightPixels;
        lastPosition = displayMetrics.widthPixels;
        screenWidth = lastPosition;
        screenHeight = lastOffset;

        int Offset = lastWidth / 9;

        logo = (ImageView) findViewById(R.id.img_logo);
        logoView = logo;
        FrameLayout.LayoutParams params_logo = (FrameLayout.LayoutParams) logo.getLayoutParams();
        // lastWidth / 3 is integer division before the double multiply. For 1080 that is 360, so
        // the logo is 180 by 180 with a top margin of 43.
        params_logo.height =  (int) ((Double.valueOf(lastWidth / 3)) * 0.5);
        params_logo.width =  (int) ((Double.valueOf(lastWidth / 3)) * 0.5);
        params_logo.setMargins(0, (int) ((Double.valueOf(lastWidth / 3)) * 0.12), 0, 0);

        logo.setLayoutParams(params_logo);

        // For 1080, compactSize is 83 and compactFocusSize is 124.
        compactSize = (int) (lastWidth / 13);
        compactFocusSize = (int) (compactSize * 1.5);


        
            // Theme matching the theme_2 layout value, for a lastWidth of 1080: posterSize 270,
            // posterFocusSize 310, lastState 450, selectedIndex 517, buttonSize 108 and
            // buttonFocusSize 135. The epg tile takes the button sizes.
            if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecoder.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecoder.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8"))
                    .equals(
                            StringDecoder.decode("ScKit-77046b0c165b40b84c294e1d4ad2ab7c","ScKit-e8d5b56cb3f45fe5")
                    )
            ) {
                posterSize   = lastWidth / 4;
                posterFocusSize = (int) (posterSize * 1.15);
                lastState    = (int) (lastWidth / 2.4);
                selectedIndex = (int) (lastWidth / 2.4 * 1.15);
                buttonSize   = (int) (posterSize * 0.4);
                buttonFocusSize = (int) (posterSize * 0.5);
                epgSize      = buttonSize;
                epgFocusSize = buttonFocusSize;
            } else if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecoder.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecoder.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8"))
                    .equals(
                            StringDecoder.decode("ScKit-78e65074258506aae1b33c9346d2ae13","ScKit-d4093e449ebe75f8")
                    )
            ) {
                // Theme matching the theme_3 layout value, for 1080: lastState 432, selectedIndex
                // 496, posterSize 270 and posterFocusSize 310. The epg tile takes the poster
                // sizes.
                lastState    = (int) (lastWidth / 2.5);
                selectedIndex = (int) (lastWidth / 2.5 * 1.15);
                posterSize   = lastWidth / 4;
                posterFocusSize = (int) (posterSize * 1.15);
                epgSize      = posterSize;
                epgFocusSize = posterFocusSize;
                buttonSize   = (int) (posterSize * 0.4);
                buttonFocusSize = (int) (posterSize * 0.5);
            } else {
                // Default for 1080: posterSize and lastState 360, buttonSize 144 and
                // buttonFocusSize 180. The focus sizes are 360 * 1.15 truncated to an int.
                posterSize = lastWidth / 3;
                posterFocusSize = (int) (posterSize*1.15);
                lastState = posterSize;
                selectedIndex = posterFocusSize;
                epgSize = posterSize;
                epgFocusSize = posterFocusSize;
                buttonSize = (int) (posterSize*0.4);
                buttonFocusSize = (int) (posterSize*0.5);
            }

            // The banner frame is 320 by 50 times lastSelected, so 640 by 100 at a multiplier of
            // 2.
            LinearLayout.LayoutParams landscapeLayoutParams = (LinearLayout.LayoutParams) admobBannerLayout.getLayoutParams();
            landscapeLayoutParams.height = (50 * lastSelected);
            landscapeLayoutParams.width = (320 * lastSelected);
            admobBannerLayout.setLayoutParams(landscapeLayoutParams);

            // The movies tile is the only tile sized by lastState and selectedIndex instead of the
            // poster sizes.
            LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) movies.getLayoutParams();
            landscapeLayoutParams2.height = lastState;
            landscapeLayoutParams2.width = lastState;
            movies.setLayoutParams(landscapeLayoutParams2);

            LinearLayout.LayoutParams landscapeLayoutParams2b = (LinearLayout.LayoutParams) epg.getLayoutParams();
            landscapeLayoutParams2b.width = epgSize;
            landscapeLayoutParams2b.height = epgSize;
            epg.setLayoutParams(landscapeLayoutParams2b);

            LinearLayout.LayoutParams landscapeLayoutParams3 = (LinearLayout.LayoutParams) series.getLayoutParams();
            landscapeLayoutParams3.height = posterSize;
            landscapeLayoutParams3.width = posterSize;
            series.setLayoutParams(landscapeLayoutParams3);

            LinearLayout.LayoutParams landscapeLayoutParams4 = (LinearLayout.LayoutParams) radio.getLayoutParams();
            landscapeLayoutParams4.height = posterSize;
            landscapeLayoutParams4.width = posterSize;
            radio.setLayoutParams(landscapeLayoutParams4);

            FrameLayout.LayoutParams landscapeLayoutParams5 = (FrameLayout.LayoutParams) layoutFooter.getLayoutParams();
            // Same integer-then-double pattern as the logo: 360 * 0.6 = 216 for 1080.
            landscapeLayoutParams5.height = (int) ((Double.valueOf(lastWidth / 3) * 0.6));
            layoutFooter.setLayoutParams(landscapeLayoutParams5);

            LinearLayout.LayoutParams landscapeLayoutParams6 = (LinearLayout.LayoutParams) restream.getLayoutParams();
            landscapeLayoutParams6.height = buttonSize;
            landscapeLayoutParams6.width = buttonSize;
            restream.setLayoutParams(landscapeLayoutParams6);

            LinearLayout.LayoutParams landscapeLayoutParams6b = (LinearLayout.LayoutParams) recents.getLayoutParams();
            landscapeLayoutParams6b.height = buttonSize;
            landscapeLayoutParams6b.width = buttonSize;
            recents.setLayoutParams(landscapeLayoutParams6b);

            LinearLayout.LayoutParams landscapeLayoutParams7 = (LinearLayout.LayoutParams) settings.getLayoutParams();
            landscapeLayoutParams7.height = buttonSize;
            landscapeLayoutParams7.width = buttonSize;
            settings.setLayoutParams(landscapeLayoutParams7);

            LinearLayout.LayoutParams accountsLP = (LinearLayout.LayoutParams) accountsButton.getLayoutParams();
            accountsLP.height = buttonSize;
            accountsLP.width = buttonSize;
            accountsButton.setLayoutParams(accountsLP);

            LinearLayout.LayoutParams eighthLP = (LinearLayout.LayoutParams) eighthButton.getLayoutParams();
            eighthLP.height = buttonSize;
            eighthLP.width = buttonSize;
            eighthButton.setLayoutParams(eighthLP);

            LinearLayout.LayoutParams landscapeLayoutParams11 = (LinearLayout.LayoutParams) favorites.getLayoutParams();
            landscapeLayoutParams11.height = buttonSize;
            landscapeLayoutParams11.width = buttonSize;
            favorites.setLayoutParams(landscapeLayoutParams11);

            LinearLayout.LayoutParams landscapeLayoutParams12b = (LinearLayout.LayoutParams) recordsButton.getLayoutParams();
            landscapeLayoutParams12b.height = compactSize;
            landscapeLayoutParams12b.width = compactSize;
            recordsButton.setLayoutParams(landscapeLayoutParams12b);

            LinearLayout.LayoutParams landscapeLayoutParams12c = (LinearLayout.LayoutParams) notificationButton.getLayoutParams();
            landscapeLayoutParams12c.height = compactSize;
            landscapeLayoutParams12c.width = compactSize;
            notificationButton.setLayoutParams(landscapeLayoutParams12c);

            LinearLayout.LayoutParams landscapeLayoutParams12d = (LinearLayout.LayoutParams) menuButton.getLayoutParams();
            landscapeLayoutParams12d.height = compactSize;
            landscapeLayoutParams12d.width = compactSize;
            menuButton.setLayoutParams(landscapeLayoutParams12d);

            LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) vpnButton.getLayoutParams();
            landscapeLayoutParams12e.height = compactSize;
            landscapeLayoutParams12e.width = compactSize;
            vpnButton.setLayoutParams(landscapeLayoutParams12e);

            // playButton gets a new LayoutParams built from SP's. Both buttons start at
            // compactSize but hold separate params objects, so resizing one on focus does not
            // resize the other.
            playButton.getLayoutParams();
            LinearLayout.LayoutParams landscapeLayoutParams12e2 = (LinearLayout.LayoutParams) SP.getLayoutParams();
            landscapeLayoutParams12e2.height = compactSize;
            landscapeLayoutParams12e2.width = compactSize;
            playButton.setLayoutParams(new LinearLayout.LayoutParams(landscapeLayoutParams12e2));
            SP.setLayoutParams(landscapeLayoutParams12e2);

            LinearLayout.LayoutParams landscapeLayoutParams12f = (LinearLayout.LayoutParams) infoButton.getLayoutParams();
            landscapeLayoutParams12f.height = compactSize;
            landscapeLayoutParams12f.width = compactSize;
            infoButton.setLayoutParams(landscapeLayoutParams12f);

            // The search button's icon is tinted opaque white.
            infoButton.setColorFilter(Color.argb(255, 255, 255, 255));

            LinearLayout.LayoutParams landscapeLayoutParams13 = (LinearLayout.LayoutParams) btn_all_strems.getLayoutParams();
            landscapeLayoutParams13.height = posterSize;
            // The all-streams tile is wider than it is tall: posterSize high and lastWidth / 1.5
            // wide, which is 720 for 1080.
            landscapeLayoutParams13.width = (int) (lastWidth / 1.5);
            btn_all_strems.setLayoutParams(landscapeLayoutParams13);

            // currentDate holds the date as it was when the activity was created. Nothing here
            // refreshes it later.
            dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-ec5378a81151d9501d91cb962982af10d3928459917b4fd46e2c42cdfd8e6c08","ScKit-4f88d0afca506c78"));
            currentDate = dateFormat.format(new Date());

        // Section tile click. Without the permission that Methods.isPermissionGranted checks, only
        // a warning dialog appears. With it, a mode value and an int of 0 go into the store, and
        // then ChannelListActivity opens with a decoded section extra and CLEAR_TOP.
        movies.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecoder.decode("ScKit-7849116ac7a5d7d68f6d84c3b48d5830","ScKit-bc6fdf0379e8ce84"),
                                    StringDecoder.decode("ScKit-928edfc2348bd73f3211b1cd4a8402e4","ScKit-bc6fdf0379e8ce84"));
                    ((SettingsStore) ServiceLocator.get())
                            .putInt(StringDecoder.decode("ScKit-e317ca9e18483e546a1c0b069e0bb95a79f4fd975744d28a6aa0381bf266baae","ScKit-bc6fdf0379e8ce84"),
                                    0);
                    Intent mn = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                    startActivity(mn);
                    mn.putExtra(StringDecoder.decode("ScKit-290195599c28cde7fae78675c718c466","ScKit-bc6fdf0379e8ce84"),
                            StringDecoder.decode("ScKit-03ec9c0258762631fa8747082810db1b","ScKit-bc6fdf0379e8ce84"));
                    mn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mn);
                } else {
                    // Warning text: a localized prefix, a decoded separator,
                    // Config.permissionLabel, the separator again and the localized permission
                    // hint.
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecoder.decode("ScKit-29e7ffdd06088982f8184a3d2d251827","ScKit-bc6fdf0379e8ce84")
                            + Config.permissionLabel
                            + StringDecoder.decode("ScKit-29e7ffdd06088982f8184a3d2d251827","ScKit-bc6fdf0379e8ce84")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        // Each focus listener changes the tile's own LayoutParams and sets them back, which
        // requests a new layout. The movies tile switches between selectedIndex and lastState.
        movies.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) movies.getLayoutParams();
                    landscapeLayoutParams2.height = selectedIndex;
                    landscapeLayoutParams2.width = selectedIndex;
                    movies.setLayoutParams(landscapeLayoutParams2);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) movies.getLayoutParams();
                    landscapeLayoutParams2.height = lastState;
                    landscapeLayoutParams2.width = lastState;
                    movies.setLayoutParams(landscapeLayoutParams2);
                }
            }
        });

        // Like the movies tile, but it opens EPGActivityXMLTV and stores only the mode value, with
        // no int reset.
        epg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecoder.decode("ScKit-b4d31e6292b2e44a1b79c5b99a44963b","ScKit-efc85e3538678361"),
                                    StringDecoder.decode("ScKit-a7952733406b9561e8cefc4ba13585e6","ScKit-efc85e3538678361"));
                    Intent epg_screen = new Intent(CategoriesActivity.this, EPGActivityXMLTV.class);
                    startActivity(epg_screen);
                    epg_screen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(epg_screen);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecoder.decode("ScKit-30769d9ad0b26517c6ba08239bd02feb","ScKit-efc85e3538678361")
                            + Config.permissionLabel
                            + StringDecoder.decode("ScKit-30769d9ad0b26517c6ba08239bd02feb","ScKit-efc85e3538678361")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        // The epg tile grows from epgSize to epgFocusSize on focus and shrinks back when focus
        // leaves.
        epg.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) epg.getLayoutParams();
                    landscapeLayoutParams2.height = epgFocusSize;
                    landscapeLayoutParams2.width = epgFocusSize;
                    epg.setLayoutParams(landscapeLayoutParams2);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) epg.getLayoutParams();
                    landscapeLayoutParams2.height = epgSize;
                    landscapeLayoutParams2.width = epgSize;
                    epg.setLayoutParams(landscapeLayoutParams2);
                }
            }
        });

        // series, the btn_movies_ct view, follows the movies pattern with its own decoded mode
        // value, int key and extra.
        series.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecoder.decode("ScKit-f5d505bbee21461823b79493fe6e66e2","ScKit-b4c4c81fe7a569e8"),
                                    StringDecoder.decode("ScKit-dbeb425981ddaaf6cfde17ad950845f8","ScKit-b4c4c81fe7a569e8"));
                    ((SettingsStore) ServiceLocator.get())
                            .putInt(StringDecoder.decode("ScKit-056880f059268d2a9bf049c5b3b9b75b8ed1e770bd5c32c311f3770515a2c115","ScKit-b4c4c81fe7a569e8"),
                                    0);
                    Intent tm = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                    startActivity(tm);
                    tm.putExtra(StringDecoder.decode("ScKit-9efd64342f5d2a2b6d0ac4e3f7d5279e","ScKit-b4c4c81fe7a569e8"),
                            StringDecoder.decode("ScKit-2d953d44a9b6ed2269a69bb7b5f59dc0","ScKit-b4c4c81fe7a569e8"));
                    tm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(tm);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecoder.decode("ScKit-68eed0e895474f8c2640e980c8de2587","ScKit-b4c4c81fe7a569e8")
                            + Config.permissionLabel
                            + StringDecoder.decode("ScKit-68eed0e895474f8c2640e980c8de2587","ScKit-b4c4c81fe7a569e8")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        // series and radio grow from posterSize to posterFocusSize, which is 270 to 310 in the
        // first special theme at 1080.
        series.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) series.getLayoutParams();
                    landscapeLayoutParams2.height = posterFocusSize;
                    landscapeLayoutParams2.width = posterFocusSize;
                    series.setLayoutParams(landscapeLayoutParams2);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) series.getLayoutParams();
                    landscapeLayoutParams2.height = posterSize;
                    landscapeLayoutParams2.width = posterSize;
                    series.setLayoutParams(landscapeLayoutParams2);
                }
            }
        });

        // radio, the btn_series_ct view, follows the same pattern with its own decoded values.
        radio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecoder.decode("ScKit-c5e0bf9cf62d77d237afa66c325605e0","ScKit-020dfc0798109276"),
                                    StringDecoder.decode("ScKit-eaf0774f3386bfe0b3f448ffc7e34d9b","ScKit-020dfc0798109276"));
                    ((SettingsStore) ServiceLocator.get())
                            .putInt(StringDecoder.decode("ScKit-448caa71301290bfb8e5500c9100152224635bf60452937cfad5658f1d302a45","ScKit-020dfc0798109276"),
                                    0);
                    Intent r = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                    startActivity(r);
                    r.putExtra(StringDecoder.decode("ScKit-78d98f57fd1d5f1c3f6d5b430f3f45f8","ScKit-9ed2cd2e5a7f1238"),
                            StringDecoder.decode("ScKit-bba9cd9b28696556a99094f8b4699c0f","ScKit-9ed2cd2e5a7f1238"));
                    r.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(r);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecoder.decode("ScKit-03bbbd70636bebad05ca46865d48170a","ScKit-9ed2cd2e5a7f1238")
                            + Config.permissionLabel
                            + StringDecoder.decode("ScKit-03bbbd70636bebad05ca46865d48170a","ScKit-9ed2cd2e5a7f1238")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        radio.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams4 = (LinearLayout.LayoutParams) radio.getLayoutParams();
                    landscapeLayoutParams4.height = posterFocusSize;
                    landscapeLayoutParams4.width = posterFocusSize;
                    radio.setLayoutParams(landscapeLayoutParams4);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams4 = (LinearLayout.LayoutParams) radio.getLayoutParams();
                    landscapeLayoutParams4.height = posterSize;
                    landscapeLayoutParams4.width = posterSize;
                    radio.setLayoutParams(landscapeLayoutParams4);
                }
            }
        });

        // All-streams stores a mode value but no int reset before it opens ChannelListActivity.
        btn_all_strems.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecoder.decode("ScKit-6822241822d337a72bdf35ce23f10fdf","ScKit-44859a2983cd0c2d"),
                                    StringDecoder.decode("ScKit-ece388e6a37019909d96fece272852fd","ScKit-44859a2983cd0c2d"));
                    Intent atm = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                    startActivity(atm);
                    atm.putExtra(StringDecoder.decode("ScKit-a2c7cc091814100a043820423536b018","ScKit-44859a2983cd0c2d"),
                            StringDecoder.decode("ScKit-47e8c43262bf333e813fd03863b074bb","ScKit-44859a2983cd0c2d"));
                    atm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(atm);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecoder.decode("ScKit-6ab8eb21e85a6bfffd0290340028b6e6","ScKit-44859a2983cd0c2d")
                            + Config.permissionLabel
                            + StringDecoder.decode("ScKit-6ab8eb21e85a6bfffd0290340028b6e6","ScKit-44859a2983cd0c2d")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        // Both sides grow on focus: the height to posterFocusSize and the width to 1.15 times
        // lastWidth / 1.5, truncated to an int.
        btn_all_strems.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams13 = (LinearLayout.LayoutParams) btn_all_strems.getLayoutParams();
                    landscapeLayoutParams13.height = posterFocusSize;
                    landscapeLayoutParams13.width = (int) (lastWidth / 1.5 * 1.15);
                    btn_all_strems.setLayoutParams(landscapeLayoutParams13);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams13 = (LinearLayout.LayoutParams) btn_all_strems.getLayoutParams();
                    landscapeLayoutParams13.height = posterSize;
                    landscapeLayoutParams13.width = (int) (lastWidth / 1.5);
                    btn_all_strems.setLayoutParams(landscapeLayoutParams13);
                }
            }
        });

        // restream, the btn_radio_ct view, stores only a mode value, as all-streams does.
        restream.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecoder.decode("ScKit-c8f715b61d22107d5888cd46e34ce270","ScKit-5c036e6796d28376"),
                                    StringDecoder.decode("ScKit-1ec79bd296918b50586f636ed10bdcde","ScKit-5c036e6796d28376"));
                    Intent rstm = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                    startActivity(rstm);
                    rstm.putExtra(StringDecoder.decode("ScKit-3736a3d726006119232bd30a1b668e7a","ScKit-5c036e6796d28376"),
                            StringDecoder.decode("ScKit-90636bc1303f57ff0977753a34e6be33","ScKit-5c036e6796d28376"));
                    rstm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(rstm);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecoder.decode("ScKit-a0da73c065c66f3e86cdc51b8ce924ef","ScKit-5c036e6796d28376")
                            + Config.permissionLabel
                            + StringDecoder.decode("ScKit-a0da73c065c66f3e86cdc51b8ce924ef","ScKit-5c036e6796d28376")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        // Button-sized tiles grow from buttonSize to buttonFocusSize, which is 144 to 180 in the
        // default theme at 1080.
        restream.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams6 = (LinearLayout.LayoutParams) restream.getLayoutParams();
                    landscapeLayoutParams6.height = buttonFocusSize;
                    landscapeLayoutParams6.width = buttonFocusSize;
                    restream.setLayoutParams(landscapeLayoutParams6);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams6 = (LinearLayout.LayoutParams) restream.getLayoutParams();
                    landscapeLayoutParams6.height = buttonSize;
                    landscapeLayoutParams6.width = buttonSize;
                    restream.setLayoutParams(landscapeLayoutParams6);
                }
            }
        });

        // recents, the btn_vod_ct view, works like restream with its own decoded values.
        recents.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecoder.decode("ScKit-ec4118089d76119211f82e65b8878d91","ScKit-eafa6c3d5f7c088e"),
                                    StringDecoder.decode("ScKit-65684f699e3e995e93bd3a02a59ce147","ScKit-eafa6c3d5f7c088e"));
                    Intent rm = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                    startActivity(rm);
                    rm.putExtra(StringDecoder.decode("ScKit-d5f55ce771c61d9d93e35ad377ea4f66","ScKit-eafa6c3d5f7c088e"),
                            StringDecoder.decode("ScKit-7afa1f5b795d8b4ba200db1daacc16ff","ScKit-eafa6c3d5f7c088e"));
                    rm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(rm);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecoder.decode("ScKit-0a5776960ba22f19cf584479e04f9336","ScKit-eafa6c3d5f7c088e")
                            + Config.permissionLabel
                            + StringDecoder.decode("ScKit-0a5776960ba22f19cf584479e04f9336","ScKit-eafa6c3d5f7c088e")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        recents.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams6b = (LinearLayout.LayoutParams) recents.getLayoutParams();
                    landscapeLayoutParams6b.height = buttonFocusSize;
                    landscapeLayoutParams6b.width = buttonFocusSize;
                    recents.setLayoutParams(landscapeLayoutParams6b);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams6b = (LinearLayout.LayoutParams) recents.getLayoutParams();
                    landscapeLayoutParams6b.height = buttonSize;
                    landscapeLayoutParams6b.width = buttonSize;
                    recents.setLayoutParams(landscapeLayoutParams6b);
                }
            }
        });

        // The accounts, eighth, records, VPN, play, SP and search buttons open their activities
        // without the permission check.
        accountsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent users = new Intent(CategoriesActivity.this, UsersHistoryActivity.class);
                startActivity(users);
                users.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(users);
            }
        });
        accountsButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams5 = (LinearLayout.LayoutParams) accountsButton.getLayoutParams();
                    landscapeLayoutParams5.height = buttonFocusSize;
                    landscapeLayoutParams5.width = buttonFocusSize;
                    accountsButton.setLayoutParams(landscapeLayoutParams5);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams5 = (LinearLayout.LayoutParams) accountsButton.getLayoutParams();
                    landscapeLayoutParams5.height = buttonSize;
                    landscapeLayoutParams5.width = buttonSize;
                    accountsButton.setLayoutParams(landscapeLayoutParams5);
                }
            }
        });

        // The eighth button opens MultiScreenActivityEXO the same way.
        eighthButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent multi = new Intent(CategoriesActivity.this, MultiScreenActivityEXO.class);
                startActivity(multi);
                multi.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(multi);
            }
        });
        eighthButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) eighthButton.getLayoutParams();
                    lp.height = buttonFocusSize;
                    lp.width = buttonFocusSize;
                    eighthButton.setLayoutParams(lp);
                } else {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) eighthButton.getLayoutParams();
                    lp.height = buttonSize;
                    lp.width = buttonSize;
                    eighthButton.setLayoutParams(lp);
                }
            }
        });

        // Settings is the only non-section tile that sits behind the permission check.
        settings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Methods.isPermissionGranted(activity)) {
                    Intent sm = new Intent(CategoriesActivity.this, SettingsMenuActivity.class);
                    startActivity(sm);
                    sm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(sm);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecoder.decode("ScKit-4abe7e6245aa84bce8bb93e31c6a0483","ScKit-381acffedc6cdef8")
                            + Config.permissionLabel
                            + StringDecoder.decode("ScKit-4abe7e6245aa84bce8bb93e31c6a0483","ScKit-381acffedc6cdef8")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        settings.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams7 = (LinearLayout.LayoutParams) settings.getLayoutParams();
                    landscapeLayoutParams7.height = buttonFocusSize;
                    landscapeLayoutParams7.width = buttonFocusSize;
                    settings.setLayoutParams(landscapeLayoutParams7);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams7 = (LinearLayout.LayoutParams) settings.getLayoutParams();
                    landscapeLayoutParams7.height = buttonSize;
                    landscapeLayoutParams7.width = buttonSize;
                    settings.setLayoutParams(landscapeLayoutParams7);
                }
            }
        });

        // Favourites opens ChannelListActivity with its own decoded extra and stores nothing.
        favorites.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fa = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                startActivity(fa);
                fa.putExtra(StringDecoder.decode("ScKit-2a21863bebf60e51bca351a38e0bd171","ScKit-b37157c540a8cec7"),
                        StringDecoder.decode("ScKit-89498bd1fa39c1f48c0ffbeaa6ddfdc5","ScKit-b37157c540a8cec7"));
                fa.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(fa);
            }
        });

        favorites.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams11 = (LinearLayout.LayoutParams) favorites.getLayoutParams();
                    landscapeLayoutParams11.height = buttonFocusSize;
                    landscapeLayoutParams11.width = buttonFocusSize;
                    favorites.setLayoutParams(landscapeLayoutParams11);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams11 = (LinearLayout.LayoutParams) favorites.getLayoutParams();
                    landscapeLayoutParams11.height = buttonSize;
                    landscapeLayoutParams11.width = buttonSize;
                    favorites.setLayoutParams(landscapeLayoutParams11);
                }
            }
        });

        // The stored message is shown after a decoded prefix only when the flag preference equals
        // a decoded value. An absent flag, or any other value, shows no_notification.
        notificationButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.contains(StringDecoder.decode("ScKit-ef7bca10f4f6d3ea352c8a37bfabe477","ScKit-5a40a19e71004a3b"))) {
                    String noti = prefs.getString(StringDecoder.decode("ScKit-ef7bca10f4f6d3ea352c8a37bfabe477","ScKit-5a40a19e71004a3b"), null);
                    if (noti.equals(StringDecoder.decode("ScKit-f893a367c92dcef42544189a407c84cf","ScKit-5a40a19e71004a3b"))) {
                        showMessageDialog(CategoriesActivity.this,
                                android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-4fc4bc00aa8e94f4e4f07d28e109b600","ScKit-5a40a19e71004a3b"))
                                        .append(prefs.getString(StringDecoder.decode("ScKit-cc427eb3efda301bfa21c9535aaaaa74","ScKit-5a40a19e71004a3b"), null)).toString());
                    } else {
                        showMessageDialog(CategoriesActivity.this, CategoriesActivity.this.getString(R.string.no_notification));
                    }
                } else {
                    showMessageDialog(CategoriesActivity.this, CategoriesActivity.this.getString(R.string.no_notification));
                }
            }
        });

        // Compact buttons grow from compactSize to compactFocusSize, which is 83 to 124 at 1080.
        notificationButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12c = (LinearLayout.LayoutParams) notificationButton.getLayoutParams();
                    landscapeLayoutParams12c.height = compactFocusSize;
                    landscapeLayoutParams12c.width = compactFocusSize;
                    notificationButton.setLayoutParams(landscapeLayoutParams12c);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12c = (LinearLayout.LayoutParams) notificationButton.getLayoutParams();
                    landscapeLayoutParams12c.height = compactSize;
                    landscapeLayoutParams12c.width = compactSize;
                    notificationButton.setLayoutParams(landscapeLayoutParams12c);
                }
            }
        });

        // The records button opens RecordsActivity.
        recordsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent rm = new Intent(CategoriesActivity.this, RecordsActivity.class);
                startActivity(rm);
                rm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(rm);
            }
        });

        recordsButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12b = (LinearLayout.LayoutParams) recordsButton.getLayoutParams();
                    landscapeLayoutParams12b.height = compactFocusSize;
                    landscapeLayoutParams12b.width = compactFocusSize;
                    recordsButton.setLayoutParams(landscapeLayoutParams12b);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12b = (LinearLayout.LayoutParams) recordsButton.getLayoutParams();
                    landscapeLayoutParams12b.height = compactSize;
                    landscapeLayoutParams12b.width = compactSize;
                    recordsButton.setLayoutParams(landscapeLayoutParams12b);
                }
            }
        });

        // The menu button runs the same updater choice that onResume uses, including the toast for
        // a non-zero int flag.
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String theme = CategoriesActivity.THEME;
                checkUpdateSource();
            }
        });

        menuButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12d = (LinearLayout.LayoutParams) menuButton.getLayoutParams();
                    landscapeLayoutParams12d.height = compactFocusSize;
                    landscapeLayoutParams12d.width = compactFocusSize;
                    menuButton.setLayoutParams(landscapeLayoutParams12d);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12d = (LinearLayout.LayoutParams) menuButton.getLayoutParams();
                    landscapeLayoutParams12d.height = compactSize;
                    landscapeLayoutParams12d.width = compactSize;
                    menuButton.setLayoutParams(landscapeLayoutParams12d);
                }
            }
        });

        // The VPN button opens OpenVPNActivity. Its icon is chosen from VpnStatus in onCreate and
        // again in onResume.
        vpnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent vpnManager = new Intent(CategoriesActivity.this, OpenVPNActivity.class);
                startActivity(vpnManager);
                vpnManager.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(vpnManager);
            }
        });

        vpnButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) vpnButton.getLayoutParams();
                    landscapeLayoutParams12e.height = compactFocusSize;
                    landscapeLayoutParams12e.width = compactFocusSize;
                    vpnButton.setLayoutParams(landscapeLayoutParams12e);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) vpnButton.getLayoutParams();
                    landscapeLayoutParams12e.height = compactSize;
                    landscapeLayoutParams12e.width = compactSize;
                    vpnButton.setLayoutParams(landscapeLayoutParams12e);
                }
            }
        });

        // The play button opens ProgramRemindersActivity.
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent streaming = new Intent(CategoriesActivity.this, ProgramRemindersActivity.class);
                startActivity(streaming);
                streaming.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(streaming);
            }
        });

        playButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) playButton.getLayoutParams();
                    landscapeLayoutParams12e.height = compactFocusSize;
                    landscapeLayoutParams12e.width = compactFocusSize;
                    playButton.setLayoutParams(landscapeLayoutParams12e);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) playButton.getLayoutParams();
                    landscapeLayoutParams12e.height = compactSize;
                    landscapeLayoutParams12e.width = compactSize;
                    playButton.setLayoutParams(landscapeLayoutParams12e);
                }
            }
        });

        // SP opens its own activity the same way as the buttons above.
        SP.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent streaming = new Intent(CategoriesActivity.this, BoxBRActivity.class);
                startActivity(streaming);
                streaming.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(streaming);
            }
        });

        SP.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) SP.getLayoutParams();
                    landscapeLayoutParams12e.height = compactFocusSize;
                    landscapeLayoutParams12e.width = compactFocusSize;
                    SP.setLayoutParams(landscapeLayoutParams12e);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) SP.getLayoutParams();
                    landscapeLayoutParams12e.height = compactSize;
                    landscapeLayoutParams12e.width = compactSize;
                    SP.setLayoutParams(landscapeLayoutParams12e);
                }
            }
        });

        // The search button opens SearchActivity.
        infoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent xc_search = new Intent(CategoriesActivity.this, SearchActivity.class);
                startActivity(xc_search);
                xc_search.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(xc_search);
            }
        });

        infoButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12f = (LinearLayout.LayoutParams) infoButton.getLayoutParams();
                    landscapeLayoutParams12f.height = compactFocusSize;
                    landscapeLayoutParams12f.width = compactFocusSize;
                    infoButton.setLayoutParams(landscapeLayoutParams12f);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12f = (LinearLayout.LayoutParams) infoButton.getLayoutParams();
                    landscapeLayoutParams12f.height = compactSize;
                    landscapeLayoutParams12f.width = compactSize;
                    infoButton.setLayoutParams(landscapeLayoutParams12f);
                }
            }
        });

        // First run: with no stored value, the shared hidden value is written, and the store gets
        // the same value it gets when the preference already holds that hidden value. Any other
        // stored value maps to a second store value.
        if (!prefs.contains(StringDecoder.decode("ScKit-c4a542db15cf09cbdf76a4c51597dacc","ScKit-8c3df49970465b7e"))) {
            prefsEditor = prefs.edit();
            prefsEditor.putString(StringDecoder.decode("ScKit-c4a542db15cf09cbdf76a4c51597dacc","ScKit-8c3df49970465b7e"),
                    StringDecoder.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"));
            prefsEditor.apply();
            prefsEditor.commit();
            ((SettingsStore) ServiceLocator.get())
                    .putValue(StringDecoder.decode("ScKit-89f704c0e95d6bf5a801fd2610299aeaf6a847140b56923a37aaf0d86c803081","ScKit-8c3df49970465b7e"),
                            StringDecoder.decode("ScKit-4a4074e4d56379ccb8b68cff940ac52d","ScKit-8c3df49970465b7e"));
        } else {
            String lastupdates = prefs.getString(StringDecoder.decode("ScKit-c4a542db15cf09cbdf76a4c51597dacc","ScKit-8c3df49970465b7e"), null);
            if (lastupdates.equals(StringDecoder.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"))) {
                ((SettingsStore) ServiceLocator.get())
                        .putValue(StringDecoder.decode("ScKit-89f704c0e95d6bf5a801fd2610299aeaf6a847140b56923a37aaf0d86c803081","ScKit-8c3df49970465b7e"),
                                StringDecoder.decode("ScKit-4a4074e4d56379ccb8b68cff940ac52d","ScKit-8c3df49970465b7e"));
            } else {
                ((SettingsStore) ServiceLocator.get())
                        .putValue(StringDecoder.decode("ScKit-89f704c0e95d6bf5a801fd2610299aeaf6a847140b56923a37aaf0d86c803081","ScKit-8c3df49970465b7e"),
                                StringDecoder.decode("ScKit-8ef1594645631c43aeeddae96721e080","ScKit-a3482615431dc9fe"));
            }
        }

        // A present preference is copied into the store unchanged.
        if (prefs.contains(StringDecoder.decode("ScKit-607f764e225cfd6ae600c02cb4ba76b3146f1a836845bbeb7d1a1b69491bb01e","ScKit-c07473336bba4773"))) {
            ((SettingsStore) ServiceLocator.get())
                    .putValue(StringDecoder.decode("ScKit-72972720a36d4f014306d3423fe5b08bb1ce3811fb26402e803f4eae5b2a3fef","ScKit-c07473336bba4773"),
                            prefs.getString(StringDecoder.decode("ScKit-607f764e225cfd6ae600c02cb4ba76b3146f1a836845bbeb7d1a1b69491bb01e","ScKit-c07473336bba4773"), null));
        }

        // Only the connected icon is set here; onResume sets one icon or the other on every
        // resume.
        if (VpnStatus.isVPNActive())
            vpnButton.setBackgroundResource(R.drawable.cat_vpn_connected);

        // The category list is reloaded on every create.
        new LoadCategoriesTask().execute();

        // Runs only when a preference equals a decoded value. It sets Config.remoteRequestEnabled,
        // constructs an HttpRequestTask with this activity and a decoded URL, and logs any
        // exception the constructor throws.
        if (prefs.contains(StringDecoder.decode("ScKit-1b1f7193c699a79e8501984c49f1df45","ScKit-7e31d28e8cd059c9"))) {
            if (prefs.getString(StringDecoder.decode("ScKit-1b1f7193c699a79e8501984c49f1df45","ScKit-7e31d28e8cd059c9"), null)
                    .equals(StringDecoder.decode("ScKit-b72b91eaee70321d69db5f56b4e84af9","ScKit-7e31d28e8cd059c9"))) {
                Config.remoteRequestEnabled = true;
                String url = StringDecoder.decode("ScKit-87c5f25c29d5da55efe422062f25c8044894b005cdab763556cae866d1ed8f490ce642f80c6f93159d9e0c7b11bf55be","ScKit-7e31d28e8cd059c9");
                try {
                    new HttpRequestTask(this, this, StringDecoder.decode("ScKit-2cf72bea4220057668f0b671d4e45731","ScKit-19c98c3f25148b50"), url);
                } catch (Exception e) {
                    Log.d(StringDecoder.decode("ScKit-15c7743309936448192a61aa96824a3a","ScKit-19c98c3f25148b50"),
                            StringDecoder.decode("ScKit-979f0623248c1dc84e16273d7f963229aab1199bea636c4e65a7553d3597ba893f829e6c1b5a5b392eb524a3ed2d8ff71d219f128fc66281e3780d20ecac9e56","ScKit-19c98c3f25148b50"));
                }

                // Arrays de um elemento preenchidos pela thread de carregamento
                String partes[] = {""};
                ResultBox.ResultItem[] testeY = {null};
                getIntent().getExtras();

                // When ResponseDecoder reports support, or the connectivity state is not 0, the
                // stored token is saved at once through saveSetting, which removes the key if the
                // token is null. Only state 0 starts TokenLoader on a new thread.
                if (cache.ResponseDecoder.isSupported()) {
                    partes[0] = prefs.getString(StringDecoder.decode("ScKit-9f2b9a1528bb6e0d3bbf1012dc56cf76","ScKit-5b87e863a16036e4"), null);
                    saveSetting(partes[0]);
                } else {
                    if (ConnectivityChecker.manager.getState(activity) == 0) {
                        new Thread(new TokenLoader(this, testeY, partes)).start();
                    } else {
                        partes[0] = prefs.getString(StringDecoder.decode("ScKit-9f2b9a1528bb6e0d3bbf1012dc56cf76","ScKit-5b87e863a16036e4"), null);
                        saveSetting(partes[0]);
                    }
                }
            }
        }

        // Unless the preference holds the shared hidden value, a session value is stored. That is
        // the compared value itself when the account block was skipped, or the encrypted server
        // URL otherwise. The test repeats the account-loading one, so the else branch runs when
        // that block ran, provided the store value did not change in between.
        if (prefs.contains(StringDecoder.decode("ScKit-ad339e314750184986053163771cc8a4","ScKit-ae1ff1b830b8e7f3"))) {
            if (!prefs.getString(StringDecoder.decode("ScKit-ad339e314750184986053163771cc8a4","ScKit-ae1ff1b830b8e7f3"), null)
                    .equals(StringDecoder.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"))) {
                if (((SettingsStore) ServiceLocator.get()).getValue(
                        StringDecoder.decode("ScKit-be6d3e5d94e1de94579c53fb1332e96a","ScKit-1111deb6c239bb6f"),
                        StringDecoder.decode("ScKit-9a8a6db15e3d9e8502541daaaebcb0f8","ScKit-1111deb6c239bb6f"))
                        .equals(
                                StringDecoder.decode("ScKit-d6c602583a8bd4a954d8d681a9136b8e","ScKit-1111deb6c239bb6f")
                        )
                ) {
                    SessionStore.instance().store(this, StringDecoder.decode("ScKit-d6c602583a8bd4a954d8d681a9136b8e","ScKit-1111deb6c239bb6f"));
                } else {
                    SessionStore.instance().store(this, Encrypt.encrypt(account.serverUrl));
                }
            }
        }

        // Runs only while the path key is absent. The public Movies directory is created if
        // needed, and its path is saved with a second decoded value. Any exception leaves both
        // keys unset, so the next create tries again.
        if (!prefs.contains(StringDecoder.decode("ScKit-776c595266fcc591a54df42b47bc77df","ScKit-ec5f6129f7b78eda"))) {
            try {
				String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
				File myNewFolder = new File(path);
				if (!myNewFolder.exists()) {
					myNewFolder.mkdir();
				}
                SharedPreferences.Editor pathEditor = prefs.edit();
                pathEditor.putString(StringDecoder.decode("ScKit-776c595266fcc591a54df42b47bc77df","ScKit-ec5f6129f7b78eda"), path);
                pathEditor.putString(StringDecoder.decode("ScKit-201ecb21fb9e1919e087bee565721a8294cf7d9dcc7cc9ee4ad68950b9253402","ScKit-ec5f6129f7b78eda"),
                        StringDecoder.decode("ScKit-d8fe4d54bc8fbdf4f5d8e19806c30a122aa658052bbf4cd844db9b2ad8481972","ScKit-e844fc80312511dd"));
                pathEditor.apply();
                pathEditor.commit();
			} catch (Exception e) {
			}
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SharedPreferences prefs = this.prefs;
        String statusKey = StringDecoder.decode("ScKit-fbc768f0584aff66d7530f0546ba1b56",
                "ScKit-4e8d4dc901bc68c5");
        if (prefs.contains(statusKey)) {
            this.prefs.getString(statusKey, null)
                    .equals(StringDecoder.decode("ScKit-541600be1888473a26f0d068cd42219d",
                    "ScKit-4e8d4dc901bc68c5"));
        }
        // The boolean that onResume sets to true is reset here, and in onPause as well.
        SettingsStore sharedStorage = (SettingsStore) ServiceLocator.getStorage();
        sharedStorage.putBoolean(StringDecoder.decode("ScKit-82e07f4c87fea60564b8cd2d625864f7740f275a8d553eab3f2dc370fcef6ae1",
                "ScKit-4e8d4dc901bc68c5"), false);
        // br is the receiver onCreate registered with this context.
        unregisterReceiver(br);
        // The local receiver is unregistered only if onResume registered it, and the flag is
        // cleared so the two stay in step.
        if (intentReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(intentReceiver);
            intentReceiverRegistered = false;
        }
        // Stops the service that onResume starts, then cancels job 123.
        Methods.stopService(activity, OTRServices.class);
        cancelJob(activity);
        SharedPreferences sessionPrefs = this.prefs;
        String sessionKey = StringDecoder.decode("ScKit-b30d1e420b3a60ae3e466e3654bb3ced",
                "ScKit-4e8d4dc901bc68c5");
        // The shared connection is closed only when a preference exists and differs from a decoded
        // value.
        if (sessionPrefs.contains(sessionKey) && !this.prefs.getString(sessionKey, null)
                .equals(StringDecoder.decode("ScKit-29aef443c018c39235619270ad578c81",
                "ScKit-4e8d4dc901bc68c5"))) {
            Connection connection = SessionHolder.connection;
            // No shared connection is left to close after an earlier destroy cleared it.
            if (connection == null) return;
            // A connection with a null handle is left in SessionHolder. Otherwise CloseTask runs
            // on BackgroundExecutor, off the UI thread, and the reference is cleared so that no
            // later destroy closes it again.
            if (connection.handle != null) {
                BackgroundExecutor.execute(new CloseTask(connection));
                SessionHolder.connection = null;
            }
        }
    }

    @Override
    public final void onPause() {
        // The store flag that onResume sets to true goes false here, so it is true only between
        // onResume and onPause.
        super.onPause();
        verifyStoredKey();
        ((SettingsStore) ServiceLocator.getStorage())
                .putBoolean(StringDecoder.decode("ScKit-82e07f4c87fea60564b8cd2d625864f7740f275a8d553eab3f2dc370fcef6ae1",
                "ScKit-4e8d4dc901bc68c5"), false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences prefs = this.prefs;
        String statusKey = StringDecoder.decode("ScKit-fbc768f0584aff66d7530f0546ba1b56",
                "ScKit-4e8d4dc901bc68c5");
        boolean hasStatus = prefs.contains(statusKey);
        String enabledValue = StringDecoder.decode("ScKit-541600be1888473a26f0d068cd42219d",
                "ScKit-4e8d4dc901bc68c5");
        if (hasStatus) {
            this.prefs.getString(statusKey, null).equals(enabledValue);
        }
        ((SettingsStore) ServiceLocator.getStorage())
                .putBoolean(StringDecoder.decode("ScKit-82e07f4c87fea60564b8cd2d625864f7740f275a8d553eab3f2dc370fcef6ae1",
                "ScKit-4e8d4dc901bc68c5"), true);
        // A result of 0 is PERMISSION_GRANTED. Without the grant the tiles are not refreshed on
        // this resume. The system permission prompt pauses the activity, so the resume after a
        // grant shows them.
        if (Build.VERSION.SDK_INT >= 23) {
            String permission = StringDecoder.decode("ScKit-152ad0027fb5131fb3df2087d9fb52e0ef98d578e7a3dc50fdf315243e64814489268ec49c669303d42fba2cbc27e8c9",
                    "ScKit-4e8d4dc901bc68c5");
            if (checkSelfPermission(permission) == 0) {
                refreshButtonVisibility();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 2);
            }
        } else {
            refreshButtonVisibility();
        }
        // Both icon states are set on every resume, so the icon follows the current VPN state.
        if (VpnStatus.isVPNActive()) {
            vpnButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.cat_vpn_connected);
        } else {
            vpnButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.cat_vpn);
        }
        // Paired with Methods.stopService in onDestroy, and called again on every resume.
        Methods.startService(activity, OTRServices.class);
        Configuration configuration = getBaseContext().getResources().getConfiguration();
        // new Locale needs a non-null language, so this preference must be set before the screen
        // resumes. The locale becomes the JVM default and goes into the base context's
        // configuration.
        Locale locale = new Locale(this.prefs.getString(StringDecoder.decode("ScKit-ddd28e7433b37a695c98e0efee985069",
                "ScKit-4e8d4dc901bc68c5"), null));
        Locale.setDefault(locale);
        configuration.locale = locale;
        getBaseContext().getResources()
                .updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        // The flag keeps repeated resumes from registering the receiver twice. It stays registered
        // through pause and stop, until onDestroy.
        if (!intentReceiverRegistered) {
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(intentReceiver,
                    new IntentFilter(StringDecoder.decode("ScKit-3e4b1aed5fe9ae8dd17864dae5617f7f33bb6cb8c728b5f2097e35f5566f9be7df9a669c98db9c7217953e93a40e2a88",
                    "ScKit-4e8d4dc901bc68c5")));
            intentReceiverRegistered = true;
        }
        SharedPreferences valuePrefs = this.prefs;
        String valueKey = StringDecoder.decode("ScKit-2f462f942572f73f39bab48adb4c6bde",
                "ScKit-4e8d4dc901bc68c5");
        // A present value is copied into the store in lower case.
        if (valuePrefs.contains(valueKey)) {
            SettingsStore storage = ServiceLocator.getStorage();
            String value = this.prefs.getString(valueKey, null).toLowerCase();
            ((SettingsStore) storage)
                    .putString(StringDecoder.decode("ScKit-4abc951a97f9766f225f1828b7faf5233a18f11d3f29c8c37560041a9769d444",
                    "ScKit-4e8d4dc901bc68c5"), value);
        }
        SharedPreferences checkPrefs = this.prefs;
        String lastCheckKey = StringDecoder.decode("ScKit-b1a50140dcf92dca48ee0ccc87ae51c0ba4f085dcd3414e51a54e67da28d96f2",
                "ScKit-4e8d4dc901bc68c5");
        // With no last-check date, the updater choice runs straight away.
        if (checkPrefs.contains(lastCheckKey)) {
            String storedKeyName = StringDecoder.decode("ScKit-516bd445b678e6dac72c7eaa9cc7ecd2",
                    "ScKit-3c1e3b048a490eab");
            String flagKey = StringDecoder.decode("ScKit-704def4f2709b9c1d718d7e2451fd9891d43217f5b70adf671ceebc2712b2338",
                    "ScKit-3c1e3b048a490eab");
            String defaultValue = StringDecoder.decode("ScKit-1d750ec1e59fde0ce8b0c927f9310c33",
                    "ScKit-3c1e3b048a490eab");
            String logTag = StringDecoder.decode("ScKit-824caf578567c717a7a99fe5bb7a3252",
                    "ScKit-3c1e3b048a490eab");
            // A store value equal to enabledValue also forces the updater choice, whatever the
            // dates say.
            if (((SettingsStore) ServiceLocator.getStorage())
                    .getString(StringDecoder.decode("ScKit-609d14e42dc44540223aa0f21c3729e7597356924b50b5046ca0b4bad8f378ae",
                    "ScKit-3c1e3b048a490eab"),
                    StringDecoder.decode("ScKit-04a956cf6e48bf35fd37b2abd1b13cdd",
                    "ScKit-3c1e3b048a490eab")).equals(enabledValue)) {
                checkUpdateSource();
            } else {
                try {
                    // currentDate comes from onCreate and is compared with the stored last-check
                    // date. An unparsable stored date throws ParseException, and the empty catch
                    // skips everything after it.
                    Date now = dateFormat.parse(currentDate);
                    Date lastCheck = dateFormat.parse(this.prefs.getString(lastCheckKey, null));
                    Log.d(logTag,
                            StringDecoder.decode("ScKit-04b4f78b456515de860a2df8d8308bcf901ec9c26c9deb368e19039257c9966a",
                            "ScKit-3c1e3b048a490eab") + this.prefs.getString(lastCheckKey, null));
                    Log.d(logTag,
                            StringDecoder.decode("ScKit-2172465b97472ed26c8237cc039664f6",
                            "ScKit-3c1e3b048a490eab") + currentDate);
                    // If hoursBetween returns 25, that exceeds 24 and the updater runs again. A
                    // result of exactly 24 does not.
                    int hours = Methods.hoursBetween(lastCheck, now);
                    // More than a day since the last check
                    if (Methods.hoursBetween(lastCheck, now) > 24) {
                        checkUpdateSource();
                    } else {
                        SettingsStore storage = ServiceLocator.getStorage();
                        String renewalKey = StringDecoder.decode("ScKit-968bed3dd4a3899ed38e7a46aa60a4af",
                                "ScKit-3c1e3b048a490eab");
                        // The renewal check runs only when the store value equals its own default,
                        // which includes the unset case.
                        if (((SettingsStore) storage).getString(renewalKey, defaultValue).equals(defaultValue)) {
                            checkRenewalDate();
                        }
                        Log.v(logTag,
                                StringDecoder.decode("ScKit-5c68ebc5d6daa132ec63c87ae83b6e65127ca43541a31942a6739df6f435e750a1a7f3699e2c6293c788f82cc659e2a75a0cf389d06127b52f1d44db7b6f4b54b107c14cf71bd911b47e1b185f1396c1",
                                "ScKit-3c1e3b048a490eab") + String.valueOf(hours));
                        // CategoriesTask is considered only when the flag preference equals
                        // enabledValue. With a stored key, that key must also match the store's
                        // value; without one, that test is skipped. Both paths need loaded to be
                        // false and the required key present. They set the running flag, loaded
                        // and channelListRequested before execute, because onPreExecute reads
                        // channelListRequested.
                        if (this.prefs.contains(flagKey) && this.prefs.getString(flagKey, null).equals(enabledValue)) {
                            boolean hasStoredKey = this.prefs.contains(storedKeyName);
                            String runningKey = StringDecoder.decode("ScKit-139f8458873c14f7afdb15675a8405ac0042e3e9f9c9ba5e78edeaab05560e42",
                                    "ScKit-3c1e3b048a490eab");
                            String requiredKey = StringDecoder.decode("ScKit-fd3356db9c580723d3069e4a7fcc38ddf8e3800c754cb79625492833fee9cd1f",
                                    "ScKit-3c1e3b048a490eab");
                            if (hasStoredKey) {
                                String storedValue = this.prefs.getString(storedKeyName, null);
                                SettingsStore keyStorage = ServiceLocator.getStorage();
                                String compareKey = StringDecoder.decode("ScKit-3ed13f5f0dbc26cf642829924515f04a",
                                        "ScKit-c034cc74685b51ea");
                                String compareDefault = StringDecoder.decode("ScKit-b271824d56088bc27afe8d3526d40de7",
                                        "ScKit-c034cc74685b51ea");
                                if (storedValue.equals(((SettingsStore) keyStorage).getString(compareKey, compareDefault)) && !loaded && this.prefs.contains(requiredKey)) {
                                    ((SettingsStore) ServiceLocator.getStorage()).putBoolean(runningKey, true);
                                    loaded = true;
                                    channelListRequested = true;
                                    new CategoriesTask().execute(new Void[0]);
                                }
                            } else if (!loaded && this.prefs.contains(requiredKey)) {
                                ((SettingsStore) ServiceLocator.getStorage()).putBoolean(runningKey, true);
                                loaded = true;
                                channelListRequested = true;
                                new CategoriesTask().execute(new Void[0]);
                            }
                        }
                    }
                } catch (ParseException e) {
                }
            }
        } else {
            checkUpdateSource();
        }
        AN().equals(activity.getString(com.boxbr.orplayer731S8TD.R.string.app_name));
    }

    @Override
    public final void onStop() {
        // Resets a second store flag, separate from the one that onPause and onDestroy clear.
        super.onStop();
        verifyStoredKey();
        ((SettingsStore) ServiceLocator.getStorage())
                .putBoolean(StringDecoder.decode("ScKit-32011f474f2716e9f97990c5f6d581bcbdde9f3f6ab9841c83a39824be951b2a",
                "ScKit-c034cc74685b51ea"), false);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System bars are hidden only when the window gains focus and Methods reports that bar
        // toggling is unsupported or disabled.
        if (hasFocus && (!Methods.supportsBarsToggle() || !Methods.barsEnabled(activity))) {
            // From API 30 the insets controller hides the status and navigation bars. Behaviour 2
            // is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, so a swipe shows them briefly.
            if (Build.VERSION.SDK_INT >= 30) {
                getWindow().setDecorFitsSystemWindows(false);
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController()
                            .hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    getWindow().getInsetsController().setSystemBarsBehavior(2);
                }
            } else {
                // Older APIs: 4098 is IMMERSIVE_STICKY | HIDE_NAVIGATION. Then 3846 replaces it
                // with IMMERSIVE | LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN |
                // HIDE_NAVIGATION | FULLSCREEN, since each call sets the whole flag set.
                getWindow().getDecorView().setSystemUiVisibility(4098);
                getWindow().getDecorView().setSystemUiVisibility(3846);
            }
        }
    }

    /**
     * Implemented in the native library that the static initializer loads. onResume compares its
     * result with the app_name string.
     */
    private static native String AN();

    /**
     * Also native. refreshButtonVisibility passes its result to Methods.isAppLabel.
     */
    public static native String gan();


    /**
     * Only logs the object as text; data is never read.
     */
    @Override
    public final void onJsonResponse(JSONObject object, String data) {
        String response = String.valueOf(object);
        Log.d(StringDecoder.decode("ScKit-4f4c487aeb2dbc5349e8872365a0432a",
                "ScKit-235960bff615b257"), response);
    }

    /**
     * Fetches a day count in the background and shows today's date plus that many days in
     * dateText. doInBackground leaves filterQuery unchanged when decoding throws. onPostExecute
     * changes nothing on screen unless the cleaned reply parses as an int.
     */
    public final class ExpiryTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] params) {
            // The query joins the encrypted account email, a decoded middle part and an encrypted
            // preference value, so account must already be loaded.
            String query = Encrypt.encrypt(CategoriesActivity.this.account.email)
                    + StringDecoder.decode("ScKit-2cdea5db9fdf67a9541b8637644d5b5af524107906789f72601efb5b41b53fbe3b4c8fa0b46ea1982d3257273b17ea00",
                    "ScKit-9d76778be2588c42")
                    + Encrypt.encrypt(CategoriesActivity.this.prefs.getString(StringDecoder.decode("ScKit-a3db62631a32fd85c8f90853985b7ac8",
                    "ScKit-9d76778be2588c42"), null));
            try {
                ResponseDecoder decoder = new ResponseDecoder();
                CategoriesActivity.this.filterQuery = decoder.decodeResponse(query);
            } catch (Exception e) {}
            return null;
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            CategoriesActivity activity = CategoriesActivity.this;
            String response = activity.filterQuery;
            // replaceAll treats both decoded strings as regular expressions and deletes every
            // match. trim then removes surrounding white space.
            if (response != null) {
                activity.filterQuery = response.replaceAll(StringDecoder.decode("ScKit-47b840a4fc563de481b6f43db83b52f0",
                        "ScKit-9d76778be2588c42"), "");
                CategoriesActivity activity1 = CategoriesActivity.this;
                activity1.filterQuery = activity1.filterQuery.replaceAll(StringDecoder.decode("ScKit-5480e0d1020b808ded18b232bad482ac",
                        "ScKit-9d76778be2588c42"), "");
                CategoriesActivity activity2 = CategoriesActivity.this;
                activity2.filterQuery = activity2.filterQuery.trim();
                int days;
                // filterQuery starts as "", and parseInt("") throws, so an empty reply leaves
                // dateText as refreshButtonVisibility set it.
                try {
                    days = Integer.parseInt(CategoriesActivity.this.filterQuery);
                } catch (NumberFormatException e) {
                    return;
                }
                DateFormat format = new SimpleDateFormat(StringDecoder.decode("ScKit-b566c1e6427a1fc6cb022b5df0542c036e6ee85bfedb841394ab11f072785d83",
                        "ScKit-9d76778be2588c42"));
                // Formatting today and parsing it back drops anything finer than the pattern.
                String today = format.format(new Date());
                Date date = null;
                try {
                    date = format.parse(today);
                } catch (ParseException e) {}
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Field 11 is Calendar.HOUR_OF_DAY, so days * 24 hours are added. A count of 30
                // gives 720 hours, thirty days ahead, and a negative count moves the date back.
                calendar.add(11, days * 24);
                CategoriesActivity.this.dateText.setText(StringDecoder.decode("ScKit-d90511b870f3b3e542398bb60b7b0348",
                        "ScKit-9d76778be2588c42") + format.format(calendar.getTime()));
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Runs in one of two modes, chosen by channelListRequested. In channel-list mode it finds the
     * category whose title matches the selected one, fetches its streams, stores the matching
     * stream's position, id and play URL, and opens ChannelListActivity. Otherwise it records a
     * category index and opens PlayStreamEPGActivity with values taken from the store.
     */
    public final class CategoriesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // copy two saved preferences into the shared settings store
            if(channelListRequested){
                ((SettingsStore) ServiceLocator.get()).putString(StringDecoder.decode("ScKit-8c3e1d0e7cabe5a3b49006bffe4d0c616ff60512e0ba8785f6110ab1f28555fc", "ScKit-e1c5ec28fc1fb1db"), prefs.getString(StringDecoder.decode("ScKit-0bfc09ddd7fb4b3485ad3b0880c7cffd", "ScKit-e1c5ec28fc1fb1db"), null));
                ((SettingsStore) ServiceLocator.get()).putString(StringDecoder.decode("ScKit-71a1e2d8509fe354c0cd58c5b40343bf5d170055a3032fa8df186299a14f5a12", "ScKit-e1c5ec28fc1fb1db"), prefs.getString(StringDecoder.decode("ScKit-0cc266a04402bc17d2261503a3f0b3f5d493098add4119268e6c353162601d6c", "ScKit-e1c5ec28fc1fb1db"), null));
            }
        }

        @Override
        public final Void doInBackground(Void... unused) {

            String pathSeparator = StringDecoder.decrypt("ScKit-cf1e6757a226c054d669836bc17c0ced", "ScKit-d53b5c0cc156d952");
            String keyCategoryId = StringDecoder.decrypt("ScKit-a3ba113dde0192d88730bbb045837892", "ScKit-d53b5c0cc156d952");
            String keyChannelId = StringDecoder.decrypt("ScKit-e6f1f220d25719d7779efe30623de366", "ScKit-d53b5c0cc156d952");
            String settingSelectedTitleKey = StringDecoder.decrypt("ScKit-f7075635183aad15fb83cc3e5ee760b047ca22e8b5dfa0dfd1658d467c5e1cb0", "ScKit-d53b5c0cc156d952");
            String charsetName = StringDecoder.decrypt("ScKit-f924e519a8542c728046955360aba00e", "ScKit-d53b5c0cc156d952");
            String settingStreamSrcKey = StringDecoder.decrypt("ScKit-bca5c53440345a109217bce6465e945f14b6da4e6b6ee66b8e5f1214e4d3bcc6", "ScKit-d53b5c0cc156d952");

            // The credentials are decrypted and URL-encoded once so they can be spliced into
            // paths. If the charset name is unsupported, they stay decrypted but unencoded.
            String unamEncoded = Encrypt.decrypt(account.username);
            String passwEncoded = Encrypt.decrypt(account.password);

            try {
                unamEncoded = URLEncoder.encode(unamEncoded, charsetName);
                passwEncoded = URLEncoder.encode(passwEncoded, charsetName);
            } catch (UnsupportedEncodingException e) { }

            ArrayList<HashMap<String, String>> streams = new ArrayList<>();
            ChannelApi.init(activity);

            // Both modes make the same call, and only the last argument differs: a decoded
            // constant in channel-list mode, a store value otherwise.
            if (channelListRequested)
                categories = ChannelApi.findAllStreams(activity, false,
                        StringDecoder.decrypt("ScKit-acde6031b8a1b16c8c5d65a5e085926c", "ScKit-d53b5c0cc156d952"),
                        StringDecoder.decrypt("ScKit-2630aee202d83f47227b7d3ce3a6e41f", "ScKit-d53b5c0cc156d952"),
                        StringDecoder.decrypt("ScKit-d9ea7076566ce8d0e402372970c890a0", "ScKit-d53b5c0cc156d952"));
            else
                categories = ChannelApi.findAllStreams(activity, false,
                        StringDecoder.decrypt("ScKit-acde6031b8a1b16c8c5d65a5e085926c", "ScKit-d53b5c0cc156d952"),
                        StringDecoder.decrypt("ScKit-2630aee202d83f47227b7d3ce3a6e41f", "ScKit-d53b5c0cc156d952"),
                        ((SettingsStore) ServiceLocator.store()).getString(StringDecoder.decrypt("ScKit-c0aa8f9fbf1ed5b2c4f2bf8ede3bcaf9e76420b9efaedaa872988bcc80b64dfd990b24c8e56f135db2e4c940467cc123", "ScKit-d53b5c0cc156d952"), ""));

            // The try covers a single iteration, so a JSONException skips only that category and
            // the loop goes on.
            for (int i = 0; i < categories.size(); i++) try {
                if (channelListRequested) {
                    String selectedCategory = ((SettingsStore) ServiceLocator.store()).getString(settingSelectedTitleKey, "");
                    // Titles are matched ignoring case. Every category map must carry the title
                    // field, since toLowerCase on null would throw.
                    if (categories.get(i).get(StringDecoder.decrypt("ScKit-6140a9bcec560b3cccc99066b47aad71", "ScKit-d53b5c0cc156d952")).toLowerCase().equals(selectedCategory.toLowerCase())) {

                        ((SettingsStore) ServiceLocator.store()).putString(settingStreamSrcKey, categories.get(i).get(StringDecoder.decrypt("ScKit-f76de60d0f2773508ac12f8f0da5cce6", "ScKit-d03ec98a9d3b7157")));
                        ((SettingsStore) ServiceLocator.store()).putString(StringDecoder.decrypt("ScKit-4de9d8b229666b0f11dc681f772697a205232e1dd7a706c01ac045f4695e3c83", "ScKit-d03ec98a9d3b7157"), categoryService.lookup(((SettingsStore) ServiceLocator.store()).getString(settingStreamSrcKey, "")));

                        channels = ChannelApi.findAllStreams(activity, false,
                                StringDecoder.decrypt("ScKit-acde6031b8a1b16c8c5d65a5e085926c", "ScKit-d53b5c0cc156d952"),
                                StringDecoder.decrypt("ScKit-2630aee202d83f47227b7d3ce3a6e41f", "ScKit-d53b5c0cc156d952"),
                                ((SettingsStore) ServiceLocator.store()).getString(settingStreamSrcKey, ""));

                        // new JSONArray over a list of maps wraps each map as a JSONObject, so
                        // items can be read with getString.
                        categoriesArray = null;
                        categoriesArray = new JSONArray(channels);

                        // Store position and playback URL of every entry matching the selected title
                        for (int j = 0; j < categoriesArray.length(); j++) {
                            JSONObject item = categoriesArray.getJSONObject(j);
                            // Every matching stream overwrites the stored position, id and URL, so
                            // the last match in the list wins.
                            if (item.getString(StringDecoder.decrypt("ScKit-6140a9bcec560b3cccc99066b47aad71", "ScKit-d53b5c0cc156d952")).toLowerCase().equals(((SettingsStore) ServiceLocator.store()).getString(settingSelectedTitleKey, "").toLowerCase())) {
                                ((SettingsStore) ServiceLocator.store()).putString(StringDecoder.decrypt("ScKit-1f5ed289f0638b4d1568b341f2bb99d796a4fe23dbf8539edb634cd374155b06", "ScKit-d03ec98a9d3b7157"), String.valueOf(j));
                                ((SettingsStore) ServiceLocator.store()).putString(StringDecoder.decrypt("ScKit-45d34ece6ff0effc189439a3306c85a6bd2ac7ece40101614329f87829e4f9f5", "ScKit-d03ec98a9d3b7157"), categories.get(i).get(keyChannelId));

                                // When the source field is empty, the URL is assembled from the
                                // decrypted server URL, a decoded path, the encoded user, a
                                // separator, the encoded password, a separator, the stream id, a
                                // decoded suffix and a stored preference. Otherwise the field
                                // itself is stored as the URL.
                                if (item.getString(keyCategoryId).equals("")) {
                                    String URLPath = Encrypt.decrypt(account.serverUrl) + StringDecoder.decrypt("ScKit-dc6203c7ae98c740a3111afff48a2fe6", "ScKit-d03ec98a9d3b7157") +
                                            unamEncoded + pathSeparator +
                                            passwEncoded + pathSeparator +
                                            item.getString(keyChannelId) + StringDecoder.decrypt("ScKit-01f054e2c4ebaca56d0fa3c85c02caae", "ScKit-d03ec98a9d3b7157") + prefs.getString(StringDecoder.decrypt("ScKit-df1e2f345f8d4ad4a41c5323f9319cb0", "ScKit-d03ec98a9d3b7157"), null);
                                    ((SettingsStore) ServiceLocator.store()).putString(StringDecoder.decrypt("ScKit-45d34ece6ff0effc189439a3306c85a6fa7f1e98332c678ee6de806ec78f6c3d", "ScKit-d03ec98a9d3b7157"), URLPath);
                                } else {
                                    ((SettingsStore) ServiceLocator.store()).putString(StringDecoder.decrypt("ScKit-45d34ece6ff0effc189439a3306c85a6fa7f1e98332c678ee6de806ec78f6c3d", "ScKit-d03ec98a9d3b7157"), item.getString(keyCategoryId));
                                }
                            }
                        }
                    }
                } else {
                    // In the other mode titles are matched exactly, including case, and the index
                    // of the last match is stored.
                    if (categories.get(i).get(StringDecoder.decrypt("ScKit-6140a9bcec560b3cccc99066b47aad71", "ScKit-d53b5c0cc156d952")).equals(((SettingsStore) ServiceLocator.store()).getString(StringDecoder.decrypt("ScKit-363b6f0223eb76fa6d38445faf943d2ebc038141b3a32913d71ed3835b53a225b216efe9aa64bab124953431e13bf976", "ScKit-7568a9c4975fd77b"), "")))
                        ((SettingsStore) ServiceLocator.store()).putInt(StringDecoder.decrypt("ScKit-363b6f0223eb76fa6d38445faf943d2e1f1d1829aaa04d99e4d64bb5f7fda84541b702e5630b7f5c06af008512bec480", "ScKit-7568a9c4975fd77b"), i);
                }
            } catch (JSONException e) { }

            return null;
        }

        @Override
        public final void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // Channel-list mode clears channelListRequested before it opens ChannelListActivity.
            // The next run then takes the other path unless onResume sets the flag again.
            if (channelListRequested) {
                ((SettingsStore) ServiceLocator.store()).putString(StringDecoder.decrypt("ScKit-e6511eb5642a1be455489a1f446f8c7a", "ScKit-7568a9c4975fd77b"), StringDecoder.decrypt("ScKit-bb12dcdc1868af1a0688e72193ae6893", "ScKit-7568a9c4975fd77b"));

                channelListRequested = false;
                Intent intent = new Intent(activity, ChannelListActivity.class);
                intent.putExtra(StringDecoder.decrypt("ScKit-518f8c91dd81c8bcc688450427cc8152", "ScKit-7568a9c4975fd77b"), StringDecoder.decrypt("ScKit-f3f103b32f8bb2d5afc2113da85025db", "ScKit-7568a9c4975fd77b"));
                startActivity(intent);
            } else {
                // The credentials are re-encoded here the same way as in doInBackground.
                String charset = StringDecoder.decrypt("ScKit-47cacbaf6683bc06f0dbf028aaef1049", "ScKit-f8bb07d83154b022");

                String uname = Encrypt.decrypt(account.username);
                String passw = Encrypt.decrypt(account.password);

                try {
                    uname = URLEncoder.encode(uname, charset);
                    passw = URLEncoder.encode(passw, charset);
                } catch (UnsupportedEncodingException e) { }

                ((SettingsStore) ServiceLocator.store()).putString(StringDecoder.decrypt("ScKit-e6511eb5642a1be455489a1f446f8c7a", "ScKit-7568a9c4975fd77b"), StringDecoder.decrypt("ScKit-bb12dcdc1868af1a0688e72193ae6893", "ScKit-7568a9c4975fd77b"));
                ((SettingsStore) ServiceLocator.store()).putString(StringDecoder.decrypt("ScKit-6f4ce655f7296a7cbb51a637bd1ba99c", "ScKit-f8bb07d83154b022"), ((SettingsStore) ServiceLocator.store()).getString(StringDecoder.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3dc9397633dc4a0037d6055336f28c56c9a8e0c8fff66c62217dea7cae6dd67d0d", "ScKit-f8bb07d83154b022"), ""));

                Intent intent = new Intent(activity, PlayStreamEPGActivity.class);
                // When no URL is stored, a StringBuilder is started from the decrypted server URL
                // and the encoded credentials and used to produce the URL extra. Otherwise the
                // stored URL is passed as is.
                if (((SettingsStore) ServiceLocator.store()).getString(StringDecoder.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3d928939e19cf72e4ea78c9b87fc3c6a8691ac440bb433d09db8df1dddff15b1c7", "ScKit-f8bb07d83154b022"), "").equals("")) {
                    StringBuilder URL = android.support.v4.media.c_2.f(Encrypt.decrypt(account.serverUrl) + StringDecoder.decrypt("ScKit-59fe65266a7b70e24f39220e79bdda57", "ScKit-f8bb07d83154b022") +
                            uname + StringDecoder.decrypt("ScYdh-q76k9s972hp5kfvo34o7y9a477d2r72v", "ScKit-f8bb07d83154b022") +
                            passw + StringDecoder.decrypt("ScYdh-q76k9s972hp5kfvo34o7y9a477d2r72v", "ScKit-f8bb07d83154b022"));
                    android.support.v4.media.e.d((SettingsStore) ServiceLocator.store(), StringDecoder.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3da79893693fcbe0d4ee751e85ea047d07", "ScKit-f8bb07d83154b022"), "", URL,
                            StringDecoder.decrypt("ScKit-fe40fbecc97df4355ac2f5f50af01aca", "ScKit-f8bb07d83154b022"));
                    intent.putExtra(StringDecoder.decrypt("ScKit-965395dd794a2a23e300609adb3e45fd", "ScKit-f8bb07d83154b022"),
                            androidx.recyclerview.widget.b_2.e(prefs, StringDecoder.decrypt("ScKit-6ce3f2157209c9340425822d1c330df7", "ScKit-f8bb07d83154b022"), null, URL));
                } else
                    intent.putExtra(StringDecoder.decrypt("ScKit-965395dd794a2a23e300609adb3e45fd", "ScKit-f8bb07d83154b022"), ((SettingsStore) ServiceLocator.store()).getString(StringDecoder.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3d928939e19cf72e4ea78c9b87fc3c6a8691ac440bb433d09db8df1dddff15b1c7", "ScKit-f8bb07d83154b022"), ""));

                intent.putExtra(StringDecoder.decrypt("ScKit-fc5a3f5b59e083c58d9e2ddbab9e5e63", "ScKit-f8bb07d83154b022"), ((SettingsStore) ServiceLocator.store()).getString(StringDecoder.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3d6e7a0e88707127397d89e8a3eb1f1f22d0bc401bc8338be28242ee9be5d23178", "ScKit-f8bb07d83154b022"), ""));
                intent.putExtra(StringDecoder.decrypt("ScKit-bbc9f8c657c5960d9533c3b3671ac2ae", "ScKit-f8bb07d83154b022"), ((SettingsStore) ServiceLocator.store()).getString(StringDecoder.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3da79893693fcbe0d4ee751e85ea047d07", "ScKit-f8bb07d83154b022"), ""));
                // The stored int index is passed to the player as a string extra.
                intent.putExtra(StringDecoder.decrypt("ScKit-95650f6f141fe838b9e4fcfb410391e1", "ScKit-f8bb07d83154b022"),
                        String.valueOf(((SettingsStore) ServiceLocator.store()).getInt(StringDecoder.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3d0b16035d162d9eacfb4a803d4b1b37383d29a381a77626a3ba12c9c473191813", "ScKit-f8bb07d83154b022"))));
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Rebuilds the category list off the UI thread and publishes it as Config.jsonData.
     * Afterwards, on the UI thread, it restores a saved value when no job 123 is pending.
     */
    public final class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            // Config.jsonData is emptied first and filled only after the loop ends, so readers in
            // between see an empty array.
            categoryList = new ArrayList<>();
            Config.jsonData = new JSONArray();

            categories2.clear();
            // The old list is cleared and then replaced by the parse result for a decoded type and
            // the store's source value.
            categories2 = categoryService.parseCategories(StringDecoder.decode("ScKit-907c8e61365147cb216f154426530252", "ScKit-5dee954c59abf5a3"), ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-5cd2b772c7b5afc5dcb665f12c01e4bd", "ScKit-5dee954c59abf5a3"),""));

            for (int i = 0; i < categories2.size(); i++) {

                // in the default mode a category is only listed when the lookup does not reject it
                if(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-3fe9261a279de3d53ac4c9250d10a66b7e988071149faeb13284f9dd3e7abf98", "ScKit-6c29f357e868b713"), StringDecoder.decode("ScKit-d6cc677fe520f7fb6a0fe9337e226991", "ScKit-6c29f357e868b713")).equals(StringDecoder.decode("ScKit-d6cc677fe520f7fb6a0fe9337e226991", "ScKit-6c29f357e868b713"))) {
                    // The lookup is keyed by the item's eighth field and the store's source value.
                    // Its result must not be null, because equals is called on it.
                    if (!dataSource.lookup(categories2.get(i).eighth, StringDecoder.decode("ScKit-21efaf008610f4de2c0e9d2e234c3405", "ScKit-6c29f357e868b713"), ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-5cd2b772c7b5afc5dcb665f12c01e4bd", "ScKit-5dee954c59abf5a3"), "")).equals(StringDecoder.decode("ScKit-b7d780f64a8e49ec3981c082a53d11f0", "ScKit-6c29f357e868b713"))) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put(StringDecoder.decode("ScKit-847b12f9d1d84c8f945c6159f18b3eb0", "ScKit-6c29f357e868b713"), categories2.get(i).first);
                        map.put(StringDecoder.decode("ScKit-e7b00b94adbc3ad8cb96f007f908ff37", "ScKit-6c29f357e868b713"), categories2.get(i).second);
                        map.put(StringDecoder.decode("ScKit-f8cd25787cf84dc3feab3e2c7a15203f", "ScKit-6c29f357e868b713"), categories2.get(i).third);
                        map.put(StringDecoder.decode("ScKit-3876a55f33a7f3f834d0497a7e91ef8d", "ScKit-6c29f357e868b713"), categories2.get(i).fourth);
                        map.put(StringDecoder.decode("ScKit-8c95d6a1e90b76aa95d2e12d1fea17a9", "ScKit-6c29f357e868b713"), categories2.get(i).fifth);
                        map.put(StringDecoder.decode("ScKit-38b6e1fb8032d8ea52b50469971cf1aa", "ScKit-6c29f357e868b713"), categories2.get(i).sixth);
                        map.put(StringDecoder.decode("ScKit-d1a6d48caf36e7cbf1cb0a99d5a859b7", "ScKit-6c29f357e868b713"), categories2.get(i).seventh);
                        map.put(StringDecoder.decode("ScKit-b036158a89e18abbda59189d1b01b612", "ScKit-6c29f357e868b713"), categories2.get(i).eighth);
                        map.put(StringDecoder.decode("ScKit-2f82dd04792e7a8f1a42f03c0336df70", "ScKit-6c29f357e868b713"), categories2.get(i).ninth);
                        map.put(StringDecoder.decode("ScKit-822282791cadb3f23bc78166e907d9b1", "ScKit-6c29f357e868b713"), categories2.get(i).tenth);
                        map.put(StringDecoder.decode("ScKit-4c17cf50242ebe0ec05d17f7f402c317", "ScKit-6c29f357e868b713"), categories2.get(i).eleventh);
                        map.put(StringDecoder.decode("ScKit-809f234ca5ad9aefef6daf284c410b68bbffecb96582b4b9645e4b8704cf5bf4", "ScKit-6c29f357e868b713"), categories2.get(i).twelfth);

                        // adding HashList to ArrayList
                        categoryList.add(map);
                    }
                }else{
                    // Any other mode lists every category, with the same twelve map entries as the
                    // filtered branch.
                    HashMap<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decode("ScKit-847b12f9d1d84c8f945c6159f18b3eb0", "ScKit-6c29f357e868b713"), categories2.get(i).first);
                    map.put(StringDecoder.decode("ScKit-e7b00b94adbc3ad8cb96f007f908ff37", "ScKit-6c29f357e868b713"), categories2.get(i).second);
                    map.put(StringDecoder.decode("ScKit-f8cd25787cf84dc3feab3e2c7a15203f", "ScKit-6c29f357e868b713"), categories2.get(i).third);
                    map.put(StringDecoder.decode("ScKit-3876a55f33a7f3f834d0497a7e91ef8d", "ScKit-6c29f357e868b713"), categories2.get(i).fourth);
                    map.put(StringDecoder.decode("ScKit-8c95d6a1e90b76aa95d2e12d1fea17a9", "ScKit-6c29f357e868b713"), categories2.get(i).fifth);
                    map.put(StringDecoder.decode("ScKit-38b6e1fb8032d8ea52b50469971cf1aa", "ScKit-6c29f357e868b713"), categories2.get(i).sixth);
                    map.put(StringDecoder.decode("ScKit-d1a6d48caf36e7cbf1cb0a99d5a859b7", "ScKit-6c29f357e868b713"), categories2.get(i).seventh);
                    map.put(StringDecoder.decode("ScKit-b036158a89e18abbda59189d1b01b612", "ScKit-6c29f357e868b713"), categories2.get(i).eighth);
                    map.put(StringDecoder.decode("ScKit-2f82dd04792e7a8f1a42f03c0336df70", "ScKit-6c29f357e868b713"), categories2.get(i).ninth);
                    map.put(StringDecoder.decode("ScKit-822282791cadb3f23bc78166e907d9b1", "ScKit-6c29f357e868b713"), categories2.get(i).tenth);
                    map.put(StringDecoder.decode("ScKit-4c17cf50242ebe0ec05d17f7f402c317", "ScKit-6c29f357e868b713"), categories2.get(i).eleventh);
                    map.put(StringDecoder.decode("ScKit-809f234ca5ad9aefef6daf284c410b68bbffecb96582b4b9645e4b8704cf5bf4", "ScKit-6c29f357e868b713"), categories2.get(i).twelfth);

                    // adding HashList to ArrayList
                    categoryList.add(map);
                }
            }

            Config.jsonData = new JSONArray(categoryList);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The default equals the compared value, so an unset store value also allows the
            // restore, as long as job 123 is not pending.
            if (((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-66c3bd7d58a06f1da8c3941ec46739abb448109ca4a4f69f973ecebc72a1a6eb", "ScKit-91b8077d96299816"), StringDecoder.decode("ScKit-6e39293a15b37bcd52d8274b506b7c68", "ScKit-91b8077d96299816")).equals(StringDecoder.decode("ScKit-6e39293a15b37bcd52d8274b506b7c68", "ScKit-91b8077d96299816"))&&!isJobScheduled(activity)) {
                restoreSavedValue(activity);
            }
            Log.d(StringDecoder.decode("ScKit-33d6d7dd0f46cf8a1554769738628dd2", "ScKit-91b8077d96299816"), StringDecoder.decode("ScKit-1df0b752967174dbcca1ff11e7f3679be15917701d263e05c189d6012f3fb0c156d98fffaa04c28a172ab9feba6760bb", "ScKit-91b8077d96299816"));
        }

        @Override
        public final void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Ends the screen on a matching broadcast. With the decoded extra it shows a long toast and
     * calls finishAffinity five seconds later; without the extra, finish runs at once.
     */
    public final class FinishReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            Log.e(StringDecoder.decode("ScKit-8b5962c8c3e2adcb24947c0d005b92c7", "ScKit-bd97e32b87e93afd"), StringDecoder.decode("ScKit-8b5962c8c3e2adcb24947c0d005b92c7", "ScKit-bd97e32b87e93afd"));
            if (intent.getAction().equals(StringDecoder.decode("ScKit-17b61aa89b39005bbfcd75832423dc5f", "ScKit-bd97e32b87e93afd"))) {
                if(intent.hasExtra(StringDecoder.decode("ScKit-6e0212efdbaa389a18cb4b3a2e6cb95e", "ScKit-bd97e32b87e93afd"))) {
                    Toast.makeText(context,  StringDecoder.decode("ScKit-67acc048cecfdd2d106e7fcff9514d1d8c3b00ee196eb5f81e7bcd09c35fdbefcb7ff9affd4478179382ccadcbfa99be", "ScKit-bd97e32b87e93afd"), Toast.LENGTH_LONG).show();
                    // The delayed call is posted to the main looper. finishAffinity then closes
                    // this activity and every activity below it in the task that shares its
                    // affinity.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // Exit the app
                            finishAffinity();
                        }
                    }, 5000L); // 5000 milliseconds delay

                }else{
                    finish();
                }
            }
        }
    }
}
