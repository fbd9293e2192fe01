/*
 * Dismisses a confirmation dialog and then acts on its owner by which. With 0, the default of the
 * two-argument constructor, it exits through finishAffinity. With 1, it gives the player its saved
 * position before resuming.
 */
package app.overlay;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * The Yes button of a confirmation dialog: the categories screen's exit dialog, or the player's
 * dialog (which = 1).
 */
public class DialogYesListener implements View.OnClickListener {

    public final Object owner;
    public final AlertDialog dialog;
    public final int which;

    public DialogYesListener(Object owner, AlertDialog dialog) {
        this(owner, dialog, 0);
    }

    public DialogYesListener(Object owner, AlertDialog dialog, int which) {
        this.owner = owner;
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        switch (which) {
            // finishAffinity closes the owner activity and the activities below it in the task
            // that share its affinity.
            case 0:
                // categories screen: exit
                ((Activity) owner).finishAffinity();
                break;

            case 1:
                // player: resume from the saved position, then play
                PlayStreamEPGActivity player = (PlayStreamEPGActivity) owner;
                // Each player is checked on its own because either may be null; both receive
                // seekPosition before resumePlayback runs.
                if (player.exoPlayer2 != null) {
                    player.exoPlayer2.W(player.seekPosition);
                }
                if (player.vlcPlayer != null) {
                    player.vlcPlayer.setTime(player.seekPosition);
                }
                player.resumePlayback();
                break;

            default:
                break;
        }
    }
}
