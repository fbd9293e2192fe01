// Stand-in for ExoPlayer's media source type (minified name): holds the item it plays, loads
// nothing.
package d5;

import z3.e1_2;

public class v_2 {

    private final e1_2 mediaItem;

    public v_2(e1_2 mediaItem) {
        this.mediaItem = mediaItem;
    }
}
