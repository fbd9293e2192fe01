/*
 * Adds nothing of its own; a click on panel 4's button runs PanelSelectListener's shared handler.
 */
package listeners;

import android.app.AlertDialog;

import com.synolix.worldwidemediaxc.LoginActivity;

/**
 * Panel 4 of the login screen's panel picker.
 */
public class Panel4ClickListener extends PanelSelectListener {

    public Panel4ClickListener(LoginActivity activity, AlertDialog dialog) {
        super(activity, dialog);
    }
}
