// Stand-in for ExoPlayer's default media source factory (minified name): keeps the ads-loader
// provider and ad view it is given, builds nothing itself.
package d5;

import a6.j_2;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import u3.q_2;

public final class g_2 {

    /** The ads-loader provider. */
    public q_2 c_4;
    /** The ad view provider. */
    public StyledPlayerView d;
    /** The same role as d under its descriptive name. */
    public StyledPlayerView viewProvider;

    public g_2(j_2.a_2 dataSourceFactory) {
    }
}
