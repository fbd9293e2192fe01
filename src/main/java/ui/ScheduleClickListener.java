/*
 * Click handler that first checks the minutes field. It then builds a start string, either from
 * the picked date parts or from the activity's current time fields. It passes that string with the
 * selected channel to the settings store's saveEntry, then closes the dialog.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.ChannelPickerActivity;

import strings.decoder.StringDecoder;

/**
 * The schedule dialog's "Schedule" button: saves the picked channel (name and stream address),
 * start date and time and the minutes to record as a scheduled entry of the recordings store, and
 * closes the dialog. Without minutes it asks for them and saves nothing.
 */
public class ScheduleClickListener implements View.OnClickListener {

    public final ChannelPickerActivity activity;
    public final AlertDialog dialog;

    public ScheduleClickListener(ChannelPickerActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String minutes = ChannelPickerActivity.minuteInput.getText().toString().trim();
        // Because the text is trimmed first, input of only spaces counts as empty. The error is
        // set on the field, and the dialog stays open.
        if (minutes.isEmpty()) {
            ChannelPickerActivity.minuteInput.setError(activity.getString(R.string.xc_record_minutes));
            return;
        }
        // The start the dialog shows; without a picked date, the moment the picker opened.
        String date = activity.yearText != null
                ? activity.yearText + "-" + activity.monthText + "-" + activity.dayText + " "
                        + activity.hourText + ":" + activity.minuteText
                : String.format("%04d-%02d-%02d %02d:%02d", activity.currentYear, activity.currentMonth,
                        activity.currentDay, activity.currentHour, activity.currentMinute);
        // The type the recording service looks for when it checks for due schedules (Methods).
        String scheduledType = StringDecoder.decode("ScKit-f44469332f89cc13147f2c0c75edf41e", "ScKit-dd34876cd9c88147");
        // The first argument is an empty string. minutes is passed as unparsed text, so whatever
        // was typed is saved as it is.
        activity.settingsStore.saveEntry("", activity.selectedName, activity.selectedCategoryId, scheduledType,
                minutes, date);
        dialog.dismiss();
    }
}
