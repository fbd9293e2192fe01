/*
 * Gives a screen one fragment manager, made on first request and shared by both getters.
 */
package base;

import android.app.Activity;

import androidx.fragment.app.x;
import androidx.fragment.app.x_2;

/**
 * Base of the screens that host fragments: hands out the one fragment manager of the screen.
 */
public class BaseActivity extends Activity {

    private x_2 fragmentManager;

    /** The fragment manager of this screen. */
    public x_2 r() {
        // Created lazily and cached, so every later call to r() or getCompatFragmentManager
        // returns this same instance.
        if (fragmentManager == null) {
            fragmentManager = new x_2(this);
        }
        return fragmentManager;
    }

    public x getCompatFragmentManager() {
        return r();
    }
}
