// Stand-in for a minified string helper of the support library: the two calls the app makes.
package android.support.v4.media;

import android.widget.EditText;

public class c_2 {

    public static StringBuilder f(String text) {
        return new StringBuilder(text);
    }

    /** True when the field holds no text. */
    public static boolean h(EditText field) {
        return field.getText().toString().isEmpty();
    }
}
