/*
 * Runs PlayStreamEPGActivity one job at a time under Robolectric. Each test calls player() to run
 * onCreate until it throws, keeping the throwable in createStop. Then bound() sets the fields
 * onCreate never reaches, and the test drives one entry point and checks what changed before the
 * next stop. Later Methods stops are checked on a caught throwable or on what idleFails gets from
 * draining the main looper. Settings written through store, Config.restartOnResume and the
 * AsyncTask executor override are static, so clearStore resets them after every test in the shared
 * sandbox.
 */
package com.synolix.worldwidemediaxc;

import static com.synolix.worldwidemediaxc.MethodsStop.assertStopsAtMethods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import ads.AdConfig;
import ads.AdTracker;
import app.overlay.ChannelAdapter;
import handlers.AddScheduleClickListener;
import handlers.NextCategoryClickListener;
import handlers.ScheduleClickListener;
import listeners.ChannelDownClickListener;
import listeners.NextEpisodeOrSubtitleClickListener;
import listeners.PlayPauseClickListener;
import listeners.RecordOrChannelUpClickListener;
import settings.SettingsStore;
import z3.d2_2;

/**
 * The player's jobs under Robolectric. Every start of the screen stops in onCreate at its first use
 * of Methods (whose static block throws under the hidden date pattern), after the views up to
 * there are bound. {@link #player()} opens the screen that far; {@link #bound} then sets what
 * onCreate would set after that line (the later views, the launch extras, the live mode), so that
 * each job can be run from its own entry point (key, listener, receiver, task) as far as it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

    // Hidden strings stand for themselves under the stand-in decoder.
    private static final String EXTRA_NAME = "ScKit-d4f64c18de6838ed8fe75d05220abe13";
    private static final String EXTRA_URL = "ScKit-db553f5308cd5402a0f7b1c5267f7348";
    private static final String EXTRA_STREAM = "ScKit-1d0d0b29a21cbdc5e78bcda7abc1bf1e";
    private static final String EXTRA_SOURCE = "ScKit-f24ba7e38c2fe6adf14b12bf7cc604b1";
    private static final String EXTRA_POSITION = "ScKit-e13c79a4374132ff6b059ce0dd86262d";
    private static final String LIVE_MODE = "ScKit-647769e13a5e606f1abe21ef22c2d2c1";
    /**
     * A loopback address, so no stream is fetched from outside; the id 101 also appears as the
     * stream extra and in the filterKey and record-key checks.
     */
    private static final String URL = "http://127.0.0.1/live/101.m3u8";

    /**
     * Every key written through store during a test, so clearStore can blank each one afterwards
     * and no steering setting reaches the next test.
     */
    private final List<String> storeKeys = new ArrayList<>();
    /**
     * Kept so the lifecycle test can carry the same activity through start, resume, pause, stop
     * and destroy after player() created it.
     */
    private ActivityController<PlayStreamEPGActivity> controller;
    /**
     * The throwable onCreate ended with, or null if onCreate completed; only the opening test
     * inspects it.
     */
    private Throwable createStop;

    /**
     * Writing null for each stored key clears it rather than leaving the test's value behind.
     */
    @After
    public void clearStore() {
        for (String key : storeKeys) {
            SettingsStore.get().putString(key, null);
        }
        // restartOnResume is a static flag set by the ad test; left true it would change how
        // resumePlayback behaves in later tests.
        Config.restartOnResume = false;
        // Undoes overrideExecutor so later tests get the normal paused AsyncTask executor again.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void openingStopsAtMethodsBeforeTheModeAndEngineAreChosen() {
        PlayStreamEPGActivity a = player();

        assertStopsAtMethods(createStop);
        // The receiver, stream info and guide view are bound before the stop, while the mode,
        // channel name, seek bar and both engines are still null; this is why bound() must set
        // them.
        assertNotNull(a.connectivityReceiver);
        assertNotNull(a.streamInfo);
        assertEquals(View.GONE, a.epgDetailView.getVisibility());
        assertNull(a.contentType);
        assertNull(a.channelName2);
        assertNull(a.seekBar);
        assertNull(a.exoPlayer2);
        assertNull(a.vlcPlayer);
    }

    @Test
    public void exoPlayerEnginePreparesTheStreamButTheDisplayModeNeverStartsIt() {
        PlayStreamEPGActivity a = bound(player());
        // With this timeout the load control accepts its buffer values; without it startPlayback
        // throws "cannot be less than", as the next test shows.
        a.connectTimeout = 50000;

        a.startPlayback(URL);
        // Two seconds of main-looper time let the posted prepare steps run before the player is
        // inspected.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // State 3 at position 0 is the prepared-but-not-advanced case the test name describes.
        assertEquals(3, a.exoPlayer2.getPlaybackState());
        assertEquals(0, a.exoPlayer2.getCurrentPosition());
        assertEquals(0.9f, a.exoPlayer2.A, 0.001f);
        // The volume is shown on seekBar2 as a percentage: 0.9 becomes 90.
        assertEquals(90, a.seekBar2.getProgress());
        assertEquals("101", a.filterKey);
    }

    @Test
    public void exoPlayerWithoutTheBufferSettingFailsTheLoadControlCheck() {
        PlayStreamEPGActivity a = bound(player());
        try {
            a.startPlayback(URL);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("cannot be less than"));
        }
        // The check throws inside startPlayback before exoPlayer2 is assigned, so the field stays
        // null.
        assertNull(a.exoPlayer2);
    }

    @Test
    public void vlcEngineOpensAndPlaysTheStream() {
        PlayStreamEPGActivity a = bound(player());

        a.startPlayback2(URL);
        // Idling lets the VLC start posted to the main looper run; once it plays, the progress bar
        // is made invisible.
        ShadowLooper.idleMainLooper();

        assertTrue(a.vlcPlayer.isPlaying());
        assertEquals(View.INVISIBLE, a.progressBar.getVisibility());
        assertEquals(URL, a.streamUrl);
    }

    @Test
    public void adBeforeTheStreamStopsAtItsUnsetAddress() {
        PlayStreamEPGActivity a = bound(player());
        a.adTracker = new AdTracker(a, new AdConfig.Options(10000L, -1, -1, true, true, -1), new AdTracker.Factory());
        a.startPlayback2(URL);
        // Setting the flag after startPlayback2 means only resumePlayback sees it.
        Config.restartOnResume = true;

        try {
            a.resumePlayback();
            fail();
        } catch (NullPointerException e) {
            assertNull(a.originalUrl);
        }
        assertTrue(a.exoPlayerStarted);
        assertNotNull(a.exoPlayer);
        assertSame(a.exoPlayer, a.adTracker.j);
        assertEquals(View.VISIBLE, a.playerView2.getVisibility());
        assertEquals(View.INVISIBLE, a.videoSurface.getVisibility());
    }

    @Test
    public void resumeDialogLoadsTheSavedPositionThenStopsAtItsColour() {
        PlayStreamEPGActivity a = bound(player());
        store("ScKit-b2f22772a6a8f021cdf795e4f6f1f71a", "ScKit-60b0d42eaa2a530bf8c248d2516945ba");
        // currentMode and the stored setting steer startPlayback2 onto the path that offers to
        // resume a saved position.
        a.currentMode = "ScKit-1dd80809098c6754a1f01ec3fed7b630";
        // The record key is a fixed prefix followed by the stream id 101, matching the id in the
        // launch extras; the saved value is milliseconds as text.
        a.epgDatabase.saveResumePosition("Movie", "ScKit-c15753d9a06d02c4b38662002c602f01101", "60000");

        try {
            a.startPlayback2(URL);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Unknown color"));
        }
        // 60000 was parsed from the saved text and hasError set before the dialog's colour lookup
        // threw.
        assertEquals(60000, a.seekPosition);
        assertTrue(a.hasError);
    }

    @Test
    public void exitSavesThePlaybackPosition() {
        PlayStreamEPGActivity a = bound(player());
        // The same setting gets a different value in the volume test; here plain text keeps the
        // exit on the save-and-finish path.
        store("ScKit-deace310b4cf49db53d4dabd729f4ace", "other layout");
        a.currentMode = "ScKit-553cc49bde3abb93b5413f3b10dfeb83";
        a.exoPlayer2 = exoPlayer(a);
        // Seeks the player to 20000 ms so the exit has a position to save.
        a.exoPlayer2.W(20000);

        assertTrue(a.onKeyUp(KeyEvent.KEYCODE_BACK, key(KeyEvent.KEYCODE_BACK)));

        // The position is saved as the text "20000" under the prefix plus stream id, and the
        // player is then released and its field cleared.
        assertEquals("20000", a.epgDatabase.loadRecord("ScKit-559f59c0c19d70def9a840c1af5753ac101"));
        assertNull(a.exoPlayer2);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backLeavesTheLiveScreen() {
        PlayStreamEPGActivity a = bound(player());
        // Making the bottom controls visible shows that back hides them on its way to finishing
        // the screen.
        a.bottomControls.setVisibility(View.VISIBLE);

        assertTrue(a.onKeyUp(KeyEvent.KEYCODE_BACK, key(KeyEvent.KEYCODE_BACK)));

        assertEquals(View.GONE, a.bottomControls.getVisibility());
        assertTrue(a.isFinishing());
    }

    @Test
    public void channelZappingStopsAtTheListModeCheck() throws Exception {
        PlayStreamEPGActivity a = bound(player());
        // Two channels with the second one selected, so a step down has a neighbour to move to.
        a.channelsArray = new JSONArray("[{\"n\":\"one\"},{\"n\":\"two\"}]");
        a.selectedIndex = 1;

        assertTrue(a.onKeyUp(KeyEvent.KEYCODE_DPAD_DOWN, key(KeyEvent.KEYCODE_DPAD_DOWN)));
        // Both the key and the listener are tried; neither moves the index or starts an engine,
        // because both stop at the list-mode check first.
        new ChannelDownClickListener(a, 1).onClick(null);

        assertEquals(1, a.selectedIndex);
        assertNull(a.exoPlayer2);
        assertNull(a.vlcPlayer);
    }

    @Test
    public void categoryStepArmsTheGuideRetryAndLoadsTheNextCategory() {
        PlayStreamEPGActivity a = bound(player());
        a.categoryIds = new String[] {"1", "2"};
        a.categoryNames = new String[] {"News", "Sport"};
        // Running AsyncTask background work inline leaves only its posted callbacks on the main
        // looper, which idleFails then drains.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        assertTrue(a.onKeyUp(KeyEvent.KEYCODE_DPAD_UP, key(KeyEvent.KEYCODE_DPAD_UP)));
        // The up key only arms the guide retry; the count stays 0 until the category listener
        // runs.
        assertTrue(a.epgRetryPending);
        assertEquals(0, a.retryCount2);

        new NextCategoryClickListener(a, 3).onClick(null);
        // The listener counts one retry, and its load task then reaches Methods when the looper
        // runs.
        assertEquals(1, a.retryCount2);
        assertStopsAtMethods(idleFails());
        // With the start at index 0, the next category is index 1, so the title shows "Sport".
        assertEquals("Sport", a.titleView.getText().toString());
    }

    @Test
    public void sideListBindsTheChannelsThenTheStoredGuideStopsAtMethods() {
        PlayStreamEPGActivity a = bound(player());
        a.categoryIds = new String[] {"1"};
        a.categoryNames = new String[] {"News"};
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // EpgLoadTask2 is an inner class, so it is built on the activity instance.
        a.new EpgLoadTask2().execute();

        assertStopsAtMethods(idleFails());
        assertTrue(a.epgListView.getAdapter() instanceof ChannelAdapter);
        assertTrue(a.epgListView.getOnItemSelectedListener() instanceof EpgSelectionListener);
        // "one.epg" is the source extra that bound() copied into initialSource, now taken as the
        // active source.
        assertEquals("one.epg", a.activeSource);
    }

    @Test
    public void serverGuideIsAskedForOnASelectionThenStopsAtMethods() throws Exception {
        PlayStreamEPGActivity a = bound(player());
        store("ScKit-37e4d16658c9f92cd263857ffcba87d8", "ScKit-b84c64f1e3f22e0872be1d7bedb9235d");
        // One channel row whose hidden keys hold its guide source and its stream id.
        a.channelsArray = new JSONArray("[{\"ScKit-274239571d1acdfd8f6d2d09731d0d8b\":\"two.epg\","
                + "\"ScKit-4f36262d42c82c5465d1d4696b6342fd\":\"202\"}]");

        try {
            // Selecting position 0 copies that row's source and id into the activity before the
            // guide request reaches Methods.
            new EpgSelectionListener(a.new EpgLoadTask2()).onItemSelected(null, null, 0, 0);
            fail();
        } catch (Throwable t) {
            assertStopsAtMethods(t);
        }
        assertEquals("two.epg", a.activeSource);
        assertEquals("202", a.streamUrl2);
        // The reply comes back under the request's tag, which is not the tag the player accepts.
        a.handleCallback("<p>", "ScKit-81b950a78d0ef52e0966dbc93d966a71");
        assertTrue(a.epgEntries2.isEmpty());
    }

    @Test
    public void serverGuideModeRedrawsTheListFromTheCategoryRowsBeforeAsking() {
        PlayStreamEPGActivity a = bound(player());
        store("ScKit-aba9e01a726b2718d932323adcda4a4d", "ScKit-99cff768f5460c2fbc6213d03fa11b4a");
        a.categoryIds = new String[] {"1"};
        a.categoryNames = new String[] {"News"};
        // Cleared first so that the empty array checked afterwards can only have been written by
        // the task.
        Config.itemsJson = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        a.new EpgLoadTask2().execute();

        assertStopsAtMethods(idleFails());
        assertEquals(0, Config.itemsJson.length());
    }

    @Test
    public void bannerToggleRefitsTheVideoThenStopsAtMethodsInTheControlBar() {
        PlayStreamEPGActivity a = bound(player());
        // A plain value for this setting keeps the centre key on the banner-toggle path rather
        // than another control layout.
        store("ScKit-6d3ef9b9bcda6d835632ba3283a479bd4e4cbba835ac391a40907ecd7863885b", "other controls");

        try {
            a.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, key(KeyEvent.KEYCODE_DPAD_CENTER));
            fail();
        } catch (Throwable t) {
            assertStopsAtMethods(t);
        }
        assertEquals("ScKit-044d67ebe7302c3f948dc78e51fdf6c8", a.lastStatus);
        // After the toggle, the overlay frame takes the full screen width, and only then does the
        // control bar reach Methods.
        assertEquals(a.screenWidth, a.overlayFrame.getLayoutParams().width);
    }

    @Test
    public void controlBarShowsThePanelThenStopsAtMethods() {
        PlayStreamEPGActivity a = bound(player());
        // The panel and bottom frame start in the opposite states, so the swap is visible in the
        // asserts.
        a.channelListPanel.setVisibility(View.GONE);
        a.bottomFrame.setVisibility(View.VISIBLE);

        try {
            a.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, key(KeyEvent.KEYCODE_DPAD_CENTER));
            fail();
        } catch (Throwable t) {
            assertStopsAtMethods(t);
        }
        assertTrue(a.isBuffering);
        assertEquals(View.VISIBLE, a.channelListPanel.getVisibility());
        assertEquals(View.GONE, a.bottomFrame.getVisibility());
    }

    @Test
    public void volumeKeysStepTheTwoSlidersAndTheyHideAfterFourSeconds() {
        PlayStreamEPGActivity a = bound(player());
        a.exoPlayer2 = exoPlayer(a);
        // A starting volume of 0.5 makes each 0.1 step easy to check.
        a.exoPlayer2.j0(0.5f);

        // Left raises the volume by 0.1 to 0.6, shows it on seekBar2 as 60 and saves "60" in the
        // prefs.
        a.onKeyUp(KeyEvent.KEYCODE_DPAD_LEFT, key(KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(0.6f, a.exoPlayer2.A, 0.001f);
        assertEquals(60, a.seekBar2.getProgress());
        assertEquals("60", a.prefs.getString("ScKit-57455610a6afcd94fb4a011974654990", null));

        // With this setting, down lowers the volume by 0.1 back to 0.5 and shows it on volumeBar
        // (50) in bottomFrame2.
        store("ScKit-deace310b4cf49db53d4dabd729f4ace", "ScKit-cf918cec0388d72e2e48ff1d97eb4af2");
        a.onKeyUp(KeyEvent.KEYCODE_DPAD_DOWN, key(KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(0.5f, a.exoPlayer2.A, 0.001f);
        assertEquals(50, a.volumeBar.getProgress());
        assertEquals(View.VISIBLE, a.bottomFrame2.getVisibility());

        // Four seconds later a posted hide has closed both frames.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.GONE, a.bottomFrame.getVisibility());
        assertEquals(View.GONE, a.bottomFrame2.getVisibility());
    }

    @Test
    public void playButtonStopsAtMethodsInTheControlBarBeforePausing() {
        PlayStreamEPGActivity a = bound(player());
        a.exoPlayer2 = exoPlayer(a);
        // The reference is kept so assertSame can show the listener threw before changing the
        // buffering state.
        String state = a.bufferingState;

        try {
            new PlayPauseClickListener(a).onClick(a.playPauseButton);
            fail();
        } catch (Throwable t) {
            assertStopsAtMethods(t);
        }
        assertSame(state, a.bufferingState);
    }

    @Test
    public void seekKeysMoveTheExoPlayerBy15Seconds() {
        PlayStreamEPGActivity a = bound(player());
        a.exoPlayer2 = exoPlayer(a);
        // 40000 ms is the start point for the 15-second steps: rewind lands on 25000, shown on
        // seekBar2 as 25 seconds.
        a.exoPlayer2.W(40000);

        a.onKeyUp(KeyEvent.KEYCODE_MEDIA_REWIND, key(KeyEvent.KEYCODE_MEDIA_REWIND));
        assertEquals(25000, a.exoPlayer2.getCurrentPosition());
        assertEquals(25, a.seekBar2.getProgress());

        // A live stream has no duration: forward goes to its end and hides the info view.
        a.onKeyUp(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, key(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD));
        assertTrue(a.exoPlayer2.getCurrentPosition() > 25000);
        assertEquals(View.GONE, a.channelTitle.getVisibility());
    }

    @Test
    public void zoomButtonStepsTheAspectModeAndNamesIt() {
        PlayStreamEPGActivity a = bound(player());
        a.startPlayback2(URL);
        // Set after startPlayback2 so the button steps from a known mode: 3 becomes 4.
        a.aspectMode = 3;

        new AddScheduleClickListener(a, 2).onClick(a.epgButton);

        assertEquals(4, a.aspectMode);
        // The toast text is two hidden strings joined together, the prefix and the new mode's
        // name.
        assertEquals("ScKit-64cf5646f10b61134bd36d81af634595ScKit-73738011126222f54c1f21b88fc4a3b4",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackButtonsFindNoTracksFromTheEngine() {
        PlayStreamEPGActivity a = bound(player());
        // The same timeout as the ExoPlayer test lets startPlayback build the engine, which then
        // reports no tracks.
        a.connectTimeout = 50000;
        a.startPlayback(URL);

        new ScheduleClickListener(a, 1).onClick(a.fullscreenButton);

        // With no tracks found, the button gets no tag and the "no tracks" toast is shown instead.
        assertNull(a.fullscreenButton.getTag());
        assertEquals(a.getString(R.string.xc_player_no_tracks), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextEpisodeIsBuiltThenStopsAtTheExoBufferCheck() throws Exception {
        PlayStreamEPGActivity a = bound(player());
        JSONObject episode = new JSONObject()
                .put("ScKit-b13ed0d1fdc16767e09a2599b39afdfb", "")
                .put("ScKit-1d49ab3c14f0b139142d4a07dac53a39", "9002")
                .put("ScKit-29d5e5f7fb8a2a8751873eca42075ad6c87d5d620b56f27d94617c4591434742", "mkv")
                .put("ScKit-5aa6f3a5e44f34e3b98060b839756b09", "1")
                .put("ScKit-f98f2f7175f8a796b8189502343c121a", "2")
                .put("ScKit-025505b68e9bb2148eaa80df586ef878", "The second");
        // An empty entry at index 0 and the real episode at 1. With selectedIndex 0 the listener
        // moves to 1 and builds that episode's address from its id, a fixed part and its
        // extension.
        SeriesActivity.episodeArray = new JSONArray().put(new JSONObject()).put(episode);
        SeriesActivity.selectedIndex = 0;
        // Visible at first so the assert can show the listener hides the controls before the
        // ExoPlayer buffer check throws.
        a.controlsFrame.setVisibility(View.VISIBLE);

        try {
            new NextEpisodeOrSubtitleClickListener(a, 0).onClick(a.nextEpisodeButton);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("cannot be less than"));
        }
        assertEquals(1, SeriesActivity.selectedIndex);
        assertEquals("The second", a.programTitleView.getText().toString());
        assertTrue(a.streamUrl, a.streamUrl.endsWith("9002ScKit-a6d9cb957e535489fa3fe2bfad4f0c06mkv"));
        assertEquals(View.GONE, a.controlsFrame.getVisibility());
    }

    @Test
    public void remoteControlBroadcastIsNotHandledUnderItsOwnAction() {
        PlayStreamEPGActivity a = bound(player());
        a.exoPlayer2 = exoPlayer(a);
        a.exoPlayer2.j0(0.5f);

        // A broadcast sent under this action leaves the volume at 0.5 and the bottom frame hidden,
        // so the receiver does not handle it.
        a.sendBroadcast(new Intent("ScKit-84b11c5b43d0c926127e5397da5fd37fdd9a8c51d5e76edd30ba64e51ca5195ac2cecdf85006c47826f6c6050411cd30")
                .putExtra("ScKit-cf1ed7d7bb9b54d37a86f3760e2adabe", "ScKit-625618c776fe962b5d93a31803950d48"));
        ShadowLooper.idleMainLooper();

        assertEquals(0.5f, a.exoPlayer2.A, 0.001f);
        assertEquals(View.GONE, a.bottomFrame.getVisibility());
    }

    @Test
    public void announcementShowsThenStopsAtItsHiddenMinutes() {
        PlayStreamEPGActivity a = bound(player());
        // The announcement text and its minutes value sit in the prefs; the minutes value is not a
        // number.
        a.prefs.edit().putString("ScKit-8f20a478cfaaf6fd39ace4369009bc8a", "Tonight: the final")
                .putString("ScKit-cc4485bb1f59ae81429f5d20428d1451", "ScKit-d2f21882f29b9376f075b8d0d8031820").commit();
        Intent command = new Intent("ScKit-593ded8be402940ce4ff07b7ef453436343754713dfd2a3f791f267f1b5851f0744e9cc95d431b925a12c900c4891187")
                .putExtra("ScKit-cf1ed7d7bb9b54d37a86f3760e2adabe", "ScKit-82d7b4e80bec83f25a47163ef345d008");

        try {
            // The receiver is called directly. It shows the text at full alpha, then throws
            // NumberFormatException when it parses the minutes value.
            a.connectivityReceiver.onReceive(a, command);
            fail();
        } catch (NumberFormatException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("ScKit-846be24ff4eb61f5ccd558acb0c8db24"));
        }
        assertEquals("Tonight: the final", a.titleText.getText().toString());
        assertEquals(1f, a.annPlayerHolder.getAlpha(), 0f);
    }

    @Test
    public void lifecycleRelaunchesOnTheConnectionBroadcastAndCleansUp() {
        PlayStreamEPGActivity a = bound(player());
        // Inline AsyncTask work keeps the resume and relaunch steps on the main looper only.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // Resuming registers the receiver that the local broadcast below is sent to.
        controller.start().resume();
        broadcast.LocalBroadcastHelper.get(a).sendBroadcast(new Intent(
                "ScKit-8a6695d927fbd50cd5d416b9cf71f7961ea3f37a5a559f7c54481744723b7be894659e2b467850338e806dbf6a8a3fda"));
        ShadowLooper.idleMainLooper();
        Intent relaunch = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PlayStreamEPGActivity.class.getName(), relaunch.getComponent().getClassName());
        // The relaunch goes back to the same screen, with "0" under the position extra.
        assertEquals("0", relaunch.getStringExtra("ScKit-99c55decd73e936d82b4ffc9c7bc3d85"));

        // The clean-up releases the players, then stops where it tells the categories screen to
        // reload: that class's static block reads Methods.
        Throwable stop = assertThrows(Throwable.class, () -> controller.pause().stop().destroy());
        assertTrue(a.isFinishing());
        // Either form is accepted: a message naming CategoriesActivity, or an
        // ExceptionInInitializerError, depending on whether that class fails now or was already
        // found failed.
        assertTrue(String.valueOf(stop), stop.toString().contains("CategoriesActivity")
                || stop instanceof ExceptionInInitializerError);
        // The clean-up cleared this setting before it stopped.
        assertNull(a.prefs.getString(
                "ScKit-dfcbfe6aac0a867e3f99203fa561961c614b2c594243a886199b67affee8b152", null));
    }

    @Test
    public void tapOnTheVideoStopsAtMethodsInTheControlBar() {
        PlayStreamEPGActivity a = bound(player());
        long now = SystemClock.uptimeMillis();

        // A down and an up 50 ms apart at the same point form a tap on the controls layer.
        a.controlsLayer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        a.controlsLayer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));

        Throwable stop = null;
        try {
            // One second of main-looper time runs the posted tap handling; whatever it throws is
            // kept, and a null stop fails the assert below.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        } catch (Throwable t) {
            stop = t;
        }
        assertStopsAtMethods(stop);
        assertTrue(a.isBuffering);
    }

    @Test
    public void recordingRestartsVlcThenStopsAtMethodsForTheFileName() {
        PlayStreamEPGActivity a = bound(player());

        try {
            new RecordOrChannelUpClickListener(a, 0).onClick(a.actionButton);
            fail();
        } catch (Throwable t) {
            assertStopsAtMethods(t);
        }
        // Recording first sets the refresh flag, shows the logo and stops VLC, then reaches
        // Methods for the file name.
        assertTrue(a.isRefreshing);
        assertEquals(View.VISIBLE, a.logoView2.getVisibility());
        assertFalse(a.vlcPlayer.isPlaying());
    }

    /** Opens the player with the extras of a live channel; onCreate stops at Methods. */
    private PlayStreamEPGActivity player() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PlayStreamEPGActivity.class)
                .putExtra(EXTRA_NAME, "Channel One").putExtra(EXTRA_URL, URL).putExtra(EXTRA_STREAM, "101")
                .putExtra(EXTRA_SOURCE, "one.epg").putExtra(EXTRA_POSITION, "0");
        controller = Robolectric.buildActivity(PlayStreamEPGActivity.class, intent);
        try {
            // onCreate throws at Methods, so the throwable is caught and kept; controller.get()
            // still returns the half-created activity.
            controller.create();
        } catch (Throwable t) {
            createStop = t;
        }
        return controller.get();
    }

    /** What onCreate sets after its stop (P7:289 on): the later views, the extras, the live mode. */
    private static PlayStreamEPGActivity bound(PlayStreamEPGActivity a) {
        // Binds the views onCreate would bind after its stop, using the same layout that create()
        // inflated.
        a.videoSurface = a.findViewById(R.id.surfaceView);
        a.mediaControlsHolder = a.findViewById(R.id.layout_mediacontrol);
        a.durationText = a.findViewById(R.id.txt_start_time);
        a.currentTimeView = a.findViewById(R.id.txt_end_time);
        a.programTitleView = a.findViewById(R.id.txt_program_name);
        a.programDescView = a.findViewById(R.id.txt_program_desc);
        a.programDescView2 = a.findViewById(R.id.txt_program_desc2);
        a.seekBar = a.findViewById(R.id.seekbar_video);
        a.playerView = a.findViewById(R.id.exo_player_view);
        a.playerView2 = a.findViewById(R.id.exo_player_view_ad);
        a.loadingLayout = a.findViewById(R.id.AdOverlayView);
        Intent intent = a.getIntent();
        // Reads the extras back from the launch intent, as onCreate would.
        a.channelName2 = intent.getStringExtra(EXTRA_NAME);
        a.streamUrl = intent.getStringExtra(EXTRA_URL);
        a.streamUrl2 = intent.getStringExtra(EXTRA_STREAM);
        a.initialSource = intent.getStringExtra(EXTRA_SOURCE);
        // Fixes the screen in live mode; without this contentType stays null.
        a.contentType = LIVE_MODE;
        return a;
    }

    private static d2_2 exoPlayer(PlayStreamEPGActivity a) {
        // Builds a player from the activity's context and assigns it to exoPlayer2 directly,
        // bypassing startPlayback and its load-control check.
        return (d2_2) new z3.q_2.b_2(a).a();
    }

    private void store(String key, String value) {
        // Records the key before writing it, so clearStore blanks it even if the test fails later.
        storeKeys.add(key);
        SettingsStore.get().putString(key, value);
    }

    /**
     * Only key-up events are built, because every test calls onKeyUp directly.
     */
    private static KeyEvent key(int code) {
        return new KeyEvent(KeyEvent.ACTION_UP, code);
    }

    private static Throwable idleFails() {
        try {
            // Drains the main looper and returns what it throws; a drain that finishes without a
            // throw fails the test instead.
            ShadowLooper.idleMainLooper();
        } catch (Throwable t) {
            return t;
        }
        throw new AssertionError("the main looper ran through");
    }
}
