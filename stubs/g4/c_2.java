// Stand-in for ExoPlayer's IMA ads loader (minified name): keeps the player it is given, loads no ads.
package g4;

import z3.u1_2;

public class c_2 {

    /** The player the ads play on. */
    public u1_2 j;
    public boolean i;

    /** Release: lets go of the player. */
    public void i() {
        j = null;
    }
}
