/*
 * Saves a profile from the dialog's static fields through cacheStore. The name is stored as typed,
 * while user, password and server each pass through Encrypt.encrypt first. Saving comes before
 * loadUsers so the refreshed list includes the new entry, and the dialog is dismissed last.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;

import com.synolix.worldwidemediaxc.UsersHistoryActivity;
import com.synolix.worldwidemediaxc.encryption.Encrypt;

/**
 * The add button of the profile dialog: saves the typed profile under its name, with the user,
 * password and server encrypted as the login screen saves them, then lists the profiles again and
 * closes the dialog.
 */
public class AddUserListener implements View.OnClickListener {

    public final UsersHistoryActivity activity;
    public final AlertDialog dialog;

    public AddUserListener(UsersHistoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.cacheStore.saveCredentials(UsersHistoryActivity.nameField.getText().toString(),
                Encrypt.encrypt(UsersHistoryActivity.usernameField.getText().toString()),
                Encrypt.encrypt(UsersHistoryActivity.passwordField.getText().toString()),
                Encrypt.encrypt(UsersHistoryActivity.serverField.getText().toString()));
        activity.loadUsers();
        dialog.dismiss();
    }
}
