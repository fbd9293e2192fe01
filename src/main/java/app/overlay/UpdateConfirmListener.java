package app.overlay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Yes of the new-version dialog: closes the dialog and opens the app's page in the store, where
 * the new version is installed.
 */
public class UpdateConfirmListener implements View.OnClickListener {

    private final Activity activity;
    private final AlertDialog dialog;

    public UpdateConfirmListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
