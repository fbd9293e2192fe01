/*
 * Handles a failed server-list request by logging the error and showing a long toast, with the VPN
 * screen as its context.
 */
package errors;

import android.util.Log;
import android.widget.Toast;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.OpenVPNActivity;

import c2.NetworkRequest;
import c2.RequestError;

/**
 * The server-list request failed: the VPN screen says so.
 */
public class ServerInfoErrorListener implements NetworkRequest.ErrorListener {

    public final OpenVPNActivity activity;

    public ServerInfoErrorListener(OpenVPNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        Log.d("ServerInfoErrorListener", "server list request failed: " + error);
        Toast.makeText(activity, R.string.vpn_server_list_failed, Toast.LENGTH_LONG).show();
    }
}
