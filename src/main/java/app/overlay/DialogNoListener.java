package app.overlay;

import android.app.AlertDialog;
import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * The No button of a confirmation dialog: closes the dialog; the player's dialog (which = 1)
 * acts on the player as well.
 */
public class DialogNoListener implements View.OnClickListener {

    public final Object owner;
    public final AlertDialog dialog;
    public final int which;

    public DialogNoListener(AlertDialog dialog) {
        this(null, dialog, 0);
    }

    public DialogNoListener(Object owner, AlertDialog dialog, int which) {
        this.owner = owner;
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first whatever which is, so resumePlayback runs with the dialog
        // already gone.
        dialog.dismiss();
        switch (which) {
            // For which 1 the owner must be a PlayStreamEPGActivity, or else the cast throws
            // ClassCastException.
            case 1:
                // player: play from the start
                ((PlayStreamEPGActivity) owner).resumePlayback();
                break;

            default:
                break;
        }
    }
}
