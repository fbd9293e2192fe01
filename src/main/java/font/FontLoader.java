/*
 * Loads a font resource through the context's resources as a Typeface; load only forwards to
 * loadFont, so the two always give the same result.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads a font resource (res/font) as a Typeface.
 */
public class FontLoader {

    public static Typeface loadFont(Context context, int resId) {
        return context.getResources().getFont(resId);
    }

    public static Typeface load(Context context, int resId) {
        return loadFont(context, resId);
    }
}
