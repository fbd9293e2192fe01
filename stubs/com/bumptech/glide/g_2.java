// Stand-in for Glide's request builder (minified name): z puts the requested drawable resource
// into the view; a request for an address is never fetched, so the view gets the error drawable
// (g) or else the placeholder (m).
package com.bumptech.glide;

import android.widget.ImageView;

public class g_2 {

    /** The transition options. */
    public Object F;

    private final int resourceId;
    private int placeholderId;
    private int errorId;

    g_2(int resourceId) {
        this.resourceId = resourceId;
    }

    /** An option (e.g. a transformation): nothing to apply to a resource. */
    public g_2 h() {
        return this;
    }

    /** The error drawable. */
    public g_2 g(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** The placeholder drawable. */
    public g_2 m(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    /** Into the view. */
    public void z(ImageView view) {
        int id = resourceId != 0 ? resourceId : errorId != 0 ? errorId : placeholderId;
        if (id != 0) {
            view.setImageResource(id);
        } else {
            view.setImageDrawable(null);
        }
    }
}
