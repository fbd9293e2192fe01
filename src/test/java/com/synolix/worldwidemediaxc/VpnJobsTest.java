/*
 * Robolectric tests for the VPN screens. The list and add-config screens are expected to throw
 * during onCreate at Methods, and their half-built instances show which fields were set before the
 * throw. The country list runs fully and is driven by taps. It hands its choice back through the
 * static OpenVPNAddConfigActivity.defaultCountryName, so these tests read that field rather than
 * an activity result.
 */
package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.widget.ListView;

import com.boxbr.orplayer731S8TD.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The VPN screens' jobs, each started where the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class VpnJobsTest {

    /** The VPN list (server list, choice, connect, disconnect, switch, IP, status) stops in onCreate at Methods. */
    @Test
    public void vpnListStopsAtMethodsInOnCreate() {
        OpenVPNActivity screen = stopsAtMethods(OpenVPNActivity.class);
        assertNotNull(screen.findViewById(R.id.btn_connect));
        // profileManager is set while connectButton and dbHelper are still null, so the throw
        // falls after the first assignment and before the other two.
        assertNotNull(screen.profileManager);
        assertNull(screen.connectButton);
        assertNull(screen.dbHelper);
    }

    /** Add config (fields, save, country picker, auth type) stops in onCreate at Methods. */
    @Test
    public void addConfigStopsAtMethodsInOnCreate() {
        OpenVPNAddConfigActivity screen = stopsAtMethods(OpenVPNAddConfigActivity.class);
        assertNotNull(screen.findViewById(R.id.btn_add));
        // addButton is null, so the throw comes before this view lookup even though the layout is
        // already inflated.
        assertNull(screen.addButton);
    }

    /** The country list: a tap sets the add-config screen's country and closes the list. */
    @Test
    public void countryTapSetsCountryAndCloses() {
        OpenVPNCountryListActivity screen = Robolectric.buildActivity(OpenVPNCountryListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // The adapter has one row for each entry of countries.
        assertEquals(screen.countries.length, list.getAdapter().getCount());
        // Clicks row 7 with id 7, so the list needs at least eight countries; the clicked view may
        // be null for this call.
        list.performItemClick(null, 7, 7);
        // The tap writes the static field directly.
        assertEquals(screen.countries[7], OpenVPNAddConfigActivity.defaultCountryName);
        assertTrue(screen.isFinishing());
    }

    /** The country list's close button closes it and leaves the country as it was. */
    @Test
    public void countryCloseKeepsCountry() {
        OpenVPNCountryListActivity screen = Robolectric.buildActivity(OpenVPNCountryListActivity.class).setup().get();
        // The static field may hold a value from an earlier test; only whether it stays the same
        // matters.
        String before = OpenVPNAddConfigActivity.defaultCountryName;
        assertFalse(screen.isFinishing());
        screen.closeButton.performClick();
        // Drains the main looper so that any work posted by the click has run before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(before, OpenVPNAddConfigActivity.defaultCountryName);
        assertTrue(screen.isFinishing());
    }

    /** Starts the screen; it must stop at Methods' static block (its date pattern is a hidden literal). */
    private static <T extends Activity> T stopsAtMethods(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type);
        try {
            controller.setup();
            fail("the screen started");
        } catch (Throwable t) {
            // Only checks that MethodsStop recognises the throwable; unlike the helper in
            // SettingsJobsTest, no method name is required.
            MethodsStop.assertStopsAtMethods(t);
        }
        // Returns the instance built before setup threw.
        return controller.get();
    }
}
