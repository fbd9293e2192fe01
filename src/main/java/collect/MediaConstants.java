package collect;

import java.util.Collections;
import java.util.Map;

/**
 * Fixed values of the video player set-up.
 */
public class MediaConstants {

    /** The initial bitrate estimates by network type: none, so the meter starts from its own. */
    public static final Map<Integer, Long> DEFAULT_MAP = Collections.emptyMap();
}
