/*
 * Robolectric tests that start each settings screen and check what its job leaves behind: stored
 * preferences, checked radios, started or finished screens, loaded addresses and status texts.
 * Screens whose onCreate reaches Methods go through stopsAtMethods, which expects setup to throw
 * in the named method and then returns the half-built activity for inspection. The speed-test
 * cases start a local HttpServer through serve and point the activity at it with a system
 * property, which stopServer clears after every test. Results posted from background threads are
 * awaited with waitForText, which runs the main looper. All tests share the preferences file named
 * by Config.BUNDLE_ID.
 */
package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.sun.net.httpserver.HttpServer;
import com.synolix.worldwidemediaxc.speedtest.SpeedTestActivity;
import com.synolix.worldwidemediaxc.util.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;

import strings.decoder.StringDecoder;

/** The settings screens' jobs, each started where the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Robolectric gives each test a fresh application and fresh preferences, which the VLC reset
     * count of five relies on.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same file the screens write to, and mode 0 is the private mode, so the asserts read exactly
     * what the activities stored.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(Config.BUNDLE_ID, 0);
    /**
     * Set only by serve; it stays null in tests that start no server, which is why stopServer
     * checks it.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // Cleared so that a speed-test address set by serve does not reach a later test in the
        // same JVM.
        System.clearProperty("orplayer.speedtest.url");
        if (server != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
            server.stop(0);
        }
    }

    /** The settings menu grid (tiles, dialogs, update check, receivers) stops in onCreate at Methods. */
    @Test
    public void settingsMenuStopsAtMethodsInOnCreate() {
        // Setup is expected to throw, yet the content view was already set, so findViewById still
        // finds the layout's views.
        Activity screen = stopsAtMethods(SettingsMenuActivity.class, "SettingsMenuActivity.onCreate");
        assertNotNull(screen.findViewById(R.id.giveView));
    }

    /** Player settings, ExoPlayer (from the display-size tile): Update stores the choices, which do not come back. */
    @Test
    public void playerSettingsStoresExoChoicesUnderKeysItDoesNotReadBack() {
        // The extra's value is decoded by StringDecoder; the visibility asserts show that it
        // selects the exo panel and hides the vlc one.
        PlayerSettingsActivity screen = playerSettings(
                StringDecoder.decode("ScKit-a8e83d5d2dbc9c338dd1821001771f08", "ScKit-089dbbc08ec27a2b"));
        assertEquals(View.VISIBLE, screen.exoHolderLayout.getVisibility());
        assertEquals(View.GONE, screen.vlcHolderLayout.getVisibility());
        // Seek 20 is checked before Update; the asserts then read two keys and compare them with
        // fixed values rather than with the radio state.
        screen.exoSeek20Radio.setChecked(true);
        screen.exoUpdateButton.performClick();
        assertEquals("ScKit-f4ac63f0ccd4cde1ada89e3555ec49e6", prefs.getString("ScKit-f3e117f5185be86fc271b2afead91d8d5a6a6f97742a5ce85a5660ccf271981a", null));
        assertEquals("ScKit-7da78f4a555f33e6de30fc4d7fa52a80", prefs.getString("ScKit-7262b632ea6982fae0baad76a6459605dcc8dd95645169e0755dd5e31e11fa4d", null));
        // The loader reads other (hidden) keys, so the screen opens again on the layout's choice.
        PlayerSettingsActivity again = playerSettings(
                StringDecoder.decode("ScKit-a8e83d5d2dbc9c338dd1821001771f08", "ScKit-089dbbc08ec27a2b"));
        // On the second open seek 20 is unchecked and seek 40 is checked, so the values Update
        // wrote do not change what the screen shows.
        assertFalse(again.exoSeek20Radio.isChecked());
        assertTrue(again.exoSeek40Radio.isChecked());
        again.exoCancelButton.performClick();
        assertTrue(again.isFinishing());
    }

    /** Player settings, VLC (any other player extra): Reset writes the five defaults and checks their radios. */
    @Test
    public void playerSettingsVlcResetWritesDefaultsAndChecksThem() {
        // Any extra other than the exo value shows the vlc panel; "vlc" is only a readable choice
        // of such a value.
        PlayerSettingsActivity screen = playerSettings("vlc");
        assertEquals(View.VISIBLE, screen.vlcHolderLayout.getVisibility());
        assertEquals(View.GONE, screen.exoHolderLayout.getVisibility());
        // Non-default radios are checked first so that the reset has something to undo: seek 3
        // must go back to 15 and hardware decoding from no to yes.
        screen.vlcSeek3Radio.setChecked(true);
        screen.vlcHwNoRadio.setChecked(true);
        screen.vlcResetButton.performClick();
        // Exactly five entries means Reset wrote five values and nothing else, which holds only
        // because prefs start empty in each test.
        assertEquals(5, prefs.getAll().size());
        assertTrue(screen.vlcSeek15Radio.isChecked());
        assertTrue(screen.vlcHwYesRadio.isChecked());
        assertTrue(screen.vlcZoomFillRadio.isChecked());
    }

    /** Other settings (rows, time format, volume, theme, logs, service status, licences) stop in onCreate at Methods. */
    @Test
    public void otherSettingsStopAtMethodsInOnCreate() {
        Activity screen = stopsAtMethods(OtherSettingsActivity.class, "OtherSettingsActivity.onCreate");
        // The list view exists because setContentView ran before onCreate reached Methods.
        assertNotNull(screen.findViewById(R.id.listview));
    }

    /** Parental control (switch, password, live/VOD/series lock lists) stops in onCreate at Methods. */
    @Test
    public void parentalControlStopsAtMethodsInOnCreate() {
        Activity screen = stopsAtMethods(ParentalControlActivity.class, "ParentalControlActivity.onCreate");
        assertNotNull(screen.findViewById(R.id.listview_tv));
    }

    /** A password text that comes before the reset-password dialog was ever opened is let go. */
    @Test
    public void parentalPasswordTextBeforeItsDialogIsLetGo() {
        // Built without setup, so onCreate never ran and the reset-password dialog and its field
        // were never created.
        ParentalControlActivity screen = Robolectric.buildActivity(ParentalControlActivity.class).get();
        // The receiver is called directly with a password under a decoded key; it must return
        // without creating or filling the field.
        screen.receiver.onReceive(screen, new Intent().putExtra("ScKit-9c5b34383e9c1d3b2606d3859d2da31e", "1234"));
        // et_old_password is static, so null here shows that the receiver did not create it.
        assertNull(ParentalControlActivity.et_old_password);
    }

    /** The language picker stops in onCreate at Methods. */
    @Test
    public void languagePickerStopsAtMethodsInOnCreate() {
        LanguagePickerActivity screen = stopsAtMethods(LanguagePickerActivity.class, "LanguagePickerActivity.onCreate");
        // languages stays null because onCreate stops before assigning it.
        assertNull(screen.languages);
    }

    /** Program reminders (list, remove, play) stop in onCreate at Methods. */
    @Test
    public void programRemindersStopAtMethodsInOnCreate() {
        Activity screen = stopsAtMethods(ProgramRemindersActivity.class, "ProgramRemindersActivity.onCreate");
        assertNotNull(screen.findViewById(R.id.listView));
    }

    /** The licence page loads its address, a hidden literal. */
    @Test
    public void licencePageLoadsItsHiddenAddress() {
        // setup runs the whole start of the lifecycle; this screen does not reach Methods.
        OpenSourceLicenseActivity screen = Robolectric.buildActivity(OpenSourceLicenseActivity.class).setup().get();
        WebView page = screen.findViewById(R.id.webView);
        // The loaded URL equals the ScKit-prefixed literal itself, so the page is asked to load
        // that exact text.
        assertEquals("ScKit-1745ccb6a2afbd137448209f91b70a4354f3512d34e7cee9849a50c7cff30926776c1cdf6f9b91c631cf45552b88abd3",
                shadowOf(page).getLastLoadedUrl());
    }

    /** Backup then restore brings every setting back with its type and drops what came after. */
    @Test
    public void backupThenRestoreBringsTheSettingsBack() {
        // Four value types are stored so that restore must bring each one back with its type;
        // commit writes synchronously before the backup reads them.
        prefs.edit().putString("text", "a").putBoolean("flag", true).putInt("count", 7)
                .putStringSet("set", new HashSet<>(Arrays.asList("x", "y"))).commit();
        BackupActivity screen = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // Backup writes the settings to screen.backupFile(), which must then be a regular file.
        screen.findViewById(R.id.btn_backup).performClick();
        assertTrue(screen.backupFile().isFile());
        // After the backup one value is changed, one removed and one added; restore has to undo
        // all three.
        prefs.edit().putString("text", "b").remove("flag").putString("later", "z").commit();
        screen.findViewById(R.id.btn_restore).performClick();
        assertEquals("a", prefs.getString("text", null));
        assertTrue(prefs.getBoolean("flag", false));
        assertEquals(7, prefs.getInt("count", 0));
        assertEquals(new HashSet<>(Arrays.asList("x", "y")), prefs.getStringSet("set", null));
        // later is gone, so restore replaces the whole set of keys rather than merging into it.
        assertFalse(prefs.contains("later"));
        // startsWith is used because the status may carry more text after restore_done.
        assertTrue(screen.statusText.getText().toString().startsWith(app.getString(R.string.restore_done)));
    }

    /** Restore without a backup file says so and leaves the settings alone. */
    @Test
    public void restoreWithoutBackupFailsAndKeepsSettings() {
        prefs.edit().putString("text", "a").commit();
        BackupActivity screen = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // Deleting the file means no backup exists, whatever setup may have left.
        screen.backupFile().delete();
        screen.findViewById(R.id.btn_restore).performClick();
        assertTrue(screen.statusText.getText().toString().startsWith(app.getString(R.string.restore_failed)));
        // The stored value is unchanged, so a failed restore clears nothing.
        assertEquals("a", prefs.getString("text", null));
    }

    /** The speed test downloads the file the setting points at and shows a rate its size and time can give. */
    @Test
    public void speedTestMeasuresTheTestFile() throws Exception {
        // 512 KiB is 4,194,304 bits, so with the 0.2 s wait the rate can be at most 4.194304 / 0.2
        // ≈ 20.97 Mbit/s.
        byte[] file = new byte[512 * 1024];
        // Status 200 with the body sent after 200 ms; serve sets the property that points the
        // screen at this file.
        serve(200, file, 200);
        SpeedTestActivity screen = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        // Blocks until the running text is replaced by the result posted from the background
        // download.
        String result = waitForText(screen.resultText, app.getString(R.string.speed_test_running));
        // The result must have two decimals and the unit, for example 12.34 Mbit/s; the assert
        // message shows the actual text if it does not.
        assertTrue(result, result.matches("\\d+\\.\\d\\d Mbit/s"));
        // The number is the text before the first space.
        double mbits = Double.parseDouble(result.substring(0, result.indexOf(' ')));
        // The server waits 200 ms before the body, so the rate is at most the file's bits over 0.2 s.
        assertTrue(result, mbits > 0 && mbits <= file.length * 8.0 / 1e6 / 0.2);
        // The progress bar is hidden once the result is shown.
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());
    }

    /** A test address that answers with an error shows the failure. */
    @Test
    public void speedTestShowsServerError() throws Exception {
        // An empty body makes serve send a length of -1, so the answer is a 404 with no content.
        serve(404, new byte[0], 0);
        SpeedTestActivity screen = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        String result = waitForText(screen.resultText, app.getString(R.string.speed_test_running));
        // The failure text is speed_test_failed followed directly by HTTP and the status code.
        assertEquals(app.getString(R.string.speed_test_failed) + "HTTP 404", result);
    }

    /** The log view reads the process log with logcat, a device tool the host does not have. */
    @Test
    public void logViewStopsWhereTheHostHasNoLogcat() throws Exception {
        // setup starts the log read, whose result is posted from another thread.
        LogViewActivity screen = Robolectric.buildActivity(LogViewActivity.class).setup().get();
        String text = waitForText(screen.logText, app.getString(R.string.log_loading));
        // The failure text starts with log_failed and names logcat, which the host cannot run.
        assertTrue(text, text.startsWith(app.getString(R.string.log_failed)) && text.contains("logcat"));
    }

    /**
     * Puts the player extra under its decoded key and runs setup, so the visibility checks see the
     * panel chosen at start.
     */
    private PlayerSettingsActivity playerSettings(String player) {
        Intent intent = new Intent(app, PlayerSettingsActivity.class)
                .putExtra(StringDecoder.decode("ScKit-e1652509796bfaff2a39eed44120d8a0", "ScKit-089dbbc08ec27a2b"), player);
        return Robolectric.buildActivity(PlayerSettingsActivity.class, intent).setup().get();
    }

    private void serve(int status, byte[] body, long waitMs) throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/speedtest.bin", exchange -> {
            try {
                // Holds the answer back for waitMs so that the measured time has a known lower
                // bound.
                Thread.sleep(waitMs);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and still sends the response.
                Thread.currentThread().interrupt();
            }
            // For HttpServer a length of -1 means no body, while 0 would mean chunked, so an empty
            // body has to use -1.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            // Closing the body stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Built from the port actually bound, which can only be read after create.
        System.setProperty("orplayer.speedtest.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/speedtest.bin");
    }

    /** Runs the main looper until the text is no longer the waiting text (a background thread posts it). */
    private static String waitForText(TextView text, String waiting) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s, ending early once the text changes.
        for (int i = 0; i < 200 && text.getText().toString().equals(waiting); i++) {
            Thread.sleep(50);
            // Runs the main-thread tasks that are due, which is where the background thread's text
            // update lands.
            ShadowLooper.idleMainLooper();
        }
        // If time runs out the waiting text itself is returned, and the caller's assert fails on
        // it.
        return text.getText().toString();
    }

    /** Starts the screen; it must stop at Methods' static block (its date pattern is a hidden literal), in the given method. */
    private static <T extends Activity> T stopsAtMethods(Class<T> type, String where) {
        // Created outside the try so that the half-built activity can still be returned after the
        // throw.
        ActivityController<T> controller = Robolectric.buildActivity(type);
        try {
            controller.setup();
            // The AssertionError from fail is also caught below; its stack has no frame in the
            // named onCreate, so inPlace stays false and the final assert fails.
            fail("the screen started");
        } catch (Throwable t) {
            boolean inPlace = false;
            // Walks the whole cause chain, because the throw from onCreate may arrive wrapped.
            for (Throwable c = t; c != null; c = c.getCause()) {
                for (StackTraceElement e : c.getStackTrace()) {
                    // endsWith lets a fully qualified class name match the short name given in
                    // where.
                    inPlace |= (e.getClassName() + "." + e.getMethodName()).endsWith(where);
                }
            }
            // Both must hold: MethodsStop recognises the throwable, and the named method was on
            // one of the stacks.
            assertTrue(String.valueOf(t), MethodsStop.isMethodsStop(t) && inPlace);
        }
        // get returns the instance even though setup did not finish.
        return controller.get();
    }
}
