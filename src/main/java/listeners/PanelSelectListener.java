/*
 * Shared click handler that the panel picker's PanelNClickListener subclasses inherit: it reads
 * the panel from the clicked button's label, updates the login screen in a fixed order and then
 * closes the picker dialog.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.synolix.worldwidemediaxc.LoginActivity;

/**
 * A panel button of the login screen's panel picker: the clicked panel becomes the login screen's
 * panel, its saved login fills the fields and the fields of its type show, then the picker closes.
 * The button shows the panel's stored name, which stands for the panel.
 */
public abstract class PanelSelectListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final AlertDialog dialog;

    public PanelSelectListener(LoginActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the listener is set on a Button; the label text is used as the panel
        // key as it stands.
        String panel = ((Button) view).getText().toString();
        activity.panelName = panel;
        activity.SAVE_SETTINGS(panel);
        activity.loadSavedCredentials();
        activity.updatePanelLayout();
        dialog.dismiss();
    }
}
