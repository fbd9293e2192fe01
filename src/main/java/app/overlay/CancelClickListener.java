/*
 * Forwards the cancel button's click, with the clicked view, to the VPN activity's disconnect
 * method.
 */
package app.overlay;

import android.view.View;

import com.synolix.worldwidemediaxc.OpenVPNActivity;

/**
 * The VPN screen's cancel button: disconnects the VPN.
 */
public class CancelClickListener implements View.OnClickListener {

    public final OpenVPNActivity activity;

    public CancelClickListener(OpenVPNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.disconnect(view);
    }
}
