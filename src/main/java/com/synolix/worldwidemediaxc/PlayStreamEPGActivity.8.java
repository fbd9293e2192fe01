package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import config.AppSettings;
import org.videolan.libvlc.MediaPlayer;
import app.overlay.OverlayHideTask;
import prefs.PreferenceStore;

/**
 * Player screen with an on-screen channel list. What each remote key does depends on the stored
 * layout, controls and engine settings, and on contentType.
 */
public class PlayStreamEPGActivity extends Activity implements db.ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {

    // Media playback
    public MediaPlayer vlcPlayer;

    // UI controls
    public ImageButton playPauseButton;
    public TextView titleText;
    public FrameLayout annPlayerHolder;
    public FrameLayout channelListPanel;
    public FrameLayout bottomFrame;
    public FrameLayout bottomControls;
    public FrameLayout controlsLayer;
    public TextView statusText;
    public ListView channelListView;

    // Playback state
    public String channelName2;
    public String currentMode;
    public String categoryName;
    public String contentType;
    /**
     * Used only by the default engine's play/pause toggle to remember whether playback is paused.
     * Any value other than pausedState counts as playing.
     */
    public String bufferingState = StringDecoder.decode("ScKit-003f5854a4602ea12282fde1930e475f", "ScKit-eaaa79fce5279ccc");
    public int selectedIndex;
    /**
     * When true, center, play/pause, stop, rewind and fast-forward are consumed but do nothing.
     * Back and the arrow keys still act.
     */
    public boolean isLocked;
    public boolean autoPlay = true;

    // Handlers
    public Handler uiHandler;
    public Handler uiHandler2;
    public OverlayHideTask overlayHideTask;

    // Preferences and receivers
    public SharedPreferences prefs;
    public PlaybackControlReceiver connectivityReceiver;
    public ConnectionReceiver connectionReceiver;

    public int screenWidth;
    public int screenHeight;
    public float density;

    // Helpers
    public data.ChannelCache audioHelper;
    public data.PlayerController adapterHolder;
    public data.AppDatabaseHelper epgDatabase;
    public SeekBar seekBar2;

    @Override
    public final void onDestroy() {
        // Store flags are written first, then callbacks and resources are dropped. The VLC player
        // is released after them.
        super.onDestroy();
        ((PreferenceStore) AppSettings.getStore()).putBoolean(StringDecoder.decode("ScKit-523678ff7648bd4adfccbcd2a968db2256fa2b7236090c7f6f14feb2a5a2ffeb7612953728d6c13011db72d6443f8e3a", "ScKit-e43acd7c4af67a4f"), false);
        ((PreferenceStore) AppSettings.getStore()).putBoolean(StringDecoder.decode("ScKit-5c437fda7bceeacfec9cfa0f51f4abce103cbec9a5c75b16c651aa439990881d", "ScKit-e43acd7c4af67a4f"), true);
        ((PreferenceStore) AppSettings.getStore()).putString(StringDecoder.decode("ScKit-07c6d8e1aedfd123d132b2506e799b5c4965627be674df9ee23fe9d5e0be2b5b", "ScKit-e43acd7c4af67a4f"), StringDecoder.decode("ScKit-0dfc4f1ffffd4b1f047ae966a03c338f", "ScKit-e43acd7c4af67a4f"));
        Log.v(StringDecoder.decode("ScKit-3b863760f76fdb5cba9633f4f2e7a807", "ScKit-e43acd7c4af67a4f"), StringDecoder.decode("ScKit-518f7f246224dc324ef238ac54122028", "ScKit-e43acd7c4af67a4f"));
        releaseResources();
        removePendingCallbacks();

        // vlcPlayer can be null here, so the release is guarded.
        if (this.vlcPlayer != null) {
            this.vlcPlayer.release();
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // Android throws IllegalArgumentException if this receiver was never registered with this
        // context.
        unregisterReceiver(connectivityReceiver);

        String defaultLayout = StringDecoder.decode("ScKit-abd30964a08bd37abe902ca2bb38d85a", "ScKit-944cf52f20d2dc59");
        // The stored layout matches defaultLayout both when it is set to that value and when it is
        // unset. Only in that case is the category screen told to reload and the current channel
        // saved.
        if (((PreferenceStore) AppSettings.getStore()).getString(StringDecoder.decode("ScKit-deace310b4cf49db53d4dabd729f4ace", "ScKit-944cf52f20d2dc59"), defaultLayout).equals(defaultLayout)) {
            CategoriesActivity.reloadOnReturn = true;
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString(StringDecoder.decode("ScKit-01ab9606c612ee80933561b7aa49bdf6", "ScKit-944cf52f20d2dc59"), ((PreferenceStore) AppSettings.getStore()).getString(StringDecoder.decode("ScKit-6988c3597f913cdce07e3ecb5f90317a", "ScKit-944cf52f20d2dc59"), StringDecoder.decode("ScKit-0fc97bf969dad0fd630efac5eca5b1e9", "ScKit-944cf52f20d2dc59")));
            editor.putString(StringDecoder.decode("ScKit-dfcbfe6aac0a867e3f99203fa561961c614b2c594243a886199b67affee8b152", "ScKit-944cf52f20d2dc59"), this.channelName2);
            editor.apply();
            editor.commit();
        }

        if (this.connectionReceiver.isOrderedBroadcast()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.connectionReceiver);
        }
    }

    /**
     * Acts on key release, not press. Every key it handles returns true, even when the lock makes
     * it a no-op, so the framework never sees it.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        String keyMessage = StringDecoder.decode("ScKit-1cd55958ab54d1afec4b3c4c8cfc6d34", "ScKit-944cf52f20d2dc59") + keyCode;
        String tag = StringDecoder.decode("ScKit-fce7827ba51e87d1cc109645991f9b7b", "ScKit-944cf52f20d2dc59");
        Log.i(tag, keyMessage);

        String controlsKey = StringDecoder.decode("ScKit-6d3ef9b9bcda6d835632ba3283a479bd4e4cbba835ac391a40907ecd7863885b", "ScKit-944cf52f20d2dc59");
        String secondLayout = StringDecoder.decode("ScKit-d70cec28e968a4b943288dcd140bcce3", "ScKit-944cf52f20d2dc59");
        String controlsDefault = StringDecoder.decode("ScKit-e1cec3aa1a4accf4b439f86f1b318be6", "ScKit-944cf52f20d2dc59");
        String layoutKey = StringDecoder.decode("ScKit-deace310b4cf49db53d4dabd729f4ace", "ScKit-944cf52f20d2dc59");
        String defaultLayout = StringDecoder.decode("ScKit-abd30964a08bd37abe902ca2bb38d85a", "ScKit-944cf52f20d2dc59");

        // Back key pressed
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The bottom controls are hidden on every back press, whichever branch runs next.
            bottomControls.setVisibility(View.GONE);

            boolean defaultControls = ((PreferenceStore) AppSettings.getStore()).getString(controlsKey, controlsDefault).equals(controlsDefault);
            String reportingMode = StringDecoder.decode("ScKit-553cc49bde3abb93b5413f3b10dfeb83", "ScKit-08b0e29f9a7605da");
            String previewType = StringDecoder.decode("ScKit-e7c759772cc1fc6d18488d8bcf5d38d9", "ScKit-08b0e29f9a7605da");

            // Default controls: if the channel list is open, back only closes it. Layouts other
            // than default and second leave the screen. Preview content only closes the list and
            // refreshes the layout.
            if (defaultControls) {
                if (channelListPanel.isShown()) {
                    channelListPanel.setVisibility(View.GONE);
                } else if (!((PreferenceStore) AppSettings.getStore()).getString(layoutKey, defaultLayout).equals(defaultLayout)
                        && !((PreferenceStore) AppSettings.getStore()).getString(layoutKey, defaultLayout).equals(secondLayout)) {
                    // Position is reported before callbacks are removed and resources released.
                    // Callbacks are removed first, so none queued earlier runs after
                    // releaseResources.
                    if (currentMode.equals(reportingMode)) {
                        reportPlaybackPosition();
                    }
                    removePendingCallbacks();
                    releaseResources();
                    finish();
                } else if (contentType.equals(previewType)) {
                    channelListPanel.setVisibility(View.GONE);
                    updateLayout();
                } else {
                    removePendingCallbacks();
                    releaseResources();
                    finish();
                }
            } else if (!((PreferenceStore) AppSettings.getStore()).getString(layoutKey, defaultLayout).equals(defaultLayout)
                    && !((PreferenceStore) AppSettings.getStore()).getString(layoutKey, defaultLayout).equals(secondLayout)) {
                if (channelListPanel.isShown()) {
                    channelListPanel.setVisibility(View.GONE);
                } else {
                    if (currentMode.equals(reportingMode)) {
                        reportPlaybackPosition();
                    }
                    removePendingCallbacks();
                    releaseResources();
                    finish();
                }
            } else if (contentType.equals(previewType)) {
                removePendingCallbacks();
                releaseResources();
                finish();
            } else {
                updateLayout();
            }

            return true;
        }

        String playingState = StringDecoder.decode("ScKit-2068b26226535e841d3f9c9ff01e7063", "ScKit-9707c28ff58d8776");
        String vlcEngine = StringDecoder.decode("ScKit-e8cb87222b5631b096adf36e464982f8", "ScKit-9707c28ff58d8776");
        String playPauseMessage = StringDecoder.decode("ScKit-cfa84126187990f674aaee9cb4869f70ceb61bd7aed994b44cf4d5baf66ba87d31a8a7fd578d77a460f7bbe1066e15fa", "ScKit-9707c28ff58d8776");
        String pausedState = StringDecoder.decode("ScKit-86cfbb9afeee0ab440289bd0800525b7", "ScKit-9707c28ff58d8776");
        String engineKey = StringDecoder.decode("ScKit-67903be176e4adfc958862e683b597453bc86ec7e5d750629a74dbb19e5a22db", "ScKit-9707c28ff58d8776");
        String defaultEngine = StringDecoder.decode("ScKit-8a5b731c8662f220bae6ab23ecb94781", "ScKit-9707c28ff58d8776");
        String fourthLayout = StringDecoder.decode("ScKit-6661f2bdbf844678893f6e64021ad529", "ScKit-9707c28ff58d8776");
        String thirdLayout = StringDecoder.decode("ScKit-cf918cec0388d72e2e48ff1d97eb4af2", "ScKit-9707c28ff58d8776");
        String episodeType = StringDecoder.decode("ScKit-bedaba16206b62002439cc9d49fdff7d", "ScKit-9707c28ff58d8776");

        // Every case below returns true except the default, so handled keys never reach the
        // framework.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Episode content uses left and right to step between episodes. Other content
                // changes slider or brightness only while the channel list is hidden.
                if (contentType.equals(episodeType)) {
                    playPreviousEpisode();
                } else if (!channelListPanel.isShown()) {
                    updateLeftSlider();
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (contentType.equals(episodeType)) {
                    playNextEpisode();
                } else if (!channelListPanel.isShown()) {
                    lowerBrightness();
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Default and second layouts use down for the next program. Third and fourth lower
                // the volume. Any other layout consumes the key and does nothing.
                if (!((PreferenceStore) AppSettings.getStore()).getString(layoutKey, defaultLayout).equals(defaultLayout)
                        && !((PreferenceStore) AppSettings.getStore()).getString(layoutKey, defaultLayout).equals(secondLayout)) {
                    if (((PreferenceStore) AppSettings.getStore()).getString(layoutKey, defaultLayout).equals(thirdLayout)
                            || ((PreferenceStore) AppSettings.getStore()).getString(layoutKey, defaultLayout).equals(fourthLayout)) {
                        lowerVolume();
                    }
                } else {
                    loadNextProgram();
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_UP:
                // Mirrors the down key: default and second layouts schedule the EPG retry, third
                // and fourth raise brightness, other layouts do nothing.
                if (!((PreferenceStore) AppSettings.getStore()).getString(layoutKey, defaultLayout).equals(defaultLayout)
                        && !((PreferenceStore) AppSettings.getStore()).getString(layoutKey, defaultLayout).equals(secondLayout)) {
                    if (((PreferenceStore) AppSettings.getStore()).getString(layoutKey, defaultLayout).equals(thirdLayout)
                            || ((PreferenceStore) AppSettings.getStore()).getString(layoutKey, defaultLayout).equals(fourthLayout)) {
                        raiseBrightness();
                    }
                } else {
                    scheduleEpgRetry();
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (!isLocked) {
                    // With default controls, center does nothing for episode content. With other
                    // controls it refreshes the layout.
                    if (((PreferenceStore) AppSettings.getStore()).getString(controlsKey, controlsDefault).equals(controlsDefault)) {
                        if (!contentType.equals(episodeType)) {
                            layoutPlayerControls();
                        }
                    } else {
                        updateLayout();
                    }
                }
                return true;

            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (!isLocked) {
                    Log.d(tag, playPauseMessage);
                    // When categoryName equals controlsDefault, play/pause only hides the info
                    // view and playback is not toggled.
                    if (categoryName.equals(controlsDefault)) {
                        hideInfoView();
                    } else if (((PreferenceStore) AppSettings.getStore()).getString(engineKey, defaultEngine).equals(defaultEngine)) {
                        if (bufferingState.equals(pausedState)) {
                            resumePlayer();
                            bufferingState = playingState;
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_pause);
                            updateRightSlider();
                        } else {
                            layoutPlayerControls();
                            stopPlayer();
                            bufferingState = pausedState;
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_play);
                        }
                    } else if (((PreferenceStore) AppSettings.getStore()).getString(engineKey, defaultEngine).equals(vlcEngine)) {
                        // vlcPlayer must be non-null whenever the VLC engine is selected.
                        // onDestroy shows it can be null.
                        if (vlcPlayer.isPlaying()) {
                            layoutPlayerControls();
                            vlcPlayer.pause();
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_play);
                            playPauseButton.requestFocus();
                        } else {
                            updateRightSlider();
                            vlcPlayer.play();
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_pause);
                        }
                    }
                }
                return true;

            // Stop works as a second play/pause toggle, not a full stop. It differs from the case
            // above only in where focus and controls layout are requested, so change both
            // together.
            case KeyEvent.KEYCODE_MEDIA_STOP:
                if (!isLocked) {
                    Log.d(tag, playPauseMessage);
                    if (categoryName.equals(controlsDefault)) {
                        hideInfoView();
                    } else if (((PreferenceStore) AppSettings.getStore()).getString(engineKey, defaultEngine).equals(defaultEngine)) {
                        if (bufferingState.equals(pausedState)) {
                            resumePlayer();
                            bufferingState = playingState;
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_pause);
                            updateRightSlider();
                        } else {
                            layoutPlayerControls();
                            stopPlayer();
                            bufferingState = pausedState;
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_play);
                            playPauseButton.requestFocus();
                        }
                    } else if (((PreferenceStore) AppSettings.getStore()).getString(engineKey, defaultEngine).equals(vlcEngine)) {
                        if (vlcPlayer.isPlaying()) {
                            vlcPlayer.pause();
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_play);
                            playPauseButton.requestFocus();
                        } else {
                            vlcPlayer.play();
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_pause);
                            updateRightSlider();
                        }
                    }
                }
                return true;

            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (!isLocked) {
                    seekBackward();
                }
                return true;

            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (!isLocked) {
                    seekForward();
                }
                return true;

            // Keys not listed fall through to the default Activity handling.
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * setIntent makes later getIntent calls return the new intent. Resources are released first,
     * and nothing is restarted here.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        releaseResources();
        setIntent(intent);
    }

    @Override
    public final void onPause() {
        ((PreferenceStore) AppSettings.getStore()).putBoolean(StringDecoder.decode("ScKit-9b7dc5d293278ee752941ff195e0e8905fd5da8b628bb1f921c8cfce8fdab754b3b39bd61ac26a928d8c694beb2f114d", "ScKit-90392b447c565926"), false);
        Log.v(StringDecoder.decode("ScKit-d75d63ff0d7bd0411e24af13557f7a87", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-fa434508cb992c61233095e37633f6b0", "ScKit-90392b447c565926"));
        super.onPause();
    }
}
