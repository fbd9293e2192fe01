/*
 * One listener class serves several buttons; the which code picks the action.
 */
package clicks;

import android.view.View;

import com.synolix.worldwidemediaxc.LoginActivity;

/**
 * A button's click; which tells the button apart: 1 the login screen's select-panel button.
 */
public class AddScheduleClickListener implements View.OnClickListener {

    public final Object owner;
    /**
     * Selects how owner is cast and used in onClick.
     */
    public final int which;

    public AddScheduleClickListener(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 1:
                // login screen: opens the panel picker
                ((LoginActivity) owner).showPanelDialog();
                break;

            // Any other code makes the click do nothing.
            default:
                break;
        }
    }
}
