package app.overlay;

import android.view.View;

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
                android.widget.EditText password = ((android.app.Activity) owner).findViewById(com.boxbr.orplayer731S8TD.R.id.ed_password);
                if (password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod) {
                    password.setTransformationMethod(android.text.method.HideReturnsTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
                }
                password.setSelection(password.getText().length());
                break;
            }

            case 2:
                // player: custom-subtitle button, the list of the subtitle renderer's tracks
                com.synolix.worldwidemediaxc.PlayStreamEPGActivity player =
                        (com.synolix.worldwidemediaxc.PlayStreamEPGActivity) owner;
                player.showTrackList(player.favoriteButton);
                break;

            case 3: {
                // records screen: folder button shows the folder the recordings are written to
                // (the start of each recording's file name) and saves the one entered
                final com.synolix.worldwidemediaxc.RecordsActivity records = (com.synolix.worldwidemediaxc.RecordsActivity) owner;
                final String folderKey = strings.decoder.StringDecoder.decode("ScKit-8a9d00a2b3f1cbb55bd406337e3e37ed", "ScKit-27e9d631c86b06be");
                final android.widget.EditText folder = new android.widget.EditText(records);
                folder.setSingleLine(true);
                folder.setText(records.preferences.getString(folderKey, ""));
                new android.app.AlertDialog.Builder(records)
                        .setTitle(com.boxbr.orplayer731S8TD.R.string.records_folder)
                        .setView(folder)
                        .setPositiveButton(com.boxbr.orplayer731S8TD.R.string.xc_ok, (dialog, button) ->
                                records.preferences.edit().putString(folderKey, folder.getText().toString().trim()).apply())
                        .setNegativeButton(com.boxbr.orplayer731S8TD.R.string.xc_cancel_str, null)
                        .show();
                break;
            }

            default:
                break;
        }
    }
}
