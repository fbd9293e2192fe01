/*
 * Starts the EPG guide and the XC, M3U and EZ-server update screens the way the app starts them,
 * checks that each one stops in the static setup of Methods, and then drives the jobs past that
 * stop directly. Past the stop, screens are built with get() only, and the tests set the fields
 * onCreate never reached by hand. Request callbacks and tasks are called straight from the test. A
 * loopback HttpServer from serve counts what is really sent. assertStopsAtMethods walks the whole
 * cause chain, so it passes whichever test first loads Methods in the JVM.
 */
package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.sun.net.httpserver.HttpServer;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.epg.EPGActivityXMLTV;
import com.synolix.worldwidemediaxc.updatecontents.EZServerUpdateContents;
import com.synolix.worldwidemediaxc.updatecontents.M3UUpdateContents;
import com.synolix.worldwidemediaxc.updatecontents.XCUpdateContents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import data.AppDatabaseHelper;
import strings.decoder.StringDecoder;
import db.ResponseListener;
import db.UpdateTask;
import model.UserCredentials;

/**
 * The EPG guide and the three content updaters (XC, M3U, EZ server), started as the app starts
 * them, and the parts they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class EpgUpdateJobsTest {

    /** EPG guide: onCreate opens its five stores and reads the account, then stops at Methods. */
    @Test
    public void epgGuideStopsAtMethodsAfterOpeningItsStores() {
        ActivityController<EPGActivityXMLTV> controller = Robolectric.buildActivity(EPGActivityXMLTV.class);
        // setup runs the whole lifecycle, and the failure can be an Error rather than an
        // Exception, so Throwable is caught. The simple class name is passed so that the onCreate
        // frame can be matched.
        assertStopsAtMethods(assertThrows(Throwable.class, controller::setup), "EPGActivityXMLTV");
        // get() still returns the instance after setup failed, so the fields assigned before the
        // stop can be inspected.
        EPGActivityXMLTV guide = controller.get();
        assertNotNull(guide.databaseHelper);
        assertNotNull(EPGActivityXMLTV.cacheManager);
        assertNotNull(guide.iptvSettings);
        assertNotNull(guide.epgHolder);
        // These two are still null, which shows that onCreate stopped before reaching the code
        // that assigns them.
        assertNull(guide.layout_Buttons);
        assertNull(guide.CategoryThread);
    }

    /** M3U update: the screen is laid out, then the first Methods call stops it. */
    @Test
    public void m3uUpdateStopsAtMethods() {
        ActivityController<M3UUpdateContents> controller = Robolectric.buildActivity(M3UUpdateContents.class);
        assertStopsAtMethods(assertThrows(Throwable.class, controller::setup), "M3UUpdateContents");
        // img_bg is found, so the content view was set before the stop.
        assertNotNull(controller.get().findViewById(R.id.img_bg));
        // The channel store is opened only after the Methods call, so it stays null.
        assertNull(controller.get().channelDb);
    }

    /** XC update: stops at Methods. */
    @Test
    public void xcUpdateStopsAtMethods() {
        assertScreenStopsAtMethods(XCUpdateContents.class);
    }

    /**
     * Past that stop, the XC replies arrive by their tags: a list fills its table, a reply that is
     * not a list and a failed request mark their part failed for the poll.
     */
    @Test
    public void xcRepliesFillTheirTablesAndFailuresMarkTheirPart() {
        // Only get() is called, so onCreate never runs and Methods is never reached. The callbacks
        // can then be called on a bare instance, and the store they write to is supplied by hand.
        XCUpdateContents screen = Robolectric.buildActivity(XCUpdateContents.class).get();
        screen.errorRecorder = new AppDatabaseHelper(screen);
        // The tags come from StringDecoder.decode with one shared second argument. This first tag
        // is kept because the list reply below is sent under it.
        String live = StringDecoder.decode("ScKit-89afc71dc6fd481024a330be202b7870", "ScKit-65519870b8b84313");

        // A one-element list whose stream_type is live, so exactly one row of type live is stored
        // (see the totalByType check).
        screen.onRequestResult("[{\"stream_id\":\"1\",\"name\":\"One\",\"stream_type\":\"live\",\"category_id\":\"5\"}]", live);
        // This text does not parse as a list. The assertions show that this tag belongs to the
        // series part.
        screen.onRequestResult("not a list", StringDecoder.decode("ScKit-2e39ff8dc5b0454e07446e0c6e10e432", "ScKit-65519870b8b84313"));
        // A request error with 404 under the third tag, which the assertions tie to the vod part.
        screen.onRequestError(404, "Not Found", StringDecoder.decode("ScKit-0412b6674f1c821eab058d077b10fb2c", "ScKit-65519870b8b84313"));

        assertEquals(1, screen.errorRecorder.totalByType("live"));
        // Each failure is flagged in two places: on the screen and on its recorder.
        assertTrue(screen.seriesFailed && screen.errorRecorder.seriesFailed);
        assertTrue(screen.vodFailed && screen.errorRecorder.vodFailed);
        // The live reply succeeded, so its flag stays false.
        assertFalse(screen.liveFailed);
    }

    /** EZ-server update: stops at Methods. */
    @Test
    public void ezServerUpdateStopsAtMethods() {
        assertScreenStopsAtMethods(EZServerUpdateContents.class);
    }

    /**
     * The M3U download past that stop: its hidden request method fails before anything is sent,
     * so the stored channels are left as they are and the screen can be closed.
     */
    @Test
    public void m3uFailedDownloadSendsNothingAndKeepsStoredChannels() throws Exception {
        // Counts the requests the server receives. A final count of 0 proves that the download
        // never sent anything.
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = serve(requests, "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\nhttp://127.0.0.1/1\n");
        try {
            M3UUpdateContents screen = Robolectric.buildActivity(M3UUpdateContents.class).get();
            screen.updateSettings = new UserCredentials();
            // The address is stored encrypted, which is the form the task reads, and it points at
            // the server's free port.
            screen.updateSettings.encryptedUrl = Encrypt.encrypt("http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u");
            screen.channelDb = new AppDatabaseHelper(screen);
            // These views would come from onCreate. The task's post step writes to them, so they
            // are made here.
            screen.infoText = new TextView(screen);
            screen.cancelButton = new Button(screen);
            screen.progressBar = new ProgressBar(screen);
            // M3UUpdateTask is an inner class, so it needs the screen as its enclosing instance.
            M3UUpdateContents.M3UUpdateTask task = screen.new M3UUpdateTask();
            // doInBackground is run on the test thread, and it returns null on this failing path.
            assertNull(task.doInBackground());
            assertEquals(0, requests.get());
            // The post step with null re-enables the cancel button and relabels it with xc_close.
            task.onPostExecute(null);
            assertTrue(screen.cancelButton.isEnabled());
            assertEquals(screen.getString(R.string.xc_close), screen.cancelButton.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    /**
     * The XC requests: one whose address is not a URL is not started (the screen records it as
     * failed); a sent one hands its reply and tag to the listener, and the poll's count of
     * running requests goes back to 0.
     */
    @Test
    public void updateTaskRefusesNonUrlsAndReportsRepliesWithTheirTag() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = serve(requests, "[{\"category_id\":\"1\"}]");
        try {
            List<String> replies = new ArrayList<>();
            ResponseListener listener = new ResponseListener() {
                @Override
                public void onRequestResult(String response, String tag) {
                    replies.add(tag + "=" + response);
                }
            };
            Activity owner = Robolectric.buildActivity(Activity.class).get();
            // A non-URL address throws MalformedURLException from the constructor, before the
            // running count is raised.
            assertThrows(MalformedURLException.class,
                    () -> new UpdateTask(owner, listener, "tv", "ScKit-e3c05cc27034cbede73a2c7a2881415e"));
            assertEquals(0, UpdateTask.running());
            // Constructing the task is enough to start the request. Nothing else is called.
            new UpdateTask(owner, listener, "live", "http://127.0.0.1:" + server.getAddress().getPort() + "/live");
            // The count rises as soon as the task is constructed, before any reply arrives.
            assertEquals(1, UpdateTask.running());
            // Waits at most 100 × 50 ms, about 5 s, and stops early at 0. Idling the main looper
            // lets a reply posted to the main thread reach the listener.
            for (int i = 0; i < 100 && UpdateTask.running() > 0; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(0, UpdateTask.running());
            // The listener gets exactly one reply, joined as tag=response.
            assertEquals(List.of("live=[{\"category_id\":\"1\"}]"), replies);
            assertEquals(1, requests.get());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Binds to loopback on port 0 so that the system picks a free port, which callers read back
     * through getAddress().getPort(). Every path answers 200 with the same body and bumps the
     * count.
     */
    private static HttpServer serve(AtomicInteger requests, String body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The exact byte length is announced before the body is written.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * The XC and EZ tests share this helper: besides the stop, the layout must already be set.
     */
    private static void assertScreenStopsAtMethods(Class<? extends Activity> screen) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen);
        assertStopsAtMethods(assertThrows(Throwable.class, controller::setup), screen.getSimpleName());
        assertNotNull(controller.get().findViewById(R.id.img_bg));
    }

    /**
     * The stop: Methods' static block fails on its hidden date pattern, reached from the screen's
     * onCreate. The first use in a JVM throws ExceptionInInitializerError (cause: "Illegal
     * pattern character"), later ones NoClassDefFoundError ("Could not initialize class").
     */
    private static void assertStopsAtMethods(Throwable thrown, String screen) {
        boolean initializer = false;
        boolean pattern = false;
        boolean notInitialized = false;
        boolean fromOnCreate = false;
        // Robolectric and reflection can wrap the Methods error, so every cause in the chain is
        // checked.
        for (Throwable t = thrown; t != null; t = t.getCause()) {
            // The |= keeps a flag true once any link of the chain matches.
            initializer |= t instanceof ExceptionInInitializerError;
            // String.valueOf turns a null message into "null" so contains never throws.
            pattern |= String.valueOf(t.getMessage()).contains("Illegal pattern character");
            notInitialized |= t instanceof NoClassDefFoundError
                    && String.valueOf(t.getMessage()).contains("initialize class com.synolix.worldwidemediaxc.util.Methods");
            for (StackTraceElement frame : t.getStackTrace()) {
                // endsWith on the full class name matches the screen itself, not its inner
                // classes, which carry a $ suffix.
                fromOnCreate |= frame.getClassName().endsWith(screen) && frame.getMethodName().equals("onCreate");
            }
        }
        // Either form of the stop is accepted, but in both cases it must come from the screen's
        // onCreate. The thrown error becomes the failure message.
        assertTrue(String.valueOf(thrown), (initializer && pattern || notInitialized) && fromOnCreate);
    }
}
