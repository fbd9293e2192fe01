// Stand-in for ExoPlayer's mapping track selector (minified name): nested a_2 is its mapped track info.
package y5;

import d5.v0;

public class i_2 {

    /** Mapped track info: a renderer count and each renderer's track groups. */
    public static final class a_2 {

        public int a;
        public v0[] c = new v0[0];
    }
}
