/*
 * Saves the stream-type choice for MPEG-TS. onClick stores the value from StringDecoder.decode
 * under the same preference key the HLS button uses. It sets the dialog's label to the MPEG-TS
 * resource string and dismisses the dialog.
 */
package app.overlay;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import strings.decoder.StringDecoder;

/**
 * The MPEG-TS button of the stream-type dialog: stores MPEG-TS as the stream type, shows it on the
 * dialog's label and closes the dialog.
 */
public final class StreamTypeTsListener implements View.OnClickListener {

    public final SettingsMenuActivity activity;
    public final AlertDialog dialog;
    public final TextView selectedLabel;

    public StreamTypeTsListener(SettingsMenuActivity activity, AlertDialog dialog, TextView selectedLabel) {
        this.activity = activity;
        this.dialog = dialog;
        this.selectedLabel = selectedLabel;
    }

    @Override
    public void onClick(View v) {
        // The key and its second argument match StreamTypeHlsListener exactly. Changing one
        // without the other would split the choice across two keys.
        activity.prefs.edit().putString(StringDecoder.decode("ScKit-db3830c7f1c1b8e8122e00ec90c8a30f", "ScKit-82d4573ab06513e0"),
                StringDecoder.decode("ScKit-e2adbf7332989e56edd227cb4d877e44", "ScKit-82d4573ab06513e0")).apply();
        selectedLabel.setText(activity.getString(R.string.xc_selected_mpegts));
        dialog.dismiss();
    }
}
