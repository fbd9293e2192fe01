/*
 * Click handler for the content update screen, chosen by which: 1 finishes the activity, and every
 * other value does nothing.
 */
package overlay;

import android.view.View;

import com.synolix.worldwidemediaxc.updatecontents.XCUpdateContents;

/**
 * The content update screen's buttons; which = 1 is its cancel (later Close) button, which
 * closes the screen.
 */
public class ButtonClickListener implements View.OnClickListener {

    private final XCUpdateContents activity;
    private final int which;

    public ButtonClickListener(XCUpdateContents activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 1:
                // finish closes only this screen, and the screen that opened it shows again.
                activity.finish();
                break;
            default:
                break;
        }
    }
}
