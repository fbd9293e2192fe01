package com.synolix.worldwidemediaxc;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import broadcast.LocalBroadcastHelper;
import com.synolix.worldwidemediaxc.util.Methods;
import data.AppDatabaseHelper;
import data.ChannelCache;
import java.util.ArrayList;
import java.util.HashMap;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;
import prefs.AppPreferences;
import services.ServiceLocator;

public class PlayStreamEPGActivity extends Activity implements db.ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {

    public final PlayStreamEPGActivity activity = this;
    public ArrayList<HashMap<String, String>> epgEntries2;
    public FrameLayout bufferingFrame;
    public FrameLayout channelListPanel;
    public TextView titleText;
    public ListView channelListView;
    public String[] categoryNames;
    public FrameLayout bottomControls, bottomFrame, bottomFrame2;
    // Buttons
    public ImageButton centerButton, favoriteButton, playPauseButton, playPauseButton2, trackSelectionButton, epgButton, fullscreenButton, actionButton, skipButton, nextButton, audioButton;
    public boolean isBuffering;
    public AppDatabaseHelper epgDatabase;
    public ChannelCache audioHelper;
    public MediaPlayer vlcPlayer;
    public ConnectionReceiver connectionReceiver;
    // Screen Size
    public float density;
    public int screenWidth, screenHeight;

    @Override
    public final void onStart() {
        super.onStart();
        ((AppPreferences) ServiceLocator.get()).setBoolean(StringDecoder.decode("ScKit-9b7dc5d293278ee752941ff195e0e8905fd5da8b628bb1f921c8cfce8fdab754b3b39bd61ac26a928d8c694beb2f114d", "ScKit-90392b447c565926"), true);
        Log.v(StringDecoder.decode("ScKit-d75d63ff0d7bd0411e24af13557f7a87", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-7188209684d10e573411866d7697fc0d", "ScKit-90392b447c565926"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((AppPreferences) ServiceLocator.get()).setBoolean(StringDecoder.decode("ScKit-9b7dc5d293278ee752941ff195e0e8905fd5da8b628bb1f921c8cfce8fdab754b3b39bd61ac26a928d8c694beb2f114d", "ScKit-90392b447c565926"), true);
        if (!((AppPreferences) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-45dbcd591439f3e2c359e23212b5f7fdd2f2adea425214ef97426377fb78bf3d", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-572eb2067efbd3e0e9c536061dd363b0", "ScKit-90392b447c565926")).equals(StringDecoder.decode("ScKit-572eb2067efbd3e0e9c536061dd363b0", "ScKit-90392b447c565926"))) {
            if (((AppPreferences) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-45dbcd591439f3e2c359e23212b5f7fdd2f2adea425214ef97426377fb78bf3d", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-572eb2067efbd3e0e9c536061dd363b0", "ScKit-90392b447c565926")).equals(StringDecoder.decode("ScKit-ea00a9a1bc551b9ae614b849fc619c99", "ScKit-90392b447c565926"))) {
            }
        }
        // Playback is shown as running on every resume, matching the play icon set in onStop.
        playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_pause);
        if (!connectionReceiver.isOrderedBroadcast()) {
            LocalBroadcastHelper.get(this).registerReceiver(connectionReceiver, new IntentFilter(StringDecoder.decode("ScKit-8a6695d927fbd50cd5d416b9cf71f7961ea3f37a5a559f7c54481744723b7be894659e2b467850338e806dbf6a8a3fda", "ScKit-90392b447c565926")));
        }
        ((AppPreferences) ServiceLocator.get()).setBoolean(StringDecoder.decode("ScKit-c29a0be9fcd4a24e5991d8db0938eee192da281db176e14bf2c2c50fd5b10467", "ScKit-90392b447c565926"), true);
        ((AppPreferences) ServiceLocator.get()).putString(StringDecoder.decode("ScKit-55a634c63b41394471d3f6d5926932c5a42cabd869af930c4cd418047300fded", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-7303132c2259da2e796664d9e0e7e749", "ScKit-90392b447c565926"));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on each focus gain because the system can show the bars again, for example
        // after a dialog.
        if (hasFocus) {
            // Immersive mode is skipped only when the device is both the special model and a TV.
            if (!Methods.isSpecialDeviceModel() || !Methods.isTvDevice(this)) {
                // API 30 and above hide the bars through the insets controller, and older versions
                // use view flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    getWindow().setDecorFitsSystemWindows(false);
                    if (getWindow().getInsetsController() != null) {
                        getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                        // A swipe brings the bars back briefly, and they hide again by themselves.
                        getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                    }
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    // The LAYOUT_* flags keep content laid out under the bars so it does not jump
                    // when they show or hide.
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((AppPreferences) ServiceLocator.get()).setBoolean(StringDecoder.decode("ScKit-9b7dc5d293278ee752941ff195e0e8905fd5da8b628bb1f921c8cfce8fdab754b3b39bd61ac26a928d8c694beb2f114d", "ScKit-90392b447c565926"), false);
        Log.v(StringDecoder.decode("ScKit-d75d63ff0d7bd0411e24af13557f7a87", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-10fe26fa4bd66853fccae6861cd553f8", "ScKit-90392b447c565926"));
        // Shows the play icon while stopped; onResume sets it back to pause.
        playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_play);
        Log.v(StringDecoder.decode("ScKit-d75d63ff0d7bd0411e24af13557f7a87", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-5221bb8461ae898470560ad01bdcff6e", "ScKit-90392b447c565926"));
        // Leaving the screen ends this activity rather than pausing it, so every return builds it
        // again.
        releaseResources();
        removePendingCallbacks();
        finish();
    }

    public final void layoutPlayerControls() {
        isBuffering = true;
        bottomFrame.setVisibility(View.GONE);
        bottomFrame2.setVisibility(View.GONE);
        channelListPanel.setVisibility(View.VISIBLE);
        // Sizes every control from one base height and picks the starting focus from the stored
        // mode; with the hide/show steps first, the panel's contents are resized before it is
        // drawn.
        int buttonHeight = (Methods.isTvDevice(activity) || Methods.isSpecialDeviceModel()) ? (int) (screenWidth * 0.50) / 12 : screenHeight / 8;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playPauseButton.getLayoutParams();
        params.height = buttonHeight;
        params.width = buttonHeight;
        // Margins are dp times density, truncated: at density 1.5 this is 3 px left and 7 px
        // right.
        params.setMargins((int) (2 * density), 0, (int) (5 * density), 0);
        playPauseButton.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) nextButton.getLayoutParams();
        params.height = buttonHeight;
        params.width = buttonHeight;
        params.setMargins((int) (2 * density), 0, (int) (5 * density), 0);
        nextButton.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) playPauseButton2.getLayoutParams();
        params.height = buttonHeight;
        params.width = buttonHeight;
        params.setMargins((int) (2 * density), 0, (int) (5 * density), 0);
        playPauseButton2.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) favoriteButton.getLayoutParams();
        // Only the height shrinks by an eighth, so the favorite button is slightly wider than tall
        // (80 gives 80 x 70).
        params.height = buttonHeight - buttonHeight / 8;
        params.width = buttonHeight;
        params.setMargins((int) (2 * density), 0, (int) (5 * density), 0);
        favoriteButton.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) centerButton.getLayoutParams();
        // Shrinks both sides by a seventh (80 gives 69) and uses wider 10/15 dp margins than the
        // other buttons.
        params.height = buttonHeight - buttonHeight / 7;
        params.width = buttonHeight - buttonHeight / 7;
        params.setMargins((int) (10 * density), 0, (int) (15 * density), 0);
        centerButton.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) actionButton.getLayoutParams();
        // A fifth off each side: 80 gives 64 x 64, as for the fullscreen and EPG buttons.
        params.height = buttonHeight - buttonHeight / 5;
        params.width = buttonHeight - buttonHeight / 5;
        params.setMargins((int) (2 * density), 0, (int) (5 * density), 0);
        actionButton.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) skipButton.getLayoutParams();
        params.height = buttonHeight;
        params.width = buttonHeight;
        params.setMargins((int) (2 * density), 0, (int) (5 * density), 0);
        skipButton.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) fullscreenButton.getLayoutParams();
        params.height = buttonHeight - buttonHeight / 5;
        params.width = buttonHeight - buttonHeight / 5;
        params.setMargins((int) (2 * density), 0, (int) (5 * density), 0);
        fullscreenButton.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) audioButton.getLayoutParams();
        // A sixth off each side: 80 gives 67 x 67.
        params.height = buttonHeight - buttonHeight / 6;
        params.width = buttonHeight - buttonHeight / 6;
        params.setMargins((int) (2 * density), 0, (int) (5 * density), 0);
        audioButton.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) epgButton.getLayoutParams();
        params.height = buttonHeight - buttonHeight / 5;
        params.width = buttonHeight - buttonHeight / 5;
        params.setMargins((int) (2 * density), 0, (int) (5 * density), 0);
        epgButton.setLayoutParams(params);

        restartControlsTimer();
        // Stored mode decides which control gets focus and what is shown
        String defaultMode = StringDecoder.decode("ScKit-d0718a6c3c7d33094b1559b2db3aea0f", "ScKit-a6a75f4cbc06ae93");
        // A stored mode matching none of the three branches leaves focus and the buffering frame
        // unchanged.
        String mode = ((AppPreferences) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-e15faa25b7dbdebe71ca4b6de4157a09", "ScKit-a6a75f4cbc06ae93"), defaultMode);
        if (mode.equals(StringDecoder.decode("ScKit-6ecba5524634b49ca0daf8e898fd2cc8", "ScKit-a6a75f4cbc06ae93"))) {
            bufferingFrame.setVisibility(View.GONE);
            playPauseButton.requestFocus();
        } else if (mode.equals(defaultMode) || mode.equals(StringDecoder.decode("ScKit-cdd40820b0e3701659449515fe406be4", "ScKit-a6a75f4cbc06ae93"))) {
            epgButton.requestFocus();
            if (Methods.isTvDevice(activity) || Methods.isSpecialDeviceModel()) {
                bottomControls.setVisibility(View.GONE);
            } else {
                bottomControls.setVisibility(View.VISIBLE);
            }
            bufferingFrame.setVisibility(View.GONE);
        } else if (mode.equals(StringDecoder.decode("ScKit-05b866ff7763ee45c1f658405cc5eba7", "ScKit-a6a75f4cbc06ae93"))) {
            bufferingFrame.setVisibility(View.VISIBLE);
            playPauseButton.requestFocus();
        }
    }

    public final void applyVideoScale() {
        // Without a player nothing is resized.
        if (vlcPlayer != null) {
            IVLCVout vout = vlcPlayer.getVLCVout();
            // The video panel is 45% of screen width with height 0.56 of that, close to 16:9: 1920
            // wide gives 864 x 483.
            int panelWidth = (int) (screenWidth * 0.45);
            int panelHeight = (int) (screenWidth * 0.45 * 0.56);
            // One dp is added to the width only; at density 2 the window is 866 x 483.
            int panelMargin = (int) (1 * density);
            int videoPanelWidth = panelWidth + panelMargin;
            vout.setWindowSize(videoPanelWidth, panelHeight);
            vlcPlayer.setAspectRatio(StringDecoder.decode("ScKit-dcade0a16db108bab61c5aa5ff8be80c", "ScKit-a6a75f4cbc06ae93"));
            // In libVLC a scale of 0 fits the video to the window set above.
            vlcPlayer.setScale(0);
        }
    }
}
