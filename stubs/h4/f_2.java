// Stand-in for ExoPlayer's default extractors factory (minified name): keeps its flags, extracts
// nothing.
package h4;

public final class f_2 {

    private int flags;

    /** Back to the default settings. */
    public f_2 b() {
        flags = 0;
        return this;
    }

    public f_2 c(int flag) {
        flags |= flag;
        return this;
    }

    public f_2 setDefaults() {
        return b();
    }

    public f_2 addFlags(int flag) {
        return c(flag);
    }
}
