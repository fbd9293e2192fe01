/*
 * Builds a file-list dialog without showing it, so the caller sets listener and then calls
 * adb.show(). A tap on a folder builds a fresh ConfirmDialog for that folder, copies the listener
 * across and shows it, so browsing goes one dialog per level.
 */
package db;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

/**
 * A file chooser in a dialog: lists a folder (at first the external storage); a tap on a folder
 * opens it in a new chooser, a tap on a file hands its path to the listener.
 */
public class ConfirmDialog {

    public interface DialogListener {
        void confirm(String path);
    }

    public DialogListener listener;
    public AlertDialog.Builder adb;

    public ConfirmDialog(Activity activity) {
        this(activity, Environment.getExternalStorageDirectory());
    }

    private ConfirmDialog(final Activity activity, File folder) {
        File[] listed = folder.listFiles();
        // listFiles returns null for an unreadable path or one that is not a folder, and the empty
        // array then gives an empty list instead of a crash.
        final File[] files = listed == null ? new File[0] : listed;
        // Files and folders are sorted together by path name, so they interleave alphabetically.
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            // The trailing "/" marks folders in the list. files[i] and names[i] share an index,
            // which lets the click handler map a tapped row back to its File.
            names[i] = files[i].isDirectory() ? files[i].getName() + "/" : files[i].getName();
        }
        adb = new AlertDialog.Builder(activity)
                .setTitle(folder.getPath())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        File picked = files[which];
                        if (picked.isDirectory()) {
                            ConfirmDialog next = new ConfirmDialog(activity, picked);
                            next.listener = listener;
                            next.adb.show();
                        } else if (listener != null) {
                            listener.confirm(picked.getAbsolutePath());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
    }
}
