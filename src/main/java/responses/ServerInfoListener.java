/*
 * Handles a JSON reply through the network library's listener interface. It writes the reply's
 * "servers" array into the activity's database helper, then asks the activity to reload its list.
 */
package responses;

import android.util.Log;

import com.synolix.worldwidemediaxc.OpenVPNActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import c2.NetworkRequest;

/**
 * The VPN panel's reply to the server-list request: its servers replace the stored ones in the VPN
 * database, and the VPN screen shows the new list.
 */
public class ServerInfoListener implements NetworkRequest.Listener<JSONObject> {

    public final OpenVPNActivity activity;

    public ServerInfoListener(OpenVPNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // optJSONArray gives null both when the key is missing and when it holds something other
        // than an array, so either reply leaves the stored servers untouched.
        JSONArray servers = response.optJSONArray("servers");
        if (servers == null) {
            Log.d("ServerInfoListener", "no server list in the reply");
            return;
        }
        // Clearing first makes the new array replace the stored rows rather than add to them.
        // loadServerList is called only after the upload call returns.
        activity.dbHelper.clear();
        activity.dbHelper.upload(servers, activity);
        activity.loadServerList();
    }
}
