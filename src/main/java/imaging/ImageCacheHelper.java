/*
 * Holds the ExpiringCache value passed to wrap in the public final field crossFade; the
 * constructor is private, so wrap is the only way to create one.
 */
package imaging;

import cache.ExpiringCache;

/**
 * The transition an image request shows its image with: a cross-fade.
 */
public class ImageCacheHelper {

    public final ExpiringCache crossFade;

    private ImageCacheHelper(ExpiringCache crossFade) {
        this.crossFade = crossFade;
    }

    /** The transition for an image request's transition field. */
    public static ImageCacheHelper wrap(ExpiringCache crossFade) {
        return new ImageCacheHelper(crossFade);
    }
}
