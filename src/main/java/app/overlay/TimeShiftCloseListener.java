/*
 * Persists the dialog's current values. onClick writes zoomScale and baseScale under two keys from
 * StringDecoder.decode, each truncated to int and turned into a string, then dismisses the dialog.
 * The add, minus and auto buttons change only the activity's fields. Example: a zoomScale of -2 is
 * stored as "-2".
 */
package app.overlay;

import android.app.AlertDialog;
import android.view.View;

import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import strings.decoder.StringDecoder;

/**
 * The Close button of the EPG time-shift dialog: stores the shift under the keys the dialog reads
 * it from and closes the dialog.
 */
public final class TimeShiftCloseListener implements View.OnClickListener {

    public final SettingsMenuActivity activity;
    public final AlertDialog dialog;

    public TimeShiftCloseListener(SettingsMenuActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.prefs.edit()
                .putString(StringDecoder.decode("ScKit-7b2e70c0a73c7aa1662ed05c8eb1879c", "ScKit-bd49c404cc57ba8b"), String.valueOf((int) activity.zoomScale))
                .putString(StringDecoder.decode("ScKit-b759f8c820baf8d11f0bb1c0197bc755", "ScKit-afec4c1d08e7b934"), String.valueOf((int) activity.baseScale))
                .apply();
        dialog.dismiss();
    }
}
