/*
 * Click handler for a guide category button: the button's tag, which must be a String, becomes the
 * guide screen's static SelectedDate, and highlightSelectedCategory then runs for the activity.
 */
package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.epg.EPGActivityXMLTV;

/**
 * A category button of the guide: selects the category its tag names, highlights it and loads
 * its programmes.
 */
public class EpgClickListener implements View.OnClickListener {

    private final EPGActivityXMLTV activity;

    public EpgClickListener(EPGActivityXMLTV activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EPGActivityXMLTV.SelectedDate = (String) view.getTag();
        EPGActivityXMLTV.highlightSelectedCategory(activity);
    }
}
