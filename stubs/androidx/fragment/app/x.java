// Stand-in for androidx's FragmentManager (minified name): works through the Activity's
// android.app.FragmentManager. An app base activity creates it with new x(activity).
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentManager;

public class x {

    final FragmentManager manager;

    public x(Activity activity) {
        manager = activity.getFragmentManager();
    }
}
