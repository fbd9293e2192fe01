// Stand-in for androidx's ActivityCompat: requestPermissions through the Activity.
package androidx.core.app;

import android.app.Activity;
import android.text.TextUtils;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions " + permissions.length
                        + " must not contain null or empty values");
            }
        }
        activity.requestPermissions(permissions, requestCode);
    }
}
