package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.synolix.worldwidemediaxc.util.Config;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import data.AppDatabaseHelper;
import locator.ServiceLocator;

/**
 * The jobs of the two home screens and of the channel list's sub-category click. These classes
 * start the other areas' screens, so they join the build with them; until then each test is
 * skipped. They are reached by name for that reason.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The host gives activities a display, as a device does (both home screens read it). */
    @Before
    public void activityContexts() {
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    @After
    public void plainContexts() {
        System.clearProperty("robolectric.createActivityContexts");
    }

    /** The class, without initialising it; skips the test while it is not in the build. */
    private static Class<?> type(String name) {
        try {
            return Class.forName("com.synolix.worldwidemediaxc." + name, false, HomeScreensTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            assumeTrue(name + " is not in the build yet", false);
            return null;
        }
    }

    private static Throwable cause(Throwable thrown) {
        return thrown instanceof InvocationTargetException ? thrown.getCause() : thrown;
    }

    /** The job stopped in Methods' static block, at its hidden date pattern (util/Methods.java:74). */
    private static void assertStopsInMethods(Throwable thrown) {
        StringBuilder chain = new StringBuilder();
        for (Throwable t = thrown; t != null; t = t.getCause()) {
            chain.append(t).append('\n');
            for (StackTraceElement frame : t.getStackTrace()) {
                chain.append(frame.getClassName()).append('\n');
            }
        }
        // The first use in the sandbox throws the pattern's IllegalArgumentException; later uses
        // find the class unusable.
        assertTrue(chain.toString(), chain.indexOf("Illegal pattern character") >= 0
                || chain.indexOf("Could not initialize class com.synolix.worldwidemediaxc.util.Methods") >= 0);
    }

    private ActivityController<? extends Activity> mainHome() {
        return Robolectric.buildActivity(type("ORPlayerMainActivity").asSubclass(Activity.class));
    }

    @Test
    public void mainHomeOpensUpToItsHiddenDatePattern() throws Exception {
        ActivityController<? extends Activity> home = mainHome();

        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, home::create);

        // ORPlayerMainActivity:272 new SimpleDateFormat(hidden pattern); the display size is stored before it.
        assertTrue(stop.getMessage().contains("Illegal pattern character"));
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, home.get().getClass().getField("screenWidth").get(null));
    }

    @Test
    public void mainHomeExitDialogStopsAtItsHiddenColour() {
        Activity home = mainHome().get();

        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, home::onBackPressed);

        assertEquals("Unknown color", stop.getMessage());
    }

    @Test
    public void deleteHistoryDialogStopsAtItsHiddenColour() throws Exception {
        Activity home = mainHome().get();
        Method dialog = home.getClass().getMethod("showConfirmDialog", AppDatabaseHelper.class, String.class, Context.class, String.class);

        Throwable stop = cause(assertThrows(InvocationTargetException.class,
                () -> dialog.invoke(null, new AppDatabaseHelper(home), "1", home, "movie")));

        assertEquals("Unknown color", stop.getMessage());
    }

    @Test
    public void reminderPopupStopsAtItsHiddenColour() throws Exception {
        Activity home = mainHome().get();
        BroadcastReceiver reminders = (BroadcastReceiver) home.getClass().getField("reminderReceiver").get(home);
        // The receiver's own type extra and reminder value.
        Intent reminder = new Intent().putExtra("ScKit-2d6789610fe8e8b3ba3bb0ba738141b4", "ScKit-046a735b6447cfeb2f7b552577eb25dc");

        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, () -> reminders.onReceive(home, reminder));

        assertEquals("Unknown color", stop.getMessage());
    }

    /** The home screen as far as onCreate goes, with the hidden permission it asks for granted. */
    private Activity resumableMainHome() {
        ActivityController<? extends Activity> home = mainHome();
        assertThrows(IllegalArgumentException.class, home::create);
        shadowOf(app).grantPermissions("ScKit-5029b621536e55bb76c524306613f64d75fc46b573c8017effa2be325737efdd2725e5e774c31b2a44ef07ab5c8b97a4");
        return home.get();
    }

    @Test
    public void lastChannelAutoStartStopsAtTheDateFormatOnCreateNeverMade() throws Exception {
        app.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit()
                .putString("ScKit-fe0f240e4405010f93fba28590d2672f5725c96f418b22ac43ff1e9ea859b8c9", "yesterday").commit();
        Activity home = resumableMainHome();
        Method resume = home.getClass().getMethod("onResume");

        Throwable stop = cause(assertThrows(InvocationTargetException.class, () -> resume.invoke(home)));

        // checkStorageAndUpdate: dateFormat.parse, and dateFormat is null after the hidden pattern.
        assertTrue(stop instanceof NullPointerException);
        assertEquals("checkStorageAndUpdate", stop.getStackTrace()[0].getMethodName().replaceAll(".*\\$", ""));
    }

    @Test
    public void updateRoutingStopsInMethods() throws Exception {
        Activity home = resumableMainHome();
        Method resume = home.getClass().getMethod("onResume");

        Throwable stop = cause(assertThrows(InvocationTargetException.class, () -> resume.invoke(home)));

        // No last check stored: checkForUpdates, XC route, Methods.storeTimeDifference.
        assertStopsInMethods(stop);
    }

    @Test
    public void tileHomeStopsWhenItsClassLoadsMethods() {
        Class<? extends Activity> tiles = type("CategoriesActivity").asSubclass(Activity.class);

        Throwable stop = assertThrows(Throwable.class, () -> Robolectric.buildActivity(tiles).create());

        assertStopsInMethods(stop);
    }
}
