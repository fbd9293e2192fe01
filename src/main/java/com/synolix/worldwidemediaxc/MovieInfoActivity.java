/*
 * Shows one movie from the intent extras. Name and plot are set at once, and MovieDetailsTask
 * looks the movie up in the content database in the background. After the lookup the task shows
 * the rating and date, then starts a trailer lookup for each trailer extra that is present. Those
 * lookups receive the task and the activity, and fill category and originalTitle with the stream
 * addresses. The two buttons open those addresses with ACTION_VIEW.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;

import java.util.HashMap;

import api.ChannelApi;
import data.AppDatabaseHelper;

/**
 * The details of one movie: its name, what the content database knows of it, its plot, and the
 * two trailer buttons, shown once the trailer lookups (MovieTrailerExtractor,
 * MovieAltTrailerExtractor) have found a stream.
 */
public class MovieInfoActivity extends Activity {

    public static final String EXTRA_NAME = "movie_name";
    public static final String EXTRA_PLOT = "movie_plot";
    /** Extra: the address of the trailer's video page. */
    public static final String EXTRA_TRAILER = "movie_trailer";
    /** Extra: the address of the other trailer's video page. */
    public static final String EXTRA_ALT_TRAILER = "movie_alt_trailer";

    /** The trailer's stream address, once found. */
    public String category = "";
    /** The other trailer's stream address, once found. */
    public String originalTitle = "";
    public View playButton;
    public View trailerButton;
    public TextView titleView;
    public TextView detailsView;
    public TextView plotView;
    public MovieDetailsTask detailsTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_info);
        titleView = (TextView) findViewById(R.id.txt_movie_title);
        detailsView = (TextView) findViewById(R.id.txt_movie_details);
        plotView = (TextView) findViewById(R.id.txt_movie_plot);
        playButton = findViewById(R.id.btn_movie_trailer);
        trailerButton = findViewById(R.id.btn_movie_alt_trailer);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens whatever address category holds at click time with any app that handles
                // ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(category)));
            }
        });
        trailerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(originalTitle)));
            }
        });
        titleView.setText(getIntent().getStringExtra(EXTRA_NAME));
        plotView.setText(getIntent().getStringExtra(EXTRA_PLOT));
        detailsTask = new MovieDetailsTask();
        // The task is kept in detailsTask and handed to the trailer lookups once it has finished.
        detailsTask.execute();
    }

    /**
     * Finds the movie in the content database, shows its rating and date, then starts the trailer
     * lookups for the trailer addresses it was given.
     */
    public final class MovieDetailsTask extends AsyncTask<Void, Void, HashMap<String, String>> {

        public final MovieInfoActivity parent = MovieInfoActivity.this;

        @Override
        protected HashMap<String, String> doInBackground(Void... params) {
            // With no name extra the lookup returns null, so the details line stays as laid out.
            String name = parent.getIntent().getStringExtra(EXTRA_NAME);
            if (name == null) {
                return null;
            }
            // Asks for movie rows by name, then keeps only the first whose "name" equals the extra
            // exactly. A row that merely contains the name is skipped.
            for (HashMap<String, String> movie : ChannelApi.getChannels(parent, true, name, "", "", AppDatabaseHelper.MOVIE)) {
                if (name.equals(movie.get("name"))) {
                    return movie;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(HashMap<String, String> movie) {
            if (movie != null) {
                // Rating and date are joined by two spaces. If a field is missing, the text shows
                // "null" in its place.
                parent.detailsView.setText(movie.get("rating") + "  " + movie.get("added"));
            }
            // Each trailer lookup runs only when its extra is present, and runs even when no movie
            // was found.
            String trailer = parent.getIntent().getStringExtra(EXTRA_TRAILER);
            if (trailer != null) {
                new MovieTrailerExtractor(this, parent).extract(trailer, true, true);
            }
            String altTrailer = parent.getIntent().getStringExtra(EXTRA_ALT_TRAILER);
            if (altTrailer != null) {
                new MovieAltTrailerExtractor(this, parent).extract(altTrailer, true, true);
            }
        }
    }
}
