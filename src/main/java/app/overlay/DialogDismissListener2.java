/*
 * Closes an AlertDialog when clicked; all three constructors lead to the same behaviour, so only
 * the dialog matters.
 */
package app.overlay;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * A dialog button that closes its dialog.
 */
public class DialogDismissListener2 implements View.OnClickListener {

    private final AlertDialog dialog;

    public DialogDismissListener2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public DialogDismissListener2(AlertDialog dialog, int which) {
        this(dialog);
    }

    public DialogDismissListener2(Activity owner, AlertDialog dialog) {
        this(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
