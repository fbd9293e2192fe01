package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import db.ResponseListener;
import fb.SettingsStore;
import g7.ServiceLocator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import org.videolan.libvlc.MediaPlayer;
import app.overlay.OverlayHideTask;
import wa.PlayerController;

public class PlayStreamEPGActivity
        extends Activity
        implements ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2
{
    public static String THEME = StringDecryptor.decrypt("ScKit-bc2ad748fd2812eb468f4f3c2654547e","ScKit-eaaa79fce5279ccc");
    public TextView titleText;
    public FrameLayout annPlayerHolder;
    public ImageButton playPauseButton;
    public FrameLayout fullscreenOverlay;
    public PlayerController playerController;
    public Handler mainHandler;
    public Handler uiHandler;
    public OverlayHideTask hideTask;
    public int screenWidth;
    public int screenHeight;
    public SeekBar seekBar1;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ArrayList<HashMap<String, String>> epgEntries2;
    public String keyword;
    public FrameLayout miniPlayerContainer;
    public TextView streamTitleBanner;
    public FrameLayout mainPlayerContainer;
    public float density;
    public boolean isPostbyTimer = true;
    /**
     * Pause state for the default player is tracked in this string. The VLC path instead asks
     * vlcPlayer.isPlaying() directly.
     */
    public String bufferstate = StringDecryptor.decrypt("ScKit-003f5854a4602ea12282fde1930e475f","ScKit-eaaa79fce5279ccc");
    public String categoryName;
    public MediaPlayer vlcPlayer;
    public String videoURL;
    public boolean isLocked;
    public PlayerTask playerTask;

    /**
     * Turns broadcast commands into slider, seek, play, pause and overlay-text actions on this
     * activity. Only intents whose action matches the expected value are handled.
     */
    public final class PlaybackControlReceiver extends BroadcastReceiver
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals(StringDecryptor.decrypt(
                    "ScKit-593ded8be402940ce4ff07b7ef453436343754713dfd2a3f791f267f1b5851f0744e9cc95d431b925a12c900c4891187",
                    "ScKit-db9223636d70c76d")))
            {
                String command = intent.getStringExtra(StringDecryptor.decrypt(
                        "ScKit-cf1ed7d7bb9b54d37a86f3760e2adabe","ScKit-db9223636d70c76d"));
                // The broadcast must carry this extra. If it is missing, this throws
                // NullPointerException.
                Objects.requireNonNull(command);

                // Map the received command to an action index
                int action = -1;
                if (command.equals(StringDecryptor.decrypt("ScKit-74de9ccfb5d617875f8432e7cb7a96f9","ScKit-bdde74e96802d9ff")))
                    action = 0;
                else if (command.equals(StringDecryptor.decrypt("ScKit-625618c776fe962b5d93a31803950d48","ScKit-bdde74e96802d9ff")))
                    action = 1;
                else if (command.equals(StringDecryptor.decrypt("ScKit-d3fd6d33e6b3a015be1fa065ead7733f","ScKit-bdde74e96802d9ff")))
                    action = 2;
                else if (command.equals(StringDecryptor.decrypt("ScKit-2c667cc707f5a50305e88ac6635fb87c","ScKit-bdde74e96802d9ff")))
                    action = 3;
                else if (command.equals(StringDecryptor.decrypt("ScKit-f858546018780d615ff06c455db9303c","ScKit-bdde74e96802d9ff")))
                    action = 4;
                else if (command.equals(StringDecryptor.decrypt("ScKit-dcacd9189c27aad69a85e8a66f1d35d4","ScKit-bdde74e96802d9ff")))
                    action = 5;
                else if (command.equals(StringDecryptor.decrypt("ScKit-7f6f3cc9ff6dcba190c101df135873fe","ScKit-bdde74e96802d9ff")))
                    action = 6;
                else if (command.equals(StringDecryptor.decrypt("ScKit-82d7b4e80bec83f25a47163ef345d008","ScKit-db9223636d70c76d")))
                    action = 7;

                // These values are decrypted on every matching broadcast, whichever action
                // follows.
                String rightSliderOption2 = StringDecryptor.decrypt("ScKit-b92dfc747df7cda675a8187a8705555c","ScKit-bdde74e96802d9ff");
                String rightSliderOption = StringDecryptor.decrypt("ScKit-a27f6e8463568fbac108334fc19eadb2","ScKit-bdde74e96802d9ff");
                String leftSliderOption = StringDecryptor.decrypt("ScKit-1c34c76513cdc2f304d3b5304bd379ab","ScKit-bdde74e96802d9ff");
                String pausedState = StringDecryptor.decrypt("ScKit-d1ce9e9d2ccc75f855f34b03070606b0","ScKit-bdde74e96802d9ff");
                String vlcPlayerValue = StringDecryptor.decrypt("ScKit-ec4ea7c35dde1ec46a36ad23a24ccd3d","ScKit-bdde74e96802d9ff");
                String defaultPlayerValue = StringDecryptor.decrypt("ScKit-26a06262bfe4217fed5eaba60ef4f080","ScKit-bdde74e96802d9ff");
                String playerSettingKey = StringDecryptor.decrypt("ScKit-7688538db744a1e4930935b8e7f1b75a788f2bafdc6106c4a64f83afcc144b18","ScKit-bdde74e96802d9ff");
                String playPauseCategory = StringDecryptor.decrypt("ScKit-3f729ef5bbb18f3b67313b5144b3ec39","ScKit-43499b186a87e29c");
                String logTag = StringDecryptor.decrypt("ScKit-65023e790713942896f75d904daee4df","ScKit-43499b186a87e29c");
                String sliderSettingKey = StringDecryptor.decrypt("ScKit-586835720bac5624e4e5d6c70fbcfe67","ScKit-43499b186a87e29c");
                String defaultSliderValue = StringDecryptor.decrypt("ScKit-a087bf7ee9b4970b1ddab7966bf9d918","ScKit-43499b186a87e29c");

                // Unrecognised commands keep the value -1 and fall through to default, which
                // ignores them.
                switch (action) {
                    case 0:
                        // A setting equal to the default value is handled the same as the left
                        // option. A value matching neither left nor right options does nothing.
                        // The setting is read again on every broadcast, so changes apply without
                        // restarting.
                        if (((SettingsStore) ServiceLocator.getSettings()).getString(sliderSettingKey, defaultSliderValue).equals(defaultSliderValue)
                                || ((SettingsStore) ServiceLocator.getSettings()).getString(sliderSettingKey, defaultSliderValue).equals(leftSliderOption))
                        {
                            moveLeftSlider();
                        }
                        else if (((SettingsStore) ServiceLocator.getSettings()).getString(sliderSettingKey, defaultSliderValue).equals(rightSliderOption)
                                || ((SettingsStore) ServiceLocator.getSettings()).getString(sliderSettingKey, defaultSliderValue).equals(rightSliderOption2))
                        {
                            moveRightSlider();
                        }
                        break;

                    case 1:
                        if (((SettingsStore) ServiceLocator.getSettings()).getString(sliderSettingKey, defaultSliderValue).equals(defaultSliderValue)
                                || ((SettingsStore) ServiceLocator.getSettings()).getString(sliderSettingKey, defaultSliderValue).equals(leftSliderOption))
                        {
                            updateLeftSlider();
                        }
                        else if (((SettingsStore) ServiceLocator.getSettings()).getString(sliderSettingKey, defaultSliderValue).equals(rightSliderOption)
                                || ((SettingsStore) ServiceLocator.getSettings()).getString(sliderSettingKey, defaultSliderValue).equals(rightSliderOption2))
                        {
                            updateRightSlider();
                        }
                        break;

                    case 2:
                        // While locked, seek, play and pause commands are dropped. Slider commands
                        // (cases 0 and 1) and case 7 still run.
                        if (!isLocked)
                            seekBackward();
                        break;

                    case 3:
                        if (!isLocked)
                            seekForward();
                        break;

                    case 4:
                        if (!isLocked) {
                            Log.d(logTag, StringDecryptor.decrypt(
                                    "ScKit-6c06cbc58928ba4ac782bca1451fac5d307b6527b61dc7a9df580327fc0c546d9d0e0aef9f3ce0096020ce3347d211f9",
                                    "ScKit-368b5780439a093e"));
                            // In this category, both play and pause commands toggle. A repeated
                            // play command therefore pauses again, unlike the other paths, which
                            // only act when the state differs.
                            if (categoryName.equals(playPauseCategory)) {
                                togglePlayPause();
                                break;
                            }
                            // The break below means the VLC check is reached only when the player
                            // setting is not the default value.
                            if (((SettingsStore) ServiceLocator.getSettings()).getString(playerSettingKey, defaultPlayerValue).equals(defaultPlayerValue)) {
                                // Resume only if paused, so repeated play commands do not restart
                                // playback.
                                if (bufferstate.equals(pausedState))
                                {
                                    resumePlayer();
                                    bufferstate = StringDecryptor.decrypt("ScKit-bc28d6c6610081539d18274264234a6f", "ScKit-368b5780439a093e");
                                    playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_pause);
                                }
                                break;
                            }
                            if (((SettingsStore) ServiceLocator.getSettings()).getString(playerSettingKey, defaultPlayerValue).equals(vlcPlayerValue) && !vlcPlayer.isPlaying())
                            {
                                vlcPlayer.play();
                                playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_pause);
                            }
                        }
                        break;

                    // Both commands pause. Pausing when already paused changes nothing.
                    case 5:
                    case 6:
                        if (!isLocked) {
                            Log.d(logTag, StringDecryptor.decrypt(
                                    "ScKit-7944f8c7788815e8eb54261a5cfe0446ea9e078ea9154d2f8165a781355fcc7a63be2abdcb650a2731f9281c73890aa3",
                                    "ScKit-368b5780439a093e"));
                            if (categoryName.equals(playPauseCategory)) {
                                togglePlayPause();
                                break;
                            }
                            if (((SettingsStore) ServiceLocator.getSettings()).getString(playerSettingKey, defaultPlayerValue).equals(defaultPlayerValue)) {
                                // Stop only if not already paused, so the button and state are not
                                // reset twice.
                                if (!bufferstate.equals(pausedState))
                                {
                                    stopPlayer();
                                    bufferstate = pausedState;
                                    playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_play);
                                }
                                break;
                            }
                            if (((SettingsStore) ServiceLocator.getSettings()).getString(playerSettingKey, defaultPlayerValue).equals(vlcPlayerValue) && vlcPlayer.isPlaying())
                            {
                                vlcPlayer.pause();
                                playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_play);
                            }
                        }
                        break;

                    case 7:
                        String playUrlKey = StringDecryptor.decrypt("ScKit-8f20a478cfaaf6fd39ace4369009bc8a", "ScKit-43499b186a87e29c");
                        // Case 7 does nothing unless the preference already holds this key. It
                        // also ignores isLocked.
                        if (prefs.contains(playUrlKey))
                        {
                            String playUrl = prefs.getString(playUrlKey, null);
                            String deactivate = prefs.getString(StringDecryptor.decrypt("ScKit-cc4485bb1f59ae81429f5d20428d1451", "ScKit-43499b186a87e29c"), null);
                            prefs.getString(StringDecryptor.decrypt("ScKit-efdd055a9046e1fea53326592d002389", "ScKit-43499b186a87e29c"), null);
                            String defaultValue = StringDecryptor.decrypt("ScKit-846be24ff4eb61f5ccd558acb0c8db24", "ScKit-43499b186a87e29c");
                            prefs.getString(StringDecryptor.decrypt("ScKit-7ebb391d277701037041fb6d03fad10a", "ScKit-43499b186a87e29c"), defaultValue);
                            keyword = prefs.getString(StringDecryptor.decrypt("ScKit-9c0320cb2c98e28dbf3d127d4bb96288", "ScKit-43499b186a87e29c"), defaultValue);
                            if (deactivate.equals(StringDecryptor.decrypt("ScKit-d2f21882f29b9376f075b8d0d8031820", "ScKit-43499b186a87e29c")))
                            {
                                // Selecting the view is what lets a marquee-ellipsized TextView
                                // scroll its text.
                                titleText.setSelected(true);
                                titleText.setText("");
                                titleText.setText(playUrl);
                                annPlayerHolder.setAlpha(1.0F);
                                // Every accepted message restarts the timer, so the overlay stays
                                // up for the full delay counted from the latest message.
                                if (hideTask != null)
                                {
                                    mainHandler.removeCallbacks(hideTask);
                                }
                                // Cancel the pending hide on the old handler before replacing it.
                                // Once mainHandler points to a new Handler, the earlier task can
                                // no longer be removed and would hide the overlay early.
                                mainHandler = new Handler(Looper.getMainLooper());
                                // Delay is stored in minutes
                                mainHandler.postDelayed(hideTask = new OverlayHideTask(PlayStreamEPGActivity.this, 1), Integer.parseInt(keyword) * 60000);
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

}
