/*
 * Scales a view up while it holds focus, picked by the which code given when the listener is
 * built.
 */
package listeners;

import android.view.View;

/**
 * A view's focus change; which tells the view apart: 0 the login screen's the select-panel button, which grows
 * a little while it has the focus.
 */
public class PanelFocusListener implements View.OnFocusChangeListener {

    public final Object owner;
    public final int which;

    public PanelFocusListener(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (which) {
            case 0:
                // For which 0 the button grows to 110% of its size on gaining focus and returns to
                // normal size on losing it; any other which leaves the view unchanged.
                view.setScaleX(hasFocus ? 1.1f : 1f);
                view.setScaleY(hasFocus ? 1.1f : 1f);
                break;

            default:
                break;
        }
    }
}
