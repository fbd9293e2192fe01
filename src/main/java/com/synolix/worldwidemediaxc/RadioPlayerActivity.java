/*
 * Plays one stream through LibVLC on a SurfaceView, with play and stop buttons, a title and a
 * logo. onCreate reads the stream address, title and logo address from the launching intent, wires
 * the buttons and loads the logo through a shared expiring cache. Nothing plays until the play
 * button calls startPlayback, which rebuilds the LibVLC instance and player each time; onDestroy
 * releases whichever pair is current. Gaining window focus can switch the window to full screen.
 * Permission results for request codes 2 and 3 are logged, and a granted code 3 can lead to a new
 * request under code 2.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.bumptech.glide.b_2;
import com.bumptech.glide.g_2;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

import cache.ExpiringCache;
import permission.PermissionRequester;
import imaging.ImageCacheHelper;
import app.overlay.PlaybackEventListener;
import app.overlay.SurfaceCallback;

import static strings.decoder.StringDecoder.decode;

public class RadioPlayerActivity extends Activity {

    /**
     * Self reference used wherever a Context is needed, including inside the anonymous listeners
     * and the static startPlayback.
     */
    public RadioPlayerActivity context = this;

    public LibVLC libVlc = null;
    public MediaPlayer mediaPlayer = null;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public IVLCVout vlcVout;
    public Media media;

    public TextView nowPlayingText;

    // Buttons
    public ImageButton playButton;
    public ImageButton stopButton;

    public ImageView logoView;
    /**
     * Shared by both logo load paths in onCreate; each request gets it wrapped through
     * ImageCacheHelper.
     */
    public ExpiringCache imageCache = new ExpiringCache(300, true);

    public String streamName;
    public String logoUrl;
    public String title;

    /**
     * Static, so it works only on the activity passed in; it needs surfaceView to be set, which
     * onCreate does before any play click can reach here.
     */
    public static void startPlayback(RadioPlayerActivity activity, String url) {
        // The player is released before the LibVLC instance it was built from, so a second play
        // press does not leave the previous pair alive; both fields are reassigned below.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
        }
        if (activity.libVlc != null) {
            activity.libVlc.release();
        }

        // Three decoded option strings are handed to the LibVLC constructor.
        ArrayList<String> options = new ArrayList<>();
        options.add(decode("ScKit-3b31f92e5c9c47b52515fbb916c76401", "ScKit-c650948ff80cd1d7"));
        options.add(decode("ScKit-2fc88237e1fe14abd31f7a29381190763975712e666f32b31d8f5851dc2d3a86", "ScKit-c650948ff80cd1d7"));
        options.add(decode("ScKit-eb0fb393ad7358145457d2d58af2be5d27c116b9fef378850a74e1641b2b080a", "ScKit-c650948ff80cd1d7"));

        activity.libVlc = new LibVLC(activity.context, options);
        activity.surfaceHolder = activity.surfaceView.getHolder();
        // Keeps the screen on while the surface is shown.
        activity.surfaceHolder.setKeepScreenOn(true);
        activity.surfaceHolder.addCallback(new SurfaceCallback());

        activity.mediaPlayer = new MediaPlayer(activity.libVlc);
        // Config.USER_AGENT is passed as both arguments of setUserAgent.
        activity.libVlc.setUserAgent(Config.USER_AGENT, Config.USER_AGENT);

        activity.media = new Media(activity.libVlc, Uri.parse(url));
        activity.mediaPlayer.setMedia(activity.media);

        // The video output must get the surface view and attach it before play, or the player has
        // no surface to render to.
        activity.vlcVout = activity.mediaPlayer.getVLCVout();
        activity.vlcVout.setVideoView(activity.surfaceView);
        activity.vlcVout.attachViews();

        // Each fresh player gets a new listener holding this activity and the url.
        activity.mediaPlayer.setEventListener(new PlaybackEventListener(activity, url));
        activity.mediaPlayer.play();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_player);

        // On Android P and later, the layout may extend into the display cutout on the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        ((ImageView) findViewById(R.id.img_bg)).setBackgroundResource(
                Methods.useShadowBackground(context) ? R.drawable.corner_shadow : R.drawable.bg2
        );

        nowPlayingText = findViewById(R.id.txt_nowplaying_radio);
        logoView = findViewById(R.id.img_radio_logo);
        surfaceView = findViewById(R.id.surfaceView);

        // Initialize buttons
        playButton = findViewById(R.id.buttonPlay);
        stopButton = findViewById(R.id.buttonStopPlay);
        // Initial state has only play active, with stop dimmed to 0.3 alpha and disabled, so the
        // pause in the stop listener cannot run before a player exists.
        playButton.setEnabled(true);
        stopButton.setEnabled(false);
        playButton.setAlpha(1);
        stopButton.setAlpha(0.3f);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start playback
                playButton.setEnabled(false);
                playButton.setAlpha(0.03f);
                stopButton.setEnabled(true);
                stopButton.setAlpha(1);

                // streamName is read at click time, so it holds the value set from the intent
                // extras further down in onCreate.
                String url = streamName;
                RadioPlayerActivity.this.startPlayback(RadioPlayerActivity.this, url);
            }
        });

        // Stop button click listener
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses rather than releases; the next play press goes through startPlayback
                // again, which releases this player and builds a new one.
                RadioPlayerActivity.this.mediaPlayer.pause();

                // Toggle button states
                playButton.setEnabled(true);
                playButton.setAlpha(1);
                stopButton.setEnabled(false);
                stopButton.setAlpha(0.3f);
            }
        });

        // Precondition: the launching intent carries extras with the stream, title and logo
        // entries, and the stream and logo values are dereferenced without null checks.
        Bundle extras = getIntent().getExtras();
        streamName = extras.getString(decode("ScKit-37815c2e6f64216fe3b9ed9e6d5cbf65", "ScKit-c650948ff80cd1d7"));
        // Every match of the decoded pattern is removed from the stream address before it is
        // stored for playback.
        streamName = streamName.replaceAll(decode("ScKit-8a5427c10e8d22a6cb9250b07e65fb6f", "ScKit-c650948ff80cd1d7"), "");

        title = extras.getString(decode("ScKit-9f5d5830291a20c7ecbba5d83afb5560", "ScKit-c650948ff80cd1d7"));
        logoUrl = extras.getString(decode("ScKit-45b8eade555802e4648916c5d7142bb8", "ScKit-c650948ff80cd1d7"));

        // An empty logo address loads a bundled drawable instead of a remote image.
        if (logoUrl.equals("")) {
            g_2 request = (g_2) b_2.e(context)
                    .m(R.drawable.xciptv_tv)
                    .h();
            request.F = ImageCacheHelper.wrap(imageCache);
            request.z(logoView);
        } else {
            g_2 request = (g_2) b_2.e(context)
                    .n(logoUrl)
                    .h();
            // Same cache wrapper as the empty case; R.drawable.logo is passed to two further calls
            // before the request targets logoView.
            request.F = ImageCacheHelper.wrap(imageCache);
            ((g_2) ((g_2) request.m(R.drawable.logo)).g(R.drawable.logo)).z(logoView);
        }

        Log.d(decode("ScKit-f699f84dd5d613fda820deb3c3403cc0", "ScKit-ce470109677ba2ff"), android.support.v4.media.c_2.f(decode("ScKit-6b98b8f27de18cdb277eec7287d770c2", "ScKit-ce470109677ba2ff")).append(streamName).toString());
        // The title extra is shown as-is; streamName only goes to the debug log above.
        nowPlayingText.setText(title);
        Log.d(decode("ScKit-f699f84dd5d613fda820deb3c3403cc0", "ScKit-ce470109677ba2ff"), decode("ScKit-2e138c5899a120959eb6aaff7586bcf21d0c2f0ab189970495cee49cc7c29091", "ScKit-ce470109677ba2ff"));
    }

    public void onClick(View view) {
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Releases the player, then LibVLC, in the same order as startPlayback; both are still
        // null if play was never pressed.
        super.onDestroy();
        Log.v(decode("ScKit-f699f84dd5d613fda820deb3c3403cc0", "ScKit-ce470109677ba2ff"), decode("ScKit-b196838c9de2db18e5cbf2b34ac8d174", "ScKit-ce470109677ba2ff"));
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (libVlc != null) {
            libVlc.release();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String perms = decode("ScKit-141ecf0ee608f20b3fef06e52a0a0e99", "ScKit-ce470109677ba2ff");
        String perm = decode("ScKit-4bbc056dffef63ecd66fb77bd7e79db6", "ScKit-ce470109677ba2ff");
        String TAG = decode("ScKit-f699f84dd5d613fda820deb3c3403cc0", "ScKit-ce470109677ba2ff");
        // A grantResults[0] of 0 is PackageManager.PERMISSION_GRANTED; a denial in either case
        // just returns.
        switch (requestCode) {
            case 2:
                Log.d(TAG, decode("ScKit-a7b9ac3cfaabbd47920a1a35ac132cccbbeb739aaea4223864bac2ce236158fb", "ScKit-ce470109677ba2ff"));
                if (grantResults[0] == 0) {
                    Log.v(TAG, android.support.v4.media.c_2.f(perm).append(permissions[0]).append(perms).append(grantResults[0]).toString());
                    return;
                }
                return;
            // Once the code 3 permission is granted, a second decoded permission is checked on API
            // 23 and later. If it is not yet held, it is requested under code 2, so its result
            // comes back through case 2 of this method.
            case 3:
                Log.d(TAG, decode("ScKit-a7b9ac3cfaabbd47920a1a35ac132ccc9b5db76d0407fc0f428fba0675dcc3cc", "ScKit-ce470109677ba2ff"));
                if (grantResults[0] == 0) {
                    Log.v(TAG, android.support.v4.media.c_2.f(perm).append(permissions[0]).append(perms).append(grantResults[0]).toString());
                    String log = decode("ScKit-6a8f3aa261cac0e82c3b7301beeb48071afef4ebd50fed77e3811777979c383b", "ScKit-ce470109677ba2ff");
                    String TAG2 = decode("ScKit-236d4d140710f1f0421cbb1a3e889608", "ScKit-ce470109677ba2ff");
                    int deviceVer = Build.VERSION.SDK_INT;
                    // Below API 23 there are no runtime permissions, so only a log line is
                    // written.
                    if (deviceVer < 23) {
                        Log.v(TAG2, log);
                        return;
                    }
                    String writePermission = decode("ScKit-c31e03af634bac21e44660b5c7ddc6767fd606bb5fb1907b53ad09ca4529ce44e6a625543f96c6ab57c9532be5d9864f", "ScKit-ce470109677ba2ff");
                    if (checkSelfPermission(writePermission) == 0) {
                        Log.v(TAG2, log);
                        return;
                    } else {
                        Log.v(TAG2, decode("ScKit-2f93e45f75788a96983d75ffaa9f5a5c262e53544527651653ac735faf88036e", "ScKit-ce470109677ba2ff"));
                        PermissionRequester.request(this, new String[]{writePermission}, 2);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Go fullscreen unless the device is set to keep its system bars
        if (hasFocus && (!Methods.hasSystemBarOption() || !Methods.isSystemBarsEnabled(context))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On Android R and later, content is drawn behind the bars and both bars are
                // hidden through the insets controller; a swipe shows them briefly.
                getWindow().setDecorFitsSystemWindows(false);
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                // setSystemUiVisibility replaces the whole flag set, so the call below overwrites
                // this one. The result is non-sticky immersive full screen with hidden navigation
                // and a stable layout.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
        }
    }
}
