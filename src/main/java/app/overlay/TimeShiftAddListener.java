/*
 * Adds one to the activity's zoomScale and redraws the dialog title through
 * TimeShiftAutoListener.showShift. There is no upper bound here. The value stays in the activity's
 * field until TimeShiftCloseListener stores it.
 */
package app.overlay;

import android.view.View;
import android.widget.TextView;

import com.synolix.worldwidemediaxc.SettingsMenuActivity;

/**
 * The add button of the EPG time-shift dialog: moves the shift one hour forward and shows it.
 */
public final class TimeShiftAddListener implements View.OnClickListener {

    public final SettingsMenuActivity activity;
    public final TextView title;

    public TimeShiftAddListener(SettingsMenuActivity activity, TextView title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        activity.zoomScale += 1;
        TimeShiftAutoListener.showShift(activity, title);
    }
}
