// Stand-in for androidx's fragment transaction under its other minified name: the same as a.
package androidx.fragment.app;

public class a_2 extends a {

    public a_2(x_2 manager) {
        super(manager);
    }
}
