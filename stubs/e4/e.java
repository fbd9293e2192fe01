// Stand-in for ExoPlayer's DRM session manager provider (minified name): every item gets the
// manager that handles no DRM.
package e4;

import z3.e1_2;

public final class e {

    /** The DRM session manager handed to a media source: this stand-in protects nothing. */
    public static final class NoDrm {

        private NoDrm() {
        }
    }

    private static final NoDrm NO_DRM = new NoDrm();

    public NoDrm a(e1_2 mediaItem) {
        return NO_DRM;
    }

    public NoDrm get(e1_2 mediaItem) {
        return a(mediaItem);
    }
}
