/*
 * Click handler for the change-password dialog. It reads the old and new text from the activity's
 * static fields and checks the old one against the password in the activity's preferences. On
 * success it writes the new password and dismisses the dialog. Each branch shows exactly one
 * message dialog.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.ParentalControlActivity;

import strings.decoder.StringDecoder;

/**
 * The Change button of the change-password dialog: with the stored parental password typed as
 * the old one and a new one given, it stores the new password and closes the dialog; the outcome
 * is shown in a message either way.
 */
public final class ChangePasswordClickListener implements View.OnClickListener {

    public final ParentalControlActivity activity;
    public final AlertDialog dialog;

    public ChangePasswordClickListener(ParentalControlActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The key the settings menu keeps the parental password under.
        String passwordKey = StringDecoder.decode("ScKit-b7bce56df60001fe538622cc5504d2d768ddd0d06ff9237230d7416b7637379e", "ScKit-0afefe981b88039d");
        String oldPassword = ParentalControlActivity.et_old_password.getText().toString();
        String newPassword = ParentalControlActivity.et_new_password.getText().toString();
        // A missing stored password reads as null, which no typed text equals. So the
        // wrong-old-password message shows until some password has been stored.
        if (!oldPassword.equals(activity.sharedpreferences.getString(passwordKey, null))) {
            ParentalControlActivity.showMessageDialog(activity, activity.getString(R.string.parental_old_password_wrong));
        } else if (newPassword.isEmpty()) {
            ParentalControlActivity.showMessageDialog(activity, activity.getString(R.string.parental_new_password_empty));
        } else {
            // The dialog closes only on success, so after either error the user can correct the
            // fields and press again.
            activity.sharedpreferences.edit().putString(passwordKey, newPassword).apply();
            dialog.dismiss();
            ParentalControlActivity.showMessageDialog(activity, activity.getString(R.string.parental_password_changed));
        }
    }
}
