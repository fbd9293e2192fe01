// Stand-in for the HTTP request library's queue factory: a(context, stack) makes a new queue.
package d2;

import android.content.Context;

import c2.p_2;

public class n {

    public static p_2 a(Context context, Object stack) {
        return new p_2();
    }
}
