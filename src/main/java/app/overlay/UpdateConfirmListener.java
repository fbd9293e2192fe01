/*
 * Dismisses the dialog, then branches on the activity's type. Any activity other than
 * SettingsMenuActivity opens a store view intent for its own package name and returns. The
 * settings menu instead builds a DownloadManager request for the address in its latestVersion
 * field and enqueues it.
 */
package app.overlay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;

/**
 * The Yes button of the new-version dialog: closes the dialog; from the settings menu it downloads
 * the new version's package from the address the update check stored (the finished download opens
 * the installer from its notification), from the home screen it opens the app's store page.
 */
public final class UpdateConfirmListener implements View.OnClickListener {

    public final Activity activity;
    public final AlertDialog dialog;

    public UpdateConfirmListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The instanceof check alone separates the two behaviours, so a settings-menu activity
        // always downloads and never opens the store page.
        if (!(activity instanceof SettingsMenuActivity)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
            return;
        }
        SettingsMenuActivity menu = (SettingsMenuActivity) activity;
        try {
            // If DownloadManager rejects the address, for example one without an http or https
            // scheme, it raises a RuntimeException. The catch below turns that into the failure
            // message.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(menu.latestVersion));
            request.setMimeType("application/vnd.android.package-archive");
            request.setTitle(menu.getString(R.string.app_name));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saves under Downloads in the app's own external files directory with a fixed file
            // name. A later update overwrites the same name there.
            request.setDestinationInExternalFilesDir(menu, Environment.DIRECTORY_DOWNLOADS, "update.apk");
            ((DownloadManager) menu.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        } catch (RuntimeException e) {
            menu.showMessage(menu.getString(R.string.app_update_failed));
        }
    }
}
