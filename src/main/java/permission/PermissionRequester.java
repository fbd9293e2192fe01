/*
 * Thin wrappers over Activity.requestPermissions, available from API 23; the call returns at once,
 * and the user's choice arrives later with the same requestCode.
 */
package permission;

import android.app.Activity;

/**
 * Asks the user for runtime permissions; the answer reaches the activity's
 * onRequestPermissionsResult with the request code.
 */
public class PermissionRequester {

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        request(activity, permissions, requestCode);
    }
}
