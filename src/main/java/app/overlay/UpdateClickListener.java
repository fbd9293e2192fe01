/*
 * Closes the info dialog and shows the activity's progress dialog with the wait message. It then
 * builds an HttpRequestTask with the activity as both context and receiver, a decoded tag, and the
 * address from SettingsMenuActivity.papi().
 */
package app.overlay;

import android.app.AlertDialog;
import android.view.View;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import db.HttpRequestTask;
import strings.decoder.StringDecoder;

/**
 * The Update button of the app-info dialog: closes the dialog, shows the wait dialog and asks the
 * maker's panel for the latest version. The reply comes back to the menu's onUpdateResult under
 * the update tag, which dismisses the wait dialog.
 */
public final class UpdateClickListener implements View.OnClickListener {

    public final SettingsMenuActivity activity;
    public final AlertDialog dialog;

    public UpdateClickListener(SettingsMenuActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The info dialog is dismissed before the progress dialog is shown, so only the wait
        // dialog stays on screen.
        dialog.dismiss();
        activity.progressDialog.setMessage(activity.getString(R.string.xc_please_wait));
        activity.progressDialog.show();
        // The panel's address comes from the native library; the tag is the one onUpdateResult
        // answers to.
        new HttpRequestTask(activity, activity,
                StringDecoder.decode("ScKit-0072676846df02c49c45a33c3dc19daa", "ScKit-524c175b1a12fecf"),
                SettingsMenuActivity.papi());
    }
}
