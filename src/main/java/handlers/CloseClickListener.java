/*
 * Click handler for a VPN-screen button: which 2 finishes the VPN activity, and any other value
 * does nothing, so the listener can be shared among buttons.
 */
package handlers;

import android.view.View;

import com.synolix.worldwidemediaxc.OpenVPNActivity;

/**
 * A button of the VPN screen; which tells it apart: 2 the close button, which closes the screen.
 */
public class CloseClickListener implements View.OnClickListener {

    public final OpenVPNActivity activity;
    public final int which;

    public CloseClickListener(OpenVPNActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 2:
                activity.finish();
                break;

            default:
                break;
        }
    }
}
