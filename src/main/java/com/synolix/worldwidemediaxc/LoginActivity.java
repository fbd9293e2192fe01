/*
 * Signs the user in to a media service by one of several routes and, on success, saves encrypted
 * credentials through adListener, then opens SplashActivity or CategoriesActivity and finishes
 * this screen. The route follows a mode read from SettingsStore. login() sends a request through
 * db.HttpRequestTask and receives the reply in onRequestResult or onRequestError.
 * CredentialLoginTask gets its answer through ResponseDecoder, M3uCheckTask checks that an address
 * answers with HTTP 200, and PortalLoginTask runs a chain of encrypted requests with one new
 * instance for each value of portalStep. SharedPreferences (prefs) and the SettingsStore singleton
 * both hold panel and mode keys, and several methods copy a key from one into the other before
 * reading it. username, password and serverUrl must be set before a login route starts, and every
 * route shares the single progressDialog.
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
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.p0_2;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import strings.decoder.StringDecoder;

import broadcast.LocalBroadcastHelper;
import clicks.AddScheduleClickListener;
import crypto.ChannelApi;
import data.AdListener;
import data.AppDatabaseHelper;
import listeners.ActionClickListener;
import app.overlay.DialogDismissListener2;
import listeners.FocusChangeListener;
import app.overlay.FolderClickListener;
import listeners.Panel1ClickListener;
import listeners.Panel2ClickListener;
import listeners.Panel3ClickListener;
import listeners.Panel4ClickListener;
import listeners.Panel5ClickListener;
import listeners.PanelFocusListener;
import model.UserCredentials;
import net.ResponseDecoder;
import receivers.ReceiverRunnable;
import settings.SettingsStore;
import tasks.TaskRunnable;

/**
 * Implementing db.ResponseListener lets login() pass this activity to db.HttpRequestTask, whose
 * outcome comes back through onRequestResult or onRequestError. The tasks further down are inner
 * classes, so they read and write this activity's fields directly rather than receiving them as
 * parameters.
 */
public class LoginActivity extends Activity implements db.ResponseListener {

    /**
     * Being static, these five views are shared by all instances of the activity. Every onCreate
     * assigns them again, so they refer to the views of the instance created last, and code
     * holding no instance can still reach them.
     */
    public static Button btnLogin;
    public static Button btnSignup;
    public static EditText edServer;
    public static EditText edUsername;
    public static EditText edPassword;
    /**
     * Whole-number density factor set in onCreate. densityDpi / 160 uses integer division, so 480
     * dpi gives 3, 320 gives 2 and 240 gives 1 (1.5 truncated). It sizes the show-password button
     * at 35 × densityScale pixels, for example 105 × 105 at 480 dpi.
     */
    public int densityScale;
    public Button btnSelectPanel;
    /**
     * Mode marker images read by refreshPanelIcons. When the current mode matches one of its three
     * cases, one image gets alpha 1 and the other two get alpha 0.
     */
    public ImageView imgMode1;
    public ImageView imgMode2;
    public ImageView imgMode3;
    /**
     * Tick images inside the panel dialog. showPanelDialog assigns them each time it inflates the
     * dialog, hides the ones whose panel is hidden, and gives alpha 1 to the one whose marker the
     * current panel id contains.
     */
    public ImageView imgP1Selected;
    public ImageView imgP2Selected;
    public ImageView imgP3Selected;
    public ImageView imgP4Selected;
    public ImageView imgP5Selected;
    public FrameLayout layoutUsernameHolder;
    public FrameLayout layoutPasswordHolder;
    public TextView txtPanelSelectedDesc;
    public ImageButton btnShowPassword;
    public TextView txtMacAddress;
    public TextView txtSupportLine1;
    public TextView txtSupportLine2;
    /**
     * Hidden in onCreate. updatePanelLayout shows it again when the stored panel type equals
     * macActivationType for the first panel or the default panel.
     */
    public FrameLayout layoutMacActivation;
    /**
     * Credential store. handleLoginResponse, CredentialLoginTask and M3uCheckTask call
     * saveCredentials on success. loadSavedCredentials and the portal credentials step use
     * checkStatus and parseCredentials, loginWithPanel calls reset, and onDestroy closes it.
     */
    public AdListener adListener;
    /**
     * Opened in onCreate and closed in onDestroy.
     */
    public AppDatabaseHelper appDatabase;
    /**
     * Filled by adListener.parseCredentials. Its serverUrl, username and password hold encrypted
     * text, which is passed through Encrypt.decrypt before it is shown or used as an address.
     */
    public UserCredentials credentials;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * One dialog shared by login(), onRequestError, handleLoginResponse and all three tasks. Each
     * route shows it with setCancelable(false), so the screen stays blocked until that route
     * dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Copied from the user-info object by handleLoginResponse. They are written back to prefs
     * under the same keys they were read with.
     */
    public String userInfoValue1;
    /**
     * Status text from the login reply. handleLoginResponse compares it with activeStatus twice:
     * before reading the remaining fields, and again when choosing between saving the login and
     * showing the expired-account message.
     */
    public String accountStatus;
    public String userInfoValue2;
    public String userInfoValue3;
    public String userInfoValue4;
    public String userInfoValue5;
    public String userInfoValue6;
    /**
     * Result code from the login reply, or a fixed value when the reply is not valid JSON. The
     * active-status check is reached only when it equals successCode.
     */
    public String resultCode;
    /**
     * Read from the extra object under settingsKey and saved to prefs under that same key.
     */
    public String settingsValue;
    public String storedMode;
    /**
     * Parsed copies of the last login reply. userInfoJson and extraJson are built by parsing
     * string fields of responseJson a second time.
     */
    public JSONObject responseJson;
    /**
     * Set by the session step of PortalLoginTask. A non-empty value makes portalReady true.
     */
    public String portalCheckValue;
    public JSONObject userInfoJson;
    /**
     * Session value from the session step. The credentials step sends it back in its own request.
     */
    public String portalSessionValue;
    public JSONObject extraJson;
    public FrameLayout layoutPortalUrl;
    public FinishReceiver finishReceiver;
    public String username;
    public String password;
    /**
     * Reused by every PortalLoginTask step. Each step sets it to null and then to the newly parsed
     * reply, so after a parse failure it stays null.
     */
    public JSONObject portalJson;
    /**
     * Server address used to build the request in login() and CredentialLoginTask. M3uCheckTask
     * uses it as the URL outside one build mode, and the portal credentials step replaces it from
     * prefs or from saved credentials.
     */
    public String serverUrl;
    /**
     * Same object as this. Inner classes and listeners can use it to refer to the activity without
     * writing LoginActivity.this.
     */
    public LoginActivity thisActivity = this;
    /**
     * Written by CredentialLoginTask.doInBackground and tested in its onPostExecute, where a
     * length above 3 counts as success. The empty start value fails that test.
     */
    public String loginResult = "";
    /**
     * Set by M3uCheckTask on every run.
     */
    public boolean m3uFailed = false;
    /**
     * Starting suffix. onCreate overwrites it from the stored mode before loadSavedCredentials
     * runs. loadSavedCredentials and the portal credentials step append it to a panel prefix.
     */
    public String panelSuffix = StringDecoder.decode("ScKit-73e8b102102e945ae8469dea3fea12d0", "ScKit-03ee97c70d194d2f");
    public boolean stateFlag = false;
    /**
     * Hand-off flags between PortalLoginTask runs. doInBackground sets portalReady and
     * credentialsReceived from the reply, and onPostExecute sets portalRetry from portalStatus.
     * portalRetry and portalReady are cleared before the next run is started.
     */
    public boolean portalRetry = false;
    public boolean portalReady = false;
    public boolean credentialsReceived = false;
    /**
     * Status from the portal status step, or fallbackStatus when the reply is not JSON or lacks
     * both keys. onPostExecute lowercases it for the connection-error test and compares the exact
     * text in its other tests.
     */
    public String portalStatus = "";
    /**
     * Current step of the portal chain. PortalLoginTask reads it in both doInBackground and
     * onPostExecute, and onPostExecute changes it before starting the next run, so its starting
     * value selects the first request.
     */
    public String portalStep = StringDecoder.decode("ScKit-4a1b0d987bab707dc8fd1af092cd479a", "ScKit-03ee97c70d194d2f");
    public String panelName = StringDecoder.decode("ScKit-96258ec340bb40ff79fdbd93d3894068", "ScKit-03ee97c70d194d2f");
    /**
     * Username and password taken from the credentials reply. On success they are copied into the
     * text fields and into username and password.
     */
    public String portalUsername = "";
    public String portalPassword = "";

    /**
     * Registered through LocalBroadcastHelper in onResume and unregistered in onPause, so it
     * receives local broadcasts between those two calls.
     */
    public BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Activity activity = LoginActivity.this;
            if (activity == null) {
                return;
            }
            // runOnUiThread moves the work to the main thread. It posts a ReceiverRunnable built
            // from this receiver, the received intent and the selector 4.
            activity.runOnUiThread(new ReceiverRunnable(this, intent, 4));
        }
    };

    /**
     * Order matters in onCreate. Views are bound and panelSuffix is chosen before
     * loadSavedCredentials and updatePanelLayout run, because both write into those views and
     * loadSavedCredentials may build a panel id from panelSuffix.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below. Without it the lookups return
        // null, and the first call on a view throws.
        setContentView(R.layout.activity_login);

        // fullscreen mode cutout display
        if (Build.VERSION.SDK_INT >= 28) {
            // layoutInDisplayCutoutMode exists from API 28. SHORT_EDGES lets the window draw into
            // a display cutout on the short edges, which suits the full-screen mode set in
            // onWindowFocusChanged.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        ImageView img_bg = findViewById(R.id.img_bg);

        // The stored flag picks one of two background drawables. Both branches set one, so img_bg
        // has a background either way.
        if (Methods.isFlagStored(thisActivity)) {
            img_bg.setBackgroundResource(R.drawable.corner_shadow);
        } else {
            img_bg.setBackgroundResource(R.drawable.bg2);
        }

        // receiver that finishes this activity
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("ScKit-0e8eead10869f26726bbcb19b44582142b47244c30a840b0eae69715ff46b24f", "ScKit-a29885704ea294f8"));
        // Registered with the filter built just above and unregistered in onDestroy. The pair must
        // stay together, because an activity destroyed with a receiver still registered leaks it.
        finishReceiver = new FinishReceiver();
        registerReceiver(finishReceiver, intentFilter);

        String logTag = StringDecoder.decode("ScKit-d287531c9f73333b2b65988920b7f51d", "ScKit-a29885704ea294f8");
        Log.d(logTag, StringDecoder.decode("ScKit-09eadf85b1549113b2b92568677a13f651a84d90e16d3f54bdaf6bdb53a966beb99472be97d14dafae0a0b5a4000dd20", "ScKit-a29885704ea294f8"));

        // On API 30 and above the real metrics come from the activity's display. Below that the
        // older WindowManager path is used, where getRealMetrics overwrites what getMetrics just
        // filled, so the real size including system bars is what remains.
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 30) {
            this.getDisplay().getRealMetrics(metrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }

        densityScale = metrics.densityDpi / 160; // density scale factor

        // Private preferences file named by Config.BUNDLE_ID, read by most methods here.
        // handleLoginResponse, CredentialLoginTask and SAVE_SETTINGS fetch it again by the same
        // name and so see the same stored values.
        prefs = thisActivity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        // Two instances are built. The field keeps the second one, made with thisActivity, which
        // is the same object as this.
        adListener = new AdListener(this);
        adListener = new AdListener(thisActivity);

        //Database
        appDatabase = new AppDatabaseHelper(thisActivity);

        // Created once here and reused by login() and every task. Each route sets its own message
        // before showing it.
        progressDialog = new ProgressDialog(this);

        // layout portal url
        layoutPortalUrl = findViewById(R.id.layout_portal_url);

        // Mac Activation Layout
        layoutMacActivation = findViewById(R.id.layout_mac_activation);
        // Hidden by default. updatePanelLayout shows it again for the panel type held in
        // macActivationType.
        layoutMacActivation.setVisibility(View.GONE);

        // Mac Address
        txtMacAddress = findViewById(R.id.txt_mac_address);

        // Support line 1
        txtSupportLine1 = findViewById(R.id.txt_support_line1);

        // Support line 2
        txtSupportLine2 = findViewById(R.id.txt_support_line2);

        // adding mac address to the textview
        txtMacAddress.setText(prefs.getString(StringDecoder.decode("ScKit-cdaaf3f013ff131d67bbe8ca274198a0", "ScKit-a29885704ea294f8"), null).toUpperCase());

        // adding support line 1 to the textview
        txtSupportLine1.setText(prefs.getString(StringDecoder.decode("ScKit-20301f4d43d7c726eb162392d5bbcdba", "ScKit-a29885704ea294f8"), null));

        // adding support line 2 to the textview
        txtSupportLine2.setText(prefs.getString(StringDecoder.decode("ScKit-251864245dc1d8691c2f6055bf341d76", "ScKit-a29885704ea294f8"), null));

        // Editext Server
        edServer = findViewById(R.id.ed_server);
        // The server field gets the initial focus. onResume calls setFocusable(true) on it again
        // every time the activity returns.
        edServer.setFocusable(true);
        edServer.requestFocus();

        // Editext Username
        edUsername = findViewById(R.id.ed_username);

        // Editext Password
        edPassword = findViewById(R.id.ed_password);

        // Button Login
        btnLogin = findViewById(R.id.btn_login);

        // Button Sign Up
        btnSignup = findViewById(R.id.btn_signup);
        // Hidden at first. The stored-mode check further down makes it visible when a stored mode
        // exists, is not empty and differs from configMode.
        btnSignup.setVisibility(View.GONE);

        // Image Login Logo
        ImageView img_login_logo = findViewById(R.id.img_login_logo);

        // Image Server Logo
        ImageView img_server_logo = findViewById(R.id.img_server_logo);
        // bringToFront moves the logo to the end of its parent's child list, so it draws above
        // siblings that overlap it.
        img_server_logo.bringToFront();

        // Button Select Panel
        btnSelectPanel = findViewById(R.id.btn_select_panel);

        // Layout Username Holder
        layoutUsernameHolder = findViewById(R.id.layout_username_holder);

        // Layout Password Holder
        layoutPasswordHolder = findViewById(R.id.layout_password_holder);

        // TextView Panel Selected
        txtPanelSelectedDesc = findViewById(R.id.txt_panel_selected_desc);

        // Button Show Password
        btnShowPassword = findViewById(R.id.btn_show_password);

        String configMode = StringDecoder.decode("ScKit-380fb86dab76566fc809c39654497d10", "ScKit-26ca20376d4512a4");
        // In this build mode the portal URL row is hidden and its height forced to 1 pixel. The
        // cast requires the row's parent to be a LinearLayout; with another parent the layout
        // params have another type and the cast throws ClassCastException.
        if (Config.MODE.equals(configMode)) {
            layoutPortalUrl.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutPortalUrl.getLayoutParams();
            params.height = 1;
            layoutPortalUrl.setLayoutParams(params);
            txtPanelSelectedDesc.setVisibility(View.GONE);
        }

        String legacyModeKey = StringDecoder.decode("ScKit-52192dc1dce09b5e19836b01a8602b25", "ScKit-26ca20376d4512a4");
        String defaultSuffix = StringDecoder.decode("ScKit-e05b723008d78dacbe6a4a0c2a05cea4", "ScKit-26ca20376d4512a4");
        String modeSettingKey = StringDecoder.decode("ScKit-95c7805cd76b87f3f3ae3dde9032037f", "ScKit-26ca20376d4512a4");
        String defaultMode = StringDecoder.decode("ScKit-8eb2b6e57b031746f49abb05a2e9075b", "ScKit-26ca20376d4512a4");
        // The legacy preference key wins when present: its value is copied into SettingsStore,
        // read back and mapped to one of three suffixes, with defaultSuffix for any other value.
        // Without the key, SettingsStore gets defaultMode and the suffix is defaultSuffix. Either
        // way panelSuffix is set before loadSavedCredentials runs.
        if (prefs.contains(legacyModeKey)) {
            ((SettingsStore) SettingsStore.get()).put(modeSettingKey, prefs.getString(legacyModeKey, null));

            // The mode is read back through SettingsStore rather than from prefs, so both stores
            // hold one value. requireNonNull throws NullPointerException if that value comes back
            // null.
            String mode = ((SettingsStore) SettingsStore.get()).get(modeSettingKey, defaultMode);
            Objects.requireNonNull(mode);
            if (mode.equals(StringDecoder.decode("ScKit-2484b22eaad2eaf2fb396c5c8158a8e8", "ScKit-698ad8b45ffc4b2b"))) {
                panelSuffix = StringDecoder.decode("ScKit-425c43ab02f8ad3605eaa8751a0bbf31", "ScKit-698ad8b45ffc4b2b");
            } else if (mode.equals(StringDecoder.decode("ScKit-1614092aaf59c1e84abc4efe43b74a6e", "ScKit-26ca20376d4512a4"))) {
                panelSuffix = StringDecoder.decode("ScKit-c822cd4994788be5934d1c15245ed814", "ScKit-698ad8b45ffc4b2b");
            } else {
                panelSuffix = defaultSuffix;
            }
        } else {
            ((SettingsStore) SettingsStore.get()).put(modeSettingKey, defaultMode);
            panelSuffix = defaultSuffix;
        }

        // Button Show Password
        FrameLayout.LayoutParams img_layout_params = (FrameLayout.LayoutParams) btnShowPassword.getLayoutParams();
        // Worked sizes: at 320 dpi densityScale is 2 and the button becomes 70 × 70 pixels. At 120
        // dpi densityScale is 0 and the button gets zero width and height.
        img_layout_params.width = densityScale * 35;
        img_layout_params.height = densityScale * 35;
        btnShowPassword.setLayoutParams(img_layout_params);

        // getString with a null default means this key must be stored before the screen opens;
        // otherwise equals is called on null and onCreate throws. The same holds for the other
        // prefs lookups in onCreate whose result is used directly, such as the address shown in
        // txtMacAddress.
        if (prefs.getString(StringDecoder.decode("ScKit-fb127ebbd50c34cd5f1ebedf45612f54", "ScKit-698ad8b45ffc4b2b"), null).equals(StringDecoder.decode("ScKit-a27aa616b7e8ec5fb5f591929a1e9420", "ScKit-698ad8b45ffc4b2b"))) {
            btnShowPassword.setVisibility(View.GONE);
        }
        // Click and focus handling for the show-password button live in FolderClickListener and
        // FocusChangeListener. Each is given this activity and selector 0.
        btnShowPassword.setOnClickListener(new FolderClickListener(this, 0));
        btnShowPassword.setOnFocusChangeListener(new FocusChangeListener(this, 0));

        // Button Login Click
        btnLogin.setOnClickListener(new ActionClickListener(this, 0));

        // Sign-up opens a stored address through an intent action, or shows the no-connection
        // dialog when Methods reports no network. When resolveActivity returns null no app can
        // handle the intent, and skipping startActivity avoids ActivityNotFoundException.
        btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (Methods.isNetworkAvailable(thisActivity)) {
                    // Uri.parse throws NullPointerException when the key is missing, since
                    // getString then returns null.
                    Uri uri = Uri.parse(prefs.getString(StringDecoder.decode("ScKit-38120062b80d80a30a0c731937cd773b", "ScKit-2152cba6cdff2a9d"), null));
                    Intent in = new Intent(StringDecoder.decode("ScKit-1d24ddef20ae4239dc50185cb9c2f7311790faf760e1fa4fb46176ca77e8b8ee", "ScKit-2152cba6cdff2a9d"), uri);
                    if (in.resolveActivity(getPackageManager()) != null) {
                        startActivity(in);
                    }
                } else {
                    Methods.showSingleButtonDialog(getString(R.string.please_check_internet_connection), thisActivity);
                }
            }
        });

        // The panel button's behaviour is in AddScheduleClickListener (selector 1) and
        // PanelFocusListener (selector 0), both given this activity.
        btnSelectPanel.setOnClickListener(new AddScheduleClickListener(this, 1));
        btnSelectPanel.setOnFocusChangeListener(new PanelFocusListener(this, 0));

        // Sign-up stays hidden when the stored mode equals configMode or is empty, and shows
        // otherwise. With no stored mode, the earlier GONE remains.
        String storedModeKey = StringDecoder.decode("ScKit-0672059db8b1a91c2c6ba59bbdaa5421", "ScKit-698ad8b45ffc4b2b");
        if (prefs.contains(storedModeKey)) {
            storedMode = prefs.getString(storedModeKey, null);
            Log.d(logTag, android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-e98cd4292f1337cad556a14e9ef359493940c30f69bf50bbd4f2733f56c4494a", "ScKit-698ad8b45ffc4b2b")).append(storedMode).toString());
            if (storedMode.equals(configMode) || storedMode.length() == 0) {
                btnSignup.setVisibility(View.GONE);
            } else {
                btnSignup.setVisibility(View.VISIBLE);
            }
        }

        // Runs on every creation of this screen, before the two keys below are cleared and before
        // the broadcast is sent.
        Methods.deleteLocalFile();

        // Each key is removed only when present, and each removal is committed at once with its
        // own synchronous commit.
        SharedPreferences.Editor editor = prefs.edit();
        String firstRemovedKey = StringDecoder.decode("ScKit-90c4c83257d5acf5fa7a69ce65e7f30728882dec5aa3dd0d5137c8bf45ddc8af", "ScKit-816262e5329757d9");
        if (prefs.contains(firstRemovedKey)) {
            editor.remove(firstRemovedKey).commit();
        }
        String secondRemovedKey = StringDecoder.decode("ScKit-a77f1bef1ad5ba63557aeb21aea089b9", "ScKit-816262e5329757d9");
        if (prefs.contains(secondRemovedKey)) {
            editor.remove(secondRemovedKey).commit();
        }
        // A system-wide broadcast with a decoded action, sent after the cleanup and before the
        // saved credentials are loaded.
        sendBroadcast(new Intent(StringDecoder.decode("ScKit-cc66c66db18eae543a27e4969e878db5", "ScKit-816262e5329757d9")));
        // loadSavedCredentials may put the panel id into SettingsStore and fills the text fields.
        // updatePanelLayout then reads that panel id, so the two must run in this order.
        loadSavedCredentials();
        updatePanelLayout();

        // In this build mode the panel dialog opens at once unless a stored value matches; in that
        // case a key is written instead. apply queues an asynchronous write and commit then writes
        // synchronously, so the value is on disk when onCreate continues.
        if (Config.MODE.equals(configMode)) {
            if (!prefs.getString(StringDecoder.decode("ScKit-dca602a8b05b933746633722ef9b4718", "ScKit-816262e5329757d9"), null).equals(StringDecoder.decode("ScKit-17b63b8d8e66d10a687664688892ff36", "ScKit-816262e5329757d9"))) {
                showPanelDialog();
            } else {
                prefsEditor = prefs.edit();
                prefsEditor.putString(StringDecoder.decode("ScKit-4fd8f9c0937e6dc161b908623f32389d77a1f89bee5c2bc811de7fe74e6e663e", "ScKit-816262e5329757d9"), StringDecoder.decode("ScKit-a6d49c30b0d7b449daeae5a946ff68e9", "ScKit-816262e5329757d9"));
                prefsEditor.apply();
                prefsEditor.commit();
            }
        }

        // The panel button is shown only when the stored value matches. As with the other lookups,
        // the key must exist.
        if (prefs.getString(StringDecoder.decode("ScKit-4a798aa19de67ce75dbef29affd65b995b330bbf98dab57fb8d329584fd15149", "ScKit-0e54a8fe883c12b7"), null).equals(StringDecoder.decode("ScKit-7d185e862dba27ea1df482a7cd05c8d8", "ScKit-0e54a8fe883c12b7"))) {
            btnSelectPanel.setVisibility(View.VISIBLE);
        } else {
            btnSelectPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes this activity when a broadcast arrives whose action equals the decoded value.
     * Registered in onCreate with an action filter, so each delivered intent carries an action and
     * getAction does not return null.
     */
    public final class FinishReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String TAG = StringDecoder.decode("ScKit-5fa8df08eb9ba7b053eb73c0814bc260", "ScKit-a916724bc880538e");
            Log.e(TAG, TAG);
            String action = intent.getAction();
            if (action.equals(StringDecoder.decode("ScKit-edfb529df13f1123d49b4c6a1f464eac78e0a96ecd474a7511ec96958d47a1e5", "ScKit-a916724bc880538e"))) {
                // LoginActivity.this names the outer activity; a bare this here would be the
                // receiver.
                LoginActivity.this.finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Undoes onCreate. The receiver registered there is removed and the SettingsStore flag
        // that onResume sets is cleared. adListener and appDatabase are closed last, and this
        // instance must not use them afterwards.
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. onCreate registers this one, so the pair holds.
        unregisterReceiver(finishReceiver);
        ((SettingsStore) SettingsStore.get()).setFlag(StringDecoder.decode("ScKit-7272d52add962627217c087b905f5153eda283ed051e8376ddeb059380b34455", "ScKit-0e54a8fe883c12b7"), false);
        if (localReceiver.isOrderedBroadcast()) {
            LocalBroadcastHelper.getInstance(this).unregisterReceiver(localReceiver);
        }
        adListener.close();
        appDatabase.close();
    }

    @Override
    public final void onResume() {
        // The SettingsStore flag set here is cleared again in onStop and onDestroy, so it is true
        // between resume and stop.
        super.onResume();
        ((SettingsStore) SettingsStore.get()).setFlag(StringDecoder.decode("ScKit-7272d52add962627217c087b905f5153eda283ed051e8376ddeb059380b34455", "ScKit-0e54a8fe883c12b7"), true);
        edServer.setFocusable(true);
        // Registered here on each resume and unregistered in onPause, so it receives broadcasts
        // while the screen is in the foreground.
        if (!localReceiver.isOrderedBroadcast()) {
            LocalBroadcastHelper.getInstance(this).registerReceiver(localReceiver, new IntentFilter(StringDecoder.decode("ScKit-deb9f33edfdecab678cff8b9ccd17eb4", "ScKit-0e54a8fe883c12b7")));
        }
        //Locale
        Configuration config = getBaseContext().getResources().getConfiguration();
        // Applies the stored language on every resume. new Locale(null) throws, so the key must
        // exist. updateConfiguration changes the base context's resources, which later getString
        // calls such as login_failed and account_expired read.
        Locale locale = new Locale(prefs.getString(StringDecoder.decode("ScKit-8606eb5f3b6ad1b7602587521f4fdbb5", "ScKit-0e54a8fe883c12b7"), null));
        // Locale.setDefault changes the default for the whole process. SimpleDateFormat in
        // handleLoginResponse picks it up.
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onResume registers the receiver again.
        LocalBroadcastHelper.getInstance(this).unregisterReceiver(localReceiver);
    }

    @Override
    public final void onStop() {
        // Clearing the flag here, and not just in onDestroy, keeps it false while the screen is
        // stopped but still alive.
        super.onStop();
        ((SettingsStore) SettingsStore.get()).setFlag(StringDecoder.decode("ScKit-7272d52add962627217c087b905f5153eda283ed051e8376ddeb059380b34455", "ScKit-0e54a8fe883c12b7"), false);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every gain or loss of focus. The bars are hidden on gain only, and not at all
        // when the device is both the special model and a TV.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !(Methods.isSpecialDeviceModel() && Methods.isTvDevice(thisActivity))) {
            // API 30 and above use WindowInsetsController: content draws behind the bars, and a
            // swipe shows them for a while. Older versions use the deprecated system UI flags.
            if (Build.VERSION.SDK_INT >= 30) {
                this.getWindow().setDecorFitsSystemWindows(false);
                if (this.getWindow().getInsetsController() != null) {
                    // hide bars
                    this.getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    this.getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // This second call replaces the flags of the first, since setSystemUiVisibility
                // sets the whole value. The flags in effect are the ones listed here.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Sends the username and password request. It shows the dialog, prepares the credentials for
     * the stored panel type, builds post around serverUrl and hands it to db.HttpRequestTask. The
     * reply arrives later in onRequestResult or onRequestError, which end the dialog.
     */
    public final void login() {
        String user_encoding = StringDecoder.decode("ScKit-97cc1ba2bff4fd8377c5c6041f4c2f3b", "ScKit-03ee97c70d194d2f");
        progressDialog.setMessage(thisActivity.getString(R.string.xc_please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();

        String uname = username;
        String pass = password;
        // panel_type must be stored, or equals is called on null. One panel type sends the
        // credentials upper-cased, so abc12 becomes ABC12. Every other type URL-encodes them, so a
        // space becomes +.
        String panel_type = prefs.getString(StringDecoder.decode("ScKit-130675552f6a8d3c732a016d583b1850", "ScKit-03ee97c70d194d2f"), null);
        if (panel_type.equals(StringDecoder.decode("ScKit-5c0f8c2ba8960aeb2af43cb7d88c2e7b", "ScKit-03ee97c70d194d2f"))) {
            // The test passes when either field is set, so both must be non-null here. With only
            // one set, the call on the other throws NullPointerException.
            if (username != null || password != null) {
                uname = uname.toUpperCase();
                pass = pass.toUpperCase();
            }
        } else {
            // An unsupported charset name is swallowed, and uname and pass keep the raw username
            // and password.
            try {
                if (username != null || password != null) {
                    uname = URLEncoder.encode(username, user_encoding);
                    pass = URLEncoder.encode(password, user_encoding);
                }
            } catch (UnsupportedEncodingException e) {
            }
        }

        // builder is filled by a_2.j from serverUrl, beforeUser, uname and beforePass, and pass is
        // appended. Only when the stored mode equals one value is a further decoded string
        // appended and the result passed to b_2.e with prefs and another key. The other two
        // branches produce the same text.
        String modeKey = StringDecoder.decode("ScKit-d3c0b42903167a45a7c8864cdde53bbf", "ScKit-03ee97c70d194d2f");
        boolean hasMode = prefs.contains(modeKey);
        String beforePass = StringDecoder.decode("ScKit-315ab6d21e5a73105f74e8524e774d5f", "ScKit-03ee97c70d194d2f");
        String beforeUser = StringDecoder.decode("ScKit-d629e81b646c516072e644c7f5a4da56d3f705ad408eb86ce5f971b1b78fd18a", "ScKit-03ee97c70d194d2f");
        String post;
        if (hasMode) {
            if (prefs.getString(modeKey, null).equals(StringDecoder.decode("ScKit-09e8d3ef1520d6198bfca0b5376c031c", "ScKit-03ee97c70d194d2f"))) {
                StringBuilder builder = new StringBuilder();
                android.support.v4.media.a_2.j(builder, serverUrl, beforeUser, uname, beforePass);
                StringBuilder withSuffix = builder.append(pass).append(StringDecoder.decode("ScKit-87ffc9aaed6af875d8e41c856390d20d", "ScKit-03ee97c70d194d2f"));
                post = androidx.recyclerview.widget.b_2.e(prefs, StringDecoder.decode("ScKit-343d47647ed9e9e7bcac092810bcef12", "ScKit-03ee97c70d194d2f"), null, withSuffix);
            } else {
                StringBuilder builder = new StringBuilder();
                android.support.v4.media.a_2.j(builder, serverUrl, beforeUser, uname, beforePass);
                post = builder.append(pass).toString();
            }
        } else {
            StringBuilder builder = new StringBuilder();
            android.support.v4.media.a_2.j(builder, serverUrl, beforeUser, uname, beforePass);
            post = builder.append(pass).toString();
        }

        try {
            // The constructor gets this activity twice (context and listener), a request tag and
            // post. The tag comes back as by in onRequestResult. An exception here ends the
            // attempt at once: the dialog is dismissed and login_failed is shown.
            new db.HttpRequestTask(this, this, StringDecoder.decode("ScKit-9f53d6e5f7d10b9b21037161ed9c85e6", "ScKit-03ee97c70d194d2f"), post);
        } catch (Exception e) {
            Log.d(StringDecoder.decode("ScKit-9cdfed69fca494078859e2d23492159c", "ScKit-03ee97c70d194d2f"), StringDecoder.decode("ScKit-68e2b231f3b46df63815b692b377675fbbd21bdf15c280a68f2c519558ce9a241db4afd14aabe900223ef326e35eb89a", "ScKit-03ee97c70d194d2f"));
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            Methods.showSingleButtonDialog(getString(R.string.login_failed), thisActivity);
        }
    }

    @Override
    public final void onRequestResult(String output, String by) {
        // by must not be null. Replies whose by differs from the expected decoded tag are ignored,
        // and the dialog stays as it is. Exceptions from handleLoginResponse are logged and not
        // rethrown.
        Objects.requireNonNull(by);
        if (by.equals(StringDecoder.decode("ScKit-d09d83561c7e446a95ccf6f7c64a0fbc", "ScKit-a29885704ea294f8"))) {
            try {
                handleLoginResponse(output);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-d287531c9f73333b2b65988920b7f51d", "ScKit-a29885704ea294f8"), StringDecoder.decode("ScKit-2216219537ca34f5d0f68c8f6ce33b03e815479315d1361e2117852292480273", "ScKit-a29885704ea294f8"));
            }
        }
    }

    @Override
    public final void onRequestError(int errorCode, String by, String output) {
        // Every error ends the attempt the same way: the dialog is dismissed and login_failed is
        // shown. errorCode and output are not examined.
        Log.d(StringDecoder.decode("ScKit-9cdfed69fca494078859e2d23492159c", "ScKit-03ee97c70d194d2f"), StringDecoder.decode("ScKit-68e2b231f3b46df63815b692b377675f84f8bdff4d42be159a213bb4ca670ed52f02388775fd0266eccdf5599849baa5", "ScKit-03ee97c70d194d2f"));
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        Methods.showSingleButtonDialog(getString(R.string.login_failed), thisActivity);
    }

    /**
     * Parses the login reply and acts on it. responseJson holds a user-info entry and an extra
     * entry, each read with getString and parsed again. org.json's getString turns a nested object
     * into its JSON text, so this works whether the server sends them as objects or as strings.
     */
    public final void handleLoginResponse(String output) {
        String statusKey = StringDecoder.decode("ScKit-4c75f4928624fb9abe2309ada61ec024", "ScKit-736e4a00784b1bed");
        String settingsKey = StringDecoder.decode("ScKit-1e928c370699042e68a16a42d90f8ea0", "ScKit-736e4a00784b1bed");
        String infoKey5 = StringDecoder.decode("ScKit-fa293da3a00fb1a2c00357504d9a39b6", "ScKit-736e4a00784b1bed");
        String infoKey4 = StringDecoder.decode("ScKit-107544a0ef51e265af3d8bd7ca07815b", "ScKit-60333b3be7460ae2");
        String activeStatus = StringDecoder.decode("ScKit-eec67d8671baa53ffb2c5b261d57afeb", "ScKit-60333b3be7460ae2");
        String successCode = StringDecoder.decode("ScKit-b8fc16bf7cf161f0c64a746e0816c13e", "ScKit-60333b3be7460ae2");
        String infoKey6 = StringDecoder.decode("ScKit-85c2b189ec821604f01e677caf9b431f", "ScKit-60333b3be7460ae2");
        String infoKey3 = StringDecoder.decode("ScKit-b3fa29e29d9d9655ad5b19ee09083bce", "ScKit-60333b3be7460ae2");
        String infoKey2 = StringDecoder.decode("ScKit-77a8e4b0cf5d41780f0813969f302c82", "ScKit-60333b3be7460ae2");
        String infoKey1 = StringDecoder.decode("ScKit-80d8bf3c6db4552a0a843d8ce1488f62", "ScKit-60333b3be7460ae2");
        try {
            responseJson = new JSONObject(output);
            userInfoJson = new JSONObject(responseJson.getString(StringDecoder.decode("ScKit-d7e1754e5974b82f32ab1333a1545194", "ScKit-60333b3be7460ae2")));
            resultCode = userInfoJson.getString(StringDecoder.decode("ScKit-74fdbf2130964afb268bda635312739f", "ScKit-60333b3be7460ae2"));
            accountStatus = userInfoJson.getString(statusKey);

            // The remaining fields are read only for a successful, active account, so a rejected
            // login needs just the code and status entries. A missing entry here throws
            // JSONException, and the catch below then replaces resultCode.
            if (resultCode.equals(successCode) && accountStatus.equals(activeStatus)) {
                extraJson = new JSONObject(responseJson.getString(StringDecoder.decode("ScKit-2f6abda7c490aae40bc08daedff8196e", "ScKit-60333b3be7460ae2")));
                userInfoValue1 = userInfoJson.getString(infoKey1);
                accountStatus = userInfoJson.getString(statusKey);
                userInfoValue2 = userInfoJson.getString(infoKey2);
                userInfoValue3 = userInfoJson.getString(infoKey3);
                userInfoValue4 = userInfoJson.getString(infoKey4);
                userInfoValue5 = userInfoJson.getString(infoKey5);
                userInfoValue6 = userInfoJson.getString(infoKey6);

                // these reads only verify that the entries are present
                extraJson.getString(StringDecoder.decode("ScKit-16a431e9de8c0673c2eca2847e334c11", "ScKit-60333b3be7460ae2"));
                extraJson.getString(StringDecoder.decode("ScKit-ed0255c615f9179b3f426ead0a850efc", "ScKit-60333b3be7460ae2"));
                extraJson.getString(StringDecoder.decode("ScKit-2081fe153d0e99903317b5fc7ac85200", "ScKit-60333b3be7460ae2"));
                extraJson.getString(StringDecoder.decode("ScKit-99baca9102b41a3996dcbab7e6584a25", "ScKit-60333b3be7460ae2"));
                extraJson.getString(StringDecoder.decode("ScKit-8aa295b3fa9ae5582c972138f3a8db1e", "ScKit-60333b3be7460ae2"));
                settingsValue = extraJson.getString(settingsKey);

                // Like the reads above, these two only need to succeed; a missing entry sends
                // control to the catch.
                extraJson.getString(StringDecoder.decode("ScKit-1f1e185c85ed0bcf041209a16b3c010e", "ScKit-8b4ea8e16d30b88e"));
                extraJson.getString(StringDecoder.decode("ScKit-45734a4dd8a268abfda1458fd26ee889", "ScKit-8b4ea8e16d30b88e"));
            }
        } catch (JSONException e) {
            // After a parse error, resultCode takes a fixed value. accountStatus keeps whatever it
            // held before, possibly from an earlier reply.
            resultCode = StringDecoder.decode("ScKit-c6d635035e4a275d4fc612e26e6654ee", "ScKit-8b4ea8e16d30b88e");
            Log.d(StringDecoder.decode("ScKit-029e7d595c3b9a6fab5fd5c873846008", "ScKit-8b4ea8e16d30b88e"), StringDecoder.decode("ScKit-a07ecfe7c428f7b95883db0157ddf798e6c5e8a804e05bcd0612029df230b69d43a27edbb7144530d4f5a6f1bfe5c386", "ScKit-8b4ea8e16d30b88e"));
        }

        // Three outcomes. Success with the active status saves and leaves the screen; success with
        // another status shows account_expired. Anything else shows a message chosen by the stored
        // panel type, and a type matching none of the three shows nothing. The dialog is dismissed
        // at the end in every case.
        if (resultCode.equals(successCode)) {
            if (accountStatus.equals(activeStatus)) {
                String panelIdKey = StringDecoder.decode("ScKit-5b8e41bafd63960c0a1d45a9419b87c3", "ScKit-8b4ea8e16d30b88e");
                String defaultPanelId = StringDecoder.decode("ScKit-4a3a1d53f4a4711490d0c15cc4d9e05b", "ScKit-8b4ea8e16d30b88e");
                // Saves the text in the fields, not the uname and pass used by login(). The stored
                // credentials are therefore the raw values, even for the type that sent them
                // upper-cased or the types that URL-encoded them.
                adListener.saveCredentials(((SettingsStore) SettingsStore.get()).get(panelIdKey, defaultPanelId), Encrypt.encrypt(edUsername.getText().toString()), Encrypt.encrypt(edPassword.getText().toString()), Encrypt.encrypt(serverUrl));
                prefs = thisActivity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(infoKey1, userInfoValue1);
                String statusPrefKey = StringDecoder.decode("ScKit-d27a4ad80a22d799e83288947dcb0760", "ScKit-8b4ea8e16d30b88e");
                editor.putString(statusPrefKey, accountStatus);
                editor.putString(infoKey2, userInfoValue2);
                editor.putString(infoKey3, userInfoValue3);
                editor.putString(infoKey4, userInfoValue4);
                editor.putString(infoKey5, userInfoValue5);
                editor.putString(infoKey6, userInfoValue6);
                editor.putString(settingsKey, settingsValue);

                // These keys were already put above with the same values. A second put on the same
                // editor replaces the first, so the stored result does not change.
                editor.putString(infoKey1, userInfoValue1);
                editor.putString(infoKey3, userInfoValue3);
                editor.putString(infoKey6, userInfoValue6);
                editor.putString(infoKey2, userInfoValue2);
                editor.putString(statusPrefKey, accountStatus);

                // The panel id is read from SettingsStore again and stored in prefs, next to a
                // fixed marker value.
                String pip = ((SettingsStore) SettingsStore.get()).get(panelIdKey, defaultPanelId);
                editor.putString(StringDecoder.decode("ScKit-9c66c1d0f097d4382ca91f31a00ef548", "ScKit-8b4ea8e16d30b88e"), pip);
                editor.putString(StringDecoder.decode("ScKit-44d90666ab03af9c7a470445e0e5366d", "ScKit-8b4ea8e16d30b88e"), StringDecoder.decode("ScKit-06916c30609d83e7c204f1d4a9e98645", "ScKit-8b4ea8e16d30b88e"));

                // SimpleDateFormat without a Locale uses the default, which onResume sets from the
                // stored language, so the saved date text follows that language.
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-572cade5de76b9de8f6cf4eaff12449f8bb8b7c153fffbf1b38ff09889d0500d", "ScKit-e59371f5c17a81a7"));
                Date date = new Date();
                String current_date = sdf.format(date);

                editor.putString(StringDecoder.decode("ScKit-ab2a7c9abb258f1d7e19fdd212e9acac8480f8783766ef9f90fcf911161c684f", "ScKit-e59371f5c17a81a7"), current_date);
                editor.putString(StringDecoder.decode("ScKit-8ddd9a2d3dab829eb5963d8a00265fdf8ad8099f1c76dbed807eefc54c09860d", "ScKit-e59371f5c17a81a7"), StringDecoder.decode("ScKit-ed0a6ddb85f0a8f845dca5077fcc347d", "ScKit-e59371f5c17a81a7"));

                // apply starts an asynchronous write and commit then writes the same changes
                // synchronously, so the values are on disk before SplashActivity starts.
                editor.apply();
                editor.commit();

                // finish() removes this screen, so Back from the next one does not return here.
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            } else {
                Methods.showSingleButtonDialog(getString(R.string.account_expired), thisActivity);
            }
        } else {
            // The panel type must be stored, or requireNonNull throws. Each of the three known
            // types has its own failure message.
            String panelType = prefs.getString(StringDecoder.decode("ScKit-087465dd939082cbf2b538beacf16c2a", "ScKit-e59371f5c17a81a7"), null);
            Objects.requireNonNull(panelType);
            if (panelType.equals(StringDecoder.decode("ScKit-32b54c1ba4fea82aab4089623451f751", "ScKit-e59371f5c17a81a7"))) {
                Methods.showSingleButtonDialog(StringDecoder.decode("ScKit-c340b59ffd3bdbf619bd1ab32e91a2dbd25b62565dd873c69094691995473316c9706f78af315df474841bfcdb2427ed9fd5a6a95abe5ac8d7d30e2b413f45c5366f14913c8701c94146563c38d0e7f0", "ScKit-237acd84b2cd2fd4"), thisActivity);
            } else if (panelType.equals(StringDecoder.decode("ScKit-1452673752035692fe86c724ef8ff6e0", "ScKit-e59371f5c17a81a7"))) {
                Methods.showSingleButtonDialog(getString(R.string.login_failed), thisActivity);
            } else if (panelType.equals(StringDecoder.decode("ScKit-292ce93b7b95052569386a58ad6d6aaf", "ScKit-e59371f5c17a81a7"))) {
                Methods.showSingleButtonDialog(StringDecoder.decode("ScKit-9c000d703b6fe7022adae374d63a4912786997f3ab8927f22ace0ee578a73b0a", "ScKit-e59371f5c17a81a7"), thisActivity);
            }
        }

        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    // pop-up menu panel selection
    public final void showPanelDialog() {
        // Builds the five-panel chooser on each call. Labels and visibility come from prefs, the
        // tick over the current panel from SettingsStore, and each Panel listener receives the
        // dialog. The tick images are kept in fields, so they refer to the dialog opened last.
        final View dialogView = LayoutInflater.from(thisActivity).inflate(R.layout.xciptv_dialog_select_panel_branded, null);
        AlertDialog dialog = new AlertDialog.Builder(thisActivity).create();

        // btnPanel1 comes from p0_2.d, given the dialog window, a ColorDrawable from a decoded
        // colour, the dialog, the inflated view and the button id. Color.parseColor throws
        // IllegalArgumentException for text it cannot parse.
        Button btnPanel1 = (Button) p0_2.d(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-49ad6a7ea72744f57404b6b8520c77bb", "ScKit-237acd84b2cd2fd4"))), dialog, dialogView, R.id.btn_panel1);
        Button btnPanel2 = dialogView.findViewById(R.id.btn_panel2);
        Button panel3 = dialogView.findViewById(R.id.btn_panel3);
        Button panel4 = dialogView.findViewById(R.id.btn_panel4);
        Button panel5 = dialogView.findViewById(R.id.btn_panel5);
        Button vpn = dialogView.findViewById(R.id.btn_vpn);

        // Shown only when the lowercased stored value matches, and the first key must exist, since
        // toLowerCase is called on its value. The second test runs afterwards and hides the button
        // again, so it wins when both hold.
        vpn.setVisibility(View.GONE);
        String vpn_connected = prefs.getString(StringDecoder.decode("ScKit-f7decc7d92f9b44ff2e09d3fdcdc7124", "ScKit-237acd84b2cd2fd4"), null).toLowerCase();
        if (vpn_connected.equals(StringDecoder.decode("ScKit-649b9b1f85fe12d938295635488137fa", "ScKit-237acd84b2cd2fd4"))) {
            vpn.setVisibility(View.VISIBLE);
        }
        String vpnKey = StringDecoder.decode("ScKit-c58ab35d1be42fd2a963267a7c1373ad", "ScKit-237acd84b2cd2fd4");
        if (prefs.contains(vpnKey) && prefs.getString(vpnKey, null).equals(StringDecoder.decode("ScKit-3718a7c10d20ccbc5fa6af2268b978d4", "ScKit-237acd84b2cd2fd4"))) {
            vpn.setVisibility(View.GONE);
        }

        // set button name
        btnPanel1.setText(prefs.getString(StringDecoder.decode("ScKit-37ad74b540ea1fa419703a73b24e6fa9", "ScKit-237acd84b2cd2fd4"), null));
        // Labels come straight from prefs. A missing key gives null, which a TextView shows as
        // empty text.
        btnPanel2.setText(prefs.getString(StringDecoder.decode("ScKit-8a7bdb46920f20cba4960f858e302dd5", "ScKit-237acd84b2cd2fd4"), null));
        panel3.setText(prefs.getString(StringDecoder.decode("ScKit-f3ea77c650014e21ee9871e4fe567d87", "ScKit-39e0206c7cd940a8"), null));
        panel4.setText(prefs.getString(StringDecoder.decode("ScKit-cb90693d0ea9d181627e1852937fd6ce", "ScKit-39e0206c7cd940a8"), null));
        panel5.setText(prefs.getString(StringDecoder.decode("ScKit-c7b09d8852a20848d151d425869efa6a", "ScKit-39e0206c7cd940a8"), null));

        imgP1Selected = dialogView.findViewById(R.id.img_p1_selected);
        imgP2Selected = dialogView.findViewById(R.id.img_p2_selected);
        imgP3Selected = dialogView.findViewById(R.id.img_p3_selected);
        imgP4Selected = dialogView.findViewById(R.id.img_p4_selected);
        imgP5Selected = dialogView.findViewById(R.id.img_p5_selected);

        // hide buttons whose stored flag matches
        String hiddenValue = StringDecoder.decode("ScKit-5c41cb0de40f22b15e8d9ff7a05b49bf", "ScKit-39e0206c7cd940a8");
        // Each of the five keys must be stored, since equals runs on its value. A match hides both
        // the button and its tick.
        if (prefs.getString(StringDecoder.decode("ScKit-a724f359e888307b0909f066620fd985", "ScKit-39e0206c7cd940a8"), null).equals(hiddenValue)) {
            btnPanel1.setVisibility(View.GONE);
            imgP1Selected.setVisibility(View.GONE);
        }
        if (prefs.getString(StringDecoder.decode("ScKit-51f4a73729985415d9903ab658f819ec", "ScKit-39e0206c7cd940a8"), null).equals(hiddenValue)) {
            btnPanel2.setVisibility(View.GONE);
            imgP2Selected.setVisibility(View.GONE);
        }
        if (prefs.getString(StringDecoder.decode("ScKit-3f9fbbb1d4dea6c30145085572eed25e", "ScKit-39e0206c7cd940a8"), null).equals(hiddenValue)) {
            panel3.setVisibility(View.GONE);
            imgP3Selected.setVisibility(View.GONE);
        }
        if (prefs.getString(StringDecoder.decode("ScKit-3d65b854dd32281e7f9c6200bf30b3b4", "ScKit-39e0206c7cd940a8"), null).equals(hiddenValue)) {
            panel4.setVisibility(View.GONE);
            imgP4Selected.setVisibility(View.GONE);
        }
        if (prefs.getString(StringDecoder.decode("ScKit-6cf89e52e55f1c537a3a895a7615605e", "ScKit-39e0206c7cd940a8"), null).equals(hiddenValue)) {
            panel5.setVisibility(View.GONE);
            imgP5Selected.setVisibility(View.GONE);
        }

        // build click listeners to buttons
        btnPanel1.setOnClickListener(new Panel1ClickListener(this, dialog));
        btnPanel2.setOnClickListener(new Panel2ClickListener(this, dialog));
        panel3.setOnClickListener(new Panel3ClickListener(this, dialog));
        panel4.setOnClickListener(new Panel4ClickListener(this, dialog));
        panel5.setOnClickListener(new Panel5ClickListener(this, dialog));
        // The VPN button uses ActionClickListener with selector 1; the login button uses the same
        // class with selector 0.
        vpn.setOnClickListener(new ActionClickListener(this, 1));

        // The panel id is fetched from SettingsStore for each test and checked with contains in
        // order, so the first matching marker wins. An id containing both the first and third
        // markers selects the first tick. When none matches, the ticks keep the alpha from the
        // layout.
        String panelKey = StringDecoder.decode("ScKit-c34999f14deec7ae6c91f18ba45a627f", "ScKit-39e0206c7cd940a8");
        String defaultPanel = StringDecoder.decode("ScKit-0433ca757f7638ab0e3f25632780d054", "ScKit-39e0206c7cd940a8");
        if (((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel).contains(StringDecoder.decode("ScKit-0b8eb55f0dca700fc05190f721db3680", "ScKit-a60a052ad86ccb84"))) {
            imgP1Selected.setAlpha(1f);
            imgP2Selected.setAlpha(0f);
            imgP3Selected.setAlpha(0f);
            imgP4Selected.setAlpha(0f);
            imgP5Selected.setAlpha(0f);
        } else if (((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel).contains(StringDecoder.decode("ScKit-5e0505b19e34f24934aa8576c1deccc6", "ScKit-a60a052ad86ccb84"))) {
            imgP1Selected.setAlpha(0f);
            imgP2Selected.setAlpha(1f);
            imgP3Selected.setAlpha(0f);
            imgP4Selected.setAlpha(0f);
            imgP5Selected.setAlpha(0f);
        } else if (((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel).contains(StringDecoder.decode("ScKit-9cfa51653d4df78e9d4f41798165552f", "ScKit-a60a052ad86ccb84"))) {
            imgP1Selected.setAlpha(0f);
            imgP2Selected.setAlpha(0f);
            imgP3Selected.setAlpha(1f);
            imgP4Selected.setAlpha(0f);
            imgP5Selected.setAlpha(0f);
        } else if (((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel).contains(StringDecoder.decode("ScKit-97df9d099e9c0302eaa1fcce5bb1c74e", "ScKit-a60a052ad86ccb84"))) {
            imgP1Selected.setAlpha(0f);
            imgP2Selected.setAlpha(0f);
            imgP3Selected.setAlpha(0f);
            imgP4Selected.setAlpha(1f);
            imgP5Selected.setAlpha(0f);
        } else if (((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel).contains(StringDecoder.decode("ScKit-95b5e162bcffbb544f6cda7a4a1e51d0", "ScKit-a60a052ad86ccb84"))) {
            imgP1Selected.setAlpha(0f);
            imgP2Selected.setAlpha(0f);
            imgP3Selected.setAlpha(0f);
            imgP4Selected.setAlpha(0f);
            imgP5Selected.setAlpha(1f);
        }
        dialog.show();
    }

    // shows the input fields for the selected panel and panel type
    public final void updatePanelLayout() {
        // Handles three panel ids. For the first and the default panel the stored type chooses the
        // fields; the second shows only the server field for an M3U address. Views are shown or
        // hidden here but never reset first, so a view hidden by an earlier call stays hidden
        // unless the new branch shows it. For example, the API branch shows username and password
        // but leaves layoutPortalUrl as an activation branch left it. An id or type matching none
        // of the cases changes nothing.
        String panelKey = StringDecoder.decode("ScKit-2e4bee896dcee00a7d48342d8789b5f2", "ScKit-1627c2c96f155556");
        String defaultPanel = StringDecoder.decode("ScKit-191d8334cfedfe553d255562f512344a", "ScKit-1627c2c96f155556");
        String currentPanel = ((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel);
        Objects.requireNonNull(currentPanel);
        String macLoginText = StringDecoder.decode("ScKit-17671fae86f6156ad4a93b7fcacaf482", "ScKit-1627c2c96f155556");
        String activationCodeType = StringDecoder.decode("ScKit-b6bae2b0923a911c0b7c8d13e25367cd", "ScKit-1627c2c96f155556");
        String apiType = StringDecoder.decode("ScKit-2097c316f872793235810764e451e265", "ScKit-1627c2c96f155556");
        String macActivationType = StringDecoder.decode("ScKit-49030aee03878aa6a2393921a4f5f916", "ScKit-1627c2c96f155556");
        String panelTypeKey = StringDecoder.decode("ScKit-082585a53557fadec7059ab77716eba6", "ScKit-1627c2c96f155556");
        String activationButtonText = StringDecoder.decode("ScKit-627c916414702b9c0f8a1ffd4250312c", "ScKit-1627c2c96f155556");
        String activationHint = StringDecoder.decode("ScKit-c3bd147f2ad592ae99cbed1b0be38291", "ScKit-1627c2c96f155556");

        if (currentPanel.equals(StringDecoder.decode("ScKit-17b61535d2bc1c3ab599abcbd2414cb0", "ScKit-1627c2c96f155556"))) {
            // The panel type must be stored; requireNonNull throws otherwise.
            String panelType = prefs.getString(panelTypeKey, null);
            Objects.requireNonNull(panelType);
            if (panelType.equals(macActivationType)) {
                layoutMacActivation.setVisibility(View.VISIBLE);
                txtPanelSelectedDesc.setVisibility(View.GONE);
                layoutPortalUrl.setVisibility(View.GONE);
                layoutUsernameHolder.setVisibility(View.GONE);
                layoutPasswordHolder.setVisibility(View.GONE);
                btnLogin.setText(macLoginText);
            } else if (panelType.equals(apiType)) {
                txtPanelSelectedDesc.setText(R.string.ezserver_api);
                layoutUsernameHolder.setVisibility(View.VISIBLE);
                layoutPasswordHolder.setVisibility(View.VISIBLE);
                edServer.setHint(StringDecoder.decode("ScKit-473afca8062a5427072a3a6ee010b2ae9a51ac5c275e7ba27bef192fffc418d2", "ScKit-c84d132a476433f2"));
            } else if (panelType.equals(activationCodeType)) {
                txtPanelSelectedDesc.setText(R.string.enter_activation_code);
                layoutPortalUrl.setVisibility(View.GONE);
                layoutUsernameHolder.setVisibility(View.GONE);
                layoutPasswordHolder.setVisibility(View.VISIBLE);
                edPassword.setHint(activationHint);
                btnLogin.setText(activationButtonText);
            }
        } else if (currentPanel.equals(StringDecoder.decode("ScKit-edf85f6aded9b513e1e6c28b458b40f1", "ScKit-1627c2c96f155556"))) {
            txtPanelSelectedDesc.setText(R.string.m3u_stream_address);
            layoutUsernameHolder.setVisibility(View.GONE);
            layoutPasswordHolder.setVisibility(View.GONE);
            edServer.setHint(StringDecoder.decode("ScKit-38b878d054ff48f9c6289360b1d5a968", "ScKit-1627c2c96f155556"));
        } else if (currentPanel.equals(defaultPanel)) {
            String panelType = prefs.getString(panelTypeKey, null);
            Objects.requireNonNull(panelType);
            if (panelType.equals(macActivationType)) {
                layoutMacActivation.setVisibility(View.VISIBLE);
                txtPanelSelectedDesc.setVisibility(View.GONE);
                layoutPortalUrl.setVisibility(View.GONE);
                layoutUsernameHolder.setVisibility(View.GONE);
                layoutPasswordHolder.setVisibility(View.GONE);
                btnLogin.setText(macLoginText);
            } else if (panelType.equals(apiType)) {
                txtPanelSelectedDesc.setText(R.string.xc_compatible_api);
                layoutUsernameHolder.setVisibility(View.VISIBLE);
                layoutPasswordHolder.setVisibility(View.VISIBLE);
                edServer.setHint(StringDecoder.decode("ScKit-8ee2fc3fc19745adb1c6f224026098c40c61db6ad2b61b5733ed19cdc5aff009", "ScKit-1627c2c96f155556"));
            } else if (panelType.equals(StringDecoder.decode("ScKit-f6102c9738aceda9caa1490bd1a73613", "ScKit-1627c2c96f155556")) || panelType.equals(activationCodeType)) {
                txtPanelSelectedDesc.setText(R.string.enter_activation_code);
                layoutPortalUrl.setVisibility(View.GONE);
                layoutUsernameHolder.setVisibility(View.GONE);
                layoutPasswordHolder.setVisibility(View.VISIBLE);
                edPassword.setHint(activationHint);
                btnLogin.setText(activationButtonText);
            }
        }
    }

    /**
     * Starts a login for the chosen panel. It clears one key, resets adListener, copies the legacy
     * mode into SettingsStore and picks a route: CredentialLoginTask, M3uCheckTask, or login() for
     * any other mode. panel_selected is recorded afterwards. When this runs on the main thread,
     * the tasks' onPostExecute can run only after it returns, so they see that record.
     */
    public final void loginWithPanel(String panel_selected) {
        SharedPreferences.Editor editor = prefs.edit();
        String removedKey = StringDecoder.decode("ScKit-8e4627f1c6468537a899c0f07ecf79ff35386ca11ef8be99a4278ed0cdd26829", "ScKit-c84d132a476433f2");
        if (prefs.contains(removedKey)) {
            editor.remove(removedKey).commit();
        }

        // Nothing is pending after the commit above, so this apply and commit write no new change.
        // The same editor is used again for panel_selected below.
        editor.apply();
        editor.commit();

        adListener.reset();

        String legacyKey = StringDecoder.decode("ScKit-6ac60ed410206530db9db572a527e928", "ScKit-c84d132a476433f2");
        boolean hasLegacy = prefs.contains(legacyKey);
        String modeKey = StringDecoder.decode("ScKit-3cf122dc7cf97a1f66a25939c408c308", "ScKit-c84d132a476433f2");
        if (hasLegacy) {
            ((SettingsStore) SettingsStore.get()).put(modeKey, prefs.getString(legacyKey, null));
        }

        String defaultMode = StringDecoder.decode("ScKit-c62b3a4c6c0f7311ec7e2523960a6621", "ScKit-c84d132a476433f2");
        // requireNonNull throws if SettingsStore returns null for the mode.
        String mode = ((SettingsStore) SettingsStore.get()).get(modeKey, defaultMode);
        Objects.requireNonNull(mode);
        if (mode.equals(StringDecoder.decode("ScKit-b23ff1c81531421b64babe2cc03c43a8", "ScKit-c84d132a476433f2"))) {
            new CredentialLoginTask().execute();
        } else if (mode.equals(StringDecoder.decode("ScKit-10d17d4b0f776dafff326c8e37fafbdf", "ScKit-c84d132a476433f2"))) {
            new M3uCheckTask().execute();
        } else {
            login();
        }

        ((SettingsStore) SettingsStore.get()).put(StringDecoder.decode("ScKit-1173bfd2bc8fa04654f3926313dee066", "ScKit-c84d132a476433f2"), panel_selected);

        // Both SettingsStore and prefs receive the selection. apply followed by commit leaves the
        // prefs write on disk when the method returns.
        editor.putString(StringDecoder.decode("ScKit-b6ff8d9fcf2497f04acaa07554a7056d", "ScKit-c84d132a476433f2"), panel_selected);
        editor.apply();
        editor.commit();
    }

    /**
     * Stores panel_name in prefs and in SettingsStore, first fetching prefs again by the same file
     * name.
     */
    public final void SAVE_SETTINGS(String panel_name) {
        prefs = thisActivity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(StringDecoder.decode("ScKit-60fa0bd7eeefec05a99c04d6e28d715c", "ScKit-237acd84b2cd2fd4"), panel_name);
        editor.apply();
        editor.commit();

        ((SettingsStore) SettingsStore.get()).put(StringDecoder.decode("ScKit-2fd5cf023e9648b36c63ee697da31e74", "ScKit-237acd84b2cd2fd4"), panel_name);
    }

    /**
     * With a stored panel, it copies panel and mode into SettingsStore and, when
     * adListener.checkStatus gives the expected value, fills the three text fields with decrypted
     * saved credentials. Without a stored panel, and only in one build mode, it builds a panel id
     * from a prefix and panelSuffix and saves it to both stores. This is why onCreate sets
     * panelSuffix first.
     */
    public final void loadSavedCredentials() {
        String panelKey = StringDecoder.decode("ScKit-df76f2e4ebc2f42614987635be7d93bd", "ScKit-736e4a00784b1bed");
        boolean hasPanel = prefs.contains(panelKey);
        String panelSettingKey = StringDecoder.decode("ScKit-e3dd9e9abc9ccca79e2ccb0b449c51d3", "ScKit-736e4a00784b1bed");
        if (hasPanel) {
            ((SettingsStore) SettingsStore.get()).put(panelSettingKey, prefs.getString(panelKey, null));

            String legacyModeKey = StringDecoder.decode("ScKit-dbd22485f7d9a61710e782a9b0612da1", "ScKit-736e4a00784b1bed");
            boolean hasLegacy = prefs.contains(legacyModeKey);
            String modeSettingKey = StringDecoder.decode("ScKit-724c4932bb429a678345fa2d93ae2ae9", "ScKit-736e4a00784b1bed");
            // A missing legacy mode falls back to a fixed decoded value, so SettingsStore holds a
            // mode after this branch.
            if (hasLegacy) {
                ((SettingsStore) SettingsStore.get()).put(modeSettingKey, prefs.getString(legacyModeKey, null));
            } else {
                ((SettingsStore) SettingsStore.get()).put(modeSettingKey, StringDecoder.decode("ScKit-b6eb51ccc104ec761c672be9b46a9d53", "ScKit-736e4a00784b1bed"));
            }

            String defaultPanel = StringDecoder.decode("ScKit-f3012bf16fea27daf6bf1caf7d5be60a", "ScKit-736e4a00784b1bed");
            if (adListener.checkStatus(((SettingsStore) SettingsStore.get()).get(panelSettingKey, defaultPanel)).equals(StringDecoder.decode("ScKit-d8f615c58a824a73a3290bbf6fe2d817", "ScKit-736e4a00784b1bed"))) {
                credentials = adListener.parseCredentials(((SettingsStore) SettingsStore.get()).get(panelSettingKey, defaultPanel));

                edServer.setText(Encrypt.decrypt(credentials.serverUrl));
                edUsername.setText(Encrypt.decrypt(credentials.username));

                // When a stored flag matches, a separately saved password takes precedence if
                // present. In every other case the password from the saved credentials is used.
                // The flag key must exist.
                if (prefs.getString(StringDecoder.decode("ScKit-1776c573d50b3ffcaaea4f56e648b18e", "ScKit-736e4a00784b1bed"), null).equals(StringDecoder.decode("ScKit-695c716f5f70a21a934070a8ab300cbd", "ScKit-736e4a00784b1bed"))) {
                    String savedPasswordKey = StringDecoder.decode("ScKwi-5m937yh5g57t7q3j155zp2ye0028w0ci8x8f783h46n4g2tl8tb6ux07464e78h5", "ScKit-736e4a00784b1bed");
                    if (prefs.contains(savedPasswordKey)) {
                        edPassword.setText(Encrypt.decrypt(prefs.getString(savedPasswordKey, null)));
                    } else {
                        edPassword.setText(Encrypt.decrypt(credentials.password));
                    }
                } else {
                    edPassword.setText(Encrypt.decrypt(credentials.password));
                }
            }
        } else if (Config.MODE.equals(StringDecoder.decode("ScKit-954fb3c8410684dd97e4ab5311957410", "ScKit-736e4a00784b1bed"))) {
            // With prefix P and suffix S, the panel id becomes PS. The same text is put in
            // SettingsStore and in prefs.
            String panelPrefix = StringDecoder.decode("ScKit-90946fdacacc4171fc2afec515af8c4f", "ScKit-736e4a00784b1bed");
            ((SettingsStore) SettingsStore.get()).put(panelSettingKey, android.support.v4.media.c_2.f(panelPrefix).append(panelSuffix).toString());

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(panelKey, android.support.v4.media.c_2.f(panelPrefix).append(panelSuffix).toString());
            editor.apply();
            editor.commit();
        }
    }

    /**
     * Shows the image for the current mode at full alpha and the other two at zero, then rebuilds
     * the form through updatePanelLayout. The three image fields must refer to views before this
     * is called. A mode outside the three cases leaves their alpha unchanged.
     */
    public final void refreshPanelIcons() {
        String modeKey = StringDecoder.decode("ScKit-3cf122dc7cf97a1f66a25939c408c308", "ScKit-c84d132a476433f2");
        String defaultMode = StringDecoder.decode("ScKit-c62b3a4c6c0f7311ec7e2523960a6621", "ScKit-c84d132a476433f2");
        String mode = ((SettingsStore) SettingsStore.get()).get(modeKey, defaultMode);
        Objects.requireNonNull(mode);
        if (mode.equals(StringDecoder.decode("ScKit-52c8d5387190f19c6c75814d95264308", "ScKit-a29885704ea294f8"))) {
            imgMode1.setAlpha(0f);
            imgMode2.setAlpha(1f);
            imgMode3.setAlpha(0f);
        } else if (mode.equals(StringDecoder.decode("ScKit-34677d3f0dabb5f6d9d488a522e6a7a5", "ScKit-a29885704ea294f8"))) {
            imgMode1.setAlpha(0f);
            imgMode2.setAlpha(0f);
            imgMode3.setAlpha(1f);
        } else if (mode.equals(defaultMode)) {
            imgMode1.setAlpha(1f);
            imgMode2.setAlpha(0f);
            imgMode3.setAlpha(0f);
        }

        updatePanelLayout();
    }

    /**
     * Clears the three text fields and records the selected mode in SettingsStore, then passes
     * prefs, a key and the mode to b_2.f.
     */
    public final void resetLoginFields(String selectedMode) {
        edServer.setText("");
        edUsername.setText("");
        edPassword.setText("");

        ((SettingsStore) SettingsStore.get()).put(StringDecoder.decode("ScKit-8bc7a30f172a3381475fb6e45f5c1cc7", "ScKit-237acd84b2cd2fd4"), selectedMode);
        android.support.v4.media.b_2.f(prefs, StringDecoder.decode("ScKit-49128bf3f977f73161c1ea4cb648357d", "ScKit-237acd84b2cd2fd4"), selectedMode);
    }

    // Panel Login Task
    public final class CredentialLoginTask extends AsyncTask<Void, String, String> {
        /**
         * Background login through ResponseDecoder. onPreExecute blocks the screen, doInBackground
         * sends the encoded credentials and keeps the answer in loginResult, and onPostExecute
         * decides by its length. An AsyncTask runs only once, so loginWithPanel creates a new
         * instance each time.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(thisActivity.getString(R.string.xc_please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final String doInBackground(Void... voids) {
            String failure = StringDecoder.decode("ScKit-bd4716e75d060c66f51f3f03f9f5a212", "ScKit-742542f81d8c0d09");
            String user_encoding = StringDecoder.decode("ScKit-b8a81816f6104de9372e9a2645f1b976", "ScKit-742542f81d8c0d09");
            String uname = username;
            String pass = password;
            // As in login(), both username and password must be set. An unsupported charset is
            // swallowed and leaves the raw values.
            if (uname != null || pass != null) {
                try {
                    uname = URLEncoder.encode(uname, user_encoding);
                    pass = URLEncoder.encode(password, user_encoding);
                } catch (UnsupportedEncodingException e) {
                }
            }

            StringBuilder builder = new StringBuilder();
            // builder is filled by a_2.j from serverUrl, two decoded separators and uname, and
            // pass is appended. The resulting text is what ResponseDecoder.decode receives.
            android.support.v4.media.a_2.j(builder, serverUrl, StringDecoder.decode("ScKit-c51da4e2d27525614ac80035bb4ffe9ed41c476d37760571fd286ac1853307e3", "ScKit-742542f81d8c0d09"), uname, StringDecoder.decode("ScKit-6990986cd84b208ae970e627b01c8c1c", "ScKit-742542f81d8c0d09"));
            String post = builder.append(pass).toString();

            String output = "";
            try {
                ResponseDecoder decoder = new ResponseDecoder();
                output = decoder.decode(post);
                // A null answer stores failure and stops. When decode throws, the catch stores
                // failure but execution goes on with output still empty, so loginResult ends as
                // empty text. onPostExecute then takes the failure branch, since 0 is not above 3.
                if (output == null) {
                    loginResult = failure;
                    return null;
                }
            } catch (Exception e) {
                loginResult = failure;
            }

            // replaceAll treats its first argument as a regular expression and removes every match
            // from the answer.
            loginResult = output.replaceAll(StringDecoder.decode("ScKit-2b95b648b0a2aaefeed9836595ac26c5", "ScKit-742542f81d8c0d09"), "");
            return null;
        }

        @Override
        public final void onPostExecute(String output) {
            // onPostExecute runs on the main thread, so the dialog, the text fields and
            // startActivity can be used here.
            super.onPostExecute(output);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Success means more than 3 characters: a 4-character answer passes and a 3-character
            // one fails.
            if (loginResult.length() > 3) {
                String panelIdKey = StringDecoder.decode("ScKit-c250219138b49656112e87c5b478329c", "ScKit-742542f81d8c0d09");
                String defaultPanelId = StringDecoder.decode("ScKit-c163cd91235d9ee9398c0e5f38053770", "ScKit-742542f81d8c0d09");
                adListener.saveCredentials(((SettingsStore) SettingsStore.get()).get(panelIdKey, defaultPanelId), Encrypt.encrypt(edUsername.getText().toString()), Encrypt.encrypt(edPassword.getText().toString()), Encrypt.encrypt(serverUrl));
                prefs = thisActivity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // loginResult is stored encrypted. The saved credentials again come from the text
                // fields and serverUrl, not from the encoded uname and pass.
                editor.putString(StringDecoder.decode("ScKit-53bb96d8550ef1b3e1816c70e7a3fddf", "ScKit-742542f81d8c0d09"), Encrypt.encrypt(loginResult));
                String pip = ((SettingsStore) SettingsStore.get()).get(panelIdKey, defaultPanelId);
                editor.putString(StringDecoder.decode("ScKit-22877b260a3cf3b3641cd7ddc2e950b2", "ScKit-742542f81d8c0d09"), pip);

                editor.putString(StringDecoder.decode("ScKit-0102cf1b01866928e4bbd210fc5cdffa", "ScKit-742542f81d8c0d09"), StringDecoder.decode("ScKit-fed7c4ac759fa7ea256dca3de6c21a90", "ScKit-742542f81d8c0d09"));
                editor.apply();
                editor.commit();

                Intent intent = new Intent(LoginActivity.this, CategoriesActivity.class);
                startActivity(intent);
                finish();
            } else {
                // The failure message follows the stored panel type, which must exist. A type
                // matching none of the three shows no message.
                String panelType = prefs.getString(StringDecoder.decode("ScKit-d81e3cb777d91db825289ab4e6451b20", "ScKit-2480572db4a39d0d"), null);
                Objects.requireNonNull(panelType);
                if (panelType.equals(StringDecoder.decode("ScKit-dab584b79a67f07ca744c090820578ba", "ScKit-2480572db4a39d0d"))) {
                    Methods.showSingleButtonDialog(StringDecoder.decode("ScKit-2afe4948d584809558470abffeaa75ef71ec0a057d3dfa2908c263eb063d80b1ecd8ea6dc07487048be01b00de03b4ae9f8fb54277216c606ab54cd9c38f9952cd2acf8db9cbff669f598960917e25f1", "ScKit-2480572db4a39d0d"), thisActivity);
                } else if (panelType.equals(StringDecoder.decode("ScKit-0ce456e52a9cfd31f5d4d5be37b8e1d7", "ScKit-2480572db4a39d0d"))) {
                    Methods.showSingleButtonDialog(getString(R.string.login_failed), thisActivity);
                } else if (panelType.equals(StringDecoder.decode("ScKit-168d58605f604f46123c9f4332f851c5", "ScKit-2480572db4a39d0d"))) {
                    Methods.showSingleButtonDialog(StringDecoder.decode("ScKit-050f7161b5530c84c3ef66b38909ffc48441bffc50a79941df2317929f71fdba", "ScKit-2480572db4a39d0d"), thisActivity);
                }
            }
        }
    }

    /**
     * Checks that the M3U address answers. doInBackground connects and sets m3uFailed.
     * onPostExecute then either shows unable_to_open_m3u_url, or saves the panel and credentials
     * and opens CategoriesActivity.
     */
    public final class M3uCheckTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            // Shows the shared dialog before the connection is attempted; onPostExecute dismisses
            // it on both outcomes.
            super.onPreExecute();
            progressDialog.setMessage(thisActivity.getString(R.string.xc_please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // In one build mode the address comes from the text field; otherwise it comes from
            // serverUrl, which is also copied into the field.
            String playerResponse;
            if (Config.MODE.equals(StringDecoder.decode("ScKit-3ed72fea5a958b7f8a98454412ef7316", "ScKit-892516087e04882b"))) {
                playerResponse = edServer.getText().toString();
            } else {
                // The field is a view, so it is set on the main thread; onPostExecute reads it
                // after this.
                runOnUiThread(() -> {
                    edServer.setText(serverUrl);
                });
                playerResponse = serverUrl;
            }

            try {
                // A malformed address throws MalformedURLException, a kind of IOException, and
                // ends in the catch with m3uFailed true. A failed connect, or a getResponseCode
                // that cannot read a status, ends the same way.
                URL url = new URL(playerResponse);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty(StringDecoder.decode("ScKit-46a280a174d52135b1857e026832e2d3", "ScKit-892516087e04882b"), StringDecoder.decode("ScKit-dc791bb64076015f390800e993044f01", "ScKit-892516087e04882b"));
                // Only the connect timeout is set here, at 30000 ms (30 s). Reading the status
                // uses the connection's default read timeout.
                connection.setConnectTimeout(30000);
                connection.connect();

                m3uFailed = true;
                // Only 200 clears m3uFailed. Any other code leaves the field as it was, and the
                // field was marked failed just above.
                if (connection.getResponseCode() == 200) {
                    Log.d(StringDecoder.decode("ScKit-24389219dd932895813450c5200bbfd5", "ScKit-e8e1355e380ca918"), StringDecoder.decode("ScKit-6be3ff8996cdf307ac99e76330262e75e7edf4230e4d4d5366d88e598e22c9037042922d999e1ba415b639b6a8f37489", "ScKit-e8e1355e380ca918"));
                    m3uFailed = false;
                }
            } catch (IOException e) {
                m3uFailed = true;
            }

            return null;
        }

        @Override
        public final void onPostExecute(Void output) {
            super.onPostExecute(output);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The outcome rests on m3uFailed alone, which doInBackground has set on every path
            // before this runs.
            if (m3uFailed) {
                Methods.showSingleButtonDialog(getString(R.string.unable_to_open_m3u_url), thisActivity);
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                String panelIdKey = StringDecoder.decode("ScKit-598795f8865f5367d72743fafb9b2fb2", "ScKit-e8e1355e380ca918");
                String defaultPanelId = StringDecoder.decode("ScKit-1930833539bdc5fa7c028f0ca2e4a688", "ScKit-e8e1355e380ca918");
                // Saves the panel id from SettingsStore and a fixed marker in prefs, then the
                // credentials taken from the three text fields.
                editor.putString(StringDecoder.decode("ScKit-e3b1fc4a95f7002aebd1eb4f16238111", "ScKit-e8e1355e380ca918"), ((SettingsStore) SettingsStore.get()).get(panelIdKey, defaultPanelId));
                editor.putString(StringDecoder.decode("ScKit-4f55a385aeb1b46cbaebcbbf99bed71a", "ScKit-e8e1355e380ca918"), StringDecoder.decode("ScKit-5dbf0cd15263ea25bc19f58634f830f0", "ScKit-e8e1355e380ca918"));
                editor.apply();
                editor.commit();
                adListener.saveCredentials(((SettingsStore) SettingsStore.get()).get(panelIdKey, defaultPanelId), Encrypt.encrypt(edUsername.getText().toString()), Encrypt.encrypt(edPassword.getText().toString()), Encrypt.encrypt(edServer.getText().toString()));
                // move to next
                Intent intent = new Intent(LoginActivity.this, CategoriesActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    // Portal Info
    public final class PortalLoginTask extends AsyncTask<Void, String, Void> {
        /**
         * Runs one step of a portal exchange per instance. doInBackground builds a JSON request
         * for portalStep, encrypts and posts it, then decrypts the reply and parses it into
         * fields. onPostExecute reads those fields, changes portalStep and starts a new instance,
         * so the exchange advances one run at a time.
         */
        @Override
        public final Void doInBackground(Void... voids) {
            String secondaryKey = StringDecoder.decode("ScKit-0cc19764aef87349b16cbcc68efb403c", "ScKit-f76e43d5771a3108");
            String primaryKey = StringDecoder.decode("ScKit-4054bba8db7fb4c0f2195af0e96f1773", "ScKit-f76e43d5771a3108");
            String fallbackStatus = StringDecoder.decode("ScKit-ef0d1ae18417d43c9c743eaf1113c836", "ScKit-f76e43d5771a3108");
            // The portal URL must be stored. With null, new URL throws MalformedURLException,
            // which the IOException catch below handles, and the reply is treated as missing.
            String url = prefs.getString(StringDecoder.decode("ScKit-057b71bfbda29dc30ad02501c084a97b", "ScKit-c02a64f049b3c8fb"), null);

            JSONObject param = new JSONObject();
            String storedValue = Encrypt.decrypt(prefs.getString(StringDecoder.decode("ScKit-cf2438f0ec84e21b7ded85d5db19556331e25c458bea826082e48333c1d76ed6", "ScKit-c02a64f049b3c8fb"), null));
            String step = portalStep;
            Objects.requireNonNull(step);
            String stepCredentials = StringDecoder.decode("ScFue-qm1c8236t03h40v6ljtlv1s1389216t4", "ScKit-c02a64f049b3c8fb");
            String stepSession = StringDecoder.decode("ScKit-36531b2c12966e55b14b3a6222f80d01", "ScKit-c02a64f049b3c8fb");
            String stepStatus = StringDecoder.decode("ScKit-819c7e45eb4621dfa61d1be353b5afec", "ScKit-c02a64f049b3c8fb");
            String sessionMarker = StringDecoder.decode("ScKit-23efaf5ac2c28753ac332cf1ac1cea62", "ScKit-c02a64f049b3c8fb");
            String emptyField4 = StringDecoder.decode("ScKit-a6020a53a6bd127d459f8de17cc7cf51", "ScKit-c02a64f049b3c8fb");
            String emptyField3 = StringDecoder.decode("ScKit-039627368d48ffb80ca70ea4b45447bb", "ScKit-c02a64f049b3c8fb");
            String emptyField2 = StringDecoder.decode("ScKit-2729d8777aba2ad30179c2a88207e9cf", "ScKit-c02a64f049b3c8fb");
            String emptyField1 = StringDecoder.decode("ScKit-16b80b0bf04b895a2ad569d62dae1863", "ScKit-c02a64f049b3c8fb");
            String valueKey = StringDecoder.decode("ScKit-db8e9b675a443238acafdd13d6765c64", "ScKit-4921cc33260f83bd");
            String actionKey = StringDecoder.decode("ScKit-3237c7bbe0768cd16a31f181d6751bec", "ScKit-4921cc33260f83bd");
            String copiedKey = StringDecoder.decode("ScKit-775587f5b3e0b53b21e1858d885a35cf", "ScKit-4921cc33260f83bd");
            // All three steps send the same seven entries. The session step adds sessionMarker;
            // the credentials step adds portalSessionValue from the previous run plus two fixed
            // entries. A portalStep matching none sends an empty object. JSONObject.put with a
            // null value removes the key, so a missing copiedKey preference is left out.
            if (step.equals(stepStatus)) {
                try {
                    param.put(actionKey, StringDecoder.decode("ScKit-8ddf728769115f4eb6ab350a7c6e58f2", "ScKit-94976babad33552a"));
                    param.put(valueKey, storedValue);
                    param.put(copiedKey, prefs.getString(copiedKey, null));
                    param.put(emptyField1, "");
                    param.put(emptyField2, "");
                    param.put(emptyField3, "");
                    param.put(emptyField4, "");
                } catch (JSONException e) {
                }
            } else if (step.equals(stepSession)) {
                try {
                    param.put(actionKey, StringDecoder.decode("ScKit-d7a196a94c15da69c04b1373c997ba4c", "ScKit-4921cc33260f83bd"));
                    param.put(valueKey, storedValue);
                    param.put(copiedKey, prefs.getString(copiedKey, null));
                    param.put(emptyField1, "");
                    param.put(emptyField2, "");
                    param.put(emptyField3, "");
                    param.put(emptyField4, "");
                    param.put(StringDecoder.decode("ScKit-1ca78872664c8c8b26d2b4cd12f2e74a", "ScKit-94976babad33552a"), sessionMarker);
                } catch (JSONException e) {
                }
            } else if (step.equals(stepCredentials)) {
                try {
                    param.put(actionKey, StringDecoder.decode("ScKit-ff8dbde21c38f0e179900e5939bd6c7d", "ScKit-4921cc33260f83bd"));
                    param.put(valueKey, storedValue);
                    param.put(copiedKey, prefs.getString(copiedKey, null));
                    param.put(emptyField1, "");
                    param.put(emptyField2, "");
                    param.put(emptyField3, "");
                    param.put(emptyField4, "");
                    param.put(StringDecoder.decode("ScKit-2c3d2779e9909360f9cf150a681b6256", "ScKit-4921cc33260f83bd"), portalSessionValue);
                    param.put(StringDecoder.decode("ScKit-2039444e7b9657cf22c5b11ec894fbf9", "ScKit-4921cc33260f83bd"), StringDecoder.decode("ScKit-6c6ffa2c71fb9116e51784e311267f9e", "ScKit-4921cc33260f83bd"));
                    param.put(StringDecoder.decode("ScKit-ec93d1fc1fb8f8ace37cf897e4419bbd", "ScKit-4921cc33260f83bd"), StringDecoder.decode("ScKit-18b3c44480dfaf08ef1bcdf20a5e2d38", "ScKit-4921cc33260f83bd"));
                } catch (JSONException e) {
                }
            }

            // String.valueOf(param) gives the JSON text, which ChannelApi.encrypt encrypts with
            // Config.KEY. NO_WRAP keeps the Base64 output on one line, so no line breaks reach the
            // request body.
            byte[] encodeData = Base64.encode(ChannelApi.encrypt(String.valueOf(param), Config.KEY).getBytes(), Base64.NO_WRAP);

            // Three regex replacements run in order, each on the result of the one before, and
            // then a decoded prefix is added. Reordering them can change the body, since a later
            // pattern can match text that an earlier one produced.
            String replacedData = new String(encodeData)
                    .replaceAll(StringDecoder.decode("ScKit-2a76fab5cda08b6db590cdf68e761288", "ScKit-94976babad33552a"), StringDecoder.decode("ScKit-28e67ea0a1126b1143a5b4d20d894767", "ScKit-94976babad33552a"));
            String splitMarker = StringDecoder.decode("ScKit-9f11c4dc169249af1adae5266ace17c7", "ScKit-94976babad33552a");
            String postBody = replacedData.replaceAll(splitMarker, StringDecoder.decode("ScKit-382a0142d87e0070a29ced826badd7ed", "ScKit-94976babad33552a"))
                    .replaceAll(StringDecoder.decode("ScKit-7cef23fefb08f18a2af52ff1be92fc05", "ScKit-94976babad33552a"), StringDecoder.decode("ScKit-b62714b865d8fba49463ac32c97cb2df", "ScKit-94976babad33552a"));
            String postData = StringDecoder.decode("ScKit-12bcfae29345a7f88203b53c4ec0e447", "ScKit-94976babad33552a") + postBody;
            String closeErrorMessage = StringDecoder.decode("ScKit-4f2ac4ecfee72b54b16252d90e103d8698738750bfda2315c5e3ed56b1a1aa17", "ScKit-7ab055e422283a64");
            String tag = StringDecoder.decode("ScKit-0f0499e234d97abfc56cae1a755d8280", "ScKit-7ab055e422283a64");

            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;
            String playerResponse;
            try {
                // Read timeout 35000 ms, connect timeout 40000 ms. setDoOutput(true) must be set
                // before getOutputStream is used to send the body.
                urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.setRequestMethod(StringDecoder.decode("ScKit-ecc0802f002a9f13763d4ecb65a22dfa", "ScKit-7ab055e422283a64"));
                urlConnection.setReadTimeout(35000);
                urlConnection.setConnectTimeout(40000);
                urlConnection.setDoOutput(true);

                OutputStream wr = urlConnection.getOutputStream();
                // getBytes() encodes the body with the platform default charset.
                wr.write(postData.getBytes());
                wr.flush();
                wr.close();

                // getInputStream throws IOException for an HTTP error status, so such replies end
                // in the catch with playerResponse null, just like network failures.
                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer buffer = new StringBuffer();
                if (inputStream != null) {
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    // readLine drops line endings, so a decoded separator is appended after each
                    // line. An empty reply is only logged and still yields empty text.
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line + StringDecoder.decode("ScKit-76dbee325a7edc0e37f83251eabf1214", "ScKit-7ab055e422283a64"));
                    }

                    if (buffer.length() == 0) {
                        Log.d(tag, StringDecoder.decode("ScKit-9c38d0ff5c59d7a7fd0f65d8556ef9a0195c948cefbe12d6d15e873a5bf7a751", "ScKit-7ab055e422283a64"));
                    }
                    playerResponse = buffer.toString();
                } else {
                    playerResponse = null;
                }
            } catch (IOException e2) {
                Log.d(StringDecoder.decode("ScKit-7091a0cf973573c801843ce8b4d04c2f", "ScKit-7ab055e422283a64"), StringDecoder.decode("ScKit-4178fa1823aad1ffb108a362433353972ede16dd192288ba54764999427c9c6960fe69044082d59f7a7978d7d1a29975b0595e1e28b687a61286b95cc648400a", "ScKit-7ab055e422283a64"));
                playerResponse = null;
            } finally {
                // Runs on success and failure alike, so the connection is released and the reader
                // closed in both cases. A failure while closing is only logged.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (final IOException e3) {
                        Log.d(tag, closeErrorMessage);
                    }
                }
            }

            String decrypted = ChannelApi.decrypt(playerResponse, Config.KEY);
            // No reply, or one that does not decrypt, reads as empty text: each step below then
            // fails as it does for a reply that is not JSON.
            if (decrypted == null) {
                decrypted = "";
            }
            String currentStep = portalStep;
            Objects.requireNonNull(currentStep);
            String stripPattern = StringDecoder.decode("ScKit-d60eefd1673df17ae00283791c580b86", "ScKit-1407e68d23224fdd");
            String splitPattern = StringDecoder.decode("ScKit-7bd87061925c424fc14a14a5f772bea6", "ScKit-1407e68d23224fdd");
            // primaryKey is preferred over secondaryKey. An empty or non-JSON reply, or one with
            // neither key, gives fallbackStatus.
            if (currentStep.equals(stepStatus)) {
                try {
                    portalJson = null;
                    portalJson = new JSONObject(decrypted);
                    if (portalJson.has(primaryKey)) {
                        portalStatus = portalJson.getString(primaryKey);
                    } else if (portalJson.has(secondaryKey)) {
                        portalStatus = portalJson.getString(secondaryKey);
                    } else {
                        portalStatus = fallbackStatus;
                    }
                } catch (JSONException ignore) {
                    portalStatus = fallbackStatus;
                }
            } else if (currentStep.equals(stepSession)) {
                // split takes a regular expression. When the pattern does not occur, index 0 is
                // the whole text, so an empty reply still reaches the parser, fails there, and
                // lands in the catch.
                String body = decrypted.split(splitPattern)[0].replaceAll(stripPattern, "");
                try {
                    portalJson = null;
                    portalJson = new JSONObject(body);
                    portalCheckValue = portalJson.getString(StringDecoder.decode("ScKit-83be0e76cf4ace39d95ac34cdbf10734", "ScKit-fcb337699c3569e6"));
                    portalSessionValue = portalJson.getString(StringDecoder.decode("ScKit-55b6b6e3ef7431ef1540d2e8dcd458b5", "ScKit-fcb337699c3569e6"));
                    // Readiness depends only on the check value being non-empty.
                    // portalSessionValue is kept for the next step either way. A missing key
                    // throws JSONException, which also means not ready.
                    if (portalCheckValue != null && !portalCheckValue.equals("")) {
                        portalReady = true;
                        return null;
                    }
                    portalReady = false;
                } catch (JSONException ignore) {
                    portalReady = false;
                }
            } else if (currentStep.equals(stepCredentials)) {
                String body = decrypted.split(splitPattern)[0].replaceAll(stripPattern, "");
                try {
                    portalJson = null;
                    portalJson = new JSONObject(body);
                    // Worked case, with sessionMarker M and splitMarker S: the text aMbScSd splits
                    // first into a and bScSd, then into b, c and d, so the username is c and the
                    // password d. Both splits use regular expressions. Too few pieces throw
                    // ArrayIndexOutOfBoundsException, which counts as not received.
                    String[] user_info_array = portalJson.getString(StringDecoder.decode("ScKit-9ac74513659086b533dd0bfc42cfdbdb", "ScKit-1407e68d23224fdd")).split(sessionMarker)[1].split(splitMarker);
                    portalUsername = user_info_array[1];
                    portalPassword = user_info_array[2];
                    credentialsReceived = true;
                } catch (JSONException ignore) {
                    credentialsReceived = false;
                } catch (ArrayIndexOutOfBoundsException ignore) {
                    credentialsReceived = false;
                }
            }

            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            // Each branch reads what doInBackground set for the current step: portalStatus,
            // portalReady or credentialsReceived. Moving on means changing portalStep and
            // executing a new PortalLoginTask, because an AsyncTask instance runs only once.
            // Ending shows a message and dismisses the dialog.
            super.onPostExecute(result);
            String step = portalStep;
            Objects.requireNonNull(step);
            String nextCredentialsStep = StringDecoder.decode("ScGom-10jua46321td77t20tq5a99v633r07c4", "ScKit-bafd4f7552343a22");
            String nextSessionStep = StringDecoder.decode("ScKit-4d9c6cdac380fb92a939be1f87c81149", "ScKit-bafd4f7552343a22");
            String resetStep = StringDecoder.decode("ScKit-4bf31b6c4ab19e8d6ef74fbe0472dd3a", "ScKit-bafd4f7552343a22");
            if (step.equals(StringDecoder.decode("ScKit-114bbdf75323249572baa8d6dede0441", "ScKit-b0c8b43b4867f6c0"))) {
                // The connection-error test compares the lowercased status, so letter case in the
                // reply does not matter there. The later tests compare the exact text.
                boolean connectionError = portalStatus.toLowerCase().equals(StringDecoder.decode("ScKit-9f7189c142827d2317e6ccad39faa89d", "ScKit-ad2b002b449e7e1f"));
                String failMessage = StringDecoder.decode("ScKit-c429dbcbf3b645c160cc4b61ac02a0347e7967d7702e2f64dc29d21046b8c5c770de0d42f5ee385047e2cef4c6d5b4cc", "ScKit-d731dbeec3387870");
                if (connectionError) {
                    portalRetry = true;
                    portalStep = nextSessionStep;
                } else {
                    String logTag = StringDecoder.decode("ScKit-345288aaac2afadc6f785d511d559191", "ScKit-d731dbeec3387870");
                    // One status schedules a retry, like a connection error does. Three known
                    // statuses show their own message, and any other status is shown as the text
                    // it came in. All of these non-retry cases set portalStep to resetStep.
                    if (portalStatus.equals(StringDecoder.decode("ScKit-48308dfaee9ed819faaec6c4348e4f62", "ScKit-d731dbeec3387870"))) {
                        Log.d(logTag, StringDecoder.decode("ScKit-bf7179038d84af9cab7937a12a7ae5980182e618f025d6f1aca44e9d418f15f1187dd5a4d65e7426d805c391d538192e69804ed2dd7512a09eb8c968bfc82f5c", "ScKit-d731dbeec3387870"));
                        portalRetry = true;
                        portalStep = nextSessionStep;
                    } else if (portalStatus.equals(StringDecoder.decode("ScKit-b1f4ff32bf9b12ba6c084cc31a646a4b", "ScKit-d731dbeec3387870"))) {
                        Methods.showSingleButtonDialog(StringDecoder.decode("ScKit-b4db5347b45d0c2efb426117501ffc7bc34c428a8afb0418b083a240ca710994", "ScKit-d731dbeec3387870"), thisActivity);
                        portalRetry = false;
                        portalStep = resetStep;
                    } else if (portalStatus.equals(StringDecoder.decode("ScKit-d0c8347067bf88a3a4131584855ca47a", "ScKit-d731dbeec3387870"))) {
                        Methods.showSingleButtonDialog(StringDecoder.decode("ScKit-1c030fda567e8c42bf3ed54d186e7158a8187a9070c8db39dc0c987ed88b6c2d", "ScKit-d731dbeec3387870"), thisActivity);
                        portalRetry = false;
                        portalStep = resetStep;
                    } else if (portalStatus.equals(StringDecoder.decode("ScKit-3ad9a294d683f861a35497a3f73aa0e5", "ScKit-7da32668eb064a87"))) {
                        Methods.showSingleButtonDialog(StringDecoder.decode("ScKit-114f4f49cc64283cafc27809961a3dc14b2b88641c5d3a9bd4ad6691738bb976", "ScKit-7da32668eb064a87"), thisActivity);
                        portalRetry = false;
                        portalStep = resetStep;
                    } else if (portalStatus.equals(StringDecoder.decode("ScKit-551672197726e9e9e7ae686615630cbd", "ScKit-7da32668eb064a87"))) {
                        Methods.showSingleButtonDialog(failMessage, thisActivity);
                        portalRetry = false;
                        portalStep = resetStep;
                    } else {
                        Log.d(logTag, portalStatus);
                        Methods.showSingleButtonDialog(portalStatus, thisActivity);
                        portalRetry = false;
                        portalStep = resetStep;
                    }
                }

                // runs the task again with the next step
                if (portalRetry) {
                    // portalRetry is cleared before the next run, so a stale true cannot carry
                    // into it.
                    portalRetry = false;
                    portalStep = nextSessionStep;
                    PortalLoginTask panelInfoTask = new PortalLoginTask();
                    panelInfoTask.execute();
                } else {
                    // Reached when no retry is scheduled. The dialog is dismissed so the screen
                    // accepts input again.
                    Methods.showSingleButtonDialog(failMessage, thisActivity);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            } else if (step.equals(StringDecoder.decode("ScKit-e590efb5dfb48f926539600f2f495daf", "ScKit-b0c8b43b4867f6c0"))) {
                // portalReady is cleared before the next step runs. When not ready, the chain ends
                // with the dialog dismissed and a message in showErrorDialog.
                if (portalReady) {
                    portalReady = false;
                    portalStep = nextCredentialsStep;
                    PortalLoginTask panelInfoTask = new PortalLoginTask();
                    panelInfoTask.execute();
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    showErrorDialog(StringDecoder.decode("ScKit-adac9743d5cc55e8867a222b7504094a63f89763d67259136a21726e566049c66971d4f35083ef33a1c2b61da93782da", "ScKit-ad2b002b449e7e1f"), thisActivity);
                }
            } else if (step.equals(nextCredentialsStep)) {
                if (credentialsReceived) {
                    // Credentials from the reply go into both the visible fields and the username
                    // and password fields that the login routes read.
                    edUsername.setText(portalUsername);
                    edPassword.setText(portalPassword);

                    username = portalUsername;
                    password = portalPassword;

                    String panelKey = StringDecoder.decode("ScKit-0e20dcb0a4f0d40175bc0810a4ae6f77", "ScKit-b0c8b43b4867f6c0");
                    String defaultPanel = StringDecoder.decode("ScKit-2d25c5080c234b16d8112a2e6c9a2687", "ScKit-b0c8b43b4867f6c0");
                    // The panel id is tested with contains against five markers in order. The
                    // first match sets panelName (a prefix plus panelSuffix) and the preference
                    // key that supplies serverUrl.
                    boolean firstMatch = ((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel).contains(StringDecoder.decode("ScKit-cf948e9b4e1bba8aeeee4af4e5af869a", "ScKit-b0c8b43b4867f6c0"));
                    String firstPrefix = StringDecoder.decode("ScKit-c20b72b99b8a798fbbec2b8a582a3a57", "ScKit-b0c8b43b4867f6c0");
                    String serverKey = StringDecoder.decode("ScKit-0ec9cc18cdd52decca87ab8b19d28f55", "ScKit-b0c8b43b4867f6c0");
                    if (firstMatch) {
                        panelName = android.support.v4.media.c_2.f(firstPrefix).append(panelSuffix).toString();
                        serverUrl = prefs.getString(serverKey, null);
                    } else if (((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel).contains(StringDecoder.decode("ScKit-b8cc75efd21261b5786b43804c868a10", "ScKit-b0c8b43b4867f6c0"))) {
                        panelName = android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-e8f5c5653824ed3737ebda712f795fcd", "ScKit-b0c8b43b4867f6c0")).append(panelSuffix).toString();
                        serverUrl = prefs.getString(StringDecoder.decode("ScKit-27350a773cdb97c41469ee56b16892f9", "ScKit-b0c8b43b4867f6c0"), null);
                    } else if (((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel).contains(StringDecoder.decode("ScKit-ac30eb296cea405e377d32aad6ced767", "ScKit-72a5fdfb80a00f92"))) {
                        panelName = android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-ebd1689ac051e6a741e9a7af9924216c", "ScKit-72a5fdfb80a00f92")).append(panelSuffix).toString();
                        serverUrl = prefs.getString(StringDecoder.decode("ScKit-e7eccb1e41d12920e0158f21fa7ffba6", "ScKit-72a5fdfb80a00f92"), null);
                    } else if (((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel).contains(StringDecoder.decode("ScKit-09f7e4cb649a290576ef168e5f7c9f4a", "ScKit-72a5fdfb80a00f92"))) {
                        panelName = android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-df8b6db86bd172e3ec08e93cbaab8a72", "ScKit-72a5fdfb80a00f92")).append(panelSuffix).toString();
                        serverUrl = prefs.getString(StringDecoder.decode("ScKit-055cd297fb89300a1a03ea6a3b3855c0", "ScKit-72a5fdfb80a00f92"), null);
                    } else if (((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel).contains(StringDecoder.decode("ScKit-8929e3cb41a2a1e586c70514e3e7ff6d", "ScKit-72a5fdfb80a00f92"))) {
                        panelName = android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-eb2d147dc8ffeb1a642cadee949ae8c5", "ScKit-72a5fdfb80a00f92")).append(panelSuffix).toString();
                        serverUrl = prefs.getString(StringDecoder.decode("ScKit-1e728f30c444b911d72d155c8120c161", "ScKit-72a5fdfb80a00f92"), null);
                    } else {
                        // With no marker match, a saved panel id is copied into SettingsStore and
                        // used as panelName. serverUrl then comes from the saved credentials when
                        // checkStatus gives the expected value, or else from the default server
                        // key. Without a saved panel id, the first prefix and the default server
                        // key are used.
                        String savedPanelKey = StringDecoder.decode("ScKit-e2d8774b149a41be2bde470409740b82", "ScKit-ad2b002b449e7e1f");
                        if (prefs.contains(savedPanelKey)) {
                            ((SettingsStore) SettingsStore.get()).put(panelKey, prefs.getString(savedPanelKey, null));
                            panelName = ((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel);
                            if (adListener.checkStatus(((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel)).equals(StringDecoder.decode("ScKit-9372b5f76f403e816c53e452c698243d", "ScKit-ad2b002b449e7e1f"))) {
                                credentials = adListener.parseCredentials(((SettingsStore) SettingsStore.get()).get(panelKey, defaultPanel));
                                serverUrl = Encrypt.decrypt(credentials.serverUrl);
                            } else {
                                serverUrl = prefs.getString(serverKey, null);
                            }
                        } else {
                            panelName = android.support.v4.media.c_2.f(firstPrefix).append(panelSuffix).toString();
                            serverUrl = prefs.getString(serverKey, null);
                        }
                    }

                    // Handler() binds to the current looper, and onPostExecute runs on the main
                    // thread, so TaskRunnable runs there 8000 ms (8 s) later.
                    new Handler().postDelayed(new TaskRunnable(LoginActivity.this, 2), 8000L);
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The credentials step failed or sent too few pieces, so the chain ends with
                    // login_failed.
                    showErrorDialog(getString(R.string.login_failed), thisActivity);
                }
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            // Chained runs keep the dialog an earlier run left open. show is called only when none
            // is showing, so message and cancel setting are applied once per chain.
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(thisActivity.getString(R.string.xc_please_wait));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }
    }

    /**
     * Shows a single-button dialog with error as its title text. context is used for inflating and
     * building, while the dismiss listener gets this activity and the dialog. PortalLoginTask
     * calls it when a chain ends in failure.
     */
    public final void showErrorDialog(String error, Context context) {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.xcip_dialog_single_btn, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // txt_title comes from p0_2.d, given the window, a ColorDrawable from a decoded colour,
        // the dialog, the inflated view and the title id. Colour text that cannot be parsed makes
        // Color.parseColor throw IllegalArgumentException.
        TextView txt_title = (TextView) p0_2.d(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-12dce36b535a630ab37ad0c3e3d3c171", "ScKit-03ee97c70d194d2f"))), dialog, dialogView, R.id.txt_title_xd);
        txt_title.setText(error);
        Button btn_yes = dialogView.findViewById(R.id.button_yes);
        btn_yes.setText(StringDecoder.decode("ScKit-15b28ba5bfb42576ff081cb2344276c5", "ScKit-03ee97c70d194d2f"));
        // DialogDismissListener2 gets the dialog so the button's click can close it.
        btn_yes.setOnClickListener(new DialogDismissListener2(this, dialog));

        dialog.show();
    }
}
