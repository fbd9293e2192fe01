package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import d5.v_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.videolan.libvlc.MediaPlayer;
import account.UserCredentials;
import database.AppDatabaseHelper;
import database.ChannelCache;
import db.ResponseListener;
import media.CacheFactoryProvider;
import service.ServiceLocator;
import settings.SettingsStore;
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
    public TextView channelInfoText;
    public d2_2 exoPlayer;
    public TextView programInfoText;
    public FrameLayout exoPlayerFrame;
    public TextView infoText;
    public FrameLayout bufferingFrame;
    public FrameLayout playerInfoFrame;
    public FrameLayout overlayControls;
    public FrameLayout notFoundFrame;
    public AppDatabaseHelper databaseHelper;
    public ChannelCache cacheHelper;
    public UserCredentials userCredentials;
    public int selectedIndex;
    public GestureDetector slidingGesture;
    public Handler overlayHandler;
    public TextView programInfoView;
    public Handler timeoutHandler;
    public TextView channelInfoView;
    public g2_2 playerComponent;
    public SeekBar progressSeekBar;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public String channelName;
    public String channelName2;
    public String streamType;
    public String streamUrl2;
    public ArrayList<HashMap<String, String>> epgEntries;
    public String epgUrl;
    public String cacheSuffix;
    public JSONArray streamsArray;
    public JSONArray categoriesArray;
    public ListView channelListView;
    public ListView streamListView;
    public String[] categories;
    public g4.c_2 adTracker;
    public d2_2 exoPlayer2;
    public a6.j_2.a_2 dataSourceFactory;
    public FrameLayout controlsFrame;
    public FrameLayout rightFrame;
    public y5.a_2.b_2 trackSelectionFactory;
    public v_2 mediaSource;
    public ProgressBar progressBar;
    public StyledPlayerView playerView2;
    /**
     * Alias of this, passed where a Context is needed.
     */
    public final PlayStreamEPGActivity activity = this;
    public String currentFilter = "";
    public int matchCount;
    public String previousMode;
    public MediaPlayer vlcPlayer;
    public String currentMode;
    public String currentUrl;
    public String userAgent;
    public String filterKey;
    public String originalUrl;
    public String firstTypeBaseUrl;
    public String firstTypeDefaultBaseUrl;
    public String firstTypeAltBaseUrl;
    public String secondTypeBaseUrl;
    public String secondTypeDefaultBaseUrl;
    public String secondTypeAltBaseUrl;
    public String streamPath;
    public boolean playbackFlag;
    public boolean exoPlayerStarted;

    /**
     * Starts playback of streamPath on a new player assigned to exoPlayer. The base URL is one of
     * six fields, chosen by primary, alternate and the stored URL mode.
     */
    public final void playWithExoPlayer(boolean primary, boolean alternate) {
        notFoundFrame.setVisibility(8);
        SettingsStore settings = (SettingsStore) ServiceLocator.getInstance();
        // The check below also holds when no player choice is stored, because vlcValue is also the
        // default passed to decodeStorage.
        String playerKey = StringDecoder.decode("ScKit-88823e7b4f866c2be0c336aa1a847095837b66e8bb57eb7f3ee2c0fe17e1396b",
                "ScKit-4df8e3068f610d65");
        String vlcValue = StringDecoder.decode("ScKit-aa746fa786ee73881a3cd6594c74a3f1",
                "ScKit-616783d93f78c804");
        // Shrink the VLC surface before handing playback over to ExoPlayer
        if (settings.decodeStorage(playerKey, vlcValue).equals(vlcValue)) {
            vlcPlayer.getVLCVout().setWindowSize(1, 1);
            switchPlayerSurface(true);
            vlcPlayer.setScale(0.0F);
        }
        // Set before the URL is chosen, so it is true even when no branch below updates
        // originalUrl.
        exoPlayerStarted = true;
        String urlModeSecond = StringDecoder.decode("ScKit-0a2c500a4390e14623279c47333242cc",
                "ScKit-616783d93f78c804");
        String urlModeFirst = StringDecoder.decode("ScKit-ff7bfa09d78a5e15fe02092f36cd3290",
                "ScKit-616783d93f78c804");
        String urlModeDefault = StringDecoder.decode("ScKit-e28d53a1808831c4f6de7eac5e92c9f9",
                "ScKit-616783d93f78c804");
        String urlModeKey = StringDecoder.decode("ScKit-ab9b4885d70e5d3410e69f5a61739f43",
                "ScKit-616783d93f78c804");
        // When primary is set, the plain base URLs are used and alternate is ignored. If the
        // stored mode equals neither urlModeFirst nor urlModeSecond, originalUrl is left unchanged
        // and its previous value is parsed below.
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
        // These five calls pair each buffer value with its lower bound: 2500 ≥ 0, 5000 ≥ 0, 15000
        // ≥ 2500, 15000 ≥ 5000 and 40000 ≥ 15000. The constructor below takes the same four
        // numbers, so a changed value must keep this order in both places.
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
        // The two conditions passed here require this method to run on the main thread. They also
        // require the player's looper field to be the main looper before the player is attached to
        // adTracker.
        c6.a_2.d(Looper.myLooper() == Looper.getMainLooper());
        c6.a_2.d(player == null || player.d.p == Looper.getMainLooper());
        adsLoader.j = player;
        adsLoader.i = true;
        Uri uri = Uri.parse(originalUrl);
        e1_2.c_2 itemBuilder = new e1_2.c_2();
        itemBuilder.b = Uri.parse("");
        e1_2.b_2.a_2 adsBuilder = new e1_2.b_2.a_2(uri);
        adsBuilder.b = uri;
        itemBuilder.i = new e1_2.b_2(adsBuilder);
        e1_2 mediaItem = itemBuilder.a();
        u1_2 playerInterface = exoPlayer;
        // A single-item list, so this item is the whole queue.
        playerInterface.N(Collections.singletonList(mediaItem));
        exoPlayer.prepare();
        exoPlayer.q(true);
        SharedPreferences prefs = sharedPreferences;
        String volumeKey = StringDecoder.decode("ScKit-23884a9fe92d44832f324816daaba8ff",
                "ScKit-17556c8024d672bc");
        boolean contains = prefs.contains(volumeKey);
        float volume = 0.9F;
        // A missing key or null value keeps 0.9; a stored "75" gives 0.75. A non-numeric string
        // makes Integer.parseInt throw NumberFormatException, which is not caught here.
        if (contains) {
            String string = sharedPreferences.getString(volumeKey, null);
            if (sharedPreferences.getString(volumeKey, null) != null) {
                // Stored as a percentage
                volume = Integer.parseInt(string) / 100.0F;
            }
        }
        exoPlayer.j0(volume);
        // B with state 4, H and q all call playNextEpisode, so each of them moves on to the next
        // item. Every other callback does nothing.
        exoPlayer.v(new u1_2.d_2() {
            @Override
            public final void A(float value) {}

            @Override
            public final void B(int playbackState) {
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
     * Loads url into exoPlayer2 and applies the stored display mode. The url argument feeds only
     * the media source; labels and database keys come from channelName, channelName2 and
     * streamUrl2.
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
        // Labels are refreshed only when streamUrl2 differs from filterKey. filterKey then records
        // it, so repeat calls for the same stream leave the labels alone.
        if (!equals) {
            filterKey = streamUrl2;
            if (((SettingsStore) ServiceLocator.getInstance()).decodeStorage(displayModeKey, displayModeDefault).equals(displayModeFirst)) {
                channelInfoView.setText(channelName);
            }
            if (((SettingsStore) ServiceLocator.getInstance()).decodeStorage(displayModeKey, displayModeDefault).equals(displayModeSecond)) {
                channelInfoView.setText(channelName);
                programInfoView.setText(channelName2);
            }
        }
        // The built source is kept in mediaSource as well as passed to exoPlayer2.
        v_2 source = mediaSource = buildMediaSource(Uri.parse(url), dataSourceFactory);
        exoPlayer2.g0(source);
        exoPlayer2.prepare();
        String displayMode = ((SettingsStore) ServiceLocator.getInstance()).decodeStorage(displayModeKey, displayModeDefault);
        int branch = -1;
        int hashCode = displayMode.hashCode();
        // Each hash test is confirmed by equals, so a hash match alone never picks a branch. These
        // constants must equal the hash codes of the compared strings. If one changes without the
        // other, its branch is never taken. A mode that matches nothing leaves branch at -1, and
        // then nothing below runs: no q call, no labels and no hide timer.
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
        // Branches 1 and 2 only call q(true): no label change, no database lookup and no hide
        // timer.
        if (branch != 0) {
            if (branch != 1 && branch != 2) {
                // Unlike branch 0, branch 3 looks up the stream only when currentMode equals
                // modeValue. Otherwise it sets playbackFlag and resumes without a lookup.
                if (branch == 3) {
                    channelInfoView.setText(channelName);
                    if (currentMode.equals(modeValue)) {
                        AppDatabaseHelper helper = databaseHelper;
                        StringBuilder builder = new StringBuilder();
                        android.support.v4.media.e.d((SettingsStore) ServiceLocator.getInstance(), prefixKey, "", builder, keySeparator);
                        // The lookup key is the stored prefix setting, the separator and
                        // streamUrl2, not the url argument. saveEntry below builds the identical
                        // key, so both builders must stay in step.
                        if ((matchCount = helper.lookupIndex(builder.append(streamUrl2).toString())) > 0) {
                            playbackFlag = true;
                            // Only the second matching call in this mode reaches the dialog. The
                            // first call sets previousMode and resumes. A later call finds
                            // previousMode equal, calls q(true) then q(false), saves the key and
                            // shows the dialog.
                            if (previousMode.equals(modeValue)) {
                                exoPlayer2.q(true);
                                exoPlayer2.q(false);
                                AppDatabaseHelper helper1 = databaseHelper;
                                StringBuilder builder1 = new StringBuilder();
                                android.support.v4.media.e.d((SettingsStore) ServiceLocator.getInstance(), prefixKey, "", builder1, keySeparator);
                                helper1.saveEntry(builder1.append(streamUrl2).toString());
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
                    startHideTimer();
                }
            } else {
                exoPlayer2.q(true);
            }
        } else {
            channelInfoView.setText(channelName);
            AppDatabaseHelper helper = databaseHelper;
            StringBuilder builder = new StringBuilder();
            android.support.v4.media.e.d((SettingsStore) ServiceLocator.getInstance(), prefixKey, "", builder, keySeparator);
            if ((matchCount = helper.lookupIndex(builder.append(streamUrl2).toString())) > 0) {
                playbackFlag = true;
                // Same two-step rule as branch 3. The first match records previousMode and
                // resumes; a later match saves the key and shows the dialog instead.
                if (previousMode.equals(modeValue)) {
                    exoPlayer2.q(true);
                    exoPlayer2.q(false);
                    AppDatabaseHelper helper1 = databaseHelper;
                    StringBuilder builder1 = new StringBuilder();
                    android.support.v4.media.e.d((SettingsStore) ServiceLocator.getInstance(), prefixKey, "", builder1, keySeparator);
                    helper1.saveEntry(builder1.append(streamUrl2).toString());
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
}
