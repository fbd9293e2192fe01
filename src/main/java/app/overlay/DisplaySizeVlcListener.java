/*
 * Twin of DisplaySizeExoListener for the other button. It dismisses the dialog the same way and
 * starts PlayerSettingsActivity with the same extra key, but puts the constant VLC as the value.
 */
package app.overlay;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.synolix.worldwidemediaxc.PlayerSettingsActivity;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import strings.decoder.StringDecoder;

/**
 * The VLC button of the display-size dialog: closes the dialog and opens the player settings
 * with the VLC settings shown.
 */
public final class DisplaySizeVlcListener implements View.OnClickListener {

    /** The player extra of the VLC settings; PlayerSettingsActivity shows VLC for any value but ExoPlayer's. */
    public static final String VLC = "vlc";

    public final SettingsMenuActivity activity;
    public final AlertDialog dialog;

    public DisplaySizeVlcListener(SettingsMenuActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, PlayerSettingsActivity.class);
        // The key is decoded exactly as in DisplaySizeExoListener, so both buttons write the same
        // extra and only its value tells them apart.
        intent.putExtra(StringDecoder.decode("ScKit-e1652509796bfaff2a39eed44120d8a0", "ScKit-089dbbc08ec27a2b"), VLC);
        activity.startActivity(intent);
    }
}
