/*
 * Holds the records screen, the entry's type and id, and the dialog. A click always dismisses the
 * dialog first, then branches on type. The playback branch reads the path and name from the
 * activity's pending fields, which RecordItemClickListener fills just before the dialog opens, not
 * from this listener's own fields.
 */
package app.overlay;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.synolix.worldwidemediaxc.RadioPlayerActivity;
import com.synolix.worldwidemediaxc.RecordsActivity;
import com.synolix.worldwidemediaxc.services.RecordingServices;

import strings.decoder.StringDecoder;

/**
 * The Play button of the records screen's dialog. For the entry type whose button the dialog
 * relabels it ends the running recording (the recording service stops); for any other it plays
 * the entry's file in the stream player, with the entry's name as the title and no logo.
 */
public class PlayClickListener implements View.OnClickListener {

    public final RecordsActivity activity;
    public final String type;
    public final String id;
    public final AlertDialog dialog;

    public PlayClickListener(RecordsActivity activity, String type, String id, AlertDialog dialog) {
        this.activity = activity;
        this.type = type;
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The type RecordsActivity.showRemoveDialog relabels the button for.
        if (type.equals(StringDecoder.decode("ScKit-a915fbac2bc1bcc87c766cff48ca201d", "ScKit-824c154951a9b97e"))) {
            // Stops the recording service and then calls refreshRecords on the screen. The return
            // keeps this branch from also starting playback.
            activity.stopService(new Intent(activity, RecordingServices.class));
            activity.refreshRecords();
            return;
        }
        // The extras RadioPlayerActivity.onCreate reads: the address, the title and the logo.
        Intent player = new Intent(activity, RadioPlayerActivity.class);
        // pendingPath and pendingName are those of the last row tapped, which is the row whose
        // dialog was just dismissed.
        player.putExtra(StringDecoder.decode("ScKit-37815c2e6f64216fe3b9ed9e6d5cbf65", "ScKit-c650948ff80cd1d7"), activity.pendingPath);
        player.putExtra(StringDecoder.decode("ScKit-9f5d5830291a20c7ecbba5d83afb5560", "ScKit-c650948ff80cd1d7"), activity.pendingName);
        player.putExtra(StringDecoder.decode("ScKit-45b8eade555802e4648916c5d7142bb8", "ScKit-c650948ff80cd1d7"), "");
        activity.startActivity(player);
    }
}
