package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.synolix.worldwidemediaxc.util.Config;
import account.UserCredentials;
import data.AppDatabaseHelper;
import data.DatabaseEntry;
import db.ResponseListener;
import d5.v_2;
import media.DataSourceHelper;
import app.overlay.OverlayHideTask;
import prefs.SettingsStore;
import settings.SettingsProvider;
import tasks.PlaybackTask;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.videolan.libvlc.MediaPlayer;

import z3.d2_2;
import z3.e1_2;
import z3.g1_2;
import z3.g2_2;
import z3.i2_2;
import z3.j2_2;
import z3.r1_2;
import z3.t1_2;
import z3.u1_2;

/** @noinspection IfCanBeSwitch*/
public class PlayStreamEPGActivity extends Activity implements ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {

    public final PlayStreamEPGActivity activity = this;
    public ProgressBar progressBar;
    public StyledPlayerView playerView;
    public SleepTimerTask touchListener;
    public Handler mainHandler;
    public Handler controlsHandler;
    public Handler autoHideHandler;
    public PlaybackTask trackSelector;
    public SharedPreferences prefs;
    public String bufferingState = StringDecoder.decode("ScKit-003f5854a4602ea12282fde1930e475f", "ScKit-eaaa79fce5279ccc");
    public boolean autoPlay3 = true;
    public boolean showBuffering;
    public boolean hasError;
    public int aspectMode;
    public int maxBufferMs;
    public ImageView logoView2;
    public TextView channelTitle;
    public TextView titleText;
    public TextView durationText;
    public TextView currentTimeView;
    public String streamUrl;
    public String baseUrl;
    public SeekBar seekBar;
    public String activeSource = "";
    public ImageButton playPauseButton;
    public boolean initialized;
    public OverlayHideTask autoHideTask;
    public ImageButton nextButton;
    public int retryCount2 = 0;
    public FrameLayout overlayFrame;
    public AppDatabaseHelper epgDatabase;
    public DatabaseEntry databaseEntry;
    public FrameLayout infoFrame;
    public FrameLayout bottomFrame;
    public SeekBar seekBar2;
    public FrameLayout annPlayerHolder;
    public FrameLayout bufferingFrame;
    public FrameLayout bottomControls;
    public g2_2 player;
    public Handler uiHandler2;
    public String streamUrl2;
    public ImageButton playPauseButton2;
    public String contentType;
    public UserCredentials streamInfo;
    public MediaPlayer vlcPlayer;
    public d2_2 exoPlayer2;
    public String currentUrl;
    public v_2 mediaSource;
    public String userAgent;
    public a6.j_2.a_2 dataSourceFactory;
    public y5.f_2 defaultTrackSelector;
    public y5.a_2.b_2 trackSelectionFactory;
    public z3.m_2 renderersFactory;
    public y5.f_2.c_2 trackSelectorParameters;
    public SharedPreferences.Editor prefsEditor;
    public JSONArray channelsArray, channelArray;
    public ListView channelListView, epgListView;
    public TextView statusText;
    public ArrayList<HashMap<String, String>> epgEntries2;
    public String[] categoryNames;
    public String category;
    public int selectedIndex;
    public String keyword;
    public TextView titleView;

    public final void initializePlayer(String url) {
        // Only the first call builds the player; later calls reuse it and just switch the url. The
        // flag is set before building, so any call after that goes straight to playUrl.
        if (initialized) {
            playUrl(url);
        } else {
            releaseResources();
            initialized = true;
            y5.f_2.d_2 parametersBuilder = new y5.f_2.d_2(activity);
            trackSelectorParameters = new y5.f_2.c_2(parametersBuilder);
            // The same factory feeds the media source factory below and the rebuild in the error
            // handler, so both requests carry this userAgent.
            dataSourceFactory = DataSourceHelper.createFactory(activity, userAgent);
            trackSelectionFactory = new y5.a_2.b_2();
            defaultTrackSelector = new y5.f_2(activity, trackSelectionFactory);
            defaultTrackSelector.d(trackSelectorParameters);
            a6.n allocator = new a6.n();
            c6.a_2.d(true);
            c6.a_2.d(true);
            int maxBuffer = maxBufferMs;
            c6.a_2.d(true);
            String playbackBufferLabel = StringDecoder.decode("ScKit-11e7f57645a8ca0912c9a5f1de132613481d2e43383e4ba3894fb9ab53f8c376", "ScKit-b42432f8431dffc4");
            String zeroLabel = StringDecoder.decode("ScKit-32176b6b20143c7f33da5754fa5e7fc9", "ScKit-b42432f8431dffc4");
            z3.k_2.j(2500, 0, playbackBufferLabel, zeroLabel);
            String rebufferLabel = StringDecoder.decode("ScKit-11e7f57645a8ca0912c9a5f1de13261358f1f0d3cc4e2b0461e8273f07ba8f2acb0dfc0f47beeef904265cc60b941e12", "ScKit-b42432f8431dffc4");
            z3.k_2.j(5000, 0, rebufferLabel, zeroLabel);
            String minBufferLabel = StringDecoder.decode("ScKit-1633bb1ec878beb9bea5945926ce915b", "ScKit-b42432f8431dffc4");
            z3.k_2.j(5000, 2500, minBufferLabel, playbackBufferLabel);
            z3.k_2.j(5000, 5000, minBufferLabel, rebufferLabel);
            // Each pair checked in these calls appears again as constructor arguments below (5000,
            // maxBuffer, 2500, 5000), so change a number in both places together.
            z3.k_2.j(maxBuffer, 5000, StringDecoder.decode("ScKit-34431db1edd2d93a534dd9f45a5307f1", "ScKit-b42432f8431dffc4"), minBufferLabel);
            c6.a_2.d(true);
            c6.a_2.d(true);
            z3.k_2 loadControl = new z3.k_2(allocator, 5000, maxBuffer, 2500, 5000, -1, true);
            z3.m_2 factory = new z3.m_2(this);
            factory.d = true;
            factory.c = 2;
            renderersFactory = factory;
            d5.g_2 mediaSourceFactory = new d5.g_2(dataSourceFactory);
            mediaSourceFactory.d = playerView;
            z3.q_2.b_2 builder = new z3.q_2.b_2(this);
            builder.d(renderersFactory);
            builder.c(mediaSourceFactory);
            builder.e(defaultTrackSelector);
            builder.b(loadControl);
            exoPlayer2 = (d2_2) builder.a();
            exoPlayer2.v(new u1_2.d_2() {
                @Override
                public final void B(int state) {
                    // State 2 shows the spinner only when showBuffering is set. Every other state
                    // hides it, so the spinner cannot stay up once that state is left.
                    if (state == 2) {
                        if (showBuffering) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        bufferingState = StringDecoder.decode("ScKit-4548f36780e5eaac728b56164b7f0db6", "ScKit-4401012cc0bc81e9");
                    } else {
                        progressBar.setVisibility(View.INVISIBLE);
                        bufferingState = StringDecoder.decode("ScKit-552ce1662e3f2470146ede8768c456b5", "ScKit-4401012cc0bc81e9");
                    }
                }

                @Override
                public final void q(r1_2 error) {
                    Log.d(StringDecoder.decode("ScKit-c12954aa50f33bbb5a1cbc83e00a53b3", "ScKit-4401012cc0bc81e9"), StringDecoder.decode("ScKit-8366fba29441ad0f32693dedc60dc62444b2d7ef527d7fab86fb962754ee71c7cff6139157724534909111891a9917f7", "ScKit-4401012cc0bc81e9"));
                    // Error recovery: contentType must be non-null by the time playback fails, or
                    // this throws NullPointerException inside the listener. It cycles empty to the
                    // first type, first to second, and second back to first. Any other value is
                    // left as it is and the same source is simply rebuilt.
                    String type = contentType;
                    Objects.requireNonNull(type);
                    String firstType = StringDecoder.decode("ScKit-2e796d7378c2a8ead26d7411a30e4841", "ScKit-4401012cc0bc81e9");
                    String secondType = StringDecoder.decode("ScKit-b912527961ee7e034071ab485b00b875", "ScKit-4401012cc0bc81e9");
                    // Switch to the other stream type and retry
                    if (type.equals("")) {
                        contentType = firstType;
                    } else if (type.equals(firstType)) {
                        contentType = secondType;
                    } else if (type.equals(secondType)) {
                        contentType = firstType;
                    }
                    exoPlayer2.k0();
                    // The retry always rebuilds from the streamUrl field, not from the url last
                    // passed to initializePlayer, so streamUrl has to hold the current stream
                    // before playback starts.
                    mediaSource = buildMediaSource(Uri.parse(streamUrl), dataSourceFactory);
                    exoPlayer2.g0(mediaSource);
                    SettingsStore settingsStore = (SettingsStore) SettingsProvider.getInstance();
                    String repeatKey = StringDecoder.decode("ScKit-51eddc99e537c612c41ea8931df336e6", "ScKit-9969d02956fc5c2b");
                    String repeatDefault = StringDecoder.decode("ScKit-15124f7a5e74f2eeb85ed16f1c27da47", "ScKit-9969d02956fc5c2b");
                    if (settingsStore.getString(repeatKey, repeatDefault).equals(repeatDefault) || ((SettingsStore) SettingsProvider.getInstance()).getString(repeatKey, repeatDefault).equals(StringDecoder.decode("ScKit-ae95294e0b48d7056bbabbf949886b8f", "ScKit-9969d02956fc5c2b"))) {
                        exoPlayer2.setRepeatMode(2);
                    }
                    exoPlayer2.prepare();
                    // Nothing here counts attempts, so every error runs this stop, rebuild,
                    // prepare and play cycle again.
                    exoPlayer2.q(true);
                }

                @Override
                public final void A(float value) {}

                @Override
                public final void C(z3.o_2 info) {}

                @Override
                public final void D(j2_2 tracks) {}

                @Override
                public final void E(boolean enabled) {}

                @Override
                public final void G(e1_2 item, int reason) {}

                // This callback only logs; recovery happens in q.
                @Override
                public final void H(r1_2 error) {
                    Log.d(StringDecoder.decode("ScKit-c12954aa50f33bbb5a1cbc83e00a53b3", "ScKit-4401012cc0bc81e9"), StringDecoder.decode("ScKit-8366fba29441ad0f32693dedc60dc6248ca1fdd51a3ced2885b6ed33ae485dc737c7f3624aa7b8e19cd08863ed33ad8d", "ScKit-4401012cc0bc81e9"));
                }

                @Override
                public final void J(int value, boolean enabled) {}

                @Override
                public final void L(boolean enabled, int reason) {}

                @Override
                public final void M(g1_2 metadata) {}

                @Override
                public final void O(d5.v0 groups, y5.k_2 selections) {}

                @Override
                public final void Q(i2_2 timeline, int reason) {}

                @Override
                public final void T(u1_2.e oldPosition, u1_2.e newPosition, int reason) {}

                @Override
                public final void X(boolean enabled, int reason) {}

                @Override
                public final void a(boolean enabled) {}

                @Override
                public final void b() {}

                @Override
                public final void c0(t1_2 parameters) {}

                @Override
                public final void d(d6.t_2 size) {}

                @Override
                public final void d0(int width, int height) {}

                @Override
                public final void e(u4.a_2 metadata) {}

                @Override
                public final void e0(y5.m_2 parameters) {}

                @Override
                public final void f() {}

                @Override
                public final void g(List cues) {}

                @Override
                public final void j0(u1_2.c_2 events) {}

                @Override
                public final void k(int value) {}

                @Override
                public final void l0(boolean enabled) {}

                @Override
                public final void m(boolean enabled) {}

                @Override
                public final void onRepeatModeChanged(int repeatMode) {
                    Log.d(StringDecoder.decode("ScKit-c12954aa50f33bbb5a1cbc83e00a53b3", "ScKit-4401012cc0bc81e9"), StringDecoder.decode("ScKit-5ba082bfe7dd8e4c0ff27aa9c93d4a171d1dd7f8dc938ef7026c4c038e0aa22bdef73bcff275b7a78f8acd5a17468ddb", "ScKit-4401012cc0bc81e9"));
                }

                @Override
                public final void p(int value) {}

                @Override
                public final void y(boolean enabled) {}

                @Override
                public final void z(u1_2.a_2 commands) {}
            });
            SharedPreferences preferences = prefs;
            String volumeKey = StringDecoder.decode("ScKit-81f9c050463b11fe5d4aec97a93d2fd4", "ScKit-cd42060315342b75");
            // Volume is stored as a whole-number percent string and defaults to 90 when the key is
            // missing or null. For example "75" gives 0.75 to the player and 75 to seekBar2. A
            // non-numeric string makes parseInt throw, and values outside 0 to 100 are passed on
            // unchanged.
            boolean contains = preferences.contains(volumeKey);
            float volume = 0.9F;
            int volumePercent = 90;
            if (contains) {
                String string = prefs.getString(volumeKey, null);
                if (prefs.getString(volumeKey, null) != null) {
                    volumePercent = Integer.parseInt(string);
                    volume = volumePercent / 100.0F;
                }
            }
            // The view is bound to the player before the volume and repeat mode are applied, and
            // playUrl runs only after all setup is done.
            playerView.setPlayer(exoPlayer2);
            playerView.setResizeMode(aspectMode);
            exoPlayer2.j0(volume);
            SettingsStore settingsStore = (SettingsStore) SettingsProvider.getInstance();
            String repeatKey = StringDecoder.decode("ScKit-12dbab30ad27fcc2cff2113d93cf9500", "ScKit-cd42060315342b75");
            String repeatDefault = StringDecoder.decode("ScKit-41e884e2fc10fbb7b534db4de59d3189", "ScKit-cd42060315342b75");
            // The condition holds when the setting is absent, since the default is returned and
            // matches, or when it equals either of two stored values. The same check runs again in
            // the error handler so a rebuilt source keeps the same repeat mode.
            if (settingsStore.getString(repeatKey, repeatDefault).equals(repeatDefault) || ((SettingsStore) SettingsProvider.getInstance()).getString(repeatKey, repeatDefault).equals(StringDecoder.decode("ScKit-5009bf553823abbe2cd4bdf9bd2e4ed7", "ScKit-cd42060315342b75"))) {
                exoPlayer2.setRepeatMode(2);
            }
            // The slider is set from the same percent that set the player volume, so the two start
            // out matching.
            seekBar2.setProgress(volumePercent);
            playUrl(url);
        }
    }

    @Override
    public final void handleCallback(String jsonString, String controller) {
        // Only callbacks from one controller are handled. Parse exceptions are logged and not
        // rethrown, so a bad response never reaches the caller.
        if (StringDecoder.decode("ScKit-977625e3cbafa99b17f5ee58e70aa3a3", "ScKit-cd42060315342b75").equals(controller)) {
            try {
                parseEpgData(jsonString);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-b2fe1320d8d72ea1c6d26d76e1c50dd7", "ScKit-cd42060315342b75"), StringDecoder.decode("ScKit-f9d782681c34c420a63c401d5c4881c2f5351137f98390b3eae68e20601ba3b7baa3ca7d22382caaabc7d8405d0a3c30", "ScKit-cd42060315342b75"));
            }
        }
    }

    public final void resumePlayback() {
        String MODE_PLAYER = StringDecoder.decode("ScKit-bca8bd2d048d4aa749a3c21f81ae9f4d", "ScKit-cd42060315342b75");
        String EXO_PLAYER = StringDecoder.decode("ScKit-143c1fb8af70f2f80adb51ba1963cf02", "ScKit-cd42060315342b75");
        String KEY_PLAYER = StringDecoder.decode("ScKit-9ed8efbf5ff2860ea4947e883b104cdcf4f0653b775cdac7fb52bcddb834a913", "ScKit-cd42060315342b75");

        // With restartOnResume, a player in the error state is only resumed, while any other state
        // goes through startPlayback(true, false). Without restartOnResume, the selected player is
        // always resumed as is.
        if (Config.restartOnResume) {
            if (hasError) {
                // If the stored player key is missing, the first comparison matches its default,
                // so the first branch runs. The second branch runs only for a stored value that
                // differs from that default. A stored value matching neither resumes nothing.
                if (((SettingsStore) SettingsProvider.getInstance()).getString(KEY_PLAYER, EXO_PLAYER).equals(EXO_PLAYER)) {
                    exoPlayer2.q(true);
                } else if (((SettingsStore) SettingsProvider.getInstance()).getString(KEY_PLAYER, MODE_PLAYER).equals(MODE_PLAYER)) {
                    vlcPlayer.play();
                }
            } else {
                startPlayback(true, false);
            }
        } else {
            if (((SettingsStore) SettingsProvider.getInstance()).getString(KEY_PLAYER, EXO_PLAYER).equals(EXO_PLAYER)) {
                exoPlayer2.q(true);
            } else if (((SettingsStore) SettingsProvider.getInstance()).getString(KEY_PLAYER, MODE_PLAYER).equals(MODE_PLAYER)) {
                vlcPlayer.play();
            }
        }
    }

    public final void scheduleAutoHide() {
        // Cancels the pending hide before posting a new one, so only the latest 4000 ms countdown
        // fires and each call restarts it. On the first call there is nothing to cancel.
        if (autoHideTask != null) {
            autoHideHandler.removeCallbacks(autoHideTask);
            autoHideHandler.removeCallbacks(null);
        }
        autoHideHandler = new Handler(Looper.getMainLooper());
        autoHideTask = new OverlayHideTask(this, 0);
        autoHideHandler.postDelayed(autoHideTask, 4000L);
    }

    public final void hideControls() {
        // The seek bar and time views use GONE, which frees their layout space. The buttons use
        // INVISIBLE, which keeps theirs, so the row does not shift when they come back.
        seekBar.setVisibility(View.GONE);
        currentTimeView.setVisibility(View.GONE);
        durationText.setVisibility(View.GONE);
        playPauseButton.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        playPauseButton2.setVisibility(View.INVISIBLE);
    }

    public final void showControls() {
        // This mirrors hideControls view for view; keep the two lists in step.
        seekBar.setVisibility(View.VISIBLE);
        currentTimeView.setVisibility(View.VISIBLE);
        durationText.setVisibility(View.VISIBLE);
        playPauseButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        playPauseButton2.setVisibility(View.VISIBLE);
    }

    public final void startHideTimer() {
        // A delay of 0 still runs the task later on the main looper, after the current work
        // returns, not inside this call. Earlier posts are not cancelled here.
        controlsHandler = new Handler(Looper.getMainLooper());
        trackSelector = new PlaybackTask(this, 1);
        controlsHandler.postDelayed(trackSelector, 0L);
    }
}
