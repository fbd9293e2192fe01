/*
 * Robolectric tests for the start route: the intro video handing over to the splash, the splash
 * choosing login, maintenance or the theme route from what is stored, and the maintenance screen.
 * They also fix the behaviour of the pieces the route uses: the Encrypt cipher, SettingsStore's
 * text-backed reads, and HttpRequestTask reporting a failure to its ResponseListener. State is put
 * in through the preferences file named by Config.BUNDLE_ID and through AdListener.saveCredentials
 * before the screen under test is built.
 */
package com.synolix.worldwidemediaxc;

import static com.synolix.worldwidemediaxc.MethodsStop.assertStopsAtMethods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;


import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import data.AdListener;
import db.HttpRequestTask;
import db.ResponseListener;
import settings.SettingsStore;
import strings.decoder.StringDecoder;

/** The start: the intro video, the splash routing, the maintenance notice; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Decoded once; the same keys name both the stored notice and the extras the maintenance
     * screen receives.
     */
    private static final String MESSAGE_KEY = StringDecoder.decode("ScKit-d37e1688b8230684b71dccb3e10717b2", "ScKit-8bc23ff6602aaa54");
    private static final String FINISH_KEY = StringDecoder.decode("ScKit-b641262addc01f31e46d507d1e33a7d2", "ScKit-eeb507903cc17b3d");

    /** The intro video plays the panel's address; when it ends the splash opens and the video closes. */
    @Test
    public void introVideoEndOpensTheSplash() {
        SplashVideoActivity video = Robolectric.buildActivity(SplashVideoActivity.class).setup().get();
        // Only the prefix is checked, so the path after the local address may vary.
        assertTrue(shadowOf(video.videoView).getVideoURIString().startsWith("http://localhost:8080/"));

        // Completion is fired by hand through the shadow's listener, because no media plays under
        // Robolectric.
        shadowOf(video.videoView).getOnCompletionListener().onCompletion(null);

        assertEquals(SplashActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        assertTrue(video.isFinishing());
    }

    /** With nothing stored the splash opens the login screen. */
    @Test
    public void splashWithoutSavedLoginOpensLogin() {
        // Fresh test preferences hold no saved login.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** A stored maintenance notice opens the maintenance screen with the message and the end date. */
    @Test
    public void splashWithMaintenanceNoticeOpensMaintenance() {
        // commit writes synchronously, so the splash sees the notice in onCreate.
        prefs().edit().putString(MESSAGE_KEY, "Back soon").putString(FINISH_KEY, "2026-12-31").commit();
        // Credentials are saved as well, which shows that a stored notice takes precedence over a
        // saved login.
        new AdListener(RuntimeEnvironment.getApplication()).saveCredentials("panel", "u", "p", "s");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Back soon", next.getStringExtra(MESSAGE_KEY));
        assertEquals("2026-12-31", next.getStringExtra(FINISH_KEY));
    }

    /** A saved login routes by the stored theme, which Methods reads: the route stops there. */
    @Test
    public void splashWithSavedLoginStopsAtTheThemeCheck() {
        new AdListener(RuntimeEnvironment.getApplication()).saveCredentials("panel", "u", "p", "s");

        // Any Throwable is accepted, because the route stops with whatever the theme read throws.
        Throwable stop = assertThrows(Throwable.class, () -> Robolectric.buildActivity(SplashActivity.class).setup());

        // Checks only that the throwable comes from Methods; no method name is required here.
        assertStopsAtMethods(stop);
    }

    /** The maintenance screen chooses its background through Methods first: its retry button is never set. */
    @Test
    public void maintenanceStopsAtMethodsBeforeItsRetryButton() {
        Intent notice = new Intent().putExtra(MESSAGE_KEY, "Back soon").putExtra(FINISH_KEY, "2026-12-31");
        // The controller is kept so that the activity can be inspected after setup throws.
        org.robolectric.android.controller.ActivityController<MaintenanceActivity> controller =
                Robolectric.buildActivity(MaintenanceActivity.class, notice);

        assertStopsAtMethods(assertThrows(Throwable.class, controller::setup));
        // checkButton is null, so the throw came before the button was assigned.
        assertNull(controller.get().checkButton);
    }

    /** Stored credentials go through one self-inverse cipher: stored text differs, reading it back restores it. */
    @Test
    public void credentialCipherRestoresWhatItStores() {
        String stored = Encrypt.encrypt("user:secret@panel");

        // The stored form must differ from the input.
        assertNotEquals("user:secret@panel", stored);
        assertEquals("user:secret@panel", Encrypt.decrypt(stored));
        // encrypt applied to encode's output restores the input, so for this text encrypt undoes
        // encode.
        assertEquals("user:secret@panel", Encrypt.encrypt(Encrypt.encode("user:secret@panel")));
        // Null input gives null rather than an exception.
        assertNull(Encrypt.decrypt(null));
    }

    /** The settings store keeps text: a number or flag written as text reads back; other text reads as 0. */
    @Test
    public void settingsStoreReadsTextAsNumbersAndFlags() {
        SettingsStore store = SettingsStore.get();
        store.putString("count", "7");
        store.putString("flag", "true");
        store.putString("word", "seven");

        // The text "7" reads back as the number 7.
        assertEquals(7, store.getInt("count"));
        assertTrue(store.getBoolean("flag", false));
        // Non-numeric text and a missing key both read as 0, without an exception.
        assertEquals(0, store.getInt("word"));
        assertEquals(0, store.getInt("absent"));
    }

    /** A request that fails reaches a screen's own error callback with the message and the tag. */
    @Test
    public void failedRequestReachesTheScreensErrorCallbackWithItsTag() throws Exception {
        int port;
        // Binds a free port and closes it at once, so the request meets a closed port and fails to
        // connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        List<String> calls = new ArrayList<>();
        // Records the calls in order, so the assert also checks that the error comes before
        // completion.
        ResponseListener screen = new ResponseListener() {
            @Override
            public void onServerEvent(int code, String message, String tag) {
                // Records the code and the tag; the message is not kept.
                calls.add(code + " " + tag);
            }

            @Override
            public void onComplete() {
                calls.add("complete");
            }
        };

        // The constructor alone starts the request; no execute call is made.
        new HttpRequestTask(RuntimeEnvironment.getApplication(), screen, "status", "http://127.0.0.1:" + port + "/");
        // Up to 100 rounds of 50 ms, about 5 s, until both callbacks have arrived.
        for (int i = 0; i < 100 && calls.size() < 2; i++) {
            Thread.sleep(50);
            // Runs what is due on the main looper, where the callbacks are delivered.
            ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
        }

        // The refused connection is reported with code -1 and the tag, and complete comes second.
        assertEquals(List.of("-1 status", "complete"), calls);
    }

    /**
     * Same file the app's settings use, opened in private mode.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
    }
}
