/*
 * Runnable that holds an untyped owner and a selector. A which of 2 casts the owner to
 * LoginActivity and logs in on that activity's stored panelName; other values do nothing.
 */
package tasks;

import com.synolix.worldwidemediaxc.LoginActivity;

/**
 * A delayed step of a task; which tells it apart: 2 the activation portal's last step, which logs
 * in with the credentials the portal gave, on the panel it chose.
 */
public class TaskRunnable implements Runnable {

    public final Object owner;
    public final int which;

    public TaskRunnable(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void run() {
        switch (which) {
            case 2: {
                // The cast requires a LoginActivity whenever which is 2; any other owner throws
                // ClassCastException here.
                LoginActivity activity = (LoginActivity) owner;
                activity.loginWithPanel(activity.panelName);
                break;
            }

            default:
                break;
        }
    }
}
