/*
 * Dismisses the dialog it is attached to and changes nothing else.
 */
package app.overlay;

import android.content.DialogInterface;

/**
 * The No button of the sign-out question: closes the question.
 */
public final class SignOutNegativeListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
