/*
 * Saves the stream-type choice for HLS. onClick writes the HLS constant under a preference key
 * from StringDecoder.decode, sets the dialog's label from a string resource and dismisses the
 * dialog. StreamTypeTsListener writes under the same key, so whichever of the two buttons was
 * pressed last decides the stored value.
 */
package app.overlay;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import strings.decoder.StringDecoder;

/**
 * The HLS button of the stream-type dialog: stores HLS as the stream type, shows it on the
 * dialog's label and closes the dialog.
 */
public final class StreamTypeHlsListener implements View.OnClickListener {

    /** The stored value of the HLS stream type; the dialog shows any value but MPEG-TS as HLS. */
    public static final String HLS = "hls";

    public final SettingsMenuActivity activity;
    public final AlertDialog dialog;
    public final TextView selectedLabel;

    public StreamTypeHlsListener(SettingsMenuActivity activity, AlertDialog dialog, TextView selectedLabel) {
        this.activity = activity;
        this.dialog = dialog;
        this.selectedLabel = selectedLabel;
    }

    @Override
    public void onClick(View v) {
        activity.prefs.edit().putString(StringDecoder.decode("ScKit-db3830c7f1c1b8e8122e00ec90c8a30f", "ScKit-82d4573ab06513e0"),
                HLS).apply();
        // The label comes from a resource rather than from the stored value, so it shows the
        // choice without reading the preferences back.
        selectedLabel.setText(activity.getString(R.string.xc_selected_hls));
        dialog.dismiss();
    }
}
