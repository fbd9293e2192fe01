// Stand-in for a minified compat class: a lock object, and c_2.b which loads a drawable resource.
package a0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    public static final Object a = new Object();

    public static class c_2 {

        public static Drawable b(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
