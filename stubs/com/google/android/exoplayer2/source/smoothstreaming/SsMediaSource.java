// Stand-in for ExoPlayer's SmoothStreaming media source and its factory: holds the item, loads
// nothing.
package com.google.android.exoplayer2.source.smoothstreaming;

import a6.j_2;
import d5.v_2;
import z3.e1_2;

public final class SsMediaSource extends v_2 {

    private SsMediaSource(e1_2 mediaItem) {
        super(mediaItem);
    }

    public static final class Factory {

        public Factory(j_2.a_2 dataSourceFactory) {
        }

        /** Creates the source for the item. */
        public v_2 g(e1_2 mediaItem) {
            return new SsMediaSource(mediaItem);
        }
    }
}
