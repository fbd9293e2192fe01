// Stand-in for ExoPlayer's default renderers factory (minified name): keeps its settings, renders
// nothing.
package z3;

import android.content.Context;

public final class m_2 {

    /** Decoder fallback. */
    public boolean d;
    /** Extension renderer mode. */
    public int c;
    /** The same settings under their descriptive names. */
    public boolean fallbackEnabled;
    public int extensionMode;

    public m_2(Context context) {
    }
}
