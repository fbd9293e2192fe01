/*
 * Handles the account dialog's switch button by starting the saved-accounts screen on top of the
 * settings activity, which stays in the back stack underneath.
 */
package app.overlay;

import android.content.Intent;
import android.view.View;

import com.synolix.worldwidemediaxc.SettingsMenuActivity;
import com.synolix.worldwidemediaxc.UsersHistoryActivity;

/**
 * The switch button of the account dialog: opens the saved accounts to log in with another one.
 */
public final class AccountSwitchListener implements View.OnClickListener {

    public final SettingsMenuActivity activity;

    public AccountSwitchListener(SettingsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UsersHistoryActivity.class));
    }
}
