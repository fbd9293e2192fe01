/*
 * Starts a full content reload after closing the dialog. onClick first copies the start type from
 * the activity's preferences into the settings store, if the preferences hold one. It then reads a
 * counter from the store. At zero it picks the updater screen by comparing the stored start type
 * with three decoded values; otherwise it shows a long toast. The copy comes before the read so
 * the choice reflects the latest preference.
 */
package app.overlay;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.synolix.worldwidemediaxc.SettingsMenuActivity;
import com.synolix.worldwidemediaxc.updatecontents.EZServerUpdateContents;
import com.synolix.worldwidemediaxc.updatecontents.M3UUpdateContents;
import com.synolix.worldwidemediaxc.updatecontents.XCUpdateContents;
import com.synolix.worldwidemediaxc.util.Methods;

import locator.ServiceLocator;
import settings.SettingsStore;
import strings.decoder.StringDecoder;

/**
 * The "update all" button of the content-update dialog: closes the dialog and opens the content
 * updater of the stored start type (XC, EZ server or M3U), as the categories screen does.
 */
public final class UpdateAllContentListener implements View.OnClickListener {

    public final SettingsMenuActivity activity;
    public final AlertDialog dialog;

    public UpdateAllContentListener(SettingsMenuActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        String startTypeKey = StringDecoder.decode("ScKit-7ac0b929eb00aed6b2dc89577c8bc66a", "ScKit-89db2a505d8001f9");
        String startTypeStoreKey = StringDecoder.decode("ScKit-d875091683a89e3495160602df66cd92", "ScKit-89db2a505d8001f9");
        SettingsStore store = ServiceLocator.getSettings();
        // contains guards the copy, so an absent preference leaves the store's existing value in
        // place rather than writing null.
        if (activity.prefs.contains(startTypeKey)) {
            store.putString(startTypeStoreKey, activity.prefs.getString(startTypeKey, null));
        }
        // The updater opens only while no update runs (the stored count is 0).
        if (store.getInt(StringDecoder.decode("ScKit-bcb5646de64da3d67e61c4cbc2eea601b1608ec047459375fb2f5fa947b255ee", "ScKit-89db2a505d8001f9")) == 0) {
            String defaultStartType = StringDecoder.decode("ScKit-1c54e41a83f2a16581496c09e250645f", "ScKit-89db2a505d8001f9");
            // A missing store value falls back to the default start type, which then selects the
            // XC branch.
            String startType = store.getString(startTypeStoreKey, defaultStartType);
            // A start type matching none of the three values opens nothing, and the dialog has
            // already been dismissed. Only the XC branch records the time difference before
            // opening its updater.
            if (startType.equals(defaultStartType)) {
                Methods.storeTimeDifference(activity, StringDecoder.decode("ScKit-eeb513fefddc1fdeb99d05955093b027", "ScKit-89db2a505d8001f9"));
                activity.startActivity(new Intent(activity, XCUpdateContents.class));
            } else if (startType.equals(StringDecoder.decode("ScKit-fc5be1938b7a3c5638f3bc5d738a2e8d", "ScKit-89db2a505d8001f9"))) {
                activity.startActivity(new Intent(activity, EZServerUpdateContents.class));
            } else if (startType.equals(StringDecoder.decode("ScKit-61b28426da66fc5abe95de755749f158", "ScKit-89db2a505d8001f9"))) {
                activity.startActivity(new Intent(activity, M3UUpdateContents.class));
            }
        } else {
            Toast.makeText(activity, StringDecoder.decode("ScKit-ed3108bc12740bd5f377578bc68940708b4dbda0566a387a1a33380ddace5289c36f061e5abb8464aae8ecc5ad832b1d", "ScKit-89db2a505d8001f9"), Toast.LENGTH_LONG).show();
        }
    }
}
