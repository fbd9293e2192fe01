package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.p0_2;
import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Methods;

import account.UserCredentials;
import app.overlay.ChannelItemClickListener;
import app.overlay.DialogNoListener;
import app.overlay.DialogYesListener;
import app.overlay.EpgListAdapter;
import app.overlay.OverlayHideTask;
import data.AppDatabaseHelper;
import data.ChannelCache;
import data.PlayerController;
import db.ResponseListener;
import java.util.ArrayList;
import java.util.HashMap;
import locator.ServiceLocator;
import org.videolan.libvlc.MediaPlayer;
import playback.ControllerTask;
import settings.SettingsStore;
import tasks.DelayedAction;
import z3.d2_2;
import z3.g2_2;

/**
 * Plays a stream with an EPG overlay. Results arrive through ResponseListener, and delayed UI
 * actions run on several main-thread handlers.
 */
public class PlayStreamEPGActivity extends Activity implements ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {

    public d2_2 exoPlayer;
    public TextView channelTitle;
    public FrameLayout overlayFrame;
    public FrameLayout bottomControls;
    public String referenceTime;
    public AppDatabaseHelper appDatabaseHelper;
    public ChannelCache channelCache;
    public PlayerController playerController;
    public UserCredentials userCredentials;
    public Handler uiHandler;
    public Handler uiHandler2;
    public TextView channelNameView;
    public TextView epgTimeView;
    public ControllerTask controller;
    public g2_2 player;
    public Handler controlsHandler;
    public Handler controlsHideHandler;
    public ImageView logoView;
    public Handler autoHideHandler;
    public String currentChannelName;
    public z5.r_2 trackSelector;
    public Runnable hideControlsTask;
    public OverlayHideTask autoHideTask;
    public Handler delayHandler;
    public Runnable hideRunnable;
    public String channelName2;
    public String contentType;
    public ArrayList<HashMap<String, String>> epgEntries2;
    public ListView channelListView;
    public EpgListAdapter epgAdapter;
    public g4.c_2 adTracker;
    public TextView channelNameView2;
    public d2_2 exoPlayer2;
    public TextView statusText;
    public a6.j_2.a_2 dataSourceFactory;
    public TextView epgDetailView;
    public y5.f_2 defaultTrackSelector;
    public y5.a_2.b_2 trackSelectionFactory;
    public z3.m_2 audioSelector;
    public final PlayStreamEPGActivity activity = this;
    public String activeSource = "";
    public int retryCount2 = 0;
    public String categoryName;
    public int aspectMode;
    public MediaPlayer vlcPlayer;
    public boolean epgRetryPending;
    public int currentPage;
    public String currentProgram;
    public String errorDetail;
    public String nextTime;
    public String currentTime;
    public String extraInfo;
    public String extraLabel;
    public int bufferThreshold;

    /**
     * Sets epgRetryPending only when the setting is at its default or at one other value. The flag
     * is set before the type and count checks, so it can stay set even when no load starts.
     */
    public final void scheduleEpgRetry() {
        SettingsStore pref = (SettingsStore) ServiceLocator.resolve();
        String recordKey = StringDecoder.decode("ScKit-15843ea3bc74ea385b8a7f61971bb0a1", "ScKit-a5dbae2496b4ef51");
        String recordDefault = StringDecoder.decode("ScKit-a57b334da6726d7b0e18d10b1549f12a", "ScKit-a5dbae2496b4ef51");

        if (pref.lookup(recordKey, recordDefault).equals(recordDefault) ||
                ((SettingsStore) ServiceLocator.resolve()).lookup(recordKey, recordDefault).equals(StringDecoder.decode("ScKit-4215283ac1cd11cba46523fe60e471c7", "ScKit-a5dbae2496b4ef51"))) {

            epgRetryPending = true;
            String type = StringDecoder.decode("ScKit-27970782b0cc38f4e9f73c96571598ea", "ScKit-a5dbae2496b4ef51");

            if (contentType.equals(type)) {
                // The count is decremented before each load, so an initial retryCount2 of N allows
                // at most N extra loads. At 0 nothing is started.
                if (retryCount2 > 0) {
                    retryCount2 -= 1;
                    new EpgLoadTask2().execute(new Void[0]);
                }
            }
        }
    }

    public final void parseEpgData(String str) {
        String currentPattern = StringDecoder.decode("ScKit-81ad6d621c28204884feeb6e51ddee7c", "ScKit-df881a2e78cbb0a8");
        String nextPattern = StringDecoder.decode("ScKit-1cd04837691bfa10ded446c8585893c3d5c88aa6b489b8949687e20c628ea8fe", "ScKit-df881a2e78cbb0a8");
        String endKey = StringDecoder.decode("ScKit-29d4cc15bea26baf132a829c14cb450c", "ScKit-df881a2e78cbb0a8");
        String startKey = StringDecoder.decode("ScKit-20654f37b70c657f3986e49dde1bedf1", "ScKit-df881a2e78cbb0a8");
        String descriptionKey = StringDecoder.decode("ScKit-1980dba6bff53072859205f41102f051", "ScKit-df881a2e78cbb0a8");
        String titleKey = StringDecoder.decode("ScKit-8888a5906622ed194d0ca5bc711b633a", "ScKit-df881a2e78cbb0a8");
        String endFilter = StringDecoder.decode("ScKit-8a962e450b3a10ed61d5ae6ebd05b9eb", "ScKit-df881a2e78cbb0a8");
        String startFilter = StringDecoder.decode("ScKit-7ec1d0be39b3abfee25984bbe2cb7cfa", "ScKit-df881a2e78cbb0a8");
        try {
            String[] entries = str.replaceAll(startFilter, StringDecoder.decode("ScKit-4df6cbc38785edd3d28b15f481d9eb09", "ScKit-df881a2e78cbb0a8"))
                    .split(StringDecoder.decode("ScKit-18d3aae000706456c222306ce4b70333", "ScKit-df881a2e78cbb0a8"));
            // The part before the first separator holds no programme entry
            for (int i = 1; i < entries.length; i++) {
                // Each entry needs at least four fields: start, end, title and description. A
                // shorter entry throws, which ends the loop, but entries added before it are kept.
                String[] s1 = entries[i].split(StringDecoder.decode("ScKit-e79304f69d66a923374cfd1c7e7c6856", "ScKit-df881a2e78cbb0a8"));
                String start = Methods.reformatDateLong(s1[0].replaceAll(startFilter, ""));
                String end = Methods.reformatDateLong(s1[1].replaceAll(endFilter, ""));
                // Entries that do not give the one accepted comparison result against
                // referenceTime are skipped and do not advance currentPage.
                if (!Methods.compareDateStrings(end, referenceTime).equals(StringDecoder.decode("ScKit-b00eb425480ffc1b753d8b14246f9cef", "ScKit-3a62ab2f522267a0"))) {
                    continue;
                }
                // currentPage is not reset here, so the limit of sixteen accepted entries (counts
                // 0 through 15) includes entries accepted in earlier calls.
                int page = currentPage;
                if (page > 15) {
                    break;
                }
                String descriptionFilter = StringDecoder.decode("ScKit-87f8de0e939eb17012c911133e47ee48", "ScKit-3a62ab2f522267a0");
                String settingValue = StringDecoder.decode("ScKit-bf02601b2587ba1725f961e0d14cb99b", "ScKit-3a62ab2f522267a0");
                String settingDefault = StringDecoder.decode("ScKit-c6494956cd76311add1b628c62c002bf", "ScKit-3a62ab2f522267a0");
                String settingKey = StringDecoder.decode("ScKit-514d32432291c70e0748a56a5043bc34", "ScKit-3a62ab2f522267a0");
                String titleFilter = StringDecoder.decode("ScKit-7b0aada08cd4abe0c1a9fe47a55880ff", "ScKit-3a62ab2f522267a0");
                String separator = StringDecoder.decode("ScKit-2de524581b865f3b58d9dc01da48cbca", "ScKit-3a62ab2f522267a0");

                if (page == 0) {
                    currentTime = s1[2].replaceAll(titleFilter, "");
                    epgTimeView.setText(s1[3].replaceAll(descriptionFilter, ""));
                    if (((SettingsStore) ServiceLocator.resolve()).lookup(settingKey, settingDefault).equals(settingValue)) {
                        currentProgram = Methods.reformatDateWithPattern(activity, start, currentPattern) + separator
                                + Methods.reformatDateWithPattern(activity, end, currentPattern);
                    } else {
                        currentProgram = Methods.parseToDateTime(start) + separator + Methods.parseToDateTime(end);
                    }
                }
                if (currentPage == 1) {
                    if (((SettingsStore) ServiceLocator.resolve()).lookup(settingKey, settingDefault).equals(settingValue)) {
                        // Unlike the "now" branch, this formats the raw start and end strings with
                        // nextPattern, not the reformatted ones.
                        errorDetail = Methods.reformatDateWithPattern(activity, s1[0].replaceAll(startFilter, ""), nextPattern) + separator
                                + Methods.reformatDateWithPattern(activity, s1[1].replaceAll(endFilter, ""), nextPattern);
                    } else {
                        String getReformat = Methods.parseToDateTime(Methods.reformatDateLong(s1[0].replaceAll(startFilter, "")));
                        String getReformatend = Methods.parseToDateTime(Methods.reformatDateLong(s1[1].replaceAll(endFilter, "")));
                        errorDetail = getReformat + separator + getReformatend;
                    }
                    nextTime = s1[2].replaceAll(titleFilter, "");
                }

                HashMap<String, String> map = new HashMap<>();
                map.put(titleKey, s1[2].replaceAll(titleFilter, ""));
                map.put(descriptionKey, s1[3].replaceAll(descriptionFilter, ""));
                map.put(startKey, Methods.parseToDateTime(Methods.reformatDateLong(s1[0].replaceAll(startFilter, ""))));
                map.put(endKey, Methods.parseToDateTime(Methods.reformatDateLong(s1[1].replaceAll(endFilter, ""))));
                this.epgEntries2.add(map);
                currentPage = currentPage + 1;
            }
        } catch (Exception e) {
            String str2 = String.valueOf(e);
            Log.d(StringDecoder.decode("ScKit-16d47f35d41f3de7f64aced4d664a37b", "ScKit-ac571d84b426d47d"), str2);
        }
        // With no accepted entry, one placeholder row is added so the list always shows something.
        if (currentPage == 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put(titleKey, activity.getString(R.string.xc_epg_not_available_for_this_channel));
            map.put(descriptionKey, activity.getString(R.string.xc_epg_not_available_for_this_channel));
            map.put(startKey, activity.getString(R.string.xc_unavailable));
            map.put(endKey, "");
            this.epgEntries2.add(map);
        }
        // If this call accepted no entry, these fields keep their values from earlier calls.
        channelNameView.setText(Html.fromHtml(currentProgram + StringDecoder.decode("ScKit-25a35898dfdde6d09664958c1224fe245ff96615496838ff3016639f189ca4f8", "ScKit-ac571d84b426d47d") + currentTime + StringDecoder.decode("ScKit-39e67b1b9ad328e5b538f3dab6294748", "ScKit-ac571d84b426d47d") + errorDetail + StringDecoder.decode("ScKit-0bee958c9209cc4c8ccdc769ccacdefffad89f9367bb092df66a67a46f36ab4b", "ScKit-09720da1aedd32a0") + nextTime + StringDecoder.decode("ScKit-39e67b1b9ad328e5b538f3dab6294748", "ScKit-ac571d84b426d47d")));
        channelNameView2.setText(channelName2);
        statusText.setText(currentTime);
        epgDetailView.setText(currentProgram);
        ((com.bumptech.glide.g_2) ((com.bumptech.glide.g_2) com.bumptech.glide.b_2.e(activity).n(currentChannelName).h())
                .g(R.drawable.xciptv_tv)).z(logoView);
        // The placeholder above makes the list non-empty whenever currentPage is 0. This branch
        // therefore runs only when currentPage was already nonzero on entry and the list is still
        // empty.
        if (epgEntries2.size() == 0) {
            channelNameView2.setText(channelName2);
            statusText.setText(activity.getString(R.string.xc_epg_not_available_for_this_channel));
            epgDetailView.setText("");
            channelNameView.setText(activity.getString(R.string.xc_epg_not_available_for_this_channel));
            epgTimeView.setVisibility(View.GONE);
        }

        // A new adapter is set on each parse. Focus stays off the list so key events keep reaching
        // the player controls.
        epgAdapter = new EpgListAdapter(this, epgEntries2);
        channelListView.setAdapter(epgAdapter);
        channelListView.setFocusable(false);
        channelListView.setOnItemClickListener(new ChannelItemClickListener(PlayStreamEPGActivity.this));
        // Cancel any pending delayed action before choosing the next step, so two are never
        // queued. removeCallbacksAndMessages(null) clears every callback and message on this
        // handler, not only hideRunnable.
        if (hideRunnable != null) {
            delayHandler.removeCallbacks(hideRunnable);
            delayHandler.removeCallbacksAndMessages(null);
        }


        // The flag is cleared before the action is scheduled, so only one retry is armed per
        // parse. The action runs on the main looper after 10 * 1000 = 10000 ms.
        if (epgRetryPending) {
            epgRetryPending = false;
            activeSource = channelName2;
            if (hideRunnable != null) {
                delayHandler.removeCallbacks(hideRunnable);
                delayHandler.removeCallbacksAndMessages(null);
            }
            delayHandler = new Handler(Looper.getMainLooper());
            hideRunnable = new DelayedAction(PlayStreamEPGActivity.this, 2);
            delayHandler.postDelayed(hideRunnable, 10 * 1000L);
        } else {
            refreshList();
        }

    }

    /**
     * Which player is released depends on the same setting read twice. exoPlayer and adTracker are
     * handled on every path.
     */
    public final void releaseResources() {

        SettingsStore pref = (SettingsStore) ServiceLocator.resolve();
        String GlobleRecord = pref.lookup(StringDecoder.decode("ScKit-7e2d62854dac560a0d382863371d2a7a3fd2fbece2bf16df52e1a860fdf3c194", "ScKit-b4c85c1d8cb75a92"), StringDecoder.decode("ScKit-e0363cee41b3277b5a1c524530fc2790", "ScKit-b4c85c1d8cb75a92"));
        if (GlobleRecord.equals(StringDecoder.decode("ScKit-e0363cee41b3277b5a1c524530fc2790", "ScKit-b4c85c1d8cb75a92"))) {

            // Dropping exoPlayer2 also drops its selector and factory objects, so a later start
            // must build all of them again.
            if (exoPlayer2 != null) {
                Log.d(StringDecoder.decode("ScKit-6b65b99e38c895bd608006a4a2694d7c", "ScKit-b4c85c1d8cb75a92"), StringDecoder.decode("ScKit-db341025a4c4b861601c155c6d34a1d830d22c6a8b30641d782b5b9e11170c5e", "ScKit-b4c85c1d8cb75a92"));
                exoPlayer2.d0();
                exoPlayer2 = null;
                defaultTrackSelector = null;
                dataSourceFactory = null;
                trackSelectionFactory = null;
                audioSelector = null;
            }
        } else if (((SettingsStore) ServiceLocator.resolve()).lookup(StringDecoder.decode("ScKit-7e2d62854dac560a0d382863371d2a7a3fd2fbece2bf16df52e1a860fdf3c194", "ScKit-b4c85c1d8cb75a92"), StringDecoder.decode("ScKit-e0363cee41b3277b5a1c524530fc2790", "ScKit-b4c85c1d8cb75a92")).equals(StringDecoder.decode("ScKit-e3f41a857567530d0a94e844db87e08f", "ScKit-b4c85c1d8cb75a92"))) {
            // vlcPlayer is released but keeps its reference, so a second call would release it
            // again.
            if (vlcPlayer != null) {
                vlcPlayer.release();
            }
        }

        if (exoPlayer != null) {
            exoPlayer.d0();
            exoPlayer = null;
        }
        if (adTracker != null) {
            adTracker.i();
        }
    }

    /**
     * Each runnable is removed only from the handler it was posted on. The null checks skip
     * runnables that were never created, but a non-null runnable assumes its handler exists.
     */
    public final void removePendingCallbacks() {
        if (trackSelector != null) {
            controlsHandler.removeCallbacks(trackSelector);
        }
        if (autoHideTask != null) {
            autoHideHandler.removeCallbacks(autoHideTask);
        }
        if (hideControlsTask != null) {
            controlsHideHandler.removeCallbacks(hideControlsTask);
        }
        if (controller != null) {
            uiHandler.removeCallbacks(controller);
        }
        if (hideRunnable != null) {
            delayHandler.removeCallbacks(hideRunnable);
        }
        if (player != null) {
            uiHandler2.removeCallbacks(player);
        }
    }

    /**
     * Resets categoryName before hiding the title view.
     */
    public final void hideInfoView() {
        categoryName = StringDecoder.decode("ScKit-caff70955cc0e4d9c738c210808b1409", "ScKit-b4c85c1d8cb75a92");
        channelTitle.setVisibility(TextView.GONE);
    }

    /**
     * Builds the yes/no dialog from R.layout.xciptv_dialog. Both listeners receive the dialog and
     * the code 1, so they can dismiss it.
     */
    public final void showConfirmDialog() {

        // Inflated without a parent because the dialog window becomes its container.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.xciptv_dialog, null);

        AlertDialog dialog = new AlertDialog.Builder(activity).create();

        TextView dialogTitle = (TextView) p0_2.d(dialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-84129d6f90455d50613c05d0c1d05d2c", "ScKit-b4c85c1d8cb75a92"))),
                dialog, dialogView, R.id.txt_title_xd);

        dialogTitle.setText(StringDecoder.decode("ScKit-812228fd813eb1dc59aff6d715f5a65a3a9c7453184aba2164a37a474726b899", "ScKit-b4c85c1d8cb75a92"));

        Button yesButton = (Button) dialogView.findViewById(R.id.button_yes);
        yesButton.setText(StringDecoder.decode("ScKit-a833b20775858795b6d3f259b49a2c58", "ScKit-b4c85c1d8cb75a92"));
        yesButton.setOnClickListener(new DialogYesListener(this, dialog, 1));

        Button noButton = (Button) dialogView.findViewById(R.id.button_no);
        noButton.setText(StringDecoder.decode("ScKit-4c8336137a8f4418b8363633492456eb", "ScKit-b4c85c1d8cb75a92"));
        noButton.setOnClickListener(new DialogNoListener(this, dialog, 1));

        dialog.show();
    }

}
