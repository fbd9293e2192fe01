/*
 * Click handler for the records screen. With which 3 it sets the screen's filter to a decoded
 * value, then refreshes the list, so the filter is in place before refreshRecords reads it. Other
 * values of which do nothing.
 */
package handlers;

import android.view.View;

import com.synolix.worldwidemediaxc.RecordsActivity;

import strings.decoder.StringDecoder;

/**
 * A button's click on the records screen; which tells the button apart: 3 the my-recordings
 * button, which lists the recordings made (the filter the screen opens with).
 */
public class RecordingsClickListener implements View.OnClickListener {

    public final RecordsActivity activity;
    public final int which;

    public RecordingsClickListener(RecordsActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 3:
                activity.recordsFilter = StringDecoder.decode("ScKit-36349567122812b315d647c6c2ef9ed2", "ScKit-824c154951a9b97e");
                activity.refreshRecords();
                break;

            default:
                break;
        }
    }
}
