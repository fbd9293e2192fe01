// Stand-in for ExoPlayer's player control view (minified name): only its nested listener type
// l_2 is used, which has no methods.
package com.google.android.exoplayer2.ui;

public final class d_2 {

    private d_2() {
    }

    public interface l_2 {
    }
}
