/*
 * Click handler shared by the player and the records screen; owner is cast according to which, so
 * the two must be paired. Which 1 passes the clicked view to the player's showTrackList, and which
 * 2 sets the records filter and refreshes.
 */
package handlers;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;
import com.synolix.worldwidemediaxc.RecordsActivity;

import strings.decoder.StringDecoder;

/**
 * A button's click on one of two screens; which tells the button apart: 1 the player's fullscreen
 * button, 2 the records screen's my-schedule button.
 */
public class ScheduleClickListener implements View.OnClickListener {

    public final Object owner;
    public final int which;

    public ScheduleClickListener(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 1:
                // player: audio-track button (field fullscreenButton)
                ((PlayStreamEPGActivity) owner).showTrackList(view);
                break;

            case 2: {
                // records screen: my-schedule button lists the scheduled recordings
                RecordsActivity records = (RecordsActivity) owner;
                // The filter is assigned before refreshRecords, which lists the records by it.
                records.recordsFilter = StringDecoder.decode("ScKit-f44469332f89cc13147f2c0c75edf41e", "ScKit-dd34876cd9c88147");
                records.refreshRecords();
                break;
            }

            default:
                break;
        }
    }
}
