/*
 * Removes one saved profile by its stored server key, closes the dialog and reloads the list; when
 * the action matches, it then reopens the profile dialog so a new login can be entered.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.UsersHistoryActivity;
import com.synolix.worldwidemediaxc.encryption.Encrypt;

import strings.decoder.StringDecoder;

/**
 * The remove button of a saved profile's dialog: removes the profile saved with that server and
 * lists the profiles again. Where showRemoveDialog labelled the button as updating the login, the
 * profile dialog then opens with the server filled in, for the new login.
 */
public class RemoveUserListener implements View.OnClickListener {

    public final UsersHistoryActivity activity;
    public final String action;
    public final String server;

    public RemoveUserListener(UsersHistoryActivity activity, String action, String server) {
        this.activity = activity;
        this.action = action;
        this.server = server;
    }

    @Override
    public void onClick(View view) {
        // The profile is dropped before the list reloads, so the reloaded list no longer shows it.
        activity.cacheStore.removeCredentials(server);
        activity.removeDialog.dismiss();
        activity.loadUsers();
        // the value for which showRemoveDialog relabels the button
        if (action.equals(StringDecoder.decode("ScKit-d12366ca24c30ee64d716bc720e4a77c", "ScKit-ae675c6dc85449c6"))) {
            UsersHistoryActivity.showUserDialog(activity);
            // server is kept in its stored, encrypted form; it is decrypted here so that the field
            // shows the plain address.
            UsersHistoryActivity.serverField.setText(Encrypt.decrypt(server));
        }
    }
}
