/*
 * When OK is tapped, compares the text of the static SettingsMenuActivity.inputField with the
 * parental password read from activity.prefs under a decoded key. On a match it dismisses the
 * dialog and opens ParentalControlActivity; otherwise it shows an error message.
 */
package app.overlay;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.ParentalControlActivity;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import strings.decoder.StringDecoder;

/**
 * The OK button of the parental password dialog: with the stored parental password typed in, it
 * closes the dialog and opens the parental control; otherwise it says the password is wrong.
 */
public final class ParentalPasswordOkListener implements View.OnClickListener {

    public final SettingsMenuActivity activity;
    public final AlertDialog dialog;

    public ParentalPasswordOkListener(SettingsMenuActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String typed = SettingsMenuActivity.inputField.getText().toString();
        String stored = activity.prefs.getString(StringDecoder.decode("ScKit-b7bce56df60001fe538622cc5504d2d768ddd0d06ff9237230d7416b7637379e", "ScKit-0afefe981b88039d"), null);
        // The comparison is exact and case-sensitive, with no trimming. typed is never null, so
        // equals is always called on it. A null stored value never matches, so the dialog then
        // stays open and shows the message.
        if (typed.equals(stored)) {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, ParentalControlActivity.class));
        } else {
            activity.showMessage(activity.getString(R.string.wrong_parental_password));
        }
    }
}
