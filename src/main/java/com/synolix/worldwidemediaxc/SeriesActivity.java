/*
 * Parses the series JSON in loadSeries into season data, builds one button per season and enough
 * page buttons for the longest season, then clicks the first season button so
 * SeriesFilterClickListener loads it. The listener sets the season and page fields, and a
 * PageLoadTask turns that page's episodes into string maps for SeriesListAdapter. episodeList,
 * episodeArray, seasonArray, currentTitle and selectedIndex are static, so they outlive the
 * screen; loadSeries resets the arrays on every load. seasonKey records which shape the seasons
 * came in, and it decides both the button tags and how a season is looked up.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.overlay.SeriesListAdapter;
import strings.decoder.StringDecoder;

/**
 * The episodes of one series, by season, with season buttons and page buttons that
 * SeriesFilterClickListener handles. The series comes as the panel's series information (JSON
 * text: "info" with the "name", and "episodes", either an array of seasons or an object of seasons
 * by name). The player reads the season being shown (episodeArray), the episode it plays
 * (selectedIndex) and the series title (currentTitle).
 */
public class SeriesActivity extends Activity {

    /** Extra: the series information as JSON text. */
    public static final String EXTRA_SERIES_INFO = "series_info";
    /** Extra: the series title; the name in the series information when absent. */
    public static final String EXTRA_TITLE = "series_title";
    /** Episodes per page. */
    public static final int PAGE_SIZE = 20;
    /** seasonKey when the seasons come as an array and a season is picked by its index (the value the filter compares with). */
    public static final String SEASON_BY_INDEX = StringDecoder.decode("ScKit-4b715fa2b0441dd10148632217b4901e", "ScKit-7182189b1ab5d868");
    /** seasonKey when the seasons come by name. */
    public static final String SEASON_BY_NAME = "name";

    /**
     * Static and set in onCreate; each page load attaches its own adapter to it.
     */
    public static ListView episodeList;
    /**
     * The whole season last loaded by PageLoadTask, not just the shown page; empty when that
     * season is missing.
     */
    public static JSONArray episodeArray = new JSONArray();
    /**
     * Every season's episode array, in order. It is the array itself when seasons come as an
     * array, else it is built from the object in key order.
     */
    public static JSONArray seasonArray = new JSONArray();
    public static String currentTitle = "";
    public static int selectedIndex;

    /**
     * loadSeries sets this from the shape of "episodes".
     */
    public String seasonKey = SEASON_BY_NAME;
    /**
     * Position in seasonArray. Used in array mode, and whenever no season name is selected.
     */
    public int seasonIndex;
    public String selectedSeason;
    public ArrayList<HashMap<String, String>> episodes = new ArrayList<>();
    public JSONObject seasonsObject = new JSONObject();
    public SeriesListAdapter episodeAdapter;
    /**
     * Counts from 1: page 1 covers episodes 0 to 19.
     */
    public int page = 1;
    public TextView titleView;
    public LinearLayout seasonButtons;
    public LinearLayout pageButtons;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        titleView = (TextView) findViewById(R.id.txt_series_title);
        seasonButtons = (LinearLayout) findViewById(R.id.layout_seasons);
        pageButtons = (LinearLayout) findViewById(R.id.layout_pages);
        episodeList = (ListView) findViewById(R.id.list_episodes);

        // loadSeries runs before the extra is read, so an extra title overrides the name in info.
        ArrayList<String> seasonNames = loadSeries(getIntent().getStringExtra(EXTRA_SERIES_INFO));
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            currentTitle = title;
        }
        // currentTitle keeps the previous series' title when neither the extra nor info gives one.
        titleView.setText(currentTitle);

        SeriesFilterClickListener filter = new SeriesFilterClickListener(this);
        for (int i = 0; i < seasonNames.size(); i++) {
            Button season = new Button(this);
            season.setText(seasonNames.get(i));
            // Array mode tags with the zero-based index while the label counts from 1, so the
            // button labelled "2" carries "1". Name mode tags with the name itself.
            season.setTag(seasonKey.equals(SEASON_BY_INDEX) ? String.valueOf(i) : seasonNames.get(i));
            season.setOnClickListener(filter);
            seasonButtons.addView(season);
        }
        // All seasons share the same page buttons, so the page count follows the longest season.
        int longest = 0;
        for (int i = 0; i < seasonArray.length(); i++) {
            JSONArray season = seasonArray.optJSONArray(i);
            longest = Math.max(longest, season == null ? 0 : season.length());
        }
        // Rounds up: 45 episodes give (45 + 19) / 20 = 3 pages. With no episodes there is still
        // one page.
        for (int i = 1; i <= Math.max(1, (longest + PAGE_SIZE - 1) / PAGE_SIZE); i++) {
            Button pageButton = new Button(this);
            pageButton.setText(String.valueOf(i));
            pageButton.setOnClickListener(filter);
            pageButtons.addView(pageButton);
        }
        // The first season is shown through the same listener as a click on its button.
        if (seasonButtons.getChildCount() > 0) {
            seasonButtons.getChildAt(0).performClick();
        }
    }

    /**
     * Reads the series information into the season fields and returns the season names in order.
     * Text that is not JSON leaves no season.
     */
    public final ArrayList<String> loadSeries(String json) {
        ArrayList<String> names = new ArrayList<>();
        // Cleared first, so a null or unparsable text never leaves the previous series' seasons in
        // place.
        seasonArray = new JSONArray();
        seasonsObject = new JSONObject();
        episodeArray = new JSONArray();
        if (json == null) {
            return names;
        }
        try {
            JSONObject series = new JSONObject(json);
            JSONObject info = series.optJSONObject("info");
            if (info != null) {
                // Keeps the current title when info has no "name".
                currentTitle = info.optString("name", currentTitle);
            }
            Object seasons = series.opt("episodes");
            if (seasons instanceof JSONArray) {
                seasonKey = SEASON_BY_INDEX;
                seasonArray = (JSONArray) seasons;
                for (int i = 0; i < seasonArray.length(); i++) {
                    // Seasons in an array are named by number from 1.
                    names.add(String.valueOf(i + 1));
                }
            } else if (seasons instanceof JSONObject) {
                seasonKey = SEASON_BY_NAME;
                seasonsObject = (JSONObject) seasons;
                // The object's key order decides the button order and each season's position in
                // seasonArray.
                Iterator<String> keys = seasonsObject.keys();
                while (keys.hasNext()) {
                    String name = keys.next();
                    names.add(name);
                    // Filled in the same order as the names, so seasonIndex also reaches named
                    // seasons.
                    seasonArray.put(seasonsObject.optJSONArray(name));
                }
            }
        } catch (JSONException e) {
            // With no names there are no season buttons and no first click, so the list stays
            // empty.
            names.clear();
        }
        return names;
    }

    /**
     * Shows one page (page, from 1) of the selected season (the first when none is selected): its
     * episodes with all their fields.
     */
    public final class PageLoadTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {
            ArrayList<HashMap<String, String>> pageEpisodes = new ArrayList<>();
            // In name mode with a picked season, the season is looked up by name. Otherwise
            // seasonIndex is used, which also works in name mode through seasonArray's key order.
            JSONArray season = selectedSeason != null && !seasonKey.equals(SEASON_BY_INDEX)
                    ? seasonsObject.optJSONArray(selectedSeason) : seasonArray.optJSONArray(seasonIndex);
            // Stored before paging so the player sees the whole season; a missing season becomes
            // an empty array.
            episodeArray = season == null ? new JSONArray() : season;
            season = episodeArray;
            // For a 45-episode season, page 2 reads indices 20 to 39 and page 3 reads 40 to 44.
            int end = Math.min(season.length(), page * PAGE_SIZE);
            for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < end; i++) {
                JSONObject episode = season.optJSONObject(i);
                // Entries that are not objects are skipped, so a page can show fewer than
                // PAGE_SIZE rows.
                if (episode == null) {
                    continue;
                }
                HashMap<String, String> fields = new HashMap<>();
                Iterator<String> keys = episode.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = episode.opt(key);
                    // Nested objects and arrays are left out. Other values, JSON null included,
                    // become their string form.
                    if (!(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                        fields.put(key, String.valueOf(value));
                    }
                }
                pageEpisodes.add(fields);
            }
            return pageEpisodes;
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> pageEpisodes) {
            episodes = pageEpisodes;
            // A new adapter for each page, built over the fresh list.
            episodeAdapter = new SeriesListAdapter(SeriesActivity.this, episodes);
            episodeList.setAdapter(episodeAdapter);
            episodeList.requestFocus();
        }
    }
}
