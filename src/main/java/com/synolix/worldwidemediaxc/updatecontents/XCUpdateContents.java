/*
 * Runs a content refresh on one screen. When the network is up and a stored counter shows no other
 * update marked as running, it cancels any scheduled background update job, sets the counter to 1,
 * and starts six UpdateTask requests. Their URLs are built from the credentials record's decrypted
 * host and its decrypted, URL-encoded username and password. Each task carries a tag from
 * PART_TAGS and reports back through onRequestResult or onRequestError, which map the tag's
 * position in that list to a database insert or to a failure flag plus an errorRecorder call. A
 * ContentsRunnable is posted on the main looper 100 ms after the requests start, and onDestroy
 * empties that handler's queue. With no network, or while the counter is not zero, a one-button
 * dialog is shown whose button closes the activity.
 */
package com.synolix.worldwidemediaxc.updatecontents;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.p0_2;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.CategoriesActivity;
import com.synolix.worldwidemediaxc.ORPlayerMainActivity;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import db.UpdateTask;
import db.ResponseListener;

import runners.ContentsRunnable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import strings.decoder.StringDecoder;

import overlay.ButtonClickListener;

import locator.ServiceLocator;

import model.UserCredentials;

import settings.SettingsStore;

import data.AdListener;
import data.ChannelCache;
import data.AppDatabaseHelper;
import database.EpgStore;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements ResponseListener so that every UpdateTask started in onCreate reports to this same
 * instance, and the callbacks write to the failure flags declared below.
 */
public class XCUpdateContents extends Activity implements ResponseListener {
    public static final int INITIAL_STATE;
    public SharedPreferences prefs;
    /**
     * Used in onCreate only, to look up the credentials record for the stored account key.
     */
    public AdListener contentsManager;
    /**
     * Receives both the per-part failure calls and the parsed rows of successful replies, so one
     * helper owns all writes to the content tables except the guide.
     */
    public AppDatabaseHelper errorRecorder;
    /**
     * Credentials record whose host, username and password are read through Encrypt.decrypt before
     * they go into any URL.
     */
    public UserCredentials contentsTask;
    public Button cancelButton;
    public TextView tvStatus,
    vodStatus,
    seriesStatus,
    infoText;
    /**
     * The handler is created only on the update path, so it stays null when the network is down or
     * the counter is set; cleanup therefore checks contentsRunnable before touching it.
     */
    public Handler handler;
    public ContentsRunnable contentsRunnable;
    public XCUpdateContents activity = this;
    /**
     * Each flag is set either when a task constructor throws or when a reply fails or cannot be
     * parsed; nothing in this class clears them again.
     */
    public boolean tvFailed = false, vodFailed = false, seriesFailed = false, liveFailed = false, epgFailed = false, extraFailed = false;
    /**
     * Starts as one decoded string and is replaced by another once the update path begins;
     * onBackPressed compares against the starting value, and the host choice in onCreate compares
     * stored addresses against the current value.
     */
    public String lastStatus =
            StringDecoder.decode("ScKit-f19a9dbb9d3dcc2c8166762942ce0b43", "ScKit-99867aa9ff78b0d7");

    static {
        INITIAL_STATE = 0;
        // Loads a native library, whose name is decoded at run time, once when the class is first
        // used and before any instance exists.
        System.loadLibrary(StringDecoder.decode("ScKit-a74547705628550b502c1ceca6556838", "ScKit-99867aa9ff78b0d7"));
    }

    public XCUpdateContents() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Shows msg in a dialog built from the single-button layout; the only button dismisses the
     * dialog and finishes the activity, so every caller's path ends with the screen closing.
     */
    public final void showMessageDialog(String msg) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view2 = inflater.inflate(R.layout.xcip_dialog_single_btn, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        TextView title = (TextView) p0_2.d(alertDialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-ac0aea9d5a726fcf112a40220f5deeee", "ScKit-99867aa9ff78b0d7"))),
                alertDialog, view2, R.id.txt_title_xd);
        title.setText(msg);
        Button yesButton = (Button) view2.findViewById(R.id.button_yes);
        yesButton.setText(activity.getString(R.string.xc_ok));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The dialog is dismissed before finish so it does not outlive the activity's
                // window.
                alertDialog.dismiss();
                XCUpdateContents.this.finish();
            }
        });
        alertDialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Back only works while lastStatus still holds its starting value, that is, when onCreate
        // did not take the network path; then the busy counter is reset to 0 so a later open can
        // start an update, and the screen closes.
        if (lastStatus.equals(StringDecoder.decode("ScKit-f19a9dbb9d3dcc2c8166762942ce0b43", "ScKit-99867aa9ff78b0d7"))) {
            ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decode("ScKit-8ad73ad0dee395815c060cfa177ede6ab79ebbbead71bc5a3f159c85c0f22d61", "ScKit-232281cc33d570d9"), 0);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_contents);

        ImageView imgBg = (ImageView) findViewById(R.id.img_bg);
        // The same stored flag that picks the background image later decides which of the two
        // scheduled jobs is checked and cancelled.
        if (Methods.isFlagStored(activity)) {
            imgBg.setBackgroundResource(R.drawable.corner_shadow);
        } else {
            imgBg.setBackgroundResource(R.drawable.bg2);
        }
        Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"),
                StringDecoder.decode("ScKit-f33b88be889d3822a83a964d868610866b7fd3564448dc74e07fab455b16deeb4a4f29f1763153dc8b257611372922fa1a2d23ff163296f71b188004bdee914ccad051eaf9a37d0b87601cde75c8f422", "ScKit-232281cc33d570d9"));
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        contentsManager = new AdListener(activity);
        errorRecorder = new AppDatabaseHelper(activity);
        new ChannelCache(activity);
        // The account key is read from SettingsStore, with a decoded default when none is stored,
        // and the matching credentials record is looked up with it.
        contentsTask = contentsManager.findCredentials(((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decode("ScCnr-2i9c46ypt86817z5xn8133636e58570i", "ScKit-232281cc33d570d9"), StringDecoder.decode("ScKit-efd806910281477c00ef5d53c71a16af", "ScKit-232281cc33d570d9")));
        tvStatus = (TextView) findViewById(R.id.txt_tv_status);
        vodStatus = (TextView) findViewById(R.id.txt_vod_status);
        seriesStatus = (TextView) findViewById(R.id.txt_series_status);
        TextView epgStatus = (TextView) findViewById(R.id.txt_epg_status);
        infoText = (TextView) findViewById(R.id.txt_info);
        infoText.setText(activity.getString(R.string.xc_please_wait));
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        if (Methods.isNetworkAvailable(activity)) {
            lastStatus = StringDecoder.decode("ScKit-00b3916109e4159172203838aff92111", "ScKit-232281cc33d570d9");
            // The button stays disabled with a wait label while the update runs; in this method it
            // is enabled, with a close label, only on the no-network path.
            cancelButton.setEnabled(false);
            cancelButton.setText(activity.getString(R.string.xc_please_wait));
            // This check only logs and changes nothing.
            if (CategoriesActivity.isJobScheduled(activity)) {
                Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), StringDecoder.decode("ScKit-f33b88be889d3822a83a964d86861086e4642facb4870952faa17794f0644283eee2b930a45bc635575d7ac0d9d78a46", "ScKit-232281cc33d570d9"));
            } else {
                Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), StringDecoder.decode("ScKit-f33b88be889d3822a83a964d86861086e4642facb4870952faa17794f0644283790d9967a05c27d740c919453132f94ce691c8840006923c6f674bcf8dddc946", "ScKit-232281cc33d570d9"));
            }
            // The busy mark is cleared only when no update task runs in this app.
            if (UpdateTask.running() == 0) {
                ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decode("ScKit-8ad73ad0dee395815c060cfa177ede6ab79ebbbead71bc5a3f159c85c0f22d61", "ScKit-232281cc33d570d9"), 0);
            }
            // Cancel a pending background update job before updating here
            if (Methods.isFlagStored(activity)) {
                // With the flag set, the job is cancelled directly through the system JobScheduler
                // by its id 123; otherwise CategoriesActivity.cancelJob does the cancelling.
                if (ORPlayerMainActivity.isJobScheduled(activity)) {
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), StringDecoder.decode("ScKit-7b1e05bcc41bacb2be2f064ddd15a91bd32a274089221c997ffd2b73dd9182131928413d832084592d5bab0f3130439c", "ScKit-49caf3b845c0e9c1"));
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), StringDecoder.decode("ScKit-7b1e05bcc41bacb2be2f064ddd15a91b6fff77cdcc8e251e4575b6b8a6110482e8dfdd7410ef36b853a6abb38d6d0260", "ScKit-49caf3b845c0e9c1"));
                    ((JobScheduler) activity.getSystemService(StringDecoder.decode("ScKit-068803bbfecda915cac96d5d47644d62", "ScKit-49caf3b845c0e9c1"))).cancel(123);
                } else {
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), StringDecoder.decode("ScKit-7b1e05bcc41bacb2be2f064ddd15a91bd32a274089221c997ffd2b73dd91821392802fb927695e19ea82e5b1afd21e0e", "ScKit-49caf3b845c0e9c1"));
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), StringDecoder.decode("ScKit-7b1e05bcc41bacb2be2f064ddd15a91b6fff77cdcc8e251e4575b6b8a6110482e8dfdd7410ef36b853a6abb38d6d0260", "ScKit-49caf3b845c0e9c1"));
                }
            } else {
                if (CategoriesActivity.isJobScheduled(activity)) {
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), StringDecoder.decode("ScKit-7b1e05bcc41bacb2be2f064ddd15a91bd32a274089221c997ffd2b73dd9182131928413d832084592d5bab0f3130439c", "ScKit-49caf3b845c0e9c1"));
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), StringDecoder.decode("ScKit-7b1e05bcc41bacb2be2f064ddd15a91b6fff77cdcc8e251e4575b6b8a6110482e8dfdd7410ef36b853a6abb38d6d0260", "ScKit-49caf3b845c0e9c1"));
                    CategoriesActivity.cancelJob(activity);
                } else {
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), StringDecoder.decode("ScKit-7b1e05bcc41bacb2be2f064ddd15a91bd32a274089221c997ffd2b73dd91821392802fb927695e19ea82e5b1afd21e0e", "ScKit-49caf3b845c0e9c1"));
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), StringDecoder.decode("ScKit-7b1e05bcc41bacb2be2f064ddd15a91b6fff77cdcc8e251e4575b6b8a6110482e8dfdd7410ef36b853a6abb38d6d0260", "ScKit-49caf3b845c0e9c1"));
                }
            }
            int epgupdatetimes = ((SettingsStore) ServiceLocator.getInstance()).getInt(StringDecoder.decode("ScKit-8ad73ad0dee395815c060cfa177ede6ab79ebbbead71bc5a3f159c85c0f22d61", "ScKit-232281cc33d570d9"));
            // Zero means no update is marked as running. Example: a fresh open with no UpdateTask
            // alive resets the counter to 0 above and enters here, where it becomes 1; opening the
            // screen again while earlier tasks still run keeps 1 and shows the another-process
            // dialog instead.
            if (epgupdatetimes == 0) {
                SharedPreferences.Editor splEditor = prefs.edit();
                // The stored key is removed, if present, before the new update starts writing.
                if (prefs.contains(StringDecoder.decode("ScKit-1e9407c8c8421f2d2d58688316f4a85ed1e1bef8c49f2b1bfeb42728ef44b5ca", "ScKit-49caf3b845c0e9c1"))) {
                    splEditor.remove(StringDecoder.decode("ScKit-1e9407c8c8421f2d2d58688316f4a85ed1e1bef8c49f2b1bfeb42728ef44b5ca", "ScKit-49caf3b845c0e9c1")).commit();
                }
                splEditor.apply();

                ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decode("ScKit-8ad73ad0dee395815c060cfa177ede6ab79ebbbead71bc5a3f159c85c0f22d61", "ScKit-232281cc33d570d9"), 1);
                // enc names the charset URLEncoder uses; an unsupported name sends control to the
                // catch below.
                String enc = StringDecoder.decode("ScKit-41aee8f9882c2ca80212e0d29f65e338", "ScKit-49caf3b845c0e9c1");
                String progressMsg = StringDecoder.decode("ScKit-7b1e05bcc41bacb2be2f064ddd15a91b50605baa045b9e0d44655c83c79adba0154f249743abbf14344c4265502e3cfaaaa12ddfa621efda2862f5aa48f63512", "ScKit-49caf3b845c0e9c1");
                // URL encoding keeps reserved characters in the credentials from breaking the
                // query string, for example a space in a password becomes '+'.
                String username = Encrypt.decrypt(contentsTask.username);
                String password = Encrypt.decrypt(contentsTask.password);
                try {
                    username = URLEncoder.encode(username, enc);
                    password = URLEncoder.encode(password, enc);
                } catch (UnsupportedEncodingException e) {
                    // finish only asks the activity to close; this method goes on building URLs
                    // with whatever values username and password hold at that point.
                    finish();
                }

                String livePlayerApi;
                // A stored address that differs from the current lastStatus is used as the base;
                // an equal one falls back to the credentials host.
                if (!prefs.getString(StringDecoder.decode("ScKit-30049cf20e5aab186dd5c7e64e2c974b", "ScKit-49caf3b845c0e9c1"), null).equals(lastStatus)) {
                    livePlayerApi = prefs.getString(StringDecoder.decode("ScKit-30049cf20e5aab186dd5c7e64e2c974b", "ScKit-49caf3b845c0e9c1"), null);
                } else {
                    livePlayerApi = Encrypt.decrypt(contentsTask.host);
                }
                String vodPlayerApi;
                if (!prefs.getString(StringDecoder.decode("ScKit-0d628d014eeec03d957da2a2c7f07d15", "ScKit-5dabdd3520f5e7d3"), null).equals(lastStatus)) {
                    vodPlayerApi = prefs.getString(StringDecoder.decode("ScKit-0d628d014eeec03d957da2a2c7f07d15", "ScKit-5dabdd3520f5e7d3"), null);
                } else {
                    vodPlayerApi = Encrypt.decrypt(contentsTask.host);
                }
                String apiEncrp = Encrypt.decrypt(contentsTask.host);
                String user_enc = StringDecoder.decode("ScKit-e3c05cc27034cbede73a2c7a2881415ea1cbe95b2a086c508415f8596ea113f3", "ScKit-5dabdd3520f5e7d3");
                String pass_enc = StringDecoder.decode("ScKit-328bb2158437192a74e48c384b172ec1", "ScKit-5dabdd3520f5e7d3");
                // Every URL is base + user part + encoded username + password part + encoded
                // password + a per-request suffix; the TV and live requests use the decrypted host
                // as base.
                String apiTv = apiEncrp + user_enc + username + pass_enc + password + StringDecoder.decode("ScKsl-3jp8572a4fw7fk003i0m762x79zr5k1rbn15g22w2mm37059z98db68o04v65s67", "ScKit-5dabdd3520f5e7d3");
                // The VOD and EPG requests are based on livePlayerApi, while the series and extra
                // requests are based on vodPlayerApi.
                String apiVod = livePlayerApi + user_enc + username + pass_enc + password + StringDecoder.decode("ScKel-509sjz2du1m8kh628p7j06f2927rqe5g422a965336544433vm5752g4w01b0v37", "ScKit-5dabdd3520f5e7d3");
                String apiSeries = vodPlayerApi + user_enc + username + pass_enc + password + StringDecoder.decode("ScKhy-11l70u849q4l36oc47d816y9pz2b57n30j7kr69523762o246g2073f92dk263j5", "ScKit-5dabdd3520f5e7d3");
                String apiLive = Encrypt.decrypt(contentsTask.host) + user_enc + username + pass_enc + password + StringDecoder.decode("ScKvv-2pn2983m4tu1cf177c8v872g65yp8f6yi6983va57q1014jb1bosy4g5v374o559", "ScKit-5dabdd3520f5e7d3");
                String apiEpg = livePlayerApi + user_enc + username + pass_enc + password + StringDecoder.decode("ScKol-325mni9if0n7ib857j2w52d0533svi9j012x685588m159bd2bso046q41322q53", "ScKit-5dabdd3520f5e7d3");
                String apiExtra = vodPlayerApi + user_enc + username + pass_enc + password + StringDecoder.decode("ScKll-33457371092v9p0m1y683e523lc0nk21u2cjy850235em5a9u61vgec774897yt9", "ScKit-65519870b8b84313");

                // One update task per request; a task that fails to start is recorded
                try {
                    // The task object is not kept; its reply comes back only through the listener
                    // passed here together with this tag, which is PART_TAGS entry 0, so a good
                    // reply is stored by insertLiveCategories.
                    new UpdateTask(
                            this,
                            this,
                            StringDecoder.decode("ScKit-a05d3cbeb83b115460c41884c82feb69", "ScKit-65519870b8b84313"),
                            apiTv);
                } catch (Exception ex) {
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), progressMsg);
                    tvFailed = true;
                    errorRecorder.onTvFailed();
                }

                try {
                    // Tag is PART_TAGS entry 1; a good reply goes to insertVodStreams.
                    new UpdateTask(
                            this,
                            this,
                            StringDecoder.decode("ScKit-0412b6674f1c821eab058d077b10fb2c", "ScKit-65519870b8b84313"),
                            apiVod);
                } catch (Exception ex) {
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), progressMsg);
                    vodFailed = true;
                    errorRecorder.onVodFailed();
                }

                try {
                    // Tag is PART_TAGS entry 2; a good reply goes to insertSeries.
                    new UpdateTask(
                            this,
                            this,
                            StringDecoder.decode("ScKit-2e39ff8dc5b0454e07446e0c6e10e432", "ScKit-65519870b8b84313"),
                            apiSeries);
                } catch (Exception ex) {
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), progressMsg);
                    seriesFailed = true;
                    errorRecorder.onSeriesFailed();
                }

                try {
                    // Tag is PART_TAGS entry 3; a good reply goes to insertLiveStreams.
                    new UpdateTask(
                            this,
                            this,
                            StringDecoder.decode("ScKit-89afc71dc6fd481024a330be202b7870", "ScKit-65519870b8b84313"),
                            apiLive);
                } catch (Exception ex) {
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), progressMsg);
                    liveFailed = true;
                    errorRecorder.onLiveFailed();
                }

                try {
                    // Tag is PART_TAGS entry 4; a good reply is written to a fresh EpgStore
                    // instead of errorRecorder.
                    new UpdateTask(
                            this,
                            this,
                            StringDecoder.decode("ScKit-5bc462d4105111bbbbce3f6c7d6d44b4", "ScKit-65519870b8b84313"),
                            apiEpg);
                } catch (Exception ex) {
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), progressMsg);
                    epgFailed = true;
                    errorRecorder.onEpgFailed();
                }

                try {
                    // Tag is PART_TAGS entry 5; a good reply goes to insertVodCategories.
                    new UpdateTask(
                            this,
                            this,
                            StringDecoder.decode("ScKit-814e4cfb6eaba7b3c503032e9bac356e", "ScKit-65519870b8b84313"),
                            apiExtra);
                } catch (Exception ex) {
                    extraFailed = true;
                    errorRecorder.onExtraFailed();
                    Log.d(StringDecoder.decode("ScKit-bad99bea8110e9f114b9fff6ce9bacec", "ScKit-232281cc33d570d9"), progressMsg);
                }

                // On a first create contentsRunnable is still null and this is skipped; otherwise
                // the old handler's queue is emptied before the handler is replaced, so two
                // runnables never run at once.
                if (contentsRunnable != null) {
                    handler.removeCallbacks(contentsRunnable);
                    handler.removeCallbacksAndMessages(null);
                }

                handler = new Handler(Looper.getMainLooper());
                // The runnable receives this activity and the value 4, and first runs 100 ms after
                // all six tasks have been created.
                contentsRunnable = new ContentsRunnable(this, 4);
                handler.postDelayed(contentsRunnable, 100L);
            } else {
                // Reached when the counter is not zero, meaning another update is still marked as
                // running.
                showMessageDialog(activity.getString(R.string.xc_another_process_running));
            }
        } else {
            // Without a network no task starts and lastStatus keeps its starting value, so back
            // closes the screen as well as the dialog button.
            showMessageDialog(StringDecoder.decode("ScKit-b4180b2093c0d186dc831d9f1b09505ad40d15f97f88d6743017472f2f8192d64c89820716a198ea162438a17160e37c", "ScKit-d3b2fe267dcccab5"));
            cancelButton.setEnabled(true);
            cancelButton.setText(activity.getString(R.string.xc_close));
        }

        // The cancel button listener is attached on every path, including the no-network and busy
        // paths.
        cancelButton.setOnClickListener(new ButtonClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate never reached the update path, because the handler was then never
        // created; otherwise the handler's whole queue is cleared so nothing posted by onCreate
        // runs after destruction.
        if (contentsRunnable != null) {
            contentsRunnable = null;
            handler.removeCallbacks(contentsRunnable);
            handler.removeCallbacksAndMessages(null);
        }
    }

    /** The tags of the six requests as onCreate sends them: TV, VOD, series, live, EPG, extra. */
    private static final List<String> PART_TAGS = Arrays.asList(
            StringDecoder.decode("ScKit-a05d3cbeb83b115460c41884c82feb69", "ScKit-65519870b8b84313"),
            StringDecoder.decode("ScKit-0412b6674f1c821eab058d077b10fb2c", "ScKit-65519870b8b84313"),
            StringDecoder.decode("ScKit-2e39ff8dc5b0454e07446e0c6e10e432", "ScKit-65519870b8b84313"),
            StringDecoder.decode("ScKit-89afc71dc6fd481024a330be202b7870", "ScKit-65519870b8b84313"),
            StringDecoder.decode("ScKit-5bc462d4105111bbbbce3f6c7d6d44b4", "ScKit-65519870b8b84313"),
            StringDecoder.decode("ScKit-814e4cfb6eaba7b3c503032e9bac356e", "ScKit-65519870b8b84313"));

    /**
     * A reply of one of the six requests, known by its tag, fills its table of the content
     * database (the guide's programmes go to the EPG store); a reply that is not a list counts as
     * a failed request.
     */
    @Override
    public final void onRequestResult(String response, String tag) {
        try {
            // A reply that parses but is an object rather than an array, for example "{}", throws
            // here and is routed to onRequestError.
            JSONArray rows = new JSONArray(response);
            // A tag missing from PART_TAGS gives index -1, which falls to the default case, so its
            // reply is dropped without any record.
            switch (PART_TAGS.indexOf(tag)) {
                case 0:
                    errorRecorder.insertLiveCategories(rows);
                    break;
                case 1:
                    errorRecorder.insertVodStreams(rows);
                    break;
                case 2:
                    errorRecorder.insertSeries(rows);
                    break;
                case 3:
                    errorRecorder.insertLiveStreams(rows);
                    break;
                case 4:
                    // The guide store is opened for this one reply and closed right after the
                    // insert, so it holds no connection between replies.
                    EpgStore guide = new EpgStore(activity);
                    guide.insertPrograms(rows);
                    guide.close();
                    break;
                case 5:
                    errorRecorder.insertVodCategories(rows);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // Code -1 marks a reply that arrived but could not be parsed, as opposed to an error
            // code passed in by the task.
            onRequestError(-1, e.getMessage(), tag);
        }
    }

    /** A request that failed is recorded as a request that could not start. */
    @Override
    public final void onRequestError(int code, String message, String tag) {
        // Only the tag decides what is recorded; code and message are not used. Since the flags
        // are never reset, one failed part stays marked even if another reply for the same tag
        // succeeds later.
        switch (PART_TAGS.indexOf(tag)) {
            case 0:
                tvFailed = true;
                errorRecorder.onTvFailed();
                break;
            case 1:
                vodFailed = true;
                errorRecorder.onVodFailed();
                break;
            case 2:
                seriesFailed = true;
                errorRecorder.onSeriesFailed();
                break;
            case 3:
                liveFailed = true;
                errorRecorder.onLiveFailed();
                break;
            case 4:
                epgFailed = true;
                errorRecorder.onEpgFailed();
                break;
            case 5:
                extraFailed = true;
                errorRecorder.onExtraFailed();
                break;
            default:
                break;
        }
    }
}
