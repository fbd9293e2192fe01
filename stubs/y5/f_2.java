// Stand-in for ExoPlayer's default track selector (minified name): keeps its parameters; no track
// is ever mapped, so c_4 stays null.
package y5;

import android.content.Context;

public class f_2 {

    /** The current mapped track info; null while no tracks are known. */
    public i_2.a_2 c_4;

    private c_2 parameters;

    /**
     * The factory argument is ignored here; ExoPlayer's DefaultTrackSelector keeps it to build
     * adaptive selections.
     */
    public f_2(Context context, a_2.b_2 trackSelectionFactory) {
        parameters = new c_2(new d_2(context));
    }

    /** Sets the parameters. */
    public void d(c_2 parameters) {
        this.parameters = parameters;
    }

    public void setParameters(c_2 parameters) {
        d(parameters);
    }

    /** The current parameters. */
    public c_2 a() {
        return parameters;
    }

    /** The selector's parameters. */
    public static final class c_2 {

        public c_2(d_2 builder) {
        }
    }

    /** The parameters builder. */
    public static final class d_2 {

        public d_2(Context context) {
        }
    }
}
