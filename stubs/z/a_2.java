// Stand-in for the minified name of androidx's ActivityCompat: c is requestPermissions.
package z;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a_2 {

    public static void c(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
