/*
 * Closes the activity's shared removeDialog and leaves the saved profiles unchanged;
 * RemoveUserListener dismisses the same dialog after it removes a profile.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.UsersHistoryActivity;

/**
 * The cancel button of a saved profile's dialog: closes the dialog.
 */
public class RemoveCancelListener implements View.OnClickListener {

    public final UsersHistoryActivity activity;

    public RemoveCancelListener(UsersHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.removeDialog.dismiss();
    }
}
