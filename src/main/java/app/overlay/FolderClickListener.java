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
            case 0:
                // login screen: show-password toggle
                break;

            case 2:
                // player: custom-subtitle button, the list of the subtitle renderer's tracks
                com.synolix.worldwidemediaxc.PlayStreamEPGActivity player =
                        (com.synolix.worldwidemediaxc.PlayStreamEPGActivity) owner;
                player.showTrackList(player.favoriteButton);
                break;

            case 3:
                // records screen: folder button
                break;

            default:
                break;
        }
    }
}
