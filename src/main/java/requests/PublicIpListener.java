/*
 * Handles a JSON reply for the VPN screen, chosen by which; only 5 acts, writing the reply's ip
 * into currentIpView.
 */
package requests;

import com.synolix.worldwidemediaxc.OpenVPNActivity;

import org.json.JSONObject;

import c2.NetworkRequest;

/**
 * A reply for the VPN screen; which tells it apart: 5 the public-IP lookup, whose address is shown
 * in the current-IP view.
 */
public class PublicIpListener implements NetworkRequest.Listener<JSONObject> {

    public final OpenVPNActivity activity;
    public final int which;

    public PublicIpListener(OpenVPNActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (which) {
            case 5:
                // optString falls back to an empty string, so a reply without ip clears the view
                // instead of failing.
                activity.currentIpView.setText(response.optString("ip", ""));
                break;

            default:
                break;
        }
    }
}
