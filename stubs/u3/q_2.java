// Stand-in for the ExoPlayer ads-loader provider the app creates (minified name): provides nothing.
package u3;

import android.content.Context;

public final class q_2 {

    public q_2(Context context) {
    }
}
