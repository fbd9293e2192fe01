/*
 * Colors the given button with the guide's focus color while it has focus, and with color 0, fully
 * transparent, when focus leaves. The button is held separately from the view whose focus changes.
 */
package listeners;

import android.view.View;
import android.widget.Button;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.epg.EPGActivityXMLTV;

/**
 * A category button of the guide shows that it has the focus.
 */
public class EpgFocusListener implements View.OnFocusChangeListener {

    private final EPGActivityXMLTV activity;
    private final Button button;

    public EpgFocusListener(EPGActivityXMLTV activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        button.setBackgroundColor(hasFocus ? activity.getColor(R.color.epg_focus) : 0);
    }
}
