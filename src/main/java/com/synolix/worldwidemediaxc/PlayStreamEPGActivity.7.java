package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.MediaPlayer;

import ads.AdConfig;
import ads.AdTracker;
import api.ChannelApi;
import data.AdListener;
import data.AppDatabaseHelper;
import data.ChannelCache;
import data.PlayerController;
import db.ResponseListener;
import handlers.AddScheduleClickListener;
import handlers.DelayedTask;
import handlers.ForwardClickListener;
import handlers.NextCategoryClickListener;
import handlers.ScheduleClickListener;
import listeners.AudioTrackFocusListener;
import listeners.BackFocusListener;
import listeners.CategoryOrCustomSubtitleFocusListener;
import listeners.ChannelDownClickListener;
import listeners.EpisodeBackOrVideoClickListener;
import app.overlay.FolderClickListener;
import listeners.ForwardFocusListener;
import listeners.NextEpisodeOrSubtitleClickListener;
import app.overlay.OverlayHideTask;
import listeners.PlayPauseClickListener;
import listeners.PlayPauseFocusListener;
import listeners.PreviousCategoryClickListener;
import listeners.RecordFocusListener;
import listeners.RecordOrChannelUpClickListener;
import listeners.RewindClickListener;
import listeners.RewindFocusListener;
import listeners.SeekBarFocusListener;
import listeners.SubtitleFocusListener;
import listeners.VideoTrackFocusListener;
import listeners.ZoomFocusListener;
import models.UserCredentials;
import player.ExoPlayerInstance;
import services.ServiceLocator;
import settings.SettingsStore;

/**
 * This screen plays a stream next to a channel and EPG side list. onCreate reads stored settings
 * to choose the layout and the player engine, then starts playback.
 */
public class PlayStreamEPGActivity extends Activity implements ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {
    public static String THEME = StringDecoder.decode("ScKit-bc2ad748fd2812eb468f4f3c2654547e", "ScKit-eaaa79fce5279ccc");

    public final PlayStreamEPGActivity activity = this;

    public SurfaceView videoSurface;
    public MediaPlayer vlcPlayer;
    public UserCredentials streamInfo;
    public FrameLayout overlayFrame;
    public ImageView logoView, logoView2;
    public ListView epgListView, channelListView;
    public ArrayList<HashMap<String, String>> cachedEntries;
    public TextView channelTitle, channelNameView, titleView, titleText, categoryView, epgTimeView, programTitleView, statusText, durationText, currentTimeView, programDescView, programDescView2;
    public FrameLayout bannerLayout, channelListPanel, controlsFrame, annPlayerHolder, loadingLayout, epgDetailView, customSubtitleHolder, mediaControlsHolder;
    public FrameLayout bottomFrame, bottomFrame2, bottomControls, controlsLayer;
    public ImageButton centerButton, actionButton, epgButton, skipButton, favoriteButton;
    public ImageButton playPauseButton, nextButton, playPauseButton2;
    public ImageButton audioButton, fullscreenButton;
    public Button nextEpisodeButton;
    public SeekBar seekBar, volumeBar, seekBar2;
    public JSONArray channelsArray, channelArray;
    public ProgressBar progressBar;
    public int screenHeight, screenWidth, selectedIndex, seekPosition = 0, retryCount2 = 0, aspectMode, connectTimeout, minBufferSize, bufferThreshold, volumeLevel;
    public Handler controlsHideHandler, uiHandler;
    public Runnable hideControlsTask, hideRunnable;
    public float density;
    public GestureDetector gestureDetector;
    public boolean autoPlay = true, autoPlay3 = true, isLocked;
    public String streamUrl, keyword, category, categoryId, categoryId2, baseUrl, channelName, channelName2, streamUrl2, currentSlot, epgUrl, primaryPrefixB, contentType, activeSource = "", currentMode, epgPass, epgSummary, channelName3, epgChannelId;
    public String playerOption, playerOption2, playerOption3;
    public AppDatabaseHelper epgDatabase;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ChannelCache audioHelper;
    public PlaybackControlReceiver connectivityReceiver;
    public String[] categoryIds, categoryNames;
    public OverlayHideTask mHideOverlayTask;
    public PlayerController adapterHolder;
    public SleepTimerTask touchListener;
    public AdTracker adTracker;
    public ExoPlayerInstance exoPlayer2;
    public StyledPlayerView playerView, playerView2;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration = getResources().getConfiguration();
        // The system font size is overridden to 1.0 before setContentView, so the layout inflates
        // with text at its designed size whatever the user set. Moving this after setContentView
        // would leave the first inflation scaled.
        configuration.fontScale = (float) 1.0;

        DisplayMetrics metrics = new DisplayMetrics();
        // On API 30 and later the display comes from the activity. On older versions
        // getRealMetrics overwrites what getMetrics filled, so the full physical size including
        // system bars is what remains.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);

        }else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }

        // scaledDensity is rebuilt from the forced font scale, so sp units equal dp units. For
        // example, density 2.0 times fontScale 1.0 gives scaledDensity 2.0.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        // The screen stays on while this activity is in front, so playback is not interrupted by
        // the display timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(com.boxbr.orplayer731S8TD.R.layout.activity_play_stream_epg);

        // Landscape is requested first, then LOCKED holds whatever orientation is current. The
        // result is that the screen stays landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, 0);
        String cutoutKey = StringDecoder.decode("ScKit-a7c3d3993c7d433d5cafe566b4fb27a7", "ScKit-2bdae764228d45ca");
        // A stored cutout setting applies short-edge layout only when it holds the matching value.
        // With no stored setting, short-edge layout is the default. Both paths require API 28 or
        // later.
        if (prefs.contains(cutoutKey)) {
            if (prefs.getString(cutoutKey, null).equals(StringDecoder.decode("ScKit-9b1a9bb462ef407a6ff19511b19eb483", "ScKit-2bdae764228d45ca"))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
                    mLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    getWindow().setAttributes(mLayoutParams);
                }
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
                mLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(mLayoutParams);
            }
        }

        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("ScKit-84b11c5b43d0c926127e5397da5fd37fdd9a8c51d5e76edd30ba64e51ca5195ac2cecdf85006c47826f6c6050411cd30", "ScKit-2bdae764228d45ca"));
        connectivityReceiver = new PlaybackControlReceiver();
        // The receiver is registered against this activity and must be unregistered before the
        // activity is destroyed, or Android reports a leaked receiver.
        registerReceiver(connectivityReceiver, intentFilter);
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, 0);
        prefsEditor = prefs.edit();
        AdListener streamHelper = new AdListener(this);
        epgDatabase = new AppDatabaseHelper(PlayStreamEPGActivity.this);
        audioHelper = new ChannelCache(this);
        adapterHolder = new PlayerController(activity);
        streamInfo = streamHelper.getCredentials(((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decode("ScCcp-91rkr5r6y40689854wg35038u2l63vs7", "ScKit-3c69e71254118d9c"), StringDecoder.decode("ScPqh-146h22009255599a29z75m0jai723s18", "ScKit-3c69e71254118d9c")));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(displayMetrics);

        }else {
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        }
        // The real screen size is stored here and is used to size the side list below.
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        float scale = getResources().getDisplayMetrics().density;
        density = scale;
        selectedIndex = 0;
        gestureDetector = new GestureDetector(this, new GestureTapListener());

        channelNameView = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.txt_epg_channel_name);
        statusText = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.txt_epg_programe_title);
        epgTimeView = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.txt_epg_programe_time);
        categoryView = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.txt_which_ch_epg);
        categoryView.setVisibility(View.GONE);
        titleView = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.txt_cat_name_player);
        String categoryKey = StringDecoder.decode("ScKit-ba803f20f537cb11cc805accd0f19e15", "ScKit-3c69e71254118d9c");
        titleView.setText(((SettingsStore) ServiceLocator.getStore()).getString(categoryKey, "").toUpperCase());
        channelTitle = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.txt_fastforward);
        channelTitle.setVisibility(View.GONE);
        logoView2 = (ImageView) findViewById(com.boxbr.orplayer731S8TD.R.id.img_recording_logo);
        logoView2.setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(com.boxbr.orplayer731S8TD.R.id.progress_bar);
        progressBar.setVisibility(View.INVISIBLE);
        seekBar2 = (SeekBar) findViewById(com.boxbr.orplayer731S8TD.R.id.seekBar_audio_volume);
        seekBar2.setMax(100);
        volumeBar = (SeekBar) findViewById(com.boxbr.orplayer731S8TD.R.id.seekBar_video_volume);
        volumeBar.setMax(100);
        overlayFrame = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_playerview_holder);
        channelListPanel = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_tv_channel_info);
        epgDetailView = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_epg_holder);
        epgDetailView.setVisibility(View.GONE);
        bannerLayout = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_side_list_player);
        controlsLayer = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_player_top_layer);
        controlsLayer.setOnTouchListener(touchListener);
        annPlayerHolder = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_ann_player);
        bottomFrame = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_seekbar_holder);
        bottomFrame.setVisibility(View.GONE);
        bottomFrame2 = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_seekbar_holder_video);
        bottomFrame2.setVisibility(View.GONE);
        bottomControls = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_ch_up_down);
        bottomControls.setVisibility(View.GONE);
        titleText = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.txt_announce_player);
        titleText.setSelected(true);
        epgListView = (ListView) findViewById(com.boxbr.orplayer731S8TD.R.id.listview_ch);
        channelListView = (ListView) findViewById(com.boxbr.orplayer731S8TD.R.id.listview_epg);

        Button rewindHousePrevCategory = (Button) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_cat_up_down);
        playPauseButton = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_p_play);
        nextButton = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_p_forward);
        playPauseButton2 = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_p_rewind);
        epgButton = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_p_zoom);
        favoriteButton = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_p_sub);
        skipButton = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_p_cust_sub);
        skipButton.setVisibility(View.GONE);
        customSubtitleHolder = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_p_cust_sub_holder);
        customSubtitleHolder.setVisibility(View.GONE);
        fullscreenButton = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_p_audio);
        audioButton = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_p_video);
        actionButton = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_p_rec);
        actionButton.setVisibility(View.GONE);
        ((ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_p_cast)).setVisibility(View.GONE);
        View next = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_ch_up);
        View previous = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_ch_down);
        View previousCategory = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_left_cat);
        View nextCategory = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_right_cat);

        // These buttons still respond to clicks, but D-pad focus skips over them.
        rewindHousePrevCategory.setFocusable(false);
        previousCategory.setFocusable(false);
        nextCategory.setFocusable(false);

        centerButton = (ImageButton) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_back);
        centerButton.setVisibility(View.GONE);
        Button speedForwardNextProgram = (Button) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_play_episode_back);
        nextEpisodeButton = (Button) findViewById(com.boxbr.orplayer731S8TD.R.id.btn_play_next_episode);
        controlsFrame = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_play_next_episode);
        controlsFrame.setVisibility(View.GONE);

        logoView = (ImageView) findViewById(com.boxbr.orplayer731S8TD.R.id.img_mf_channel_icon);
        ((TextView)findViewById(com.boxbr.orplayer731S8TD.R.id.debug_text_view)).setVisibility(View.GONE);
        String fixedCategoryId = StringDecoder.decode("ScKit-aa8bffa4ec826fe2f063f5afc65070bc", "ScKit-906dd9ab6adc4b3a");
        // When the flag is stored, a fixed category id is used. Otherwise the static categoryId of
        // ChannelListActivity is copied, as it stands when this activity is created.
        if (Methods.isFlagStored(activity)) {
            categoryId2 = fixedCategoryId;
        } else {
            categoryId2 = ChannelListActivity.categoryId;
        }
        speedForwardNextProgram.setOnClickListener(new EpisodeBackOrVideoClickListener(this, 0));
        nextEpisodeButton.setOnClickListener(new NextEpisodeOrSubtitleClickListener(this, 0));
        videoSurface = (SurfaceView) findViewById(com.boxbr.orplayer731S8TD.R.id.surfaceView);
        next.setOnClickListener(new RecordOrChannelUpClickListener(this, 1));
        previous.setOnClickListener(new ChannelDownClickListener(this, 1));
        rewindHousePrevCategory.setOnFocusChangeListener(new CategoryOrCustomSubtitleFocusListener(this, 1));
        mediaControlsHolder = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_mediacontrol);
        durationText = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.txt_start_time);
        currentTimeView = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.txt_end_time);
        programTitleView = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.txt_program_name);
        programDescView = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.txt_program_desc);
        programDescView2 = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.txt_program_desc2);
        seekBar = (SeekBar) findViewById(com.boxbr.orplayer731S8TD.R.id.seekbar_video);
        playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_pause);
        mediaControlsHolder.setVisibility(View.GONE);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerLayout.getLayoutParams();
        // The side list takes 30% of the screen width and the full height. For example, a 1920 px
        // wide screen gives 576 px.
        params.width = (int) (screenWidth * 0.3);
        params.height = screenHeight;

        bannerLayout.setLayoutParams(params);
        // The launching intent must carry extras. getExtras() returns null when it has none, and
        // every extras read below would then throw.
        Bundle extras = getIntent().getExtras();
        channelName2 = extras.getString(StringDecoder.decode("ScKit-d4f64c18de6838ed8fe75d05220abe13", "ScKit-2eb8aa92984e3ec7"));
        streamUrl = extras.getString(StringDecoder.decode("ScKit-db553f5308cd5402a0f7b1c5267f7348", "ScKit-2eb8aa92984e3ec7"));
        streamUrl2 = extras.getString(StringDecoder.decode("ScKit-1d0d0b29a21cbdc5e78bcda7abc1bf1e", "ScKit-2eb8aa92984e3ec7"));
        extras.getString(StringDecoder.decode("ScKit-f24ba7e38c2fe6adf14b12bf7cc604b1", "ScKit-2eb8aa92984e3ec7"));

        String adsKey = StringDecoder.decode("ScKit-82ed8a0e64875d55835a3c78a8dd58ff", "ScKit-2a0ea330462fd518");
        boolean hasAdsSetting = prefs.contains(adsKey);
        String enabledValue = StringDecoder.decode("ScKit-593e07369dd156c8c87c260297b7cdac", "ScKit-2a0ea330462fd518");
        // The ads setup runs only when the key exists and holds the enabled value.
        // Config.adsEnabled is static and shared, and this path only ever sets it to true.
        if (hasAdsSetting && prefs.getString(adsKey, null).equals(enabledValue)) {
            Config.adsEnabled = true;
            epgUrl = prefs.getString(StringDecoder.decode("ScKit-2dd6911b42421e0e88c57f7ef3f82a24", "ScKit-2a0ea330462fd518"), null);
            primaryPrefixB = prefs.getString(StringDecoder.decode("ScKit-8b8b99e683d51630c72f5492c86037bb", "ScKit-2a0ea330462fd518"), null);
            epgSummary = prefs.getString(StringDecoder.decode("ScKit-966491fcb8fd61e86cc3b701659c4469", "ScKit-b462151636673605"), null);
            channelName3 = prefs.getString(StringDecoder.decode("ScKit-ca4d942cbe9e75759856cfd3e5f44ec2", "ScKit-b462151636673605"), null);
            categoryId = prefs.getString(StringDecoder.decode("ScKit-7a87147f495a69ac897512cddd7d4065", "ScKit-b462151636673605"), null);
            epgChannelId = prefs.getString(StringDecoder.decode("ScKit-02285d850a966cd3a3b90fd12d6ca60d", "ScKit-b462151636673605"), null);
            // These three stored values must be numeric strings. A missing key yields null, and
            // Integer.parseInt then throws NumberFormatException.
            minBufferSize = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-8c4eeef2829176b40041a10fdd02807a", "ScKit-e803a40165ec7c5f"), null));
            bufferThreshold = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-5d79c2da8dd0f5dd0cfc499118c685b1", "ScKit-e803a40165ec7c5f"), null));
            volumeLevel = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-725b90708c2d5c32c0a76870f7ff8d52", "ScKit-e803a40165ec7c5f"), null));

            Context context = getApplicationContext();
            AdTracker.Factory audioFocusListener = new AdTracker.Factory();
            adTracker = new AdTracker(context, new AdConfig.Options(10000L, -1, -1, true, true, -1), audioFocusListener);
            String userAgent;
            try {
                // The app name is URL-encoded before it is embedded in the string built below. If
                // the encoding is unsupported, an empty string is used instead.
                userAgent = URLEncoder.encode(getString(com.boxbr.orplayer731S8TD.R.string.app_name), StringDecoder.decode("ScKit-bc24738285cc3b137ebe2a8b7d41228b", "ScKit-95fb22ba64426f08")).replaceAll(StringDecoder.decode("ScKit-8448b949afc7a9631b5a801880dde6db", "ScKit-95fb22ba64426f08"), StringDecoder.decode("ScKit-64a49921a46cd2affbca033b2e39f038", "ScKit-95fb22ba64426f08"));
            } catch (UnsupportedEncodingException e) {
                userAgent = "";
            }
            new WebView(activity).getSettings().getUserAgentString();
            StringBuilder builder1 = new StringBuilder();
            // The current time is appended in whole seconds. For example, 12,345,678 ms becomes
            // 12345.
            builder1.append(StringDecoder.decode("ScKit-6b7922055ba78ce57c3d61e3248b6266", "ScKit-22e879e507c20129"))
                    .append(String.valueOf((System.currentTimeMillis()) / 1000L)).append(StringDecoder.decode("ScKit-3fee8704539f515b048de7c5e3da161e", "ScKit-22e879e507c20129"))
                    .append(prefs.getString(StringDecoder.decode("ScKit-8d907e8c90631f0b62e34c6137a6392c", "ScKit-22e879e507c20129"), null)).append(StringDecoder.decode("ScKit-a7404054b315a3bef8a019e5bed1c245", "ScKit-22e879e507c20129"));
            android.support.v4.media.a_2.j(builder1, Config.BUNDLE_ID, StringDecoder.decode("ScKit-b6e153df30cb30ca88817793eba24a53", "ScKit-e02a1292b38c40ba"), userAgent, StringDecoder.decode("ScKit-773db83376336bdd604a3e027ead5fed", "ScKit-e02a1292b38c40ba"));
            // StringBuilder appends the text "null" for any missing preference or extra here, so
            // the resulting string never fails to build but can contain that word.
            epgPass = builder1.append(prefs.getString(StringDecoder.decode("ScKit-cd64f7e767712b3fd3d4381d46ea0cc6", "ScKit-e02a1292b38c40ba"), null))
                    .append(StringDecoder.decode("ScKit-5e9ffecf780ba4b4208f5cde4876bde5", "ScKit-e02a1292b38c40ba"))
                    .append(channelName2).toString();
        }

        showListLayout();
        String savedSettingKey = StringDecoder.decode("ScKit-18085afc2deb4bd12469b19c3f4778ca", "ScKit-f0e3627a265ea1fd");
        // A saved preference is copied into the settings store, so the stream-type lookup below
        // sees it.
        if (prefs.contains(savedSettingKey)) {
            ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-55dbe083cd1c4b1df85ae9a192e43398", "ScKit-f0e3627a265ea1fd"), prefs.getString(savedSettingKey, null));
        }
        String defaultStreamType = StringDecoder.decode("ScKit-1d0f4e42648317908e1b4ac50a5f051e", "ScKit-f0e3627a265ea1fd");
        String streamType = ((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decode("ScKit-03055ba464ef433d0d95966e7c150d28", "ScKit-f0e3627a265ea1fd"), defaultStreamType);
        String positionKey = StringDecoder.decode("ScKit-e13c79a4374132ff6b059ce0dd86262d", "ScKit-468ee07d9d1eb201");
        String playbackMode = StringDecoder.decode("ScKit-b74c73fdaa84c97709aedbef0c7c7369", "ScKit-4232bcd62321c358");
        String vlcPlayerValue = StringDecoder.decode("ScKit-9584e34f4c0fe021d9ffa313c37beaa8", "ScKit-4232bcd62321c358");
        String playerTypeKey = StringDecoder.decode("ScKit-a7d00b555fd1e81919cf9bcce4066fcdcc364e6723c26dc152e393f4ed6f90fc", "ScKit-4232bcd62321c358");
        String exoPlayerValue = StringDecoder.decode("ScKit-f37d70b7d370df092ddbf2dc9d97575f", "ScKit-4232bcd62321c358");
        String iconKey = StringDecoder.decode("ScKit-d6af45cfa674cf13137e19ccbb426e74d20222e8f9f25b0d13b2a1892928660b", "ScKit-4232bcd62321c358");
        String channelNameKey = StringDecoder.decode("ScKit-c056ed0461cc23f898228d98d8be907d", "ScKit-d5c91d52706d9ce1");
        // Set up the screen for the stream type stored in the settings
        if (streamType.equals(StringDecoder.decode("ScKit-b799961f3393a4499303e63522c13c67", "ScKit-468ee07d9d1eb201"))) {
            contentType = playbackMode;
            playNextEpisodeActivity();
            programTitleView.setText(channelName2);
            channelName = extras.getString(channelNameKey);
            bannerLayout.setVisibility(View.GONE);
            programDescView2.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            // The position extra must be present and numeric. It is also written into a static
            // field on SeriesActivity that outlives this activity.
            SeriesActivity.selectedIndex = Integer.parseInt(extras.getString(positionKey));
            seekBar.setFocusable(true);
            String seriesPlayerKey = StringDecoder.decode("ScKit-12049d5d07671aa6245d10d8a453e6bedc70f18af4b0a1932cc8a22aaeb86e5c", "ScKit-001cd2c5f046d401");
            // The stored preference picks the player for this content type. With no preference the
            // stored player type is left unchanged, and any value other than the ExoPlayer one
            // selects VLC.
            if (prefs.contains(seriesPlayerKey)) {
                if (prefs.getString(seriesPlayerKey, null).equals(exoPlayerValue)) {
                    ((SettingsStore) ServiceLocator.getStore()).putString(playerTypeKey, exoPlayerValue);
                } else {
                    ((SettingsStore) ServiceLocator.getStore()).putString(playerTypeKey, vlcPlayerValue);
                }
            }
            alternateMediaPlayerSetup();
            String mediaIconUrl = extras.getString(iconKey);
            ((com.bumptech.glide.g_2) ((com.bumptech.glide.g_2) com.bumptech.glide.b_2.e(activity).n(mediaIconUrl).h())
                    .g(com.boxbr.orplayer731S8TD.R.drawable.xciptv_vod)).z(logoView);
        } else if (streamType.equals(defaultStreamType)
                || streamType.equals(StringDecoder.decode("ScKit-c5d54cf907876f7c3d96390c29a16f8d", "ScKit-468ee07d9d1eb201"))
                || streamType.equals(StringDecoder.decode("ScKit-b9dddd5b9bc12f6fdb4c666602a03beb", "ScKit-5e04a691715602ab"))
                || streamType.equals(StringDecoder.decode("ScKit-4617c9dbe925bd271ec17f54595fbfa3", "ScKit-5e04a691715602ab"))) {
            selectedIndex = Integer.parseInt(extras.getString(positionKey));
            seekBar.setFocusable(false);
            String livePlayerKey = StringDecoder.decode("ScKit-d5e57ea15001b626251290a0f2807739", "ScKit-b5f0f1b3fee97b20");
            if (prefs.contains(livePlayerKey)) {
                if (prefs.getString(livePlayerKey, null).equals(exoPlayerValue)) {
                    ((SettingsStore) ServiceLocator.getStore()).putString(playerTypeKey, exoPlayerValue);
                } else {
                    ((SettingsStore) ServiceLocator.getStore()).putString(playerTypeKey, vlcPlayerValue);
                }
            }
            ArrayList<HashMap<String, String>> epgMetaList = new ArrayList<>();
            ArrayList channels = ChannelApi.getChannels(activity, false, StringDecoder.decode("ScKit-8d113d6f629d81b292f0bda8498fb237", "ScKit-b5f0f1b3fee97b20"), fixedCategoryId, ((SettingsStore) ServiceLocator.getStore()).getString(categoryKey, ""));
            channelsArray = new JSONArray(channels);
            ArrayList categories = ChannelApi.getCategories(activity);
            channelArray = new JSONArray(categories);
            categoryNames = new String[channelArray.length()];
            categoryIds = new String[channelArray.length()];
            // A category object missing either field throws JSONException, which is swallowed.
            // That slot is left null in both arrays, and the loop continues.
            for (int i = 0; i < channelArray.length(); i++) {
                try {
                    JSONObject categoryObject = channelArray.getJSONObject(i);
                    categoryIds[i] = categoryObject.getString(StringDecoder.decode("ScKit-7e17e9c3516f6896ed55e08f282b58ab", "ScKit-5104b53baa03d411"));
                    categoryNames[i] = categoryObject.getString(StringDecoder.decode("ScKit-1bf73bf9004a3f2faedf8ad07b8d0959", "ScKit-5104b53baa03d411"));
                } catch (JSONException e) {
                }
            }
            // For this one category name, the index is forced to 1 and the entries come from the
            // saved list instead of the category array.
            if (((SettingsStore) ServiceLocator.getStore()).getString(categoryKey, "").toLowerCase().equals(StringDecoder.decode("ScKit-4c6f0d45be7950f0b91d63f062eef3fa", "ScKit-4aee8fd4f735f03b"))) {
                retryCount2 = 1;
                cachedEntries = Methods.loadSavedList(activity);
            } else {
                // indexOf returns -1 when the stored category is not among categoryIds, and the
                // categoryIds[retryCount2] read below then throws. The stored category must be one
                // of the loaded ids.
                retryCount2 = Arrays.asList(categoryIds).indexOf(((SettingsStore) ServiceLocator.getStore()).getString(categoryKey, ""));
            }
            currentSlot = categoryIds[retryCount2];

            // The default passed here equals the value compared against, so an absent setting
            // counts as enabled.
            if (((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decode("ScKit-7ad4f3c29b6b4b3c5a670707f3f01c3dea2489a770fd13baf3691c6babf4a0cb", "ScKit-a1a65977414d1557"), enabledValue).equals(enabledValue)) {
                contentType = StringDecoder.decode("ScKit-647769e13a5e606f1abe21ef22c2d2c1", "ScKit-a1a65977414d1557");
                String pendingFlagKey = StringDecoder.decode("ScKit-eeabf5a9c6eaa859c29c21467ceea175f8d14c66d4547b7286c25e6843767caf", "ScKit-a1a65977414d1557");
                // The pending flag is cleared before it is acted on, so it triggers this path once
                // and later launches fall back to the normal case.
                if (((SettingsStore) ServiceLocator.getStore()).getBoolean(pendingFlagKey, false)) {
                    ((SettingsStore) ServiceLocator.getStore()).putBoolean(pendingFlagKey, false);
                    contentType = playbackMode;
                    playNextEpisodeActivity();
                }
            } else {
                contentType = playbackMode;
                playNextEpisodeActivity();
            }
            String layoutKey = StringDecoder.decode("ScKit-f4a1126942d29b3e29bc85eaba3cc1e0df76eb999fff1728ca0f3effed2fa510", "ScKit-a89920780ecb0648");
            // With no stored layout choice, the first setup is used, the same as when the stored
            // value matches.
            if (prefs.contains(layoutKey)) {
                if (prefs.getString(layoutKey, null).equals(StringDecoder.decode("ScKit-87c451a73f93c2ad4c97799125325191", "ScKit-a89920780ecb0648"))) {
                    mediaPlayerSetup();
                } else {
                    alternateMediaPlayerSetup();
                }
            } else {
                mediaPlayerSetup();
            }
            // EPG loading runs as a task after the player setup for live content.
            new EpgLoadTask2().execute();
        } else if (streamType.equals(StringDecoder.decode("ScKit-1adb9ecdc7c471139e29d16cbd4a90b5", "ScKit-5e04a691715602ab"))) {
            contentType = playbackMode;
            playNextEpisodeActivity();
            programTitleView.setText(channelName2);
            channelName = extras.getString(channelNameKey);
            bannerLayout.setVisibility(View.GONE);
            programDescView2.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            currentMode = extras.getString(StringDecoder.decode("ScKit-e0b3cb4693e0bcf457a20fac05005622", "ScKit-d5c91d52706d9ce1"));
            seekBar.setFocusable(true);
            String mediaPlayerKey = StringDecoder.decode("ScKit-2fcebfca22088ee977e5f5340ca073e7", "ScKit-4565f899f8704f49");
            if (prefs.contains(mediaPlayerKey)) {
                if (prefs.getString(mediaPlayerKey, null).equals(exoPlayerValue)) {
                    ((SettingsStore) ServiceLocator.getStore()).putString(playerTypeKey, exoPlayerValue);
                } else {
                    ((SettingsStore) ServiceLocator.getStore()).putString(playerTypeKey, vlcPlayerValue);
                }
            }
            alternateMediaPlayerSetup();
            String streamIcon = extras.getString(iconKey);
            ((com.bumptech.glide.g_2) ((com.bumptech.glide.g_2) com.bumptech.glide.b_2.e(activity).n(streamIcon).h())
                    .g(com.boxbr.orplayer731S8TD.R.drawable.xciptv_vod)).z(logoView);
        }

        // This runs after every branch, so the title and selected index are set again even when a
        // branch already set them.
        programTitleView.setText(channelName2);
        selectedIndex = Integer.parseInt(extras.getString(positionKey));
        playerView = (StyledPlayerView) findViewById(com.boxbr.orplayer731S8TD.R.id.exo_player_view);
        playerView2 = (StyledPlayerView) findViewById(com.boxbr.orplayer731S8TD.R.id.exo_player_view_ad);
        // The ad player view starts hidden, with no controller and no focus, so D-pad navigation
        // never lands on it.
        playerView2.setVisibility(View.GONE);
        playerView2.setUseController(false);
        playerView2.setFocusable(false);
        loadingLayout = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.AdOverlayView);
        loadingLayout.setVisibility(View.GONE);
        // Configure the player chosen in the settings
        String playerType = ((SettingsStore) ServiceLocator.getStore()).getString(playerTypeKey, exoPlayerValue);
        if (playerType.equals(exoPlayerValue)) {
            favoriteButton.setVisibility(View.VISIBLE);
            customSubtitleHolder.setVisibility(View.VISIBLE);
            audioButton.setVisibility(View.VISIBLE);
            fullscreenButton.setVisibility(View.VISIBLE);
            playerView.setUseController(false);
            String exoAspectKey = StringDecoder.decode("ScKit-7f7a98295ba76231e354121f27c9d31402cebaac01583c7e304a13cc05a1b504", "ScKit-231c87921382183e");
            if (prefs.contains(exoAspectKey)) {
                aspectMode = Integer.parseInt(prefs.getString(exoAspectKey, null));
            } else {
                // This is the default aspect mode when none is stored. The VLC branch below uses
                // its own default.
                aspectMode = 3;
            }
            String exoTimeoutKey = StringDecoder.decode("ScKit-51d4d15d7e7ea0b461eeb3607934014b02cebaac01583c7e304a13cc05a1b504", "ScKit-231c87921382183e");
            // The value is checked for both presence and non-null before parsing, because
            // Integer.parseInt(null) throws.
            if (prefs.contains(exoTimeoutKey) && prefs.getString(exoTimeoutKey, null) != null) {
                connectTimeout = Integer.parseInt(prefs.getString(exoTimeoutKey, null));
                int uiConnectTimeout = connectTimeout / 2;
            }
        } else if (playerType.equals(vlcPlayerValue)) {
            String vlcAspectKey = StringDecoder.decode("ScKit-9902bfee5132f39e8b49603f743fb6038837db4a5eda08ebb502df027ed52941", "ScKit-b97aa83cc5435ac6");
            if (prefs.contains(vlcAspectKey)) {
                aspectMode = Integer.parseInt(prefs.getString(vlcAspectKey, null));
            } else {
                aspectMode = 4;
            }
            String vlcOptionKey = StringDecoder.decode("ScKit-8f75563ec073b43b090370f7c1a8cc9b5a0a2e8dd3ae9fd2aea8fc91af5a72a0", "ScKit-f5d2a6cb5b0ea31c");
            // All three options are built from the same stored preference, each with its own
            // leading string.
            if (prefs.contains(vlcOptionKey) && prefs.getString(vlcOptionKey, null) != null) {
                StringBuilder optionBuilder = android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-fcdb848cb67fb37cce1498f34d9dd83c", "ScKit-f5d2a6cb5b0ea31c"));
                playerOption = androidx.recyclerview.widget.b_2.e(prefs, vlcOptionKey, null, optionBuilder);
                StringBuilder optionBuilder2 = android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-cde64bfe1f9452fbb2cce9c138b9367f", "ScKit-91b92ac11adcc480"));
                playerOption2 = androidx.recyclerview.widget.b_2.e(prefs, vlcOptionKey, null, optionBuilder2);
                StringBuilder optionBuilder3 = android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-2ce28aa41d68dbb2275f45ae0052f8633f54187f18c808219aef8418d163d75c", "ScKit-91b92ac11adcc480"));
                playerOption3 = androidx.recyclerview.widget.b_2.e(prefs, vlcOptionKey, null, optionBuilder3);
            }
            actionButton.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
        }
        // An alpha of 0 hides the holder but keeps it laid out, so it still takes up space and
        // still receives touches.
        annPlayerHolder.setAlpha(0f);
        previousCategory.setOnClickListener(new PreviousCategoryClickListener(this, 2));
        nextCategory.setOnClickListener(new NextCategoryClickListener(this, 3));
        favoriteButton.setOnClickListener(new NextEpisodeOrSubtitleClickListener(this, 1));
        skipButton.setOnClickListener(new FolderClickListener(this, 2));
        audioButton.setOnClickListener(new EpisodeBackOrVideoClickListener(this, 1));
        fullscreenButton.setOnClickListener(new ScheduleClickListener(this, 1));
        epgButton.setOnClickListener(new AddScheduleClickListener(this, 2));
        nextButton.setOnClickListener(new ForwardClickListener(this, 1));
        playPauseButton2.setOnClickListener(new RewindClickListener(this, 0));
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button does nothing only when ads are enabled and the screen is locked.
                // Either condition being false lets it run.
                if (!Config.adsEnabled || !isLocked) {
                    String backModeKey = StringDecoder.decode("ScKit-57e7a54744b7a405003ef9ea0c3ac136", "ScKit-9eae0e4981d64d82");
                    String backModeDefault = StringDecoder.decode("ScKit-078fdac5b79503f1c01a1ec076b730aa", "ScKit-73ee3b0c28ca1df1");
                    if (!((SettingsStore) ServiceLocator.getStore()).getString(backModeKey, backModeDefault).equals(backModeDefault) && !((SettingsStore) ServiceLocator.getStore()).getString(backModeKey, backModeDefault).equals(StringDecoder.decode("ScKit-430bb8afb14fd3c23a0587ef3a89ca70", "ScKit-73ee3b0c28ca1df1"))) {
                        if (currentMode.equals(StringDecoder.decode("ScKit-9be3fd768ab463a805622da6ba461d10", "ScKit-73ee3b0c28ca1df1"))) {
                            // The playback position is reported only in this one mode, and before
                            // the player is released, while the position can still be read.
                            reportPlaybackPosition();
                        }
                        // Pending callbacks are removed and resources released before finish(), so
                        // no posted task runs against a released player.
                        removePendingCallbacks();
                        releaseResources();
                        finish();
                    } else {
                        Log.d(StringDecoder.decode("ScKit-cfbf6ce7f2fbdcf9423daaeeffe6196a", "ScKit-73ee3b0c28ca1df1"), StringDecoder.decode("ScKit-840daf544603265855f77e06aca7a0c42158f4ab99d91104e8079adfe4d7e3e06bb908421415883fc2c8d484a4b15f53fb30ec234e394e1ebac150ea29ccc013", "ScKit-73ee3b0c28ca1df1"));
                        autoPlay = false;
                        schedulePlaybackCheck();
                        // The earlier hide task and every other queued message are cleared first,
                        // so the hide task posted below is the only one pending.
                        if (hideControlsTask != null) {
                            controlsHideHandler.removeCallbacks(hideControlsTask);
                            controlsHideHandler.removeCallbacksAndMessages(null);
                        }
                        // A fresh main-looper handler replaces the old one. The new hide task runs
                        // after 100 ms.
                        controlsHideHandler = new Handler(Looper.getMainLooper());
                        hideControlsTask = new DelayedTask(this, 2);
                        controlsHideHandler.postDelayed(hideControlsTask, 100L);
                        showListLayout();
                        contentType = StringDecoder.decode("ScKit-7b0cafefb780a8e4841d4496db186775", "ScKit-73ee3b0c28ca1df1");
                        epgListView.setVisibility(View.VISIBLE);
                        // Slide the side list back into view
                        bannerLayout.animate().translationX(0f).alpha(1.0f).setDuration(600L).setListener(new SlideAnimationListener());
                    }
                }
            }
        });
        actionButton.setOnClickListener(new RecordOrChannelUpClickListener(this, 0));
        favoriteButton.setOnFocusChangeListener(new SubtitleFocusListener(this));
        skipButton.setOnFocusChangeListener(new CategoryOrCustomSubtitleFocusListener(this, 0));
        audioButton.setOnFocusChangeListener(new VideoTrackFocusListener(this, 1));
        fullscreenButton.setOnFocusChangeListener(new AudioTrackFocusListener(this));
        epgButton.setOnFocusChangeListener(new ZoomFocusListener(this));
        nextButton.setOnFocusChangeListener(new ForwardFocusListener(this, 1));
        playPauseButton2.setOnFocusChangeListener(new RewindFocusListener(this));
        playPauseButton.setOnFocusChangeListener(new PlayPauseFocusListener(this));
        centerButton.setOnFocusChangeListener(new BackFocusListener(this, 1));
        actionButton.setOnFocusChangeListener(new RecordFocusListener(this));
        seekBar.setOnFocusChangeListener(new SeekBarFocusListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The seek bar counts whole seconds and the players take milliseconds. For
                    // example, progress 90 gives 90,000 ms. The int product overflows once
                    // progress passes 2,147,483.
                    seekPosition = seekBar.getProgress() * 1000;
                    String seekModeKey = StringDecoder.decode("ScKit-623c4ac740212b6282d02eb771ef6c0d", "ScKit-14af8518802cac07");
                    String seekModeDefault = StringDecoder.decode("ScKit-5a67bb267486172f9805ed03c6e9e338", "ScKit-14af8518802cac07");
                    // Seeking during the drag happens only in these two seek modes. In any other
                    // mode the player moves only when the thumb is released.
                    if (((SettingsStore) ServiceLocator.getStore()).getString(seekModeKey, seekModeDefault).equals(StringDecoder.decode("ScKit-f25254dfc7c8d8267cb690acffd267f4", "ScKit-14af8518802cac07")) || ((SettingsStore) ServiceLocator.getStore()).getString(seekModeKey, seekModeDefault).equals(StringDecoder.decode("ScKit-4ab527e8ed3fad59057b5da4a060bc2e", "ScKit-14af8518802cac07"))) {
                        String engineKey = StringDecoder.decode("ScKit-ca1ab2c0d853e77bfe88cfd7a2208f8ca1962b44f8603e45fc870ee2ca806d3e", "ScKit-14af8518802cac07");
                        String exoEngine = StringDecoder.decode("ScKit-bb2bb1215bc8c1d10276d0222c864d27", "ScKit-14af8518802cac07");
                        // With no stored engine, ExoPlayer is assumed. Each seek is skipped if
                        // that engine's player has not been created.
                        if (((SettingsStore) ServiceLocator.getStore()).getString(engineKey, exoEngine).equals(exoEngine)) {
                            if (exoPlayer2 != null) {
                                exoPlayer2.seekTo(seekPosition);
                            }
                        } else if (((SettingsStore) ServiceLocator.getStore()).getString(engineKey, exoEngine).equals(StringDecoder.decode("ScKit-69f58714c31161f7930fa5e932d9c959", "ScKit-14af8518802cac07"))) {
                            if (vlcPlayer != null) {
                                vlcPlayer.setTime(seekPosition);
                            }
                        }
                        restartControlsTimer();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Releasing the thumb always seeks, whatever the seek mode. In the modes that seek
                // while dragging, the last position is therefore applied twice.
                String engineKey = StringDecoder.decode("ScKit-ca1ab2c0d853e77bfe88cfd7a2208f8ca1962b44f8603e45fc870ee2ca806d3e", "ScKit-14af8518802cac07");
                String exoEngine = StringDecoder.decode("ScKit-bb2bb1215bc8c1d10276d0222c864d27", "ScKit-14af8518802cac07");
                if (((SettingsStore) ServiceLocator.getStore()).getString(engineKey, exoEngine).equals(exoEngine)) {
                    if (exoPlayer2 != null) {
                        exoPlayer2.seekTo(seekBar.getProgress() * 1000);
                    }
                } else if (((SettingsStore) ServiceLocator.getStore()).getString(engineKey, exoEngine).equals(StringDecoder.decode("ScKit-69f58714c31161f7930fa5e932d9c959", "ScKit-14af8518802cac07"))) {
                    int seekPositionMs = seekBar.getProgress() * 1000;
                    if (vlcPlayer != null) {
                        vlcPlayer.setTime(seekPositionMs);
                    }
                }
                restartControlsTimer();
            }

        });
        seekBar2.setFocusable(true);
        seekBar2.setOnSeekBarChangeListener(new PlayStreamSeekLogListener());
        volumeBar.setOnSeekBarChangeListener(new PlayStreamSeekLogListenerAlt());
        String baseUrlKey = StringDecoder.decode("ScKit-cd553fb9f79e6b1afcebe51114274b67", "ScKit-5d6777e6c788b9a4");
        // baseUrl is set only when the key exists and holds something other than the excluded
        // value. Otherwise it stays null.
        if (prefs.contains(baseUrlKey)) {
            if (!prefs.getString(baseUrlKey, null).equals(StringDecoder.decode("ScKit-14ca6e2a98f04e4d6f9ad1f569a52994", "ScKit-19739ad8c674b00b"))) {
                baseUrl = prefs.getString(baseUrlKey, null);
            }
        }
        // Playback starts last, after every view and listener is in place. A player type matching
        // neither engine starts nothing.
        String startPlayerType = ((SettingsStore) ServiceLocator.getStore()).getString(playerTypeKey, exoPlayerValue);
        if (startPlayerType.equals(exoPlayerValue)) {
            playWithExoPlayer(streamUrl);
        } else if (startPlayerType.equals(vlcPlayerValue)) {
            playWithVlc(streamUrl);
        }
    }

}
