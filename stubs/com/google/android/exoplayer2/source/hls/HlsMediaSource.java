// Stand-in for ExoPlayer's HLS media source and its factory: holds the item, loads nothing.
package com.google.android.exoplayer2.source.hls;

import a6.j_2;
import d5.v_2;
import i5.d_2;
import z3.e1_2;

public final class HlsMediaSource extends v_2 {

    private HlsMediaSource(e1_2 mediaItem) {
        super(mediaItem);
    }

    public static final class Factory {

        /** Chunkless preparation allowed. */
        public boolean i;
        /** The extractor factory. */
        public d_2 b;

        public Factory(j_2.a_2 dataSourceFactory) {
        }

        /** Creates the source for the item. */
        public v_2 g(e1_2 mediaItem) {
            return new HlsMediaSource(mediaItem);
        }
    }
}
