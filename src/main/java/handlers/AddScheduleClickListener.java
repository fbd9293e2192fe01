/*
 * Click handler shared by the player and the records screen. The owner is cast to the screen that
 * which selects, so owner and which must be paired or the click fails with a ClassCastException.
 * Other values of which are ignored.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.synolix.worldwidemediaxc.ChannelPickerActivity;
import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;
import com.synolix.worldwidemediaxc.RecordsActivity;

/**
 * A button's click on one of two screens; which tells the button apart: 2 the player's EPG
 * button, 4 the records screen's add-schedule button.
 */
public class AddScheduleClickListener implements View.OnClickListener {

    public final Object owner;
    public final int which;

    public AddScheduleClickListener(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 2:
                // player: zoom button (field epgButton): the next aspect mode, shown by name
                PlayStreamEPGActivity player = (PlayStreamEPGActivity) owner;
                // Steps through five resize modes and wraps around, e.g. mode 4 goes to (4 + 1) %
                // 5 = 0. The player view and the aspect-ratio logic are updated, then the hide
                // timer restarts so the controls stay up after the tap.
                player.aspectMode = (player.aspectMode + 1) % 5;
                player.playerView.setResizeMode(player.aspectMode);
                player.applyAspectRatio(false);
                player.restartControlsTimer();
                break;

            case 4: {
                // records screen: add-schedule button opens the channel picker, where a recording
                // is scheduled
                Activity records = (RecordsActivity) owner;
                records.startActivity(new Intent(records, ChannelPickerActivity.class));
                break;
            }

            default:
                break;
        }
    }
}
