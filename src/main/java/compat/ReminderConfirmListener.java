/*
 * Hands a permission check straight to the context and returns the result code it gives.
 */
package compat;

import android.content.Context;

/**
 * Permission check the app calls under this name.
 */
public class ReminderConfirmListener {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
