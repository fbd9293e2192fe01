/*
 * Starts ServiceStatusActivity with an explicit intent; the calling activity is not finished, so
 * Back returns to it.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;

import com.synolix.worldwidemediaxc.ServiceStatusActivity;

/**
 * Opens the account status screen over the home screen, which asks the server for the account's
 * state again.
 */
public class ActivityNavigator {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ServiceStatusActivity.class));
    }
}
