/*
 * Takes extraction results for the movie details screen's play action. The chosen link goes into
 * the parent's category field, and the play button is revealed when that link is non-empty.
 */
package com.synolix.worldwidemediaxc;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.synolix.worldwidemediaxc.ytextractor.VideoMeta;
import com.synolix.worldwidemediaxc.ytextractor.YouTubeExtractor;
import com.synolix.worldwidemediaxc.ytextractor.YtFile;

import strings.decoder.StringDecoder;

public final class MovieTrailerExtractor extends YouTubeExtractor {

    public final MovieInfoActivity.MovieDetailsTask movieHolder;

    public MovieTrailerExtractor(MovieInfoActivity.MovieDetailsTask movieHolder, Context context) {
        super(context);
        this.movieHolder = movieHolder;
    }

    @Override
    public final void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta video_meta) {
        if (ytFiles != null) {

            String youtubeLink = "";

            // Format choice tests the lower-cased text of the whole result map for a decoded
            // pattern. It tries itag 18 first and falls back to itag 22; with no match, the link
            // stays empty.
            if (String.valueOf(ytFiles).toLowerCase().contains(StringDecoder.decode("ScKit-9a3ae193a749f271c835c8eb3c05b5a3", "ScKit-7a5e5a499ee2ce64"))) {
                int itag = 18;
                youtubeLink = ytFiles.get(itag).getUrl();
            } else if (String.valueOf(ytFiles).toLowerCase().contains(StringDecoder.decode("ScKit-546fda7602e3fee07b6709f3d6f594af", "ScKit-7a5e5a499ee2ce64"))) {
                int itag = 22;
                youtubeLink = ytFiles.get(itag).getUrl();
            }

            // Written even when empty, so a failed match clears category. The play button is only
            // made visible here, not hidden.
            movieHolder.parent.category = youtubeLink;
            if (youtubeLink != null && youtubeLink.length() != 0 && !movieHolder.parent.category.isEmpty()) {
                movieHolder.parent.playButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
