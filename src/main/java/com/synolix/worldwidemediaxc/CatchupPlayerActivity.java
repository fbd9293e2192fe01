/*
 * Plays a catch-up recording full screen with either an ExoPlayer instance or a LibVLC media
 * player, chosen by a player setting that onCreate copies into the SettingsStore. onCreate reads
 * the stream id, path, length in minutes, start-time string and title from the intent extras,
 * wires the buttons, seek bars, keys and taps, then calls startExoPlayback. That method builds a
 * time-shift URL from the stored server and credentials, the start time moved forward by
 * positionSeconds, and the minutes left, then either builds the ExoPlayer pipeline itself or hands
 * the URL to startVlcPlayback. Every seek, whether from the forward and rewind buttons or the seek
 * bar, changes positionSeconds and rebuilds the URL and the player from scratch, with
 * releasePlayers tearing down the old player and pending timers first. Three Handler timers hide
 * the volume slider, hide the control panel and drive progress updates, and the helper runnables
 * and listeners that run them are given this activity.
 */
package com.synolix.worldwidemediaxc;

import static strings.decoder.StringDecoder.decrypt;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import media.CacheFactoryProvider;

import app.overlay.PlayerEventListener;
import app.overlay.ProgressUpdateRunnable;
import catchup.SlideHideRunnable;

import collect.MediaConstants;

import com.boxbr.orplayer731S8TD.R;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import c6.a_2;
import c6.h0_2;
import common.DefaultConstants;

import data.AdListener;

import z3.q_2;
import z3.d2_2;
import z3.k_2;
import z3.e1_2;
import z3.m_2;

import i5.d_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import locator.ServiceLocator;

import model.UserCredentials;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

import e4.e;

import y5.f_2;

import settings.SettingsStore;

import d5.k0_2;
import d5.v_2;
import d5.j0_2;
import d5.g_2;

import a6.n;
import a6.j_2;
import a6.u_2;
import upstream.PlayerFactoryHelper;

/**
 * Fields are public, and the helper runnables and listeners are constructed with this activity, so
 * they share its player, views and timers.
 */
public class CatchupPlayerActivity extends Activity implements
        View.OnClickListener {
    static {
        // Runs once when the class is first loaded, before any instance exists, so the native
        // library is loaded before onCreate reaches any player code.
        System.loadLibrary(decrypt("ScKit-28e56b223fd16dfccaf310a415f8d61f", "ScKit-48f3f1ad05471f8e"));
        // The instance is created and discarded.
        new PlayerFactoryHelper(null, MediaConstants.DEFAULT_MAP, 2000, DefaultConstants.DEFAULT, false);
    }

    /**
     * Self-reference used where a Context is needed inside the anonymous classes, for the
     * preferences and for the cache factory.
     */
    public CatchupPlayerActivity activity = this;

    public FrameLayout layout, seekbarLayout, controlsLayout, topLayerLayout;
    public ProgressBar progressBar_cud;
    public TextView txtDesTitle, txtStartTime, txtEndTime;
    public ImageButton btnPlay, imgForward, imgBackward;

    public SeekBar mSeekbarAudio, mSeekbarVideo;

    /**
     * durationStr first holds the programme length in minutes from the intent; each
     * startExoPlayback call then overwrites it with the minutes left, which go into the stream
     * URL.
     */
    public String streamUrl, streamPath, programName, programTitle, durationStr = decrypt("ScKit-e63a92151fb29740d1af50b5e8bbdb90", "ScKit-48f3f1ad05471f8e");

    public SharedPreferences prefs;

    /**
     * exoPlayer and mediaSourceFactory are set by startExoPlayback and set back to null by
     * releasePlayers on the ExoPlayer path.
     */
    public d2_2 exoPlayer;
    public j_2.a_2 mediaSourceFactory;
    public v_2 mediaSourceFactory1;
    public UserCredentials user;
    public int stream_id;
    /**
     * Programme length in seconds. onCreate replaces the default with the intent's minutes times
     * 60, and the value sets the seek bar range and the end-time label.
     */
    public int playDuration = 3600;

    public StyledPlayerView playerView;

    /**
     * Seek bar mapping used by onProgressChanged: positionSeconds = minDistance + progress *
     * seekIntervalSeconds. With both set to 1, progress 599 means 600 seconds into the programme.
     */
    public int minDistance = 1;

    public int seekIntervalSeconds = 1;
    /**
     * Offset in seconds that startExoPlayback adds to the programme start when it builds the
     * stream URL.
     */
    public int positionSeconds = 1;
    public int progressSeconds = 0;
    /**
     * The play button handler compares this with one fixed value to choose between resume and
     * pause, and swaps it on every press.
     */
    public String playState = decrypt("ScKit-db73f664cf637a4503129dab1c8d87ea", "ScKit-48f3f1ad05471f8e");

    /**
     * VLC objects built by startVlcPlayback; releasePlayers releases them and sets m and libvlc
     * back to null.
     */
    public LibVLC libvlc = null;
    public MediaPlayer mediaPlayer = null;

    public IVLCVout vout;
    public SurfaceView surfaceView;
    public Media m;

    /**
     * ExoPlayer volume in the 0 to 1 range, changed in steps of 0.1 by the left and right keys.
     */
    public float volume_level;

    public android.content.SharedPreferences.Editor editor;
    /**
     * Each hide or update timer pairs a Handler with the Runnable last posted on it. The handler
     * is assigned in the same step as its runnable, so a non-null runnable means the handler
     * exists.
     */
    public SlideHideRunnable slider_runnable;
    public Handler slider_hideHandler;
    public Handler controls_hideHandler;
    public Runnable controls_runnable;
    public Handler progressHandler;
    public ProgressUpdateRunnable progressRunnable;
    /**
     * Display mode index. On the ExoPlayer path it goes to setResizeMode; on the VLC path
     * startVlcPlayback maps 0 to 4 onto an aspect ratio and a scale.
     */
    public int screenRatio = 0;
    public String userAgent = Config.defaultUserAgent;
    /**
     * Created once in onCreate and reused by every startExoPlayback call, which sets its time zone
     * before parsing.
     */
    public SimpleDateFormat input;
    public GestureDetector mGestureDetector;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_catchup_player);

        // From API 28 the window may draw into the display cutout on the short edges, so the video
        // can fill the screen.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }

        input = new SimpleDateFormat(decrypt("ScKit-c000e7dcb878de762e3c00c41e200fc0a818f6b5943cdc62e3e79b71744a358a", "ScKit-fd5fe6fde2be642d"));

        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, 0);

        // Loads the stored account. Its username, password and server URL are decoded later,
        // inside startExoPlayback.
        user = new AdListener(this).getUser(((SettingsStore) ServiceLocator.getInstance()).get(decrypt("ScKit-3019a18a174d026c9b13a61a2c58c162", "ScKit-fd5fe6fde2be642d"), decrypt("ScKit-7e51ed0db2f33c4fd63f5fe5ba9433b7", "ScKit-fd5fe6fde2be642d")));
        editor = prefs.edit();

        mGestureDetector = new GestureDetector(this, new TapGestureListener());

        // The intent must carry extras, because b is used without a check. The id and duration
        // must be decimal strings, or Integer.parseInt throws NumberFormatException.
        final Bundle b = getIntent().getExtras();

        stream_id = Integer.parseInt(b.getString(decrypt("ScKit-67859b3e7a66bae96ef181ee40a3311e", "ScKit-fd5fe6fde2be642d")));
        streamPath = b.getString(decrypt("ScKit-0fcd87331a967b8d0d00085dff86d488", "ScKit-fd5fe6fde2be642d"));
        durationStr = b.getString(decrypt("ScKit-5c944159d91ab79b551d58606ea2336c", "ScKit-fd5fe6fde2be642d"));
        programName = b.getString(decrypt("ScKit-a14c5c0ea7c98a202ff713632f1483a8", "ScKit-fd5fe6fde2be642d"));
        programTitle = b.getString(decrypt("ScKit-2bc33d62fc9618275f725ff15a223ed9", "ScKit-fd5fe6fde2be642d"));
        // Minutes to seconds: a duration of "45" gives 2700.
        playDuration = Integer.parseInt(durationStr) * 60;

        Log.d(decrypt("ScKit-74ce556b07304bf3e5ee05f6dccb5e0f", "ScKit-fd5fe6fde2be642d"), decrypt("ScKit-2de7d3d508074a112a7f0a348679a128a675d1b220e80464592fedadc71a9481940e279a3fc8d424ac3a19bdc7fb5375", "ScKit-fd5fe6fde2be642d") + durationStr);

        progressBar_cud = (ProgressBar) findViewById(R.id.progressBar_cud);
        // The spinner, volume slider and control panel all start hidden. Player events drive the
        // spinner; keys, taps and their timers drive the other two.
        progressBar_cud.setVisibility(android.widget.ProgressBar.INVISIBLE);
        layout = (FrameLayout) findViewById(R.id.layout_list_cud);
        seekbarLayout = (FrameLayout) findViewById(R.id.layout_seekbar_holder);
        seekbarLayout.setVisibility(android.widget.FrameLayout.GONE);
        controlsLayout = (FrameLayout) findViewById(R.id.layout_media_control);
        controlsLayout.setVisibility(android.widget.FrameLayout.GONE);
        topLayerLayout = (FrameLayout) findViewById(R.id.layout_player_top_layer);
        // Touches on the top layer go through the GestureDetector. The layer is focusable so that
        // the hide timer and the back key can move focus onto it, away from hidden buttons.
        topLayerLayout.setOnTouchListener(touchListener);
        topLayerLayout.setFocusable(true);

        txtDesTitle = (TextView) findViewById(R.id.txt_desc_title);
        txtStartTime = (TextView) findViewById(R.id.txt_start_time);
        txtEndTime = (TextView) findViewById(R.id.txt_end_time);

        btnPlay = (ImageButton) findViewById(R.id.btn_p_play);
        imgForward = (ImageButton) findViewById(R.id.btn_p_forward);
        imgBackward = (ImageButton) findViewById(R.id.btn_p_rewind);

        mSeekbarAudio = (SeekBar) findViewById(R.id.seekbar_audio);
        mSeekbarAudio.setMax(100);
        mSeekbarVideo = (SeekBar) findViewById(R.id.seekbar_video);
        // One step per seekIntervalSeconds after minDistance: a 3600-second programme gives a
        // maximum of 3599, which maps back to 3600 seconds in onProgressChanged.
        mSeekbarVideo.setMax((playDuration - minDistance) / seekIntervalSeconds);
        // Not focusable, so D-pad focus never lands on the thumb and the left and right keys reach
        // onKeyUp.
        mSeekbarVideo.setFocusable(false);

        playerView = (StyledPlayerView) findViewById(R.id.player_view4);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);

        // A stored user agent replaces Config.defaultUserAgent unless it equals one fixed value.
        // The agent is passed to the cache factory and to VLC.
        if (prefs.contains(decrypt("ScKit-2c3f981769abe1edec10bf820e0c5014", "ScKit-98a2d18f2aa9776c")) && !prefs.getString(decrypt("ScKit-2c3f981769abe1edec10bf820e0c5014", "ScKit-98a2d18f2aa9776c"), null).equals(decrypt("ScKit-c9946594bebcfcbfa5471902ad7d9a60", "ScKit-98a2d18f2aa9776c"))) {
            userAgent = prefs.getString(decrypt("ScKit-2c3f981769abe1edec10bf820e0c5014", "ScKit-98a2d18f2aa9776c"), null);
        }

        // Copy the saved player choice into the settings store, falling back to the default one
        if (prefs.contains(decrypt("ScKit-470ff957617bda69210e765f3b0ead44533042e903b38ea8d2636dcd55c063c6", "ScKit-98a2d18f2aa9776c"))) {
            if (prefs.getString(decrypt("ScKit-470ff957617bda69210e765f3b0ead44533042e903b38ea8d2636dcd55c063c6", "ScKit-98a2d18f2aa9776c"), null).equals(decrypt("ScKit-b99bbe5984161a3eb30757796af93b1e", "ScKit-98a2d18f2aa9776c"))) {
                ((SettingsStore) ServiceLocator.getInstance()).put(decrypt("ScKit-d61fb859f14768d04b540a69ba9324ff6cddad28f92a3358d4922046d21303fe", "ScKit-98a2d18f2aa9776c"), decrypt("ScKit-b99bbe5984161a3eb30757796af93b1e", "ScKit-98a2d18f2aa9776c"));
            } else {
                ((SettingsStore) ServiceLocator.getInstance()).put(decrypt("ScKit-d61fb859f14768d04b540a69ba9324ff6cddad28f92a3358d4922046d21303fe", "ScKit-98a2d18f2aa9776c"), decrypt("ScKit-455853dbc43174fe4f8b100e69a4c6fa", "ScKit-98a2d18f2aa9776c"));
            }
        } else {
            ((SettingsStore) ServiceLocator.getInstance()).put(decrypt("ScKit-d61fb859f14768d04b540a69ba9324ff6cddad28f92a3358d4922046d21303fe", "ScKit-98a2d18f2aa9776c"), decrypt("ScKit-455853dbc43174fe4f8b100e69a4c6fa", "ScKit-98a2d18f2aa9776c"));
        }

        // ExoPlayer path: the view's built-in controller is off, leaving the layout's own control
        // panel. The resize mode comes from a stored integer string, or 3 when none is stored, and
        // the VLC surface is hidden.
        if (((SettingsStore) ServiceLocator.getInstance()).get(decrypt("ScKit-d61fb859f14768d04b540a69ba9324ff6cddad28f92a3358d4922046d21303fe", "ScKit-98a2d18f2aa9776c"), decrypt("ScKit-b99bbe5984161a3eb30757796af93b1e", "ScKit-98a2d18f2aa9776c")).equals(decrypt("ScKit-b99bbe5984161a3eb30757796af93b1e", "ScKit-98a2d18f2aa9776c"))) {
            playerView.setUseController(false);

            if (prefs.contains(decrypt("ScKit-a0e43b268645014bbe214e9c3a0b42006cddad28f92a3358d4922046d21303fe", "ScKit-98a2d18f2aa9776c"))) {
                // Integer.parseInt throws NumberFormatException if the stored string is not a
                // whole number.
                screenRatio = Integer.parseInt(prefs.getString(decrypt("ScKit-a0e43b268645014bbe214e9c3a0b42006cddad28f92a3358d4922046d21303fe", "ScKit-98a2d18f2aa9776c"), null));
            } else {
                screenRatio = 3;
            }

            playerView.setResizeMode(screenRatio);
            playerView.setUseController(false);
            surfaceView.setVisibility(View.GONE);
        } else if (((SettingsStore) ServiceLocator.getInstance()).get(decrypt("ScKit-d61fb859f14768d04b540a69ba9324ff6cddad28f92a3358d4922046d21303fe", "ScKit-98a2d18f2aa9776c"), decrypt("ScKit-b99bbe5984161a3eb30757796af93b1e", "ScKit-98a2d18f2aa9776c")).equals(decrypt("ScKit-455853dbc43174fe4f8b100e69a4c6fa", "ScKit-98a2d18f2aa9776c"))) {
            AudioManager audio = (AudioManager) getApplicationContext().getSystemService(decrypt("ScKit-79cc13fbd8b53a30313d34d2d0746e67", "ScKit-98a2d18f2aa9776c"));

            if (prefs.contains(decrypt("ScKit-a07983dbfbc386a5cfed6434953e81740aaf9081921996706a0a14ea526f1647", "ScKit-176bbfdcdd5f1021"))) {
                screenRatio = Integer.parseInt(prefs.getString(decrypt("ScKit-a07983dbfbc386a5cfed6434953e81740aaf9081921996706a0a14ea526f1647", "ScKit-176bbfdcdd5f1021"), null));
            } else {
                screenRatio = 4;
            }

            playerView.setVisibility(View.GONE);
        }

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Resume branch: restarts the active player, shows the pause icon and cancels any
                // pending auto-hide, so the control panel stays up.
                if (playState.equals(decrypt("ScKit-3976a5408dd5e6435372e341ed38e111", "ScKit-0f9df03bfe719079"))) {
                    if (((SettingsStore) ServiceLocator.getInstance()).get(decrypt("ScKit-c5aa76f58e20da0ae9b8a21101a6197ed4aa775e9a648d411e16c3dbb45b50db", "ScKit-b73971ca5ddc89b6"), decrypt("ScKit-4b8cbb2b98686885df0cc9b340b32e78", "ScKit-b73971ca5ddc89b6")).equals(decrypt("ScKit-4b8cbb2b98686885df0cc9b340b32e78", "ScKit-b73971ca5ddc89b6"))) {
                        exoPlayer.setPlayWhenReady(true);
                        exoPlayer.getPlaybackState();
                    } else if (((SettingsStore) ServiceLocator.getInstance()).get(decrypt("ScKit-c5aa76f58e20da0ae9b8a21101a6197ed4aa775e9a648d411e16c3dbb45b50db", "ScKit-b73971ca5ddc89b6"), decrypt("ScKit-4b8cbb2b98686885df0cc9b340b32e78", "ScKit-b73971ca5ddc89b6")).equals(decrypt("ScKit-08b99912993e38265d78f2d8d4121340", "ScKit-b73971ca5ddc89b6"))) {
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.play();
                        }
                    }

                    playState = decrypt("ScKit-52bbba99fcdeff5339eb1d73913fbc61", "ScKit-b73971ca5ddc89b6");
                    btnPlay.setBackgroundResource(R.drawable.btn_player_pause);

                    if (controls_runnable != null) {
                        controls_hideHandler.removeCallbacks(controls_runnable);
                    }
                } else {
                    // Pause branch: the ExoPlayer call is skipped when the player has been
                    // released, and the control panel then auto-hides after the usual six seconds.
                    if (((SettingsStore) ServiceLocator.getInstance()).get(decrypt("ScKit-c5aa76f58e20da0ae9b8a21101a6197ed4aa775e9a648d411e16c3dbb45b50db", "ScKit-b73971ca5ddc89b6"), decrypt("ScKit-4b8cbb2b98686885df0cc9b340b32e78", "ScKit-b73971ca5ddc89b6")).equals(decrypt("ScKit-4b8cbb2b98686885df0cc9b340b32e78", "ScKit-b73971ca5ddc89b6"))) {
                        if (exoPlayer != null) {
                            exoPlayer.setPlayWhenReady(false);
                            exoPlayer.getPlaybackState();
                        }
                    } else if (((SettingsStore) ServiceLocator.getInstance()).get(decrypt("ScKit-c5aa76f58e20da0ae9b8a21101a6197ed4aa775e9a648d411e16c3dbb45b50db", "ScKit-b73971ca5ddc89b6"), decrypt("ScKit-4b8cbb2b98686885df0cc9b340b32e78", "ScKit-b73971ca5ddc89b6")).equals(decrypt("ScKit-08b99912993e38265d78f2d8d4121340", "ScKit-b73971ca5ddc89b6"))) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                    }

                    playState = decrypt("ScKit-3976a5408dd5e6435372e341ed38e111", "ScKit-0f9df03bfe719079");
                    btnPlay.setBackgroundResource(R.drawable.btn_player_play);

                    scheduleControlsHide();
                }
            }
        });

        imgForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Jumps one minute ahead. setProgress clamps to 0..max and fires
                // onProgressChanged, which recomputes positionSeconds as minDistance plus the new
                // progress and updates the start label. The player is then rebuilt at that offset.
                positionSeconds += 60;
                mSeekbarVideo.setProgress(positionSeconds);

                startExoPlayback(programName);

                scheduleControlsHide();
            }
        });

        imgBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Mirror of forward, one minute back. A negative value clamps to progress 0, which
                // onProgressChanged raises back to minDistance.
                positionSeconds -= 60;
                mSeekbarVideo.setProgress(positionSeconds);

                startExoPlayback(programName);

                scheduleControlsHide();
            }
        });

        mSeekbarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for programmatic setProgress calls alike, so
                // positionSeconds and the start-time label follow the thumb. Progress below
                // minDistance is pushed back up to it.
                positionSeconds = (int) (minDistance + (progress * seekIntervalSeconds));
                txtStartTime.setText(Methods.formatSeconds(positionSeconds));
                if (progress < minDistance) {
                    seekBar.setProgress(minDistance);
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens only when the drag ends, by rebuilding the URL and player for
                // the new positionSeconds. Positions passed during the drag only move the label.
                startExoPlayback(programName);
            }
        });

        mSeekbarAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d(decrypt("ScKit-c588d808730b0548af6d76cadfb779b5", "ScKit-34f9698cd52d2dbf"), decrypt("ScKit-b9e363e8d90cf4610e77ae93c1eb7e839d1f1ca8d7c0f6dc72de63b29a4967e1544ea271ee78d8837eea3f45574763a1", "ScKit-34f9698cd52d2dbf"));
                // Every change restarts a three-second SlideHideRunnable timer, including the
                // programmatic changes made by the volume keys and by playback setup. The old
                // callback is removed before a new Handler replaces the field, so only one stays
                // pending.
                if (slider_runnable != null) {
                    slider_hideHandler.removeCallbacks(slider_runnable);
                }
                slider_hideHandler = new Handler();
                slider_hideHandler.postDelayed(slider_runnable = new SlideHideRunnable(CatchupPlayerActivity.this), 3000);
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                Log.d(decrypt("ScKit-c588d808730b0548af6d76cadfb779b5", "ScKit-34f9698cd52d2dbf"), decrypt("ScKit-b9e363e8d90cf4610e77ae93c1eb7e8313b3c1d0c939ba80106c8fad649c83cb", "ScKit-34f9698cd52d2dbf"));
                // Ending a drag hides the slider at once instead of waiting for the timer.
                seekbarLayout.setVisibility(View.GONE);
            }
        });

        txtDesTitle.setText(programTitle);

        // Playback starts straight away, from the programme start string and positionSeconds.
        startExoPlayback(programName);
    }

    /**
     * Restarts the six-second auto-hide for the control panel. Any pending runnable is first
     * removed from the old handler, so repeated calls leave a single pending hide. When it fires,
     * focus moves to the focusable top layer so D-pad keys no longer target the hidden buttons.
     */
    public final void scheduleControlsHide() {
        if (controls_runnable != null) {
            controls_hideHandler.removeCallbacks(controls_runnable);
        }

        controls_hideHandler = new Handler();
        controls_hideHandler.postDelayed(controls_runnable = new Runnable() {
            @Override
            public final void run() {
                Log.d(decrypt("ScKit-46dff03eeabcc6819e859f51ce28ca08", "ScKit-6e2b20021bb74c8d"), decrypt("ScKit-b99520dcf455bdfb8dfece4cc347338dbca334e37d27b5965328ab8e15511f9d", "ScKit-6e2b20021bb74c8d"));
                controlsLayout.setVisibility(View.GONE);

                topLayerLayout.requestFocus();
            }
        }, 6 * 1000);
    }

    /**
     * Created with the instance, before onCreate runs. It reads mGestureDetector only when a touch
     * arrives, and by then onCreate has set it.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            return mGestureDetector.onTouchEvent(event);
        }
    };

    /**
     * Builds a fresh LibVLC instance, media player and media for aPath and plays it on
     * surfaceView. The path is stripped by a regex and kept in streamUrl, and releasePlayers runs
     * before anything new is created, so earlier instances are released first.
     */
    public final void startVlcPlayback(String aPath) {
        Log.d(decrypt("ScKit-4adf5cc1028f2c6ce83b954f742b1532", "ScKit-e8334a934b66be20"), decrypt("ScKit-ef2167ff9cf42a154e0747e5e1199ec337ad8a5bdbc673f49a37f96493db3b74", "ScKit-e8334a934b66be20"));

        streamUrl = aPath.replaceAll(decrypt("ScKit-2f8b5eb6792094eae3d057dc1cd43f5c", "ScKit-e8334a934b66be20"), "");

        releasePlayers();

        // Options for the LibVLC instance. Per-media options, including the user agent, go on the
        // Media object below.
        ArrayList<String> options = new ArrayList<String>();
        options.add(decrypt("ScKit-da7c5cfb381b7c7cacca6222c74d99a4aac9fe66efe9c77b3f89a7db6e3fcfbf", "ScKit-e8334a934b66be20"));
        options.add(decrypt("ScKit-e31fef69a1a6048b59f8fa7166e0613284bedfd39dccb38590879d445d424c54", "ScKit-e8334a934b66be20"));
        options.add(decrypt("ScKit-a5f371cd55b19c00e4c0e83afc33a629d30ee738ec2a6c3e3815ccd466e9bfb2", "ScKit-e8334a934b66be20"));
        options.add(decrypt("ScKit-ab003418e043a8958df57afd915c1cb7c531d6870cce06efb669a323ee801cf8", "ScKit-e8334a934b66be20"));
        options.add(decrypt("ScKit-1c6a3776d925726f15cf359e32fc634f", "ScKit-e8334a934b66be20"));
        options.add(decrypt("ScKit-8bbf84d1bcfea85a29aeaf63626041b6c531d6870cce06efb669a323ee801cf8", "ScKit-e8334a934b66be20"));

        libvlc = new LibVLC(activity, options);

        surfaceView.getHolder()
                .setKeepScreenOn(true);

        mediaPlayer = new MediaPlayer(libvlc);

        // Media options are added before setMedia. The last one appends userAgent to a fixed
        // option prefix.
        m = new Media(libvlc, Uri.parse(streamUrl));
        m.addOption(decrypt("ScKit-eec1d00c835cd974a3c66adfdbcdf859a2ac3c9fa2edf24a2a2ee3f1d9cea67e", "ScKit-e8334a934b66be20"));
        m.addOption(decrypt("ScKit-d45855209135b231745f095c92ab9444", "ScKit-e8334a934b66be20"));
        m.addOption(decrypt("ScKit-35ab28e71cba97466876e3d35d1385cd", "ScKit-e8334a934b66be20"));
        m.addOption(decrypt("ScKit-6bd563cf9ec27d31831a0a12b98bb1d1afebf631b0201abd61647bbcc3b83ffb", "ScKit-e8334a934b66be20") + userAgent);
        mediaPlayer.setMedia(m);

        // The video output is sized to the screen dimensions held in CategoriesActivity's static
        // fields.
        mediaPlayer.getVLCVout().setWindowSize(CategoriesActivity.screenWidth, CategoriesActivity.screenHeight);

        // A stored aspect string is applied first. The branches below override it for screenRatio
        // 0 to 4, so it survives only for other values.
        mediaPlayer.setAspectRatio(prefs.getString(decrypt("ScKit-27ba5cf8d2638f6ab0829267542dbb94c531d6870cce06efb669a323ee801cf8", "ScKit-e8334a934b66be20"), null));
        mediaPlayer.setScale(0);

        // 0: no forced aspect, and scale 0 lets VLC fit the window. 1 and 2: fixed aspect strings.
        // 3: no aspect, with pixel scale 1. 4: an aspect built from the screen width and height.
        if (screenRatio == 0) {
            mediaPlayer.setAspectRatio(null);
            mediaPlayer.setScale(0);
        } else if (screenRatio == 1) {
            mediaPlayer.setAspectRatio(decrypt("ScKit-693bc37983785b3d7826d8326ee84564", "ScKit-e8334a934b66be20"));
            mediaPlayer.setScale(0);
        } else if (screenRatio == 2) {
            mediaPlayer.setAspectRatio(decrypt("ScKit-907591575087e2bb37674f566ee32638", "ScKit-e8334a934b66be20"));
            mediaPlayer.setScale(0);
        } else if (screenRatio == 3) {
            mediaPlayer.setAspectRatio(null);
            mediaPlayer.setScale(1);
        } else if (screenRatio == 4) {
            mediaPlayer.setAspectRatio(CategoriesActivity.screenWidth + decrypt("ScKit-b53430ad995321d8e09d374ad7a148ed", "ScKit-54094d38d5a57b1d") + CategoriesActivity.screenHeight);
        }

        // attachViews binds surfaceView as the output before play() is called at the end.
        vout = mediaPlayer.getVLCVout();
        vout.setVideoView(surfaceView);
        vout.attachViews();
        // Only the loading spinner reacts to events. It shows while the stream opens and hides
        // once the stream plays, pauses or stops; other events are ignored.
        mediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public final void onEvent(MediaPlayer.Event event) {
                switch (event.type) {
                    case MediaPlayer.Event.Opening:
                        progressBar_cud.setVisibility(View.VISIBLE);
                        break;
                    case MediaPlayer.Event.Playing:
                        progressBar_cud.setVisibility(View.GONE);
                        break;
                    case MediaPlayer.Event.Paused:
                        progressBar_cud.setVisibility(View.GONE);
                        break;
                    case MediaPlayer.Event.Stopped:
                        progressBar_cud.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        // VLC takes an integer volume. A stored value is parsed as a float and truncated, so the
        // 90.5 default becomes 90, and the slider is set to 90 whatever was stored.
        float volumeLevel;
        if (!prefs.contains(decrypt("ScKit-3d0c47d63bcc095745553a322eba062f", "ScKit-54094d38d5a57b1d"))) {
            volumeLevel = 90.5f;
        } else {
            volumeLevel = Float.parseFloat(prefs.getString(decrypt("ScKit-3d0c47d63bcc095745553a322eba062f", "ScKit-54094d38d5a57b1d"), null));
        }

        mediaPlayer.setVolume(((int) volumeLevel));

        mSeekbarAudio.setProgress(90);

        mediaPlayer.play();
    }

    /**
     * Callers pass programName here. It is parsed with inputFormat and rewritten with
     * outputFormat, then reparsed by the shared input format in a stored time zone. It is moved
     * forward by positionSeconds, formatted back and converted by Methods.convertDateFormat into
     * the start field of the URL.
     */
    public final void startExoPlayback(String startTime) {
        // Character set name passed to URLEncoder for the credentials.
        final String charSet = decrypt("ScKit-187e4b6c23a22ee201fdaeb23c221319", "ScKit-54094d38d5a57b1d");
        SharedPreferences appPreferences = Methods.appPreferences;
        // inputFormat reads the incoming start string; outputFormat rewrites it into the form that
        // the shared input format parses.
        SimpleDateFormat inputFormat = new SimpleDateFormat(decrypt("ScKit-5d841747963405c3b8af63828450b7cf6b06b02a83b4eb215457683e8637cb12", "ScKit-54094d38d5a57b1d"));
        SimpleDateFormat outputFormat = new SimpleDateFormat(decrypt("ScKit-91d0a26efbff22e1a61f9cabdc9e0fa518f8fdbe5374b8ec299c43de44930c9f", "ScKit-54094d38d5a57b1d"));
        String st = startTime;
        Date _time = null;
        try {
            _time = inputFormat.parse(st);
        } catch (ParseException e) {

        }
        String flusso = outputFormat.format(_time);
        int startPosition = positionSeconds;
        final SimpleDateFormat input2 = input;
        // input2 refers to the same object as the input field, so this time zone also stays set on
        // it for later calls.
        input2.setTimeZone(TimeZone.getTimeZone(prefs.getString(decrypt("ScKit-5efad2cc4199009607021b9137d1f0b7", "ScKit-54094d38d5a57b1d"), null)));
        Date dt = null;
        try {
            dt = input2.parse(flusso);
        } catch (ParseException e) {

        }

        // Adding seconds to the instant does not depend on the Calendar's zone; only formatting
        // with input2 applies the stored zone. Example: a start of 20:00 with positionSeconds 600
        // yields 20:10.
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        cal.add(Calendar.SECOND, startPosition);
        dt = cal.getTime();
        String timeNeeded = input2.format(dt);
        String timeendhour = Methods.convertDateFormat(timeNeeded);
        // Minutes left, rounded down by integer division: 3600 - 600 = 3000 seconds gives 50, and
        // 3600 - 601 gives 49.
        durationStr = String.valueOf((playDuration - positionSeconds) / 60);

        // Credentials are decoded, then URL-encoded so that characters such as & or / cannot break
        // the path segments they are placed in.
        String endUsername = Encrypt.decode(user.username);
        String endPassword = Encrypt.decode(user.password);

        try {
            endUsername = URLEncoder.encode(endUsername, charSet);
            endPassword = URLEncoder.encode(endPassword, charSet);
        } catch (UnsupportedEncodingException e1) {

        }

        String hostUrl = Encrypt.decode(user.serverUrl);

        final String end1 = decrypt("ScKit-4cc672f2ab01e5d87ece700b89f84780", "ScKit-ff8ecb1b52b7b07a");
        final String end2 = decrypt("ScKit-f8f01e14303e32b07ec1a8e440c2ca8b", "ScKit-ff8ecb1b52b7b07a");

        // Joins host, a fixed prefix, user, password, minutes left, shifted start time and
        // streamPath with a fixed separator, then adds a fixed suffix. The regex pass then removes
        // every match of a fixed pattern.
        streamUrl = hostUrl + end1 + endUsername + end2 + endPassword + end2 + durationStr + end2 + timeendhour + end2 + streamPath + decrypt("ScKit-27020296eb22ddef32c321f1f2019393", "ScKit-ff8ecb1b52b7b07a");
        streamUrl = streamUrl.replaceAll(decrypt("ScKit-e1fd73ef7f01d0cff07507c7080f917c", "ScKit-ff8ecb1b52b7b07a"), "");

        // ExoPlayer branch. The old player is released and every component is created anew on each
        // call, so every seek restarts loading from the new URL.
        if (((SettingsStore) ServiceLocator.getInstance()).get(decrypt("ScKit-9cc8b4023223f03b417d20ae51b03789f3020127789674c49036015fee9064a3", "ScKit-ff8ecb1b52b7b07a"), decrypt("ScKit-c34a35d3d3cc01fe212c00646e87391a", "ScKit-ff8ecb1b52b7b07a")).equals(decrypt("ScKit-c34a35d3d3cc01fe212c00646e87391a", "ScKit-ff8ecb1b52b7b07a"))) {
            String myUrl = streamUrl.replaceAll(decrypt("ScKit-e1fd73ef7f01d0cff07507c7080f917c", "ScKit-ff8ecb1b52b7b07a"), "");

            btnPlay.setBackgroundResource(R.drawable.btn_player_pause);
            txtEndTime.setText(Methods.formatSeconds(playDuration));

            releasePlayers();

            n defaultAllocator = new n();

            a_2.checkState(
                    !false);
            a_2.checkState(
                    !false);
            a_2.checkState(
                    !false);

            // Validates the buffer durations passed to the load control below
            k_2.checkAtLeast(2500, 0, decrypt("ScKit-93842412c5728a4a69b2f4307fa244abed0ce3e7cb1d2b6b047da465c089c1ca", "ScKit-ff8ecb1b52b7b07a"), decrypt("ScKit-ededb58f14f94e823889a5ece8e751d7", "ScKit-ff8ecb1b52b7b07a"));
            k_2.checkAtLeast(2500, 0, decrypt("ScKit-93842412c5728a4a69b2f4307fa244ab74bcf5ffb1f3aa1e1c285f453b38cd11f3020127789674c49036015fee9064a3", "ScKit-ff8ecb1b52b7b07a"), decrypt("ScKit-ededb58f14f94e823889a5ece8e751d7", "ScKit-ff8ecb1b52b7b07a"));
            k_2.checkAtLeast(2500, 2500, decrypt("ScKit-4d1729987996ab2d853bd7c478d9f397", "ScKit-ff8ecb1b52b7b07a"), decrypt("ScKit-93842412c5728a4a69b2f4307fa244abed0ce3e7cb1d2b6b047da465c089c1ca", "ScKit-ff8ecb1b52b7b07a"));
            k_2.checkAtLeast(2500, 2500, decrypt("ScKit-4d1729987996ab2d853bd7c478d9f397", "ScKit-ff8ecb1b52b7b07a"), decrypt("ScKit-93842412c5728a4a69b2f4307fa244ab74bcf5ffb1f3aa1e1c285f453b38cd11f3020127789674c49036015fee9064a3", "ScKit-ff8ecb1b52b7b07a"));
            k_2.checkAtLeast(40000, 2500, decrypt("ScKit-5d1ca4e6dd78c37f268f87557d0cd1ea", "ScKit-ff8ecb1b52b7b07a"), decrypt("ScKit-4d1729987996ab2d853bd7c478d9f397", "ScKit-ff8ecb1b52b7b07a"));

            a_2.checkState(
                    !false);
            a_2.checkState(
                    !false);

            k_2 ldc = new k_2(
                    defaultAllocator,
                    2500,
                    40000,
                    2500,
                    2500,
                    -1,
                    true);

            m_2 renderersFactory = new m_2(this);
            renderersFactory.fallbackEnabled = true;
            renderersFactory.extensionMode = 2;

            // Cache-backed data source factory carrying userAgent. It is kept in
            // mediaSourceFactory and also handed to buildMediaSource below.
            mediaSourceFactory = CacheFactoryProvider.create(activity, userAgent);
            g_2 cacheDataSource = new g_2(mediaSourceFactory);
            cacheDataSource.viewProvider = playerView;

            f_2.d_2 dataSourceProvider = new f_2.d_2(activity);
            f_2.c_2 extractorProvider = new f_2.c_2(dataSourceProvider);
            y5.a_2.b_2 cb = new y5.a_2.b_2();
            f_2 mssdc = new f_2(activity, cb);
            mssdc.setParameters(extractorProvider);

            // The builder takes the renderers, the source factory, the track selection and the
            // load control; the built player is then reached through exoPlayer.
            q_2.b_2 builder = new q_2.b_2(this);
            builder.setRenderers(renderersFactory);
            builder.setSourceFactory(cacheDataSource);
            builder.setSelection(mssdc);
            builder.setLoadControl(ldc);
            exoPlayer = (d2_2) builder.build();

            // The listener is attached before prepare, so it receives events from the first load;
            // it is also given myUrl.
            exoPlayer.addListener(new PlayerEventListener(CatchupPlayerActivity.this, myUrl));

            playerView.setPlayer(exoPlayer);
            // buildMediaSource picks the source type from the URL's last path segment.
            v_2 mediaSource = buildMediaSource(Uri.parse(streamUrl), mediaSourceFactory);
            exoPlayer.setMediaSource(mediaSource);
            exoPlayer.prepare();

            // The stored volume is an integer percent string: "70" gives player volume 0.7 and
            // slider 70, and with none stored it is 0.5 and 50. A non-numeric value throws
            // NumberFormatException.
            float volumeLevel;
            int progLvl;
            if (prefs.getString(decrypt("ScKit-c42a9b944cea700aa9d24d478c4156db", "ScKit-c15cfea06b6c598a"), null) == null) {
                volumeLevel = 0.50f;
                progLvl = 50;
            } else {
                volumeLevel = Integer.parseInt(prefs.getString(decrypt("ScKit-c42a9b944cea700aa9d24d478c4156db", "ScKit-c15cfea06b6c598a"), null)) / 100f;
                progLvl = Integer.parseInt(prefs.getString(decrypt("ScKit-c42a9b944cea700aa9d24d478c4156db", "ScKit-c15cfea06b6c598a"), null));
            }

            exoPlayer.setVolume(volumeLevel);
            mSeekbarAudio.setProgress(progLvl);
            // Playback starts as soon as the player is ready, which matches the pause icon set
            // above.
            exoPlayer.setPlayWhenReady(true);

            // Progress updates start at once, but only for a positive duration; releasePlayers
            // cancels them through progressRunnable.
            if (playDuration > 0) {
                progressHandler = new Handler();
                progressHandler.postDelayed(progressRunnable = new ProgressUpdateRunnable(CatchupPlayerActivity.this), 0);
            }
        } else {
            // Every other player choice goes to VLC with the URL built above.
            if (((SettingsStore) ServiceLocator.getInstance()).get(decrypt("ScKit-9cc8b4023223f03b417d20ae51b03789f3020127789674c49036015fee9064a3", "ScKit-ff8ecb1b52b7b07a"), decrypt("ScKit-c34a35d3d3cc01fe212c00646e87391a", "ScKit-ff8ecb1b52b7b07a")).equals(decrypt("ScKit-b485dfdb5e9f525bdde03f7ffbccba52", "ScKit-c15cfea06b6c598a"))) {
                startVlcPlayback(streamUrl);
            } else {
                startVlcPlayback(streamUrl);
            }
        }
    }

    /**
     * Tears down the player named by the current setting and cancels all three timers. It runs
     * before each new player is built, on back and in onDestroy, so each release first checks its
     * object for null.
     */
    public final void releasePlayers() {
        if (((SettingsStore) ServiceLocator.getInstance()).get(decrypt("ScKit-8ca6a98a9b77c089fc409a38b9285463004055a3184aaaa0e41236ab3182d6cb", "ScKit-c15cfea06b6c598a"), decrypt("ScKit-f7bb044770a497fe4886c9928caf30d7", "ScKit-c15cfea06b6c598a")).equals(decrypt("ScKit-f7bb044770a497fe4886c9928caf30d7", "ScKit-c15cfea06b6c598a"))) {
            if (exoPlayer != null) {
                Log.d(decrypt("ScKit-5e3f2eae208b28485ccf717aee2424a5", "ScKit-c15cfea06b6c598a"), decrypt("ScKit-7a5b7778f6fd7bb3190160fceb5e7bc9", "ScKit-c15cfea06b6c598a"));
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
                // The factory is dropped along with the player, and startExoPlayback creates a new
                // one on each call.
                mediaSourceFactory = null;
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            if (m != null) {
                m.release();
                m = null;
            }
            if (libvlc != null) {
                libvlc.release();
                libvlc = null;
            }
        }

        // The handler is assigned in the same step as its runnable, so checking the runnable for
        // null is enough before using the handler.
        if (slider_runnable != null) {
            slider_hideHandler.removeCallbacks(slider_runnable);
        }

        if (controls_runnable != null) {
            controls_hideHandler.removeCallbacks(controls_runnable);
        }

        if (progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    public final void toggleControls() {
        if (controlsLayout.isShown()) {
            controlsLayout.setVisibility(View.GONE);
        } else {
            controlsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        Log.v(decrypt("ScKit-ef24af1371a380da727ed7fee1f4f3ee", "ScKit-176bbfdcdd5f1021"), decrypt("ScKit-e36e204ae0954cb1601f83c3e19009e7", "ScKit-176bbfdcdd5f1021"));
        // Releases players and cancels timers when the activity goes away by any route, not only
        // through the back key.
        releasePlayers();
    }

    /**
     * Handles the D-pad and back on key release. Each handled key returns true so the framework
     * does nothing more, and other keys fall through to the default handling.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.i(decrypt("ScKit-ef24af1371a380da727ed7fee1f4f3ee", "ScKit-176bbfdcdd5f1021"), decrypt("ScKit-e4cd8a24720bfda0459539ec88c30436", "ScKit-176bbfdcdd5f1021") + keyCode);

        switch (keyCode) {
            // Up and down are consumed with no action.
            case KeyEvent.KEYCODE_DPAD_UP:
                Log.d(decrypt("ScKit-ef24af1371a380da727ed7fee1f4f3ee", "ScKit-176bbfdcdd5f1021"), decrypt("ScKit-a6572e14a445085c5366ed458aaa7a7e6520ffebbf80a37241ba636f416b60fb", "ScKit-1ec952c0f74537df"));
                return true;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                Log.d(decrypt("ScKit-ef24af1371a380da727ed7fee1f4f3ee", "ScKit-176bbfdcdd5f1021"), decrypt("ScKit-5cace41504e0985de501265c60b906c16a4e33a61684d245d36711a3ecbcfd1b", "ScKit-1ec952c0f74537df"));
                return true;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                Log.d(decrypt("ScKit-ef24af1371a380da727ed7fee1f4f3ee", "ScKit-176bbfdcdd5f1021"), decrypt("ScKit-21a147ef8ff78d41870f7f78162dd3c16a4e33a61684d245d36711a3ecbcfd1b", "ScKit-1ec952c0f74537df"));

                // Left and right change the volume only while the controls are hidden; otherwise
                // the keys are consumed with no volume change.
                // The VLC player has no ExoPlayer volume, so there the keys change nothing.
                if (exoPlayer == null) return true;
                if (!controlsLayout.isShown()) {

                    // Reads the live volume and shows the slider at that level, then steps down by
                    // 0.1 if above zero, for example 0.5 to 0.4, and saves "40". commit writes it
                    // at once, and each setProgress also restarts the slider hide timer.
                    volume_level = exoPlayer.volume;
                    mSeekbarAudio.setProgress((int) (volume_level * 100));
                    seekbarLayout.setVisibility(FrameLayout.VISIBLE);

                    if (volume_level > 0) {
                        volume_level -= .1f;
                        exoPlayer.setVolume(volume_level);
                        mSeekbarAudio.setProgress((int) (volume_level * 100));
                        editor.putString(decrypt("ScKit-8c6793f12a32cec72676d54b4fd75397", "ScKit-176bbfdcdd5f1021"), String.valueOf((int) (volume_level * 100)));
                        editor.commit();
                    }
                }

                Log.d(decrypt("ScKit-ef24af1371a380da727ed7fee1f4f3ee", "ScKit-176bbfdcdd5f1021"), String.valueOf(volume_level));
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                Log.d(decrypt("ScKit-ef24af1371a380da727ed7fee1f4f3ee", "ScKit-176bbfdcdd5f1021"), decrypt("ScKit-591e0d097911b14a3a06fdd239157952278c2cce540f4f2fdea1e621c0236543", "ScKit-176bbfdcdd5f1021"));

                if (exoPlayer == null) return true;
                if (!controlsLayout.isShown()) {

                    // Mirror of the left key: steps up by 0.1 while below 1, for example 0.5 to
                    // 0.6, saved as "60".
                    volume_level = exoPlayer.volume;
                    mSeekbarAudio.setProgress((int) (volume_level * 100));
                    seekbarLayout.setVisibility(FrameLayout.VISIBLE);

                    if (volume_level < 1) {
                        volume_level += .1f;
                        exoPlayer.setVolume(volume_level);
                        mSeekbarAudio.setProgress((int) (volume_level * 100));
                        editor.putString(decrypt("ScKit-8c6793f12a32cec72676d54b4fd75397", "ScKit-176bbfdcdd5f1021"), String.valueOf((int) (volume_level * 100)));
                        editor.commit();
                    }
                }

                Log.d(decrypt("ScKit-ef24af1371a380da727ed7fee1f4f3ee", "ScKit-176bbfdcdd5f1021"), String.valueOf(volume_level));
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                Log.i(decrypt("ScKit-ef24af1371a380da727ed7fee1f4f3ee", "ScKit-176bbfdcdd5f1021"), decrypt("ScKit-40641663cb65984f5c952d6c618f4d2245249c5850db0a072da2965ec6f2ed75b64316cf8e3214fe636dc140195686d6", "ScKit-176bbfdcdd5f1021"));
                // Center shows the hidden controls with focus on play and starts the six-second
                // hide. While they are visible, the key is consumed here with no action.
                if (!controlsLayout.isShown()) {
                    toggleControls();

                    btnPlay.requestFocus();

                    scheduleControlsHide();
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                Log.d(decrypt("ScKit-ef24af1371a380da727ed7fee1f4f3ee", "ScKit-176bbfdcdd5f1021"), decrypt("ScKit-87b0e247df0fc6e80e391fb83b7ee11d6a4e33a61684d245d36711a3ecbcfd1b", "ScKit-1ec952c0f74537df"));

                // The first back closes the control panel and returns focus to the top layer. Only
                // a back with the panel hidden releases the player and closes the activity.
                if (controlsLayout.isShown()) {
                    controlsLayout.setVisibility(View.GONE);

                    topLayerLayout.requestFocus();
                } else {
                    releasePlayers();
                    finish();
                }
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        Log.v(decrypt("ScKit-37eba3876bffd71ee6814f17a0a6e345", "ScKit-1ec952c0f74537df"), decrypt("ScKit-f46bb7058fe538f2b84282d766d0d84e", "ScKit-1ec952c0f74537df"));

    }

    @Override
    public final void onResume() {
        super.onResume();

        Log.v(decrypt("ScKit-37eba3876bffd71ee6814f17a0a6e345", "ScKit-1ec952c0f74537df"), decrypt("ScKit-40d13032c88242e4705a41d78901f185", "ScKit-1ec952c0f74537df"));

        // onResume only shows the pause icon and onStop only the play icon; neither changes
        // playState or the player.
        btnPlay.setBackgroundResource(R.drawable.btn_player_pause);
    }

    @Override
    public final void onStart() {
        super.onStart();

        Log.v(decrypt("ScKit-37eba3876bffd71ee6814f17a0a6e345", "ScKit-1ec952c0f74537df"), decrypt("ScKit-b583bde8559cca580a3ab166215fd5ac", "ScKit-1ec952c0f74537df"));

    }

    @Override
    public final void onStop() {
        super.onStop();

        Log.v(decrypt("ScKit-37eba3876bffd71ee6814f17a0a6e345", "ScKit-1ec952c0f74537df"), decrypt("ScKit-8f0e16acc57a72c9b2cafbd3cdc74cc1", "ScKit-1ec952c0f74537df"));

        btnPlay.setBackgroundResource(R.drawable.btn_player_play);
    }

    /**
     * Chooses a source type from the extension of the URI's last path segment and wraps
     * mediaDataSourceFactory in the matching factory.
     */
    public final v_2 buildMediaSource(Uri uri, j_2.a_2 mediaDataSourceFactory) {

        int type = h0_2.inferType(uri.getLastPathSegment());

        // The extractor flags are built on every call but used only by the progressive case 4.
        h4.f_2 extractorFlags = new h4.f_2();
        extractorFlags.setDefaults();
        extractorFlags.addFlags(8);
        extractorFlags.addFlags(1);

        // Type codes as returned by ContentTypes.inferType
        switch (type) {
            // 0 is DASH, 1 SmoothStreaming, 2 HLS and 4 a progressive file. Any other code, such
            // as 3, throws IllegalStateException with the code in its message.
            case 0:
                return new DashMediaSource.Factory(mediaDataSourceFactory)
                        .g(e1_2.fromUri(uri));
            case 1:
                return new SsMediaSource.Factory(mediaDataSourceFactory)
                        .g(e1_2.fromUri(uri));
            case 2:
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(mediaDataSourceFactory);
                factory.i = true;
                factory.b = new d_2(9, false);
                return factory.g(e1_2.fromUri(uri));
            case 4:
                k0_2 extractorsFactory = new k0_2(extractorFlags);
                e frameExtractorProvider = new e();
                u_2 loadErrorHandler = new u_2();
                e1_2 mediaItem = e1_2.fromUri(uri);

                // requireNonNull throws NullPointerException if the item has no local
                // configuration.
                Objects.requireNonNull(mediaItem.localConfiguration);

                Object tag = mediaItem.localConfiguration.tag;
                return new j0_2(mediaItem, mediaDataSourceFactory, extractorsFactory, frameExtractorProvider.get(mediaItem), loadErrorHandler, 1048576);
            default:
                throw new IllegalStateException(android.support.v4.media.a_2.g(decrypt("ScKit-1f239d0b6f780308fa52f3a282223a06047a89bb47ef057b804ca0486ae683ab", "ScKit-54094d38d5a57b1d"), type));
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Gesture handling for the top layer. Only a confirmed single tap acts; the other gestures are
     * logged and consumed.
     */
    public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDown(MotionEvent e) {
            Log.d(decrypt("ScKit-b036a548ef3946ca166ce04c8e52605e", "ScKit-e67fd36e31844842"), decrypt("ScKit-8c6133bfbb9b4608cfd0134146388449", "ScKit-e67fd36e31844842"));
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d(decrypt("ScKit-b036a548ef3946ca166ce04c8e52605e", "ScKit-e67fd36e31844842"), decrypt("ScKit-a872cd65cf79393e84bc906099057725", "ScKit-e67fd36e31844842"));
            return true;
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.i(decrypt("ScKit-b036a548ef3946ca166ce04c8e52605e", "ScKit-e67fd36e31844842"), decrypt("ScKit-079171d9f53bddfd0deccb1b10b37f87", "ScKit-e67fd36e31844842"));
            return true;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            Log.i(decrypt("ScKit-b036a548ef3946ca166ce04c8e52605e", "ScKit-e67fd36e31844842"), decrypt("ScKit-1789b55a7e0e5f83ee605071c309eb7de9d47eddb7e7b7bd87816d73d2e1392b", "ScKit-e67fd36e31844842"));

            // Same as the center key: show the controls, focus play and start the hide timer. A
            // tap while they are visible does nothing.
            if (!controlsLayout.isShown()) {
                toggleControls();

                btnPlay.requestFocus();

                scheduleControlsHide();
            }
            return true;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent event) {
            Log.i(decrypt("ScKit-b036a548ef3946ca166ce04c8e52605e", "ScKit-e67fd36e31844842"), decrypt("ScKit-77f084eab7f5b4efe34c26001396f029", "ScKit-e67fd36e31844842"));
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent e) {
            Log.i(decrypt("ScKit-b036a548ef3946ca166ce04c8e52605e", "ScKit-e67fd36e31844842"), decrypt("ScKit-7d6fc75dfe25caef56c6f5ace5a9034a8727fc82c5bfcd8ab215ab66f0797fc8", "ScKit-e67fd36e31844842"));
        }
    }
}
