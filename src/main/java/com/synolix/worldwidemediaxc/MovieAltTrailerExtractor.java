/*
 * Takes finished trailer extraction results for the movie details screen. When a link is found, it
 * stores the link in the parent's originalTitle and shows the trailer button.
 */
package com.synolix.worldwidemediaxc;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.synolix.worldwidemediaxc.ytextractor.VideoMeta;
import com.synolix.worldwidemediaxc.ytextractor.YouTubeExtractor;
import com.synolix.worldwidemediaxc.ytextractor.YtFile;

import strings.decoder.StringDecoder;

public final class MovieAltTrailerExtractor extends YouTubeExtractor {

    public final MovieInfoActivity.MovieDetailsTask movieAltHolder;

    public MovieAltTrailerExtractor(MovieInfoActivity.MovieDetailsTask movieAltHolder, Context context) {
        super(context);
        this.movieAltHolder = movieAltHolder;
    }

    @Override
    public final void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta video_meta) {
        if (ytFiles != null) {

            String youtubeLink = "";

            // The test searches the lower-cased String.valueOf of the whole SparseArray for a
            // decoded pattern instead of looking up a key. The itag 18 branch is tried before itag
            // 22. If neither pattern matches, the link stays empty.
            if (String.valueOf(ytFiles).toLowerCase().contains(StringDecoder.decode("ScKit-4f805d374596f216bbf17e23441a42fd", "ScKit-2a374933f30c8bd0"))) {
                int itag = 18;
                youtubeLink = ytFiles.get(itag).getUrl();
            } else if (String.valueOf(ytFiles).toLowerCase().contains(StringDecoder.decode("ScKit-686168a9625023e28952d5141ae9805a", "ScKit-46aa429ff7a42898"))) {
                int itag = 22;
                youtubeLink = ytFiles.get(itag).getUrl();
            }

            movieAltHolder.parent.originalTitle = youtubeLink;
            // The button is shown only for a non-null, non-empty link. With no match,
            // originalTitle is overwritten with the empty string and the button is left as it was.
            if (youtubeLink != null && youtubeLink.length() != 0 && !movieAltHolder.parent.originalTitle.isEmpty()) {
                movieAltHolder.parent.trailerButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
