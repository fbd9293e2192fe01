// The app's minified dialog helper: sets the window background and the dialog's view, and
// finds one view in it.
package androidx.fragment.app;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

public class p0_2 {

    /**
     * Sets the window background before the dialog's view, then returns the view with that id
     * inside the given view, or null when it has none.
     */
    public static View d(Window window, Drawable background, AlertDialog dialog, View view, int id) {
        window.setBackgroundDrawable(background);
        dialog.setView(view);
        return view.findViewById(id);
    }
}
