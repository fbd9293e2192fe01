/*
 * Picks the first screen from stored state, starts it and finishes itself. A stored maintenance
 * message comes first, and both stored values are passed on under the same keys they were read by.
 * Otherwise a non-empty user list from AdListener leads to one of two home screens, chosen by
 * Methods.isFlagStored, and with no users the login screen opens.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import data.AdListener;
import strings.decoder.StringDecoder;

/**
 * Start-up router: the maintenance notice when one is stored, the home screen when a login is
 * saved, else the login screen.
 */
public class SplashActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        // The notice is stored under the keys MaintenanceActivity reads its extras by.
        String messageKey = StringDecoder.decode("ScKit-d37e1688b8230684b71dccb3e10717b2", "ScKit-8bc23ff6602aaa54");
        String finishKey = StringDecoder.decode("ScKit-b641262addc01f31e46d507d1e33a7d2", "ScKit-eeb507903cc17b3d");
        Intent next;
        // Only the presence of the message key counts; the finish value may be null.
        if (prefs.contains(messageKey)) {
            next = new Intent(this, MaintenanceActivity.class)
                    .putExtra(messageKey, prefs.getString(messageKey, null))
                    .putExtra(finishKey, prefs.getString(finishKey, null));
        } else if (!new AdListener(this).getUsers().isEmpty()) {
            // The stored theme picks the home screen, as the theme switch does on restart.
            next = new Intent(this, Methods.isFlagStored(this) ? ORPlayerMainActivity.class : CategoriesActivity.class);
        } else {
            next = new Intent(this, LoginActivity.class);
        }
        startActivity(next);
        // Finished so that Back does not return to this router.
        finish();
    }
}
