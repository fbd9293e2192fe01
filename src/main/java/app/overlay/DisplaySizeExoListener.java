/*
 * A click handler built with the settings menu activity and the dialog it belongs to; on click it
 * dismisses that dialog, then starts PlayerSettingsActivity carrying one string extra.
 */
package app.overlay;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.synolix.worldwidemediaxc.PlayerSettingsActivity;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import strings.decoder.StringDecoder;

/**
 * The ExoPlayer button of the display-size dialog: closes the dialog and opens the player settings
 * with the ExoPlayer settings shown.
 */
public final class DisplaySizeExoListener implements View.OnClickListener {

    public final SettingsMenuActivity activity;
    public final AlertDialog dialog;

    public DisplaySizeExoListener(SettingsMenuActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, PlayerSettingsActivity.class);
        // Key and value both come from StringDecoder.decode. The key matches the one
        // DisplaySizeVlcListener writes, so the two buttons differ only in the value.
        intent.putExtra(StringDecoder.decode("ScKit-e1652509796bfaff2a39eed44120d8a0", "ScKit-089dbbc08ec27a2b"), StringDecoder.decode("ScKit-a8e83d5d2dbc9c338dd1821001771f08", "ScKit-089dbbc08ec27a2b"));
        activity.startActivity(intent);
    }
}
