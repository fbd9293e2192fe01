// Stand-in for ExoPlayer's ExoPlayer interface (minified name) and its builder b_2, which builds
// the stand-in player d2_2.
package z3;

import android.content.Context;

public interface q_2 extends u1_2 {

    /** The builder: d renderers, c media source factory, e track selector, b load control, a build. */
    final class b_2 {

        private final Context context;

        public b_2(Context context) {
            this.context = context;
        }

        /**
         * The argument is ignored here, as in c, e and b; ExoPlayer's builder uses each in the
         * player it builds.
         */
        public b_2 d(m_2 renderersFactory) {
            return this;
        }

        public b_2 c(d5.g_2 mediaSourceFactory) {
            return this;
        }

        public b_2 e(y5.f_2 trackSelector) {
            return this;
        }

        public b_2 b(k_2 loadControl) {
            return this;
        }

        public q_2 a() {
            return new d2_2(context);
        }

        public b_2 setRenderers(m_2 renderersFactory) {
            return d(renderersFactory);
        }

        public b_2 setSourceFactory(d5.g_2 mediaSourceFactory) {
            return c(mediaSourceFactory);
        }

        public b_2 setSelection(y5.f_2 trackSelector) {
            return e(trackSelector);
        }

        public b_2 setLoadControl(k_2 loadControl) {
            return b(loadControl);
        }

        public q_2 build() {
            return a();
        }
    }
}
