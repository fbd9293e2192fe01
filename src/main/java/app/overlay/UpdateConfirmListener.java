package app.overlay;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;

/**
 * The Yes button of the new-version dialog: closes the dialog and downloads the new version's
 * package from the address the update check stored; the finished download opens the installer
 * from its notification.
 */
public final class UpdateConfirmListener implements View.OnClickListener {

    public final SettingsMenuActivity activity;
    public final AlertDialog dialog;

    public UpdateConfirmListener(SettingsMenuActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(activity.latestVersion));
            request.setMimeType("application/vnd.android.package-archive");
            request.setTitle(activity.getString(R.string.app_name));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update.apk");
            ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        } catch (RuntimeException e) {
            activity.showMessage(activity.getString(R.string.app_update_failed));
        }
    }
}
