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
                // player: skip button
                break;

            case 3:
                // records screen: folder button
                break;

            default:
                break;
        }
    }
}
