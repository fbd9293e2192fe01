/*
 * Plays up to four live streams side by side. Each screen holds at most one ExoPlayer or one VLC
 * player in the per-screen arrays. stopScreen empties a screen's slot before any new playback, and
 * onDestroy empties all four. onCreate loads the first saved profile, wires the four screens
 * through parallel id arrays, opens the stream choice for screen 1 and starts LoadCategoriesTask.
 * A click in the category list leads to LoadStreamsTask, and a click in the stream list plays a
 * stream. Screens are named by the SCREEN_ strings held in activeScreen, and screenIndex turns
 * those names into array slots. RecordHelper keeps each screen's last choice per profile in its
 * own preferences file.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.synolix.worldwidemediaxc.util.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import api.ChannelApi;
import data.AdListener;
import data.AppDatabaseHelper;
import model.UserCredentials;
import strings.decoder.StringDecoder;
import z3.d2_2;
import z3.e1_2;
import z3.q_2;

/**
 * Up to four live streams at once. A click on a screen makes it the active one and opens the
 * stream choice: the live categories (row 0 is the favourites) and the streams of the chosen one.
 * CategoryItemClickListener2 loads the streams of a category, StreamItemClickListener plays the
 * chosen stream on the active screen, with ExoPlayer or, when useMainPlayer is off, with VLC.
 */
public class MultiScreenActivityEXO extends Activity {

    /** The names of the four screens, as StreamItemClickListener compares activeScreen with them. */
    public static final String SCREEN_1 = StringDecoder.decode("ScKit-0ded71a43d047367a4eace81a20c95b0", "ScKit-860542541de1fd3c");
    public static final String SCREEN_2 = StringDecoder.decode("ScKit-c8e6d02cdd78720021a2e985176c82ce", "ScKit-860542541de1fd3c");
    public static final String SCREEN_3 = StringDecoder.decode("ScKit-880b26c0662d965a0fd844e08d589322", "ScKit-860542541de1fd3c");
    public static final String SCREEN_4 = StringDecoder.decode("ScKit-be040cccdf0f39931600838479b57edc", "ScKit-860542541de1fd3c");

    public Context context = this;
    public SharedPreferences preferences;
    /** The saved login profile whose streams are played (fields encrypted as saved). */
    public UserCredentials profile;
    public ArrayList<HashMap<String, String>> categories = new ArrayList<>();
    public String selectedCategoryId = "";
    public String selectedCategoryName = "";
    public JSONArray streamsJson = new JSONArray();
    public String activeScreen = SCREEN_1;
    public int activeScreenCount = 0;
    /** ExoPlayer when true, VLC when false. */
    public boolean useMainPlayer = true;
    public RecordHelper recordHelper;

    /**
     * Per-screen state kept in four named fields each. refreshScreenViews and togglePause gather
     * them into arrays in screen order, so index i means screen i+1.
     */
    public int screen1Progress, screen2Progress, screen3Progress, screen4Progress;
    public String screen1Url, screen2Url, screen3Url, screen4Url;
    public TextView screen1Title, screen2Title, screen3Title, screen4Title;
    public int screen1Active, screen2Active, screen3Active, screen4Active;
    public View screen1PlayPause, screen2PlayPause, screen3PlayPause, screen4PlayPause;

    public ListView categoryListView;
    public ListView streamListView;
    public View selectionPanel;

    /**
     * Slot i of these arrays belongs to screen i+1, and screenIndex maps SCREEN_1 to SCREEN_4 onto
     * 0 to 3.
     */
    private final View[] screens = new View[4];
    private final StyledPlayerView[] playerViews = new StyledPlayerView[4];
    private final SurfaceView[] surfaces = new SurfaceView[4];
    /**
     * At most one of exoPlayers[i] and vlcPlayers[i] is set. Both play methods call stopScreen
     * first, and it releases and clears both.
     */
    private final d2_2[] exoPlayers = new d2_2[4];
    private final MediaPlayer[] vlcPlayers = new MediaPlayer[4];
    /**
     * True only while togglePause has paused that screen's player. stopScreen resets it, so every
     * new stream starts unpaused.
     */
    private final boolean[] paused = new boolean[4];
    /**
     * One VLC library shared by every VLC screen. It is made on the first VLC playback and
     * released in onDestroy.
     */
    private LibVLC libVLC;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiscreen);
        preferences = getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        // The account store is closed right after reading. With no saved user an empty
        // UserCredentials is used, so profile is never null.
        AdListener accounts = new AdListener(this);
        ArrayList<UserCredentials> users = accounts.getUsers();
        accounts.close();
        profile = users.isEmpty() ? new UserCredentials() : users.get(0);
        recordHelper = new RecordHelper(this);

        // The five id arrays are parallel: index i holds screen i's frame, ExoPlayer view, VLC
        // surface, title and play/pause button.
        int[] screenIds = {R.id.screen_1, R.id.screen_2, R.id.screen_3, R.id.screen_4};
        int[] playerIds = {R.id.player_view_1, R.id.player_view_2, R.id.player_view_3, R.id.player_view_4};
        int[] surfaceIds = {R.id.surface_1, R.id.surface_2, R.id.surface_3, R.id.surface_4};
        int[] titleIds = {R.id.txt_screen_1, R.id.txt_screen_2, R.id.txt_screen_3, R.id.txt_screen_4};
        int[] buttonIds = {R.id.btn_screen_1, R.id.btn_screen_2, R.id.btn_screen_3, R.id.btn_screen_4};
        final String[] names = {SCREEN_1, SCREEN_2, SCREEN_3, SCREEN_4};
        for (int i = 0; i < 4; i++) {
            // Copied to a final local so each listener keeps its own index. For example, a click
            // on the second frame calls chooseStream(SCREEN_2) and a click on the second button
            // calls togglePause(1).
            final int screen = i;
            screens[i] = findViewById(screenIds[i]);
            playerViews[i] = (StyledPlayerView) findViewById(playerIds[i]);
            surfaces[i] = (SurfaceView) findViewById(surfaceIds[i]);
            screens[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseStream(names[screen]);
                }
            });
            findViewById(buttonIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePause(screen);
                }
            });
        }
        // Titles and buttons also go into the named fields that refreshScreenViews and togglePause
        // read.
        screen1Title = (TextView) findViewById(titleIds[0]);
        screen2Title = (TextView) findViewById(titleIds[1]);
        screen3Title = (TextView) findViewById(titleIds[2]);
        screen4Title = (TextView) findViewById(titleIds[3]);
        screen1PlayPause = findViewById(buttonIds[0]);
        screen2PlayPause = findViewById(buttonIds[1]);
        screen3PlayPause = findViewById(buttonIds[2]);
        screen4PlayPause = findViewById(buttonIds[3]);
        categoryListView = (ListView) findViewById(R.id.list_multi_categories);
        streamListView = (ListView) findViewById(R.id.list_multi_streams);
        selectionPanel = findViewById(R.id.layout_stream_select);

        // Runs before any playback. Every screen whose active value is 0 shows the choose prompt
        // and hides its button.
        refreshScreenViews();
        // The choice opens for the first screen.
        chooseStream(SCREEN_1);
        // Categories load in the background. Until they arrive, the category list has no adapter
        // and no click handling.
        new LoadCategoriesTask().execute();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < 4; i++) {
            // The media players are released before libVLC, which they were made from.
            stopScreen(i);
        }
        if (libVLC != null) {
            libVLC.release();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open stream choice, then leaves the screen.
        if (selectionPanel.getVisibility() == View.VISIBLE && activeScreenCount > 0) {
            finishStreamSelection();
        } else {
            super.onBackPressed();
        }
    }

    /** Makes the screen the active one and opens the stream choice for it. */
    public final void chooseStream(String screen) {
        // Only records which screen is active. The stream chosen next is played on this screen.
        activeScreen = screen;
        selectionPanel.setVisibility(View.VISIBLE);
        categoryListView.requestFocus();
    }

    /** Closes the stream choice and gives the focus back to the active screen. */
    public final void finishStreamSelection() {
        selectionPanel.setVisibility(View.GONE);
        // screenIndex falls back to 0, so an unknown name returns focus to screen 1.
        screens[screenIndex(activeScreen)].requestFocus();
    }

    /** Shows each screen's title only while the screen plays something. */
    public final void refreshScreenViews() {
        TextView[] titles = {screen1Title, screen2Title, screen3Title, screen4Title};
        int[] active = {screen1Active, screen2Active, screen3Active, screen4Active};
        View[] buttons = {screen1PlayPause, screen2PlayPause, screen3PlayPause, screen4PlayPause};
        for (int i = 0; i < 4; i++) {
            // Only idle screens are reset to the prompt. An active screen keeps whatever title it
            // already shows.
            if (active[i] == 0) {
                titles[i].setText(R.string.multiscreen_choose);
            }
            buttons[i].setVisibility(active[i] == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * playScreenN uses ExoPlayer on slot N-1, and playScreenNAlternate uses VLC on the same slot.
     * Either replaces whatever that screen was playing.
     */
    public final void playScreen1(String url) {
        playWithExoPlayer(0, url);
    }

    public final void playScreen2(String url) {
        playWithExoPlayer(1, url);
    }

    public final void playScreen3(String url) {
        playWithExoPlayer(2, url);
    }

    public final void playScreen4(String url) {
        playWithExoPlayer(3, url);
    }

    public final void playScreen1Alternate(String url) {
        playWithVlc(0, url);
    }

    public final void playScreen2Alternate(String url) {
        playWithVlc(1, url);
    }

    public final void playScreen3Alternate(String url) {
        playWithVlc(2, url);
    }

    public final void playScreen4Alternate(String url) {
        playWithVlc(3, url);
    }

    private void playWithExoPlayer(int screen, String url) {
        // The screen's old player is released first, whichever kind it was, so two players never
        // share one screen.
        stopScreen(screen);
        d2_2 player = (d2_2) new q_2.b_2(this).a();
        // The ExoPlayer view and the VLC surface share the screen's frame, so only one is shown at
        // a time. The built-in controller is off because the screen's own button drives pause.
        surfaces[screen].setVisibility(View.GONE);
        playerViews[screen].setVisibility(View.VISIBLE);
        playerViews[screen].setUseController(false);
        playerViews[screen].setPlayer(player);
        // The parsed stream address goes to the player as a one-item list.
        player.N(Collections.singletonList(e1_2.c(Uri.parse(url))));
        player.prepare();
        player.setPlayWhenReady(true);
        // Stored only after set-up, and this is where stopScreen and togglePause find it.
        exoPlayers[screen] = player;
    }

    private void playWithVlc(int screen, String url) {
        stopScreen(screen);
        // Created once with no extra options and reused by every later VLC screen.
        if (libVLC == null) {
            libVLC = new LibVLC(this, new ArrayList<String>());
        }
        MediaPlayer player = new MediaPlayer(libVLC);
        playerViews[screen].setVisibility(View.GONE);
        surfaces[screen].setVisibility(View.VISIBLE);
        // The output is bound to this screen's surface and its views attached before the media is
        // set and played.
        player.getVLCVout().setVideoView(surfaces[screen]);
        player.getVLCVout().attachViews();
        player.setMedia(new Media(libVLC, Uri.parse(url)));
        player.play();
        vlcPlayers[screen] = player;
    }

    private void stopScreen(int screen) {
        // Cleared even when nothing is playing, so the first toggle on a new stream always pauses
        // it.
        paused[screen] = false;
        if (exoPlayers[screen] != null) {
            exoPlayers[screen].release();
            exoPlayers[screen] = null;
        }
        if (vlcPlayers[screen] != null) {
            vlcPlayers[screen].release();
            vlcPlayers[screen] = null;
        }
    }

    /** Pauses a playing screen or plays a paused one; the button shows what a click will do. */
    private void togglePause(int screen) {
        View[] buttons = {screen1PlayPause, screen2PlayPause, screen3PlayPause, screen4PlayPause};
        // playing is the state the toggle moves to: a paused screen resumes and a playing one
        // pauses. Example: with paused[1] false, ExoPlayer gets setPlayWhenReady(false), paused[1]
        // becomes true and the button shows multi_play.
        boolean playing = paused[screen];
        if (exoPlayers[screen] != null) {
            exoPlayers[screen].setPlayWhenReady(playing);
        } else if (vlcPlayers[screen] != null) {
            if (playing) {
                vlcPlayers[screen].play();
            } else {
                vlcPlayers[screen].pause();
            }
        } else {
            // A screen with no player is left alone; neither its paused flag nor its button
            // changes.
            return;
        }
        paused[screen] = !playing;
        buttons[screen].setBackground(getResources().getDrawable(playing ? R.drawable.multi_pause : R.drawable.multi_play));
    }

    /**
     * Example: SCREEN_3 gives 2. SCREEN_1 and any other value give 0.
     */
    private static int screenIndex(String screen) {
        if (SCREEN_2.equals(screen)) {
            return 1;
        } else if (SCREEN_3.equals(screen)) {
            return 2;
        } else if (SCREEN_4.equals(screen)) {
            return 3;
        }
        return 0;
    }

    /**
     * Loads the category rows: the favourites first, then the live categories of the content
     * database (rows keyed by the panel's field names).
     */
    public final class LoadCategoriesTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {

        public final MultiScreenActivityEXO parent = MultiScreenActivityEXO.this;

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {
            // Row 0 is a hand-made favourites row that holds only category_name. The database rows
            // follow it, so list position i is categories.get(i).
            ArrayList<HashMap<String, String>> rows = new ArrayList<>();
            HashMap<String, String> favorites = new HashMap<>();
            favorites.put("category_name", parent.getString(R.string.xc_favorites));
            rows.add(favorites);
            // Runs on the background thread, off the main thread.
            rows.addAll(ChannelApi.loadChannelList(parent));
            return rows;
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> rows) {
            // Stored before the adapter is set, so the click listener can look up a clicked row by
            // its position.
            parent.categories = rows;
            ArrayList<String> names = new ArrayList<>();
            for (HashMap<String, String> row : rows) {
                names.add(row.get("category_name"));
            }
            parent.categoryListView.setAdapter(new ArrayAdapter<>(parent, R.layout.list_item_text, R.id.txt_item, names));
            // The listener gets this task so it can reach the screen through parent.
            parent.categoryListView.setOnItemClickListener(new CategoryItemClickListener2(this));
        }
    }

    /**
     * Loads the live streams of the selected category as the stream rows (the panel's fields of each
     * stream).
     */
    public final class LoadStreamsTask extends AsyncTask<Void, Void, JSONArray> {

        public final MultiScreenActivityEXO parent = MultiScreenActivityEXO.this;

        @Override
        protected JSONArray doInBackground(Void... params) {
            // Reads selectedCategoryId when the task runs, so it must be set before execute. Each
            // row map becomes one JSON object in the array.
            return new JSONArray(ChannelApi.getChannels(parent, false, "", "", parent.selectedCategoryId,
                    AppDatabaseHelper.LIVE));
        }

        @Override
        protected void onPostExecute(JSONArray streams) {
            // Stored before the adapter is set, so a clicked position indexes straight into
            // streamsJson.
            parent.streamsJson = streams;
            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; i < streams.length(); i++) {
                // A stream without a name field is listed with an empty label, because optString
                // returns an empty string.
                names.add(streams.optJSONObject(i).optString("name"));
            }
            parent.streamListView.setAdapter(new ArrayAdapter<>(parent, R.layout.list_item_text, R.id.txt_item, names));
            parent.streamListView.setOnItemClickListener(new StreamItemClickListener(this));
            // Focus moves to the stream list, so the next key press acts on the streams.
            parent.streamListView.requestFocus();
        }
    }

    /**
     * Keeps, per screen and profile, the last stream chosen for it (title and address).
     */
    public static final class RecordHelper {

        /**
         * Kept in a separate file from the Config.BUNDLE_ID preferences, so a settings backup or
         * restore leaves it alone.
         */
        private final SharedPreferences records;

        public RecordHelper(Context context) {
            records = context.getSharedPreferences("multiscreen_records", MODE_PRIVATE);
        }

        /**
         * Keys join screen, profile name and field with "|". For example screen S and profile P
         * give "S|P|title" and "S|P|url". Both keys are saved by a single apply.
         */
        public void saveRecord(String screen, String profileName, String title, String url) {
            records.edit()
                    .putString(screen + "|" + profileName + "|title", title)
                    .putString(screen + "|" + profileName + "|url", url)
                    .apply();
        }

        /**
         * Returns null when nothing was saved for that screen and profile.
         */
        public String getTitle(String screen, String profileName) {
            return records.getString(screen + "|" + profileName + "|title", null);
        }

        public String getUrl(String screen, String profileName) {
            return records.getString(screen + "|" + profileName + "|url", null);
        }
    }
}
