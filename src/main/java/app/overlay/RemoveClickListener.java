/*
 * Handles the remove button of a record dialog. onClick deletes the entry with the given id from
 * the activity's record store, then deletes the file at path when one is given. It then dismisses
 * the dialog and asks the activity to reload its list, so the reload runs after the entry is
 * already gone.
 */
package app.overlay;

import android.app.AlertDialog;
import android.view.View;

import com.synolix.worldwidemediaxc.RecordsActivity;

import java.io.File;

/**
 * The Remove button of the records screen's dialog: deletes the entry and its file, closes the
 * dialog and reloads the list.
 */
public class RemoveClickListener implements View.OnClickListener {

    public final RecordsActivity activity;
    public final String id;
    public final String path;
    public final AlertDialog dialog;

    public RemoveClickListener(RecordsActivity activity, String id, String path, AlertDialog dialog) {
        this.activity = activity;
        this.id = id;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.recordStore.deleteEntry(id);
        // A scheduled entry has no file yet.
        if (path != null && !path.isEmpty()) {
            new File(path).delete();
        }
        dialog.dismiss();
        activity.refreshRecords();
    }
}
