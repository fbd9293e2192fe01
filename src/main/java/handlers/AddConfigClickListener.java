/*
 * Click handler for a VPN-screen button chosen by which. Only which 3 does anything, opening the
 * add-config screen as a new activity; every other value is ignored, so one class can be attached
 * to several buttons.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.synolix.worldwidemediaxc.OpenVPNActivity;
import com.synolix.worldwidemediaxc.OpenVPNAddConfigActivity;

/**
 * A button of the VPN screen; which tells it apart: 3 the add-config button, which opens the
 * add-config screen.
 */
public class AddConfigClickListener implements View.OnClickListener {

    public final OpenVPNActivity activity;
    public final int which;

    public AddConfigClickListener(OpenVPNActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 3:
                activity.startActivity(new Intent(activity, OpenVPNAddConfigActivity.class));
                break;

            default:
                break;
        }
    }
}
