/*
 * Dismisses the reminder dialog, then runs a new ReminderTask of the ProgramRemindersActivity that
 * created this listener.
 */
package com.synolix.worldwidemediaxc;

import android.app.AlertDialog;
import android.view.View;

/**
 * The Play button of the reminder dialog: closes the dialog and plays the picked reminder's
 * channel.
 */
public final class PlayClickListener implements View.OnClickListener {

    public final ProgramRemindersActivity instance;
    public final AlertDialog dialog;

    public PlayClickListener(ProgramRemindersActivity instance, AlertDialog dialog) {
        this.instance = instance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A fresh task on each click, since an AsyncTask instance can run only once.
        instance.new ReminderTask().execute();
    }
}
