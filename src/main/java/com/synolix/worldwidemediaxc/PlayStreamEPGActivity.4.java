package com.synolix.worldwidemediaxc;
import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import com.synolix.worldwidemediaxc.util.Methods;
import org.videolan.libvlc.MediaPlayer;

import player.ExoPlayerInstance;

/**
 * Activity that plays a stream through either an ExoPlayerInstance or a libvlc MediaPlayer; which
 * one is used is chosen by a stored setting read on each call.
 */
public class PlayStreamEPGActivity extends Activity implements db.ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {
    public SeekBar seekBar2;
    public int retryCount2 = 0;
    public boolean isBuffering;
    public ExoPlayerInstance exoPlayer2;
    public boolean isLoading;
    public float currentLevel;
    public MediaPlayer vlcPlayer;
    public FrameLayout bottomFrame, bottomFrame2;
    public int screenWidth;
    public String channelName;
    public String channelName2;
    public database.ChannelCache audioHelper;
    public database.AppDatabaseHelper epgDatabase;
    public String streamUrl2;
    public String channelName3;
    public android.widget.SeekBar volumeBar;
    public SharedPreferences.Editor prefsEditor;
    public PlaybackTask playbackTask;

    // Raises the level shown on the left slider by one step.
    public final void updateLeftSlider(){
        // The branch follows a stored setting. The ExoPlayer branch is chosen when the setting
        // equals its own default, so a missing setting also lands here.
        if (((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-3e7e8d8647537beb59151ce68f4c53e22d0adfe5ca8b48682dfc9de956f92967", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-c9e06f4cbe67c05b308d4a4f33c41d68", "ScKit-bbc946837aecf5b9")).equals(StringDecoder.decode("ScKit-c9e06f4cbe67c05b308d4a4f33c41d68", "ScKit-bbc946837aecf5b9"))) {
            // Nothing changes while a stream is buffering or loading, so presses made then are
            // dropped.
            if (!isBuffering && !isLoading) {
                if (((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-19f11deab09e9f9c539c7a838e18a1cd", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9")).equals(StringDecoder.decode("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9")) || ((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-19f11deab09e9f9c539c7a838e18a1cd", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9")).equals(StringDecoder.decode("ScKit-592240eacfe1856656263d7ad12b111a", "ScKit-bbc946837aecf5b9"))) {
                    // ExoPlayer volume runs from 0.0 to 1.0, and the slider runs from 0 to 100.
                    // For example, 0.5 shows as 50.
                    currentLevel = exoPlayer2.volume;
                    seekBar2.setProgress((int) (currentLevel * 100));
                    bottomFrame.setVisibility(View.VISIBLE);
                    // The frame is shown even at full volume, but auto-hide is scheduled and the
                    // level changes only below 1.0.
                    if (currentLevel < 1.0f) {
                        scheduleAutoHide();
                        // Each press adds 0.1, so 0.5 becomes 0.6 and is stored as "60". The int
                        // cast truncates, so a sum just under a step, such as 0.7999, stores 79.
                        currentLevel = currentLevel + 0.1f;
                        exoPlayer2.setVolume(currentLevel);
                        seekBar2.setProgress((int) (currentLevel * 100));
                        prefsEditor.putString(StringDecoder.decode("ScKit-57455610a6afcd94fb4a011974654990", "ScKit-bbc946837aecf5b9"), String.valueOf((int) (currentLevel * 100)));
                        // commit writes synchronously, so the value is on disk before the method
                        // returns. Its boolean result is not checked.
                        prefsEditor.commit();
                    }
                    Log.d(StringDecoder.decode("ScKit-b85e5f391e7f39ee26717d984d17df10", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-c0cc1728053f896d28981c6b22679a0dc504699375791fa3e95fad7ad0391350", "ScKit-2547be67ff3ef5b8") + currentLevel);
                }
            }
        } else {
            if (((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-3e7e8d8647537beb59151ce68f4c53e22d0adfe5ca8b48682dfc9de956f92967", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-c9e06f4cbe67c05b308d4a4f33c41d68", "ScKit-bbc946837aecf5b9")).equals(StringDecoder.decode("ScKit-d534d8d54b7f12f1b437ba73838fa927", "ScKit-2547be67ff3ef5b8"))) {
                // Only the VLC branch checks the volume lock. The ExoPlayer branch above raises
                // the level regardless.
                if (!Methods.isVolumeLocked()) {
                    if (!isBuffering && !isLoading) {
                        if (((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-19f11deab09e9f9c539c7a838e18a1cd", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9")).equals(StringDecoder.decode("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9")) || ((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-19f11deab09e9f9c539c7a838e18a1cd", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9")).equals(StringDecoder.decode("ScKit-592240eacfe1856656263d7ad12b111a", "ScKit-bbc946837aecf5b9"))) {
                            // VLC reports volume as an integer percentage, so it goes to the
                            // slider without scaling.
                            currentLevel = vlcPlayer.getVolume();
                            Log.d(StringDecoder.decode("ScKit-b85e5f391e7f39ee26717d984d17df10", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-1b2af167711b8e88b7a38d7794e0146216e814d7459cb3953a5cb6a4170063f32c162c85da4df942d9281a92a1b20537", "ScKit-2547be67ff3ef5b8") + String.valueOf(currentLevel));
                            seekBar2.setProgress((int) currentLevel);
                            bottomFrame.setVisibility(View.VISIBLE);
                            if (currentLevel < 100) {
                                scheduleAutoHide();
                                currentLevel = currentLevel + 0.1f;
                                vlcPlayer.setVolume((int) currentLevel * 100);
                                seekBar2.setProgress((int) currentLevel * 100);
                                prefsEditor.putString(StringDecoder.decode("ScKit-0410860ef48d8a51f3c59eee37ccd088", "ScKit-2547be67ff3ef5b8"), String.valueOf((int) currentLevel));
                                prefsEditor.commit();
                            }
                        }
                    }
                }
            }
        }
    }

    // Raises the level shown on the right slider by one step.
    public final void updateRightSlider(){
        // Same layout as updateLeftSlider, but this method drives volumeBar and bottomFrame2 and
        // has no second settings check on the ExoPlayer side.
        if (((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-9d43809ccd4160a7ac2ed5e7b52892f530931c43767d42191cee2d9af87ec8cd", "ScKit-2547be67ff3ef5b8"), StringDecoder.decode("ScKit-dcbe72e383a8df7026dcc7ea09295ba2", "ScKit-2547be67ff3ef5b8")).equals(StringDecoder.decode("ScKit-dcbe72e383a8df7026dcc7ea09295ba2", "ScKit-2547be67ff3ef5b8"))) {
            if (!isBuffering && !isLoading) {
                currentLevel = exoPlayer2.volume;
                volumeBar.setProgress((int) (currentLevel * 100));
                bottomFrame2.setVisibility(View.VISIBLE);
                if (currentLevel < 1.0f) {
                    scheduleAutoHide();
                    currentLevel = currentLevel + 0.1f;
                    exoPlayer2.setVolume(currentLevel);
                    volumeBar.setProgress((int) (currentLevel * 100));
                    prefsEditor.putString(StringDecoder.decode("ScKit-88f71de0bb3fde4c97a125fc36ee3951", "ScKit-2547be67ff3ef5b8"), String.valueOf((int) (currentLevel * 100)));
                    prefsEditor.commit();
                }
            }
        } else {
            if (((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-9d43809ccd4160a7ac2ed5e7b52892f530931c43767d42191cee2d9af87ec8cd", "ScKit-2547be67ff3ef5b8"), StringDecoder.decode("ScKit-dcbe72e383a8df7026dcc7ea09295ba2", "ScKit-2547be67ff3ef5b8")).equals(StringDecoder.decode("ScKit-d534d8d54b7f12f1b437ba73838fa927", "ScKit-2547be67ff3ef5b8"))) {
                if (!Methods.isVolumeLocked()) {
                    if (!isBuffering && !isLoading) {
                        currentLevel = vlcPlayer.getVolume();
                        volumeBar.setProgress((int) currentLevel);
                        bottomFrame2.setVisibility(View.VISIBLE);
                        // The limit is checked before the step, so a level of 95 becomes 105.
                        if (currentLevel < 100) {
                            scheduleAutoHide();
                            // The VLC step is 10 on the 0 to 100 scale. For example, 90 becomes
                            // 100, and further presses leave it there.
                            currentLevel = currentLevel + 10;
                            vlcPlayer.setVolume((int) currentLevel);
                            volumeBar.setProgress((int) currentLevel);
                            // The VLC level is stored under a different key than the ExoPlayer
                            // level saved above.
                            prefsEditor.putString(StringDecoder.decode("ScKit-0410860ef48d8a51f3c59eee37ccd088", "ScKit-2547be67ff3ef5b8"), String.valueOf((int) currentLevel));
                            prefsEditor.commit();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();

        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (action == KeyEvent.ACTION_DOWN) {
                // Returning false here, before super is called, keeps a held centre key's long
                // press from reaching the focused view. Every other key takes the default
                // dispatch.
                if (event.isLongPress()) {
                    return false;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    // Stores the resume position, or clears it when playback is near the start or the end.
    public final void reportPlaybackPosition() {
        String position;
        String prefixKey = StringDecoder.decode("ScKit-2ef02dcdc2d8e4837b313d068f7df8c8", "ScKit-4df8e3068f610d65");
        String separator = StringDecoder.decode("ScKit-559f59c0c19d70def9a840c1af5753ac", "ScKit-4df8e3068f610d65");
        StringBuilder urlBuilder = new StringBuilder();
        // The key is streamUrl2 appended to whatever urlBuilder holds after this call. The same
        // prefix is built again below for series titles, so both keys share it.
        android.support.v4.media.e.d((prefs.SettingsStore) locator.ServiceLocator.getInstance(), prefixKey, "", urlBuilder, separator);
        String streamUrl = urlBuilder.append(streamUrl2).toString();
        if (((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-88823e7b4f866c2be0c336aa1a847095837b66e8bb57eb7f3ee2c0fe17e1396b", "ScKit-4df8e3068f610d65"), StringDecoder.decode("ScKit-37eb2d6bdcab28bb09d83142a616d245", "ScKit-4df8e3068f610d65")).equals(StringDecoder.decode("ScKit-37eb2d6bdcab28bb09d83142a616d245", "ScKit-4df8e3068f610d65"))) {
            if (exoPlayer2 != null) {
                position = String.valueOf(exoPlayer2.getCurrentPosition());
                // A position is saved only after the first 15 s and while more than 119 s remain.
                // For a 3,600,000 ms item, saves happen between 15,001 and 3,480,999 ms. The
                // position string comes from a long, so parseInt accepts it only up to
                // 2,147,483,647 ms.
                if (Integer.parseInt(position) > 15000 && exoPlayer2.getCurrentPosition() < exoPlayer2.getDuration() - 119000) {
                    if (((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-0a2bcafdade8b6118366846e28f07d4a", "ScKit-4df8e3068f610d65"), StringDecoder.decode("ScKit-c0212868372bb3f00b65aa164d19ec65", "ScKit-4df8e3068f610d65")).equals(StringDecoder.decode("ScKit-0fbd927524eef2087c6d9aa98d0de7d6", "ScKit-4df8e3068f610d65"))) {
                        StringBuilder titleBuilder = new StringBuilder();
                        android.support.v4.media.e.d((prefs.SettingsStore) locator.ServiceLocator.getInstance(), prefixKey, "", titleBuilder, separator);
                        // Series entries are saved under the prefixed static
                        // SeriesActivity.currentTitle, not the channel name.
                        epgDatabase.saveResumePosition(titleBuilder.append(SeriesActivity.currentTitle).toString(), streamUrl, position);
                    } else {
                        epgDatabase.saveResumePosition(channelName2, streamUrl, position);
                    }
                } else {
                    // The end window starts 120 s before the duration. A position at or under 15 s
                    // ends up here too, and its entry is deleted without being marked watched.
                    // Media shorter than 134 s never gets a saved position.
                    if (exoPlayer2.getCurrentPosition() > exoPlayer2.getDuration() - 120000) {
                        epgDatabase.deleteResumePosition(streamUrl);
                        if (((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-0a2bcafdade8b6118366846e28f07d4a", "ScKit-4df8e3068f610d65"), StringDecoder.decode("ScKit-c0212868372bb3f00b65aa164d19ec65", "ScKit-4df8e3068f610d65")).equals(StringDecoder.decode("ScKit-0fbd927524eef2087c6d9aa98d0de7d6", "ScKit-4df8e3068f610d65"))){
                            audioHelper.markWatched(streamUrl);
                        }
                    } else {
                        epgDatabase.deleteResumePosition(streamUrl);
                    }
                }
            }
        } else if (((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-88823e7b4f866c2be0c336aa1a847095837b66e8bb57eb7f3ee2c0fe17e1396b", "ScKit-4df8e3068f610d65"), StringDecoder.decode("ScKit-37eb2d6bdcab28bb09d83142a616d245", "ScKit-4df8e3068f610d65")).equals(StringDecoder.decode("ScKit-d426e6835c1da7969cbda92aaf39e79b", "ScKit-4df8e3068f610d65"))) {
            if (vlcPlayer != null) {
                position = String.valueOf(vlcPlayer.getTime());
                // Same thresholds as the ExoPlayer branch, using VLC time and length in
                // milliseconds.
                if (vlcPlayer.getTime() > 15000 && vlcPlayer.getTime() < vlcPlayer.getLength() - 119000) {
                    if (((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-0a2bcafdade8b6118366846e28f07d4a", "ScKit-4df8e3068f610d65"), StringDecoder.decode("ScKit-c0212868372bb3f00b65aa164d19ec65", "ScKit-4df8e3068f610d65")).equals(StringDecoder.decode("ScKit-0fbd927524eef2087c6d9aa98d0de7d6", "ScKit-4df8e3068f610d65"))) {
                        StringBuilder titleBuilder = new StringBuilder();
                        android.support.v4.media.e.d((prefs.SettingsStore) locator.ServiceLocator.getInstance(), prefixKey, "", titleBuilder, separator);
                        epgDatabase.saveResumePosition(titleBuilder.append(SeriesActivity.currentTitle).toString(), streamUrl, position);
                    } else {
                        epgDatabase.saveResumePosition(channelName2, streamUrl, position);
                    }
                } else {
                    if (vlcPlayer.getTime() > vlcPlayer.getLength() - 120000) {
                        epgDatabase.deleteResumePosition(streamUrl);
                        if (((prefs.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-0a2bcafdade8b6118366846e28f07d4a", "ScKit-4df8e3068f610d65"), StringDecoder.decode("ScKit-c0212868372bb3f00b65aa164d19ec65", "ScKit-4df8e3068f610d65")).equals(StringDecoder.decode("ScKit-0fbd927524eef2087c6d9aa98d0de7d6", "ScKit-4df8e3068f610d65"))){
                            audioHelper.markWatched(streamUrl);
                        }
                    } else {
                        epgDatabase.deleteResumePosition(streamUrl);
                    }
                }
            }
        }
    }

}
