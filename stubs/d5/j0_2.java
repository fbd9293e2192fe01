// Stand-in for ExoPlayer's progressive media source (minified name): holds its item, loads nothing.
package d5;

import a6.j_2;
import a6.u_2;
import e4.e;
import z3.e1_2;

public final class j0_2 extends v_2 {

    public j0_2(e1_2 mediaItem, j_2.a_2 dataSourceFactory, k0_2 extractorsFactory, e.NoDrm drmSessionManager,
                u_2 loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        super(mediaItem);
    }
}
