/*
 * Passes the login activity and picker dialog to PanelSelectListener; all its behavior comes from
 * that parent class.
 */
package listeners;

import android.app.AlertDialog;

import com.synolix.worldwidemediaxc.LoginActivity;

/**
 * Panel 1 of the login screen's panel picker.
 */
public class Panel1ClickListener extends PanelSelectListener {

    public Panel1ClickListener(LoginActivity activity, AlertDialog dialog) {
        super(activity, dialog);
    }
}
