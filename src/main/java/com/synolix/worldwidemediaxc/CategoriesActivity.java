package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.p0_2;
import app.auth.ResponseCallback;
import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;
import com.synolix.worldwidemediaxc.util.OTRApp;
import data.AccountStore;
import data.AppDatabaseHelper;
import data.ChannelCipher;
import events.ResponseListener;
import model.CategoryItem2;
import model.UserCredentials;
import navigation.ActivityNavigator;
import app.overlay.CancelDialogListener;
import app.overlay.ConfirmDismissListener;
import services.ServiceLocator;
import settings.SettingsStore;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;

import encoded.text.runtime.core.support.strings.StringDecoder;

public class CategoriesActivity extends Activity implements ResponseCallback, ResponseListener {
    /**
     * These static fields are shared by every instance and keep their values when the activity is
     * recreated.
     */
    public static int lastSelected;
    public static String lastCategory;
    public FinishReceiver networkReceiver;
    public FrameLayout admobBannerLayout;
    public FrameLayout adContainer;
    public AppDatabaseHelper categoryService;
    public ChannelCipher dataSource;

    public static int lastWidth;
    public static int lastHeight;
    public static int lastOffset;
    public static int lastPosition;

    public static final String cat_tv;
    public static final String cat_vod;
    public static String THEME = StringDecoder.decode("ScKit-37eb0767ce9977b7bf5af3683d7c6dcf", "ScKit-50f7b9f4fb4bb259");
    public static boolean loaded;
    public ArrayList<HashMap<String, String>> categories;
    public ArrayList<HashMap<String, String>> channels;

    public ImageButton backButton;
    public ImageButton eighthButton;
    public ImageButton nextButton;
    public ImageButton homeButton;
    public ImageButton showPlayerButton;
    public ImageView imageView;
    public TextView dateText;
    public TextView dateText2;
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
    public AccountStore accountManager;
    public ImageButton vpnButton;
    public UserCredentials account;
    public ImageButton notificationButton;
    public TextView descriptionText;
    public ImageButton SP;
    public String currentCategory;
    public JSONArray ivArray;
    public ArrayList<CategoryItem2> ivList;
    public ImageView logoView;

    public CategoriesActivity activity;

    public int compactSize;
    public int compactFocusSize;
    public int columnCount;
    public int lastState;
    public int selectedIndex;
    public int posterFocusSize;
    public int buttonSize;
    public int buttonFocusSize;
    public int epgSize;
    public int epgFocusSize;
    public String lastUpdated;
    public String filterQuery;
    public boolean channelListRequested;
    public ArrayList<HashMap<String, String>> categoryList;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public BroadcastReceiver intentReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, final Intent receivedIntent) {
            Activity activity_ivs = CategoriesActivity.this;
            if (activity_ivs == null) {
                return;
            }
            // View changes are posted to the UI thread, so the buttons and the dialog are only
            // touched there.
            activity_ivs.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    String string_ivs = StringDecoder.decode("ScKit-e70904a1b6c3699a8f6f8759660e3d54", "ScKit-52a7cc9f48227261");
                    // The extra's value picks one of two branches: a notification badge update or
                    // a reminder popup. Any other value, or no extra at all, does nothing.
                    if (receivedIntent.hasExtra(string_ivs)) {
                        String n = receivedIntent.getStringExtra(string_ivs);

                        if (n.equals(StringDecoder.decode("ScKit-99cbcac1221357353ae12a1d878d7976", "ScKit-52a7cc9f48227261"))) {
                            if (receivedIntent.getStringExtra(StringDecoder.decode("ScKit-3f71ea144b06835c1a006706fa553746", "ScKit-52a7cc9f48227261")).equals(StringDecoder.decode("ScKit-977bbf76c0c4ecfd66bae31f04fc5f1b", "ScKit-52a7cc9f48227261"))) {
                                receivedIntent.getStringExtra(StringDecoder.decode("ScKit-dbe5e58f0d9574c778c392587d748eec", "ScKit-52a7cc9f48227261"));
                                // The badge shows the "yes" drawable only on an exact match. Any
                                // other value falls through to "no".
                                notificationButton.setBackgroundResource(R.drawable.cat_notification_yes);
                            } else {
                                notificationButton.setBackgroundResource(R.drawable.cat_notification_no);
                            }

                        } else if (n.equals(StringDecoder.decode("ScKit-c709e8ac814533aacf32e751ea3b1565", "ScKit-52a7cc9f48227261"))) {
                            // Showing a dialog from a finishing activity has no valid window, so
                            // the reminder is dropped in that case.
                            if (!isFinishing()) {
                                String title_ivs = receivedIntent.getStringExtra(StringDecoder.decode("ScKit-c932146207dbf0869eb94783f3f3568a", "ScKit-52a7cc9f48227261"));
                                String desc_ivs = receivedIntent.getStringExtra(StringDecoder.decode("ScKit-67e3efebc7f4f3a66470f51a8d70df13", "ScKit-52a7cc9f48227261"));
                                String time_ivs = receivedIntent.getStringExtra(StringDecoder.decode("ScKit-3ad114ee8c0d2f091b306b1fe5e1e365", "ScKit-52a7cc9f48227261"));
                                // The view is inflated without a parent because the dialog's
                                // window hosts it.
                                View reminderView = LayoutInflater.from(activity).inflate(R.layout.xciptv_dialog_program_reminder_popup, null);
                                AlertDialog reminderDialog = new AlertDialog.Builder(activity).create();
                                TextView titleView = (TextView) p0_2.d(reminderDialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-e5c2a6dce464d99bcacb8fd8aef5e2a0", "ScKit-bcc19489bcec2b6f"))), reminderDialog, reminderView, R.id.txt_title);
                                TextView descView = (TextView) reminderView.findViewById(R.id.txt_desc);
                                TextView timeView = (TextView) reminderView.findViewById(R.id.txt_time);
                                titleView.setText(title_ivs);
                                descView.setText(desc_ivs);
                                timeView.setText(time_ivs);
                                Button yesButton = (Button) reminderView.findViewById(R.id.button_yes);
                                // Yes is handled by ReminderDialogClickListener, while No only
                                // cancels the dialog.
                                yesButton.setOnClickListener(new ReminderDialogClickListener(CategoriesActivity.this, reminderDialog));
                                ((Button) reminderView.findViewById(R.id.button_no)).setOnClickListener(new CancelDialogListener(reminderDialog));
                                // Focus starts on Yes, so a key press right after the popup
                                // appears confirms the reminder.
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
        // This runs once, when the class is first loaded. If the library or OTRApp.appContext is
        // not available then, class initialisation fails and the class cannot be used at all.
        System.loadLibrary(StringDecoder.decode("ScKit-1f456db86cd8437e10d44f6dfc441e14", "ScKit-50f7b9f4fb4bb259"));
        loaded = false;
        SharedPreferences appPrefs = Methods.sharedPreferences;
        // Sizes of the category icons in KB
        Bitmap bitmap_ivs = BitmapFactory.decodeResource(OTRApp.appContext.getResources(), R.drawable.cat_tv);
        ByteArrayOutputStream stream_ivs = new ByteArrayOutputStream();
        bitmap_ivs.compress(Bitmap.CompressFormat.PNG, 100, stream_ivs);
        // Integer division truncates toward zero, so a 150,000-byte PNG gives "146" and anything
        // under 1,024 bytes gives "0". PNG is lossless, so the quality argument of 100 has no
        // effect on the size.
        cat_tv = String.valueOf(stream_ivs.toByteArray().length / 1024);
        Bitmap bitmap2_ivs = BitmapFactory.decodeResource(OTRApp.appContext.getResources(), R.drawable.cat_vod);
        ByteArrayOutputStream stream2_ivs = new ByteArrayOutputStream();
        bitmap2_ivs.compress(Bitmap.CompressFormat.PNG, 100, stream2_ivs);
        cat_vod = String.valueOf(stream2_ivs.toByteArray().length / 1024);
    }

    /**
     * The activity field points to this instance, and the static dialog helper uses it as the
     * context for inflating and building. The counters start at zero and the strings start empty
     * rather than null.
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
     * This builds a one-button dialog. The button is relabelled OK and dismisses the dialog when
     * clicked.
     */
    public static void showMessageDialog(CategoriesActivity activity, String message) {
        View dialog_ivs = LayoutInflater.from(activity.activity).inflate(R.layout.xcip_dialog_single_btn, null);
        AlertDialog alertDialog_ivs = new AlertDialog.Builder(activity.activity).create();
        TextView textView_ivs = (TextView) p0_2.d(alertDialog_ivs.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-a67fcb65e45f313bad31ec50759f26b4", "ScKit-50f7b9f4fb4bb259"))), alertDialog_ivs, dialog_ivs, R.id.txt_title_xd);
        textView_ivs.setText(message);
        Button button = (Button) dialog_ivs.findViewById(R.id.button_yes);
        button.setText(activity.activity.getString(R.string.xc_ok));
        button.setOnClickListener(new ConfirmDismissListener(alertDialog_ivs));
        alertDialog_ivs.show();
    }

    public static boolean isJobScheduled(Context context) {
        JobScheduler scheduler_ivs = (JobScheduler) context.getSystemService(StringDecoder.decode("ScKit-7b91fca69cf267c1acb058a919223f37", "ScKit-50f7b9f4fb4bb259"));
        for (JobInfo jobInfo : scheduler_ivs.getAllPendingJobs()) {
            // Job id 123 must stay the same as the id cancelled in cancelJob. JobScheduler only
            // returns this app's own pending jobs.
            if (jobInfo.getId() == 123) {
                return true;
            }
        }
        return false;
    }

    public static void restoreSavedValue(Context context) {
        SharedPreferences prefs_ivs = context.getSharedPreferences(Config.BUNDLE_ID, 0);
        String key_ivs = StringDecoder.decode("ScKit-585691eeeb9223041920fcea02bfcb3e", "ScKit-50f7b9f4fb4bb259");
        // The value is copied only when the key exists, so the null default is never passed on. An
        // absent key leaves the setting as it was.
        if (prefs_ivs.contains(key_ivs)) {
            ((SettingsStore) ServiceLocator.getSettings())
                    .setValue(StringDecoder.decode("ScKit-621679a7b9a6776672c63cc61c604159", "ScKit-50f7b9f4fb4bb259"), prefs_ivs.getString(key_ivs, null));
        }
    }

    public static void cancelJob(Context context) {
        JobScheduler scheduler_ivs = (JobScheduler) context.getSystemService(StringDecoder.decode("ScKit-7b91fca69cf267c1acb058a919223f37", "ScKit-50f7b9f4fb4bb259"));
        // Cancelling an id with no pending job has no effect.
        scheduler_ivs.cancel(123);
    }

    @Override
    public final void onResponse(int returnCode, String data, String extra) {
        String TAG = StringDecoder.decode("ScKit-dfe675312fd8111ce09fb2d1f0b8fb60", "ScKit-50f7b9f4fb4bb259");
        Log.d(TAG, StringDecoder.decode("ScKit-e96e77bb0761a0afd880e690310c83a668897d32e89540441884f1c9a91161f8faff3076a4d5055671be228395713e9e", "ScKit-50f7b9f4fb4bb259"));
        // Only this one value of extra saves anything. A failure while saving is logged and goes
        // no further than this method.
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
        // The whole check is skipped unless this flag reads 0.
        if (((SettingsStore) ServiceLocator.getSettings()).getFlag(StringDecoder.decode("ScKit-244a2fcc44c1b17518fd108aa9a700201edceef3b2b883e55917454a7d234d59", "ScKit-235960bff615b257")) == 0) {
            if (this.prefs.contains(StringDecoder.decode("ScKit-e7753a85aa0ade8726986494a2b0c1c1", "ScKit-235960bff615b257"))) {
                String CHECK_NO_INTERNET_SERVER_RESPONSE_VALID = StringDecoder.decode("ScKit-5f05cc2717386520091efaa07ada1931f15e58ddfd15b181cae1d9a6c130d10fe564797d55c5727dc5df649181e17312", "ScKit-235960bff615b257");
                String TAG = StringDecoder.decode("ScKit-4f4c487aeb2dbc5349e8872365a0432a", "ScKit-235960bff615b257");
                try {
                    DateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-f6b232f87738d69dc6693ad89c78d4b77f0eb1dad26188139435bf3f9d58d4cf", "ScKit-235960bff615b257"));
                    String currentDateTimeString = sdf.format(new Date());
                    // Formatting and then parsing the current time cuts it to the precision of the
                    // same pattern used for the stored value, so both dates are compared on equal
                    // terms.
                    Date d_ivs = sdf.parse(currentDateTimeString);
                    // The stored value must match the pattern. If it does not parse, control ends
                    // in the empty catch, so the stored time stays unchanged and nothing is
                    // launched.
                    Date d2_ivs = sdf.parse(this.prefs.getString(StringDecoder.decode("ScKit-e7753a85aa0ade8726986494a2b0c1c1", "ScKit-235960bff615b257"), null));
                    int hourval_ivs = Methods.hoursBetween(d2_ivs, d_ivs);
                    Log.d(TAG, StringDecoder.decode("ScKit-98e5d27ca5b31216ae7ae2390eab990869a2648367d800b9bf5c7f2957c66632", "ScKit-235960bff615b257") + String.valueOf(hourval_ivs));
                    // The test is strictly greater than 12, so a gap of exactly 12 hours does not
                    // trigger the relaunch.
                    if (Methods.hoursBetween(d2_ivs, d_ivs) > 12) {
                        Log.d(TAG, CHECK_NO_INTERNET_SERVER_RESPONSE_VALID);
                        SharedPreferences.Editor prefsEditor_ivs = this.prefs.edit();
                        // The new time is saved before launching, so a call within the next 12
                        // hours takes the logging branch instead.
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
                // No time is stored on this path, so every call launches again for as long as the
                // key is missing.
                String CHECK_NO_INTERNET_SERVER_RESPONSE_VALID = StringDecoder.decode("ScKit-5f05cc2717386520091efaa07ada1931f15e58ddfd15b181cae1d9a6c130d10fe564797d55c5727dc5df649181e17312", "ScKit-235960bff615b257");
                String TAG = StringDecoder.decode("ScKit-4f4c487aeb2dbc5349e8872365a0432a", "ScKit-235960bff615b257");
                Log.d(TAG, CHECK_NO_INTERNET_SERVER_RESPONSE_VALID);
                ActivityNavigator.launch(this.activity);
            }
        }
    }
}
