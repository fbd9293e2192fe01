// Stand-in for ExoPlayer's track group array (minified name): a listener parameter type; a is its length.
package d5;

public final class v0 {

    public int a;
}
