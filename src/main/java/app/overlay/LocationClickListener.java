/*
 * On a click whose number is 2, toggles the VPN screen's server list holder between visible and
 * gone; every other number is ignored.
 */
package app.overlay;

import android.view.View;

import com.synolix.worldwidemediaxc.OpenVPNActivity;

/**
 * A button of the VPN screen; which tells it apart: 2 the location button, which opens the server
 * list (or closes it when open).
 */
public class LocationClickListener implements View.OnClickListener {

    public final OpenVPNActivity activity;
    public final int which;

    public LocationClickListener(OpenVPNActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 2:
                if (activity.listHolder.getVisibility() == View.VISIBLE) {
                    activity.listHolder.setVisibility(View.GONE);
                } else {
                    activity.listHolder.setVisibility(View.VISIBLE);
                    // Focus moves into the server list only when it opens, so key navigation lands
                    // on the servers. Hiding the list does not move focus explicitly.
                    activity.serverList.requestFocus();
                }
                break;

            default:
                break;
        }
    }
}
