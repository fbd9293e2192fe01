/*
 * Dismisses the popup, then starts ProgramRemindersActivity from whichever activity showed it; the
 * activity and dialog are fixed when the listener is built.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * Yes of the programme reminder popup of the home screens: closes the popup and opens the
 * reminders, from where the reminded programme is played.
 */
public class ReminderYesListener implements View.OnClickListener {

    private final Activity activity;
    private final AlertDialog dialog;

    public ReminderYesListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the popup does not stay on the screen that starts the reminders.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, ProgramRemindersActivity.class));
    }
}
