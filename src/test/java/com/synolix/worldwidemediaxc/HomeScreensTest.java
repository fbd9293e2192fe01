/*
 * Drives the jobs of the main home, its home fragment and the tile home, and asserts where each
 * one stops. The possible stops are an IllegalArgumentException from the date pattern in onCreate,
 * "Unknown color" from a dialog or popup, a NullPointerException from the never-made date format,
 * and the Methods stop checked through MethodsStop. mainHome gives a fresh, not-yet-created
 * controller for each test. resumableMainHome runs create to its stop and grants a permission so
 * that onResume can then be driven.
 */
package com.synolix.worldwidemediaxc;

import static com.synolix.worldwidemediaxc.MethodsStop.assertStopsAtMethods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.overlay.HomeFragment;
import data.AppDatabaseHelper;

/** The jobs of the two home screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<ORPlayerMainActivity> mainHome() {
        return Robolectric.buildActivity(ORPlayerMainActivity.class);
    }

    @Test
    public void mainHomeOpensUpToItsHiddenDatePattern() {
        ActivityController<ORPlayerMainActivity> home = mainHome();

        // Only create is run, so the stop must come from onCreate.
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, home::create);

        // ORPlayerMainActivity:272 new SimpleDateFormat(hidden pattern); the display size is stored before it.
        assertTrue(stop.getMessage().contains("Illegal pattern character"));
        // screenWidth is static and is set before the stop, to the display's width in pixels.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, ORPlayerMainActivity.screenWidth);
    }

    @Test
    public void mainHomeExitDialogStopsAtItsHiddenColour() {
        // onCreate never runs, yet the back press still reaches the exit dialog.
        Activity home = mainHome().get();

        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, home::onBackPressed);

        assertEquals("Unknown color", stop.getMessage());
    }

    /** The home page lists the streams to continue watching; a long press asks to delete one. */
    @Test
    public void deleteHistoryDialogStopsAtItsHiddenColour() {
        // A plain host activity carries the fragment, so the main home is not involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // One resume entry is saved, with position "60000", so the continue list has a row.
        new AppDatabaseHelper(host).saveResumePosition("Film", "http://example.invalid/film.mp4", "60000");
        // commitNow builds the fragment's views at once, so the list can be found immediately.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        android.widget.ListView continueList = host.findViewById(R.id.list_continue_watching);
        // Measuring and laying out makes the list create its child views. Without this,
        // getChildAt(0) would be null.
        continueList.measure(0, 0);
        continueList.layout(0, 0, 400, 400);
        assertEquals(1, continueList.getAdapter().getCount());

        // The long-press listener is called directly with the first row.
        Throwable stop = assertThrows(Throwable.class, () -> continueList.getOnItemLongClickListener()
                .onItemLongClick(continueList, continueList.getChildAt(0), 0, 0));

        assertEquals("Unknown color", stop.getMessage());
    }

    @Test
    public void reminderPopupStopsAtItsHiddenColour() {
        ORPlayerMainActivity home = mainHome().get();
        // The receiver field is read without running onCreate.
        BroadcastReceiver reminders = home.reminderReceiver;
        // The receiver's own type extra and reminder value.
        Intent reminder = new Intent().putExtra("ScKit-2d6789610fe8e8b3ba3bb0ba738141b4", "ScKit-046a735b6447cfeb2f7b552577eb25dc");

        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, () -> reminders.onReceive(home, reminder));

        assertEquals("Unknown color", stop.getMessage());
    }

    /** The home screen as far as onCreate goes, with the hidden permission it asks for granted. */
    private ORPlayerMainActivity resumableMainHome() {
        ActivityController<ORPlayerMainActivity> home = mainHome();
        // create is expected to throw, and the instance is still used afterwards.
        assertThrows(IllegalArgumentException.class, home::create);
        shadowOf(app).grantPermissions("ScKit-5029b621536e55bb76c524306613f64d75fc46b573c8017effa2be325737efdd2725e5e774c31b2a44ef07ab5c8b97a4");
        return home.get();
    }

    @Test
    public void lastChannelAutoStartStopsAtTheDateFormatOnCreateNeverMade() {
        // commit writes synchronously, so onResume sees the stored value.
        app.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit()
                .putString("ScKit-fe0f240e4405010f93fba28590d2672f5725c96f418b22ac43ff1e9ea859b8c9", "yesterday").commit();
        ORPlayerMainActivity home = resumableMainHome();

        Throwable stop = assertThrows(Throwable.class, home::onResume);

        // checkStorageAndUpdate: dateFormat.parse, and dateFormat is null after the hidden pattern.
        assertTrue(stop instanceof NullPointerException);
        // The method name is cut after its last '$', so both the plain name and a name ending in
        // "$checkStorageAndUpdate" match.
        assertEquals("checkStorageAndUpdate", stop.getStackTrace()[0].getMethodName().replaceAll(".*\\$", ""));
    }

    @Test
    public void updateRoutingStopsInMethods() {
        ORPlayerMainActivity home = resumableMainHome();

        Throwable stop = assertThrows(Throwable.class, home::onResume);

        // No last check stored: checkForUpdates, XC route, Methods.storeTimeDifference.
        assertStopsAtMethods(stop);
    }

    @Test
    public void tileHomeStopsWhenItsClassLoadsMethods() {
        // Loading Methods can raise an Error, so Throwable is caught.
        Throwable stop = assertThrows(Throwable.class, () -> Robolectric.buildActivity(CategoriesActivity.class).create());

        assertStopsAtMethods(stop);
    }
}
