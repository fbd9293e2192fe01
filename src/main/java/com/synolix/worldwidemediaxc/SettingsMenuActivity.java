/*
 * Shows a grid of settings entries whose set and order depend on stored preferences, and handles
 * update-check replies that arrive through the ResponseListener callbacks. onCreate loads the
 * preferences, the user's credentials and screen metrics, can close the screen when a stored value
 * fails a check against Config.BUNDLE_ID, registers a finish receiver and builds the menu.
 * onResume applies the stored language and rebuilds the menu. onUpdateResult passes update replies
 * to checkForUpdate, which compares the server's version code with 731 and checks free storage
 * before offering an update dialog. A SettingsStore flag is written true in onResume and false in
 * onStop and onDestroy.
 */
package com.synolix.worldwidemediaxc;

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
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.p0_2;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import strings.decoder.StringDecoder;

import app.overlay.UpdateConfirmListener;
import app.overlay.DialogDismissListener2;
import app.overlay.SettingsMenuItemClickListener;
import app.overlay.SettingsMenuAdapter;
import data.AdListener;
import data.AppDatabaseHelper;
import data.ChannelCipher;
import data.ChannelCache;
import db.ResponseListener;
import settings.SettingsStore;
import locator.ServiceLocator;
import model.UserCredentials;
import broadcast.LocalBroadcastHelper;

/**
 * Implements ResponseListener so that network replies arrive in onUpdateResult and
 * onUpdateMessage. The grid click listener and the update confirm listener are given this
 * instance.
 */
public class SettingsMenuActivity extends Activity implements ResponseListener{

    /**
     * Preferences file named by Config.BUNDLE_ID. It is assigned in onCreate, and loadMenu and
     * onResume both read from it, so it must be set before either runs.
     */
    public SharedPreferences prefs;
    /**
     * Built in onCreate with this activity as context; used there to load the user's credentials.
     */
    public AdListener dataManager;
    /**
     * Credentials returned by dataManager for the user name read from SettingsStore in onCreate.
     */
    public UserCredentials userProfile;

    /**
     * Alias for this activity, used as the Context throughout, including inside anonymous classes.
     */
    public SettingsMenuActivity activity = SettingsMenuActivity.this;
    /**
     * Created in onCreate but never shown here; checkForUpdate only dismisses it if it is already
     * showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Parallel to menuIcons: the same index is the same grid entry. Every branch in loadMenu
     * assigns both arrays together with equal lengths.
     */
    public String[] menuTitles;
    public int[] menuIcons;
    public GridView menuGrid;
    /**
     * Real display width in pixels, set in onCreate. It is static, so every instance shares the
     * last value written.
     */
    public static int screenWidth;
    /**
     * localReceiver writes received text here, but only while this field has focus. It is static,
     * so it is shared across instances.
     */
    public static EditText inputField;
    /**
     * Takes focus after localReceiver has filled inputField.
     */
    public Button focusTarget;
    /**
     * Registered in onCreate. It is unregistered either by itself when the finish action arrives,
     * or by onDestroy.
     */
    public FinishReceiver finishReceiver;

    static {
        // Loads the native library, whose name comes from StringDecoder, when the class is first
        // loaded, before any instance exists.
        System.loadLibrary(StringDecoder.decode("ScKit-9dc00febd0dd08f226d905025134cc24", "ScKit-2c400f44dae84040"));}
    /**
     * Implemented in the native library that the static block loads.
     */
    public static native String papi();
    public double zoomScale = 0;
    public double baseScale = 0;

    public boolean debugEnabled = false;
    /**
     * Set by FinishReceiver after it has unregistered itself. onDestroy checks it so the receiver
     * is not unregistered twice, because unregisterReceiver throws IllegalArgumentException for a
     * receiver that is no longer registered.
     */
    public boolean finishing = false;

    /**
     * Builds a one-button dialog from xcip_dialog_single_btn, with a window background color
     * parsed from a decoded string. The message goes into the title view, and the OK button only
     * dismisses the dialog.
     */
    public final void showMessage(String message) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.xcip_dialog_single_btn, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        Window dialogWindow = dialog.getWindow();
        int transparent = Color.parseColor(StringDecoder.decode("ScKit-26ef4df6a906604e269ce6bbb21bd11e", "ScKit-1e96751bb88ff5ac"));
        TextView title = (TextView) p0_2.d(dialogWindow, new ColorDrawable(transparent), dialog, dialogView, R.id.txt_title_xd);
        title.setText(message);
        Button buttonOk = dialogView.findViewById(R.id.button_yes);
        buttonOk.setText(activity.getString(R.string.xc_ok));
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Chooses titles and icons from two stored values, lets a SettingsStore value override that
     * choice, then installs a fresh adapter and click listener. It runs from both onCreate and
     * onResume, so each resume rebuilds the grid with strings in the current language. Both
     * preference keys must be present: a missing key makes getString return null, and the equals
     * call then throws NullPointerException.
     */
    public final void loadMenu() {
        // firstValue and secondValue are the two values compared against whatever is stored under
        // firstKey and secondKey. logoTitle, languageTitle and zoomTitle are entry labels.
        String firstValue = StringDecoder.decode("ScKit-da6fbb8da6aa30fd1ef9653a6c66b5cc", "ScKit-1e96751bb88ff5ac");
        String firstKey = StringDecoder.decode("ScKit-06773607d38b3ee7b93200971fb11d35", "ScKit-1e96751bb88ff5ac");
        String secondKey = StringDecoder.decode("ScKit-efa16371548213dbbfb7985f7da9e44a30fd945a051aa7dc3b48b0da4f8b3095", "ScKit-1e96751bb88ff5ac");
        String secondValue = StringDecoder.decode("ScKit-d876c73a1bce04b8a80dcf1721b34e14", "ScKit-1e96751bb88ff5ac");
        String logoTitle = StringDecoder.decode("ScKit-71356ab0f8ee42fd0c503262462fe114", "ScKit-1e96751bb88ff5ac");
        String languageTitle = StringDecoder.decode("ScKit-d9d78f52bb4908a8fddc56847dee23b3", "ScKit-1e96751bb88ff5ac");
        String zoomTitle = StringDecoder.decode("ScKit-c18ab23286cfa1386eb2d4303b11aa73", "ScKit-1e96751bb88ff5ac");
        // The visible entries depend on the two stored type values
        if ((prefs.getString(firstKey, null).equals(firstValue)) && (prefs.getString(secondKey, null).equals(firstValue))) {
            // Both stored values equal firstValue: there is no logo or account entry, leaving 12
            // entries with zoom at index 0.
            menuTitles = new String[]{
                    zoomTitle,
                    getString(R.string.player),
                    getString(R.string.stream_type),
                    activity.getString(R.string.xc_update_contents),
                    activity.getString(R.string.xc_parental),
                    activity.getString(R.string.xc_speed_test),
                    getString(R.string.backup_restore),
                    getString(R.string.remote_control),
                    languageTitle,
                    activity.getString(R.string.xc_support),
                    activity.getString(R.string.xc_other_settings),
                    activity.getString(R.string.xc_signout)
            };

            // Icons line up with the titles index for index; for example, settings_exit at the end
            // pairs with xc_signout.
            menuIcons = new int[]{
                    R.drawable.settings_zoom,
                    R.drawable.settings_player,
                    R.drawable.settings_streamtype,
                    R.drawable.settings_update,
                    R.drawable.settings_parental,
                    R.drawable.settings_speedtest,
                    R.drawable.settings_backup,
                    R.drawable.settings_remote,
                    R.drawable.settings_language,
                    R.drawable.settings_support,
                    R.drawable.settings_other,
                    R.drawable.settings_exit
                    };

        }
        else if ((prefs.getString(firstKey, null).equals(firstValue)) && (prefs.getString(secondKey, null).equals(secondValue))) {
            // firstKey holds firstValue and secondKey holds secondValue: an account entry is put
            // first, giving 13 entries, so every later index is one higher than in the first
            // branch.
            menuTitles = new String[]{
                    activity.getString(R.string.xc_account),
                    zoomTitle,
                    getString(R.string.player),
                    getString(R.string.stream_type),
                    activity.getString(R.string.xc_update_contents),
                    activity.getString(R.string.xc_parental),
                    activity.getString(R.string.xc_speed_test),
                    getString(R.string.backup_restore),
                    getString(R.string.remote_control),
                    languageTitle,
                    activity.getString(R.string.xc_support),
                    activity.getString(R.string.xc_other_settings),
                    activity.getString(R.string.xc_signout)
            };

            menuIcons = new int[]{
                    R.drawable.settings_account,
                    R.drawable.settings_zoom,
                    R.drawable.settings_player,
                    R.drawable.settings_streamtype,
                    R.drawable.settings_update,
                    R.drawable.settings_parental,
                    R.drawable.settings_speedtest,
                    R.drawable.settings_backup,
                    R.drawable.settings_remote,
                    R.drawable.settings_language,
                    R.drawable.settings_support,
                    R.drawable.settings_other,
                    R.drawable.settings_exit
                    };
        }
        else if ((prefs.getString(firstKey, null).equals(secondValue)) && ((prefs.getString(secondKey, null).equals(firstValue)))) {
            // firstKey holds secondValue and secondKey holds firstValue: a logo entry is put
            // first, giving 13 entries.
            menuTitles = new String[]{
                    logoTitle,
                    zoomTitle,
                    getString(R.string.player),
                    getString(R.string.stream_type),
                    activity.getString(R.string.xc_update_contents),
                    activity.getString(R.string.xc_parental),
                    activity.getString(R.string.xc_speed_test),
                    getString(R.string.backup_restore),
                    getString(R.string.remote_control),
                    languageTitle,
                    activity.getString(R.string.xc_support),
                    activity.getString(R.string.xc_other_settings),
                    activity.getString(R.string.xc_signout)
            };
            // R.drawable.logo at index 0 pairs with logoTitle.
            menuIcons = new int[]{
                    R.drawable.logo,
                    R.drawable.settings_zoom,
                    R.drawable.settings_player,
                    R.drawable.settings_streamtype,
                    R.drawable.settings_update,
                    R.drawable.settings_parental,
                    R.drawable.settings_speedtest,
                    R.drawable.settings_backup,
                    R.drawable.settings_remote,
                    R.drawable.settings_language,
                    R.drawable.settings_support,
                    R.drawable.settings_other,
                    R.drawable.settings_exit
                    };
        }  else {
            // Any other pair of values, including values that match neither constant, lands here:
            // logo then account, 14 entries, with zoom at index 2.
            menuTitles = new String[]{
                    logoTitle,
                    activity.getString(R.string.xc_account),
                    zoomTitle,
                    getString(R.string.player),
                    getString(R.string.stream_type),
                    activity.getString(R.string.xc_update_contents),
                    activity.getString(R.string.xc_parental),
                    activity.getString(R.string.xc_speed_test),
                    getString(R.string.backup_restore),
                    getString(R.string.remote_control),
                    languageTitle,
                    activity.getString(R.string.xc_support),
                    activity.getString(R.string.xc_other_settings),
                    activity.getString(R.string.xc_signout)
            };


            menuIcons = new int[]{
                    R.drawable.logo,
                    R.drawable.settings_account,
                    R.drawable.settings_zoom,
                    R.drawable.settings_player,
                    R.drawable.settings_streamtype,
                    R.drawable.settings_update,
                    R.drawable.settings_parental,
                    R.drawable.settings_speedtest,
                    R.drawable.settings_backup,
                    R.drawable.settings_remote,
                    R.drawable.settings_language,
                    R.drawable.settings_support,
                    R.drawable.settings_other,
                    R.drawable.settings_exit
                    };
        }

        // A stored setting can replace the menu above with a fixed layout
        if (((SettingsStore) ServiceLocator.getInstance()).read(
                StringDecoder.decode("ScKit-798373c87249d0aeb940c2e7c482b3e0", "ScKit-6dd28f056f7fa10d"),
                StringDecoder.decode("ScKit-b251bdef08bce269271fa0852b868ea2", "ScKit-6dd28f056f7fa10d")
        ).equals(StringDecoder.decode("ScKit-9aa4d25a0dde781f894519cca7573666", "ScKit-6dd28f056f7fa10d")) ||
                ((SettingsStore) ServiceLocator.getInstance()).read(
                        StringDecoder.decode("ScKit-798373c87249d0aeb940c2e7c482b3e0", "ScKit-6dd28f056f7fa10d"),
                        StringDecoder.decode("ScKit-b251bdef08bce269271fa0852b868ea2", "ScKit-6dd28f056f7fa10d")
                ).equals(StringDecoder.decode("ScKit-9a7f1edc11cb79849521a9ad02692653", "ScKit-6dd28f056f7fa10d"))) {
            // When the SettingsStore value, read with two decoded arguments, equals either of two
            // decoded constants, this replaces whatever the branches above chose. The result has
            // 12 entries with the logo first, no account or stream-type entry, and update-contents
            // moved ahead of player.
            menuTitles = new String[]{
                    logoTitle,
                    zoomTitle,
                    activity.getString(R.string.xc_update_contents),
                    getString(R.string.player),
                    activity.getString(R.string.xc_parental),
                    activity.getString(R.string.xc_speed_test),
                    getString(R.string.backup_restore),
                    getString(R.string.remote_control),
                    languageTitle,
                    activity.getString(R.string.xc_support),
                    activity.getString(R.string.xc_other_settings),
                    activity.getString(R.string.xc_signout)
            };


            // The icon order follows the reordered titles, so settings_update sits at index 2 next
            // to the update-contents title.
            menuIcons = new int[]{R.drawable.logo,
                    R.drawable.settings_zoom,
                    R.drawable.settings_update,
                    R.drawable.settings_player,
                    R.drawable.settings_parental,
                    R.drawable.settings_speedtest,
                    R.drawable.settings_backup,
                    R.drawable.settings_remote,
                    R.drawable.settings_language,
                    R.drawable.settings_support,
                    R.drawable.settings_other,
                    R.drawable.settings_exit
            };

        }



        // A new adapter is built on every call, so the grid always shows the arrays chosen just
        // above.
        SettingsMenuAdapter adapter = new SettingsMenuAdapter(this, menuTitles, menuIcons);
        menuGrid.setAdapter(adapter);
        menuGrid.setOnItemClickListener(new SettingsMenuItemClickListener(this));
    }

    /**
     * Handles the update reply. It dismisses the progress dialog, re-encodes the text and parses
     * it as JSON, then reads a status field; any parse or encoding failure leaves result at
     * fallbackValue. On a matching status it compares the version code with 731. For example,
     * "732" leads to the storage check, while "731" shows the up-to-date message containing 731. A
     * non-numeric code makes parseInt throw NumberFormatException, which reaches the caller.
     */
    public final void checkForUpdate(String response) throws JSONException {
        String fallbackValue = StringDecoder.decode("ScKit-96f1f80693ac4f713c4a752104e250f5", "ScKit-dc47a03fb1bebd82");
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        JSONObject data = null;
        String result = fallbackValue;
        try {
            // Turns the response into bytes with one decoded charset name and back into a String
            // with another. An unknown charset name raises UnsupportedEncodingException, which the
            // catch below swallows.
            String decodedData = new String(response.getBytes(StringDecoder.decode("ScKit-fe9fc493a1ef7c4af5fb65b4c607ca3f", "ScKit-dc47a03fb1bebd82")), StringDecoder.decode("ScKit-dd4548bd4b94b4c9538c2e8cce54c0b3", "ScKit-dc47a03fb1bebd82"));
            data = new JSONObject(decodedData);
            // A missing status key throws JSONException; it is caught, result stays fallbackValue,
            // and the final else branch runs.
            result = data.getString(StringDecoder.decode("ScKit-2bd3624f31540a47a6a0d6bd26225bf3", "ScKit-dc47a03fb1bebd82"));
        } catch (JSONException | UnsupportedEncodingException ignored) {
        }

        String expectedResult = StringDecoder.decode("ScKit-7736f6d25a5cc514cd7b7668e0065874", "ScKit-dc47a03fb1bebd82");
        String messageSuffix = StringDecoder.decode("ScKit-67183b17285e78f0a14c463f1b659d73", "ScKit-dc47a03fb1bebd82");
        String messageSeparator = StringDecoder.decode("ScKit-72b70946703408477eb4701e286b4881", "ScKit-dc47a03fb1bebd82");

        if (result.equals(expectedResult)) {
            // These reads sit outside the try block, so a reply with the right status but no
            // version fields throws JSONException out of this method.
            String latestVersionCode = data.getString(StringDecoder.decode("ScKit-812644442823a872eb517324058aab27", "ScKit-dc47a03fb1bebd82"));
            // Stored in the public field, which stays empty until a reply gets this far.
            latestVersion = data.getString(StringDecoder.decode("ScKit-7e1296fcbf6469d5809ce7f7a664b505", "ScKit-524c175b1a12fecf"));
            if (731 < Integer.parseInt(latestVersionCode)) {
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                // Free bytes are block size times available blocks; dividing by 1048576 converts
                // to MiB. For example, 4096-byte blocks with 51200 available give 209,715,200
                // bytes, or 200, which opens the dialog; with 25600 blocks the result is 100,
                // which shows the low-space message.
                long freeSpaceInBytes = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                long sd_free_size = freeSpaceInBytes / 1048576;
                // Used only for the debug log line.
                String storageFree = StringDecoder.decode("ScKit-7070f1a6419fa986401eaf6401478a65", "ScKit-524c175b1a12fecf") + sd_free_size + StringDecoder.decode("ScKit-2d0448660570bb9c442aa0b2699c9dad", "ScKit-524c175b1a12fecf");
                Log.d(StringDecoder.decode("ScKit-9eb9e9cc295a0bc6ce6cd5ff7538de5c", "ScKit-524c175b1a12fecf"), storageFree);
                // Below 150 MiB, the free-space figure is placed between the two resource strings
                // instead of offering the update.
                if (sd_free_size < 150) {
                    String YOU_NEED_MINIMUM_MB_FREE = getString(R.string.you_need_minimum_150mb_free);
                    String YOU_DONT_HAVE_ENOGH_DISK_SPACE_STR = getString(R.string.you_dont_have_enough_disk_space);
                    showMessage(YOU_DONT_HAVE_ENOGH_DISK_SPACE_STR + sd_free_size + YOU_NEED_MINIMUM_MB_FREE);
                } else {
                    // Yes hands this activity and the dialog to UpdateConfirmListener; Cancel only
                    // dismisses the dialog through DialogDismissListener2.
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View dialogView = inflater.inflate(R.layout.xciptv_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    AlertDialog dialog = builder.create();
                    android.view.Window dialogWindow = dialog.getWindow();
                    int transparent = Color.parseColor(StringDecoder.decode("ScKit-3d1a89ae59c3fb3660c6a061096f9eb9", "ScKit-524c175b1a12fecf"));
                    TextView titleText = (TextView) p0_2.d(dialogWindow, new ColorDrawable(transparent), dialog, dialogView, R.id.txt_title_xd);
                    titleText.setText(R.string.new_version_app_is_available);
                    Button yesButton = dialogView.findViewById(R.id.button_yes);
                    yesButton.setText(activity.getString(R.string.xc_yes));
                    yesButton.setOnClickListener(new UpdateConfirmListener(this, dialog));
                    Button cancelButton = dialogView.findViewById(R.id.button_no);
                    cancelButton.setText(activity.getString(R.string.xc_cancel_str));
                    cancelButton.setOnClickListener(new DialogDismissListener2(dialog));
                    dialog.show();
                }
            } else {
                // Shows the server's version code between the decoded separator and suffix.
                showMessage(getString(R.string.your_app_is_up_to_date) + messageSeparator + latestVersionCode + messageSuffix);
            }
        } else {
            // Shows fallbackValue where a version code would go, because no valid status was
            // found.
            showMessage(getString(R.string.your_app_is_up_to_date) + messageSeparator + fallbackValue + messageSuffix);
        }
    }

    /**
     * The order of steps matters: prefs and menuGrid must be assigned before loadMenu, which is
     * called last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_menu);

        // On Android 9 and later, short-edges cutout mode lets the layout extend into the display
        // cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        //Set Background:
        ImageView img_bg = findViewById(R.id.img_bg);
        // Get the Available Flag
        boolean isCustomFlagAvailable = Methods.isFlagStored(activity);
        // The background depends on whether Methods reports a stored flag for this activity.
        if (isCustomFlagAvailable){
            //Set selected background
            img_bg.setBackgroundResource(R.drawable.corner_shadow);
        } else {
            //Set default background
            img_bg.setBackgroundResource(R.drawable.bg2);
        }

        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        dataManager = new AdListener(activity);

        // These three objects are created with the activity and not kept; only their constructors
        // run here.
        new AppDatabaseHelper(activity);
        new ChannelCipher(activity);
        new ChannelCache(activity);

        // The user name read from SettingsStore is the key passed to loadUserCredentials.
        String user = ((SettingsStore) ServiceLocator.getInstance()).read(
                StringDecoder.decode("ScKit-bfba0951e2ef9472b7f35667f651bdb5", "ScKit-524c175b1a12fecf"),
                StringDecoder.decode("ScKit-18accec27869c80226d37d43c113b459", "ScKit-524c175b1a12fecf")
        );
        userProfile = dataManager.loadUserCredentials(user);

        menuGrid = findViewById(R.id.giveView);

        progressDialog = new ProgressDialog(activity);

        // On Android 11 and later the display comes from the activity; on earlier versions
        // getRealMetrics overwrites the values that getMetrics has just filled in.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            getDisplay().getRealMetrics(displaymetrics);
        }else {
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(displaymetrics);
        }



        // Integer division by 160, so 240 dpi gives 1 and 480 dpi gives 3.
        int density = displaymetrics.densityDpi / 160;

        // Real metrics include the area taken by system bars, so screenWidth is the full physical
        // width.
        getWindowManager().getDefaultDisplay().getRealMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;

        // The check runs only when the decoded key exists. The stored value is passed through
        // Encrypt.encrypt and compared with Config.BUNDLE_ID. finish() does not return from
        // onCreate, so the receiver is still registered and the menu is still built after a
        // mismatch.
        if (prefs.contains(StringDecoder.decode("ScKit-dc2dc47f281fdabd4291949c40277644", "ScKit-524c175b1a12fecf"))) {
            if (!Encrypt.encrypt(prefs.getString(StringDecoder.decode("ScKit-dc2dc47f281fdabd4291949c40277644", "ScKit-524c175b1a12fecf"), null)).equals(Config.BUNDLE_ID)) {
                finish();
            }
        }

        // FinishReceiver compares the incoming action against its own decoded string before it
        // acts.
        String STR_INTENT_FILTER = StringDecoder.decode("ScKit-1759e87a58bd7226b6ba496d15626682", "ScKit-22e7b80b96b3946c");
        IntentFilter filter = new IntentFilter(STR_INTENT_FILTER);
        finishReceiver = new SettingsMenuActivity.FinishReceiver();
        registerReceiver(finishReceiver, filter);

        loadMenu();
    }

    /**
     * Only replies whose type equals the decoded update type reach checkForUpdate; all other types
     * are ignored. Any exception thrown there, whether JSONException, NumberFormatException or
     * another, is logged with a fixed message and swallowed, so the user sees no dialog in that
     * case.
     */
    @Override
    public final void onUpdateResult(String message, String type) {
        String updateType = StringDecoder.decode("ScKit-0072676846df02c49c45a33c3dc19daa", "ScKit-524c175b1a12fecf");
        if (updateType.equals(type)) {
            try {
                checkForUpdate(message);

            } catch (Exception ignored) {
                Log.d(StringDecoder.decode("ScKit-9eb9e9cc295a0bc6ce6cd5ff7538de5c", "ScKit-524c175b1a12fecf"), StringDecoder.decode("ScKit-5ef29338f9216f4777aafe46f1a627b7a3917a4a97a7b475d6ae3fb3a8ea36eeb0c3fb5376edc535fffa4d96e0ee05ea", "ScKit-524c175b1a12fecf"));
            }
        }
    }

    /**
     * Logs a fixed message; status, error and message are not read.
     */
    @Override
    public final void onUpdateMessage(int status, String error, String message) {
        Log.d(StringDecoder.decode("ScKit-329ee41f46f1544d14bb24356f356880", "ScKit-1e96751bb88ff5ac"), StringDecoder.decode("ScKit-815ece55e19df8d16d50e5b1ca092f16645ae2671a3090fc5ab4fa2a52d3ecdf0269a05effecd9636f52b654bc64e0c0", "ScKit-1e96751bb88ff5ac"));
    }

    /**
     * Writes false to the same SettingsStore flag that onResume sets to true.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((SettingsStore) ServiceLocator.getInstance()).write(
                StringDecoder.decode("ScKit-5a97d5724b7ca43318bf1688041f4ad515458a7dae8b27438dd1a77a94a51a21948a67584103284d750dda0fa41282aa", "ScKit-22e7b80b96b3946c"),
                false
        );
        if (localReceiver.isOrderedBroadcast()) {
            LocalBroadcastHelper.getInstance(this).unregisterReceiver(localReceiver);
        }
        // Skipped when FinishReceiver has already unregistered itself and set finishing.
        if (finishReceiver != null && !finishing) {
            unregisterReceiver(finishReceiver);
        }
    }

    /**
     * Sets the SettingsStore flag, registers localReceiver, applies the stored language and
     * rebuilds the menu, in that order.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((SettingsStore) ServiceLocator.getInstance()).write(
                StringDecoder.decode("ScKit-5a97d5724b7ca43318bf1688041f4ad515458a7dae8b27438dd1a77a94a51a21948a67584103284d750dda0fa41282aa", "ScKit-22e7b80b96b3946c"),
                true
        );
        // Registered with a decoded action; onPause undoes this each time the screen leaves the
        // foreground.
        if (!localReceiver.isOrderedBroadcast()) {
            LocalBroadcastHelper.getInstance(this).registerReceiver(localReceiver, new IntentFilter(StringDecoder.decode("ScKit-4ed2c1d38a3c52656d340a06d551c1409bb95cd69890c3d41f03109850a7d186", "ScKit-22e7b80b96b3946c")));
        }
        // The language key must already be stored: a null value makes new Locale throw
        // NullPointerException. Locale.setDefault changes the default for the whole process, and
        // updateConfiguration makes later getString calls use it. For example, a stored "fr" gives
        // French titles when loadMenu runs next.
        String localeKey = StringDecoder.decode("ScKit-bcf985ded06073c057db709e03e59bcf", "ScKit-22e7b80b96b3946c");
        android.content.res.Configuration config = getBaseContext().getResources().getConfiguration();
        String selectedLanguage = prefs.getString(localeKey, null);
        Locale locale = new Locale(selectedLanguage);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Runs after the locale update so the titles come out in the chosen language.
        loadMenu();
    }


    /**
     * Empty until checkForUpdate reads a version name from a reply with a matching status.
     */
    public String latestVersion = "";

    /**
     * Receives local broadcasts only between onResume and onPause. When the intent carries the
     * decoded extra and inputField has focus, it copies the extra's text into the field and moves
     * focus to focusTarget. inputField and focusTarget must both be set before such a broadcast
     * arrives.
     */
    public BroadcastReceiver localReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, final Intent intent){
            if(SettingsMenuActivity.this == null)
                return;
            // The text and focus changes run on the UI thread, because views may only be changed
            // from that thread.
            SettingsMenuActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(intent.hasExtra(StringDecoder.decode("ScKit-bc3817c5c07b4a5b781cae8973869c1c", "ScKit-f858d911af8d0f1c"))){
                        String kex = intent.getStringExtra(StringDecoder.decode("ScKit-bc3817c5c07b4a5b781cae8973869c1c", "ScKit-f858d911af8d0f1c"));
                        //We have Data
                        if (inputField.isFocused()){
                            inputField.setText(kex);
                            //FOCUS ON Button
                            focusTarget.requestFocus();
                        }
                    }
                }
            });
        }
    };

    /**
     * Closes this screen when the decoded finish action arrives. It unregisters itself first and
     * sets finishing before calling finish, so that by the time onDestroy runs it knows not to
     * unregister again.
     */
    public final class FinishReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The decoded tag is logged as both tag and message for every intent received, before
            // the action is checked.
            String TAG = StringDecoder.decode("ScKit-2a6a13f52c5fd96c9caea7ae1e619828", "ScKit-75f2de8934ffecf8");
            Log.e(TAG, TAG);
            if (intent.getAction().equals(StringDecoder.decode("ScKit-929ee4fb49f610b3222d4d6cf912f56c", "ScKit-75f2de8934ffecf8"))) {
                unregisterReceiver(finishReceiver);
                finishing = true;
                finish();
            }
        }
    }

    /**
     * This keeps text from localReceiver limited to the time the screen is in front.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // onResume registers the receiver again.
        LocalBroadcastHelper.getInstance(this).unregisterReceiver(localReceiver);
    }

    /**
     * Together with onResume, this keeps the SettingsStore flag true only between resume and stop.
     */
    @Override
    public final void onStop() {
        super.onStop();
        ((SettingsStore) ServiceLocator.getInstance()).write(
                StringDecoder.decode("ScKit-5a97d5724b7ca43318bf1688041f4ad515458a7dae8b27438dd1a77a94a51a21948a67584103284d750dda0fa41282aa", "ScKit-22e7b80b96b3946c"),
                false
        );
    }

    /**
     * Hides the system bars whenever focus is gained, except when Methods reports both the special
     * model and a legacy device.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !(Methods.isSpecialDeviceModel() && Methods.isLegacyDevice(activity))) {
            // On Android 11 and later, the insets controller hides the status and navigation bars;
            // a swipe brings them back for a short time. The controller can be null, hence the
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getWindow().setDecorFitsSystemWindows(false);
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(android.view.WindowInsets.Type.statusBars() | android.view.WindowInsets.Type.navigationBars());
                    getWindow().getInsetsController().setSystemBarsBehavior(android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                this.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                // setSystemUiVisibility replaces the whole flag set, so this second call decides
                // the final flags and the sticky flag from the first call does not remain.
                this.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        }
    }
}
