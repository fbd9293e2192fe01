/*
 * Plays a live channel, movie or series episode with ExoPlayer objects (exoPlayer2 for the stream,
 * exoPlayer for a second player in the ad views) or with LibVLC, as a stored player setting
 * chooses. onCreate reads intent extras and settings, sets up the views for the stored stream
 * type, and starts startPlayback(String) or startPlayback2. EpgLoadTask2 loads the channel lists,
 * and guide rows come from the local store (populateEpgList) or from the server (fetchEpgData,
 * then handleCallback and parseEpgData). Keys, taps, broadcasts and buttons switch channel,
 * category, episode, position or level through shared fields such as selectedIndex, retryCount2,
 * contentType, streamUrl and streamUrl2. Delayed work runs on main-looper Handlers that
 * removePendingCallbacks clears, and releaseResources runs before a player is rebuilt.
 */
package com.synolix.worldwidemediaxc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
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
import android.widget.Toast;

import androidx.fragment.app.p0_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.boxbr.orplayer731S8TD.R;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import a6.u_2;
import ads.AdConfig;
import ads.AdTracker;
import api.ChannelApi;
import app.overlay.ChannelAdapter;
import app.overlay.ChannelItemClickListener;
import app.overlay.ChannelLongClickListener;
import app.overlay.DialogDismissListener2;
import app.overlay.DialogNoListener;
import app.overlay.DialogYesListener;
import app.overlay.EpgListAdapter;
import app.overlay.FolderClickListener;
import app.overlay.OverlayHideTask;
import app.overlay.SurfaceCallback;
import broadcast.LocalBroadcastHelper;
import callbacks.HandlerTask;
import d5.j0_2;
import d5.k0_2;
import d5.v_2;
import data.AdListener;
import data.AppDatabaseHelper;
import data.ChannelCache;
import data.PlayerController;
import database.EpgStore;
import db.HttpRequestTask;
import db.ResponseListener;
import handlers.AddScheduleClickListener;
import handlers.DelayedTask;
import handlers.ForwardClickListener;
import handlers.NextCategoryClickListener;
import handlers.ScheduleClickListener;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import listeners.AudioTrackFocusListener;
import listeners.BackFocusListener;
import listeners.CategoryOrCustomSubtitleFocusListener;
import listeners.ChannelDownClickListener;
import listeners.EpisodeBackOrVideoClickListener;
import listeners.ForwardFocusListener;
import listeners.NextEpisodeOrSubtitleClickListener;
import listeners.PlayPauseClickListener;
import listeners.PlayPauseFocusListener;
import listeners.PlayerEventListener;
import listeners.PreviousCategoryClickListener;
import listeners.RecordFocusListener;
import listeners.RecordOrChannelUpClickListener;
import listeners.RewindClickListener;
import listeners.RewindFocusListener;
import listeners.SeekBarFocusListener;
import listeners.SubtitleFocusListener;
import listeners.VideoTrackFocusListener;
import listeners.ZoomFocusListener;
import locator.ServiceLocator;
import m5.RefreshTask;
import media.CacheFactoryProvider;
import model.CategoryItem2;
import model.ChannelItem;
import model.UserCredentials;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.HWDecoderUtil;
import playback.ControllerTask;
import settings.SettingsStore;
import strings.decoder.StringDecoder;
import tasks.DelayedAction;
import tasks.PlaybackTask;
import xa.EpgResponse;
import z3.d2_2;
import z3.e1_2;
import z3.g1_2;
import z3.g2_2;
import z3.i2_2;
import z3.j2_2;
import z3.r1_2;
import z3.t1_2;
import z3.u1_2;

public class PlayStreamEPGActivity extends Activity implements ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {

    /**
     * Second ExoPlayer, built by startPlayback(boolean, boolean) and shown in playerView2.
     * releaseResources and playNextEpisode call d0() on it and then clear the field.
     */
    public d2_2 exoPlayer;
    public TextView channelTitle;
    public FrameLayout overlayFrame;
    public FrameLayout bottomControls;
    /**
     * Time that parseEpgData compares each programme's end against. Rows that fail the comparison
     * are left out of the guide.
     */
    public String referenceTime;
    public AppDatabaseHelper appDatabaseHelper;
    public ChannelCache channelCache;
    public PlayerController playerController;
    public UserCredentials userCredentials;
    /**
     * Posts the ControllerTask of schedulePlaybackCheck. A new Handler is made on each schedule,
     * and the old task is removed from the old Handler before it is replaced.
     */
    public Handler uiHandler;
    public Handler uiHandler2;
    public TextView channelNameView;
    public TextView epgTimeView;
    /**
     * Task last posted on uiHandler. It is null until schedulePlaybackCheck first runs, which is
     * why removePendingCallbacks tests it.
     */
    public ControllerTask controller;
    public g2_2 player;
    /**
     * Runs the PlaybackTask held in trackSelector. startHideTimer posts it with no delay, and
     * restartControlsTimer posts it after 5000 ms.
     */
    public Handler controlsHandler;
    public Handler controlsHideHandler;
    public ImageView logoView;
    /**
     * Runs autoHideTask 4000 ms after the last level step made by scheduleAutoHide.
     */
    public Handler autoHideHandler;
    public String currentChannelName;
    public Runnable hideControlsTask;
    public OverlayHideTask autoHideTask;
    /**
     * Holds the one delayed guide job kept in hideRunnable: a DelayedAction 10 s after
     * parseEpgData, or a RefreshTask 15 s after populateEpgList. Each new job cancels the previous
     * one first, so at most one is queued.
     */
    public Handler delayHandler;
    public Runnable hideRunnable;
    /**
     * Name of the channel or episode now playing. Channel switches, episodes and the guide labels
     * read and write it, and onDestroy saves it to prefs under the default layout.
     */
    public String channelName2;
    /**
     * String state compared across the class. updateLayout sets it as the side list slides out or
     * in, onCreate sets it by stream type, and the exoPlayer2 error handler cycles it. Zapping,
     * the D-pad left/right episode keys, taps and the back key all branch on it.
     */
    public String contentType;
    /**
     * Guide rows built by parseEpgData, one HashMap per programme. fetchEpgData replaces the list
     * before each server request, so rows from different requests never mix.
     */
    public ArrayList<HashMap<String, String>> epgEntries2 = new ArrayList<>();
    public ListView channelListView;
    public EpgListAdapter epgAdapter;
    public g4.c_2 adTracker;
    public TextView channelNameView2;
    /**
     * Main ExoPlayer for the stream. startPlayback(String) builds it once while initialized is
     * false, and playUrl reuses it after that; releaseResources clears it without touching
     * initialized.
     */
    public d2_2 exoPlayer2;
    public TextView statusText;
    public a6.j_2.a_2 dataSourceFactory;
    public TextView epgDetailView;
    /**
     * Track selector of exoPlayer2. tagTrackButtons and showTrackList read its c_4 field and treat
     * null as no track data yet.
     */
    public y5.f_2 defaultTrackSelector;
    public y5.a_2.b_2 trackSelectionFactory;
    public z3.m_2 audioSelector;
    /**
     * Alias of this, used as the Context in inner classes and listeners.
     */
    public final PlayStreamEPGActivity activity = this;
    public String activeSource = "";
    /**
     * Index of the current category in categoryIds and categoryNames. EpgLoadTask2, the zap
     * methods and onPostExecute index both arrays with it, so it must stay within their length.
     * scheduleEpgRetry lowers it by one and stops at 0.
     */
    public int retryCount2 = 0;
    public String categoryName = "";
    /**
     * Aspect choice from 0 to 4. applyAspectRatio switches on it for VLC, and
     * startPlayback(String) passes it to playerView.setResizeMode. onCreate reads it from prefs,
     * defaulting to 3 for ExoPlayer and 4 for VLC.
     */
    public int aspectMode;
    /**
     * LibVLC player that each startPlayback2 builds fresh. releaseResources releases it but keeps
     * the reference, so null tests on it stay true afterwards.
     */
    public MediaPlayer vlcPlayer;
    /** The LibVLC instance vlcPlayer was built on, released with it. */
    public LibVLC vlcLibrary;
    /**
     * Number of guide rows parseEpgData has kept so far. Row 0 fills the current-programme fields,
     * row 1 the next-programme fields, and the loop stops after row 15. fetchEpgData resets it to
     * 0.
     */
    public int currentPage;
    /**
     * Start-to-end time text of guide row 0, built in parseEpgData and shown in channelNameView
     * and epgDetailView.
     */
    public String currentProgram;
    /**
     * Start-to-end time text of guide row 1, built in parseEpgData and shown after currentTime in
     * channelNameView.
     */
    public String errorDetail;
    /**
     * Titles of guide row 1 (nextTime) and row 0 (currentTime on the next line), both set in
     * parseEpgData.
     */
    public String nextTime;
    public String currentTime;
    public String extraInfo;
    public String extraLabel;
    public int bufferThreshold;
    /**
     * Channels of the current category as JSON objects, with selectedIndex pointing into it.
     * onCreate fills it from ChannelApi, and each EpgLoadTask2 replaces it, emptying it first
     * while the task runs.
     */
    public JSONArray channelsArray;
    /**
     * streamUrl is the URL handed to the player. streamUrl2 is the channel's own value from the
     * channel object: it is appended when a URL is built and keys the guide lookups, the resume
     * positions and the label check in playUrl.
     */
    public String streamUrl, streamUrl2;
    /**
     * Position of the playing channel in channelsArray. It comes from the intent extra and the zap
     * methods move it.
     */
    public int selectedIndex;
    public TextView programTitleView;
    public StyledPlayerView playerView2;
    public ImageView logoView2;
    /**
     * Category ids from ChannelApi.getCategories, parallel to categoryNames. Entries that could
     * not be read stay null.
     */
    public String[] categoryIds;
    /**
     * Real display size in pixels, read in onCreate and used for the layout, the VLC window sizes
     * and aspect mode 4.
     */
    public int screenWidth, screenHeight;
    public FrameLayout bottomFrame2, bannerLayout, loadingLayout, infoFrame;
    public GestureDetector gestureDetector;
    public AppDatabaseHelper epgDatabase;
    public ListView epgListView;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set while the second player is on screen (showPlayer, pauseVlc), and playNextEpisode clears
     * it. While it is set, the play, stop, seek and center keys and the broadcast seek and play
     * commands do nothing.
     */
    public boolean isLocked;
    /**
     * Set only by updateLayout in this class. startPlayback2 picks the VLC window size from it.
     */
    public String lastStatus = "";
    public SharedPreferences prefs;
    public String currentSlot;
    public ProgressBar progressBar;
    public Handler mainHandler;
    public boolean autoPlay = true;
    /**
     * Display density, used to turn dp margins into pixels in layoutPlayerControls and
     * applyVideoScale.
     */
    public float density;
    public ImageButton favoriteButton;
    public ImageButton audioButton;
    public ImageButton fullscreenButton;
    public FrameLayout bottomFrame;
    public SeekBar seekBar2;
    public SeekBar volumeBar;
    public y5.f_2.c_2 mediaSourceFactory;
    public SleepTimerTask touchListener;
    public OverlayHideTask overlayHideTask;
    /**
     * Working level for the step methods: 0 to 1 for ExoPlayer, 0 to 100 for VLC. Each step first
     * reads the player's current value into it, so it carries nothing between calls.
     */
    public float currentLevel;
    /**
     * Either flag makes the level step methods return without a change. layoutPlayerControls sets
     * isBuffering.
     */
    public boolean isLoading, isBuffering;
    public String channelName3;
    public String channelInfo;
    public String channelName;
    public PlaybackTask playbackTask;
    public TextView channelInfoText;
    public TextView programInfoText;
    /**
     * Holder of the second player's views. startPlayback(boolean, boolean) shows it and
     * playNextEpisode hides it.
     */
    public FrameLayout exoPlayerFrame;
    public TextView infoText;
    public FrameLayout bufferingFrame;
    public FrameLayout playerInfoFrame;
    public FrameLayout overlayControls;
    public FrameLayout notFoundFrame;
    public ChannelCache cacheHelper;
    public GestureDetector slidingGesture;
    public Handler overlayHandler;
    public Handler timeoutHandler;
    public g2_2 playerComponent;
    public SeekBar progressSeekBar;
    public SharedPreferences.Editor editor;
    public String streamType;
    public ArrayList<HashMap<String, String>> epgEntries;
    public String epgUrl;
    public String cacheSuffix;
    public JSONArray streamsArray;
    public JSONArray categoriesArray;
    public ListView streamListView;
    public String[] categories;
    public FrameLayout controlsFrame;
    public FrameLayout rightFrame;
    /**
     * Last source buildMediaSource built for exoPlayer2 through playUrl.
     */
    public v_2 mediaSource;
    public String currentFilter = "";
    /**
     * Saved-position count for the stream from the last lookup in playUrl or startPlayback2. A
     * positive count leads toward the resume dialog.
     */
    public int matchCount;
    /**
     * Empty until the first saved position is met in playUrl. The first hit stores modeValue here
     * and just resumes; later hits stop the player and ask through showConfirmDialog.
     */
    public String previousMode = "";
    /**
     * Mode string from the intent extra for the third stream type. playUrl, startPlayback2 and the
     * back and center handling compare it before reading or saving positions. onCreate sets it
     * only for that stream type.
     */
    public String currentMode;
    /**
     * Records which kind of source buildMediaSource chose last. playUrl clears it to empty before
     * each new URL, so a fresh URL starts from the first choice for its type.
     */
    public String currentUrl;
    public String userAgent;
    /**
     * streamUrl2 of the last stream whose labels were written. playUrl and startPlayback2 skip the
     * label update while the stream has not changed.
     */
    public String filterKey;
    /**
     * URL of the second player: one of the six base fields plus streamPath, picked in
     * startPlayback(boolean, boolean).
     */
    public String originalUrl;
    /**
     * Base URLs for the second player, split by the stored URL mode into first and second. The
     * plain base is used when primary is true; otherwise alternate picks between the Alt and
     * Default bases.
     */
    public String firstTypeBaseUrl;
    public String firstTypeDefaultBaseUrl;
    public String firstTypeAltBaseUrl;
    public String secondTypeBaseUrl;
    public String secondTypeDefaultBaseUrl;
    public String secondTypeAltBaseUrl;
    public String streamPath;
    /**
     * Set when a saved position is found or when the second player starts with its primary base
     * URL.
     */
    public boolean playbackFlag;
    public boolean exoPlayerStarted;
    public StyledPlayerView playerView;
    /**
     * Holds the PlaybackTask posted on controlsHandler, not a track selector. restartControlsTimer
     * and removePendingCallbacks cancel it through this field.
     */
    public PlaybackTask trackSelector;
    public boolean autoPlay3 = true;
    /**
     * When false, the progress bar stays hidden even in buffering state 2.
     */
    public boolean showBuffering;
    /**
     * Set true once the second player has ended (playNextEpisode) or a saved VLC position is
     * found. With Config.restartOnResume, resumePlayback starts the second player only while this
     * is false.
     */
    public boolean hasError;
    public int maxBufferMs;
    public TextView titleText;
    public TextView durationText;
    public TextView currentTimeView;
    public String baseUrl;
    public SeekBar seekBar;
    public ImageButton playPauseButton;
    /**
     * False until startPlayback(String) has built exoPlayer2. playNextEpisode2 clears it so the
     * next episode gets a new player.
     */
    public boolean initialized;
    public ImageButton nextButton;
    public FrameLayout annPlayerHolder;
    public ImageButton playPauseButton2;
    /**
     * Credentials and server from AdListener.getCredentials. The episode, guide and relaunch URLs
     * are built from its fields.
     */
    public UserCredentials streamInfo;
    public z3.m_2 renderersFactory;
    public y5.f_2.c_2 trackSelectorParameters;
    public JSONArray channelArray;
    public String[] categoryNames;
    public String category;
    public String keyword;
    public TextView titleView;
    public static String THEME = StringDecoder.decode("ScKit-bc2ad748fd2812eb468f4f3c2654547e", "ScKit-eaaa79fce5279ccc");
    public SurfaceView videoSurface;
    public ArrayList<HashMap<String, String>> cachedEntries;
    public TextView categoryView, programDescView, programDescView2;
    public FrameLayout channelListPanel, customSubtitleHolder, mediaControlsHolder;
    public FrameLayout controlsLayer;
    public ImageButton centerButton, actionButton, epgButton, skipButton;
    public Button nextEpisodeButton;
    /**
     * seekPosition is in milliseconds. connectTimeout comes from the ExoPlayer pref and becomes
     * the maximum buffer of exoPlayer2.
     */
    public int seekPosition = 0, connectTimeout, minBufferSize, volumeLevel;
    public String categoryId, categoryId2, primaryPrefixB, epgPass, epgSummary, epgChannelId;
    public String playerOption, playerOption2, playerOption3;
    public ChannelCache audioHelper;
    /**
     * Registered in onCreate for one action and unregistered in onDestroy.
     */
    public PlaybackControlReceiver connectivityReceiver;
    public OverlayHideTask mHideOverlayTask;
    public PlayerController adapterHolder;
    /**
     * Playing/paused text. The exoPlayer2 listener sets it on buffering changes, and the
     * play/pause key and broadcast compare it to choose between resumePlayer and stopPlayer.
     */
    public String bufferingState = StringDecoder.decode("ScKit-003f5854a4602ea12282fde1930e475f", "ScKit-eaaa79fce5279ccc");
    /**
     * Registered on the local broadcast helper in onResume and unregistered in onPause. Each
     * broadcast it receives relaunches the screen through StreamLaunchTask.
     */
    public ConnectionReceiver connectionReceiver = new ConnectionReceiver();

    public ImageButton trackSelectionButton;
    /**
     * When true, startPlayback2 builds a file name, saves an entry through adapterHolder and adds
     * an option carrying that name to the VLC media.
     */
    public boolean isRefreshing;
    public String searchQuery;
    public String baseUrl2;
    public String errorMessage;
    public String streamId;
    public TextView loadingTextView;
    public FrameLayout bannerFrame;
    public boolean loadingEpisode;
    /**
     * timerHandler runs trace; playNextEpisode2 removes trace before the next episode starts.
     */
    public Handler timerHandler;
    public int aspectRatio;
    public boolean playFailed;
    public boolean ended;
    public ArrayList<HashMap<String, String>> arrayListEpg2;
    public String shortEPG;
    public PlayerController bufferIcons;
    public HandlerTask trace;
    public FrameLayout mainLayout;
    public FrameLayout afrOverlaysLayout;
    public FrameLayout infoLayout;
    public FrameLayout contentLayout;
    public AppDatabaseHelper icyEpgDb;
    public ArrayList<HashMap<String, String>> epgchannelitems2;
    public String channelId;
    /**
     * Set by scheduleEpgRetry. The next parseEpgData or populateEpgList clears it and posts a
     * delayed job instead of calling refreshList.
     */
    public boolean epgRetryPending = false;
    /**
     * Inserted into the server guide URL by fetchEpgData.
     */
    public String currentEpgUrl = "";
    public FrameLayout fullscreenOverlay;
    public OverlayHideTask hideTask;
    public SeekBar seekBar1;
    public FrameLayout miniPlayerContainer;
    public TextView streamTitleBanner;
    public FrameLayout mainPlayerContainer;
    public boolean isPostbyTimer = true;
    public String videoURL;
    public ArrayList<HashMap<String, String>> channelMaps;
    /**
     * Rows from the last EpgLoadTask query; the task replaces the list from its background thread.
     */
    public ArrayList<CategoryItem2> epgEntries3 = new ArrayList<>();
    public SleepTimerTask sleepTimerTask;
    public String initialSource;
    /**
     * True until the first EpgLoadTask2 finishes, which copies initialSource into activeSource
     * once.
     */
    public boolean firstLoad = true;
    public ArrayList<HashMap<String, String>> storedChannels;
    public JSONArray epgArray;
    /**
     * Channel rows read from the database by EpgLoadTask2 and turned into channelMaps.
     */
    public ArrayList<ChannelItem> channelItems = new ArrayList<>();
    /**
     * Source id passed to the channel queries in EpgLoadTask2.
     */
    public String sourceId;
    /**
     * Steps back one category on D-pad up in the default and second layouts. The pending flag is
     * set whenever the setting has one of its two accepted values, even when no reload follows, so
     * the next guide load posts its delayed job. The index moves only when contentType holds one
     * value and retryCount2 is above 0: for example 3 becomes 2, and EpgLoadTask2 reloads
     * channelsArray for categoryIds[2]. At 0 nothing happens, because the list does not wrap.
     */
    public final void scheduleEpgRetry() {
        SettingsStore pref = (SettingsStore) ServiceLocator.resolve();
        String recordKey = StringDecoder.decode("ScKit-15843ea3bc74ea385b8a7f61971bb0a1", "ScKit-a5dbae2496b4ef51");
        String recordDefault = StringDecoder.decode("ScKit-a57b334da6726d7b0e18d10b1549f12a", "ScKit-a5dbae2496b4ef51");

        // The setting is read twice, once for each accepted value; any other value skips the whole
        // method.
        if (pref.lookup(recordKey, recordDefault).equals(recordDefault) ||
                ((SettingsStore) ServiceLocator.resolve()).lookup(recordKey, recordDefault).equals(StringDecoder.decode("ScKit-4215283ac1cd11cba46523fe60e471c7", "ScKit-a5dbae2496b4ef51"))) {

            epgRetryPending = true;
            String type = StringDecoder.decode("ScKit-27970782b0cc38f4e9f73c96571598ea", "ScKit-a5dbae2496b4ef51");

            if (contentType.equals(type)) {
                if (retryCount2 > 0) {
                    retryCount2 -= 1;
                    new EpgLoadTask2().execute(new Void[0]);
                }
            }
        }
    }

    public final void parseEpgData(String str) {
        String currentPattern = StringDecoder.decode("ScKit-81ad6d621c28204884feeb6e51ddee7c", "ScKit-df881a2e78cbb0a8");
        String nextPattern = StringDecoder.decode("ScKit-1cd04837691bfa10ded446c8585893c3d5c88aa6b489b8949687e20c628ea8fe", "ScKit-df881a2e78cbb0a8");
        String endKey = StringDecoder.decode("ScKit-29d4cc15bea26baf132a829c14cb450c", "ScKit-df881a2e78cbb0a8");
        String startKey = StringDecoder.decode("ScKit-20654f37b70c657f3986e49dde1bedf1", "ScKit-df881a2e78cbb0a8");
        String descriptionKey = StringDecoder.decode("ScKit-1980dba6bff53072859205f41102f051", "ScKit-df881a2e78cbb0a8");
        String titleKey = StringDecoder.decode("ScKit-8888a5906622ed194d0ca5bc711b633a", "ScKit-df881a2e78cbb0a8");
        String endFilter = StringDecoder.decode("ScKit-8a962e450b3a10ed61d5ae6ebd05b9eb", "ScKit-df881a2e78cbb0a8");
        String startFilter = StringDecoder.decode("ScKit-7ec1d0be39b3abfee25984bbe2cb7cfa", "ScKit-df881a2e78cbb0a8");
        try {
            String[] entries = str.replaceAll(startFilter, StringDecoder.decode("ScKit-4df6cbc38785edd3d28b15f481d9eb09", "ScKit-df881a2e78cbb0a8"))
                    .split(StringDecoder.decode("ScKit-18d3aae000706456c222306ce4b70333", "ScKit-df881a2e78cbb0a8"));
            // The part before the first separator holds no programme entry
            for (int i = 1; i < entries.length; i++) {
                // Fields by position: s1[0] start, s1[1] end, s1[2] title, s1[3] description. Each
                // field has its own filter stripped before use.
                String[] s1 = entries[i].split(StringDecoder.decode("ScKit-e79304f69d66a923374cfd1c7e7c6856", "ScKit-df881a2e78cbb0a8"));
                String start = Methods.reformatDateLong(s1[0].replaceAll(startFilter, ""));
                String end = Methods.reformatDateLong(s1[1].replaceAll(endFilter, ""));
                // Only entries whose end time compares to referenceTime with one result are kept.
                // A skipped entry does not use up a row number.
                if (!Methods.compareDateStrings(end, referenceTime).equals(StringDecoder.decode("ScKit-b00eb425480ffc1b753d8b14246f9cef", "ScKit-3a62ab2f522267a0"))) {
                    continue;
                }
                int page = currentPage;
                // Rows 0 to 15 are kept, so at most 16 programmes reach the list.
                if (page > 15) {
                    break;
                }
                String descriptionFilter = StringDecoder.decode("ScKit-87f8de0e939eb17012c911133e47ee48", "ScKit-3a62ab2f522267a0");
                String settingValue = StringDecoder.decode("ScKit-bf02601b2587ba1725f961e0d14cb99b", "ScKit-3a62ab2f522267a0");
                String settingDefault = StringDecoder.decode("ScKit-c6494956cd76311add1b628c62c002bf", "ScKit-3a62ab2f522267a0");
                String settingKey = StringDecoder.decode("ScKit-514d32432291c70e0748a56a5043bc34", "ScKit-3a62ab2f522267a0");
                String titleFilter = StringDecoder.decode("ScKit-7b0aada08cd4abe0c1a9fe47a55880ff", "ScKit-3a62ab2f522267a0");
                String separator = StringDecoder.decode("ScKit-2de524581b865f3b58d9dc01da48cbca", "ScKit-3a62ab2f522267a0");

                // Row 0 is the current programme: its title goes to currentTime, its description
                // to epgTimeView and its time range to currentProgram.
                if (page == 0) {
                    currentTime = s1[2].replaceAll(titleFilter, "");
                    epgTimeView.setText(s1[3].replaceAll(descriptionFilter, ""));
                    // A stored time-format setting chooses between the pattern formatter and
                    // parseToDateTime. Row 1 below makes the same choice.
                    if (((SettingsStore) ServiceLocator.resolve()).lookup(settingKey, settingDefault).equals(settingValue)) {
                        currentProgram = Methods.reformatDateWithPattern(activity, start, currentPattern) + separator
                                + Methods.reformatDateWithPattern(activity, end, currentPattern);
                    } else {
                        currentProgram = Methods.parseToDateTime(start) + separator + Methods.parseToDateTime(end);
                    }
                }
                // Row 1 is the next programme. In the pattern branch its raw filtered start and
                // end strings are formatted, whereas row 0 formats the reformatDateLong results.
                if (currentPage == 1) {
                    if (((SettingsStore) ServiceLocator.resolve()).lookup(settingKey, settingDefault).equals(settingValue)) {
                        errorDetail = Methods.reformatDateWithPattern(activity, s1[0].replaceAll(startFilter, ""), nextPattern) + separator
                                + Methods.reformatDateWithPattern(activity, s1[1].replaceAll(endFilter, ""), nextPattern);
                    } else {
                        String getReformat = Methods.parseToDateTime(Methods.reformatDateLong(s1[0].replaceAll(startFilter, "")));
                        String getReformatend = Methods.parseToDateTime(Methods.reformatDateLong(s1[1].replaceAll(endFilter, "")));
                        errorDetail = getReformat + separator + getReformatend;
                    }
                    nextTime = s1[2].replaceAll(titleFilter, "");
                }

                // Every kept row, rows 0 and 1 included, is also added to the list shown by the
                // adapter.
                HashMap<String, String> map = new HashMap<>();
                map.put(titleKey, s1[2].replaceAll(titleFilter, ""));
                map.put(descriptionKey, s1[3].replaceAll(descriptionFilter, ""));
                map.put(startKey, Methods.parseToDateTime(Methods.reformatDateLong(s1[0].replaceAll(startFilter, ""))));
                map.put(endKey, Methods.parseToDateTime(Methods.reformatDateLong(s1[1].replaceAll(endFilter, ""))));
                this.epgEntries2.add(map);
                // The count rises only for kept rows, so the row 0 and row 1 tests above follow
                // the kept order.
                currentPage = currentPage + 1;
            }
        } catch (Exception e) {
            // A parse error is only logged. Rows added before it stay, and the labels below still
            // use whatever fields were set.
            String str2 = String.valueOf(e);
            Log.d(StringDecoder.decode("ScKit-16d47f35d41f3de7f64aced4d664a37b", "ScKit-ac571d84b426d47d"), str2);
        }
        // When nothing was kept, one placeholder row with the not-available text goes into the
        // list so the adapter is never empty.
        if (currentPage == 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put(titleKey, activity.getString(R.string.xc_epg_not_available_for_this_channel));
            map.put(descriptionKey, activity.getString(R.string.xc_epg_not_available_for_this_channel));
            map.put(startKey, activity.getString(R.string.xc_unavailable));
            map.put(endKey, "");
            this.epgEntries2.add(map);
        }
        // The labels are built from the four fields as they stand. When fewer than two rows were
        // kept in this call, values from an earlier call remain in them.
        channelNameView.setText(Html.fromHtml(currentProgram + StringDecoder.decode("ScKit-25a35898dfdde6d09664958c1224fe245ff96615496838ff3016639f189ca4f8", "ScKit-ac571d84b426d47d") + currentTime + StringDecoder.decode("ScKit-39e67b1b9ad328e5b538f3dab6294748", "ScKit-ac571d84b426d47d") + errorDetail + StringDecoder.decode("ScKit-0bee958c9209cc4c8ccdc769ccacdefffad89f9367bb092df66a67a46f36ab4b", "ScKit-09720da1aedd32a0") + nextTime + StringDecoder.decode("ScKit-39e67b1b9ad328e5b538f3dab6294748", "ScKit-ac571d84b426d47d")));
        channelNameView2.setText(channelName2);
        statusText.setText(currentTime);
        epgDetailView.setText(currentProgram);
        ((com.bumptech.glide.g_2) ((com.bumptech.glide.g_2) com.bumptech.glide.b_2.e(activity).n(currentChannelName).h())
                .g(R.drawable.xciptv_tv)).z(logoView);
        if (epgEntries2.size() == 0) {
            channelNameView2.setText(channelName2);
            statusText.setText(activity.getString(R.string.xc_epg_not_available_for_this_channel));
            epgDetailView.setText("");
            channelNameView.setText(activity.getString(R.string.xc_epg_not_available_for_this_channel));
            epgTimeView.setVisibility(View.GONE);
        }

        // A new adapter over epgEntries2 on each call. The guide list takes no focus, and its item
        // clicks go to ChannelItemClickListener.
        epgAdapter = new EpgListAdapter(this, epgEntries2);
        channelListView.setAdapter(epgAdapter);
        channelListView.setFocusable(false);
        channelListView.setOnItemClickListener(new ChannelItemClickListener(PlayStreamEPGActivity.this));
        // Any delayed guide job already queued is cancelled before a new one may be posted.
        if (hideRunnable != null) {
            delayHandler.removeCallbacks(hideRunnable);
            delayHandler.removeCallbacksAndMessages(null);
        }


        // With a retry pending, the refresh waits 10 s in a DelayedAction and activeSource takes
        // the current channel name; otherwise the list is refreshed at once.
        if (epgRetryPending) {
            epgRetryPending = false;
            activeSource = channelName2;
            if (hideRunnable != null) {
                delayHandler.removeCallbacks(hideRunnable);
                delayHandler.removeCallbacksAndMessages(null);
            }
            delayHandler = new Handler(Looper.getMainLooper());
            hideRunnable = new DelayedAction(PlayStreamEPGActivity.this, 2);
            delayHandler.postDelayed(hideRunnable, 10 * 1000L);
        } else {
            refreshList();
        }

    }

    /**
     * Lets go of the player objects for the engine the stored setting names: for the default value
     * exoPlayer2 and its selector and factories, for the VLC value vlcPlayer and vlcLibrary. The
     * second player and the ad tracker are handled whatever the setting. exoPlayer2 is cleared but
     * initialized is not, so a caller that wants a new ExoPlayer clears initialized itself, as
     * playNextEpisode2 does.
     */
    public final void releaseResources() {

        SettingsStore pref = (SettingsStore) ServiceLocator.resolve();
        String GlobleRecord = pref.lookup(StringDecoder.decode("ScKit-7e2d62854dac560a0d382863371d2a7a3fd2fbece2bf16df52e1a860fdf3c194", "ScKit-b4c85c1d8cb75a92"), StringDecoder.decode("ScKit-e0363cee41b3277b5a1c524530fc2790", "ScKit-b4c85c1d8cb75a92"));
        if (GlobleRecord.equals(StringDecoder.decode("ScKit-e0363cee41b3277b5a1c524530fc2790", "ScKit-b4c85c1d8cb75a92"))) {

            if (exoPlayer2 != null) {
                Log.d(StringDecoder.decode("ScKit-6b65b99e38c895bd608006a4a2694d7c", "ScKit-b4c85c1d8cb75a92"), StringDecoder.decode("ScKit-db341025a4c4b861601c155c6d34a1d830d22c6a8b30641d782b5b9e11170c5e", "ScKit-b4c85c1d8cb75a92"));
                // d0() runs on the player before the field and the objects built with it are set
                // to null, so the next build in startPlayback(String) makes all of them again.
                exoPlayer2.d0();
                exoPlayer2 = null;
                defaultTrackSelector = null;
                dataSourceFactory = null;
                trackSelectionFactory = null;
                audioSelector = null;
            }
        } else if (((SettingsStore) ServiceLocator.resolve()).lookup(StringDecoder.decode("ScKit-7e2d62854dac560a0d382863371d2a7a3fd2fbece2bf16df52e1a860fdf3c194", "ScKit-b4c85c1d8cb75a92"), StringDecoder.decode("ScKit-e0363cee41b3277b5a1c524530fc2790", "ScKit-b4c85c1d8cb75a92")).equals(StringDecoder.decode("ScKit-e3f41a857567530d0a94e844db87e08f", "ScKit-b4c85c1d8cb75a92"))) {
            // vlcPlayer is released but not set to null, while vlcLibrary is both released and
            // cleared.
            if (vlcPlayer != null) {
                vlcPlayer.release();
            }
            if (vlcLibrary != null) {
                vlcLibrary.release();
                vlcLibrary = null;
            }
        }

        // The second player is handled on every path, whichever engine the setting names.
        if (exoPlayer != null) {
            exoPlayer.d0();
            exoPlayer = null;
        }
        // adTracker exists only when onCreate found the ads setting enabled, so the null test is
        // needed.
        if (adTracker != null) {
            adTracker.i();
        }
    }

    /**
     * Cancels the delayed tasks this screen posts, each on the Handler it was posted to. In this
     * class each of the first five runnables is created right after its Handler, so a non-null
     * runnable means its Handler is set. The announcement hide task on mainHandler is not
     * cancelled here.
     */
    public final void removePendingCallbacks() {
        if (trackSelector != null) {
            controlsHandler.removeCallbacks(trackSelector);
        }
        if (autoHideTask != null) {
            autoHideHandler.removeCallbacks(autoHideTask);
        }
        if (hideControlsTask != null) {
            controlsHideHandler.removeCallbacks(hideControlsTask);
        }
        if (controller != null) {
            uiHandler.removeCallbacks(controller);
        }
        if (hideRunnable != null) {
            delayHandler.removeCallbacks(hideRunnable);
        }
        if (player != null) {
            uiHandler2.removeCallbacks(player);
        }
    }

    /**
     * Sets categoryName to one value and hides the channelTitle text. The seek methods call it
     * when a jump reaches an end, and the play/pause paths call it when categoryName matches their
     * own value.
     */
    public final void hideInfoView() {
        categoryName = StringDecoder.decode("ScKit-caff70955cc0e4d9c738c210808b1409", "ScKit-b4c85c1d8cb75a92");
        channelTitle.setVisibility(TextView.GONE);
    }

    /**
     * Yes/no dialog over the xciptv_dialog layout; both buttons get listeners built with this
     * activity, the dialog and index 1. playUrl and startPlayback2 show it once seekPosition holds
     * the saved position.
     */
    public final void showConfirmDialog() {

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.xciptv_dialog, null);

        AlertDialog dialog = new AlertDialog.Builder(activity).create();

        TextView dialogTitle = (TextView) p0_2.d(dialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-84129d6f90455d50613c05d0c1d05d2c", "ScKit-b4c85c1d8cb75a92"))),
                dialog, dialogView, R.id.txt_title_xd);

        dialogTitle.setText(StringDecoder.decode("ScKit-812228fd813eb1dc59aff6d715f5a65a3a9c7453184aba2164a37a474726b899", "ScKit-b4c85c1d8cb75a92"));

        Button yesButton = (Button) dialogView.findViewById(R.id.button_yes);
        yesButton.setText(StringDecoder.decode("ScKit-a833b20775858795b6d3f259b49a2c58", "ScKit-b4c85c1d8cb75a92"));
        yesButton.setOnClickListener(new DialogYesListener(this, dialog, 1));

        Button noButton = (Button) dialogView.findViewById(R.id.button_no);
        noButton.setText(StringDecoder.decode("ScKit-4c8336137a8f4418b8363633492456eb", "ScKit-b4c85c1d8cb75a92"));
        noButton.setOnClickListener(new DialogNoListener(this, dialog, 1));

        dialog.show();
    }

    /**
     * Slides the side list out or in, depending on whether bannerLayout's visible rect starts at
     * left 0. Before that it makes the player frame full screen, resizes the VLC window when VLC
     * is the engine, shows the controls and refreshes the guide list. Sliding out moves the list
     * left by 40% of the width and fades it over 600 ms (1920 px gives -768 px), then hides it.
     * Sliding in takes 100 ms and calls showListLayout.
     */
    public final void updateLayout() {
        lastStatus = StringDecoder.decode("ScKit-044d67ebe7302c3f948dc78e51fdf6c8", "ScKit-b4c85c1d8cb75a92");
        overlayFrame.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenHeight));
        if (((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-7e2d62854dac560a0d382863371d2a7a3fd2fbece2bf16df52e1a860fdf3c194", "ScKit-b4c85c1d8cb75a92"), StringDecoder.decode("ScKit-e0363cee41b3277b5a1c524530fc2790", "ScKit-b4c85c1d8cb75a92"))
                .equals(StringDecoder.decode("ScKit-e3f41a857567530d0a94e844db87e08f", "ScKit-b4c85c1d8cb75a92"))) {
            if (vlcPlayer != null) {
                vlcPlayer.getVLCVout().setWindowSize(screenWidth, screenHeight);
                applyAspectRatio(true);
            }
        }
        // layoutPlayerControls also shows channelListPanel and sets isBuffering, which the level
        // step methods check before changing anything.
        layoutPlayerControls();
        refreshList();
        Rect cr = new Rect();
        bannerLayout.getLocalVisibleRect(cr);
        String geth = StringDecoder.decode("ScKit-8db07f693bde822262a2ef80ad703dcfedb45f4f0b6b7cd39eab980142456694", "ScKit-b4c85c1d8cb75a92") + cr.left;
        Log.d(StringDecoder.decode("ScKit-6b65b99e38c895bd608006a4a2694d7c", "ScKit-b4c85c1d8cb75a92"), geth);
        // Left 0 means the list is showing from its left edge, so it is slid out; any other value
        // slides it back.
        if (cr.left == 0) {
            contentType = StringDecoder.decode("ScKit-3ec0a607439bd8c168aa80a97a286c82", "ScKit-b4c85c1d8cb75a92");
            bannerLayout.animate().translationX(-(int) (screenWidth * 0.4)).alpha(0.0f).setDuration(600).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    epgListView.setVisibility(View.GONE);
                    bannerLayout.setVisibility(View.GONE);
                }
            });
            infoFrame.setVisibility(View.GONE);
        } else {
            contentType = StringDecoder.decode("ScKit-87016cd0054da81b15f31f17176a5d1d", "ScKit-b4c85c1d8cb75a92");
            bannerLayout.animate().translationX(0).alpha(1f).setDuration(100).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    epgListView.setVisibility(View.VISIBLE);
                    bannerLayout.setVisibility(View.VISIBLE);
                }
            });
            showListLayout();
        }
    }

    /**
     * Calls q(false) on exoPlayer2, sets isLocked, shows the second player's views and starts the
     * second player with its default base URL (primary false, alternate false).
     */
    public final void showPlayer(){
        isLocked=true;
        exoPlayer2.q(false);
        playerView2.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        startPlayback(false,false);
    }

    /**
     * VLC counterpart of showPlayer: it pauses vlcPlayer and starts the second player. isPause is
     * passed on as alternate, so true picks the Alt base URL.
     */
    public final void pauseVlc(boolean isPause) {
        isLocked = true;
        vlcPlayer.pause();
        playerView2.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        startPlayback(false,isPause);
    }

    /**
     * Counterpart of stopPlayer: calls q(true) on exoPlayer2. The playback-state value read
     * afterwards is not used.
     */
    public final void resumePlayer(){
        exoPlayer2.q(true);
        exoPlayer2.getPlaybackState();
    }

    /**
     * Zaps to the next channel on D-pad down in the default and second layouts. It acts only while
     * contentType holds one value and selectedIndex is below channelsArray's length; it then moves
     * the index up and reads the channel's name, icon and id. The stream URL is the channel's
     * stored URL when one is set, otherwise one built from the server setting, the credentials,
     * the id and a stored suffix. The player setting picks startPlayback or startPlayback2, and
     * the guide for the channel then loads from the local store or the server.
     */
    public final void loadNextProgram(){
        String s = StringDecoder.decode("ScKit-164fcda813d4887f85355aeec9d9c85a", "ScKit-21fd3e9c41504c55");
        String streamType = StringDecoder.decode("ScKit-d91ba8a5f8a736d39dab1be3d7ea0e946e5b9ff73a0222d0a1ad13cc56d374b7", "ScKit-21fd3e9c41504c55");
        String epgChannelId = StringDecoder.decode("ScKit-b54a7b97f277acdc82a21fc6443039db", "ScKit-21fd3e9c41504c55");
        String enc = StringDecoder.decode("ScKit-0820c4b31bed37277f9d90f5053ad031", "ScKit-21fd3e9c41504c55");
        String noLimit = StringDecoder.decode("ScKit-90e5568a900ab41e4ea349bbea6cbac9", "ScKit-21fd3e9c41504c55");
        // Credentials are passed through Encrypt.encrypt and then URL-encoded; if encoding fails,
        // the encrypted values are used as they are.
        String user= Encrypt.encrypt(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-4d30261d799ddb1cc9ea25e12d9acf5690792034518b22d23a3f235891923449", "ScKit-21fd3e9c41504c55"), ""));
        String pass = Encrypt.encrypt(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-a59bc3ac3d611dc9fb4f8db7b8c824577c0419effcae1180164f4bc865a93ad7", "ScKit-21fd3e9c41504c55"), ""));
        try {
            user = URLEncoder.encode(user, enc);
            pass = URLEncoder.encode(pass, enc);
        } catch (UnsupportedEncodingException e) {
            // Encoding failure leaves the credentials unencoded
        }
        if (selectedIndex < channelsArray.length()) {
            if (contentType.equals(StringDecoder.decode("ScKit-bcc56c3706300c59ff02a7ee31aaf832", "ScKit-21fd3e9c41504c55"))) {
                selectedIndex++;
                try {
                    // A missing key throws JSONException, which skips the rest of the block,
                    // playback included; the guide load after the catch still runs.
                    channelName2 = channelsArray.getJSONObject(selectedIndex).getString(StringDecoder.decode("ScKit-cd41cd3265c08eecec8494726bcfae1b", "ScKit-21fd3e9c41504c55"));
                    currentChannelName=channelsArray.getJSONObject(selectedIndex).getString(StringDecoder.decode("ScKit-154661411b317b88a72f3d137fcf6167", "ScKit-21fd3e9c41504c55"));
                    streamUrl2 = channelsArray.getJSONObject(selectedIndex).getString(StringDecoder.decode("ScKit-ce6db3be9511d5eaccf24d0e1cc687cb", "ScKit-21fd3e9c41504c55"));
                    // The value is not kept, but a channel without this key still ends in the
                    // catch before playback.
                    channelsArray.getJSONObject(selectedIndex).getString(StringDecoder.decode("ScKit-765333e58b3f39fdfad15bbdcbd24f67", "ScKit-21fd3e9c41504c55"));
                    // With an empty stored URL, the URL is built as server + fixed part + user +
                    // separator + password + separator + streamUrl2 + fixed part + a stored pref.
                    if (channelsArray.getJSONObject(selectedIndex).getString(epgChannelId).equals("")) {
                        streamUrl = Encrypt.encrypt(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-79986edcc0ab6ce2f6db6154797f4e078e24ba6f2c9e8f0e1eaf7507897e21d7", "ScKit-21fd3e9c41504c55"), "")) + StringDecoder.decode("ScKit-8bb2d002116c31339abc5513371f4b0f", "ScKit-21fd3e9c41504c55") + user + s + pass + s + streamUrl2 + StringDecoder.decode("ScKit-bcaceffc441f8735e6f2ad6d1ced5b7c", "ScKit-21fd3e9c41504c55") + prefs.getString(StringDecoder.decode("ScKit-0144d08103b890153f77ca2ad5e2ce64", "ScKit-21fd3e9c41504c55"), null);
                    } else streamUrl = channelsArray.getJSONObject(selectedIndex).getString(epgChannelId);
                    // Player setting: the default value plays with ExoPlayer, one other value with
                    // VLC, and any other value starts nothing.
                    if (((SettingsStore) ServiceLocator.get()).getString(streamType, noLimit).equals(noLimit))
                        startPlayback(streamUrl);
                    else if (((SettingsStore) ServiceLocator.get()).getString(streamType, noLimit).equals(StringDecoder.decode("ScKit-36c962a002ddd474fd22f6e736435cc8", "ScKit-333984f0900cd215")))
                        startPlayback2(streamUrl);
                    layoutPlayerControls();
                    channelNameView2.setText(channelName2);
                    programTitleView.setText(channelName2);
                    // currentSlot follows the category the zap happened in.
                    currentSlot = categoryIds[retryCount2];

                }catch(JSONException e){Log.d(StringDecoder.decode("ScKit-0154871960ec35ef5c08e9076dbd01a5", "ScKit-333984f0900cd215"), StringDecoder.decode("ScKit-c3006153458c6268c9e4102b7954e730", "ScKit-333984f0900cd215"));
                }

                //load channel epg here
                if(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-2eb5a3cbd6a0dfd0fc292137a7ed4888", "ScKit-333984f0900cd215"),StringDecoder.decode("ScKit-b072cd219acf2dccbd79a8a34fc3ae04", "ScKit-333984f0900cd215")).equals(StringDecoder.decode("ScKit-b072cd219acf2dccbd79a8a34fc3ae04", "ScKit-333984f0900cd215"))){
                    // The local-store path also needs the integer setting to be 0. The guide id
                    // comes from getEpgId(streamUrl2).
                    if(((SettingsStore) ServiceLocator.get()).getInt(StringDecoder.decode("ScKit-93c8ab1ca332807a7b4e9ed3dcd44b546d2eb857e7f1ed0556b732f1c2c88b25", "ScKit-333984f0900cd215"))==0) {
                        populateEpgList(epgDatabase.getEpgId(streamUrl2), StringDecoder.decode("ScKit-7b2656f224c5c345d733a92f211f7feb", "ScKit-333984f0900cd215"));
                    }
                }else if(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-2eb5a3cbd6a0dfd0fc292137a7ed4888", "ScKit-333984f0900cd215"),StringDecoder.decode("ScKit-b072cd219acf2dccbd79a8a34fc3ae04", "ScKit-333984f0900cd215")).equals(StringDecoder.decode("ScKit-92f41191379dd9872461e542448be624", "ScKit-333984f0900cd215"))){
                    // The other guide mode asks the server; handleCallback fills the list when the
                    // answer arrives.
                    fetchEpgData();
                }

            }
        }
    }

    /**
     * Zaps to the previous channel, mirroring loadNextProgram. It needs selectedIndex above 0 and
     * contentType at one value; it then moves the index down and plays the channel's stored URL or
     * one built from the server and credentials. Unlike loadNextProgram, it finds the local guide
     * through getChannelId(streamUrl2).
     */
    public final void launchSelectedChannel() {
        final String SEPARATOR = StringDecoder.decrypt("ScKit-2e04ae94babb038189475e16abb88bd5", "ScKit-333984f0900cd215");
        final String PLAYER_KEY = StringDecoder.decrypt("ScKit-757ec0fbe5d3f0cfbf0c89b4f8de6cc507178ea07353a87053422f757536e98e", "ScKit-333984f0900cd215");
        final String URL_FIELD = StringDecoder.decrypt("ScKit-955d0ca4d06f5e4e3bd1513f55381cc1", "ScKit-333984f0900cd215");
        final String CHARSET = StringDecoder.decrypt("ScKit-83f67b9f77ff0e1136003f2e2e45ec7a", "ScKit-3142b6ad054f888b");
        final String DEFAULT_PLAYER = StringDecoder.decrypt("ScKit-d800a6b06141a9d28a7ef7fadf1a9f0a", "ScKit-3142b6ad054f888b");

        final String username = Encrypt.encrypt(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decrypt("ScKit-0df82cff4324efa48f5fcae33d5de113b389dc887c16ca52e412b81837bea9e8", "ScKit-3142b6ad054f888b"), ""));
        final String password = Encrypt.encrypt(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decrypt("ScKbk-c0kn7u81m1v42k29h9693b0498n6j210636vpsw5g12r5k8g29rq8d391wf4694c", "ScKit-3142b6ad054f888b"), ""));

        String finalUsername = username;
        String finalPassword = password;
        try {
            // If encoding fails, the encrypted but unencoded values are used.
            finalUsername = URLEncoder.encode(username, CHARSET);
            finalPassword = URLEncoder.encode(password, CHARSET);
        } catch (UnsupportedEncodingException e) {
        }

        // At index 0 nothing happens; the list does not wrap.
        if (selectedIndex > 0 && contentType.equals(StringDecoder.decrypt("ScKit-f66da50f0acf9eaa9d0742cdf8c33029", "ScKit-3142b6ad054f888b"))) {
            selectedIndex--;

            // Switch to new channel:
            try {
                JSONObject newChannel = channelsArray.getJSONObject(selectedIndex);
                channelName2 = newChannel.getString(StringDecoder.decrypt("ScKit-e37efe0caa3aedfd28b4bbee233502c9", "ScKit-3142b6ad054f888b"));
                currentChannelName = newChannel.getString(StringDecoder.decrypt("ScKit-5074f0ecb1bd1eb634e707b2ceb8721a", "ScKit-3142b6ad054f888b"));
                streamUrl2 = newChannel.getString(StringDecoder.decrypt("ScKit-0826f6949b2ac61b72af132d30a037c1", "ScKit-3142b6ad054f888b"));
                // Read only so that a channel without this key fails into the catch before
                // playback.
                newChannel.getString(StringDecoder.decrypt("ScKit-ef7eb16b4b2a056b3a40ce43bec0c4e8", "ScKit-3142b6ad054f888b"));
                if (newChannel.getString(URL_FIELD).equals("")) {
                    // no stored URL: build it from the saved server and credentials
                    streamUrl = Encrypt.encrypt(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decrypt("ScKit-bf3ce9c2485084b68c6cd5bb00a27113de64ac64c8fb810522e8e84c133f4a03", "ScKit-3142b6ad054f888b"), ""))
                            + StringDecoder.decrypt("ScKit-1b53a1127c45e490a4f47aa6a42e5717", "ScKit-3142b6ad054f888b") + finalUsername
                            + SEPARATOR + finalPassword + SEPARATOR + streamUrl2
                            + StringDecoder.decrypt("ScKit-b150eedf829116f849ec9cdf47523159", "ScKit-3142b6ad054f888b")
                            + prefs.getString(StringDecoder.decrypt("ScKit-b389c3e1954db40eb29585c260d34e56", "ScKit-3142b6ad054f888b"), null);
                } else {
                    streamUrl = newChannel.getString(URL_FIELD);
                }

                if (((SettingsStore) ServiceLocator.get()).getString(PLAYER_KEY, DEFAULT_PLAYER).equals(DEFAULT_PLAYER)) {
                    startPlayback(streamUrl);
                } else if (((SettingsStore) ServiceLocator.get()).getString(PLAYER_KEY, DEFAULT_PLAYER).equals(StringDecoder.decrypt("ScKit-baaf16ee9405aa6df45b623f04a2e9c7", "ScKit-3142b6ad054f888b"))) {
                    startPlayback2(streamUrl);
                }

                layoutPlayerControls();

                channelNameView2.setText(channelName2);
                programTitleView.setText(channelName2);

                // As in loadNextProgram, currentSlot follows the current category.
                currentSlot = categoryIds[retryCount2];
            } catch (JSONException e) {
                Log.d(StringDecoder.decrypt("ScKit-3839ae0350c17cf6f01941aa325a8d73", "ScKit-3142b6ad054f888b"),
                        StringDecoder.decrypt("ScKit-98053674fb93e0baa1740981b3b9e83e", "ScKit-3142b6ad054f888b"));
            }

            // EPG
            final String EPG_SOURCE_KEY = StringDecoder.decrypt("ScKit-d5e03973ef27c38b025a8685d6af1bf7", "ScKit-74075569cef3f8f9");
            final String DEFAULT_EPG_SOURCE = StringDecoder.decrypt("ScKit-7a1d8032633b6cf06ab8298488270871", "ScKit-74075569cef3f8f9");
            // Guide source: the stored default uses the local store when the integer setting is 0,
            // and the other value fetches from the server.
            if (((SettingsStore) ServiceLocator.get()).getString(EPG_SOURCE_KEY, DEFAULT_EPG_SOURCE).equals(DEFAULT_EPG_SOURCE)) {
                if (((SettingsStore) ServiceLocator.get()).getInt(StringDecoder.decrypt("ScKit-656f64dfe14cbd350311d4f7a18fd3c31ea4964ba3476868aff66ab84946cce0", "ScKit-74075569cef3f8f9")) == 0) {
                    populateEpgList(epgDatabase.getChannelId(streamUrl2),
                            StringDecoder.decrypt("ScKit-68b5dcdb619aa7372489d68f38ba7fb1", "ScKit-74075569cef3f8f9"));
                }
            } else if (((SettingsStore) ServiceLocator.get()).getString(EPG_SOURCE_KEY, DEFAULT_EPG_SOURCE).equals(StringDecoder.decrypt("ScKit-bf8ed3e2f454ee825d6123452bbaa402", "ScKit-74075569cef3f8f9"))) {
                fetchEpgData();
            }
        }
    }

    /**
     * Tags the three track buttons with renderer indices of exoPlayer2 so that showTrackList knows
     * which renderer to list, skipping renderers with no track groups. A renderer whose x() value
     * is 1 tags audioButton; 2 tags fullscreenButton and resets favoriteButton to 0; 3 tags
     * favoriteButton. Renderers are walked in index order, so a later type-3 renderer overrides
     * that 0. Without exoPlayer2 or track info nothing is tagged.
     */
    public final void tagTrackButtons() {
        if (this.exoPlayer2 == null) return;

        y5.i_2.a_2 trackInfo = defaultTrackSelector.c_4;
        if (trackInfo == null) return;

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
                    favoriteButton.setTag(0);
                    break;
                case 3:
                    favoriteButton.setTag(i);
                    break;
            }
        }
    }

    /**
     * Stores the result of a() on defaultTrackSelector in mediaSourceFactory. Before the selector
     * exists it does nothing.
     */
    public final void refreshSelectedTrack() {
        y5.f_2 trackSelector = this.defaultTrackSelector;
        if (trackSelector != null) {
            mediaSourceFactory = trackSelector.a();
        }
    }

    /**
     * Steps the level shown on volumeBar down by 0.1 on ExoPlayer's 0 to 1 scale or by 10 on VLC's
     * 0 to 100 scale. The bar is shown even when the level is already 0. Only a real step restarts
     * the 4 s auto-hide and saves the new level as a whole percent; for example 0.6 becomes 0.5
     * and is stored as about 50, since the int cast truncates. Nothing happens while isBuffering
     * or isLoading is set, and VLC is also skipped on the special device model.
     */
    public final void lowerVolume() {
        final String PLAYER_KEY = StringDecoder.decrypt("ScKit-99e99c85229be79ba8448520391c1ae6d1a3db2d689cac8d8e6a6eed80c73ffb", "ScKit-74075569cef3f8f9");
        final String DEFAULT_PLAYER = StringDecoder.decrypt("ScKit-69978d1d7995361f86180cf0ef876f16", "ScKit-74075569cef3f8f9");

        // Only the default and one other player value are handled; any other value leaves the
        // level alone.
        if (((SettingsStore) ServiceLocator.get()).getString(PLAYER_KEY, DEFAULT_PLAYER).equals(DEFAULT_PLAYER)) {
            if (!isBuffering && !isLoading) {
                currentLevel = exoPlayer2.A;
                volumeBar.setProgress((int) (currentLevel * 100F));
                bottomFrame2.setVisibility(View.VISIBLE);
                if (currentLevel > 0F) {
                    scheduleAutoHide();
                    currentLevel -= 0.1F;
                    exoPlayer2.j0(currentLevel);
                    volumeBar.setProgress((int) (currentLevel * 100F));
                    prefsEditor.putString(StringDecoder.decrypt("ScKit-e4925d932d8419ccfd02857898d0903d", "ScKit-74075569cef3f8f9"),
                            String.valueOf((int) (currentLevel * 100F)));
                    prefsEditor.commit();
                }
            }
        } else if (((SettingsStore) ServiceLocator.get()).getString(PLAYER_KEY, DEFAULT_PLAYER).equals(StringDecoder.decrypt("ScKit-af88a9e6a6df966e7e6f6fd931f06be7", "ScKit-74075569cef3f8f9"))) {
            if (!Methods.isSpecialDeviceModel() && !isBuffering && !isLoading) {
                currentLevel = vlcPlayer.getVolume();
                volumeBar.setProgress((int) currentLevel);
                bottomFrame2.setVisibility(View.VISIBLE);
                if (currentLevel > 0F) {
                    scheduleAutoHide();
                    currentLevel -= 10F;
                    vlcPlayer.setVolume((int) currentLevel);
                    volumeBar.setProgress((int) currentLevel);
                    prefsEditor.putString(StringDecoder.decrypt("ScKit-6a563e9a51c8058c31f400fcd94e6756", "ScKit-74075569cef3f8f9"),
                            String.valueOf((int) currentLevel));
                    prefsEditor.commit();
                }
            }
        }
    }

    /**
     * Lowers the level on seekBar2, the slider updateLeftSlider raises, by the same steps as
     * lowerVolume. It also needs a second setting at one of two values, and stores the result
     * under the same pref key as updateLeftSlider. D-pad right and broadcast action 0 call it.
     */
    public final void lowerBrightness() {
        final String PLAYER_KEY = StringDecoder.decrypt("ScKit-3e7e8d8647537beb59151ce68f4c53e22d0adfe5ca8b48682dfc9de956f92967", "ScKit-bbc946837aecf5b9");
        final String DEFAULT_PLAYER = StringDecoder.decrypt("ScKit-c9e06f4cbe67c05b308d4a4f33c41d68", "ScKit-bbc946837aecf5b9");
        final String ALT_MODE = StringDecoder.decrypt("ScKit-592240eacfe1856656263d7ad12b111a", "ScKit-bbc946837aecf5b9");
        final String MODE_KEY = StringDecoder.decrypt("ScKit-19f11deab09e9f9c539c7a838e18a1cd", "ScKit-bbc946837aecf5b9");
        final String DEFAULT_MODE = StringDecoder.decrypt("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9");

        if (((SettingsStore) ServiceLocator.get()).getString(PLAYER_KEY, DEFAULT_PLAYER).equals(DEFAULT_PLAYER)) {
            if (!isBuffering && !isLoading
                    && (((SettingsStore) ServiceLocator.get()).getString(MODE_KEY, DEFAULT_MODE).equals(DEFAULT_MODE)
                    || ((SettingsStore) ServiceLocator.get()).getString(MODE_KEY, DEFAULT_MODE).equals(ALT_MODE))) {
                currentLevel = exoPlayer2.A;
                seekBar2.setProgress((int) (currentLevel * 100F));
                bottomFrame.setVisibility(View.VISIBLE);
                if (currentLevel > 0F) {
                    scheduleAutoHide();
                    currentLevel -= 0.1F;
                    exoPlayer2.j0(currentLevel);
                    seekBar2.setProgress((int) (currentLevel * 100F));
                    prefsEditor.putString(StringDecoder.decrypt("ScKit-57455610a6afcd94fb4a011974654990", "ScKit-bbc946837aecf5b9"),
                            String.valueOf((int) (currentLevel * 100F)));
                    prefsEditor.commit();
                }
            }
        } else if (((SettingsStore) ServiceLocator.get()).getString(PLAYER_KEY, DEFAULT_PLAYER).equals(StringDecoder.decrypt("ScKit-bb8e87946bb140278e2bc571b860e493", "ScKit-bbc946837aecf5b9"))) {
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
                    prefsEditor.putString(StringDecoder.decrypt("ScKit-d66b5d86c477288f3442d2986812f454", "ScKit-bbc946837aecf5b9"),
                            String.valueOf((int) currentLevel));
                    prefsEditor.commit();
                }
            }
        }
    }

    // Raises the level shown on the left slider by one step.
    public final void updateLeftSlider(){
        // The ExoPlayer branch reads the player's volume and, while it is below 1.0, steps it up
        // by 0.1 and saves it as a percent; 0.7 becomes 0.8 and is stored as about 80. D-pad left
        // and broadcast action 1 call this method.
        if (((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-3e7e8d8647537beb59151ce68f4c53e22d0adfe5ca8b48682dfc9de956f92967", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-c9e06f4cbe67c05b308d4a4f33c41d68", "ScKit-bbc946837aecf5b9")).equals(StringDecoder.decode("ScKit-c9e06f4cbe67c05b308d4a4f33c41d68", "ScKit-bbc946837aecf5b9"))) {
            if (!isBuffering && !isLoading) {
                if (((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-19f11deab09e9f9c539c7a838e18a1cd", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9")).equals(StringDecoder.decode("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9")) || ((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-19f11deab09e9f9c539c7a838e18a1cd", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9")).equals(StringDecoder.decode("ScKit-592240eacfe1856656263d7ad12b111a", "ScKit-bbc946837aecf5b9"))) {
                    currentLevel = exoPlayer2.volume;
                    seekBar2.setProgress((int) (currentLevel * 100));
                    bottomFrame.setVisibility(View.VISIBLE);
                    if (currentLevel < 1.0f) {
                        scheduleAutoHide();
                        currentLevel = currentLevel + 0.1f;
                        exoPlayer2.setVolume(currentLevel);
                        seekBar2.setProgress((int) (currentLevel * 100));
                        prefsEditor.putString(StringDecoder.decode("ScKit-57455610a6afcd94fb4a011974654990", "ScKit-bbc946837aecf5b9"), String.valueOf((int) (currentLevel * 100)));
                        prefsEditor.commit();
                    }
                    Log.d(StringDecoder.decode("ScKit-b85e5f391e7f39ee26717d984d17df10", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-c0cc1728053f896d28981c6b22679a0dc504699375791fa3e95fad7ad0391350", "ScKit-2547be67ff3ef5b8") + currentLevel);
                }
            }
        } else {
            if (((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-3e7e8d8647537beb59151ce68f4c53e22d0adfe5ca8b48682dfc9de956f92967", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-c9e06f4cbe67c05b308d4a4f33c41d68", "ScKit-bbc946837aecf5b9")).equals(StringDecoder.decode("ScKit-d534d8d54b7f12f1b437ba73838fa927", "ScKit-2547be67ff3ef5b8"))) {
                // The VLC branch is skipped entirely while Methods.isVolumeLocked() returns true.
                if (!Methods.isVolumeLocked()) {
                    if (!isBuffering && !isLoading) {
                        if (((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-19f11deab09e9f9c539c7a838e18a1cd", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9")).equals(StringDecoder.decode("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9")) || ((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-19f11deab09e9f9c539c7a838e18a1cd", "ScKit-bbc946837aecf5b9"), StringDecoder.decode("ScKit-01abd136048009c48f1d3efb7ceaf7d2", "ScKit-bbc946837aecf5b9")).equals(StringDecoder.decode("ScKit-592240eacfe1856656263d7ad12b111a", "ScKit-bbc946837aecf5b9"))) {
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
        // Raises the level on volumeBar as the counterpart of lowerVolume: ExoPlayer in 0.1 steps
        // while below 1.0, VLC in steps of 10 while below 100, so 70 becomes 80 and is stored as
        // 80. D-pad up in the third and fourth layouts and broadcast action 1 call it.
        if (((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-9d43809ccd4160a7ac2ed5e7b52892f530931c43767d42191cee2d9af87ec8cd", "ScKit-2547be67ff3ef5b8"), StringDecoder.decode("ScKit-dcbe72e383a8df7026dcc7ea09295ba2", "ScKit-2547be67ff3ef5b8")).equals(StringDecoder.decode("ScKit-dcbe72e383a8df7026dcc7ea09295ba2", "ScKit-2547be67ff3ef5b8"))) {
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
            if (((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-9d43809ccd4160a7ac2ed5e7b52892f530931c43767d42191cee2d9af87ec8cd", "ScKit-2547be67ff3ef5b8"), StringDecoder.decode("ScKit-dcbe72e383a8df7026dcc7ea09295ba2", "ScKit-2547be67ff3ef5b8")).equals(StringDecoder.decode("ScKit-d534d8d54b7f12f1b437ba73838fa927", "ScKit-2547be67ff3ef5b8"))) {
                if (!Methods.isVolumeLocked()) {
                    if (!isBuffering && !isLoading) {
                        currentLevel = vlcPlayer.getVolume();
                        volumeBar.setProgress((int) currentLevel);
                        bottomFrame2.setVisibility(View.VISIBLE);
                        if (currentLevel < 100) {
                            scheduleAutoHide();
                            currentLevel = currentLevel + 10;
                            vlcPlayer.setVolume((int) currentLevel);
                            volumeBar.setProgress((int) currentLevel);
                            prefsEditor.putString(StringDecoder.decode("ScKit-0410860ef48d8a51f3c59eee37ccd088", "ScKit-2547be67ff3ef5b8"), String.valueOf((int) currentLevel));
                            prefsEditor.commit();
                        }
                    }
                }
            }
        }
    }

    /**
     * A long press of D-pad center stops here: on ACTION_DOWN with isLongPress it returns false
     * without passing the event on. Every other key event takes the normal path to the views and
     * to onKeyUp.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();

        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (action == KeyEvent.ACTION_DOWN) {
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
        android.support.v4.media.e.d((settings.SettingsStore) locator.ServiceLocator.getInstance(), prefixKey, "", urlBuilder, separator);
        String streamUrl = urlBuilder.append(streamUrl2).toString();
        // The engine setting picks the source of the numbers: the default value reads exoPlayer2's
        // position and duration, one other value vlcPlayer's time and length, and both follow the
        // same rules. The local streamUrl, built from a stored prefix, a separator and streamUrl2,
        // is the key for saving and deleting.
        if (((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-88823e7b4f866c2be0c336aa1a847095837b66e8bb57eb7f3ee2c0fe17e1396b", "ScKit-4df8e3068f610d65"), StringDecoder.decode("ScKit-37eb2d6bdcab28bb09d83142a616d245", "ScKit-4df8e3068f610d65")).equals(StringDecoder.decode("ScKit-37eb2d6bdcab28bb09d83142a616d245", "ScKit-4df8e3068f610d65"))) {
            if (exoPlayer2 != null) {
                position = String.valueOf(exoPlayer2.getCurrentPosition());
                // A position is saved only from 15 s in until 119 s before the end. With a
                // duration of 3,600,000 ms, 1,000,000 is saved, 10,000 is deleted, and 3,500,000
                // (past 3,480,000) is deleted and, under one setting, marked watched.
                if (Integer.parseInt(position) > 15000 && exoPlayer2.getCurrentPosition() < exoPlayer2.getDuration() - 119000) {
                    // Under one setting the saved title is the prefixed
                    // SeriesActivity.currentTitle; otherwise it is channelName2.
                    if (((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-0a2bcafdade8b6118366846e28f07d4a", "ScKit-4df8e3068f610d65"), StringDecoder.decode("ScKit-c0212868372bb3f00b65aa164d19ec65", "ScKit-4df8e3068f610d65")).equals(StringDecoder.decode("ScKit-0fbd927524eef2087c6d9aa98d0de7d6", "ScKit-4df8e3068f610d65"))) {
                        StringBuilder titleBuilder = new StringBuilder();
                        android.support.v4.media.e.d((settings.SettingsStore) locator.ServiceLocator.getInstance(), prefixKey, "", titleBuilder, separator);
                        epgDatabase.saveResumePosition(titleBuilder.append(SeriesActivity.currentTitle).toString(), streamUrl, position);
                    } else {
                        epgDatabase.saveResumePosition(channelName2, streamUrl, position);
                    }
                } else {
                    // Within the last 120 s the entry is deleted and, under the same setting as
                    // the title choice, the stream is marked watched.
                    if (exoPlayer2.getCurrentPosition() > exoPlayer2.getDuration() - 120000) {
                        epgDatabase.deleteResumePosition(streamUrl);
                        if (((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-0a2bcafdade8b6118366846e28f07d4a", "ScKit-4df8e3068f610d65"), StringDecoder.decode("ScKit-c0212868372bb3f00b65aa164d19ec65", "ScKit-4df8e3068f610d65")).equals(StringDecoder.decode("ScKit-0fbd927524eef2087c6d9aa98d0de7d6", "ScKit-4df8e3068f610d65"))){
                            audioHelper.markWatched(streamUrl);
                        }
                    } else {
                        epgDatabase.deleteResumePosition(streamUrl);
                    }
                }
            }
        } else if (((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-88823e7b4f866c2be0c336aa1a847095837b66e8bb57eb7f3ee2c0fe17e1396b", "ScKit-4df8e3068f610d65"), StringDecoder.decode("ScKit-37eb2d6bdcab28bb09d83142a616d245", "ScKit-4df8e3068f610d65")).equals(StringDecoder.decode("ScKit-d426e6835c1da7969cbda92aaf39e79b", "ScKit-4df8e3068f610d65"))) {
            // The VLC branch uses the same thresholds with getTime and getLength.
            if (vlcPlayer != null) {
                position = String.valueOf(vlcPlayer.getTime());
                if (vlcPlayer.getTime() > 15000 && vlcPlayer.getTime() < vlcPlayer.getLength() - 119000) {
                    if (((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-0a2bcafdade8b6118366846e28f07d4a", "ScKit-4df8e3068f610d65"), StringDecoder.decode("ScKit-c0212868372bb3f00b65aa164d19ec65", "ScKit-4df8e3068f610d65")).equals(StringDecoder.decode("ScKit-0fbd927524eef2087c6d9aa98d0de7d6", "ScKit-4df8e3068f610d65"))) {
                        StringBuilder titleBuilder = new StringBuilder();
                        android.support.v4.media.e.d((settings.SettingsStore) locator.ServiceLocator.getInstance(), prefixKey, "", titleBuilder, separator);
                        epgDatabase.saveResumePosition(titleBuilder.append(SeriesActivity.currentTitle).toString(), streamUrl, position);
                    } else {
                        epgDatabase.saveResumePosition(channelName2, streamUrl, position);
                    }
                } else {
                    if (vlcPlayer.getTime() > vlcPlayer.getLength() - 120000) {
                        epgDatabase.deleteResumePosition(streamUrl);
                        if (((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-0a2bcafdade8b6118366846e28f07d4a", "ScKit-4df8e3068f610d65"), StringDecoder.decode("ScKit-c0212868372bb3f00b65aa164d19ec65", "ScKit-4df8e3068f610d65")).equals(StringDecoder.decode("ScKit-0fbd927524eef2087c6d9aa98d0de7d6", "ScKit-4df8e3068f610d65"))){
                            audioHelper.markWatched(streamUrl);
                        }
                    } else {
                        epgDatabase.deleteResumePosition(streamUrl);
                    }
                }
            }
        }
    }

    /**
     * Starts the second player in playerView2 from one of six base URLs plus streamPath. primary
     * picks the plain base of the stored URL mode; otherwise alternate picks between the Alt and
     * Default bases, and a mode matching neither keeps the previous originalUrl. A fresh ExoPlayer
     * with its own load control, selector and source factory goes into exoPlayer and is handed to
     * adTracker. It then plays originalUrl at the stored level and calls playNextEpisode when that
     * player reaches state 4 or reports an error.
     */
    public final void startPlayback(boolean primary, boolean alternate) {
        notFoundFrame.setVisibility(8);
        SettingsStore settings = (SettingsStore) ServiceLocator.getInstance();
        String playerKey = StringDecoder.decode("ScKit-88823e7b4f866c2be0c336aa1a847095837b66e8bb57eb7f3ee2c0fe17e1396b",
                "ScKit-4df8e3068f610d65");
        String vlcValue = StringDecoder.decode("ScKit-aa746fa786ee73881a3cd6594c74a3f1",
                "ScKit-616783d93f78c804");
        // Shrink the VLC surface before handing playback over to ExoPlayer
        if (settings.decodeStorage(playerKey, vlcValue).equals(vlcValue)) {
            vlcPlayer.getVLCVout().setWindowSize(1, 1);
            // playNextEpisode undoes this: it shows the surface again and sizes the window back to
            // the screen.
            switchPlayerSurface(true);
            vlcPlayer.setScale(0.0F);
        }
        exoPlayerStarted = true;
        String urlModeSecond = StringDecoder.decode("ScKit-0a2c500a4390e14623279c47333242cc",
                "ScKit-616783d93f78c804");
        String urlModeFirst = StringDecoder.decode("ScKit-ff7bfa09d78a5e15fe02092f36cd3290",
                "ScKit-616783d93f78c804");
        String urlModeDefault = StringDecoder.decode("ScKit-e28d53a1808831c4f6de7eac5e92c9f9",
                "ScKit-616783d93f78c804");
        String urlModeKey = StringDecoder.decode("ScKit-ab9b4885d70e5d3410e69f5a61739f43",
                "ScKit-616783d93f78c804");
        // primary also sets playbackFlag; the other two arguments leave it as it was.
        if (primary) {
            this.playbackFlag = true;
            if (((SettingsStore) ServiceLocator.getInstance()).decodeStorage(urlModeKey, urlModeDefault).equals(urlModeFirst)) {
                originalUrl = this.firstTypeBaseUrl + streamPath;
            } else if (((SettingsStore) ServiceLocator.getInstance()).decodeStorage(urlModeKey, urlModeDefault).equals(urlModeSecond)) {
                originalUrl = secondTypeBaseUrl + streamPath;
            }
        } else if (((SettingsStore) ServiceLocator.getInstance()).decodeStorage(urlModeKey, urlModeDefault).equals(urlModeFirst)) {
            if (alternate) {
                originalUrl = firstTypeAltBaseUrl + streamPath;
            } else {
                originalUrl = firstTypeDefaultBaseUrl + streamPath;
            }
        } else if (((SettingsStore) ServiceLocator.getInstance()).decodeStorage(urlModeKey, urlModeDefault).equals(urlModeSecond)) {
            if (alternate) {
                originalUrl = secondTypeAltBaseUrl + streamPath;
            } else {
                originalUrl = secondTypeDefaultBaseUrl + streamPath;
            }
        }
        View frame = exoPlayerFrame;
        frame.setVisibility(0);
        playerView2.setVisibility(0);
        a6.n allocator = new a6.n();
        c6.a_2.d(true);
        c6.a_2.d(true);
        c6.a_2.d(true);
        String bufferForPlaybackName = StringDecoder.decode("ScKit-c4ce200b5f6318a6df3e530da258977061e562011520db5fe8d8cddd3c3e3e7e",
                "ScKit-616783d93f78c804");
        String zeroName = StringDecoder.decode("ScKit-22916439580aa89bb3638b2cfb5a8a38",
                "ScKit-616783d93f78c804");
        // These j calls get the same four numbers that the constructor below uses (15000, 40000,
        // 2500, 5000), so a change to one set needs the same change in the other.
        z3.k_2.j(2500, 0, bufferForPlaybackName, zeroName);
        String bufferAfterRebufferName = StringDecoder.decode("ScKit-c4ce200b5f6318a6df3e530da2589770aa29d18d05b3d0c509b3f115f8c45a48ea2bb05aa333cb8b9c2d95c3f5155f21",
                "ScKit-616783d93f78c804");
        z3.k_2.j(5000, 0, bufferAfterRebufferName, zeroName);
        String minBufferName = StringDecoder.decode("ScKit-eb65995ebc05c210fafbf46a857b74e8",
                "ScKit-616783d93f78c804");
        z3.k_2.j(15000, 2500, minBufferName, bufferForPlaybackName);
        z3.k_2.j(15000, 5000, minBufferName, bufferAfterRebufferName);
        z3.k_2.j(40000, 15000,
                StringDecoder.decode("ScKit-6387b9b145deef41f26e31002bced20e",
                "ScKit-616783d93f78c804"), minBufferName);
        c6.a_2.d(true);
        c6.a_2.d(true);
        z3.k_2 loadControl = new z3.k_2(allocator, 15000, 40000, 2500, 5000, -1, true);
        z3.m_2 renderersFactory = new z3.m_2(this);
        renderersFactory.d = true;
        renderersFactory.c = 2;
        // This player gets its own data source factory from
        // CacheFactoryProvider.buildDataSourceFactory rather than the dataSourceFactory field that
        // exoPlayer2 uses.
        a6.j_2.a_2 factory = CacheFactoryProvider.buildDataSourceFactory(activity, userAgent);
        d5.g_2 mediaSourceFactory = new d5.g_2(factory);
        mediaSourceFactory.c_4 = new u3.q_2(this);
        mediaSourceFactory.d = playerView2;
        y5.f_2.d_2 parametersBuilder = new y5.f_2.d_2(activity);
        y5.f_2.c_2 parameters = new y5.f_2.c_2(parametersBuilder);
        y5.a_2.b_2 selectionFactory = new y5.a_2.b_2();
        y5.f_2 trackSelector = new y5.f_2(activity, selectionFactory);
        trackSelector.d(parameters);
        z3.q_2.b_2 builder = new z3.q_2.b_2(this);
        builder.d(renderersFactory);
        builder.c(mediaSourceFactory);
        builder.e(trackSelector);
        builder.b(loadControl);
        z3.q_2 built = builder.a();
        exoPlayer = (d2_2) built;
        playerView2.setPlayer(built);
        g4.c_2 adsLoader = this.adTracker;
        d2_2 player = exoPlayer;
        c6.a_2.d(Looper.myLooper() == Looper.getMainLooper());
        c6.a_2.d(player == null || player.d.p == Looper.getMainLooper());
        adsLoader.j = player;
        adsLoader.i = true;
        // originalUrl must be set by now, since it is parsed straight into the media item.
        Uri uri = Uri.parse(originalUrl);
        e1_2.c_2 itemBuilder = new e1_2.c_2();
        itemBuilder.b = Uri.parse("");
        e1_2.b_2.a_2 adsBuilder = new e1_2.b_2.a_2(uri);
        adsBuilder.b = uri;
        itemBuilder.i = new e1_2.b_2(adsBuilder);
        e1_2 mediaItem = itemBuilder.a();
        u1_2 playerInterface = exoPlayer;
        playerInterface.N(Collections.singletonList(mediaItem));
        exoPlayer.prepare();
        exoPlayer.q(true);
        // The stored level is a whole-percent string, so 70 gives 0.7; with no stored value the
        // level is 0.9.
        SharedPreferences prefs = this.prefs;
        String volumeKey = StringDecoder.decode("ScKit-23884a9fe92d44832f324816daaba8ff",
                "ScKit-17556c8024d672bc");
        boolean contains = prefs.contains(volumeKey);
        float volume = 0.9F;
        if (contains) {
            String string = prefs.getString(volumeKey, null);
            if (prefs.getString(volumeKey, null) != null) {
                // Stored as a percentage
                volume = Integer.parseInt(string) / 100.0F;
            }
        }
        exoPlayer.j0(volume);
        exoPlayer.v(new u1_2.d_2() {
            @Override
            public final void A(float value) {}

            @Override
            public final void B(int playbackState) {
                // State 4 here and both error callbacks below end the second player through
                // playNextEpisode, which returns to the stream.
                if (playbackState == 4) {
                    PlayStreamEPGActivity.playNextEpisode(PlayStreamEPGActivity.this);
                }
            }

            @Override
            public final void C(z3.o_2 deviceInfo) {}

            @Override
            public final void D(j2_2 tracks) {}

            @Override
            public final void E(boolean flag) {}

            @Override
            public final void G(e1_2 item, int reason) {}

            @Override
            public final void H(r1_2 error) {
                PlayStreamEPGActivity.playNextEpisode(PlayStreamEPGActivity.this);
            }

            @Override
            public final void J(int value, boolean flag) {}

            @Override
            public final void L(boolean flag, int state) {}

            @Override
            public final void M(g1_2 metadata) {}

            @Override
            public final void O(d5.v0 trackGroups, y5.k_2 selections) {}

            @Override
            public final void Q(i2_2 timeline, int reason) {}

            @Override
            public final void T(u1_2.e oldPosition, u1_2.e newPosition, int reason) {}

            @Override
            public final void X(boolean flag, int reason) {}

            @Override
            public final void a(boolean flag) {}

            @Override
            public final void b() {}

            @Override
            public final void c0(t1_2 playbackParameters) {}

            @Override
            public final void d(d6.t_2 videoSize) {}

            @Override
            public final void d0(int width, int height) {}

            @Override
            public final void e(u4.a_2 metadata) {}

            @Override
            public final void e0(y5.m_2 parameters) {}

            @Override
            public final void f() {}

            @Override
            public final void g(List list) {}

            @Override
            public final void j0(u1_2.c_2 events) {}

            @Override
            public final void k(int value) {}

            @Override
            public final void l0(boolean flag) {}

            @Override
            public final void m(boolean flag) {}

            @Override
            public final void onRepeatModeChanged(int repeatMode) {}

            @Override
            public final void p(int value) {}

            @Override
            public final void q(r1_2 error) {
                PlayStreamEPGActivity.playNextEpisode(PlayStreamEPGActivity.this);
            }

            @Override
            public final void y(boolean flag) {}

            @Override
            public final void z(u1_2.a_2 commands) {}
        });
    }

    /**
     * Plays url on the existing exoPlayer2 and decides, by the stored display mode, whether to
     * resume a saved position. currentUrl is cleared first so buildMediaSource starts from its
     * first choice, and the labels change only when streamUrl2 differs from filterKey. Two modes
     * just call q(true); the other two look up a saved position and either resume, or on a later
     * hit call q(true) and q(false), load seekPosition and show the confirm dialog. A mode
     * matching none leaves the player prepared without q(true).
     */
    public final void playUrl(String url) {
        currentUrl = "";
        boolean equals = streamUrl2.equals(filterKey);
        String displayModeFirst = StringDecoder.decode("ScKit-4a51cc2cc07b1f719a222d78bcfee7fe",
                "ScKit-17556c8024d672bc");
        String displayModeSecond = StringDecoder.decode("ScKit-d14814912f9218eea6ca0b2e16ccaff0",
                "ScKit-17556c8024d672bc");
        String displayModeKey = StringDecoder.decode("ScKit-6f5a7aaee9b41727d21adccac0b01d06",
                "ScKit-17556c8024d672bc");
        String displayModeDefault = StringDecoder.decode("ScKit-42504ba483dfd731167ee6127556a8ee",
                "ScKit-17556c8024d672bc");
        if (!equals) {
            filterKey = streamUrl2;
            if (((SettingsStore) ServiceLocator.getInstance()).decodeStorage(displayModeKey, displayModeDefault).equals(displayModeFirst)) {
                channelNameView.setText(channelName);
            }
            if (((SettingsStore) ServiceLocator.getInstance()).decodeStorage(displayModeKey, displayModeDefault).equals(displayModeSecond)) {
                channelNameView.setText(channelName);
                programTitleView.setText(channelName2);
            }
        }
        // mediaSource keeps this source; the exoPlayer2 error handler builds its own from
        // streamUrl instead.
        v_2 source = mediaSource = buildMediaSource(Uri.parse(url), dataSourceFactory);
        exoPlayer2.g0(source);
        exoPlayer2.prepare();
        String displayMode = ((SettingsStore) ServiceLocator.getInstance()).decodeStorage(displayModeKey, displayModeDefault);
        int branch = -1;
        // The hash tests only narrow the choice; equals on the value decides the branch, so a
        // value whose hash matches but whose text differs stays at -1.
        int hashCode = displayMode.hashCode();
        if (hashCode != -1852509577) {
            if (hashCode != 2690) {
                if (hashCode != 69371) {
                    if (hashCode == 85163 && displayMode.equals(displayModeFirst)) {
                        branch = 3;
                    }
                } else if (displayMode.equals(StringDecoder.decode("ScKit-b47e86cf0415ba27e0e79224d1f29107",
                        "ScKit-b42432f8431dffc4"))) {
                    branch = 2;
                }
            } else if (displayMode.equals(displayModeDefault)) {
                branch = 1;
            }
        } else if (displayMode.equals(displayModeSecond)) {
            branch = 0;
        }
        String keySeparator = StringDecoder.decode("ScKit-0a66937441ea87dd98383f6fde360448",
                "ScKit-b42432f8431dffc4");
        String prefixKey = StringDecoder.decode("ScKit-4109f4a55eca64c36916485452c43133",
                "ScKit-b42432f8431dffc4");
        String modeValue = StringDecoder.decode("ScKit-b27459b504ea5f065d6ba99de340ee0c",
                "ScKit-b42432f8431dffc4");
        if (branch != 0) {
            if (branch != 1 && branch != 2) {
                if (branch == 3) {
                    channelNameView.setText(channelName);
                    // Saved positions are checked only when currentMode equals modeValue;
                    // otherwise playbackFlag is set and playback resumes.
                    if (currentMode.equals(modeValue)) {
                        AppDatabaseHelper helper = epgDatabase;
                        StringBuilder builder = new StringBuilder();
                        android.support.v4.media.e.d((SettingsStore) ServiceLocator.getInstance(), prefixKey, "", builder, keySeparator);
                        // matchCount is the result of lookupIndex for the prefixed streamUrl2; a
                        // value above 0 counts as a saved entry.
                        if ((matchCount = helper.lookupIndex(builder.append(streamUrl2).toString())) > 0) {
                            playbackFlag = true;
                            // previousMode makes the first hit just resume and remember modeValue;
                            // from then on, each hit stops to ask.
                            if (previousMode.equals(modeValue)) {
                                exoPlayer2.q(true);
                                exoPlayer2.q(false);
                                AppDatabaseHelper helper1 = epgDatabase;
                                StringBuilder builder1 = new StringBuilder();
                                android.support.v4.media.e.d((SettingsStore) ServiceLocator.getInstance(), prefixKey, "", builder1, keySeparator);
                                // saveEntry must return a decimal int string, which is parsed
                                // straight into seekPosition in milliseconds.
                                seekPosition = Integer.parseInt(helper1.saveEntry(builder1.append(streamUrl2).toString()));
                                showConfirmDialog();
                            } else {
                                previousMode = modeValue;
                                resumePlayback();
                            }
                        } else {
                            resumePlayback();
                        }
                    } else {
                        playbackFlag = true;
                        resumePlayback();
                    }
                    // startHideTimer posts the controls task at once after either outcome.
                    startHideTimer();
                }
            } else {
                // These two modes start playback at once, with no position lookup.
                exoPlayer2.q(true);
            }
        } else {
            channelNameView.setText(channelName);
            AppDatabaseHelper helper = epgDatabase;
            StringBuilder builder = new StringBuilder();
            android.support.v4.media.e.d((SettingsStore) ServiceLocator.getInstance(), prefixKey, "", builder, keySeparator);
            if ((matchCount = helper.lookupIndex(builder.append(streamUrl2).toString())) > 0) {
                playbackFlag = true;
                if (previousMode.equals(modeValue)) {
                    exoPlayer2.q(true);
                    exoPlayer2.q(false);
                    AppDatabaseHelper helper1 = epgDatabase;
                    StringBuilder builder1 = new StringBuilder();
                    android.support.v4.media.e.d((SettingsStore) ServiceLocator.getInstance(), prefixKey, "", builder1, keySeparator);
                    seekPosition = Integer.parseInt(helper1.saveEntry(builder1.append(streamUrl2).toString()));
                    showConfirmDialog();
                } else {
                    previousMode = modeValue;
                    resumePlayback();
                }
            } else {
                resumePlayback();
            }
            startHideTimer();
        }
    }

    /**
     * Starts the stream with ExoPlayer. Once initialized, it only swaps the URL through playUrl.
     * The first time, it releases any old players and builds exoPlayer2 with a load control whose
     * maximum buffer is connectTimeout. It then attaches a listener that tracks buffering and
     * retries on errors, sets the stored level and repeat mode, and calls playUrl.
     */
    public final void startPlayback(String url) {
        if (initialized) {
            playUrl(url);
        } else {
            releaseResources();
            initialized = true;
            y5.f_2.d_2 parametersBuilder = new y5.f_2.d_2(activity);
            trackSelectorParameters = new y5.f_2.c_2(parametersBuilder);
            dataSourceFactory = CacheFactoryProvider.createFactory(activity, userAgent);
            trackSelectionFactory = new y5.a_2.b_2();
            defaultTrackSelector = new y5.f_2(activity, trackSelectionFactory);
            defaultTrackSelector.d(trackSelectorParameters);
            a6.n allocator = new a6.n();
            c6.a_2.d(true);
            c6.a_2.d(true);
            // maxBuffer is connectTimeout from the ExoPlayer pref. The j calls and the constructor
            // below must use the same numbers (5000, maxBuffer, 2500, 5000).
            int maxBuffer = connectTimeout;
            c6.a_2.d(true);
            String playbackBufferLabel = StringDecoder.decode("ScKit-11e7f57645a8ca0912c9a5f1de132613481d2e43383e4ba3894fb9ab53f8c376", "ScKit-b42432f8431dffc4");
            String zeroLabel = StringDecoder.decode("ScKit-32176b6b20143c7f33da5754fa5e7fc9", "ScKit-b42432f8431dffc4");
            z3.k_2.j(2500, 0, playbackBufferLabel, zeroLabel);
            String rebufferLabel = StringDecoder.decode("ScKit-11e7f57645a8ca0912c9a5f1de13261358f1f0d3cc4e2b0461e8273f07ba8f2acb0dfc0f47beeef904265cc60b941e12", "ScKit-b42432f8431dffc4");
            z3.k_2.j(5000, 0, rebufferLabel, zeroLabel);
            String minBufferLabel = StringDecoder.decode("ScKit-1633bb1ec878beb9bea5945926ce915b", "ScKit-b42432f8431dffc4");
            z3.k_2.j(5000, 2500, minBufferLabel, playbackBufferLabel);
            z3.k_2.j(5000, 5000, minBufferLabel, rebufferLabel);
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
                    // State 2 shows the progress bar only when showBuffering is set and stores one
                    // bufferingState value; every other state hides the bar and stores the other
                    // value.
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

                // On every error the player retries the same stream with no limit. contentType
                // moves to the next of its two values, an empty value counting as before the
                // first; the player is stopped via k0(), and a new source is built from streamUrl,
                // prepared and started.
                @Override
                public final void q(r1_2 error) {
                    Log.d(StringDecoder.decode("ScKit-c12954aa50f33bbb5a1cbc83e00a53b3", "ScKit-4401012cc0bc81e9"), StringDecoder.decode("ScKit-8366fba29441ad0f32693dedc60dc62444b2d7ef527d7fab86fb962754ee71c7cff6139157724534909111891a9917f7", "ScKit-4401012cc0bc81e9"));
                    String type = contentType;
                    Objects.requireNonNull(type);
                    String firstType = StringDecoder.decode("ScKit-2e796d7378c2a8ead26d7411a30e4841", "ScKit-4401012cc0bc81e9");
                    String secondType = StringDecoder.decode("ScKit-b912527961ee7e034071ab485b00b875", "ScKit-4401012cc0bc81e9");
                    // Switch to the other stream type and retry
                    if (type.equals("")) {
                        // contentType is shared with zapping, taps and the back key, which compare
                        // it with their own values, so an error can change how they behave.
                        contentType = firstType;
                    } else if (type.equals(firstType)) {
                        contentType = secondType;
                    } else if (type.equals(secondType)) {
                        contentType = firstType;
                    }
                    exoPlayer2.k0();
                    // The retry always rebuilds from the streamUrl field, not from the url last
                    // passed to startPlayback, so streamUrl has to hold the current stream
                    // before playback starts.
                    mediaSource = buildMediaSource(Uri.parse(streamUrl), dataSourceFactory);
                    exoPlayer2.g0(mediaSource);
                    SettingsStore settingsStore = (SettingsStore) ServiceLocator.getInstance();
                    String repeatKey = StringDecoder.decode("ScKit-51eddc99e537c612c41ea8931df336e6", "ScKit-9969d02956fc5c2b");
                    String repeatDefault = StringDecoder.decode("ScKit-15124f7a5e74f2eeb85ed16f1c27da47", "ScKit-9969d02956fc5c2b");
                    // Repeat mode 2 is set again under the same setting as at build time, because
                    // the source was replaced.
                    if (settingsStore.getString(repeatKey, repeatDefault).equals(repeatDefault) || ((SettingsStore) ServiceLocator.getInstance()).getString(repeatKey, repeatDefault).equals(StringDecoder.decode("ScKit-ae95294e0b48d7056bbabbf949886b8f", "ScKit-9969d02956fc5c2b"))) {
                        exoPlayer2.setRepeatMode(2);
                    }
                    exoPlayer2.prepare();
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
            // The stored level is a percent string: 70 gives 0.7 and sets seekBar2 to 70. With
            // nothing stored, the values are 0.9 and 90.
            SharedPreferences preferences = prefs;
            String volumeKey = StringDecoder.decode("ScKit-81f9c050463b11fe5d4aec97a93d2fd4", "ScKit-cd42060315342b75");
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
            playerView.setPlayer(exoPlayer2);
            // aspectMode is passed to the view as its resize mode.
            playerView.setResizeMode(aspectMode);
            exoPlayer2.j0(volume);
            SettingsStore settingsStore = (SettingsStore) ServiceLocator.getInstance();
            String repeatKey = StringDecoder.decode("ScKit-12dbab30ad27fcc2cff2113d93cf9500", "ScKit-cd42060315342b75");
            String repeatDefault = StringDecoder.decode("ScKit-41e884e2fc10fbb7b534db4de59d3189", "ScKit-cd42060315342b75");
            if (settingsStore.getString(repeatKey, repeatDefault).equals(repeatDefault) || ((SettingsStore) ServiceLocator.getInstance()).getString(repeatKey, repeatDefault).equals(StringDecoder.decode("ScKit-5009bf553823abbe2cd4bdf9bd2e4ed7", "ScKit-cd42060315342b75"))) {
                exoPlayer2.setRepeatMode(2);
            }
            // seekBar2 starts at the stored percent so the slider matches the player.
            seekBar2.setProgress(volumePercent);
            playUrl(url);
        }
    }

    /**
     * ResponseListener callback for HttpRequestTask. Only a response whose controller matches one
     * value is parsed; others are dropped, and errors thrown from parseEpgData are logged.
     */
    @Override
    public final void handleCallback(String jsonString, String controller) {
        if (StringDecoder.decode("ScKit-977625e3cbafa99b17f5ee58e70aa3a3", "ScKit-cd42060315342b75").equals(controller)) {
            try {
                parseEpgData(jsonString);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-b2fe1320d8d72ea1c6d26d76e1c50dd7", "ScKit-cd42060315342b75"), StringDecoder.decode("ScKit-f9d782681c34c420a63c401d5c4881c2f5351137f98390b3eae68e20601ba3b7baa3ca7d22382caaabc7d8405d0a3c30", "ScKit-cd42060315342b75"));
            }
        }
    }

    /**
     * Continues playback after a saved-position decision or after the second player ends. With
     * Config.restartOnResume and hasError false, it starts the second player with its primary base
     * URL instead. Otherwise it resumes the engine the player setting names. When the setting is
     * absent, the ExoPlayer branch is taken, because it is tested first with the ExoPlayer value
     * as the default.
     */
    public final void resumePlayback() {
        String MODE_PLAYER = StringDecoder.decode("ScKit-bca8bd2d048d4aa749a3c21f81ae9f4d", "ScKit-cd42060315342b75");
        String EXO_PLAYER = StringDecoder.decode("ScKit-143c1fb8af70f2f80adb51ba1963cf02", "ScKit-cd42060315342b75");
        String KEY_PLAYER = StringDecoder.decode("ScKit-9ed8efbf5ff2860ea4947e883b104cdcf4f0653b775cdac7fb52bcddb834a913", "ScKit-cd42060315342b75");

        if (Config.restartOnResume) {
            if (hasError) {
                if (((SettingsStore) ServiceLocator.getInstance()).getString(KEY_PLAYER, EXO_PLAYER).equals(EXO_PLAYER)) {
                    exoPlayer2.q(true);
                } else if (((SettingsStore) ServiceLocator.getInstance()).getString(KEY_PLAYER, MODE_PLAYER).equals(MODE_PLAYER)) {
                    vlcPlayer.play();
                }
            } else {
                startPlayback(true, false);
            }
        } else {
            if (((SettingsStore) ServiceLocator.getInstance()).getString(KEY_PLAYER, EXO_PLAYER).equals(EXO_PLAYER)) {
                exoPlayer2.q(true);
            } else if (((SettingsStore) ServiceLocator.getInstance()).getString(KEY_PLAYER, MODE_PLAYER).equals(MODE_PLAYER)) {
                vlcPlayer.play();
            }
        }
    }

    /**
     * Restarts the 4 s auto-hide of the level bars. The queued task is removed, then a new
     * OverlayHideTask(this, 0) is posted on a new main-looper Handler.
     */
    public final void scheduleAutoHide() {
        if (autoHideTask != null) {
            autoHideHandler.removeCallbacks(autoHideTask);
            autoHideHandler.removeCallbacks(null);
        }
        autoHideHandler = new Handler(Looper.getMainLooper());
        autoHideTask = new OverlayHideTask(this, 0);
        autoHideHandler.postDelayed(autoHideTask, 4000L);
    }

    /**
     * The seek bar and times become GONE, while the three buttons become INVISIBLE and keep their
     * space in the layout.
     */
    public final void hideControls() {
        seekBar.setVisibility(View.GONE);
        currentTimeView.setVisibility(View.GONE);
        durationText.setVisibility(View.GONE);
        playPauseButton.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        playPauseButton2.setVisibility(View.INVISIBLE);
    }

    public final void showControls() {
        seekBar.setVisibility(View.VISIBLE);
        currentTimeView.setVisibility(View.VISIBLE);
        durationText.setVisibility(View.VISIBLE);
        playPauseButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        playPauseButton2.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the controls task with no delay on a new Handler; unlike restartControlsTimer, it does
     * not remove a task queued earlier.
     */
    public final void startHideTimer() {
        controlsHandler = new Handler(Looper.getMainLooper());
        trackSelector = new PlaybackTask(this, 1);
        controlsHandler.postDelayed(trackSelector, 0L);
    }

    /**
     * Sets up the screen from intent extras and prefs, then starts the stream. The order matters:
     * views are looked up before the stream-type setup uses them, channelsArray and categoryIds
     * exist before EpgLoadTask2 runs, and the player setting is copied for the stream type before
     * the engine setup and the final start read it. The extras must carry the name, the URLs and a
     * numeric position string, which is parsed with Integer.parseInt.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration = getResources().getConfiguration();
        // The font scale is fixed at 1.0 and scaledDensity is set to density, so text size ignores
        // the user's font setting.
        configuration.fontScale = (float) 1.0;

        DisplayMetrics metrics = new DisplayMetrics();
        // API 30 and up read real metrics from getDisplay. Older versions call getMetrics and then
        // getRealMetrics, the second overwriting the first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);

        }else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }

        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        // The screen stays on while this window shows.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(com.boxbr.orplayer731S8TD.R.layout.activity_play_stream_epg);

        // Landscape is requested first, then locked.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, 0);
        String cutoutKey = StringDecoder.decode("ScKit-a7c3d3993c7d433d5cafe566b4fb27a7", "ScKit-2bdae764228d45ca");
        // Content goes into the cutout area (short edges, API 28 and up) unless a stored value
        // says otherwise; an absent key also gets the short-edge mode.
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

        // connectivityReceiver handles play, level, seek and announcement commands sent with this
        // action; onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("ScKit-84b11c5b43d0c926127e5397da5fd37fdd9a8c51d5e76edd30ba64e51ca5195ac2cecdf85006c47826f6c6050411cd30", "ScKit-2bdae764228d45ca"));
        connectivityReceiver = new PlaybackControlReceiver();
        registerReceiver(connectivityReceiver, intentFilter);
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, 0);
        // prefsEditor saves the level percentages written by the step methods.
        prefsEditor = prefs.edit();
        AdListener streamHelper = new AdListener(this);
        epgDatabase = new AppDatabaseHelper(PlayStreamEPGActivity.this);
        audioHelper = new ChannelCache(this);
        adapterHolder = new PlayerController(activity);
        // streamInfo holds the account used to build the episode, guide and relaunch URLs.
        streamInfo = streamHelper.getCredentials(((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decode("ScAri-53lol2h1l99072442yj71798w6f02vu5", "ScKit-3c69e71254118d9c"), StringDecoder.decode("ScAzv-228w57380720600h27k17a2vxo905t68", "ScKit-3c69e71254118d9c")));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(displayMetrics);

        }else {
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        }
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        float scale = getResources().getDisplayMetrics().density;
        density = scale;
        selectedIndex = 0;
        // Taps on controlsLayer go through touchListener to this detector.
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
        // Both level bars run from 0 to 100, and ExoPlayer levels are multiplied by 100 to fit.
        seekBar2.setMax(100);
        volumeBar = (SeekBar) findViewById(com.boxbr.orplayer731S8TD.R.id.seekBar_video_volume);
        volumeBar.setMax(100);
        overlayFrame = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_playerview_holder);
        channelListPanel = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_tv_channel_info);
        epgDetailView = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_epg_holder);
        epgDetailView.setVisibility(View.GONE);
        bannerLayout = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_side_list_player);
        controlsLayer = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_player_top_layer);
        touchListener = new SleepTimerTask();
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
        channelNameView2 = (TextView) findViewById(com.boxbr.orplayer731S8TD.R.id.txt_channel_name);
        infoFrame = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_epg_list_holder);
        bufferingFrame = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_buffering);
        exoPlayerFrame = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_exo_ad_holder);
        notFoundFrame = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.layout_not_found);
        String fixedCategoryId = StringDecoder.decode("ScKit-aa8bffa4ec826fe2f063f5afc65070bc", "ScKit-906dd9ab6adc4b3a");
        // categoryId2 is the category that EpgLoadTask and StreamLaunchTask query: a fixed id when
        // a stored flag is set, otherwise the one chosen in ChannelListActivity.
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
        // The side list takes 30% of the width and the full height, e.g. 576 x 1080 on a 1920 x
        // 1080 screen.
        params.width = (int) (screenWidth * 0.3);
        params.height = screenHeight;

        bannerLayout.setLayoutParams(params);
        Bundle extras = getIntent().getExtras();
        // Intent extras: the display name, the playable URL, the channel's own value (streamUrl2)
        // and the initial source.
        channelName2 = extras.getString(StringDecoder.decode("ScKit-d4f64c18de6838ed8fe75d05220abe13", "ScKit-2eb8aa92984e3ec7"));
        streamUrl = extras.getString(StringDecoder.decode("ScKit-db553f5308cd5402a0f7b1c5267f7348", "ScKit-2eb8aa92984e3ec7"));
        streamUrl2 = extras.getString(StringDecoder.decode("ScKit-1d0d0b29a21cbdc5e78bcda7abc1bf1e", "ScKit-2eb8aa92984e3ec7"));
        initialSource = extras.getString(StringDecoder.decode("ScKit-f24ba7e38c2fe6adf14b12bf7cc604b1", "ScKit-2eb8aa92984e3ec7"));

        String adsKey = StringDecoder.decode("ScKit-82ed8a0e64875d55835a3c78a8dd58ff", "ScKit-2a0ea330462fd518");
        boolean hasAdsSetting = prefs.contains(adsKey);
        String enabledValue = StringDecoder.decode("ScKit-593e07369dd156c8c87c260297b7cdac", "ScKit-2a0ea330462fd518");
        // With ads on, three prefs are parsed with Integer.parseInt and must hold numbers, since a
        // missing one throws.
        if (hasAdsSetting && prefs.getString(adsKey, null).equals(enabledValue)) {
            Config.adsEnabled = true;
            epgUrl = prefs.getString(StringDecoder.decode("ScKit-2dd6911b42421e0e88c57f7ef3f82a24", "ScKit-2a0ea330462fd518"), null);
            primaryPrefixB = prefs.getString(StringDecoder.decode("ScKit-8b8b99e683d51630c72f5492c86037bb", "ScKit-2a0ea330462fd518"), null);
            epgSummary = prefs.getString(StringDecoder.decode("ScKit-966491fcb8fd61e86cc3b701659c4469", "ScKit-b462151636673605"), null);
            channelName3 = prefs.getString(StringDecoder.decode("ScKit-ca4d942cbe9e75759856cfd3e5f44ec2", "ScKit-b462151636673605"), null);
            categoryId = prefs.getString(StringDecoder.decode("ScKit-7a87147f495a69ac897512cddd7d4065", "ScKit-b462151636673605"), null);
            epgChannelId = prefs.getString(StringDecoder.decode("ScKit-02285d850a966cd3a3b90fd12d6ca60d", "ScKit-b462151636673605"), null);
            minBufferSize = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-8c4eeef2829176b40041a10fdd02807a", "ScKit-e803a40165ec7c5f"), null));
            bufferThreshold = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-5d79c2da8dd0f5dd0cfc499118c685b1", "ScKit-e803a40165ec7c5f"), null));
            volumeLevel = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-725b90708c2d5c32c0a76870f7ff8d52", "ScKit-e803a40165ec7c5f"), null));

            Context context = getApplicationContext();
            AdTracker.Factory audioFocusListener = new AdTracker.Factory();
            // The ad tracker exists only on this path; elsewhere adTracker stays null, which
            // releaseResources allows for.
            adTracker = new AdTracker(context, new AdConfig.Options(10000L, -1, -1, true, true, -1), audioFocusListener);
            String userAgent;
            try {
                // The local userAgent is the URL-encoded app name with one pattern replaced, and
                // it goes into epgPass below. The field userAgent set next holds the WebView's
                // user-agent string, which the data source factories use.
                userAgent = URLEncoder.encode(getString(com.boxbr.orplayer731S8TD.R.string.app_name), StringDecoder.decode("ScKit-bc24738285cc3b137ebe2a8b7d41228b", "ScKit-95fb22ba64426f08")).replaceAll(StringDecoder.decode("ScKit-8448b949afc7a9631b5a801880dde6db", "ScKit-95fb22ba64426f08"), StringDecoder.decode("ScKit-64a49921a46cd2affbca033b2e39f038", "ScKit-95fb22ba64426f08"));
            } catch (UnsupportedEncodingException e) {
                userAgent = "";
            }
            this.userAgent = new WebView(activity).getSettings().getUserAgentString();
            StringBuilder builder1 = new StringBuilder();
            // epgPass joins fixed parts, the current time in whole seconds (1234567890123 ms gives
            // 1234567890), stored values, the bundle id, the encoded app name and the channel
            // name.
            builder1.append(StringDecoder.decode("ScKit-6b7922055ba78ce57c3d61e3248b6266", "ScKit-22e879e507c20129"))
                    .append(String.valueOf((System.currentTimeMillis()) / 1000L)).append(StringDecoder.decode("ScKit-3fee8704539f515b048de7c5e3da161e", "ScKit-22e879e507c20129"))
                    .append(prefs.getString(StringDecoder.decode("ScKit-8d907e8c90631f0b62e34c6137a6392c", "ScKit-22e879e507c20129"), null)).append(StringDecoder.decode("ScKit-a7404054b315a3bef8a019e5bed1c245", "ScKit-22e879e507c20129"));
            android.support.v4.media.a_2.j(builder1, Config.BUNDLE_ID, StringDecoder.decode("ScKit-b6e153df30cb30ca88817793eba24a53", "ScKit-e02a1292b38c40ba"), userAgent, StringDecoder.decode("ScKit-773db83376336bdd604a3e027ead5fed", "ScKit-e02a1292b38c40ba"));
            epgPass = builder1.append(prefs.getString(StringDecoder.decode("ScKit-cd64f7e767712b3fd3d4381d46ea0cc6", "ScKit-e02a1292b38c40ba"), null))
                    .append(StringDecoder.decode("ScKit-5e9ffecf780ba4b4208f5cde4876bde5", "ScKit-e02a1292b38c40ba"))
                    .append(channelName2).toString();
        }

        // The side list starts visible; the stream-type branches below may hide it again.
        showListLayout();
        String savedSettingKey = StringDecoder.decode("ScKit-18085afc2deb4bd12469b19c3f4778ca", "ScKit-f0e3627a265ea1fd");
        // A stored pref value is copied into the settings store before the stream type is read.
        if (prefs.contains(savedSettingKey)) {
            ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-55dbe083cd1c4b1df85ae9a192e43398", "ScKit-f0e3627a265ea1fd"), prefs.getString(savedSettingKey, null));
        }
        String defaultStreamType = StringDecoder.decode("ScKit-1d0f4e42648317908e1b4ac50a5f051e", "ScKit-f0e3627a265ea1fd");
        // The stored stream type picks one of three setups; a value matching none leaves
        // contentType and the channel lists unset.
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
            // First type: no side list and seek controls shown. SeriesActivity.selectedIndex takes
            // the position extra, so playNextEpisode2 and playPreviousEpisode step from there.
            contentType = playbackMode;
            playNextEpisodeActivity();
            programTitleView.setText(channelName2);
            channelName = extras.getString(channelNameKey);
            bannerLayout.setVisibility(View.GONE);
            programDescView2.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            SeriesActivity.selectedIndex = Integer.parseInt(extras.getString(positionKey));
            seekBar.setFocusable(true);
            String seriesPlayerKey = StringDecoder.decode("ScKit-12049d5d07671aa6245d10d8a453e6bedc70f18af4b0a1932cc8a22aaeb86e5c", "ScKit-001cd2c5f046d401");
            // A per-type player pref, if stored, is copied into the player setting read further
            // down.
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
            // Channel group of four stream types: selectedIndex and the channel and category lists
            // are loaded here, then EpgLoadTask2 reloads channelsArray for the current category.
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
            // Names and ids are parallel arrays with one slot per category; a JSON error leaves
            // both slots at that index null.
            categoryNames = new String[channelArray.length()];
            categoryIds = new String[channelArray.length()];
            for (int i = 0; i < channelArray.length(); i++) {
                try {
                    JSONObject categoryObject = channelArray.getJSONObject(i);
                    categoryIds[i] = categoryObject.getString(StringDecoder.decode("ScKit-7e17e9c3516f6896ed55e08f282b58ab", "ScKit-5104b53baa03d411"));
                    categoryNames[i] = categoryObject.getString(StringDecoder.decode("ScKit-1bf73bf9004a3f2faedf8ad07b8d0959", "ScKit-5104b53baa03d411"));
                } catch (JSONException e) {
                }
            }
            // For one special category value retryCount2 is 1 and a saved list is loaded.
            // Otherwise it is the category's index, so the category must be in the list, since
            // indexOf gives -1 and the next line indexes with it.
            if (((SettingsStore) ServiceLocator.getStore()).getString(categoryKey, "").toLowerCase().equals(StringDecoder.decode("ScKit-4c6f0d45be7950f0b91d63f062eef3fa", "ScKit-4aee8fd4f735f03b"))) {
                retryCount2 = 1;
                cachedEntries = Methods.loadSavedList(activity);
            } else {
                retryCount2 = Arrays.asList(categoryIds).indexOf(((SettingsStore) ServiceLocator.getStore()).getString(categoryKey, ""));
            }
            currentSlot = categoryIds[retryCount2];

            // With the setting at its enabled value, contentType takes one value and the side list
            // stays. A pending flag, used once and then cleared, switches to playbackMode and
            // hides the list instead. With the setting at any other value, the list is hidden.
            if (((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decode("ScKit-7ad4f3c29b6b4b3c5a670707f3f01c3dea2489a770fd13baf3691c6babf4a0cb", "ScKit-a1a65977414d1557"), enabledValue).equals(enabledValue)) {
                contentType = StringDecoder.decode("ScKit-647769e13a5e606f1abe21ef22c2d2c1", "ScKit-a1a65977414d1557");
                String pendingFlagKey = StringDecoder.decode("ScKit-eeabf5a9c6eaa859c29c21467ceea175f8d14c66d4547b7286c25e6843767caf", "ScKit-a1a65977414d1557");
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
            // Layout pref: one value, or no stored value, gives the live controls
            // (mediaPlayerSetup); any other value gives the seek controls.
            if (prefs.contains(layoutKey)) {
                if (prefs.getString(layoutKey, null).equals(StringDecoder.decode("ScKit-87c451a73f93c2ad4c97799125325191", "ScKit-a89920780ecb0648"))) {
                    mediaPlayerSetup();
                } else {
                    alternateMediaPlayerSetup();
                }
            } else {
                mediaPlayerSetup();
            }
            new EpgLoadTask2().execute();
        } else if (streamType.equals(StringDecoder.decode("ScKit-1adb9ecdc7c471139e29d16cbd4a90b5", "ScKit-5e04a691715602ab"))) {
            // Third type: like the first, but currentMode comes from the extras and decides how
            // saved positions are handled.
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

        programTitleView.setText(channelName2);
        // Every stream type needs the position extra, which is parsed here for all of them.
        selectedIndex = Integer.parseInt(extras.getString(positionKey));
        playerView = (StyledPlayerView) findViewById(com.boxbr.orplayer731S8TD.R.id.exo_player_view);
        playerView2 = (StyledPlayerView) findViewById(com.boxbr.orplayer731S8TD.R.id.exo_player_view_ad);
        playerView2.setVisibility(View.GONE);
        // The second player's view has no controller and takes no focus.
        playerView2.setUseController(false);
        playerView2.setFocusable(false);
        loadingLayout = (FrameLayout) findViewById(com.boxbr.orplayer731S8TD.R.id.AdOverlayView);
        loadingLayout.setVisibility(View.GONE);
        // Configure the player chosen in the settings
        String playerType = ((SettingsStore) ServiceLocator.getStore()).getString(playerTypeKey, exoPlayerValue);
        // ExoPlayer: the track buttons are shown, the aspect comes from its pref (default 3), and
        // connectTimeout comes from its pref when one is stored.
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
                aspectMode = 3;
            }
            String exoTimeoutKey = StringDecoder.decode("ScKit-51d4d15d7e7ea0b461eeb3607934014b02cebaac01583c7e304a13cc05a1b504", "ScKit-231c87921382183e");
            if (prefs.contains(exoTimeoutKey) && prefs.getString(exoTimeoutKey, null) != null) {
                connectTimeout = Integer.parseInt(prefs.getString(exoTimeoutKey, null));
                int uiConnectTimeout = connectTimeout / 2;
            }
        } else if (playerType.equals(vlcPlayerValue)) {
            // VLC: the aspect comes from its own pref (default 4). Three option strings are built
            // from one stored value with different prefixes, and the ExoPlayer view is hidden.
            String vlcAspectKey = StringDecoder.decode("ScKit-9902bfee5132f39e8b49603f743fb6038837db4a5eda08ebb502df027ed52941", "ScKit-b97aa83cc5435ac6");
            if (prefs.contains(vlcAspectKey)) {
                aspectMode = Integer.parseInt(prefs.getString(vlcAspectKey, null));
            } else {
                aspectMode = 4;
            }
            String vlcOptionKey = StringDecoder.decode("ScKit-8f75563ec073b43b090370f7c1a8cc9b5a0a2e8dd3ae9fd2aea8fc91af5a72a0", "ScKit-f5d2a6cb5b0ea31c");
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
        // The announcement strip starts invisible; broadcast command 7 shows it.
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
        // Back button on screen. It does nothing while the second player shows with ads on.
        // Depending on a setting it either stops and closes (saving the position for one
        // currentMode), or returns to the list: schedulePlaybackCheck is posted, a DelayedTask
        // follows in 100 ms, and the side list slides back in over 600 ms.
        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Config.adsEnabled || !isLocked) {
                    String backModeKey = StringDecoder.decode("ScKit-57e7a54744b7a405003ef9ea0c3ac136", "ScKit-9eae0e4981d64d82");
                    String backModeDefault = StringDecoder.decode("ScKit-078fdac5b79503f1c01a1ec076b730aa", "ScKit-73ee3b0c28ca1df1");
                    if (!((SettingsStore) ServiceLocator.getStore()).getString(backModeKey, backModeDefault).equals(backModeDefault) && !((SettingsStore) ServiceLocator.getStore()).getString(backModeKey, backModeDefault).equals(StringDecoder.decode("ScKit-430bb8afb14fd3c23a0587ef3a89ca70", "ScKit-73ee3b0c28ca1df1"))) {
                        if (currentMode.equals(StringDecoder.decode("ScKit-9be3fd768ab463a805622da6ba461d10", "ScKit-73ee3b0c28ca1df1"))) {
                            reportPlaybackPosition();
                        }
                        removePendingCallbacks();
                        releaseResources();
                        finish();
                    } else {
                        Log.d(StringDecoder.decode("ScKit-cfbf6ce7f2fbdcf9423daaeeffe6196a", "ScKit-73ee3b0c28ca1df1"), StringDecoder.decode("ScKit-840daf544603265855f77e06aca7a0c42158f4ab99d91104e8079adfe4d7e3e06bb908421415883fc2c8d484a4b15f53fb30ec234e394e1ebac150ea29ccc013", "ScKit-73ee3b0c28ca1df1"));
                        autoPlay = false;
                        schedulePlaybackCheck();
                        if (hideControlsTask != null) {
                            controlsHideHandler.removeCallbacks(hideControlsTask);
                            controlsHideHandler.removeCallbacksAndMessages(null);
                        }
                        controlsHideHandler = new Handler(Looper.getMainLooper());
                        hideControlsTask = new DelayedTask(PlayStreamEPGActivity.this, 2);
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
                    // Progress is in seconds, so 125 becomes a seekPosition of 125000 ms. While
                    // the bar is being dragged, the player seeks only under two values of a
                    // setting; releasing the bar always seeks.
                    seekPosition = seekBar.getProgress() * 1000;
                    String seekModeKey = StringDecoder.decode("ScKit-623c4ac740212b6282d02eb771ef6c0d", "ScKit-14af8518802cac07");
                    String seekModeDefault = StringDecoder.decode("ScKit-5a67bb267486172f9805ed03c6e9e338", "ScKit-14af8518802cac07");
                    if (((SettingsStore) ServiceLocator.getStore()).getString(seekModeKey, seekModeDefault).equals(StringDecoder.decode("ScKit-f25254dfc7c8d8267cb690acffd267f4", "ScKit-14af8518802cac07")) || ((SettingsStore) ServiceLocator.getStore()).getString(seekModeKey, seekModeDefault).equals(StringDecoder.decode("ScKit-4ab527e8ed3fad59057b5da4a060bc2e", "ScKit-14af8518802cac07"))) {
                        String engineKey = StringDecoder.decode("ScKit-ca1ab2c0d853e77bfe88cfd7a2208f8ca1962b44f8603e45fc870ee2ca806d3e", "ScKit-14af8518802cac07");
                        String exoEngine = StringDecoder.decode("ScKit-bb2bb1215bc8c1d10276d0222c864d27", "ScKit-14af8518802cac07");
                        if (((SettingsStore) ServiceLocator.getStore()).getString(engineKey, exoEngine).equals(exoEngine)) {
                            if (exoPlayer2 != null) {
                                exoPlayer2.seekTo(seekPosition);
                            }
                        } else if (((SettingsStore) ServiceLocator.getStore()).getString(engineKey, exoEngine).equals(StringDecoder.decode("ScKit-69f58714c31161f7930fa5e932d9c959", "ScKit-14af8518802cac07"))) {
                            if (vlcPlayer != null) {
                                vlcPlayer.setTime(seekPosition);
                            }
                        }
                        // Each seek restarts the 5 s controls timer.
                        restartControlsTimer();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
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
        // startPlayback2 adds baseUrl to a media option; it stays null unless a stored value other
        // than one fixed value exists.
        if (prefs.contains(baseUrlKey)) {
            if (!prefs.getString(baseUrlKey, null).equals(StringDecoder.decode("ScKit-14ca6e2a98f04e4d6f9ad1f569a52994", "ScKit-19739ad8c674b00b"))) {
                baseUrl = prefs.getString(baseUrlKey, null);
            }
        }
        String startPlayerType = ((SettingsStore) ServiceLocator.getStore()).getString(playerTypeKey, exoPlayerValue);
        // The stream starts with the engine the player setting names; a value matching neither
        // starts nothing.
        if (startPlayerType.equals(exoPlayerValue)) {
            startPlayback(streamUrl);
        } else if (startPlayerType.equals(vlcPlayerValue)) {
            startPlayback2(streamUrl);
        }
    }

    /**
     * Marks the screen as closed in the settings, releases players and callbacks, releases
     * vlcPlayer once more if it is set, restores sensor orientation and unregisters
     * connectivityReceiver. Under the default layout it also marks CategoriesActivity to reload
     * and saves the channel name and one setting to prefs.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((SettingsStore) ServiceLocator.getStore()).putBoolean(StringDecoder.decode("ScKit-523678ff7648bd4adfccbcd2a968db2256fa2b7236090c7f6f14feb2a5a2ffeb7612953728d6c13011db72d6443f8e3a", "ScKit-e43acd7c4af67a4f"), false);
        ((SettingsStore) ServiceLocator.getStore()).putBoolean(StringDecoder.decode("ScKit-5c437fda7bceeacfec9cfa0f51f4abce103cbec9a5c75b16c651aa439990881d", "ScKit-e43acd7c4af67a4f"), true);
        ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-07c6d8e1aedfd123d132b2506e799b5c4965627be674df9ee23fe9d5e0be2b5b", "ScKit-e43acd7c4af67a4f"), StringDecoder.decode("ScKit-0dfc4f1ffffd4b1f047ae966a03c338f", "ScKit-e43acd7c4af67a4f"));
        Log.v(StringDecoder.decode("ScKit-3b863760f76fdb5cba9633f4f2e7a807", "ScKit-e43acd7c4af67a4f"), StringDecoder.decode("ScKit-518f7f246224dc324ef238ac54122028", "ScKit-e43acd7c4af67a4f"));
        releaseResources();
        removePendingCallbacks();

        if (this.vlcPlayer != null) {
            this.vlcPlayer.release();
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        unregisterReceiver(connectivityReceiver);

        String defaultLayout = StringDecoder.decode("ScKit-abd30964a08bd37abe902ca2bb38d85a", "ScKit-944cf52f20d2dc59");
        if (((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decode("ScKit-deace310b4cf49db53d4dabd729f4ace", "ScKit-944cf52f20d2dc59"), defaultLayout).equals(defaultLayout)) {
            CategoriesActivity.reloadOnReturn = true;
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString(StringDecoder.decode("ScKit-01ab9606c612ee80933561b7aa49bdf6", "ScKit-944cf52f20d2dc59"), ((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decode("ScKit-6988c3597f913cdce07e3ecb5f90317a", "ScKit-944cf52f20d2dc59"), StringDecoder.decode("ScKit-0fc97bf969dad0fd630efac5eca5b1e9", "ScKit-944cf52f20d2dc59")));
            editor.putString(StringDecoder.decode("ScKit-dfcbfe6aac0a867e3f99203fa561961c614b2c594243a886199b67affee8b152", "ScKit-944cf52f20d2dc59"), this.channelName2);
            // apply() writes in the background, and commit() then writes the same edits
            // synchronously.
            editor.apply();
            editor.commit();
        }

        if (this.connectionReceiver.isOrderedBroadcast()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.connectionReceiver);
        }
    }

    /**
     * Handles remote keys on release. Back never reaches super: depending on the controls setting,
     * the layout, contentType and currentMode, it closes the channel panel, toggles the side list
     * with updateLayout, or saves and finishes. D-pad keys change episode, level, channel or
     * category by layout. Center and the media keys act only while isLocked is false, and other
     * keys go to super.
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
            bottomControls.setVisibility(View.GONE);

            boolean defaultControls = ((SettingsStore) ServiceLocator.getStore()).getString(controlsKey, controlsDefault).equals(controlsDefault);
            String reportingMode = StringDecoder.decode("ScKit-553cc49bde3abb93b5413f3b10dfeb83", "ScKit-08b0e29f9a7605da");
            String previewType = StringDecoder.decode("ScKit-e7c759772cc1fc6d18488d8bcf5d38d9", "ScKit-08b0e29f9a7605da");

            // Default controls: an open channel panel closes first. Layouts other than default and
            // second finish, saving the position for one currentMode. One contentType hides the
            // panel and toggles the list, and any other finishes.
            if (defaultControls) {
                if (channelListPanel.isShown()) {
                    channelListPanel.setVisibility(View.GONE);
                } else if (!((SettingsStore) ServiceLocator.getStore()).getString(layoutKey, defaultLayout).equals(defaultLayout)
                        && !((SettingsStore) ServiceLocator.getStore()).getString(layoutKey, defaultLayout).equals(secondLayout)) {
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
            } else if (!((SettingsStore) ServiceLocator.getStore()).getString(layoutKey, defaultLayout).equals(defaultLayout)
                    && !((SettingsStore) ServiceLocator.getStore()).getString(layoutKey, defaultLayout).equals(secondLayout)) {
                // Other controls with layouts other than default and second: the panel closes if
                // shown; otherwise the position is saved and the screen finishes.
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
                // Other controls in the default and second layouts: one contentType finishes, and
                // others toggle the side list.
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

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // For one contentType, left and right step between episodes. Otherwise, while the
                // channel panel is hidden, left raises and right lowers the seekBar2 level.
                if (contentType.equals(episodeType)) {
                    playPreviousEpisode();
                } else if (!channelListPanel.isShown()) {
                    updateLeftSlider();
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (contentType.equals(episodeType)) {
                    playNextEpisode2();
                } else if (!channelListPanel.isShown()) {
                    lowerBrightness();
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down and up: the third and fourth layouts change the volumeBar level, while the
                // default and second layouts zap to the next channel (down) or the previous
                // category (up, through scheduleEpgRetry).
                if (!((SettingsStore) ServiceLocator.getStore()).getString(layoutKey, defaultLayout).equals(defaultLayout)
                        && !((SettingsStore) ServiceLocator.getStore()).getString(layoutKey, defaultLayout).equals(secondLayout)) {
                    if (((SettingsStore) ServiceLocator.getStore()).getString(layoutKey, defaultLayout).equals(thirdLayout)
                            || ((SettingsStore) ServiceLocator.getStore()).getString(layoutKey, defaultLayout).equals(fourthLayout)) {
                        lowerVolume();
                    }
                } else {
                    loadNextProgram();
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_UP:
                if (!((SettingsStore) ServiceLocator.getStore()).getString(layoutKey, defaultLayout).equals(defaultLayout)
                        && !((SettingsStore) ServiceLocator.getStore()).getString(layoutKey, defaultLayout).equals(secondLayout)) {
                    if (((SettingsStore) ServiceLocator.getStore()).getString(layoutKey, defaultLayout).equals(thirdLayout)
                            || ((SettingsStore) ServiceLocator.getStore()).getString(layoutKey, defaultLayout).equals(fourthLayout)) {
                        updateRightSlider();
                    }
                } else {
                    scheduleEpgRetry();
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Center shows the controls under the default controls setting, except for one
                // contentType; otherwise it toggles the side list.
                if (!isLocked) {
                    if (((SettingsStore) ServiceLocator.getStore()).getString(controlsKey, controlsDefault).equals(controlsDefault)) {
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
                    // Play/pause: when categoryName has one value, only the info view is hidden.
                    // With ExoPlayer, bufferingState decides between resumePlayer and stopPlayer;
                    // with VLC, isPlaying decides.
                    if (categoryName.equals(controlsDefault)) {
                        hideInfoView();
                    } else if (((SettingsStore) ServiceLocator.getStore()).getString(engineKey, defaultEngine).equals(defaultEngine)) {
                        if (bufferingState.equals(pausedState)) {
                            resumePlayer();
                            bufferingState = playingState;
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_pause);
                        } else {
                            layoutPlayerControls();
                            stopPlayer();
                            bufferingState = pausedState;
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_play);
                        }
                    } else if (((SettingsStore) ServiceLocator.getStore()).getString(engineKey, defaultEngine).equals(vlcEngine)) {
                        if (vlcPlayer.isPlaying()) {
                            layoutPlayerControls();
                            vlcPlayer.pause();
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_play);
                            playPauseButton.requestFocus();
                        } else {
                            vlcPlayer.play();
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_pause);
                        }
                    }
                }
                return true;

            // Stop acts like play/pause; the two differ only in which branches ask the button for
            // focus.
            case KeyEvent.KEYCODE_MEDIA_STOP:
                if (!isLocked) {
                    Log.d(tag, playPauseMessage);
                    if (categoryName.equals(controlsDefault)) {
                        hideInfoView();
                    } else if (((SettingsStore) ServiceLocator.getStore()).getString(engineKey, defaultEngine).equals(defaultEngine)) {
                        if (bufferingState.equals(pausedState)) {
                            resumePlayer();
                            bufferingState = playingState;
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_pause);
                        } else {
                            layoutPlayerControls();
                            stopPlayer();
                            bufferingState = pausedState;
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_play);
                            playPauseButton.requestFocus();
                        }
                    } else if (((SettingsStore) ServiceLocator.getStore()).getString(engineKey, defaultEngine).equals(vlcEngine)) {
                        if (vlcPlayer.isPlaying()) {
                            vlcPlayer.pause();
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_play);
                            playPauseButton.requestFocus();
                        } else {
                            vlcPlayer.play();
                            playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_pause);
                        }
                    }
                }
                return true;

            // Rewind and fast forward each step 15 s.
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

            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Only releases the players and stores the new intent; nothing here starts the stream the new
     * intent names.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        releaseResources();
        setIntent(intent);
    }

    /**
     * Sets the visible flag to false and drops connectionReceiver.
     */
    @Override
    public final void onPause() {
        ((SettingsStore) ServiceLocator.getStore()).putBoolean(StringDecoder.decode("ScKit-9b7dc5d293278ee752941ff195e0e8905fd5da8b628bb1f921c8cfce8fdab754b3b39bd61ac26a928d8c694beb2f114d", "ScKit-90392b447c565926"), false);
        Log.v(StringDecoder.decode("ScKit-d75d63ff0d7bd0411e24af13557f7a87", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-fa434508cb992c61233095e37633f6b0", "ScKit-90392b447c565926"));
        super.onPause();
        // onResume registers the receiver again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver);
    }

    /**
     * Sets to true the same flag that onPause and onStop set to false.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ((SettingsStore) ServiceLocator.get()).setBoolean(StringDecoder.decode("ScKit-9b7dc5d293278ee752941ff195e0e8905fd5da8b628bb1f921c8cfce8fdab754b3b39bd61ac26a928d8c694beb2f114d", "ScKit-90392b447c565926"), true);
        Log.v(StringDecoder.decode("ScKit-d75d63ff0d7bd0411e24af13557f7a87", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-7188209684d10e573411866d7697fc0d", "ScKit-90392b447c565926"));
    }

    /**
     * Resets the play/pause icon, registers connectionReceiver for one action and writes two
     * settings values.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((SettingsStore) ServiceLocator.get()).setBoolean(StringDecoder.decode("ScKit-9b7dc5d293278ee752941ff195e0e8905fd5da8b628bb1f921c8cfce8fdab754b3b39bd61ac26a928d8c694beb2f114d", "ScKit-90392b447c565926"), true);
        if (!((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-45dbcd591439f3e2c359e23212b5f7fdd2f2adea425214ef97426377fb78bf3d", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-572eb2067efbd3e0e9c536061dd363b0", "ScKit-90392b447c565926")).equals(StringDecoder.decode("ScKit-572eb2067efbd3e0e9c536061dd363b0", "ScKit-90392b447c565926"))) {
            if (((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-45dbcd591439f3e2c359e23212b5f7fdd2f2adea425214ef97426377fb78bf3d", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-572eb2067efbd3e0e9c536061dd363b0", "ScKit-90392b447c565926")).equals(StringDecoder.decode("ScKit-ea00a9a1bc551b9ae614b849fc619c99", "ScKit-90392b447c565926"))) {
            }
        }
        playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_pause);
        if (!connectionReceiver.isOrderedBroadcast()) {
            LocalBroadcastHelper.get(this).registerReceiver(connectionReceiver, new IntentFilter(StringDecoder.decode("ScKit-8a6695d927fbd50cd5d416b9cf71f7961ea3f37a5a559f7c54481744723b7be894659e2b467850338e806dbf6a8a3fda", "ScKit-90392b447c565926")));
        }
        ((SettingsStore) ServiceLocator.get()).setBoolean(StringDecoder.decode("ScKit-c29a0be9fcd4a24e5991d8db0938eee192da281db176e14bf2c2c50fd5b10467", "ScKit-90392b447c565926"), true);
        ((SettingsStore) ServiceLocator.get()).putString(StringDecoder.decode("ScKit-55a634c63b41394471d3f6d5926932c5a42cabd869af930c4cd418047300fded", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-7303132c2259da2e796664d9e0e7e749", "ScKit-90392b447c565926"));
    }

    /**
     * Hides the status and navigation bars whenever focus returns, unless the device is both the
     * special model and a TV. On API 30 and up the insets controller hides them and lets a swipe
     * show them briefly; older versions set system UI flags, the second call replacing the first.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (!Methods.isSpecialDeviceModel() || !Methods.isTvDevice(this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    getWindow().setDecorFitsSystemWindows(false);
                    if (getWindow().getInsetsController() != null) {
                        getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                        getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                    }
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        }
    }

    /**
     * Leaving the screen ends it: the icon shows play, players and delayed tasks are released, and
     * finish() runs, so returning needs a new launch.
     */
    @Override
    public final void onStop() {
        super.onStop();
        ((SettingsStore) ServiceLocator.get()).setBoolean(StringDecoder.decode("ScKit-9b7dc5d293278ee752941ff195e0e8905fd5da8b628bb1f921c8cfce8fdab754b3b39bd61ac26a928d8c694beb2f114d", "ScKit-90392b447c565926"), false);
        Log.v(StringDecoder.decode("ScKit-d75d63ff0d7bd0411e24af13557f7a87", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-10fe26fa4bd66853fccae6861cd553f8", "ScKit-90392b447c565926"));
        playPauseButton.setBackgroundResource(com.boxbr.orplayer731S8TD.R.drawable.btn_player_play);
        Log.v(StringDecoder.decode("ScKit-d75d63ff0d7bd0411e24af13557f7a87", "ScKit-90392b447c565926"), StringDecoder.decode("ScKit-5221bb8461ae898470560ad01bdcff6e", "ScKit-90392b447c565926"));
        releaseResources();
        removePendingCallbacks();
        finish();
    }

    /**
     * Shows the control panel and sizes its buttons from the screen: half the width over 12 on a
     * TV or the special model, otherwise an eighth of the height. Then the 5 s hide timer
     * restarts, and a mode setting picks the focused button and the buffering frame. It also sets
     * isBuffering, which the level step methods check.
     */
    public final void layoutPlayerControls() {
        isBuffering = true;
        bottomFrame.setVisibility(View.GONE);
        bottomFrame2.setVisibility(View.GONE);
        channelListPanel.setVisibility(View.VISIBLE);
        // A 1920-wide TV gives 960 / 12 = 80 px, and a phone 1080 high gives 135 px. Other buttons
        // shrink from this: favoriteButton is 135 - 16 = 119 px high and centerButton 135 - 19 =
        // 116 px.
        int buttonHeight = (Methods.isTvDevice(activity) || Methods.isSpecialDeviceModel()) ? (int) (screenWidth * 0.50) / 12 : screenHeight / 8;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playPauseButton.getLayoutParams();
        params.height = buttonHeight;
        params.width = buttonHeight;
        // Margins are 2 dp on the left and 5 dp on the right, turned into pixels with density.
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
        params.height = buttonHeight - buttonHeight / 8;
        params.width = buttonHeight;
        params.setMargins((int) (2 * density), 0, (int) (5 * density), 0);
        favoriteButton.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) centerButton.getLayoutParams();
        params.height = buttonHeight - buttonHeight / 7;
        params.width = buttonHeight - buttonHeight / 7;
        params.setMargins((int) (10 * density), 0, (int) (15 * density), 0);
        centerButton.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) actionButton.getLayoutParams();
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
        String mode = ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-e15faa25b7dbdebe71ca4b6de4157a09", "ScKit-a6a75f4cbc06ae93"), defaultMode);
        // One mode hides the buffering frame and focuses play/pause. The default mode and one
        // other focus epgButton and show bottomControls only on phones. A third mode shows the
        // buffering frame.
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

    /**
     * Fits the VLC window to the small player beside the list: 45% of the width plus 1 dp, by 45%
     * of the width times 0.56. On a 1920-wide screen at density 1 this gives 865 x 483.
     */
    public final void applyVideoScale() {
        if (vlcPlayer != null) {
            IVLCVout vout = vlcPlayer.getVLCVout();
            int panelWidth = (int) (screenWidth * 0.45);
            int panelHeight = (int) (screenWidth * 0.45 * 0.56);
            int panelMargin = (int) (1 * density);
            int videoPanelWidth = panelWidth + panelMargin;
            vout.setWindowSize(videoPanelWidth, panelHeight);
            vlcPlayer.setAspectRatio(StringDecoder.decode("ScKit-dcade0a16db108bab61c5aa5ff8be80c", "ScKit-a6a75f4cbc06ae93"));
            vlcPlayer.setScale(0);
        }
    }

    // Builds a LibVLC player for the given stream and starts, pauses or resumes it depending on the stored mode.
    public final void startPlayback2(String hlsUrl) {
        // The labels update only when streamUrl2 differs from filterKey, as in playUrl.
        boolean sameStream = streamUrl2.equals(filterKey);
        String dualLabelMode = StringDecoder.decode("ScKit-6ecba5524634b49ca0daf8e898fd2cc8", "ScKit-a6a75f4cbc06ae93");
        String singleLabelMode = StringDecoder.decode("ScKit-60b0d42eaa2a530bf8c248d2516945ba", "ScKit-5ffd35345735d1cb");
        String modeKey = StringDecoder.decode("ScKit-b2f22772a6a8f021cdf795e4f6f1f71a", "ScKit-5ffd35345735d1cb");
        String defaultMode = StringDecoder.decode("ScKit-cc629a9f8a1af41c6300d34321dfc2d6", "ScKit-5ffd35345735d1cb");
        if (!sameStream) {
            filterKey = streamUrl2;

            if (((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode).equals(singleLabelMode)) {
                channelNameView.setText(channelName);
            }

            if (((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode).equals(dualLabelMode)) {
                channelNameView.setText(channelName);
                programTitleView.setText(channelName2);
            }
        }

        String stripPattern = StringDecoder.decode("ScKit-2c0c924866db43c72cc320ea786890ea", "ScKit-5ffd35345735d1cb");
        // streamUrl becomes the given URL with one pattern removed, and the VLC media is built
        // from this field.
        streamUrl = hlsUrl.replaceAll(stripPattern, "");

        // Old players are released first so the new LibVLC and MediaPlayer do not run beside them.
        releaseResources();

        // LibVLC options: baseUrl2 and searchQuery first, then fixed options, with one of two
        // audio output options chosen through HWDecoderUtil.
        ArrayList<String> vlcOptions = new ArrayList<>();
        vlcOptions.add(baseUrl2);
        vlcOptions.add(searchQuery);
        vlcOptions.add(StringDecoder.decode("ScKit-55094430b52cc68d5d3f8645f5709149fbc448f05c4cafe4e9b1070e6d626210", "ScKit-5ffd35345735d1cb"));
        vlcOptions.add(StringDecoder.decode("ScKit-b6bbe0e05c5a957e3e0bd310151c2b14add9969c730177f744ad645dfc573fb6", "ScKit-5ffd35345735d1cb"));
        vlcOptions.add(StringDecoder.decode("ScKit-8423cd16fa50b6917c52a813991ca183", "ScKit-5ffd35345735d1cb"));
        vlcOptions.add(StringDecoder.decode("ScKit-3082be2f124a0b720173d6b00a7bf713add9969c730177f744ad645dfc573fb6", "ScKit-5ffd35345735d1cb"));

        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.OPENSLES) {
            vlcOptions.add(StringDecoder.decode("ScKit-4f78dea280161d17256f45039384c984", "ScKit-5ffd35345735d1cb"));
        } else {
            vlcOptions.add(StringDecoder.decode("ScKit-9a7586d7425cc4ce2ec7598ae21ae52e536cc61d42bd38eb9e583d024a278246", "ScKit-5ffd35345735d1cb"));
        }

        vlcOptions.add(StringDecoder.decode("ScKit-b819e9639c305420c5819d95115c92be4e33dcd56784e727d662edc9be144187", "ScKit-5ffd35345735d1cb"));
        vlcOptions.add(StringDecoder.decode("ScKit-1e565bc61d80fce2afba722aa78ec668aae1f9d4888094c950df56b97e09f0bb", "ScKit-5ffd35345735d1cb"));
        vlcOptions.add(StringDecoder.decode("ScKit-db530146ef05c91abbdee03881aff45feeda19508ef46920da3a3afb72ff03dd", "ScKit-5ffd35345735d1cb"));
        vlcOptions.add(StringDecoder.decode("ScKit-d7fe734e4b9ffd5653ae442bab949ebb406b37a40cc635f19ea990320fedcdb3", "ScKit-27e9d631c86b06be"));
        vlcOptions.add(StringDecoder.decode("ScKit-b2c8b436ea6565e9d84ac6ea32f2bbf6dcf77cf7e659adc1b75e681787d6965b", "ScKit-27e9d631c86b06be"));

        LibVLC vlc = new LibVLC(activity, vlcOptions);
        // Kept in vlcLibrary so releaseResources can release it together with the player.
        vlcLibrary = vlc;

        SurfaceHolder holder = videoSurface.getHolder();
        holder.setKeepScreenOn(true);
        holder.addCallback(new SurfaceCallback());

        vlcPlayer = new MediaPlayer(vlc);
        vlcPlayer.setAudioDigitalOutputEnabled(true);

        Media vlcMedia = new Media(vlc, Uri.parse(streamUrl));
        // errorMessage is added as a media option as it stands.
        vlcMedia.addOption(errorMessage);
        vlcMedia.addOption(StringDecoder.decode("ScKit-d928c67b8df437b50fb9acd0e825a911", "ScKit-27e9d631c86b06be"));
        vlcMedia.addOption(StringDecoder.decode("ScKit-f5b2cedf0bfbfacf4a625a600aee19aa", "ScKit-27e9d631c86b06be"));
        vlcMedia.addOption(StringDecoder.decode("ScKit-ba6398071ac12b2be8a672ac064974800c2fc38658c6ef8b3d51d475b83843d3", "ScKit-27e9d631c86b06be") + baseUrl);

        // With isRefreshing, a file name is built from a pref, the channel name with two patterns
        // removed, the date and a suffix. An entry is saved through adapterHolder, and an option
        // naming the file is added to the media.
        if (isRefreshing) {
            String cleanTitle = channelName2.replaceAll(StringDecoder.decode("ScKit-e2884345f0a6b690ea0c820212e553af", "ScKit-27e9d631c86b06be"), "")
                    .replaceAll(stripPattern, "");
            String fileName = prefs.getString(StringDecoder.decode("ScKit-8a9d00a2b3f1cbb55bd406337e3e37ed", "ScKit-27e9d631c86b06be"), null)
                    + StringDecoder.decode("ScKit-0c6976e4fa186c3315694fe5b614b1fa", "ScKit-27e9d631c86b06be") + cleanTitle + Methods.getCurrentDate()
                    + StringDecoder.decode("ScKit-4b6cb5528138139c724863e9018ea379", "ScKit-27e9d631c86b06be");

            Log.d(StringDecoder.decode("ScKit-fcb598a7c101cb4418b1a5a0078b38fc", "ScKit-27e9d631c86b06be"),
                    StringDecoder.decode("ScKit-a9f28c8302de90abef9c86a03f6f02e42bc20cd25f004c8e44d19cd8b84a3f69ad88c67b8cb9b80ccf65ada2c1fbbad2", "ScKit-27e9d631c86b06be") + fileName);

            adapterHolder.saveEntry(fileName, channelName2, streamUrl,
                    StringDecoder.decode("ScKit-7602731b251a8f1a08b6c6d77c97c7ab", "ScKit-a3de077b75ed275d"),
                    StringDecoder.decode("ScKit-86c4051aaeca843017b820d8f258381c", "ScKit-a3de077b75ed275d"),
                    Methods.getCurrentDateTime());

            vlcMedia.addOption(StringDecoder.decode("ScKit-faec3c85af081766492d55ce1cf652b8fccbad23b674a86e1d397a60ddf3e52ae11f61b43eeb4d077c5e84072781bc925ed0c4c65ac7befb748bbe863aee0fc7e487b4a36b1c4f0613c82be9780f1678", "ScKit-a3de077b75ed275d") + fileName + StringDecoder.decode("ScKit-6633ca87198b18d78c28c93d9a24a6fc", "ScKit-a3de077b75ed275d"));
        }

        // Hardware decoding is on unless the stored preference says otherwise.
        if (prefs.contains(StringDecoder.decode("ScKit-36b4cba775cafaba0288cbf297df3d35", "ScKit-a3de077b75ed275d"))) {
            if (prefs.getString(StringDecoder.decode("ScKit-36b4cba775cafaba0288cbf297df3d35", "ScKit-a3de077b75ed275d"), null)
                    .equals(StringDecoder.decode("ScKit-8bfeff2564450074b8419987c8ef8851", "ScKit-a3de077b75ed275d"))) {
                vlcMedia.setHWDecoderEnabled(true, false);
            } else {
                vlcMedia.setHWDecoderEnabled(false, false);
            }
        } else {
            vlcMedia.setHWDecoderEnabled(true, false);
        }

        // The media is set before the video output is attached to videoSurface.
        vlcPlayer.setMedia(vlcMedia);

        IVLCVout vout = vlcPlayer.getVLCVout();
        vout.setVideoView(videoSurface);
        vout.attachViews();

        // lastStatus holds the layout updateLayout set last (empty before it runs). Any other value
        // sizes the window to the screen before applying the aspect ratio.
        if (lastStatus.equals(StringDecoder.decode("ScKit-c48ffd6535b398ed1e4330668a9ef5b9", "ScKit-a3de077b75ed275d"))) {
            applyVideoScale();
        } else {

            if (vlcPlayer != null) {
                vout.setWindowSize(screenWidth, screenHeight);
                applyAspectRatio(true);
            }
        }

        // PlayerEventListener(this, 6) receives vlcPlayer's events.
        vlcPlayer.setEventListener(new PlayerEventListener(this, 6));

        applyAspectRatio(true);

        // Modes other than the default and one more check for a saved position, while those two
        // play at once. In the checking modes, a positive count sets hasError, loads seekPosition
        // from loadRecord, plays and pauses, then asks through showConfirmDialog; with no saved
        // entry playback resumes.
        if (!((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode).equals(defaultMode)
                && !((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode)
                .equals(StringDecoder.decode("ScKit-e6387a67cc594af71506706ad984871d", "ScKit-a3de077b75ed275d"))) {
            boolean singleLabel = ((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode).equals(singleLabelMode);
            String keySuffix = StringDecoder.decode("ScKit-c15753d9a06d02c4b38662002c602f01", "ScKit-2fba7a73d8f34ffe");
            String keyName = StringDecoder.decode("ScKit-ec09c80c0d77acb92643994c21dfc504", "ScKit-2fba7a73d8f34ffe");
            if (singleLabel) {
                channelNameView.setText(channelName);

                // The single-label mode checks for one currentMode only; any other currentMode
                // sets hasError and resumes.
                if (currentMode.equals(StringDecoder.decode("ScKit-1dd80809098c6754a1f01ec3fed7b630", "ScKit-2fba7a73d8f34ffe"))) {
                    StringBuilder builder = new StringBuilder();
                    android.support.v4.media.e.d((SettingsStore) ServiceLocator.get(), keyName, "", builder, keySuffix);
                    matchCount = epgDatabase.countRecords(builder.append(streamUrl2).toString());
                    if (matchCount > 0) {
                        hasError = true;
                        StringBuilder recordBuilder = new StringBuilder();
                        android.support.v4.media.e.d((SettingsStore) ServiceLocator.get(), keyName, "", recordBuilder, keySuffix);
                        seekPosition = Integer.parseInt(epgDatabase.loadRecord(recordBuilder.append(streamUrl2).toString()));
                        vlcPlayer.play();
                        vlcPlayer.pause();
                        showConfirmDialog();
                    } else {
                        resumePlayback();
                    }
                } else {
                    hasError = true;
                    resumePlayback();
                }
                startHideTimer();
            } else if (((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode).equals(dualLabelMode)) {
                channelNameView.setText(channelName);
                StringBuilder builder = new StringBuilder();
                android.support.v4.media.e.d((SettingsStore) ServiceLocator.get(), keyName, "", builder, keySuffix);
                matchCount = epgDatabase.countRecords(builder.append(streamUrl2).toString());
                if (matchCount > 0) {
                    hasError = true;
                    StringBuilder recordBuilder = new StringBuilder();
                    android.support.v4.media.e.d((SettingsStore) ServiceLocator.get(), keyName, "", recordBuilder, keySuffix);
                    seekPosition = Integer.parseInt(epgDatabase.loadRecord(recordBuilder.append(streamUrl2).toString()));
                    vlcPlayer.play();
                    vlcPlayer.pause();
                    showConfirmDialog();
                } else {
                    resumePlayback();
                }
                startHideTimer();
            }
        } else {
            vlcPlayer.play();
        }
    }

    // Applies the aspect ratio chosen by aspectMode and shows its name unless silent.
    public final void applyAspectRatio(boolean silent) {
        String modeTwoRatio = "ScKit-593aa2c84c718de3fe4bf1bcf4f36833";
        String modeOneRatio = "ScKit-81f090a00a901937cf4c9420b7aa7b12";
        String modeThreeLabel = "ScKit-abd08602beb21735d04f8cdec114ae41";
        String sizeSeparator = "ScKit-7ad5698be89a1b1c0ff7b29bd84882d3";
        String modeFourLabel = "ScKit-73738011126222f54c1f21b88fc4a3b4";
        String modeZeroLabel = "ScKit-f05de365e12dcc6306a276a69834c2c5";
        String cipherKey = "ScKit-09509cfbaf3772cf";
        String toastPrefix = "ScKit-64cf5646f10b61134bd36d81af634595";
        String aspectName = "";
        // Without vlcPlayer nothing is applied, and only the toast prefix shows unless silent is
        // true.
        if (vlcPlayer != null) {
            // Modes 0 and 3 clear the fixed ratio, 0 with scale 0 and 3 with scale 1. Modes 1 and
            // 2 apply fixed ratio strings. Mode 4 uses the screen size as the ratio (1920, the
            // separator, 1080) and then shows a label instead. Any other mode applies nothing.
            if (this.aspectMode == 0) {
                vlcPlayer.setAspectRatio(null);
                vlcPlayer.setScale(0);
                aspectName = (StringDecoder.decode(modeZeroLabel, cipherKey));
            } else if (this.aspectMode == 1) {
                aspectName = (StringDecoder.decode(modeOneRatio, cipherKey));
                vlcPlayer.setAspectRatio(aspectName);
                vlcPlayer.setScale(0);
            } else if (this.aspectMode == 2) {
                aspectName = (StringDecoder.decode(modeTwoRatio, cipherKey));
                vlcPlayer.setAspectRatio(aspectName);
                vlcPlayer.setScale(0);
            } else if (this.aspectMode == 3) {
                vlcPlayer.setAspectRatio(null);
                vlcPlayer.setScale(1);
                aspectName = (StringDecoder.decode(modeThreeLabel, cipherKey));
            } else if (this.aspectMode == 4) {
                aspectName = screenWidth + (StringDecoder.decode(sizeSeparator, cipherKey)) + screenHeight;
                vlcPlayer.setAspectRatio(aspectName);
                vlcPlayer.setScale(0);
                aspectName = (StringDecoder.decode(modeFourLabel, cipherKey));
            }
        }

        if (!silent) {
            Toast.makeText(this, StringDecoder.decode(toastPrefix, cipherKey) + aspectName, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dialog with one button, which dismisses it through DialogDismissListener2 with index 4.
     */
    public final void showMessageDialog(String text) {
            final View customView = LayoutInflater.from(activity).inflate(R.layout.xcip_dialog_single_btn, null);
            final AlertDialog customDialog = new AlertDialog.Builder(activity).create();

            ColorDrawable currentColorDrawable = new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-d0ab8471e650e8c0a40519aec8592fa8","ScKit-09509cfbaf3772cf")));
            customDialog.getWindow().setBackgroundDrawable(currentColorDrawable);
            customDialog.setView(customView);

            final TextView dialogMessage = customView.findViewById(R.id.txt_title_xd);
            dialogMessage.setText(text);

            Button okButton = customView.findViewById(R.id.button_yes);
            okButton.setText(StringDecoder.decode("ScKit-38055c18e629128e02a7f997397f1aee","ScKit-09509cfbaf3772cf"));

            okButton.setOnClickListener(new DialogDismissListener2(customDialog, 4));

            customDialog.show();

        }

    /**
     * Builds the media source for exoPlayer2. An int from c6.h0_2.H on the last path segment picks
     * it: 0 gives Dash, 1 SmoothStreaming, 2 and 4 one of two other kinds by currentUrl, and
     * anything else throws IllegalStateException. currentUrl keeps the choice made and only
     * playUrl clears it, so the error retry builds the same kind as the attempt before.
     */
    public final v_2 buildMediaSource(Uri contentUri, a6.j_2.a_2 factory) {
        String message = StringDecoder.decode("ScKit-572ebd659e47bcf78c99e7cd9a2c137330e541c529c5d4abff65204ce735feaa177916c1ef5ac32c68cf5f804fa66010","ScKit-09509cfbaf3772cf") + currentUrl;
        String tag = StringDecoder.decode("ScKit-53f029fcd55e7b64cd9bd6c96d7e322a","ScKit-09509cfbaf3772cf");
        Log.d(tag, message);

        h4.f_2 flags = new h4.f_2();
        flags.b();
        flags.c(8);
        flags.c(1);

        int type = c6.h0_2.H(contentUri.getLastPathSegment());

        switch (type) {
            case 0:
                return new DashMediaSource.Factory(factory).g(e1_2.c(contentUri));

            case 1:
                return new SsMediaSource.Factory(factory).g(e1_2.c(contentUri));

            case 2:
                // Type 2: an empty currentUrl or the value this branch stores gives HLS, and the
                // j0_2 value gives the j0_2 source; any other value falls into case 4.
                if ((currentUrl.equals("")) || currentUrl.equals(StringDecoder.decode("ScKit-97f460b065fbe71f5bafe1aee9378f13","ScKit-09509cfbaf3772cf"))) {

                    currentUrl = (StringDecoder.decode("ScKit-97f460b065fbe71f5bafe1aee9378f13","ScKit-09509cfbaf3772cf"));

                    Log.d(tag, (StringDecoder.decode("ScKit-1c1dd657f34ed9f52606c27c5b07712c100317f4e2f9ab5e094fd821922008782d1bd900e18a6e9db12b8443a64b41fa","ScKit-09509cfbaf3772cf")));

                    HlsMediaSource.Factory f_8 = new HlsMediaSource.Factory(factory);
                    f_8.i = true;
                    f_8.b = new i5.d_2(9, false);

                    return f_8.g(e1_2.c(contentUri));

                } else if (currentUrl.equals(StringDecoder.decode("ScKit-7ab914e5fa641a25c35efbc86e79113d","ScKit-48d2ee87ed0828a5"))) {

                    Log.d(tag, (StringDecoder.decode("ScKit-1c1dd657f34ed9f52606c27c5b07712cd9803fe08db5c88c480da32ae88c0e717af9defb9b296c146d8416bffed2a62e","ScKit-09509cfbaf3772cf")));

                    currentUrl = (StringDecoder.decode("ScKit-7ab914e5fa641a25c35efbc86e79113d","ScKit-48d2ee87ed0828a5"));

                    k0_2 fr = new k0_2(flags);
                    e4.e frExtractor = new e4.e();

                    u_2 loadErrorHandler = new u_2();

                    e1_2 mediaItem = e1_2.c(contentUri);
                    Objects.requireNonNull(mediaItem.c_4);

                    int checkIntervalBytes = 1048576;

                    return new j0_2(mediaItem, factory, fr, frExtractor.a(mediaItem),
                            loadErrorHandler, checkIntervalBytes);
                }
                // any other selection is handled like type 4 below

            case 4:
                // Type 4, or type 2 falling through: an empty currentUrl or the j0_2 value gives
                // the j0_2 source, and the HLS value gives HLS. So with an empty currentUrl, type
                // 2 starts with HLS and type 4 with j0_2.
                if ((currentUrl.equals("")) || currentUrl.equals(StringDecoder.decode("ScKit-7ab914e5fa641a25c35efbc86e79113d","ScKit-48d2ee87ed0828a5"))) {

                    currentUrl = (StringDecoder.decode("ScKit-7ab914e5fa641a25c35efbc86e79113d","ScKit-48d2ee87ed0828a5"));

                    Log.d(tag, (StringDecoder.decode("ScKit-1c1dd657f34ed9f52606c27c5b07712cd9803fe08db5c88c480da32ae88c0e717af9defb9b296c146d8416bffed2a62e","ScKit-09509cfbaf3772cf")));

                    k0_2 fr = new k0_2(flags);
                    e4.e frExtractor = new e4.e();

                    u_2 loadErrorHandler = new u_2();

                    e1_2 mediaItem = e1_2.c(contentUri);
                    Objects.requireNonNull(mediaItem.c_4);

                    int checkIntervalBytes = 1048576;

                    return new j0_2(mediaItem, factory, fr, frExtractor.a(mediaItem),
                            loadErrorHandler, checkIntervalBytes);
                } else if (currentUrl.equals(StringDecoder.decode("ScKit-97f460b065fbe71f5bafe1aee9378f13","ScKit-09509cfbaf3772cf"))) {

                    currentUrl = (StringDecoder.decode("ScKit-97f460b065fbe71f5bafe1aee9378f13","ScKit-09509cfbaf3772cf"));

                    Log.d(tag, (StringDecoder.decode("ScKit-1c1dd657f34ed9f52606c27c5b07712c100317f4e2f9ab5e094fd821922008782d1bd900e18a6e9db12b8443a64b41fa","ScKit-09509cfbaf3772cf")));

                    HlsMediaSource.Factory f_9 = new HlsMediaSource.Factory(factory);
                    f_9.i = true;
                    f_9.b = new i5.d_2(9, false);

                    return f_9.g(e1_2.c(contentUri));

                }
                // Reached only when currentUrl holds neither of the two values.
                throw new IllegalStateException(StringDecoder.decode("ScKit-a88ec158e85d1e2b87a805a9aeb4661ba0f035cbd19272fbbcc4febdd8c47d3f","ScKit-48d2ee87ed0828a5") + type);

            default:
                throw new IllegalStateException(StringDecoder.decode("ScKit-a88ec158e85d1e2b87a805a9aeb4661ba0f035cbd19272fbbcc4febdd8c47d3f","ScKit-48d2ee87ed0828a5") + type);
        }
    }

    /**
     * Moves to the next episode of the series and starts playing it, or closes the player when none is left.
     */
    public final void playNextEpisode2() {
        loadingEpisode = false;
        controlsFrame.setVisibility(View.GONE);
        // The index moves first. Past the last episode the screen closes with finish() and the
        // index stays past the end: with 5 episodes at index 4 it becomes 5 and the screen
        // finishes.
        SeriesActivity.selectedIndex++;
       if (SeriesActivity.selectedIndex < SeriesActivity.episodeArray.length()) {

           String season_no = StringDecoder.decode("ScKit-a0f035cbd19272fbbcc4febdd8c47d3f","ScKit-48d2ee87ed0828a5");
           String embedded  =  StringDecoder.decode("ScKit-b13ed0d1fdc16767e09a2599b39afdfb","ScKit-48d2ee87ed0828a5");
           String forward  =  StringDecoder.decode("ScKit-bc0eb704edd5376b8744cd5d5b7df541","ScKit-48d2ee87ed0828a5");
           String urlKey = StringDecoder.decode("ScKit-0195b29d03577151118c6faf5904644038fb0b6d748f41f5d776383c5a14fe7b", "ScKit-48d2ee87ed0828a5");
           String charset = StringDecoder.decode("ScKit-c48f77ff7b65ceabb536b1a96426121c","ScKit-48d2ee87ed0828a5");
           String defaultUrl = StringDecoder.decode("ScKit-bfe36331299386b66f4555dc3554ce27", "ScKit-48d2ee87ed0828a5");

           // Credentials come from streamInfo, decrypted and then URL-encoded; if encoding fails,
           // the decrypted values are used.
           String userName = Encrypt.decrypt(streamInfo.userName);
           String passwordEncrypt = Encrypt.decrypt(streamInfo.password);

           try {
               userName = URLEncoder.encode(userName, charset);
               passwordEncrypt = URLEncoder.encode(passwordEncrypt, charset);
           } catch (UnsupportedEncodingException e) {

           }

           try {

               JSONObject jsonObject = SeriesActivity.episodeArray.getJSONObject(SeriesActivity.selectedIndex);

               // Server: the decrypted streamInfo.serverUrl when the URL setting is at its
               // default, otherwise the setting itself.
               String crackedurl = ((SettingsStore) ServiceLocator.getSettings())
            .get(urlKey, defaultUrl).equals(defaultUrl) ? Encrypt.decrypt(streamInfo.serverUrl) : ((SettingsStore) ServiceLocator.getSettings()).get(urlKey, defaultUrl);

               // The URL so far: server, a fixed part, user, separator, password, separator.
               streamUrl = crackedurl + StringDecoder.decode("ScNbo-s7l68v75g979q3sx147875k9619v79r4","ScKit-48d2ee87ed0828a5") + userName + forward + passwordEncrypt + forward;

               // Without an embedded URL, the id and another field are appended; with one, it
               // replaces the whole URL.
               if(jsonObject.getString(embedded).equals("")) {
                   streamUrl +=  jsonObject.getString(StringDecoder.decode("ScKit-1d49ab3c14f0b139142d4a07dac53a39","ScKit-48d2ee87ed0828a5")) + StringDecoder.decode("ScKit-a6d9cb957e535489fa3fe2bfad4f0c06","ScKit-48d2ee87ed0828a5") + jsonObject.getString(StringDecoder.decode("ScKit-29d5e5f7fb8a2a8751873eca42075ad6c87d5d620b56f27d94617c4591434742","ScKit-48d2ee87ed0828a5")) ;
               }else {
                   streamUrl = jsonObject.getString(embedded);
               }

               // The label joins the season and episode texts with fields of the episode object.
               String chnum = activity.getString(R.string.xc_season) + season_no + jsonObject.getString(StringDecoder.decode("ScKit-5aa6f3a5e44f34e3b98060b839756b09","ScKit-93b5660fc27c54db")) + StringDecoder.decode("ScKit-3e502f7b2c2b5a4c02af1d04d122b84d","ScKit-93b5660fc27c54db") + activity.getString(R.string.xc_episode_no) + season_no + jsonObject.getString(StringDecoder.decode("ScKit-f98f2f7175f8a796b8189502343c121a","ScKit-93b5660fc27c54db"));
               channelName = chnum;
               channelName2 = jsonObject.getString(StringDecoder.decode("ScKit-025505b68e9bb2148eaa80df586ef878","ScKit-93b5660fc27c54db"));
               streamId = jsonObject.getString(StringDecoder.decode("ScKit-1d49ab3c14f0b139142d4a07dac53a39","ScKit-48d2ee87ed0828a5"));
               programTitleView.setText(channelName2);
           } catch (JSONException e) {
               // playback goes on with whatever was read before the error
           }

            // Players are released before the next starts, and trace is removed so its timer does
            // not run for the new episode.
            releaseResources();

            if (trace != null) {
                timerHandler.removeCallbacks(trace);
            }

            playFailed = false;
            ended = false;

            String exoPlayer = StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db");
            String playerType = ((SettingsStore) ServiceLocator.getSettings()).get(StringDecoder.decode("ScKit-e3b99764bf1cf5159ebd8a68964aea53ee0631ae1a95df74ab0387f10a17fdbc","ScKit-93b5660fc27c54db"), exoPlayer);
            // ExoPlayer needs initialized cleared, because releaseResources set exoPlayer2 to null
            // and playUrl alone would use that field.
            if (playerType.equals(exoPlayer)) {//ExoPlayer
                initialized = false;
                startPlayback(streamUrl);
            }else if (playerType.equals(StringDecoder.decode("ScKit-8ce7fb8ea146ffe2d85cfd7cd1f1fe62","ScKit-93b5660fc27c54db"))) {
                startPlayback2(streamUrl);
            }
        } else {
            finish();
        }

    }

    /**
     * Jumps 15 s ahead and restarts the controls timer. With ExoPlayer, within 15 s of the end it
     * goes to 2 s before the end and hides the info view, so 590000 of 600000 ms seeks to 598000.
     * VLC acts only while playing.
     */
    public final void seekForward() {
        restartControlsTimer();
        SettingsStore vlc = ((SettingsStore) ServiceLocator.getSettings());
        boolean EXO = vlc.get(StringDecoder.decode("ScKit-e3b99764bf1cf5159ebd8a68964aea53ee0631ae1a95df74ab0387f10a17fdbc","ScKit-93b5660fc27c54db"), StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db")).equals(StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db"));
        if (EXO) {
            if (exoPlayer2.getCurrentPosition() + 15000 > exoPlayer2.getDuration()) {
                exoPlayer2.W(exoPlayer2.getDuration() - 2000);
                hideInfoView();
                seekBar2.setProgress(seekBar2.getProgress());
            } else {
                exoPlayer2.W((int) (exoPlayer2.getCurrentPosition() + 15000));
                seekBar2.setProgress((int) (exoPlayer2.getCurrentPosition() / 1000));
            }
        } else if (((SettingsStore) ServiceLocator.getSettings()).get(StringDecoder.decode("ScKit-e3b99764bf1cf5159ebd8a68964aea53ee0631ae1a95df74ab0387f10a17fdbc","ScKit-93b5660fc27c54db"), StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db")).equals(StringDecoder.decode("ScKit-8ce7fb8ea146ffe2d85cfd7cd1f1fe62","ScKit-93b5660fc27c54db"))) {
            if (vlcPlayer.isPlaying()) {
                if (vlcPlayer.getTime() + 15000 > vlcPlayer.getLength()) {
                    vlcPlayer.setTime(vlcPlayer.getTime() - 15000);
                } else {
                    vlcPlayer.setTime(vlcPlayer.getTime() + 15000);
                }
            }

        }

    }

    /**
     * Jumps 15 s back and restarts the controls timer. With ExoPlayer, within the first 15 s it
     * seeks to 1 ms and hides the info view, so 9000 ms goes to 1. VLC acts only while playing and
     * goes to 0 when under 15 s.
     */
    public final void seekBackward() {
        restartControlsTimer();
        SettingsStore vlc = ((SettingsStore) ServiceLocator.getSettings());
        boolean EXO = vlc.get(StringDecoder.decode("ScKit-e3b99764bf1cf5159ebd8a68964aea53ee0631ae1a95df74ab0387f10a17fdbc","ScKit-93b5660fc27c54db"), StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db")).equals(StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db"));

        if (EXO) {
            if (exoPlayer2.getCurrentPosition() - 15000 < 0) {
                exoPlayer2.W(1);
                hideInfoView();
            } else {
                exoPlayer2.W((int) (exoPlayer2.getCurrentPosition() - 15000));
                seekBar2.setProgress((int) (exoPlayer2.getCurrentPosition() / 1000));
            }
        } else if (((SettingsStore) ServiceLocator.getSettings()).get(StringDecoder.decode("ScKit-e3b99764bf1cf5159ebd8a68964aea53ee0631ae1a95df74ab0387f10a17fdbc","ScKit-93b5660fc27c54db"), StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db")).equals(StringDecoder.decode("ScKit-8ce7fb8ea146ffe2d85cfd7cd1f1fe62","ScKit-93b5660fc27c54db")) && vlcPlayer.isPlaying()) {
            if (vlcPlayer.getTime() < 15000) {
                vlcPlayer.setTime(0);
            } else {
                vlcPlayer.setTime(vlcPlayer.getTime() - 15000);
            }
        }
    }

    /**
     * Request failures are only logged; the guide keeps its earlier rows and no retry is made.
     */
    @Override
    public final void onFailure(int code, String response, String message) {
        Log.d(StringDecoder.decode("ScKit-f8c59dd84bb9091a7cfd249aa226dc8f", "ScKit-2547be67ff3ef5b8"),
                StringDecoder.decode("ScKit-c0cc1728053f896d28981c6b22679a0d2f2c2bda445f3db6f1ef75b19e68160144597248f671e5af23d6450008f37874", "ScKit-2547be67ff3ef5b8"));
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Requests the guide from the server for the current year and month. currentPage and
     * epgEntries2 are reset first, because parseEpgData counts rows from 0 and appends to the
     * list. The URL joins the encrypted password, an encrypted pref, currentEpgUrl, the year
     * (Calendar.YEAR) and the month twice, then has one pattern replaced and another removed. The
     * reply arrives through handleCallback. channelId takes the current date string here.
     */
    public final void fetchEpgData() {
        currentPage = 0;
        String sourcedate = Methods.getCurrentDate();
        channelId = sourcedate;
        epgEntries2 = null;
        epgEntries2 = new ArrayList();
        String currentyear = String.valueOf(Calendar.getInstance().get(1));
        String from = Methods.getCurrentMonth();
        String to = Methods.getCurrentMonth();
        String epgJsonUrl = Encrypt.encrypt(streamInfo.password) + StringDecoder.decode("ScKbj-608x0950w6u13075sntv2061435582d154q523k043hiq1t52vm40g4vtc900y6x", "ScKit-2f8f6144f3f32d8e") +
                Encrypt.encrypt(prefs.getString(StringDecoder.decode("ScKit-2c39a3df3f319fd5e3a933e208f3dee6", "ScKit-2f8f6144f3f32d8e"), null)) +
                StringDecoder.decode("ScKit-f13d6c2c372e81b024790c0532414ef0", "ScKit-2f8f6144f3f32d8e") + currentEpgUrl +
                StringDecoder.decode("ScKit-ed4228aa823d937a06eab404fdc254d3", "ScKit-2f8f6144f3f32d8e") + currentyear +
                StringDecoder.decode("ScKit-9df24ba9d9226766f04c64241480e94b", "ScKit-2f8f6144f3f32d8e") + from +
                StringDecoder.decode("ScKit-bb6269aacae6d7bb07f39e219f4bac8f", "ScKit-2f8f6144f3f32d8e") + to;
        epgJsonUrl = epgJsonUrl.replaceAll(StringDecoder.decode("ScKit-0db1c6d1c72d27e7bad1f354f689215d", "ScKit-2f8f6144f3f32d8e"), StringDecoder.decode("ScKit-cebd6486434268034e4f8340d97af353", "ScKit-2f8f6144f3f32d8e"))
                .replaceAll(StringDecoder.decode("ScKit-f516628aa98c3f65d8c8f04ec3b2987a", "ScKit-2f8f6144f3f32d8e"), "");
        try {
            // The task reports back through onFailure / onComplete
            HttpRequestTask httpRequestTask = new HttpRequestTask(this, this, StringDecoder.decode("ScKit-81b950a78d0ef52e0966dbc93d966a71", "ScKit-2f8f6144f3f32d8e"), epgJsonUrl);
        } catch (Exception e) {
            Log.d(StringDecoder.decode("ScKit-e7824506c1e5bcf284f12d65d543c220", "ScKit-2f8f6144f3f32d8e"), StringDecoder.decode("ScKit-56a90fd3f21de62b1e8cb655ea3c4f9f31ed2ee69aca3a7cba8b806d61544f4b19333d983bfa0acfcc124b318ffd0f5d6eae3245aec0cba352359198ef50f1e8", "ScKit-2f8f6144f3f32d8e"));
        }
    }

    /**
     * Fills the guide from the local EpgStore for channelId, up to 12 programmes. Each record's
     * start and end are shifted with adjustTimeByOffset and stored as a row, and with no rows a
     * placeholder row is added. Rows 0 and 1 give the now/next text in channelNameView, and when
     * mode has one value the channel and status labels are set too. The list adapter is then
     * rebuilt, followed by a 15 s RefreshTask when a retry is pending, or by refreshList.
     */
    public final void populateEpgList(String channelId, String mode) {
        epgchannelitems2 = new ArrayList<>();

        HashMap<String, String> map;
        String starttime = "";
        String endtime = "";
        Methods.getCurrentDate();
        com.bumptech.glide.b_2.e(activity).n(currentChannelName).h().g(R.drawable.xciptv_tv).z(logoView);

        EpgStore epgStore = new EpgStore(activity);

        int totalprogrammes = 12;

        List<EpgResponse.EpgProgram> records = new ArrayList<>();
        String epgJson = epgStore.getEpgJson(channelId);
        // A stored value of four characters or fewer counts as no guide, and records stays empty.
        if (epgJson.length() > 4) {
            // splitTimeRange gives the start and end bounding the 12 programmes, which limit the
            // records query.
            String[] startAndEndTime = Methods.splitTimeRange(epgJson, totalprogrammes);
            records.clear();
            records = epgStore.getPrograms(startAndEndTime[0], startAndEndTime[1], channelId);
        }

        if (records.size() > 0) {
            for (int j = 0; j < records.size(); j++) {
                starttime = Methods.adjustTimeByOffset(records.get(j).startTime);
                endtime = Methods.adjustTimeByOffset(records.get(j).endTime);
                map = new HashMap<>();
                map.put(StringDecoder.decode("ScKit-ec41bd50a2bc3faad33522e2895f7028", "ScKit-2f8f6144f3f32d8e"), records.get(j).title);
                map.put(StringDecoder.decode("ScKit-8da81291a05a63c79d4d9c7e846913da", "ScKit-2f8f6144f3f32d8e"), records.get(j).description);
                map.put(StringDecoder.decode("ScKit-ee4093a9e4e01c536f1ae9808413ab81", "ScKit-2f8f6144f3f32d8e"), starttime);
                map.put(StringDecoder.decode("ScKit-246f7fa80ec79b593f1c89477806245a", "ScKit-2f8f6144f3f32d8e"), endtime);
                epgchannelitems2.add(map);
            }
        }

        if (epgchannelitems2.size() == 0) {
            // Only in this mode do the channel and status labels change; the placeholder row is
            // added in every mode.
            if (mode.equals(StringDecoder.decode("ScKit-f3f52f1076c91a49a05acc91035ef434", "ScKit-cc9f4326b19827e9"))) {
                channelNameView2.setText(channelName2.toUpperCase());
                statusText.setText(activity.getString(R.string.xc_epg_not_available_for_this_channel));
                epgDetailView.setText("");
                channelNameView.setText(activity.getString(R.string.xc_epg_not_available_for_this_channel));
                epgTimeView.setVisibility(View.GONE);
            }
            map = new HashMap<>();
            map.put(StringDecoder.decode("ScKit-ec41bd50a2bc3faad33522e2895f7028", "ScKit-2f8f6144f3f32d8e"), activity.getString(R.string.xc_epg_not_available_for_this_channel));
            map.put(StringDecoder.decode("ScKit-8da81291a05a63c79d4d9c7e846913da", "ScKit-2f8f6144f3f32d8e"), activity.getString(R.string.xc_epg_not_available_for_this_channel));
            map.put(StringDecoder.decode("ScKit-ee4093a9e4e01c536f1ae9808413ab81", "ScKit-2f8f6144f3f32d8e"), activity.getString(R.string.xc_unavailable));
            map.put(StringDecoder.decode("ScKit-246f7fa80ec79b593f1c89477806245a", "ScKit-2f8f6144f3f32d8e"), "");
            epgchannelitems2.add(map);
        } else {
            String epgtitle = epgchannelitems2.get(0).get(StringDecoder.decode("ScKit-ec41bd50a2bc3faad33522e2895f7028", "ScKit-2f8f6144f3f32d8e"));
            String epgdescription = epgchannelitems2.get(0).get(StringDecoder.decode("ScKit-ec41bd50a2bc3faad33522e2895f7028", "ScKit-2f8f6144f3f32d8e"));
            String description1 = "";
            String description2 = "";

            SettingsStore settingsStore = (SettingsStore) ServiceLocator.getInstance();
            String timeFormat = settingsStore.getSetting(StringDecoder.decode("ScKit-4f8380ff090fb740fbf45dd6d0d243a0", "ScKit-cc9f4326b19827e9"),
                    StringDecoder.decode("ScKit-35747aebf12bc2e113ee9e8e0ddee142", "ScKit-cc9f4326b19827e9"));

            String patternFormatValue = StringDecoder.decode("ScKit-af1f85f49e61a95d5ed920a89ad81fc1", "ScKit-cc9f4326b19827e9");
            String timePattern = StringDecoder.decode("ScKit-1da1a437e73d083a239998b3e224054d", "ScKit-cc9f4326b19827e9");

            String starttext = StringDecoder.decode("ScKit-ee4093a9e4e01c536f1ae9808413ab81", "ScKit-2f8f6144f3f32d8e");
            String endtext = StringDecoder.decode("ScKit-246f7fa80ec79b593f1c89477806245a", "ScKit-2f8f6144f3f32d8e");

            String divider = StringDecoder.decode("ScKit-48aab06739eb7a0d0ac6fdf15a3235f3", "ScKit-cc9f4326b19827e9");

            // Row 0 time text follows the time-format setting, as in parseEpgData.
            if(timeFormat.equals(patternFormatValue)) {
                String starttimeFormatted = Methods.reformatDateWithPattern(activity, epgchannelitems2.get(0).get(starttext), timePattern);
                String endtimeFormatted = Methods.reformatDateWithPattern(activity, epgchannelitems2.get(0).get(endtext), timePattern);
                description1 = starttimeFormatted + divider + endtimeFormatted;
            } else {
                String starttime1 = Methods.parseToDateTime(epgchannelitems2.get(0).get(starttext));
                String endtime1 = Methods.parseToDateTime(epgchannelitems2.get(0).get(endtext));
                description1 = starttime1 + divider + endtime1;
            }

            String epgtitle2 = "";


            epgTimeView.setText(epgchannelitems2.get(0).get(StringDecoder.decode("ScKit-4de72251ed4b25f897082d050f75d980", "ScKit-cc9f4326b19827e9")));
            // A second row gives the next-programme text; with only one row it stays empty.
            if (epgchannelitems2.size() > 1) {
                epgtitle2 = epgchannelitems2.get(1).get(StringDecoder.decode("ScKit-ec41bd50a2bc3faad33522e2895f7028", "ScKit-2f8f6144f3f32d8e"));

                SettingsStore settingsStore2 = (SettingsStore) ServiceLocator.getInstance();
                String timeFormat2 = settingsStore2.getSetting(StringDecoder.decode("ScKit-4f8380ff090fb740fbf45dd6d0d243a0", "ScKit-cc9f4326b19827e9"),
                        StringDecoder.decode("ScKit-35747aebf12bc2e113ee9e8e0ddee142", "ScKit-cc9f4326b19827e9"));

                if(timeFormat2.equals(patternFormatValue)) {
                    String starttimeFormatted2 = Methods.reformatDateWithPattern(activity, epgchannelitems2.get(1).get(starttext), timePattern);
                    String endtimeFormatted2 = Methods.reformatDateWithPattern(activity, epgchannelitems2.get(1).get(endtext), timePattern);
                    description2 = starttimeFormatted2 + divider + endtimeFormatted2;
                } else {
                    String starttime2 = Methods.parseToDateTime(epgchannelitems2.get(1).get(starttext));
                    String endtime2 = Methods.parseToDateTime(epgchannelitems2.get(1).get(endtext));
                    description2 = starttime2 + divider + endtime2;
                }

            } else {
                epgtitle2 = "";
                description2 = "";
            }

            String epgContent = StringDecoder.decode("ScKit-ce7bbe747910dec0a84aa2d02754cc5c95650e3a2bacd0bbde5f5faacb0052dc", "ScKit-59e71b60867d3ce4") + epgtitle + StringDecoder.decode("ScKit-819d163e511830e707f2e24c80b5677d", "ScKit-59e71b60867d3ce4") + description1 +
                    StringDecoder.decode("ScKit-1d7d9d437ce8755f346cead4202c237e2e6cc700c7cdac0026be7b7a8d186d404c0899ebd4eadf6471200605a216a87e", "ScKit-59e71b60867d3ce4") + epgtitle2 + StringDecoder.decode("ScKit-eecc952a2f96eb36abdd4088302277db", "ScKit-59e71b60867d3ce4") + description2 + StringDecoder.decode("ScKit-1a8d78923449e955da49c04e9f58b670", "ScKit-59e71b60867d3ce4");
            // The now/next HTML is set on channelNameView.
            channelNameView.setText(Html.fromHtml(epgContent));

            if (mode.equals(StringDecoder.decode("ScKit-f3f52f1076c91a49a05acc91035ef434", "ScKit-cc9f4326b19827e9"))) {
                channelNameView2.setText(channelName2.toUpperCase());
                statusText.setText(epgdescription);
                epgDetailView.setText(description1);
            }
            // The time view hidden in the empty case is shown again here.
            epgTimeView.setVisibility(View.VISIBLE);
        }

        epgAdapter = new EpgListAdapter(this, epgchannelitems2);
        channelListView.setAdapter(epgAdapter);
        channelListView.setFocusable(false);
        channelListView.setOnItemClickListener(new ChannelItemClickListener(this));

        // A pending retry schedules a delayed refresh instead of refreshing right away
        if (epgRetryPending) {
            epgRetryPending = false;
            if (hideRunnable != null) {
                delayHandler.removeCallbacks(hideRunnable);
                delayHandler.removeCallbacksAndMessages(null);
            }
            delayHandler = new Handler(Looper.getMainLooper());
            // 15000 ms here, against 10 s in parseEpgData.
            int delayMillis = 15000;
            hideRunnable = new RefreshTask(this, 1);
            delayHandler.postDelayed(hideRunnable, delayMillis);
        } else {
            refreshList();
        }
    }

    /**
     * Every long press is consumed, so none reaches the default handling.
     */
    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Receives the broadcast commands registered in onCreate, mapping the command extra to 0 to 7.
     * 0 lowers and 1 raises the level on the slider a setting picks, 2 and 3 seek back and
     * forward, 4 only plays, 5 and 6 only pause, and 7 shows an announcement. A missing command
     * extra throws through requireNonNull, and an unknown command does nothing.
     */
    public final class PlaybackControlReceiver extends BroadcastReceiver
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals(StringDecoder.decrypt(
                    "ScKit-593ded8be402940ce4ff07b7ef453436343754713dfd2a3f791f267f1b5851f0744e9cc95d431b925a12c900c4891187",
                    "ScKit-db9223636d70c76d")))
            {
                String command = intent.getStringExtra(StringDecoder.decrypt(
                        "ScKit-cf1ed7d7bb9b54d37a86f3760e2adabe","ScKit-db9223636d70c76d"));
                Objects.requireNonNull(command);

                // Map the received command to an action index
                int action = -1;
                if (command.equals(StringDecoder.decrypt("ScKit-74de9ccfb5d617875f8432e7cb7a96f9","ScKit-bdde74e96802d9ff")))
                    action = 0;
                else if (command.equals(StringDecoder.decrypt("ScKit-625618c776fe962b5d93a31803950d48","ScKit-bdde74e96802d9ff")))
                    action = 1;
                else if (command.equals(StringDecoder.decrypt("ScKit-d3fd6d33e6b3a015be1fa065ead7733f","ScKit-bdde74e96802d9ff")))
                    action = 2;
                else if (command.equals(StringDecoder.decrypt("ScKit-2c667cc707f5a50305e88ac6635fb87c","ScKit-bdde74e96802d9ff")))
                    action = 3;
                else if (command.equals(StringDecoder.decrypt("ScKit-f858546018780d615ff06c455db9303c","ScKit-bdde74e96802d9ff")))
                    action = 4;
                else if (command.equals(StringDecoder.decrypt("ScKit-dcacd9189c27aad69a85e8a66f1d35d4","ScKit-bdde74e96802d9ff")))
                    action = 5;
                else if (command.equals(StringDecoder.decrypt("ScKit-7f6f3cc9ff6dcba190c101df135873fe","ScKit-bdde74e96802d9ff")))
                    action = 6;
                else if (command.equals(StringDecoder.decrypt("ScKit-82d7b4e80bec83f25a47163ef345d008","ScKit-db9223636d70c76d")))
                    action = 7;

                String rightSliderOption2 = StringDecoder.decrypt("ScKit-b92dfc747df7cda675a8187a8705555c","ScKit-bdde74e96802d9ff");
                String rightSliderOption = StringDecoder.decrypt("ScKit-a27f6e8463568fbac108334fc19eadb2","ScKit-bdde74e96802d9ff");
                String leftSliderOption = StringDecoder.decrypt("ScKit-1c34c76513cdc2f304d3b5304bd379ab","ScKit-bdde74e96802d9ff");
                String pausedState = StringDecoder.decrypt("ScKit-d1ce9e9d2ccc75f855f34b03070606b0","ScKit-bdde74e96802d9ff");
                String vlcPlayerValue = StringDecoder.decrypt("ScKit-ec4ea7c35dde1ec46a36ad23a24ccd3d","ScKit-bdde74e96802d9ff");
                String defaultPlayerValue = StringDecoder.decrypt("ScKit-26a06262bfe4217fed5eaba60ef4f080","ScKit-bdde74e96802d9ff");
                String playerSettingKey = StringDecoder.decrypt("ScKit-7688538db744a1e4930935b8e7f1b75a788f2bafdc6106c4a64f83afcc144b18","ScKit-bdde74e96802d9ff");
                String playPauseCategory = StringDecoder.decrypt("ScKit-3f729ef5bbb18f3b67313b5144b3ec39","ScKit-43499b186a87e29c");
                String logTag = StringDecoder.decrypt("ScKit-65023e790713942896f75d904daee4df","ScKit-43499b186a87e29c");
                String sliderSettingKey = StringDecoder.decrypt("ScKit-586835720bac5624e4e5d6c70fbcfe67","ScKit-43499b186a87e29c");
                String defaultSliderValue = StringDecoder.decrypt("ScKit-a087bf7ee9b4970b1ddab7966bf9d918","ScKit-43499b186a87e29c");

                switch (action) {
                    case 0:
                        // The default or left setting uses the seekBar2 methods; the two right
                        // values use the volumeBar methods.
                        if (((SettingsStore) ServiceLocator.getSettings()).getString(sliderSettingKey, defaultSliderValue).equals(defaultSliderValue)
                                || ((SettingsStore) ServiceLocator.getSettings()).getString(sliderSettingKey, defaultSliderValue).equals(leftSliderOption))
                        {
                            lowerBrightness();
                        }
                        else if (((SettingsStore) ServiceLocator.getSettings()).getString(sliderSettingKey, defaultSliderValue).equals(rightSliderOption)
                                || ((SettingsStore) ServiceLocator.getSettings()).getString(sliderSettingKey, defaultSliderValue).equals(rightSliderOption2))
                        {
                            lowerVolume();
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
                        if (!isLocked)
                            seekBackward();
                        break;

                    case 3:
                        if (!isLocked)
                            seekForward();
                        break;

                    case 4:
                        // Play command, which never pauses. ExoPlayer resumes only when
                        // bufferingState is paused, and the break after that check keeps it from
                        // reaching the VLC check; VLC plays only when it is not playing.
                        if (!isLocked) {
                            Log.d(logTag, StringDecoder.decrypt(
                                    "ScKit-6c06cbc58928ba4ac782bca1451fac5d307b6527b61dc7a9df580327fc0c546d9d0e0aef9f3ce0096020ce3347d211f9",
                                    "ScKit-368b5780439a093e"));
                            // In this category, play and pause only hide the info view, as the
                            // play/pause key does.
                            if (categoryName.equals(playPauseCategory)) {
                                hideInfoView();
                                break;
                            }
                            if (((SettingsStore) ServiceLocator.getSettings()).getString(playerSettingKey, defaultPlayerValue).equals(defaultPlayerValue)) {
                                if (bufferingState.equals(pausedState))
                                {
                                    resumePlayer();
                                    bufferingState = StringDecoder.decrypt("ScKit-bc28d6c6610081539d18274264234a6f", "ScKit-368b5780439a093e");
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

                    case 5:
                    case 6:
                        // Pause commands: ExoPlayer pauses only when it is not already marked
                        // paused, and VLC pauses only while playing.
                        if (!isLocked) {
                            Log.d(logTag, StringDecoder.decrypt(
                                    "ScKit-7944f8c7788815e8eb54261a5cfe0446ea9e078ea9154d2f8165a781355fcc7a63be2abdcb650a2731f9281c73890aa3",
                                    "ScKit-368b5780439a093e"));
                            if (categoryName.equals(playPauseCategory)) {
                                hideInfoView();
                                break;
                            }
                            if (((SettingsStore) ServiceLocator.getSettings()).getString(playerSettingKey, defaultPlayerValue).equals(defaultPlayerValue)) {
                                if (!bufferingState.equals(pausedState))
                                {
                                    stopPlayer();
                                    bufferingState = pausedState;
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
                        // Announcement: shown only when a stored flag has one value. The text from
                        // a pref scrolls in titleText, and a hide task runs after the stored
                        // number of minutes, so 5 gives 300000 ms. The earlier hide task is
                        // cancelled first; here hideTask is only set together with mainHandler.
                        String playUrlKey = StringDecoder.decrypt("ScKit-8f20a478cfaaf6fd39ace4369009bc8a", "ScKit-43499b186a87e29c");
                        if (prefs.contains(playUrlKey))
                        {
                            String playUrl = prefs.getString(playUrlKey, null);
                            String deactivate = prefs.getString(StringDecoder.decrypt("ScKit-cc4485bb1f59ae81429f5d20428d1451", "ScKit-43499b186a87e29c"), null);
                            prefs.getString(StringDecoder.decrypt("ScKit-efdd055a9046e1fea53326592d002389", "ScKit-43499b186a87e29c"), null);
                            String defaultValue = StringDecoder.decrypt("ScKit-846be24ff4eb61f5ccd558acb0c8db24", "ScKit-43499b186a87e29c");
                            prefs.getString(StringDecoder.decrypt("ScKit-7ebb391d277701037041fb6d03fad10a", "ScKit-43499b186a87e29c"), defaultValue);
                            // keyword must be a whole number of minutes, because it is parsed
                            // below.
                            keyword = prefs.getString(StringDecoder.decrypt("ScKit-9c0320cb2c98e28dbf3d127d4bb96288", "ScKit-43499b186a87e29c"), defaultValue);
                            if (deactivate.equals(StringDecoder.decrypt("ScKit-d2f21882f29b9376f075b8d0d8031820", "ScKit-43499b186a87e29c")))
                            {
                                titleText.setSelected(true);
                                titleText.setText("");
                                titleText.setText(playUrl);
                                annPlayerHolder.setAlpha(1.0F);
                                if (hideTask != null)
                                {
                                    mainHandler.removeCallbacks(hideTask);
                                }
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

    /**
     * Relaunches this screen on the current channel after a connection broadcast. In the
     * background it finds the stored channel id among the streams of categoryId2 and saves its
     * index; without a match the stored index is unchanged. Afterwards it stops this screen,
     * resets the player setting, and starts a new instance with the URL, id, guide value and
     * position as extras.
     */
    public final class StreamLaunchTask extends AsyncTask<Void, Void, Void> {
        @Override public final Void doInBackground(Void... params) {
            String savedValue = ((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4dd6d2736c3f68945b612f60b32da8d69db60201b39140586e8bfed2706879d8c3","ScKit-daab198e6953fe55"), "");
            ArrayList<HashMap<String, String>> epg_streams = ChannelApi.loadStreams(activity, false, StringDecoder.decrypt("ScKit-e9e878c00c5d068f1e0df0c037060e1e","ScKit-daab198e6953fe55"), categoryId2, savedValue);
            for (int i=0; i<epg_streams.size(); i++) {
                String idKey = StringDecoder.decrypt("ScKit-e7d217f7bc69852ebec4b62b5a4f24d5","ScKit-daab198e6953fe55");
                // Zapamatovat pozici aktuálního kanálu v seznamu
                if (epg_streams.get(i).get(idKey).equals(((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4d535795010955e31a816d7ff7c3652ff14e3541c54fdd242725c694c604a1f807","ScKit-daab198e6953fe55"),""))) {
                    ((SettingsStore) ServiceLocator.getStore()).putInt(StringDecoder.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4da122ff897a4737d8403c7baa4af9498fb60201b39140586e8bfed2706879d8c3","ScKit-daab198e6953fe55"), i);
                }
            }
            return null;
        }

        @Override public final void onPostExecute(Void result) {
            super.onPostExecute(result);

            String charset = StringDecoder.decrypt("ScKit-fd015f11a733cdbb8f4a7e414a50c892","ScKit-daab198e6953fe55");
            String iso = Encrypt.decrypt(streamInfo.username);
            String url = Encrypt.decrypt(streamInfo.password);
            try {
                iso = URLEncoder.encode(iso, charset);
                url = URLEncoder.encode(url, charset);
            } catch (UnsupportedEncodingException e) {}

            // Players and callbacks go before finish(); the new activity is started afterwards,
            // with this activity as the Context.
            releaseResources(); removePendingCallbacks();
            finish();
            SettingsStore store = (SettingsStore) ServiceLocator.getStore();
            String playerKey = StringDecoder.decrypt("ScKit-47557c809af69dc5ebc9ddf048da870b","ScKit-daab198e6953fe55");
            String playerDefault = StringDecoder.decrypt("ScKit-3714b11234b689d235d3e82881673873","ScKit-daab198e6953fe55");
            // A broadcast is sent only when the player setting held one value, before the setting
            // is reset to its default.
            if (store.getString(playerKey, playerDefault).equals(StringDecoder.decrypt("ScKit-47816448c30df3131e4267989c25200a","ScKit-daab198e6953fe55"))) {
                sendBroadcast(new Intent(StringDecoder.decrypt("ScKit-186ba706e0c9cf964a13c1e738f4c433650e9171c0527a7437f721c014048a18","ScKit-daab198e6953fe55")));
            }

            ((SettingsStore) ServiceLocator.getStore()).putString(playerKey, playerDefault);
            SettingsStore targetStore = ServiceLocator.getStore();
            final String catId = ((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4dafe24030752d1bbe60b8e4cd41fbe26937c205c2b5ef8fad9c45486f3b39a9ac","ScKit-daab198e6953fe55"), "");
            ((SettingsStore) targetStore).putString(StringDecoder.decrypt("ScKit-cf1dddf88bb49d1a97267c4e47cbdce7","ScKit-daab198e6953fe55"), catId);

            Intent live_channel = new Intent(activity, PlayStreamEPGActivity.class);

            SettingsStore sourceStore = (SettingsStore) ServiceLocator.getStore();
            String sourceKey = StringDecoder.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4d756316872dfd83954da4760453ce7cc48d0d85266910c4e2a374aacbcc8f7c02","ScKit-daab198e6953fe55");
            boolean sourceEmpty = sourceStore.getString(sourceKey, "").equals("");
            String epgKey = StringDecoder.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4d5b1c2585b12cd42de63074c7c8c9a391","ScKit-daab198e6953fe55");
            String extraKey = StringDecoder.decrypt("ScKit-5fff7bd808147fce1a976bff05209277","ScKit-daab198e6953fe55");
            // With no stored source, the URL is built from the decrypted server, the URL-encoded
            // credentials and stored parts; otherwise the stored source is sent as it is.
            if (sourceEmpty) {
                // Adresa se skládá ze serveru a zakódovaných přihlašovacích údajů
                String epg_url = Encrypt.decrypt(streamInfo.serverUrl);
                String separator = StringDecoder.decrypt("ScKit-b9434e11c9f0655af61d1e4880bbc0fe","ScKit-daab198e6953fe55");
                String delimiter = StringDecoder.decrypt("ScKit-dcd327c07248509901a80a0373eacff5","ScKit-daab198e6953fe55");
                StringBuilder builder = android.support.v4.media.c_2.f(epg_url + separator + iso + delimiter + url + delimiter);
                android.support.v4.media.e.d((SettingsStore) ServiceLocator.getStore(), epgKey, "", builder,
                        StringDecoder.decrypt("ScKit-f1d0863abfb44148c79b137c9a6f1997","ScKit-daab198e6953fe55"));
                live_channel.putExtra(extraKey,
                        androidx.recyclerview.widget.b_2.e(prefs,
                        StringDecoder.decrypt("ScKit-afacf727baad6a25489c707fa6848d7f","ScKit-daab198e6953fe55"), null, builder));
            } else {
                live_channel.putExtra(extraKey, ((SettingsStore) ServiceLocator.getStore()).getString(sourceKey, ""));
            }

            // Ostatní atributy
            String channelId = ((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decrypt("ScKit-bde7ab76f54fadeb355f868efea16d4d535795010955e31a816d7ff7c3652ff14e3541c54fdd242725c694c604a1f807","ScKit-daab198e6953fe55"), "");
            live_channel.putExtra(StringDecoder.decrypt("ScKit-e7d217f7bc69852ebec4b62b5a4f24d5","ScKit-daab198e6953fe55"), channelId);
            String epgValue = ((SettingsStore) ServiceLocator.getStore()).getString(epgKey, "");
            live_channel.putExtra(StringDecoder.decrypt("ScKit-915f1ac3b341101b2ed7ffbb9b6aa1b1","ScKit-b4348f7ddb39574c"), epgValue);
            // The index found in doInBackground is sent as a string.
            String position = String.valueOf(((SettingsStore) ServiceLocator.getStore()).getInt(StringDecoder.decrypt("ScKit-496ebf22deaa90d2b60da1d67950ba7fca6e28168388f30d1285d09a74e43156771781647f10411f71476423d1972187","ScKit-b4348f7ddb39574c")));
            live_channel.putExtra(StringDecoder.decrypt("ScKit-99c55decd73e936d82b4ffc9c7bc3d85","ScKit-b4348f7ddb39574c"), position);
            activity.startActivity(live_channel);
        }

        @Override public final void onPreExecute() { super.onPreExecute(); }
    }

    /**
     * Reloads the guide rows for categoryId2 in the background and republishes them as
     * Config.itemsJson. Each run opens its own AppDatabaseHelper, and the twelve fields of each
     * item become one map. epgEntries3 and Config.itemsJson are written on the worker thread, and
     * the channel list is redrawn on the main thread afterwards.
     */
    public final class EpgLoadTask extends AsyncTask<Void, Void, Void> {
        @Override public final Void doInBackground(Void... params) {
            AppDatabaseHelper epg_db = new AppDatabaseHelper(activity);
            ArrayList<HashMap<String, String>> streams = new ArrayList<>();
            epgEntries3.clear();

            epgEntries3 = epg_db.queryItems(categoryId2, ((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decrypt("ScKit-972d2966f294b6de3db98ce22351d4bd","ScKit-bb126905263a812c"),""));
            for (int i=0; i<epgEntries3.size(); i++) {
                HashMap<String, String> map = new HashMap<>();
                map.put(StringDecoder.decrypt("ScKit-c07bde4bae98a274bf282b38c3e9f0ab","ScKit-bb126905263a812c"), epgEntries3.get(i).first);
                map.put(StringDecoder.decrypt("ScKit-2e6eb8a63a3fb23f0f9ddcc98cb0df71","ScKit-bb126905263a812c"), epgEntries3.get(i).second);
                map.put(StringDecoder.decrypt("ScKit-4269e7b6463c9b828e12ebba61156baf","ScKit-bb126905263a812c"), epgEntries3.get(i).third);
                map.put(StringDecoder.decrypt("ScKit-ee0a3d640d52ac97e9f86fe6819e194e","ScKit-bb126905263a812c"), epgEntries3.get(i).fourth);
                map.put(StringDecoder.decrypt("ScKit-371963e424b7628f6bb49c9c712ca9e8","ScKit-bb126905263a812c"), epgEntries3.get(i).fifth);
                map.put(StringDecoder.decrypt("ScKit-29fa78375f88cb37d6d1b2613b8d9b06","ScKit-bb126905263a812c"), epgEntries3.get(i).sixth);
                map.put(StringDecoder.decrypt("ScKit-3c37a278f27f17cb21f48a2d5e5386ab","ScKit-bb126905263a812c"), epgEntries3.get(i).seventh);
                map.put(StringDecoder.decrypt("ScKit-32dfe160e28d81a587ff104b5f6e17b6","ScKit-bb126905263a812c"), epgEntries3.get(i).eighth);
                map.put(StringDecoder.decrypt("ScKit-81d8aea82310db76492e42f4f75558e4","ScKit-bb126905263a812c"), epgEntries3.get(i).ninth);
                map.put(StringDecoder.decrypt("ScKit-2edc5c3a2f7c6cf809551fb8bdcc58d6","ScKit-bb126905263a812c"), epgEntries3.get(i).tenth);
                map.put(StringDecoder.decrypt("ScKit-dbdc94e3a0d98d53d115b7f24e170c3b","ScKit-bb126905263a812c"), epgEntries3.get(i).eleventh);
                map.put(StringDecoder.decrypt("ScKit-8cbce133c052fb29afd15736ff08527d6c54ec85cc05c9280d5db3970161c298","ScKit-bb126905263a812c"), epgEntries3.get(i).twelfth);
                streams.add(map);
            }
            Config.itemsJson = new JSONArray(streams);
            return null;
        }
        @Override public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Redraws the visible rows so that adapters reading the new data show it.
            epgListView.invalidateViews();
        }
        @Override public final void onCancelled() { super.onCancelled(); }
        @Override public final void onPreExecute() { super.onPreExecute();
        }
    }

    // Handles taps on the player surface.
    public final class GestureTapListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * True when a tap setting holds one of two values.
         */
        private boolean matchesHint() {
            SettingsStore store = (SettingsStore) ServiceLocator.get();
            String key = StringDecoder.decode(
                    "ScKit-b97f1a2595ec560788c1018d2d68f87e", "ScKit-410baed748ad2382");
            String fallback = StringDecoder.decode(
                    "ScKit-51b9c8ec95a4f2caa4b998b36c48177c", "ScKit-410baed748ad2382");
            boolean zeroHint = store.getString(key, fallback).equals(
                    StringDecoder.decode(
                            "ScKit-62bce75fa8ab1799584daddf7de1631e", "ScKit-410baed748ad2382"));
            return zeroHint || ((SettingsStore) ServiceLocator.get()).getString(key, fallback).equals(
                    StringDecoder.decode(
                            "ScKit-ab79f70c096421f279f476a56b9cf6e1", "ScKit-410baed748ad2382"));
        }

        /**
         * True when another setting is at its default.
         */
        private boolean zeroHintPath() {
            SettingsStore store = (SettingsStore) ServiceLocator.get();
            String fallback = StringDecoder.decode(
                    "ScKit-cfee36182298bab78cbc38268c8c2790", "ScKit-410baed748ad2382");
            String key = StringDecoder.decode(
                    "ScKit-4749bd6fb13cf3fa8d18dea77312c932180b7fbc70900568add1d78e36bffcc0", "ScKit-410baed748ad2382");
            return store.getString(key, fallback).equals(fallback);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown keeps the detector receiving the rest of the gesture, so
            // single taps can be confirmed.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Double taps, scrolls and flings are consumed and do nothing.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Tap outcome: with matchesHint or zeroHintPath, one contentType toggles the side list
            // and any other shows the controls; with neither, every tap toggles the side list.
            if (matchesHint()) {
                if (contentType.equals(
                        StringDecoder.decode(
                                "ScKit-8d615144af1f96f9e57a9d22014c328f", "ScKit-410baed748ad2382"))) {
                    updateLayout();
                } else {
                    layoutPlayerControls();
                }
            } else if (!zeroHintPath()) {
                updateLayout();
            } else if (contentType.equals(
                    StringDecoder.decode(
                            "ScKit-8d615144af1f96f9e57a9d22014c328f", "ScKit-410baed748ad2382"))) {
                updateLayout();
            } else {
                layoutPlayerControls();
            }
            return true;
        }
    }

    // Loads the channel rows of the selected category and binds them to the list.
    public final class EpgLoadTask2 extends AsyncTask<Void, Void, Void> {

        /**
         * Reference to the activity, passed to the list listeners.
         */
        public final PlayStreamEPGActivity parent = PlayStreamEPGActivity.this;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            // channelsArray is empty while the task runs, so a zap in the meantime reads no
            // channel from it.
            PlayStreamEPGActivity.this.channelsArray = null;
            PlayStreamEPGActivity.this.channelsArray = new JSONArray();
            StringBuilder builder = android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-1836efb2bce2597c220c4e48bbed0886fc00344b53f133cd3ff3a6e765b7c334f51b82e6e7830717c1b6e613c7f9325a", "ScKit-7d49ba97c1949395"));
            // retryCount2 must be a valid index into categoryIds, or this line throws before any
            // loading happens.
            String message = builder.append(PlayStreamEPGActivity.this.categoryIds[PlayStreamEPGActivity.this.retryCount2]).toString();
            Log.d(StringDecoder.decode("ScKit-0f84f1634cfcae7e41ae96120c0f83e1", "ScKit-7d49ba97c1949395"), message);
            // Three sources: one id loads all channels, a second loads the stored channels (empty
            // arrays when there are none), and any other id queries that category.
            boolean allCategory = PlayStreamEPGActivity.this.categoryIds[PlayStreamEPGActivity.this.retryCount2].equals(StringDecoder.decode("ScKit-c317e6660276dcff8bfcd3277e715a29", "ScKit-7d49ba97c1949395"));
            String archiveDurationKey = StringDecoder.decode("ScKit-63082cd2c35c95a7866331cf1918b54c9cafa66c248de786d992fe500c99e435", "ScKit-7d49ba97c1949395");
            String directSourceKey = StringDecoder.decode("ScKit-dc9507bc03868b7662eb046957b31484", "ScKit-7d49ba97c1949395");
            String tvArchiveKey = StringDecoder.decode("ScKit-b9aa561feb93066b86947c1927bc4d47", "ScKit-7d49ba97c1949395");
            String customSidKey = StringDecoder.decode("ScKit-6fbe0ac183069465597eb89fe290d7d6", "ScKit-7d49ba97c1949395");
            String categoryIdKey = StringDecoder.decode("ScKit-d2b054c272880e90ab445c5244d499ba", "ScKit-7d49ba97c1949395");
            String addedKey = StringDecoder.decode("ScKit-999dc8ee4f773e42d4f6b1c5b1778d5a", "ScKit-7d49ba97c1949395");
            String epgChannelIdKey = StringDecoder.decode("ScKit-bc4d6f0d28941330176ef7ffc7600ac4", "ScKit-7d49ba97c1949395");
            String streamIconKey = StringDecoder.decode("ScKit-94132f867ae8f69220cc953de73a6702", "ScKit-7d49ba97c1949395");
            String streamIdKey = StringDecoder.decode("ScKit-82d06cdd06d8f0b775ee131ff7fd2517", "ScKit-7d49ba97c1949395");
            String streamTypeKey = StringDecoder.decode("ScKit-49ab2d70e0f9ab3af51ac65b0b82b112", "ScKit-7d49ba97c1949395");
            String nameKey = StringDecoder.decode("ScKit-1c4715c5fe8e8fa96f6a356d696dcc71", "ScKit-7d49ba97c1949395");
            String numberKey = StringDecoder.decode("ScKit-2ebf8016ab11fe84a5fd2ec01f228acb", "ScKit-7d49ba97c1949395");
            if (allCategory) {
                PlayStreamEPGActivity.this.channelItems.clear();
                PlayStreamEPGActivity.this.channelItems = PlayStreamEPGActivity.this.epgDatabase.getAllChannels(PlayStreamEPGActivity.this.sourceId, ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-1d8cada64c610179ffe0d2f357b5d3f9", "ScKit-7d49ba97c1949395"), ""));
                PlayStreamEPGActivity.this.channelMaps = new ArrayList<>();
                for (int index = 0; index < PlayStreamEPGActivity.this.channelItems.size(); index++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(numberKey, PlayStreamEPGActivity.this.channelItems.get(index).number);
                    map.put(nameKey, PlayStreamEPGActivity.this.channelItems.get(index).name);
                    map.put(streamTypeKey, PlayStreamEPGActivity.this.channelItems.get(index).streamType);
                    map.put(streamIdKey, PlayStreamEPGActivity.this.channelItems.get(index).streamId);
                    map.put(streamIconKey, PlayStreamEPGActivity.this.channelItems.get(index).streamIcon);
                    map.put(epgChannelIdKey, PlayStreamEPGActivity.this.channelItems.get(index).epgChannelId);
                    map.put(addedKey, PlayStreamEPGActivity.this.channelItems.get(index).added);
                    map.put(categoryIdKey, PlayStreamEPGActivity.this.channelItems.get(index).categoryId);
                    map.put(customSidKey, PlayStreamEPGActivity.this.channelItems.get(index).customSid);
                    map.put(tvArchiveKey, PlayStreamEPGActivity.this.channelItems.get(index).tvArchive);
                    map.put(directSourceKey, PlayStreamEPGActivity.this.channelItems.get(index).directSource);
                    map.put(archiveDurationKey, PlayStreamEPGActivity.this.channelItems.get(index).archiveDuration);
                    PlayStreamEPGActivity.this.channelMaps.add(map);
                }
                PlayStreamEPGActivity.this.channelsArray = new JSONArray(PlayStreamEPGActivity.this.channelMaps);
            } else if (PlayStreamEPGActivity.this.categoryIds[PlayStreamEPGActivity.this.retryCount2].equals(StringDecoder.decode("ScKit-7d9784b1d6228f372a1bd818743709d1", "ScKit-a7a88e3179ff39a3"))) {
                PlayStreamEPGActivity.this.storedChannels = Methods.loadStoredChannels(PlayStreamEPGActivity.this.activity);
                // With no stored channels, channelMaps and channelsArray become empty.
                if (PlayStreamEPGActivity.this.storedChannels.size() > 0) {
                    PlayStreamEPGActivity.this.channelMaps = PlayStreamEPGActivity.this.storedChannels;
                    PlayStreamEPGActivity.this.channelsArray = new JSONArray(PlayStreamEPGActivity.this.channelMaps);
                } else {
                    PlayStreamEPGActivity.this.channelMaps = null;
                    PlayStreamEPGActivity.this.channelMaps = new ArrayList<>();
                    PlayStreamEPGActivity.this.channelsArray = null;
                    PlayStreamEPGActivity.this.channelsArray = new JSONArray();
                }
            } else {
                PlayStreamEPGActivity.this.channelItems.clear();
                AppDatabaseHelper database = PlayStreamEPGActivity.this.epgDatabase;
                String categoryId = PlayStreamEPGActivity.this.categoryIds[PlayStreamEPGActivity.this.retryCount2];
                String source = PlayStreamEPGActivity.this.sourceId;
                // Category query with a fixed type, the category id and sourceId.
                PlayStreamEPGActivity.this.channelItems = database.getChannels(StringDecoder.decode("ScKit-84c64059366f94367672f3a17437a958", "ScKit-a7a88e3179ff39a3"), categoryId, source);
                PlayStreamEPGActivity.this.channelMaps = new ArrayList<>();
                for (int index = 0; index < PlayStreamEPGActivity.this.channelItems.size(); index++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(numberKey, PlayStreamEPGActivity.this.channelItems.get(index).number);
                    map.put(nameKey, PlayStreamEPGActivity.this.channelItems.get(index).name);
                    map.put(streamTypeKey, PlayStreamEPGActivity.this.channelItems.get(index).streamType);
                    map.put(streamIdKey, PlayStreamEPGActivity.this.channelItems.get(index).streamId);
                    map.put(streamIconKey, PlayStreamEPGActivity.this.channelItems.get(index).streamIcon);
                    map.put(epgChannelIdKey, PlayStreamEPGActivity.this.channelItems.get(index).epgChannelId);
                    map.put(addedKey, PlayStreamEPGActivity.this.channelItems.get(index).added);
                    map.put(categoryIdKey, PlayStreamEPGActivity.this.channelItems.get(index).categoryId);
                    map.put(customSidKey, PlayStreamEPGActivity.this.channelItems.get(index).customSid);
                    map.put(tvArchiveKey, PlayStreamEPGActivity.this.channelItems.get(index).tvArchive);
                    map.put(directSourceKey, PlayStreamEPGActivity.this.channelItems.get(index).directSource);
                    map.put(archiveDurationKey, PlayStreamEPGActivity.this.channelItems.get(index).archiveDuration);
                    PlayStreamEPGActivity.this.channelMaps.add(map);
                }
                PlayStreamEPGActivity.this.channelsArray = new JSONArray(PlayStreamEPGActivity.this.channelMaps);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // categoryNames must have an entry at every index used for categoryIds, because the
            // title is taken from the same retryCount2.
            PlayStreamEPGActivity.this.titleView.setText(PlayStreamEPGActivity.this.categoryNames[PlayStreamEPGActivity.this.retryCount2]);
            // The channel list adapter and its listeners are set unless a setting holds one value.
            if (!((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-1175db281b341979a8e3cc69ea3b79ac", "ScKit-f1e03b107a216afb"), StringDecoder.decode("ScKit-4351eed9869734c539943789b47d7aa0", "ScKit-f1e03b107a216afb")).equals(StringDecoder.decode("ScKit-4cd43c1a3e6ccf74dfd5316d21ad52a1", "ScKit-f1e03b107a216afb"))) {
                PlayStreamEPGActivity.this.epgListView.setAdapter(new ChannelAdapter(PlayStreamEPGActivity.this, PlayStreamEPGActivity.this.channelMaps));
                PlayStreamEPGActivity.this.epgListView.setOnItemLongClickListener(new ChannelLongClickListener(this));
                PlayStreamEPGActivity.this.epgListView.setOnItemClickListener(new ChannelItemClickListener(this, 0));
                PlayStreamEPGActivity.this.epgListView.setOnItemSelectedListener(new EpgSelectionListener(this));
            }
            // Read from the channel at selectedIndex and used as the logo source that Glide loads
            // in the guide methods. An index past the list throws JSONException and leaves the old
            // value.
            try {
                PlayStreamEPGActivity.this.currentChannelName = PlayStreamEPGActivity.this.channelsArray.getJSONObject(PlayStreamEPGActivity.this.selectedIndex).getString(StringDecoder.decode("ScKit-48a82e44f555f1090f2fba04c54162d5", "ScKit-f1e03b107a216afb"));
            } catch (JSONException unused) {
            }
            // Only on the first load does activeSource take initialSource from the intent.
            if (PlayStreamEPGActivity.this.firstLoad) {
                PlayStreamEPGActivity.this.firstLoad = false;
                PlayStreamEPGActivity.this.activeSource = PlayStreamEPGActivity.this.initialSource;
            }
            SettingsStore store = (SettingsStore) ServiceLocator.get();
            String modeKey = StringDecoder.decode("ScKit-aba9e01a726b2718d932323adcda4a4d", "ScKit-f1e03b107a216afb");
            String modeDefault = StringDecoder.decode("ScKit-fa75d6f7d3bdcd2b9d4affdac6064e53", "ScKit-f1e03b107a216afb");
            // With the mode at its default, the guide list is filled only when the integer setting
            // is 0, and it uses the guide id of the current stream. The second mode value
            // refreshes the list and then fetches guide data, in that order. Any other mode value
            // does neither.
            if (store.getString(modeKey, modeDefault).equals(modeDefault)) {
                if (((SettingsStore) ServiceLocator.get()).getInt(StringDecoder.decode("ScKit-07bbb710fd73feb46774e4983023115aecb7fd640c03228b46114a9cd4799e6e", "ScKit-cab90ad45114bf80")) == 0) {
                    PlayStreamEPGActivity.this.populateEpgList(PlayStreamEPGActivity.this.epgDatabase.getEpgId(PlayStreamEPGActivity.this.streamUrl2), StringDecoder.decode("ScKit-bb9c75dbdeb5229ca06a490e6faeae0b", "ScKit-cab90ad45114bf80"));
                }
            } else if (((SettingsStore) ServiceLocator.get()).getString(modeKey, modeDefault).equals(StringDecoder.decode("ScKit-99cff768f5460c2fbc6213d03fa11b4a", "ScKit-cab90ad45114bf80"))) {
                PlayStreamEPGActivity.this.refreshList();
                PlayStreamEPGActivity.this.fetchEpgData();
            }
        }
    }

    /**
     * Reloads the category's guide rows in the background; when they are in, the channel list is
     * drawn again with them (EpgLoadTask).
     */
    public final void refreshList() {
        // Each call starts a new task, and earlier tasks are not cancelled, so overlapping calls
        // each rewrite the rows.
        new EpgLoadTask().execute();
    }

    /** Shows the side list and the guide beside the video, with the focus on the channel list. */
    public final void showListLayout() {
        bannerLayout.setVisibility(View.VISIBLE);
        epgListView.setVisibility(View.VISIBLE);
        infoFrame.setVisibility(View.VISIBLE);
        epgListView.requestFocus();
    }

    /** Plays without the side list: the list and the guide beside it are hidden. */
    public final void playNextEpisodeActivity() {
        bannerLayout.setVisibility(View.GONE);
        epgListView.setVisibility(View.GONE);
        infoFrame.setVisibility(View.GONE);
    }

    /** The live layout: no seek bar, position texts or seek buttons. */
    public final void mediaPlayerSetup() {
        mediaControlsHolder.setVisibility(View.GONE);
        hideControls();
    }

    /** The movie and episode layout: the seek bar, the position texts and the seek buttons. */
    public final void alternateMediaPlayerSetup() {
        mediaControlsHolder.setVisibility(View.VISIBLE);
        showControls();
    }

    /** Hides the control panel 5 s from now; a pending hide is dropped first. */
    public final void restartControlsTimer() {
        // Only the last posted task is removed; controlsHandler is then replaced.
        if (trackSelector != null) {
            controlsHandler.removeCallbacks(trackSelector);
        }
        controlsHandler = new Handler(Looper.getMainLooper());
        trackSelector = new PlaybackTask(this, 1);
        controlsHandler.postDelayed(trackSelector, 5000L);
    }

    /** The counterpart of resumePlayer: ExoPlayer holds the stream where it is. */
    public final void stopPlayer() {
        exoPlayer2.q(false);
    }

    /** Steps back one episode: playNextEpisode2 adds one, so the index goes back two first. */
    public final void playPreviousEpisode() {
        // For example, index 3 becomes 1 and playNextEpisode2 plays index 2; index 1 becomes -1
        // and then 0. At index 0 nothing happens.
        if (SeriesActivity.selectedIndex > 0) {
            SeriesActivity.selectedIndex -= 2;
            playNextEpisode2();
        }
    }

    /** Posts the playback check (ControllerTask) on uiHandler 5 s from now. */
    public final void schedulePlaybackCheck() {
        // The earlier check is removed from the old Handler before both are replaced.
        if (controller != null) {
            uiHandler.removeCallbacks(controller);
        }
        uiHandler = new Handler(Looper.getMainLooper());
        controller = new ControllerTask(this);
        uiHandler.postDelayed(controller, 5000L);
    }

    /** Hides the VLC surface while the ad player shows (true) and brings it back (false). */
    public final void switchPlayerSurface(boolean adShowing) {
        videoSurface.setVisibility(adShowing ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The ad has ended or failed: the ad player is let go, its views hidden, the lock lifted, and
     * the stream goes on (hasError keeps resumePlayback from starting the ad again).
     */
    public static void playNextEpisode(PlayStreamEPGActivity activity) {
        activity.isLocked = false;
        activity.hasError = true;
        activity.exoPlayerFrame.setVisibility(View.GONE);
        activity.playerView2.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.GONE);
        if (activity.exoPlayer != null) {
            activity.exoPlayer.d0();
            activity.exoPlayer = null;
        }
        // The VLC surface hidden and shrunk by startPlayback(boolean, boolean) is shown again and
        // sized back to the screen with the stored aspect.
        if (activity.vlcPlayer != null) {
            activity.switchPlayerSurface(false);
            activity.vlcPlayer.getVLCVout().setWindowSize(activity.screenWidth, activity.screenHeight);
            activity.applyAspectRatio(true);
        }
        activity.resumePlayback();
    }

    /**
     * The channel chosen in the list has changed (server guide): the pending delayed refresh is
     * dropped and the guide is asked for again.
     */
    public static void restartTimer(PlayStreamEPGActivity activity) {
        if (activity.hideRunnable != null) {
            activity.delayHandler.removeCallbacks(activity.hideRunnable);
        }
        // Only the pending runnable is removed, not other messages on delayHandler; fetchEpgData
        // then resets the rows and asks the server.
        activity.fetchEpgData();
    }

    /**
     * The track buttons (audio, video, subtitles): the button's tag, set by tagTrackButtons, names
     * the renderer whose track groups are listed; with no tracks known yet a short note shows.
     */
    public final void showTrackList(View button) {
        restartControlsTimer();
        refreshSelectedTrack();
        tagTrackButtons();
        Object renderer = button.getTag();
        if (renderer == null || defaultTrackSelector == null || defaultTrackSelector.c_4 == null) {
            Toast.makeText(this, R.string.xc_player_no_tracks, Toast.LENGTH_SHORT).show();
            return;
        }
        // The number of track groups of the tagged renderer sets the rows: 3 groups give the track
        // string numbered 1, 2 and 3.
        int groups = defaultTrackSelector.c_4.c[(Integer) renderer].a;
        String[] names = new String[groups];
        for (int i = 0; i < groups; i++) {
            names[i] = getString(R.string.xc_player_track) + " " + (i + 1);
        }
        // No click handler is given for the rows.
        new AlertDialog.Builder(this).setItems(names, null).show();
    }

    /** Hands the touches on the top layer to the tap gesture detector (GestureTapListener). */
    public final class SleepTimerTask implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The detector's result is returned, so touches count as handled whenever
            // GestureTapListener's onDown returns true.
            return gestureDetector.onTouchEvent(event);
        }
    }

    /** On the connection broadcast the screen is started again on the current channel. */
    public final class ConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast starts a new StreamLaunchTask, so repeated broadcasts start repeated
            // relaunches.
            new StreamLaunchTask().execute();
        }
    }

    /** At the end of the slide-in the side list and its channel list are shown. */
    public final class SlideAnimationListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            epgListView.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }
}
