/*
 * Drives the home jobs that run in this build, each from the listener or task the app uses:
 * search, the series filter in season and page modes, multi-screen clicks, trailer extraction and
 * the exit dialog. setUp clears ChannelApi's static database and seeds one live category, 5
 * "News", with two streams, "News 24" and "Sport 1"; the search and multi-screen tests read these.
 * Background steps run inline, and idle() drains the main looper so that posted results land
 * before each assertion.
 */
package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.ListView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.ytextractor.YtFile;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import api.ChannelApi;
import app.overlay.DialogYesListener;
import app.overlay.SearchFragment;
import data.AppDatabaseHelper;
import locator.ServiceLocator;

/**
 * The jobs of the home area that run in this build: search, the series filter, the multi-screen
 * clicks and the trailer lookups. Hidden strings stay as given, so several jobs stop where a
 * hidden name is read; each test shows where.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The application that every intent and database in the test uses.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Background steps run at once; their results come on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The channel API keeps the database of the first test's app; each test has its own.
        Field database = ChannelApi.class.getDeclaredField("database");
        // The field is private and static, so it is made accessible and then set with a null
        // target.
        database.setAccessible(true);
        database.set(null, null);
        // A helper made per test writes the seed data and is closed once the seed is written.
        AppDatabaseHelper content = new AppDatabaseHelper(app);
        content.insertLiveCategories(new JSONArray("[{\"category_id\":\"5\",\"category_name\":\"News\"}]"));
        // Both streams sit in category 5. The first has an empty direct_source and the second has
        // no such key.
        content.insertLiveStreams(new JSONArray("[{\"name\":\"News 24\",\"stream_id\":\"1\",\"category_id\":\"5\","
                + "\"direct_source\":\"\"},{\"name\":\"Sport 1\",\"stream_id\":\"2\",\"category_id\":\"5\"}]"));
        content.close();
    }

    /**
     * Runs everything queued on the main looper, which includes results posted from the inline
     * background steps.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchListsTheStreamsWhoseNameHoldsTheText() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchFragment fragment = (SearchFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_holder);

        // Typing drives the search. "news" matches "News 24" but not "Sport 1", so the match
        // ignores case and the list has one row.
        fragment.searchField.setText("news");

        assertEquals(1, fragment.resultList.getAdapter().getCount());
        assertEquals("News 24", fragment.resultList.getAdapter().getItem(0));
        // When no stream matches, the list is empty and the empty text is shown.
        fragment.searchField.setText("nothing like it");
        assertEquals(View.VISIBLE, fragment.emptyText.getVisibility());
    }

    /**
     * Passes the series JSON as an extra, runs the lifecycle, and idles so that the posted load
     * has finished before the test looks.
     */
    private SeriesActivity series(String info) {
        Intent intent = new Intent(app, SeriesActivity.class).putExtra(SeriesActivity.EXTRA_SERIES_INFO, info);
        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void seasonButtonSwitchesTheSeasonButTheEpisodeFieldsAreReadUnderHiddenNames() {
        // Episodes are given as an array of seasons: the first holds one episode and the second
        // holds three.
        SeriesActivity activity = series("{\"info\":{\"name\":\"Show\"},\"episodes\":[[{\"id\":\"1\",\"title\":\"A\"}],"
                + "[{\"id\":\"2\",\"title\":\"B\"},{\"id\":\"3\",\"title\":\"C\"},{\"id\":\"4\",\"title\":\"D\"}]]}");

        activity.seasonButtons.getChildAt(1).performClick();

        assertEquals(1, activity.seasonIndex);
        // episodeArray is static, and it now holds the three episodes of the second season.
        assertEquals(3, SeriesActivity.episodeArray.length());
        // Each episode is read under hidden field names (SeriesFilterClickListener:84), so none is listed.
        assertEquals(0, SeriesActivity.episodeList.getAdapter().getCount());
    }

    @Test
    public void seasonByNameTakesTheWholeNewSeasonWhateverWasShownBefore() {
        // Here the seasons are keyed by name: "1" is empty and "2" has three episodes.
        SeriesActivity activity = series("{\"episodes\":{\"1\":[],\"2\":[{\"id\":\"2\"},{\"id\":\"3\"},{\"id\":\"4\"}]}}");

        activity.seasonButtons.getChildAt(1).performClick();

        // The season is chosen by its key "2", not by a position.
        assertEquals("2", activity.selectedSeason);
        assertEquals(3, SeriesActivity.episodeArray.length());
    }

    @Test
    public void pageButtonShowsThatPageOfTheSeasonWhenTheStoreSelectsPages() throws Exception {
        // The setting the filter reads is set to something other than its default (season mode).
        ServiceLocator.get().putString("ScKit-f5692855ea928d1c79dbe90c3888fcc1", "pages");
        // One season of 25 episodes with ids "1" to "25".
        JSONArray season = new JSONArray();
        for (int i = 1; i <= 25; i++) {
            season.put(new JSONObject().put("id", String.valueOf(i)));
        }
        SeriesActivity activity = series(new JSONObject().put("episodes", new JSONArray().put(season)).toString());

        // The page load is posted, so the looper is idled before checking.
        activity.pageButtons.getChildAt(1).performClick();
        idle();

        // Pages count from 1, so button 1 shows page 2. With 25 episodes, page 2 holds the last 5,
        // starting at "21", which means 20 episodes per page.
        assertEquals(2, activity.page);
        assertEquals(5, activity.episodes.size());
        assertEquals("21", activity.episodes.get(0).get("id"));
    }

    private MultiScreenActivityEXO multiScreen() {
        MultiScreenActivityEXO activity = Robolectric.buildActivity(MultiScreenActivityEXO.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void categoryClickStoresThePositionButReadsTheRowUnderHiddenNames() {
        MultiScreenActivityEXO activity = multiScreen();
        ListView categories = activity.categoryListView;
        // The category list shows two rows for the one seeded category.
        assertEquals(2, categories.getAdapter().getCount());

        categories.performItemClick(null, 1, 1);
        idle();

        // The clicked position is saved in the locator's store under the hidden key.
        assertEquals(1, ServiceLocator.get().getInt("ScKit-92d64c630986406aad3cfcc76ad3d74b91dd1e6dae2a6671f0c511a1cb0c9ebb"));
        // The row holds category_id and category_name; the listener reads hidden names (CategoryItemClickListener2:41-42).
        assertNull(activity.selectedCategoryId);
        assertEquals(0, activity.streamListView.getAdapter().getCount());
    }

    @Test
    public void streamClickStopsAtTheHiddenFieldNamesAndLeavesTheScreensAlone() {
        MultiScreenActivityEXO activity = multiScreen();
        // The click never sets the category, so it is set by hand to reach the stream loader.
        activity.selectedCategoryId = "5";
        activity.new LoadStreamsTask().execute();
        idle();
        // Both seeded streams of category 5 are listed.
        assertEquals(2, activity.streamListView.getAdapter().getCount());

        activity.streamListView.performItemClick(null, 0, 0);

        // The stream's id is read under a hidden name (StreamItemClickListener:43): JSONException, logged.
        assertNull(activity.screen1Url);
        // No screen was started, and the selection panel is still shown.
        assertEquals(0, activity.activeScreenCount);
        assertEquals(View.VISIBLE, activity.selectionPanel.getVisibility());
    }

    @Test
    public void trailerLookupsFindNoMarkerSoTheButtonsStayHidden() {
        // Both trailer URLs are on loopback. The test never waits for a real extraction and
        // instead feeds results to the extractors directly.
        Intent intent = new Intent(app, MovieInfoActivity.class)
                .putExtra(MovieInfoActivity.EXTRA_NAME, "Film")
                .putExtra(MovieInfoActivity.EXTRA_TRAILER, "http://127.0.0.1:9/watch?v=a")
                .putExtra(MovieInfoActivity.EXTRA_ALT_TRAILER, "http://127.0.0.1:9/watch?v=b");
        MovieInfoActivity activity = Robolectric.buildActivity(MovieInfoActivity.class, intent).setup().get();
        idle();
        // Before any extraction result, the play button is hidden.
        assertEquals(View.GONE, activity.playButton.getVisibility());

        SparseArray<YtFile> files = new SparseArray<>();
        // Each file is stored under the same number it is built with.
        files.put(18, new YtFile(18, "http://127.0.0.1/18.mp4"));
        files.put(22, new YtFile(22, "http://127.0.0.1/22.mp4"));
        // Both extractors share the activity's details task and receive the same files, with null
        // as the second argument.
        new MovieTrailerExtractor(activity.detailsTask, activity).onExtractionComplete(files, null);
        new MovieAltTrailerExtractor(activity.detailsTask, activity).onExtractionComplete(files, null);

        // The markers are hidden literals that the lower-cased list never holds (MovieTrailerExtractor:34/37).
        assertEquals("", activity.category);
        assertEquals("", activity.originalTitle);
        assertEquals(View.GONE, activity.playButton.getVisibility());
        assertEquals(View.GONE, activity.trailerButton.getVisibility());
    }

    @Test
    public void categoriesExitYesClosesTheDialogAndTheTask() {
        BoxBRActivity owner = Robolectric.buildActivity(BoxBRActivity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(owner).create();
        dialog.show();

        // A null view is enough for the yes listener.
        new DialogYesListener(owner, dialog).onClick(null);

        // Yes both finishes the owner and dismisses the dialog.
        assertTrue(owner.isFinishing());
        assertTrue(!dialog.isShowing());
    }
}
