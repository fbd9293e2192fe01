// Stand-in for a minified compat helper: loads a drawable resource.
package a0.a_2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class c_2 {

    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
