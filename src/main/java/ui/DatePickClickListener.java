/*
 * Click handler that opens a date dialog starting on the activity's current day. Once a day is
 * chosen, it opens a 24-hour time dialog starting at the current hour and minute. The picked
 * values go to updateScheduleDisplay as strings.
 */
package ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import com.synolix.worldwidemediaxc.ChannelPickerActivity;

import java.util.Calendar;

/**
 * The schedule dialog's "Pick date" button: asks for the day, then the time the recording starts
 * (from today up to the end of next year), and shows them through updateScheduleDisplay.
 */
public class DatePickClickListener implements View.OnClickListener {

    public final ChannelPickerActivity activity;

    public DatePickClickListener(ChannelPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // DatePicker months count from 0, so the stored currentMonth is lowered by one going in
        // and the picked month raised by one coming out: picking March passes "3". Values are not
        // padded, so 9:05 passes "9" and "5".
        DatePickerDialog dateDialog = new DatePickerDialog(activity.hostActivity, (picker, year, month, day) ->
                new TimePickerDialog(activity.hostActivity, (clock, hour, minute) ->
                        activity.updateScheduleDisplay(String.valueOf(year), String.valueOf(month + 1),
                                String.valueOf(day), String.valueOf(hour), String.valueOf(minute)),
                        activity.currentHour, activity.currentMinute, true).show(),
                activity.currentYear, activity.currentMonth - 1, activity.currentDay);
        Calendar last = Calendar.getInstance();
        // The latest allowed date is 31 December of nextYear, with the time of day taken from when
        // this Calendar was made. The earliest is the instant held in the activity's calendar.
        last.set(activity.nextYear, Calendar.DECEMBER, 31);
        dateDialog.getDatePicker().setMinDate(activity.calendar.getTimeInMillis());
        dateDialog.getDatePicker().setMaxDate(last.getTimeInMillis());
        dateDialog.show();
    }
}
