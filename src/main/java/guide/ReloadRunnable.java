/*
 * Finds the open guide screen through the static programme list's context and reloads its
 * programmes on the UI thread, so it can be run from any thread; with no list it does nothing.
 */
package guide;

import android.widget.ListView;

import com.synolix.worldwidemediaxc.epg.EPGActivityXMLTV;

/**
 * Reloads the programmes of the open guide screen (the reload broadcast): the screen is the one
 * whose programme list is showing.
 */
public class ReloadRunnable implements Runnable {

    @Override
    public void run() {
        ListView list = EPGActivityXMLTV.ProgramListView;
        if (list == null) {
            return;
        }
        final EPGActivityXMLTV activity = (EPGActivityXMLTV) list.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.loadPrograms();
            }
        });
    }
}
