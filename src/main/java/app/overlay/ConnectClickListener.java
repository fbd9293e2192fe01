/*
 * Handles the VPN screen's buttons by which; only 1, the connect button, acts, choosing by the
 * activity's isConnected flag as read at click time.
 */
package app.overlay;

import android.view.View;

import com.synolix.worldwidemediaxc.OpenVPNActivity;

/**
 * A button of the VPN screen; which tells it apart: 1 the connect button, which disconnects a
 * connected VPN and otherwise imports the chosen config and launches it.
 */
public class ConnectClickListener implements View.OnClickListener {

    public final OpenVPNActivity activity;
    public final int which;

    public ConnectClickListener(OpenVPNActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 1:
                if (activity.isConnected) {
                    activity.stopVpn();
                } else {
                    activity.importConfigAndConnect();
                }
                break;

            // Any other value of which leaves the click without effect.
            default:
                break;
        }
    }
}
