/*
 * Adds nothing of its own; a click on panel 5's button runs PanelSelectListener's shared handler.
 */
package listeners;

import android.app.AlertDialog;

import com.synolix.worldwidemediaxc.LoginActivity;

/**
 * Panel 5 of the login screen's panel picker.
 */
public class Panel5ClickListener extends PanelSelectListener {

    public Panel5ClickListener(LoginActivity activity, AlertDialog dialog) {
        super(activity, dialog);
    }
}
