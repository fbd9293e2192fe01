package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Methods;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.MediaPlayer;
import app.overlay.OverlayHideTask;

import z3.d2_2;
import z3.g2_2;
import db.ResponseListener;
import settings.SettingsStore;
import locator.ServiceLocator;
import database.AppDatabaseHelper;
import control.PlayerController;

/**
 * Activity that plays a channel stream with one of two players, chosen by a stored setting. It
 * also shows the programme guide for the playing channel.
 */
public class PlayStreamEPGActivity extends Activity implements ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {

    public int retryCount2 = 0;

    public int selectedIndex; // 0-based
    public String currentSlot;
    public String currentChannelName;

    public boolean autoPlay = true;
    public String streamUrl;
    public int screenHeight;
    public float density;

    // UI controls
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ProgressBar progressBar;
    public TextView channelNameView2, programTitleView;

    public ImageView logoView2;
    public ImageButton favoriteButton;
    public ImageButton audioButton;
    public ImageButton fullscreenButton;
    public FrameLayout bottomFrame2;
    public FrameLayout bottomFrame;
    public SeekBar seekBar2;
    public SeekBar volumeBar;
    public d2_2 exoPlayer2;
    public y5.f_2 defaultTrackSelector;
    public y5.f_2.c_2 mediaSourceFactory;

    public SleepTimerTask touchListener;

    public OverlayHideTask overlayHideTask;

    public AppDatabaseHelper epgDatabase;
    public ListView channelListView;
    public JSONArray channelsArray;
    public String[] categoryIds;
    public String contentType;
    public ArrayList<HashMap<String, String>> epgEntries2;
    public float currentLevel;
    public MediaPlayer vlcPlayer;
    public boolean isLoading, isBuffering;
    public PlayerController controller;
    public g2_2 player;
    public String channelName2, channelName3;
    public String streamUrl2;
    public String channelInfo;

    /**
     * Steps to the previous entry in channelsArray and plays it. Nothing happens at index 0 or
     * when contentType does not match, so the list never wraps.
     */
    public final void launchSelectedChannel() {
        final String SEPARATOR = StringDecryptor.decrypt("ScKit-2e04ae94babb038189475e16abb88bd5", "ScKit-333984f0900cd215");
        final String PLAYER_KEY = StringDecryptor.decrypt("ScKit-757ec0fbe5d3f0cfbf0c89b4f8de6cc507178ea07353a87053422f757536e98e", "ScKit-333984f0900cd215");
        final String URL_FIELD = StringDecryptor.decrypt("ScKit-955d0ca4d06f5e4e3bd1513f55381cc1", "ScKit-333984f0900cd215");
        final String CHARSET = StringDecryptor.decrypt("ScKit-83f67b9f77ff0e1136003f2e2e45ec7a", "ScKit-3142b6ad054f888b");
        final String DEFAULT_PLAYER = StringDecryptor.decrypt("ScKit-d800a6b06141a9d28a7ef7fadf1a9f0a", "ScKit-3142b6ad054f888b");

        final String username = Encrypt.encrypt(((SettingsStore) ServiceLocator.get()).getString(StringDecryptor.decrypt("ScKit-0df82cff4324efa48f5fcae33d5de113b389dc887c16ca52e412b81837bea9e8", "ScKit-3142b6ad054f888b"), ""));
        final String password = Encrypt.encrypt(((SettingsStore) ServiceLocator.get()).getString(StringDecryptor.decrypt("ScKry-m2uf1f55y8s69g99k6608a5775b0y910038sgzu4j44d7w1j76nl0k349ug2712e", "ScKit-3142b6ad054f888b"), ""));

        // If encoding fails, the raw encrypted credentials are used in the URL unchanged.
        String finalUsername = username;
        String finalPassword = password;
        try {
            // Credentials are URL-encoded so that reserved characters cannot split the path built
            // below.
            finalUsername = URLEncoder.encode(username, CHARSET);
            finalPassword = URLEncoder.encode(password, CHARSET);
        } catch (UnsupportedEncodingException e) {
        }

        if (selectedIndex > 0 && contentType.equals(StringDecryptor.decrypt("ScKit-f66da50f0acf9eaa9d0742cdf8c33029", "ScKit-3142b6ad054f888b"))) {
            // The index is decremented before parsing. If the JSON read fails, selectedIndex still
            // points at the new entry.
            selectedIndex--;

            // Switch to new channel:
            try {
                JSONObject newChannel = channelsArray.getJSONObject(selectedIndex);
                channelName2 = newChannel.getString(StringDecryptor.decrypt("ScKit-e37efe0caa3aedfd28b4bbee233502c9", "ScKit-3142b6ad054f888b"));
                currentChannelName = newChannel.getString(StringDecryptor.decrypt("ScKit-5074f0ecb1bd1eb634e707b2ceb8721a", "ScKit-3142b6ad054f888b"));
                streamUrl2 = newChannel.getString(StringDecryptor.decrypt("ScKit-0826f6949b2ac61b72af132d30a037c1", "ScKit-3142b6ad054f888b"));
                newChannel.getString(StringDecryptor.decrypt("ScKit-ef7eb16b4b2a056b3a40ce43bec0c4e8", "ScKit-3142b6ad054f888b"));
                // An empty URL field means the URL is built from the server, the credentials, the
                // stream id and a suffix from prefs. The two SEPARATOR copies keep the credentials
                // and the stream id as separate path parts.
                if (newChannel.getString(URL_FIELD).equals("")) {
                    // no stored URL: build it from the saved server and credentials
                    streamUrl = Encrypt.encrypt(((SettingsStore) ServiceLocator.get()).getString(StringDecryptor.decrypt("ScKit-bf3ce9c2485084b68c6cd5bb00a27113de64ac64c8fb810522e8e84c133f4a03", "ScKit-3142b6ad054f888b"), ""))
                            + StringDecryptor.decrypt("ScKit-1b53a1127c45e490a4f47aa6a42e5717", "ScKit-3142b6ad054f888b") + finalUsername
                            + SEPARATOR + finalPassword + SEPARATOR + streamUrl2
                            + StringDecryptor.decrypt("ScKit-b150eedf829116f849ec9cdf47523159", "ScKit-3142b6ad054f888b")
                            + prefs.getString(StringDecryptor.decrypt("ScKit-b389c3e1954db40eb29585c260d34e56", "ScKit-3142b6ad054f888b"), null);
                } else {
                    streamUrl = newChannel.getString(URL_FIELD);
                }

                // The player setting is read again on every call. A value matching neither player
                // starts nothing, but the labels below are still updated.
                if (((SettingsStore) ServiceLocator.get()).getString(PLAYER_KEY, DEFAULT_PLAYER).equals(DEFAULT_PLAYER)) {
                    startPlayback(streamUrl);
                } else if (((SettingsStore) ServiceLocator.get()).getString(PLAYER_KEY, DEFAULT_PLAYER).equals(StringDecryptor.decrypt("ScKit-baaf16ee9405aa6df45b623f04a2e9c7", "ScKit-3142b6ad054f888b"))) {
                    startPlayback2(streamUrl);
                }

                layoutPlayerControls();

                // Both views show channelName2. currentChannelName is kept only in the field.
                channelNameView2.setText(channelName2);
                programTitleView.setText(channelName2);

                currentSlot = categoryIds[retryCount2];
            } catch (JSONException e) {
                // A JSON failure is only logged. The guide step below then runs with whatever
                // streamUrl2 held before.
                Log.d(StringDecryptor.decrypt("ScKit-3839ae0350c17cf6f01941aa325a8d73", "ScKit-3142b6ad054f888b"),
                        StringDecryptor.decrypt("ScKit-98053674fb93e0baa1740981b3b9e83e", "ScKit-3142b6ad054f888b"));
            }

            // EPG
            final String EPG_SOURCE_KEY = StringDecryptor.decrypt("ScKit-d5e03973ef27c38b025a8685d6af1bf7", "ScKit-74075569cef3f8f9");
            final String DEFAULT_EPG_SOURCE = StringDecryptor.decrypt("ScKit-7a1d8032633b6cf06ab8298488270871", "ScKit-74075569cef3f8f9");
            // With the default guide source, the local database is queried only when the stored
            // int is 0. The other source fetches remotely.
            if (((SettingsStore) ServiceLocator.get()).getString(EPG_SOURCE_KEY, DEFAULT_EPG_SOURCE).equals(DEFAULT_EPG_SOURCE)) {
                if (((SettingsStore) ServiceLocator.get()).getInt(StringDecryptor.decrypt("ScKit-656f64dfe14cbd350311d4f7a18fd3c31ea4964ba3476868aff66ab84946cce0", "ScKit-74075569cef3f8f9")) == 0) {
                    populateEpgList(epgDatabase.getChannelId(streamUrl2),
                            StringDecryptor.decrypt("ScKit-68b5dcdb619aa7372489d68f38ba7fb1", "ScKit-74075569cef3f8f9"));
                }
            } else if (((SettingsStore) ServiceLocator.get()).getString(EPG_SOURCE_KEY, DEFAULT_EPG_SOURCE).equals(StringDecryptor.decrypt("ScKit-bf8ed3e2f454ee825d6123452bbaa402", "ScKit-74075569cef3f8f9"))) {
                fetchEpgData();
            }
        }
    }

    /**
     * Stores a renderer index in each button's tag, so later clicks know which renderer to act on.
     * Returns early when there is no player or no track info yet.
     */
    public final void tagTrackButtons() {
        if (this.exoPlayer2 == null) return;

        y5.i_2.a_2 trackInfo = defaultTrackSelector.c_4;
        if (trackInfo == null) return;

        // Indices whose c[i].a is 0 are skipped and leave the button tags unchanged. The loop runs
        // upward, so a later index of the same type overwrites an earlier tag.
        for (int i = 0; i < trackInfo.a; i++) {
            if (trackInfo.c[i].a == 0) continue;

            d2_2 exoPlayer = this.exoPlayer2;
            exoPlayer.m0();
            // track type of the renderer at this index
            int type = exoPlayer.d.d[i].x();
            switch (type) {
                case 1:
                    audioButton.setTag(i);
                    break;
                case 2:
                    fullscreenButton.setTag(i);
                    // A type-2 renderer resets favoriteButton to 0. A type-3 index seen after it
                    // sets the tag again.
                    favoriteButton.setTag(0);
                    break;
                case 3:
                    favoriteButton.setTag(i);
                    break;
            }
        }
    }

    /**
     * Replaces mediaSourceFactory with a fresh value from the selector. It is a no-op while the
     * selector is null.
     */
    public final void refreshSelectedTrack() {
        y5.f_2 trackSelector = this.defaultTrackSelector;
        if (trackSelector != null) {
            mediaSourceFactory = trackSelector.a();
        }
    }

    /**
     * Lowers the level by one step and saves it. Nothing happens while buffering or loading. The
     * player branch follows the same setting as playback.
     */
    public final void lowerVolume() {
        final String PLAYER_KEY = StringDecryptor.decrypt("ScKit-99e99c85229be79ba8448520391c1ae6d1a3db2d689cac8d8e6a6eed80c73ffb", "ScKit-74075569cef3f8f9");
        final String DEFAULT_PLAYER = StringDecryptor.decrypt("ScKit-69978d1d7995361f86180cf0ef876f16", "ScKit-74075569cef3f8f9");

        if (((SettingsStore) ServiceLocator.get()).getString(PLAYER_KEY, DEFAULT_PLAYER).equals(DEFAULT_PLAYER)) {
            if (!isBuffering && !isLoading) {
                // This player uses a 0..1 float while the bar is 0..100. Example: 0.5 becomes 0.4,
                // the bar shows 40, and "40" is saved.
                currentLevel = exoPlayer2.A;
                volumeBar.setProgress((int) (currentLevel * 100F));
                bottomFrame2.setVisibility(View.VISIBLE);
                // At 0 the bar is shown but no auto-hide is scheduled, so the frame stays visible.
                if (currentLevel > 0F) {
                    scheduleAutoHide();
                    currentLevel -= 0.1F;
                    exoPlayer2.j0(currentLevel);
                    volumeBar.setProgress((int) (currentLevel * 100F));
                    prefsEditor.putString(StringDecryptor.decrypt("ScKit-e4925d932d8419ccfd02857898d0903d", "ScKit-74075569cef3f8f9"),
                            String.valueOf((int) (currentLevel * 100F)));
                    // commit() writes synchronously, so the saved level is stored before the
                    // method returns.
                    prefsEditor.commit();
                }
            }
        } else if (((SettingsStore) ServiceLocator.get()).getString(PLAYER_KEY, DEFAULT_PLAYER).equals(StringDecryptor.decrypt("ScKit-af88a9e6a6df966e7e6f6fd931f06be7", "ScKit-74075569cef3f8f9"))) {
            // The VLC path is skipped entirely on the special device model.
            if (!Methods.isSpecialDeviceModel() && !isBuffering && !isLoading) {
                // VLC uses an int 0..100 scale with steps of 10. Example: 50 becomes 40, which
                // goes to both the player and the bar.
                currentLevel = vlcPlayer.getVolume();
                volumeBar.setProgress((int) currentLevel);
                bottomFrame2.setVisibility(View.VISIBLE);
                if (currentLevel > 0F) {
                    scheduleAutoHide();
                    currentLevel -= 10F;
                    vlcPlayer.setVolume((int) currentLevel);
                    volumeBar.setProgress((int) currentLevel);
                    prefsEditor.putString(StringDecryptor.decrypt("ScKit-6a563e9a51c8058c31f400fcd94e6756", "ScKit-74075569cef3f8f9"),
                            String.valueOf((int) currentLevel));
                    prefsEditor.commit();
                }
            }
        }
    }

    /**
     * Same steps as lowerVolume, using seekBar2 and bottomFrame instead. It runs only when the
     * mode setting equals DEFAULT_MODE or ALT_MODE. It changes the same player level through j0 or
     * setVolume.
     */
    public final void lowerBrightness() {
        final String PLAYER_KEY = StringDecryptor.decrypt("ScKit-3e7e8d8647537beb59151ce68f4c53e22d0adfe5ca8b48682dfc9de956f92967", "ScKit-bbc946837aecf5b9");
        final String DEFAULT_PLAYER = StringDecryptor.decrypt("ScKit-c9e06f4cbe67c05b308d4a4f33c41d68", "ScKit-bbc946837aecf5b9");
        final String ALT_MODE = StringDecryptor.decrypt("ScKit-592240eacfe1856656263d7ad12b111a", "ScKit-bbc946837aecf5b9");
        final String MODE_KEY = StringDecryptor.decrypt("ScKit-19f11deab09e9f9c539c7a838e18a1cd", "ScKit-bbc946837aecf5b9");
        final String DEFAULT_MODE = StringDecryptor.decrypt("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9");

        if (((SettingsStore) ServiceLocator.get()).getString(PLAYER_KEY, DEFAULT_PLAYER).equals(DEFAULT_PLAYER)) {
            if (!isBuffering && !isLoading
                    && (((SettingsStore) ServiceLocator.get()).getString(MODE_KEY, DEFAULT_MODE).equals(DEFAULT_MODE)
                    || ((SettingsStore) ServiceLocator.get()).getString(MODE_KEY, DEFAULT_MODE).equals(ALT_MODE))) {
                currentLevel = exoPlayer2.A;
                seekBar2.setProgress((int) (currentLevel * 100F));
                bottomFrame.setVisibility(View.VISIBLE);
                // At 0 only the frame is shown, with no auto-hide and no save.
                if (currentLevel > 0F) {
                    scheduleAutoHide();
                    currentLevel -= 0.1F;
                    exoPlayer2.j0(currentLevel);
                    seekBar2.setProgress((int) (currentLevel * 100F));
                    prefsEditor.putString(StringDecryptor.decrypt("ScKit-57455610a6afcd94fb4a011974654990", "ScKit-bbc946837aecf5b9"),
                            String.valueOf((int) (currentLevel * 100F)));
                    prefsEditor.commit();
                }
            }
        } else if (((SettingsStore) ServiceLocator.get()).getString(PLAYER_KEY, DEFAULT_PLAYER).equals(StringDecryptor.decrypt("ScKit-bb8e87946bb140278e2bc571b860e493", "ScKit-bbc946837aecf5b9"))) {
            if (!Methods.isSpecialDeviceModel() && !isBuffering && !isLoading
                    && (((SettingsStore) ServiceLocator.get()).getString(MODE_KEY, DEFAULT_MODE).equals(DEFAULT_MODE)
                    || ((SettingsStore) ServiceLocator.get()).getString(MODE_KEY, DEFAULT_MODE).equals(ALT_MODE))) {
                currentLevel = vlcPlayer.getVolume();
                seekBar2.setProgress((int) currentLevel);
                bottomFrame.setVisibility(View.VISIBLE);
                if (currentLevel > 0F) {
                    scheduleAutoHide();
                    currentLevel -= 10F;
                    vlcPlayer.setVolume((int) currentLevel);
                    seekBar2.setProgress((int) currentLevel);
                    prefsEditor.putString(StringDecryptor.decrypt("ScKit-d66b5d86c477288f3442d2986812f454", "ScKit-bbc946837aecf5b9"),
                            String.valueOf((int) currentLevel));
                    prefsEditor.commit();
                }
            }
        }
    }
}
