// Stand-in for androidx's FragmentManager under its other minified name: the same manager as x.
package androidx.fragment.app;

import android.app.Activity;

public class x_2 extends x {

    public x_2(Activity activity) {
        super(activity);
    }
}
