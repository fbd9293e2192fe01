/*
 * Resets both zoomScale and baseScale on the activity to zero and redraws the title. Its static
 * showShift is shared with the add and minus buttons, so all three write the title in the same
 * form.
 */
package app.overlay;

import android.view.View;
import android.widget.TextView;

import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import strings.decoder.StringDecoder;

/**
 * The Auto button of the EPG time-shift dialog: sets the shift back to none and shows it.
 */
public final class TimeShiftAutoListener implements View.OnClickListener {

    public final SettingsMenuActivity activity;
    public final TextView title;

    public TimeShiftAutoListener(SettingsMenuActivity activity, TextView title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        activity.zoomScale = 0;
        activity.baseScale = 0;
        showShift(activity, title);
    }

    /** Shows the shift on the dialog's title, in the form the dialog opens with. */
    public static void showShift(SettingsMenuActivity activity, TextView title) {
        // Both values are truncated to int. baseScale is shown without its sign through Math.abs,
        // so -3 and 3 look the same. zoomScale keeps its sign, so 2 and -2 show differently.
        title.setText((int) activity.zoomScale + StringDecoder.decode("ScKit-de7f9a84cf258f7147c51c55ec1969c0", "ScKit-8d9c6ab75bf6e1c4") + Math.abs((int) activity.baseScale) + StringDecoder.decode("ScKit-cd923b0b254fc598390fbb0e292540eb", "ScKit-08694ff755f35d9b"));
    }
}
