/*
 * Click handler for the login screen, with owner cast to LoginActivity. Which 0 copies the typed
 * server, user and password into the activity and starts a login. Which 1 opens the VPN screen,
 * and other values do nothing.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.synolix.worldwidemediaxc.LoginActivity;
import com.synolix.worldwidemediaxc.OpenVPNActivity;

/**
 * A button's click on the login screen; which tells the button apart: 0 the login button, 1 the
 * panel picker's VPN button.
 */
public class ActionClickListener implements View.OnClickListener {

    public final Object owner;
    public final int which;

    public ActionClickListener(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 0: {
                // login button: the typed values are what the logins send
                LoginActivity activity = (LoginActivity) owner;
                activity.serverUrl = LoginActivity.edServer.getText().toString();
                activity.username = LoginActivity.edUsername.getText().toString();
                activity.password = LoginActivity.edPassword.getText().toString();
                // updatePanelLayout shows the MAC activation block, or the password field alone
                // for an activation code, exactly for the portal's panel types.
                boolean activation = activity.layoutMacActivation.getVisibility() == View.VISIBLE
                        || (activity.layoutUsernameHolder.getVisibility() != View.VISIBLE
                        && activity.layoutPasswordHolder.getVisibility() == View.VISIBLE);
                // In the activation layout the login runs as an asynchronous PortalLoginTask;
                // otherwise loginWithPanel runs with the current panelName. A hidden username row
                // with a visible password row counts as activation even when the MAC block is
                // hidden.
                if (activation) {
                    activity.new PortalLoginTask().execute();
                } else {
                    activity.loginWithPanel(activity.panelName);
                }
                break;
            }

            case 1: {
                // panel picker: VPN button
                LoginActivity activity = (LoginActivity) owner;
                // The VPN screen is started from the login activity, which stays underneath it.
                activity.startActivity(new Intent(activity, OpenVPNActivity.class));
                break;
            }

            default:
                break;
        }
    }
}
