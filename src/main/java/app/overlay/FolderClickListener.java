/*
 * Dispatches a view click by the number given at construction. owner is cast to the screen type
 * that number belongs to, so a wrong pairing of owner and number fails with a ClassCastException
 * only at click time. Case 0 toggles how a password field is shown, case 2 hands the player's
 * favoriteButton to showTrackList, and case 3 edits a stored string setting in a dialog. Any other
 * number does nothing.
 */
package app.overlay;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;
import com.synolix.worldwidemediaxc.RecordsActivity;

import strings.decoder.StringDecoder;

/**
 * A button's click on one of three screens; which tells the button apart: 0 the login screen's
 * show-password toggle, 2 the player's skip button, 3 the records screen's folder button.
 */
public class FolderClickListener implements View.OnClickListener {

    public final Object owner;
    public final int which;

    public FolderClickListener(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 0: {
                // login screen: show-password toggle, the cursor stays at the end
                EditText password = ((Activity) owner).findViewById(R.id.ed_password);
                // The field counts as hidden only while its transformation is a
                // PasswordTransformationMethod. Anything else, including no transformation at all,
                // switches it to hidden.
                if (password.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Putting the selection at the text length places the cursor after the last
                // character; for an empty field that is position 0.
                password.setSelection(password.getText().length());
                break;
            }

            case 2:
                // player: custom-subtitle button, the list of the subtitle renderer's tracks
                PlayStreamEPGActivity player = (PlayStreamEPGActivity) owner;
                player.showTrackList(player.favoriteButton);
                break;

            case 3: {
                // records screen: folder button shows the folder the recordings are written to
                // (the start of each recording's file name) and saves the one entered
                final RecordsActivity records = (RecordsActivity) owner;
                final String folderKey = StringDecoder.decode("ScKit-8a9d00a2b3f1cbb55bd406337e3e37ed", "ScKit-27e9d631c86b06be");
                final EditText folder = new EditText(records);
                folder.setSingleLine(true);
                // The dialog opens showing the stored value, or an empty field when nothing is
                // stored under the key.
                folder.setText(records.preferences.getString(folderKey, ""));
                // Only OK stores, and it trims first, so "  rec " is saved as "rec". Cancel and
                // dismissing leave the stored value unchanged.
                new AlertDialog.Builder(records)
                        .setTitle(R.string.records_folder)
                        .setView(folder)
                        .setPositiveButton(R.string.xc_ok, (dialog, button) ->
                                records.preferences.edit().putString(folderKey, folder.getText().toString().trim()).apply())
                        .setNegativeButton(R.string.xc_cancel_str, null)
                        .show();
                break;
            }

            default:
                break;
        }
    }
}
