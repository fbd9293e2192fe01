/*
 * Adds nothing of its own; a click on panel 3's button runs PanelSelectListener's shared handler.
 */
package listeners;

import android.app.AlertDialog;

import com.synolix.worldwidemediaxc.LoginActivity;

/**
 * Panel 3 of the login screen's panel picker.
 */
public class Panel3ClickListener extends PanelSelectListener {

    public Panel3ClickListener(LoginActivity activity, AlertDialog dialog) {
        super(activity, dialog);
    }
}
