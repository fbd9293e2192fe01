// Stand-in for androidx's fragment transaction (minified name): d replaces, f commits, through an
// android.app.FragmentTransaction.
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class a {

    private final FragmentTransaction transaction;

    public a(x manager) {
        transaction = manager.manager.beginTransaction();
    }

    /** Replaces what the container holds with the fragment. */
    public a d(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** Commits. */
    public int f() {
        return transaction.commit();
    }
}
